package unnamed;

import io.netty.buffer.ByteBuf;

import javax.crypto.Cipher;

/**
 * The cipher of one direction with its two scratch arrays: input takes the bytes of each buffer,
 * data takes the cipher's output. Both grow as needed and are kept between messages.
 */
public final class CipherBufferReader {
    public Cipher cipher;
    private byte[] input = new byte[0];
    public byte[] data = new byte[0];

    public CipherBufferReader(Cipher cipher) {
        this.cipher = cipher;
    }

    /**
     * Reads all readable bytes of the buffer into the input array. Only the first readable-bytes
     * entries of the returned array are the buffer's.
     */
    public final byte[] drainBytes(ByteBuf buffer) {
        int length = buffer.readableBytes();
        if (this.input.length < length) {
            this.input = new byte[length];
        }
        buffer.readBytes(this.input, 0, length);
        return this.input;
    }
}
