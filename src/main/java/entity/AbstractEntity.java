/*
 * Holds the header and chunking state shared by HTTP entities and answers the HttpEntity getters
 * from it. Subclasses supply the content, its length and how it is written. The fields are public
 * and unset by default, so content type and encoding stay null and chunked stays false until a
 * caller assigns them.
 */
package entity;

import java.io.IOException;

import org.apache.httpcore.Header;
import org.apache.httpcore.HttpEntity;


/**
 * Base {@link HttpEntity} holding the content type, the content encoding and the chunked flag.
 */
public abstract class AbstractEntity implements HttpEntity {

    public Header contentType;
    public Header contentEncoding;
    public boolean chunked;

    public AbstractEntity() {
        super();
    }

    @Override
    public Header getContentType() {
        return this.contentType;
    }

    @Override
    public Header getContentEncoding() {
        return this.contentEncoding;
    }

    @Override
    public boolean isChunked() {
        return this.chunked;
    }

    /**
     * Nothing to release here; a streamed entity is consumed by reading its content to the end.
     */
    @Override
    @Deprecated
    public void consumeContent() throws IOException {
    }

    @Override
    public String toString() {
        // For example, a 12-byte entity typed text/plain with no encoding prints [Content-Type:
        // text/plain,Content-Length: 12,Chunked: false].
        StringBuilder stringBuilder = new StringBuilder().append('[');
        if (this.contentType != null) {
            stringBuilder.append("Content-Type: ");
            stringBuilder.append(this.contentType.getValue());
            stringBuilder.append(',');
        }
        if (contentEncoding != null) {
            stringBuilder.append("Content-Encoding: ");
            stringBuilder.append(this.contentEncoding.getValue());
            stringBuilder.append(',');
        }
        // A negative length, which StreamEntity uses for unknown, is left out of the text.
        long contentLength = getContentLength();
        if (contentLength >= 0) {
            stringBuilder.append("Content-Length: ");
            stringBuilder.append(contentLength);
            stringBuilder.append(',');
        }
        stringBuilder.append("Chunked: ");
        stringBuilder.append(chunked);
        stringBuilder.append(']');
        return stringBuilder.toString();
    }
}
