package unnamed;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToByteEncoder;

import javax.crypto.Cipher;

/**
 * Encrypts each outgoing ByteBuf with update only and never calls doFinal. Cipher state carries
 * over from one message to the next.
 */
public final class CipherEncoder extends MessageToByteEncoder {

    private CipherBufferReader cipherWrapper;

    public CipherEncoder(Cipher cipher) {
        cipherWrapper = new CipherBufferReader(cipher);
    }

    /**
     * Encode a message into a {@link ByteBuf}. This method will be called for each written message that can be handled
     * by this encoder.
     *
     * @param ctx the {@link ChannelHandlerContext} which this {@link MessageToByteEncoder} belongs to
     * @param msg the message to encode
     * @param out the {@link ByteBuf} into which the encoded message will be written
     * @throws Exception is thrown if an error occurs
     */
    @Override
    public final void encode(ChannelHandlerContext ctx, Object msg, ByteBuf out) throws Exception {
        ByteBuf bytebuf = (ByteBuf)msg;
        // The size is read before drainBytes consumes the readable bytes.
        int inputSize = bytebuf.readableBytes();
        byte[] input = this.cipherWrapper.drainBytes(bytebuf);
        int outputSize = this.cipherWrapper.cipher.getOutputSize(inputSize);
        // The shared output array only ever grows and is reused across messages.
        if (this.cipherWrapper.data.length < outputSize) {
            this.cipherWrapper.data = new byte[outputSize];
        }

        // Writes only the byte count that update returns, not the whole array.
        out.writeBytes(this.cipherWrapper.data, 0, this.cipherWrapper.cipher.update(input, 0, inputSize, this.cipherWrapper.data));
    }
}
