/*
 * Declares callbacks for buffers, packs, errors, messages and status changes, plus accessors for
 * an entry and a channel.
 */
package unnamed;

import java.nio.ByteBuffer;

public interface PacketHandler3 {

	void process(ChunkVisitor2 packet1, BufferSource client);

	LabeledEntry getEntry();

	void onBuffer(ByteBuffer byteBuffer);

	void onPack(ResourcePack3 resourcePackSpec);

	void onError(Exception e);

	void onMessage(String message);

	void onStatus(int handshake, String channelName, boolean remote);

	Channel getChannel();
}
