/*
 * Packet carrying a channel name, a public key and a signature. Reading and writing use the same
 * field order (channel string, then length-prefixed key bytes, then length-prefixed signature), so
 * both methods must change together; handling casts the handler to Visitor4.
 */
package unnamed;

import io.netty.buffer.ByteBuf;

import java.security.PublicKey;

public final class SignedMessage extends Packet {
	public byte[] signature;
	private RenameScreen headerCodec;
	public String channel;
	private CreatureModel signatureCodec;
	private Enchantments keyCodec;
	public PublicKey publicKey;
	private LayoutPiece lengthCodec;

	@Override
	public final void readPacket(PacketBuffer buf) {
		this.channel = buf.readString(20);
		// The prefixed bytes are the key's encoded form written by writePacket; CryptoUtils turns
		// them back into a PublicKey.
		this.publicKey = CryptoUtils.decodePublicKey(readPrefixedBytes((ByteBuf) buf));
		this.signature = readPrefixedBytes((ByteBuf) buf);
	}

	public SignedMessage() {
	}

	public SignedMessage(String channel, PublicKey publicKey, byte[] signature) {
		this.channel = channel;
		this.publicKey = publicKey;
		this.signature = signature;
	}

	@Override
	public final void handlePacket(PacketHandler handler) {
		((Visitor4) handler).visitTag(this);
	}

	@Override
	public final void writePacket(PacketBuffer buffer) {
		buffer.writeString(this.channel);
		writePrefixedBytes(buffer, this.publicKey.getEncoded());
		writePrefixedBytes(buffer, this.signature);
	}
}
