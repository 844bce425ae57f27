/*
 * Wraps a Netty ByteBuf and forwards each ByteBuf method it overrides to that buffer. It adds
 * paired encoders and decoders for packet fields: varints, length-prefixed UTF-8 strings,
 * compressed compound tags, item stacks, UUIDs and optional values. Reader and writer indices
 * belong to the wrapped buffer, so reads and writes made through this wrapper, through buf or
 * through buffer all move the same positions. The composite codecs are built from the simple ones:
 * a string puts a writeVarInt byte count before its bytes, and an item stack is a short id, a
 * count byte, a damage short and then a writeCompoundTag block. Each read method must be called in
 * the same order as the matching writes on the sending side.
 */
package unnamed;

import com.google.common.base.Charsets;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufAllocator;
import io.netty.util.ByteProcessor;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;
import java.nio.channels.GatheringByteChannel;
import java.nio.channels.ScatteringByteChannel;
import java.nio.charset.Charset;
import java.util.UUID;
import java.util.function.Consumer;
import java.util.function.Supplier;

public final class PacketBuffer extends ByteBuf
{
	/**
	 * Target of every delegating override. The constructor points both buf and buffer at the same
	 * object, which is held, not copied.
	 */
	public ByteBuf buf;
	/** The same wrapped buffer, under the name the overlay's packets read. */
	public ByteBuf buffer;

	/**
	 * Like the other write overrides, this returns whatever buf returns, which in Netty is buf
	 * itself. A call chained after it therefore runs on the raw ByteBuf and cannot reach the
	 * helpers declared in this class.
	 */
	@Override
	public final ByteBuf writeDouble(double value) {
		return buf.writeDouble(value);
	}

	@Override
	public final int forEachByteDesc(ByteProcessor processor) {
		return buf.forEachByteDesc(processor);
	}  
	/**
	 * Reads a varint byte count, then that many UTF-8 bytes, and treats max as a limit on the
	 * decoded char count. On failure it prints the stack trace and returns null, so every caller
	 * must handle a null result.
	 */
	public final String readString(int max) {
		try {
			int i;
			// The byte count may be at most four times max, written as max << 2. With max 16, a
			// prefix above 64 is rejected before any string bytes are read, which leaves the
			// reader index just past the prefix.
			if ((i = readVarInt()) > max << 2)
				throw new IOException(ConstantKeys.stringTable[744] + i + LangKeys.stringTable[489] + (max << 2) + LocalizedStrings.stringTable[23]);
			else if (i < 0) {
				// A negative count comes from a prefix whose decoded int has its top bit set,
				// which a five-byte varint can produce.
				throw new IOException(ConstantKeys.stringTable[746]);
			} else {
				String s;

				// Decoding can yield fewer chars than bytes, so the char limit is checked again
				// after reading. For example, max 16 with 40 ASCII bytes passes the byte check (40
				// ≤ 64) but fails here with 40 chars.
				if ((s = readCharSequence(i, Charsets.UTF_8).toString()).length() > max) {
					throw new IOException(LangKeys.stringTable[490] + i + LangKeys.stringTable[489] + max + LocalizedStrings.stringTable[23]);
				} else
					return s;
			}
		} catch (IOException e) {
			// Only the IOExceptions raised above are caught here. An IndexOutOfBoundsException
			// from readCharSequence, when fewer bytes remain than the prefix claims, still reaches
			// the caller.
			e.printStackTrace();
			return null; 
		}
	}

	@Override
	public final ByteBuf writeBytes(byte[] src) {
		return buf.writeBytes(src);
	}

	@Override
	public final boolean readBoolean() {
		return buf.readBoolean();
	}

	@Override
	public final ByteBuf ensureWritable(int minWritableBytes) {
		return buf.ensureWritable(minWritableBytes);
	}

	@Override
	public final int maxCapacity() {
		return buf.maxCapacity();
	}

	@Override
	public final int ensureWritable(int minWritableBytes, boolean force) {
		return buf.ensureWritable(minWritableBytes, force);
	}

