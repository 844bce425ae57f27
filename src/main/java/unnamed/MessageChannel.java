package unnamed;

import java.io.IOException;
import java.util.HashMap;

/**
 * Base of a pipe to the local chat client (FilePacketPipe, FileStreamTransport): a subclass opens
 * the connection, reads one packet per createRequest and writes raw bytes through send.
 * Packets go out as PacketEncoder bytes: type, length, then the JSON body.
 */
public abstract class MessageChannel {
    public PipeState state = PipeState.OPEN;
    protected final PacketRegistry registry;
    protected final HashMap<String, ConsumerPair> consumers;

    public MessageChannel(PacketRegistry registry, HashMap<String, ConsumerPair> consumers) {
        this.registry = registry;
        this.consumers = consumers;
    }

    public abstract PacketEncoder createRequest() throws IOException;

    public abstract void send(byte[] data) throws IOException;

    public abstract void close() throws IOException;

    /**
     * Writes one packet. A reply handler, when given, is kept in the consumer map under the name
     * of the packet type it answers.
     */
    public final void sendRequest(PacketType type, Writers body, ConsumerPair reply) throws IOException {
        if (reply != null) {
            this.consumers.put(type.name(), reply);
        }
        this.send(new PacketEncoder(type, body).toBytes());
    }
}
