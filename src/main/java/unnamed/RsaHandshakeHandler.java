/*
 * Carries a server's encoded public key and answers it by encrypting the client's shared secret
 * with that key and sending the ciphertext back.
 */
package unnamed;

import io.netty.buffer.ByteBuf;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RsaHandshakeHandler extends AbstractPacket2 {
   public byte[] publicKeyBytes;

   @Override
   public final void handleClient(SocketClient client) {
      // Any exception or UnsatisfiedLinkError ends the handler without rethrowing.
      try {
         byte[] keyBytes = this.publicKeyBytes;
         byte[] secret = Angles.getSharedSecret();
         PublicKey publicKey = KeyFactory.getInstance(FallbackStrings.stringTable[890]).generatePublic(new X509EncodedKeySpec(keyBytes));
         Cipher cipher;
         (cipher = Cipher.getInstance(FallbackStrings.stringTable[890])).init(1, publicKey);
         byte[] encrypted = cipher.doFinal(secret);
         client.sendPacket(new BytePayloadPacket(encrypted));
      } catch (Exception | UnsatisfiedLinkError e) {
      }
   }

   @Override
   public final void readServer(PacketBuffer buffer) {
      // Reading and writing move only publicKeyBytes, both as a byte array.
      this.publicKeyBytes = readByteArray((ByteBuf)buffer);
   }

   @Override
   public final void writeServer(PacketBuffer buffer) {
      writeByteArray(buffer, this.publicKeyBytes);
   }

   public RsaHandshakeHandler() {
   }
}