	@Override
	public final ByteBuf writeFloat(float value) {
		return buf.writeFloat(value);
	}

	@Override
	public final ByteBuf readBytes(ByteBuffer dst) {
		return buf.readBytes(dst);
	}

	/**
	 * Reference counting belongs to the wrapped buffer, so releasing through this wrapper releases
	 * buf for every holder. The retain overrides work the same way.
	 */
	@Override
	public final boolean release() {
		return buf.release();
	}

	@Override
	public final ByteBuf unwrap() {
		return buf.unwrap();
	}

	/**
	 * Reads a block written by writeCompoundTag: a signed short byte count followed by that many
	 * compressed bytes.
	 */
	public final NbtCompound readCompoundTag() {
		final short size;
		// writeCompoundTag writes -1 for a null tag, and any negative count decodes to null
		// without reading more bytes.
		if ((size = readShort()) < 0)
			return null;
		else {

			// A short count caps the block at 32767 bytes. readBytes throws if fewer than size
			// bytes are readable.
			final byte[] arr = new byte[size];
			readBytes(arr);
			// The compressed bytes go to CompressedTagIO.fromCompressedBytes together with a fresh
			// StreamLimiter built from 2097152L.
			return CompressedTagIO.fromCompressedBytes(arr, new StreamLimiter(2097152L));
		}
	}

	@Override
	public final int readUnsignedShort() {
		return buf.readUnsignedShort();
	}       

	// Writes 7 bits per byte, high bit set while more bytes follow
	public final void writeVarInt(int value) {
		// Example: 300 has bits above the low seven, so the loop writes (300 & 127) | 128 = 172
		// and shifts the value down to 2. The final write then adds 2, giving the two bytes 172,
		// 2.
		while ((value & -128) != 0) {
			writeByte(value & 127 | 128);
			// The unsigned shift makes a negative value end after five bytes: -1 becomes 255, 255,
			// 255, 255, 15. A signed shift would keep refilling the sign bits, and the loop would
			// not end.
			value >>>= 7;
		}
		writeByte(value);
	}

	/**
	 * Slices, duplicates and copies come straight from buf, so they are plain ByteBufs without
	 * this class's packet helpers.
	 */
	@Override
	public final ByteBuf slice() {
		return buf.slice();
	}

	@Override
	public final ByteBuf writeZero(int length) {
		return buf.writeZero(length);
	}

	@Override
	public final ByteBuf readBytes(byte[] dst) {
		return buf.readBytes(dst);
	}

	@Override
	public final ByteBuf writeBytes(ByteBuf src, int srcIndex,
			int length) {
		return buf.writeBytes(src, srcIndex, length);
	}

	@Override
	public final ByteBuf writeShort(int value) {
		return buf.writeShort(value);
	}

	@Override
	public final ByteBuf writeBoolean(boolean value) {
		return buf.writeBoolean(value);
	}

	@Override
	public final boolean hasMemoryAddress() {
		return buf.hasMemoryAddress();
	}

	@Override
	public final boolean isDirect() {
		return buf.isDirect();
	}

	@Override
	public final boolean release(int decrement) {
		return buf.release(decrement);
	}

	@Override
	public final ByteBuf writeInt(int value) {
		return buf.writeInt(value);
	}

	@Override
	public final ByteBuf setBoolean(int index, boolean value) {
		return buf.setBoolean(index, value);
	}

	/**
	 * Decodes the format written by writeVarInt, lowest seven bits first. Example: bytes 172, 2
	 * give 172 & 127 = 44, plus 2 << 7 = 256, for a total of 300.
	 */
	public final int readVarInt() {
		int i = 0;
		int j = 0;
		byte b0;

		do {
			b0 = readByte();
			// Masking with 127 drops the continuation bit and the sign that readByte gives to
			// values above 127. On the fifth byte the shift is 28, so only that byte's low four
			// bits fit in the int.
			i |= (b0 & 127) << j++ * 7;

			// j counts the bytes read, so up to five bytes are accepted and a sixth throws. Five
			// is also the largest size getVarIntSize reports.
			if (j > 5) {
				throw new RuntimeException(FallbackStrings.stringTable[769]);
			}
		}
		while ((b0 & 128) == 128);

		return i;
	}
	@Override
	public final int readableBytes() {
		return buf.readableBytes();
	}

