/*
 * InputStream view over a buffered source. Reads drain the source's buffer and refill it from
 * upstream with up to 8192 bytes when it is empty. Closing the stream closes the source. available
 * and both read methods throw IOException once the source is closed.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class SourceInputStream extends InputStream
{
    public final SourceBuffer source;
    
    public SourceInputStream(final SourceBuffer source) {
        this.source = source;
    }
    
    @Override
    public final int available() throws IOException {
        final SourceBuffer source = this.source;
        if (source.closed) {
            throw new IOException("closed");
        }
        // Reports only the bytes already buffered, capped at Integer.MAX_VALUE because the buffer
        // size is a long.
        return (int)Math.min(source.buffer.size, 2147483647L);
    }
    
    @Override
    public final void close() throws IOException {
        this.source.close();
    }
    
    @Override
    public final int read() throws IOException {
        final SourceBuffer source = this.source;
        final ByteQueue buffer = source.buffer;
        if (source.closed) {
            throw new IOException("closed");
        }
        // Refill from upstream when the buffer is empty.
        if (buffer.size == 0L && source.upstream.readInto(buffer, 8192L) == -1L) {
            return -1;
        }
        // Masking with 0xFF turns a signed byte such as -1 into 255, which keeps -1 reserved for
        // end of stream.
        return buffer.readByte() & 0xFF;
    }
    
    @Override
    public final int read(final byte[] array, final int i, final int n) throws IOException {
        array.getClass();
        final SourceBuffer source = this.source;
        final ByteQueue buffer = source.buffer;
        if (source.closed) {
            throw new IOException("closed");
        }
        // The range is checked only after the closed check, so a closed source reports "closed"
        // first.
        Bounds.checkRange(array.length, i, n);
        if (buffer.size == 0L && source.upstream.readInto(buffer, 8192L) == -1L) {
            return -1;
        }
        // At most one upstream refill happens per call; the buffer then serves the read.
        return buffer.read(array, i, n);
    }
    
    @Override
    public final String toString() {
        return this.source + ".inputStream()";
    }
}
