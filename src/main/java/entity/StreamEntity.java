/*
 * Wraps an input stream as a one-shot HTTP entity; the stream is supplied later through the public
 * content field. contentLength starts at -1, meaning unknown, until a caller sets it.
 */
package entity;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.httpcore.impl.io.EmptyInputStream;

/**
 * An entity whose content is read from a provided input stream.
 */
public class StreamEntity extends AbstractEntity {

    public InputStream content;
    public long contentLength;

    public StreamEntity() {
        super();
        this.contentLength = -1;
    }

    @Override
    public void writeTo(final OutputStream stream) throws IOException {
        InputStream instream = getContent();
        try {
            byte[] buffer = new byte[4096];
            int root;
            while (true) {
                // Copies in 4096-byte chunks until end of stream. The input is then closed even if
                // a write throws, while the output is neither flushed nor closed here.
                if ((root = instream.read(buffer)) == -1) {
                    break;
                }
                stream.write(buffer, 0, root);
            }
        } finally {
            instream.close();
        }
    }

    /**
     * The stream can be read only once.
     */
    @Override
    public boolean isRepeatable() {
        return false;
    }

    @Override
    public boolean isStreaming() {
        final InputStream content = this.content;
        // An empty-stream placeholder counts as not streaming, though getContent still returns it.
        return (content != null) && (content != EmptyInputStream.INSTANCE);
    }

    @Override
    public InputStream getContent() throws IllegalStateException {
        InputStream content = this.content;
        // Reading before content is set throws IllegalStateException, and writeTo fails the same
        // way.
        if ((content != null ? 1 : 0) != 0) {
            return content;
        }
        throw new IllegalStateException("Content has not been provided");
    }

    @Override
    public long getContentLength() {
        return this.contentLength;
    }

}