	@Override
	public final ByteBuf writeBytes(ByteBuffer src) {
		return buf.writeBytes(src);
	}

	@Override
	public final ByteBuf writeLong(long value) {
		return buf.writeLong(value);
	}

	@Override
	public final ByteBuf resetWriterIndex() {
		return buf.resetWriterIndex();
	}

	@Override
	public final ByteOrder order() {
		return buf.order();
	}

	@Override
	public final ByteBuf readBytes(ByteBuf dst, int dstIndex,
			int length) {
		return buf.readBytes(dst, dstIndex, length);
	}

	@Override
	public final String toString(Charset charset) {
		return buf.toString(charset);
	}

	/**
	 * Index setters move buf's reader and writer indices, which are the ones every read and write
	 * in this class uses.
	 */
	@Override
	public final ByteBuf readerIndex(int readerIndex) {
		return buf.readerIndex(readerIndex);
	}

	@Override
	public final ByteBuf writerIndex(int writerIndex) {
		return buf.writerIndex(writerIndex);
	}

	@Override
	public final short getShort(int index) {
		return buf.getShort(index);
	}

	@Override
	public final ByteBuffer[] nioBuffers(int index, int length) {
		return buf.nioBuffers(index, length);
	}

	@Override
	public final ByteBuf setShort(int index, int value) {
		return buf.setShort(index, value);
	}

	@Override
	public final int arrayOffset() {
		return buf.arrayOffset();
	}

	@Override
	public final ByteBuf order(ByteOrder endianness) {
		return buf.order(endianness);
	}

	@Override
	public final boolean isReadable(int size) {
		return buf.isReadable(size);
	}

	@Override
	public final ByteBuf capacity(int newCapacity) {
		return buf.capacity(newCapacity);
	}

	@Override
	public final int writableBytes() {
		return buf.writableBytes();
	}

	@Override
	public final int forEachByte(int index, int length,
			ByteProcessor processor) {
		return buf.forEachByte(index, length, processor);
	}

	@Override
	public final int readUnsignedMedium() {
		return buf.readUnsignedMedium();
	}

	@Override
	public final ByteBuf writeMedium(int value) {
		return buf.writeMedium(value);
	}

	@Override
	public final int compareTo(ByteBuf buffer) {
		return buf.compareTo(buffer);
	}

	@Override
	public final ByteBuf discardReadBytes() {
		return buf.discardReadBytes();
	}

	@Override
	public final int capacity() {
		return buf.capacity();
	}

	@Override
	public final boolean getBoolean(int index) {
		return buf.getBoolean(index);
	}

	@Override
	public final ByteBuffer internalNioBuffer(int index, int length) {
		return buf.internalNioBuffer(index, length);
	}

	@Override
	public final ByteBuf copy(int index, int length) {
		return buf.copy(index, length);
	}

	/**
	 * hashCode, equals, compareTo and toString all answer for buf rather than for this wrapper.
	 */
	@Override
	public final int hashCode() {
		return buf.hashCode();
	}

	@Override
	public final boolean isReadable() {
		return buf.isReadable();
	}

	@Override
	public final ByteBuf writeByte(int value) {
		return buf.writeByte(value);
	}

	@Override
	public final int getMedium(int index) {
		return buf.getMedium(index);
	}

	@Override
	public final int bytesBefore(byte value) {
		return buf.bytesBefore(value);
	}

	@Override
	public final float getFloat(int index) {
		return buf.getFloat(index);
	}

	@Override
	public final byte readByte() {
		return buf.readByte();
	}

	@Override
	public final int writerIndex() {
		return buf.writerIndex();
	}

	@Override
	public final ByteBuf getBytes(int index, ByteBuf dst, int dstIndex) {
		return buf.getBytes(index, dst, dstIndex);
	}

