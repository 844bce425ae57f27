/*
 * Runs as a Netty handler for a status ping. When the channel becomes active, it sends a request
 * built from a constant string and the configured host and port. A reply that starts with byte 255
 * is decoded as UTF-16BE text and split into fields. When the first field matches a constant, the
 * title, summary and a formatted tag are copied into networkManager. Every reply and every error
 * marks networkManager ready and closes the channel.
 */
package unnamed;

import com.google.common.base.Charsets;
import com.google.common.collect.Iterables;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;

public final class ServerPingHandler extends SimpleChannelInboundHandler {
	public ServerPingHandler(final NettyChannelInitializer2 par1) {
		this.server = par1;
	}

	public final void channelRead0(final ChannelHandlerContext par1, final Object par2Obj) {
		final ByteBuf bytebuf3 = (ByteBuf) par2Obj;
		final short short4;
		if ((short4 = bytebuf3.readUnsignedByte()) == 255) {
			// The short gives a length in characters, and shifting it left by one converts that to
			// bytes, since each UTF-16 character is two bytes. A length of 20 reads 40 bytes.
			final String s3 = bytebuf3.readSlice(bytebuf3.readShort() << 1).toString(Charsets.UTF_16BE);
			final String[] astring3 = (String[]) Iterables.toArray(ChannelConnector.getSplitter().split(s3), String.class);
			// Fields 2 and 3 become the title and summary. Fields 4 and 5 are parsed as integers
			// with a default of -1 and formatted into the tag. A reply with too few fields throws
			// here, and the exception reaches exceptionCaught, which still sets ready.
			if (ModeStrings.strings[795].equals(astring3[0])) {
				final int i6 = MathHelper.parseIntOr(astring3[1], 0);
				final String s4 = astring3[2];
				final String s5 = astring3[3];
				final int i7 = MathHelper.parseIntOr(astring3[4], -1);
				final int k8 = MathHelper.parseIntOr(astring3[5], -1);
				this.server.networkManager.timestamp = -1;
				this.server.networkManager.title = s4;
				this.server.networkManager.summary = s5;
				this.server.networkManager.tag = String.valueOf(ChatFormat.GRAY) + LocalizedStrings.strings[29] + i7 + LocalizedStrings.strings[29] + ChatFormat.DARK_GRAY + LocalizedStrings.strings[145] + ChatFormat.GRAY + k8;
			}
		}
		// ready is set even when the reply was not recognised, so waiters stop on any answer.
		this.server.networkManager.ready = true;
		par1.close();
	}

	public final void exceptionCaught(final ChannelHandlerContext par1ChannelHandlerContext, final Throwable par2Throwable) {
		this.server.networkManager.ready = true;
		par1ChannelHandlerContext.close();
	}

	@Override
	public final void channelActive(final ChannelHandlerContext par1ChannelHandlerContext) throws Exception {
		super.channelActive(par1ChannelHandlerContext);
		final ByteBuf bytebuf2 = Unpooled.buffer();
		try {
			// The header bytes come first, followed by the constant string as a short character
			// count and UTF-16 characters.
			bytebuf2.writeByte(254);
			bytebuf2.writeByte(1);
			bytebuf2.writeByte(250);
			final char[] achar3 = ApiStrings.strings[399].toCharArray();
			bytebuf2.writeShort(achar3.length);
			final char[] array2;
			final int length = (array2 = achar3).length;
			for (int i = 0; i < length; ++i) {
				final char c4 = array2[i];
				bytebuf2.writeChar(c4);
			}
			// The remaining length counts 1 byte for the 127 marker, 2 bytes for the host length,
			// 2 bytes per host character and 4 bytes for the port, which totals 7 + 2n. A
			// 9-character host gives 25.
			bytebuf2.writeShort(7 + 2 * this.server.settings.host.length());
			bytebuf2.writeByte(127);
			final char[] achar4 = this.server.settings.host.toCharArray();
			bytebuf2.writeShort(achar4.length);
			final char[] array4;
			final int length2 = (array4 = achar4).length;
			for (int j = 0; j < length2; ++j) {
				final char c5 = array4[j];
				bytebuf2.writeChar(c5);
			}
			bytebuf2.writeInt(this.server.settings.port);
			// CLOSE_ON_FAILURE closes the channel if the write fails, and a successful write
			// leaves it open for the reply.
			par1ChannelHandlerContext.channel().writeAndFlush(bytebuf2).addListener(ChannelFutureListener.CLOSE_ON_FAILURE);
		}
		finally {
			bytebuf2.release();
		}
	}

	private NettyChannelInitializer2 server;
}
