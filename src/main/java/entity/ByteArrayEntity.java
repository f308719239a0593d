/*
 * Serves an in-memory byte array as an HTTP entity. The array is stored as given rather than
 * copied, so later changes to its bytes show up in the content. The length is fixed at
 * construction.
 */
package entity;

import app.util.CommonUtils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * An entity that obtains its content from a byte array.
 */
public class ByteArrayEntity extends AbstractEntity implements Cloneable {

    public final byte[] content;
    public final int contentLength;

    public ByteArrayEntity(byte[] content) {
        super();
        CommonUtils.requireNotNull(content, "Source byte array");
        this.content = content;
        this.contentLength = content.length;
    }

    @Override
    public void writeTo(OutputStream outstream) throws IOException {
        outstream.write(this.content, 0, this.contentLength);
        outstream.flush();
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Object.clone makes a shallow copy, so the clone shares the same array.
        return super.clone();
    }

    @Override
    public long getContentLength() {
        return this.contentLength;
    }

    @Override
    public InputStream getContent() {
        return new ByteArrayInputStream(this.content, 0, this.contentLength);
    }

    /**
     * The bytes stay in memory, so the content can be read again.
     */
    @Override
    public boolean isRepeatable() {
        return true;
    }

    @Override
    public boolean isStreaming() {
        return false;
    }

}