	@Override
	public final long getUnsignedInt(int index) {
		return buf.getUnsignedInt(index);
	}

	@Override
	public final ByteBuf readBytes(ByteBuf dst) {
		return buf.readBytes(dst);
	}

	@Override
	public final long readUnsignedInt() {
		return buf.readUnsignedInt();
	}

	@Override
	public final int setBytes(int index, InputStream in, int length) throws IOException {
		return buf.setBytes(index, in, length);
	}

	@Override
	public final ByteBuf setLong(int index, long value) {
		return buf.setLong(index, value);
	}

	@Override
	public final int setBytes(int index, ScatteringByteChannel in, int length) throws IOException {
		return buf.setBytes(index, in, length);
	}

	@Override
	public final char getChar(int index) {
		return buf.getChar(index);
	}

	@Override
	public final ByteBuf getBytes(int index, ByteBuf dst) {
		return buf.getBytes(index, dst);
	}

	@Override
	public final ByteBuf setBytes(int index, byte[] src, int srcIndex,
			int length) {
		return buf.setBytes(index, src, srcIndex, length);
	}

	@Override
	public final ByteBuf readBytes(ByteBuf dst, int length) {
		return buf.readBytes(dst, length);
	}

	@Override
	public final short getUnsignedByte(int index) {
		return buf.getUnsignedByte(index);
	}

	@Override
	public final int readInt() {
		return buf.readInt();
	}

	@Override
	public final ByteBuffer[] nioBuffers() {
		return buf.nioBuffers();
	}

	@Override
	public final ByteBuf setBytes(int index, ByteBuf src, int length) {
		return buf.setBytes(index, src, length);
	}

	@Override
	public final boolean isWritable(int size) {
		return buf.isWritable(size);
	}

	@Override
	public final ByteBuf getBytes(int index, byte[] dst, int dstIndex,
			int length) {
		return buf.getBytes(index, dst, dstIndex, length);
	}

	@Override
	public final ByteBuf getBytes(int index, ByteBuf dst,
			int dstIndex, int length) {
		return buf.getBytes(index, dst, dstIndex, length);
	}

	@Override
	public final ByteBuf readSlice(int length) {
		return buf.readSlice(length);
	}

	@Override
	public final int refCnt() {
		return buf.refCnt();
	}

	@Override
	public final ByteBuf setFloat(int index, float value) {
		return buf.setFloat(index, value);
	}

	@Override
	public final int getInt(int index) {
		return buf.getInt(index);
	}

	@Override
	public final byte[] array() {
		return buf.array();
	}
	@Override
	public final int bytesBefore(int index, int length, byte value) {
		return buf.bytesBefore(index, length, value);
	}

	@Override
	public final ByteBuf readBytes(OutputStream out, int length) throws IOException {
		return buf.readBytes(out, length);
	}

	@Override
	public final ByteBuf setBytes(int index, ByteBuf src) {
		return buf.setBytes(index, src);
	}

	@Override
	public final String toString() {
		return buf.toString();
	}

	@Override
	public final ByteBuf discardSomeReadBytes() {
		return buf.discardSomeReadBytes();
	}

	@Override
	public final ByteBuf setBytes(int index, ByteBuffer src) {
		return buf.setBytes(index, src);
	}

	@Override
	public final byte getByte(int index) {
		return buf.getByte(index);
	}

	@Override
	public final long getLong(int index) {
		return buf.getLong(index);
	}

	@Override
	public final int forEachByte(ByteProcessor processor) {
		return buf.forEachByte(processor);
	}

	@Override
	public final ByteBuf writeChar(int value) {
		return buf.writeChar(value);
	}

	@Override
	public final int readBytes(GatheringByteChannel out, int length) throws IOException {
		return buf.readBytes(out, length);
	}

	@Override
	public final int maxWritableBytes() {
		return buf.maxWritableBytes();
	}

	@Override
	public final ByteBuf duplicate() {
		return buf.duplicate();
	}

	@Override
	public final ByteBuf writeBytes(ByteBuf src, int length) {
		return buf.writeBytes(src, length);
	}

