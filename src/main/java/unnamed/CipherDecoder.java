/*
 * Netty decoder that passes each incoming buffer through a Cipher and emits the transformed bytes
 * as a new buffer. decode pulls the input's bytes through a CipherBufferReader that wraps the
 * cipher. It sizes a heap buffer with getOutputSize and lets update write straight into that
 * buffer's backing array. Any throwable is rethrown unchanged.
 */
package unnamed;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToMessageDecoder;

import java.util.List;

import javax.crypto.Cipher;

public final class CipherDecoder extends MessageToMessageDecoder {
   private CipherBufferReader cipherState;

   public final void decode(ChannelHandlerContext context, Object message, List out) {
      try {
         ByteBuf input = (ByteBuf)message;
         CipherBufferReader reader = this.cipherState;
         // Counted before drainBytes is given the same buffer, and this count bounds the bytes
         // handed to update.
         int readableBytes = input.readableBytes();
         byte[] bytes = reader.drainBytes(input);
         ByteBuf output = context.alloc().heapBuffer(reader.cipher.getOutputSize(readableBytes));
         // update returns how many bytes it wrote, which becomes the writer index so only produced
         // bytes are readable.
         output.writerIndex(reader.cipher.update(bytes, 0, readableBytes, output.array(), output.arrayOffset()));
         out.add(output);
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public CipherDecoder(Cipher cipher) {
      this.cipherState = new CipherBufferReader(cipher);
   }

   // Rethrows the throwable unchanged, checked or not.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
