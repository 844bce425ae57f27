/*
 * Keeps a running Adler-32 style checksum, seeded from a secret key, over every inbound buffer and
 * then passes the buffer on. The sums are never reset, so each checksum covers the key and all
 * earlier messages in arrival order.
 */
package unnamed;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;

import javax.crypto.SecretKey;

public final class ChecksumHandler extends ChannelInboundHandlerAdapter
{
    private long sumB;
    private long checksum;
    public long previousChecksum;
    private long sumA = 1L;
    private byte[] keyBytes;

    // Adler-32 style running checksum over each inbound buffer followed by the fixed salt bytes
    @Override
    public final void channelRead(final ChannelHandlerContext channelHandlerContext, final Object o) {
        final ByteBuf buffer = (ByteBuf)o;
        while (buffer.readableBytes() > 0) {
            final int n = buffer.readByte() & 0xFF;
            this.sumA = (this.sumA + n) % 65521L;
            this.sumB = (this.sumB + this.sumA) % 65521L;
        }
        // The loop above consumed the whole buffer, so the reader index goes back to zero for the
        // next handler to read.
        buffer.readerIndex(0);
        for (byte by : this.keyBytes) {
            this.sumA = (this.sumA + (by & 0xFF)) % 65521L;
            this.sumB = (this.sumB + this.sumA) % 65521L;
        }
        this.previousChecksum = this.checksum;
        // High 16 bits hold sumB and low 16 bits hold sumA; both stay below 65521, so the halves
        // never overlap.
        this.checksum = (this.sumB << 16 | this.sumA);
        // A failure further down the pipeline is only printed, and the checksum has already
        // advanced by then.
        try {
            super.channelRead(channelHandlerContext, o);
        }
        catch (Exception obj) {
            obj.printStackTrace();
        }
    }

    /**
     * sumA already starts at 1 from its field initializer, so seeding a single key byte 0x05 gives
     * sumA 6 and sumB 6.
     */
    public ChecksumHandler(final SecretKey key) {
        this.sumB = 0L;
        this.keyBytes = MessageTable.messages[230].getBytes();
        int keyBytes;
        for (int length = (keyBytes = key.getEncoded().length), i = 0; i < length; ++i) {
            keyBytes = key.getEncoded()[i];
            this.sumA = (this.sumA + (keyBytes & 0xFF)) % 65521L;
            this.sumB = (this.sumB + this.sumA) % 65521L;
        }
    }
}