	@Override
	public final String toString(int index, int length,
			Charset charset) {
		return buf.toString(index, length, charset);
	}

	/**
	 * Writes a stack in the layout readItemStack expects: short item id, one count byte, short
	 * damage, then the tag block from writeCompoundTag.
	 */
	public final void writeItemStack(ItemStack2 stack)
	{
		// A null stack is written as just the short -1. readItemStack treats any negative id as no
		// stack, so no other field follows.
		if (stack == null)
			writeShort(-1);
		else
		{
			writeShort(Actor.idOf(stack.item));
			// writeByte keeps the low eight bits and readItemStack reads them back as a signed
			// byte, so only counts from -128 to 127 round-trip. For example, 200 comes back as
			// -56.
			writeByte(stack.count);
			writeShort(stack.damage);
			NbtCompound nbttagcompound = null;

			if (!stack.item.isAlive())
			{
				Actor item = stack.item;
			}

			// A null tag is written as the short -1, which readCompoundTag turns back into null.
			writeCompoundTag(stack.tag);
		}
	}

	/**
	 * Both fields point at the given buffer itself. Nothing is copied, so this wrapper and any
	 * other holder of the buffer share its contents, indices and reference count.
	 */
	public PacketBuffer(ByteBuf wrapped)
	{
		buf = wrapped;
		buffer = wrapped;
	}
	@Override
	public final ByteBuf writeBytes(byte[] src, int srcIndex, int length) {
		return buf.writeBytes(src, srcIndex, length);
	}

	@Override
	public final char readChar() {
		return buf.readChar();
	}

	@Override
	public final int readerIndex() {
		return buf.readerIndex();
	}

	@Override
	public final ByteBuf setBytes(int index, ByteBuf src, int srcIndex,
			int length) {
		return buf.setBytes(index, src, srcIndex, length);
	}

	@Override
	public final ByteBuf setDouble(int index, double value) {
		return buf.setDouble(index, value);
	}

	@Override
	public final int nioBufferCount() {
		return buf.nioBufferCount();
	}

	@Override
	public final int readMedium() {
		return buf.readMedium();
	}

	@Override
	public final int forEachByteDesc(int index, int length,
			ByteProcessor processor) {
		return buf.forEachByteDesc(index, length, processor);
	}

	@Override
	public final ByteBuf slice(int index, int length) {
		return buf.slice(index, length);
	}

	@Override
	public final ByteBuf setBytes(int index, byte[] src) {
		return buf.setBytes(index, src);
	}

	/**
	 * Reads what writeItemStack wrote, returning null when the leading id is negative.
	 */
	public final ItemStack2 readItemStack()
	{
		ItemStack2 itemstack = null;
		short i;

		if ((i = readShort()) >= 0)
		{
			final byte b0 = readByte();
			short short1 = readShort();
			// The id is resolved with Actor.forCapacity and combined with the count byte and
			// damage short read just before. The tag is read after them because it follows them in
			// the stream.
			itemstack = new ItemStack2(Actor.forCapacity(i), b0, short1);
			itemstack.tag = readCompoundTag();
		}

		return itemstack;
	}

	@Override
	public final int getUnsignedShort(int index) {
		return buf.getUnsignedShort(index);
	}

	@Override
	public final ByteBuf skipBytes(int length) {
		return buf.skipBytes(length);
	}

	@Override
	public final float readFloat() {
		return buf.readFloat();
	}

	@Override
	public final ByteBuf getBytes(int index, OutputStream out, int length) throws IOException {
		return buf.getBytes(index, out, length);
	}

	@Override
	public final ByteBuf setByte(int index, int value) {
		return buf.setByte(index, value);
	}

	@Override
	public final long readLong() {
		return buf.readLong();
	}

	@Override
	public final ByteBuf readBytes(byte[] dst, int dstIndex,
			int length) {
		return buf.readBytes(dst, dstIndex, length);
	}

	@Override
	public final ByteBuf setMedium(int index, int value) {
		return buf.setMedium(index, value);
	}

