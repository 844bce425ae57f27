package unnamed;

import io.netty.buffer.Unpooled;

import java.net.URI;
import java.nio.ByteBuffer;
import java.util.ArrayList;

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
        byte[] data = encode(packet);
        if (debug) {
            logger.info(packet.getClass().getSimpleName() + " -> " + data.length);
        }
        client.send(data);
    }

    public final void send(AbstractPacket2 packet) {
        sendPacket(packet);
    }

    // One packet as it goes over the connection: its id as a VarInt, then its fields.
    public static byte[] encode(AbstractPacket2 packet) {
        PacketBuffer buffer = new PacketBuffer(Unpooled.buffer());
        buffer.writeVarInt(AbstractPacket2.idMap.get(packet.getClass()));
        packet.writeServer(buffer);
        byte[] data = new byte[buffer.readableBytes()];
        buffer.readBytes(data);
        return data;
    }

    // The packet one message holds, read by its id; null for an id the client doesn't know.
    public static AbstractPacket2 decode(ByteBuffer bytes) throws ReflectiveOperationException {
        PacketBuffer buffer = new PacketBuffer(Unpooled.wrappedBuffer(bytes));
        Class<? extends AbstractPacket2> type = AbstractPacket2.idMap.inverse().get(buffer.readVarInt());
        if (type == null) {
            return null;
        }
        AbstractPacket2 packet = type.newInstance();
        packet.readServer(buffer);
        return packet;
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

    // A friend's name and status (the status ordinal while online, else when the friend went
    // offline): a new friend joins the desktop's list.
    public static void sendPacket(PropertyPacket2 packet) {
        TimeLabel friend = Launcher.getInstance().chatManager.update(packet);
        if (friend != null) {
            DesktopScreen.getInstance().setWindowAdded(friend, true);
        } else {
            DesktopScreen.getInstance().startMenu.relayout();
        }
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

    // A friend request shown in the desktop's request list, by the other player's id and name:
    // enabled for one the player sent (it can be taken back), else one to accept or deny.
    public static void dispatchPacket(NamedFlagMessage packet, boolean added) {
        ConfigEntry3 request = new ConfigEntry3(packet.value, packet.key);
        request.enabled = packet.enabled;
        DesktopScreen.getInstance().setSettingAdded(request, added);
    }

    // A friend request with that player is over (accepted, denied or taken back): it leaves the list.
    public static void dispatchPacket(StringPairTag packet, boolean added) {
        for (ToggleButtonWidget request : new ArrayList<>(DesktopScreen.getInstance().taskbar.children)) {
            if (request.screen.name.equals(packet.key)) {
                DesktopScreen.getInstance().setSettingAdded(request.screen, added);
            }
        }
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
        int length = bytes.remaining();
        try {
            AbstractPacket2 packet = decode(bytes);
            if (packet == null) {
                logger.warn("Unknown packet id");
                return;
            }
            if (debug) {
                logger.info(packet.getClass().getSimpleName() + " <- " + length);
            }
            // Handled on the game thread, where the screens and lists it changes are used.
            GameClient.getInstance().scheduleTask(() -> {
                try {
                    packet.handleClient(this);
                } catch (Exception e) {
                    logger.error("Could not handle packet " + packet.getClass().getSimpleName(), e);
                }
            });
        } catch (Exception e) {
            logger.error("Could not read packet", e);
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
