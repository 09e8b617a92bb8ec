/*
 * Wraps another stream and passes every read, skip, mark, reset and close straight to it. Only
 * available() differs: it returns the number given at construction.
 */
package app.stream;

import java.io.IOException;
import java.io.InputStream;

// 包裝來源串流，available() 回報建構時給定的固定長度
public class LimitedInputStream extends InputStream {
    /**
     * close() closes this source as well, so the caller should not close it separately.
     */
    private final InputStream source;
    private final int limit;

    public LimitedInputStream(InputStream source, int limit) {
        this.source = source;
        this.limit = limit;
    }

    @Override
    public int available() {
        return limit;
    }

    @Override
    public void close() throws IOException {
        source.close();
    }

    @Override
    public void mark(int readlimit) {
        source.mark(readlimit);
    }

    @Override
    public boolean markSupported() {
        return source.markSupported();
    }

    @Override
    public int read() throws IOException {
        return source.read();
    }

    @Override
    public void reset() throws IOException {
        source.reset();
    }

    @Override
    public long skip(long n) throws IOException {
        return source.skip(n);
    }

    @Override
    public int read(byte[] b) throws IOException {
        return source.read(b);
    }

    @Override
    public int read(byte[] bytes, int off, int len) throws IOException {
        return source.read(bytes, off, len);
    }
}
