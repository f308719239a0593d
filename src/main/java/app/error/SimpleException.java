/*
 * Unchecked exception that passes its message to RuntimeException unchanged.
 */
package app.error;

public class SimpleException extends RuntimeException {

    public SimpleException(String message) {
        super(message);
    }
}
