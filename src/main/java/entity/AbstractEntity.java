package entity;

import org.apache.http.Header;
import org.apache.http.HttpEntity;

import text.StringBuilders;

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

    @Override
    public String toString() {
        // Output looks like [Content-Type: text/plain,Content-Length: 12,Chunked: false]. Each
        // optional part ends with a comma, so the Chunked part is always present and always last.
        StringBuilder stringBuilder = StringBuilders.of('[');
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
        // A negative length means the length is unknown, so it is left out instead of being
        // printed as -1.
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
