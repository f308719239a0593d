/*
 * Unchecked exception that passes only its message to RuntimeException.
 */
package app.error;

public class MessageException extends RuntimeException {

    public MessageException(String message, int mode) {
        super(message);
    }
}
