package unnamed;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.net.URI;
import java.nio.ByteBuffer;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

/**
 * The overlay's connection to its backend, a WebSocket. Every binary message holds one packet:
 * its id from AbstractPacket2.idMap as a VarInt, then the packet's own fields. A packet that
 * arrives is read and handed its handleClient.
 */
public final class SocketClient extends OutputSession {
    private static Logger logger = LogManager.getLogger();
    private static boolean debug;

    public SocketClient(URI address) {
        super(address);
    }

    public final boolean isConnected() {
        return this.isOpen();
    }

    // Sends through the overlay's connection; dropped while it is not open.
    public static void sendPacket(AbstractPacket2 packet) {
        SocketClient client = Launcher.getInstance().socketClient;
        if (client == null || !client.isOpen()) {
            return;
        }
        PacketBuffer buffer = new PacketBuffer(Unpooled.buffer());
        buffer.writeVarInt(AbstractPacket2.idMap.get(packet.getClass()));
        packet.writeServer(buffer);
        byte[] data = new byte[buffer.readableBytes()];
        buffer.readBytes(data);
        if (debug) {
            logger.info(packet.getClass().getSimpleName() + " -> " + data.length);
        }
        client.send(data);
    }

    public final void send(AbstractPacket2 packet) {
        sendPacket(packet);
    }

    /*
     * The backend's packets are handled by the overloads below: each packet's handleClient hands
     * itself to the one for its type (sendPacket(AbstractPacket2) above is for sending only).
     */

    // A message from a friend: the friend's id and the text.
    public static void sendPacket(StringPairTag2 message) {
        Launcher.getInstance().chatManager.addMessage(message.firstValue, message.secondValue);
    }

    // A friend taken off the list, by id.
    public static void sendPacket(TextValue removed) {
        Launcher.getInstance().chatManager.friends.remove(removed.text);
    }

    public static void sendPacket(PropertyPacket2 packet) {
        unhandled(packet);
    }

    public static void sendPacket(StringFlagPacket packet) {
        unhandled(packet);
    }

    public static void sendPacket(StringPairMessage packet) {
        unhandled(packet);
    }

    public static void sendPacket(StringTag4 packet) {
        unhandled(packet);
    }

    public static void sendPacket(TextPacket2 packet) {
        unhandled(packet);
    }

    public static void sendPacket(OwnerUuidData packet) {
        unhandled(packet);
    }

    public static void dispatchPacket(NamedFlagMessage packet, boolean incoming) {
        unhandled(packet);
    }

    public static void dispatchPacket(StringPairTag packet, boolean incoming) {
        unhandled(packet);
    }

    // The stand-in backend sends none of these, and what the real one means by them is not known
    // here: they are logged and dropped, never sent back.
    private static void unhandled(AbstractPacket2 packet) {
        logger.info("Backend packet not handled: " + packet.getClass().getSimpleName());
    }

    // Logs every packet from here on.
    public static void enableDebug() {
        debug = true;
    }

    @Override
    public void onOpen(ServerHandshake handshake) {
        logger.info("Connected to " + this.getURI());
    }

    @Override
    public void onMessage(ByteBuffer bytes) {
        ByteBuf data = Unpooled.wrappedBuffer(bytes);
        PacketBuffer buffer = new PacketBuffer(data);
        int id = buffer.readVarInt();
        Class<? extends AbstractPacket2> type = AbstractPacket2.idMap.inverse().get(id);
        if (type == null) {
            logger.warn("Unknown packet id " + id);
            return;
        }
        try {
            AbstractPacket2 packet = type.newInstance();
            packet.readServer(buffer);
            if (debug) {
                logger.info(type.getSimpleName() + " <- " + data.readerIndex());
            }
            packet.handleClient(this);
        } catch (Exception e) {
            logger.error("Could not handle packet " + type.getSimpleName(), e);
        }
    }

    @Override
    public void onMessage(String message) {
        // The backend talks in binary packets only.
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        logger.info("Disconnected from " + this.getURI() + ": " + reason);
    }

    @Override
    public void onError(Exception e) {
        logger.error("Connection error", e);
    }
}
