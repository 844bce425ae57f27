/*
 * Carries a secret key and a verify token as byte arrays. The three-argument constructor fills
 * each by passing the key's encoded bytes, or the token, to CryptoUtils.doCipher with mode 1 and
 * the given public key. writePacket writes the two as length-prefixed arrays, key first, and
 * readPacket reads them back in that same order. handlePacket hands the packet to the handler's
 * handleSecretKey.
 */
package unnamed;

import io.netty.buffer.ByteBuf;

import java.security.PublicKey;

import javax.crypto.SecretKey;

public final class EncryptedPacket extends Packet
{
    @Override
    public final void readPacket(PacketBuffer packetbuffer)
    {
        // The read order must match writePacket's order, key then token, or the two fields swap.
        encryptedSecretKey = readPrefixedBytes((ByteBuf)packetbuffer);
        encryptedVerifyToken = readPrefixedBytes((ByteBuf)packetbuffer);
    }

    public EncryptedPacket()
    {
        // Both arrays start empty, so a packet that is never filled still writes two empty arrays
        // rather than failing on null.
        encryptedVerifyToken = new byte[0];
    }

    public EncryptedPacket(SecretKey secretkey, PublicKey publickey, byte abyte0[])
    {
        encryptedVerifyToken = new byte[0];
        encryptedSecretKey = CryptoUtils.doCipher(1, publickey, secretkey.getEncoded());
        encryptedVerifyToken = CryptoUtils.doCipher(1, publickey, abyte0);
    }

    @Override
    public final void writePacket(PacketBuffer packetbuffer)
    {
        writePrefixedBytes(packetbuffer, encryptedSecretKey);
        writePrefixedBytes(packetbuffer, encryptedVerifyToken);
    }

    /**
     * The handler must be a NetworkListener, or the cast throws ClassCastException.
     */
    @Override
    public final void handlePacket(PacketHandler packethandler)
    {
        ((NetworkListener)packethandler).handleSecretKey(this);
    }

    private ErrorResponse errorResponse;
    private Container container;
    private TexturedBox texturedBox;
    public byte[] encryptedVerifyToken;
    private KeyExchange keyExchange;
    public byte[] encryptedSecretKey = new byte[0];
}
