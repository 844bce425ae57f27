package unnamed;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The stage a connection is in, by the id sent in the handshake: -1 handshaking, 0 play, 1 status,
 * 2 login.
 */
public enum ConnectionState2 {
    HANDSHAKING(-1) {
        {
            this.registerServerbound(0, ClassReferenceTag.class);
        }
    },
    PLAY(0),
    STATUS(1) {
        {
            this.registerServerbound(1, TimestampPacket.class);
            this.registerClientbound(0, GsonPacket.class);
        }
    },
    LOGIN(2) {
        {
            this.registerClientbound(0, ValueTag.class);
            this.registerClientbound(1, SignedMessage.class);
            this.registerClientbound(2, ProfilePacket.class);
            this.registerServerbound(0, SettingsPacket.class);
            this.registerServerbound(1, EncryptedPacket.class);
        }
    };

    /** The names the handshake and its handlers read: the next stage asked for, and the play stage. */
    public static final ConnectionState2 host = LOGIN;
    public static final ConnectionState2 version = LOGIN;
    public static final ConnectionState2 ACTIVE = PLAY;
    public static final ConnectionState2 STATE_A = LOGIN;
    public static final ConnectionState2 STATE_B = STATUS;

    private static final Map byIdMap = new HashMap();
    /** The state of each packet class, for a packet sent in another state than the channel's. */
    private static final Map byPacketMap = new HashMap();
    public final int id;
    /** Packet ids of this state, for packets sent to the server and for those sent to the client. */
    private final BiMap serverbound = HashBiMap.create();
    private final BiMap clientbound = HashBiMap.create();

    private ConnectionState2(int id) {
        this.id = id;
    }

    protected void registerServerbound(int packetId, Class packetClass) {
        this.register(this.serverbound, packetId, packetClass);
    }

    protected void registerClientbound(int packetId, Class packetClass) {
        this.register(this.clientbound, packetId, packetClass);
    }

    private void register(BiMap packets, int packetId, Class packetClass) {
        // An id or a class given twice is a slip in the table, so it fails at start.
        if (packets.containsKey(Integer.valueOf(packetId))) {
            throw new IllegalArgumentException("Packet with id " + packetId + " is already known to packet " + packets.get(Integer.valueOf(packetId)) + ", cannot register " + packetClass);
        }
        if (packets.containsValue(packetClass)) {
            throw new IllegalArgumentException("Packet " + packetClass + " is already registered with id " + packets.inverse().get(packetClass));
        }
        packets.put(Integer.valueOf(packetId), packetClass);
    }

    /**
     * The id to class map of the packets sent to the client (true) or to the server (false).
     */
    public BiMap getPackets(boolean clientbound) {
        return clientbound ? this.clientbound : this.serverbound;
    }

    /** The state a packet belongs to, or null for a packet no state registers. */
    public static ConnectionState2 getFromPacket(Packet packet) {
        return (ConnectionState2) byPacketMap.get(packet.getClass());
    }

    /** The stage with this id, or null for an id no stage has. */
    public static ConnectionState2 byId(int id) {
        return (ConnectionState2) byIdMap.get(Integer.valueOf(id));
    }

    static {
        for (ConnectionState2 state : values()) {
            byIdMap.put(Integer.valueOf(state.id), state);
            Iterator classes = state.serverbound.values().iterator();
            while (classes.hasNext()) {
                byPacketMap.put(classes.next(), state);
            }
            classes = state.clientbound.values().iterator();
            while (classes.hasNext()) {
                byPacketMap.put(classes.next(), state);
            }
        }
    }
}
