package unnamed;

import com.google.common.base.Charsets;

import io.netty.buffer.ByteBuf;

import java.util.UUID;
import java.util.function.Consumer;
import java.util.function.Supplier;

/**
 * Reads and writes the wire format: VarInts, length-prefixed UTF-8 strings, UUIDs and optional
 * values marked by a presence flag.
 */
public final class PacketBuffer {
	private TaskWorker handler;
	private ValueType sink;
	public ByteBuf buffer;
	private LoginHandler context;

	/**
	 * A false presence flag yields null without calling the supplier. This pairs with
	 * writeOptional.
	 */
	public final Object readOptional(Supplier supplier) {
		boolean present;
		if (present = buffer.readBoolean()) {
			return supplier.get();
		}
		return null;
	}

	public final String readString() {
		int length = readVarInt();
		// The length counts bytes, not characters. It is checked before allocating, so a corrupt
		// prefix fails here instead of reading past the data.
		if (length < 0 || length > buffer.readableBytes()) {
			throw new IndexOutOfBoundsException("String length " + length + " exceeds readable bytes " + buffer.readableBytes());
		}
		byte[] bytes = new byte[length];
		buffer.readBytes(bytes);
		return new String(bytes, Charsets.UTF_8);
	}

	public PacketBuffer(ByteBuf buf) {
		buffer = buf;
	}

	public final void writeString(String text) {
		byte[] bytes = text.getBytes(Charsets.UTF_8);
		writeVarInt(bytes.length);
		buffer.writeBytes(bytes);
	}

	/**
	 * Writes 16 bytes, most significant half first. readUUID reads them back in the same order.
	 */
	public final void writeUUID(UUID uuid) {
		buffer.writeLong(uuid.getMostSignificantBits());
		buffer.writeLong(uuid.getLeastSignificantBits());
	}

	// Writes 7 bits per byte, high bit set while more bytes follow
	public final void writeVarInt(int value) {
		// Example: 300 is written as 0xAC 0x02. Because of the unsigned shift, negative values
		// always take five bytes.
		for (; (value & ~0x7f) != 0; value >>>= 7) {
			buffer.writeByte(value & 0x7f | 0x80);
		}
		buffer.writeByte(value);
	}

	public final UUID readUUID() {
		long most = buffer.readLong();
		long least = buffer.readLong();
		return new UUID(most, least);
	}

	public final int readVarInt() {
		int result = 0;
		int count = 0;
		byte current;
		do {
			current = buffer.readByte();
			result |= (current & 0x7f) << count++ * 7;
			// 32 bits fit in five 7-bit groups, so a sixth byte is rejected.
			if (count > 5) {
				throw new RuntimeException(ConstantStringTable.stringTable[769]);
			}
		} while ((current & 0x80) == 128);
		return result;
	}

	public final void writeOptional(Object value, Consumer<Object> consumer) {
		buffer.writeBoolean(value != null);
		if (value != null) {
			consumer.accept(value);
		}
	}
}
