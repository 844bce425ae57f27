/*
 * Streams bytes to the native descriptor of a ChannelControl, and sends single-byte writes through
 * the same array path. On the first close it marks the channel closed and releases it.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public final class ChannelOutputStream
extends OutputStream {
    private ChannelControl channel;
    private boolean closed = false;

    @Override
    public final void write(byte[] arrby, int off, int len) throws IOException {
        if (this.closed) {
            throw new DetailedSocketException(StringPool.strings[407]);
        }
        // Comparing len with length minus off avoids overflow in off + len. With length 10 and off
        // 4, len may be at most 6.
        if (len > arrby.length - off) {
            throw new IndexOutOfBoundsException();
        }
        int written;
        try {
            // Native writes may be partial, so each pass advances off and shrinks len. An
            // interrupt clears the flag and ends the loop quietly with the rest unwritten.
            while (len > 0 && !Thread.interrupted()) {
                written = NativeFileIO.nativeWrite(ChannelControl.descriptorOf(this.channel), arrby, off, len);
                if (written == -1) {
                    throw new IOException(StringPool.strings[408]);
                }
                len -= written;
                off += written;
            }
        }
        catch (IOException e) {
            // Also wraps the -1 failure above, appending the channel's text and keeping the
            // original exception as cause.
            throw (IOException)new IOException(e.getMessage() + LiteralStrings.literals[32] + this.channel.toString()).initCause(e);
        }
    }

    @Override
    public final void write(int byte2) throws IOException {
        byte[] arrby = new byte[]{(byte)byte2};
        this.write(arrby, 0, 1);
    }

    private ChannelOutputStream(ChannelControl channel) {
        this.channel = channel;
    }

    public ChannelOutputStream(ChannelControl channelControl, byte by) {
        this(channelControl);
    }

    @Override
    public final void close() {
        if (this.closed) {
            return;
        }
        this.closed = true;
        if (ChannelControl.lookup(this.channel).valid()) {
            NativeFileIO.nativeSeek(ChannelControl.handleOf(this.channel), 1);
        }
        ChannelControl.setClosed(this.channel, true);
        ChannelControl.release(this.channel);
    }
}
