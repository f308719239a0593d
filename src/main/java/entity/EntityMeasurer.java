package entity;

import org.apache.http.HttpException;
import org.apache.http.HttpMessage;

/**
 * Determines the content length of a message.
 */
public interface EntityMeasurer {

    /**
     * Reports the content length of the given message. Fails with HttpException.
     */
    long measure(HttpMessage message) throws HttpException;

}
