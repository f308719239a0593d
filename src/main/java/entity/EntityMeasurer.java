package entity;

import org.apache.httpcore.HttpException;
import org.apache.httpcore.HttpMessage;

/**
 * Determines the content length of a message.
 */
public interface EntityMeasurer {

    /**
     * Reports the content length of the given message. Fails with HttpException.
     */
    long measure(HttpMessage message) throws HttpException;

}