	@Override
	public final ByteBuf getBytes(int index, byte[] dst) {
		return buf.getBytes(index, dst);
	}

	@Override
	public final ByteBuffer nioBuffer() {
		return buf.nioBuffer();
	}

	@Override
	public final ByteBuf resetReaderIndex() {
		return buf.resetReaderIndex();
	}

	@Override
	public final double readDouble() {
		return buf.readDouble();
	}

	@Override
	public final int writeBytes(ScatteringByteChannel in, int length) throws IOException {
		return buf.writeBytes(in, length);
	}

	@Override
	public final int writeBytes(InputStream in, int length) throws IOException {
		return buf.writeBytes(in, length);
	}

	@Override
	public final ByteBuf copy() {
		return buf.copy();
	}

	@Override
	public final ByteBuf setInt(int index, int value) {
		return buf.setInt(index, value);
	}

	@Override
	public final boolean equals(Object obj) {
		return buf.equals(obj);
	}

	/**
	 * The prefix counts UTF-8 bytes, not chars, and is capped at 32767. Above that, nothing is
	 * written to the buffer and a RuntimeException wrapping the IOException is thrown to the
	 * caller.
	 */
	public final void writeString(String string) {
		final byte[] arr;
		// The limit applies to encoded bytes. For example, 20000 chars that each take two UTF-8
		// bytes make 40000 bytes and are refused, even though the char count is below the limit.
		if ((arr = string.getBytes(Charsets.UTF_8)).length > 32767) {
			try {
				throw new IOException(LangKeys.stringTable[491] + string.length() + LangKeys.stringTable[492] + 32767 + LocalizedStrings.stringTable[23]);
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
		} else {
			// readString() and readString(int) both read this varint first to learn how many bytes
			// follow.
			writeVarInt(arr.length);
			writeBytes(arr);
		}
	} 
	@Override
	public final ByteBuf clear() {
		return buf.clear();
	}

	@Override
	public final ByteBufAllocator alloc() {
		return buf.alloc();
	}

	// Number of bytes writeVarInt uses for the given value
	public static int getVarIntSize(int input) {
		// Each mask clears seven more low bits (7, 14, 21, 28), and the first test that leaves no
		// bits set gives the byte count. So 100 takes 1 byte, 300 takes 2, 2097152 takes 4, and
		// any negative value takes 5.
		return (input & -128) == 0 ? 1 : ((input & -16384) == 0 ? 2 : ((input & -2097152) == 0 ? 3 : ((input & -268435456) == 0 ? 4 : 5)));
	}

	@Override
	public final int getBytes(int index, GatheringByteChannel out, int length) throws IOException {
		return buf.getBytes(index, out, length);
	}

	@Override
	public final ByteBuf setChar(int index, int value) {
		return buf.setChar(index, value);
	}

	@Override
	public final ByteBuf readBytes(int length) {
		return buf.readBytes(length);
	}

	@Override
	public final ByteBuf setIndex(int readerIndex, int writerIndex) {
		return buf.setIndex(readerIndex, writerIndex);
	}

	@Override
	public final ByteBuf setZero(int index, int length) {
		return buf.setZero(index, length);
	}

	@Override
	public final ByteBuf writeBytes(ByteBuf src) {
		return buf.writeBytes(src);
	}

	@Override
	public final ByteBuf markWriterIndex() {
		return buf.markWriterIndex();
	}

	@Override
	public final ByteBuffer nioBuffer(int index, int length) {
		return buf.nioBuffer(index, length);
	}

	@Override
	public final boolean hasArray() {
		return buf.hasArray();
	}
	@Override
	public final ByteBuf getBytes(int index, ByteBuffer dst) {
		return buf.getBytes(index, dst);
	}

	@Override
	public final int bytesBefore(int index, byte value) {
		return buf.bytesBefore(index, value);
	}

	@Override
	public final ByteBuf retain(int increment) {
		return buf.retain(increment);
	}

	@Override
	public final boolean isWritable() {
		return buf.isWritable();
	}

	@Override
	public final double getDouble(int index) {
		return buf.getDouble(index);
	}

	@Override
	public final int indexOf(int fromIndex, int toIndex, byte value) {
		return buf.indexOf(fromIndex, toIndex, value);
	}

	@Override
	public final long memoryAddress() {
		return buf.memoryAddress();
	}

	@Override
	public final short readShort() {
		return buf.readShort();
	}

	@Override
	public final short readUnsignedByte() {
		return buf.readUnsignedByte();
	}

	@Override
	public final int getUnsignedMedium(int index) {
		return buf.getUnsignedMedium(index);
	}   

	/**
	 * Writes the short -1 for a null tag. Otherwise it writes a short byte count followed by the
	 * bytes from CompressedTagIO.toCompressedBytes, and readCompoundTag reads them back in the
	 * same order.
	 */
	public final void writeCompoundTag(NbtCompound nbt)
	{
		if (nbt == null)
			writeShort(-1);
		else
		{
			final byte[] abyte = CompressedTagIO.toCompressedBytes(nbt);
			writeShort((short)abyte.length);
			writeBytes(abyte);
		}
	}
	@Override
	public final ByteBuf retain() {
		return buf.retain();
	}
	@Override
	public final ByteBuf markReaderIndex() {
		return buf.markReaderIndex();
	}

	/**
	 * Reads the presence flag written by writeOptional. If the flag is true, the supplier runs and
	 * must read the value from this same buffer; if false, null is returned without calling it.
	 * The result is an untyped Object that the caller casts.
	 */
	public final Object readOptional(Supplier supplier) {
		boolean present;
		if (present = buf.readBoolean()) {
			return supplier.get();
		}
		return null;
	}

	/**
	 * Unlike readString(int), this applies no char limit and catches nothing. The varint byte
	 * count must be non-negative and no larger than the readable bytes; otherwise
	 * IndexOutOfBoundsException is thrown before the array is allocated.
	 */
	public final String readString() {
		int length = readVarInt();
		if (length < 0 || length > buf.readableBytes()) {
			throw new IndexOutOfBoundsException("String length " + length + " exceeds readable bytes " + buf.readableBytes());
		}
		byte[] bytes = new byte[length];
		buf.readBytes(bytes);
		return new String(bytes, Charsets.UTF_8);
	}

	/**
	 * Writes sixteen bytes: the most significant long first, then the least significant. readUUID
	 * reads them in that order.
	 */
	public final void writeUUID(UUID uuid) {
		buf.writeLong(uuid.getMostSignificantBits());
		buf.writeLong(uuid.getLeastSignificantBits());
	}

	public final UUID readUUID() {
		long most = buf.readLong();
		long least = buf.readLong();
		return new UUID(most, least);
	}

	/**
	 * writeUuid and readUuid are aliases that write and read the same sixteen bytes as writeUUID
	 * and readUUID.
	 */
	public final void writeUuid(UUID uuid) {
		writeUUID(uuid);
	}

	public final UUID readUuid() {
		return readUUID();
	}

	/**
	 * Writes a boolean presence flag. Only for a non-null value does it call the consumer, which
	 * must write the value to this buffer so that readOptional's supplier can read it back.
	 */
	public final void writeOptional(Object value, Consumer<Object> consumer) {
		buf.writeBoolean(value != null);
		if (value != null) {
			consumer.accept(value);
		}
	}

	// The members below are the ones Netty 4.1 adds to ByteBuf; like the rest they pass to buf.
	@Override
	public final boolean isReadOnly() {
		return buf.isReadOnly();
	}

	@Override
	public final ByteBuf asReadOnly() {
		return buf.asReadOnly();
	}

	@Override
	public final short getShortLE(int index) {
		return buf.getShortLE(index);
	}

	@Override
	public final int getUnsignedShortLE(int index) {
		return buf.getUnsignedShortLE(index);
	}

	@Override
	public final int getMediumLE(int index) {
		return buf.getMediumLE(index);
	}

	@Override
	public final int getUnsignedMediumLE(int index) {
		return buf.getUnsignedMediumLE(index);
	}

	@Override
	public final int getIntLE(int index) {
		return buf.getIntLE(index);
	}

	@Override
	public final long getUnsignedIntLE(int index) {
		return buf.getUnsignedIntLE(index);
	}

	@Override
	public final long getLongLE(int index) {
		return buf.getLongLE(index);
	}

	@Override
	public final int getBytes(int index, FileChannel out, long position, int length) throws IOException {
		return buf.getBytes(index, out, position, length);
	}

	@Override
	public final CharSequence getCharSequence(int index, int length, Charset charset) {
		return buf.getCharSequence(index, length, charset);
	}

	@Override
	public final ByteBuf setShortLE(int index, int value) {
		return buf.setShortLE(index, value);
	}

	@Override
	public final ByteBuf setMediumLE(int index, int value) {
		return buf.setMediumLE(index, value);
	}

	@Override
	public final ByteBuf setIntLE(int index, int value) {
		return buf.setIntLE(index, value);
	}

	@Override
	public final ByteBuf setLongLE(int index, long value) {
		return buf.setLongLE(index, value);
	}

	@Override
	public final int setBytes(int index, FileChannel in, long position, int length) throws IOException {
		return buf.setBytes(index, in, position, length);
	}

	@Override
	public final int setCharSequence(int index, CharSequence sequence, Charset charset) {
		return buf.setCharSequence(index, sequence, charset);
	}

	@Override
	public final short readShortLE() {
		return buf.readShortLE();
	}

	@Override
	public final int readUnsignedShortLE() {
		return buf.readUnsignedShortLE();
	}

	@Override
	public final int readMediumLE() {
		return buf.readMediumLE();
	}

	@Override
	public final int readUnsignedMediumLE() {
		return buf.readUnsignedMediumLE();
	}

	@Override
	public final int readIntLE() {
		return buf.readIntLE();
	}

	@Override
	public final long readUnsignedIntLE() {
		return buf.readUnsignedIntLE();
	}

	@Override
	public final long readLongLE() {
		return buf.readLongLE();
	}

	/**
	 * Retained slices and duplicates raise buf's reference count, so each one needs its own
	 * release.
	 */
	@Override
	public final ByteBuf readRetainedSlice(int length) {
		return buf.readRetainedSlice(length);
	}

	@Override
	public final CharSequence readCharSequence(int length, Charset charset) {
		return buf.readCharSequence(length, charset);
	}

	@Override
	public final int readBytes(FileChannel out, long position, int length) throws IOException {
		return buf.readBytes(out, position, length);
	}

	@Override
	public final ByteBuf writeShortLE(int value) {
		return buf.writeShortLE(value);
	}

	@Override
	public final ByteBuf writeMediumLE(int value) {
		return buf.writeMediumLE(value);
	}

	@Override
	public final ByteBuf writeIntLE(int value) {
		return buf.writeIntLE(value);
	}

	@Override
	public final ByteBuf writeLongLE(long value) {
		return buf.writeLongLE(value);
	}

	@Override
	public final int writeBytes(FileChannel in, long position, int length) throws IOException {
		return buf.writeBytes(in, position, length);
	}

	@Override
	public final int writeCharSequence(CharSequence sequence, Charset charset) {
		return buf.writeCharSequence(sequence, charset);
	}

	/**
	 * Follows the same retain rule as readRetainedSlice: one extra release per call.
	 */
	@Override
	public final ByteBuf retainedSlice() {
		return buf.retainedSlice();
	}

	@Override
	public final ByteBuf retainedSlice(int index, int length) {
		return buf.retainedSlice(index, length);
	}

	@Override
	public final ByteBuf retainedDuplicate() {
		return buf.retainedDuplicate();
	}

	/**
	 * Records a leak-tracking hint on buf, not on this wrapper.
	 */
	@Override
	public final ByteBuf touch() {
		return buf.touch();
	}

	@Override
	public final ByteBuf touch(Object hint) {
		return buf.touch(hint);
	}
}
