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
    PLAY(0) {
        {
            this.registerServerbound(0, PacketHandler2Update.class);
            this.registerServerbound(1, StringTag2.class);
            this.registerServerbound(2, FacingPacket.class);
            this.registerServerbound(3, BooleanTag.class);
            this.registerServerbound(4, RegionPacket.class);
            this.registerServerbound(5, PositionPacket3.class);
            this.registerServerbound(7, DiggingPacket.class);
            this.registerServerbound(8, BlockPlacePacket.class);
            this.registerServerbound(9, ShortTag.class);
            this.registerServerbound(11, ContainerSlot.class);
            this.registerServerbound(12, StateMessage.class);
            this.registerServerbound(13, ByteMessage.class);
            this.registerServerbound(14, ItemSlotPacket.class);
            this.registerServerbound(15, SyncPacket.class);
            this.registerServerbound(16, ShortTagEntry.class);
            this.registerServerbound(17, GridPoint.class);
            this.registerServerbound(18, UpdateSignPacket.class);
            this.registerServerbound(19, FlagsPacket.class);
            this.registerServerbound(21, StatusEntry.class);
            this.registerServerbound(22, IndexedValueTag.class);
            this.registerServerbound(23, OutboundPacket.class);
            this.registerClientbound(0, IntValueTag.class);
            this.registerClientbound(1, EntityTileData.class);
            this.registerClientbound(2, ValueHolder3.class);
            this.registerClientbound(3, LongPairPacket.class);
            this.registerClientbound(4, EquipmentPacket.class);
            this.registerClientbound(5, IntVecPacket.class);
            this.registerClientbound(6, SizedPayload.class);
            this.registerClientbound(7, RespawnPacket.class);
            this.registerClientbound(8, PlayerMovePacket.class);
            this.registerClientbound(9, BytePacket.class);
            this.registerClientbound(10, PositionTag.class);
            this.registerClientbound(11, AnimationPacket.class);
            this.registerClientbound(12, PlayerInfo.class);
            this.registerClientbound(13, PositionPacket2.class);
            this.registerClientbound(14, EntityTeleportPacket.class);
            this.registerClientbound(15, MobSpawnPacket.class);
            this.registerClientbound(16, DataPacket.class);
            this.registerClientbound(17, EntityPositionPacket.class);
            this.registerClientbound(18, VelocityPacket.class);
            this.registerClientbound(19, IntArrayTag.class);
            this.registerClientbound(20, ActorMoveEvent.class);
            this.registerClientbound(21, ThreeByteTag.class);
            this.registerClientbound(22, DualBytePacket.class);
            this.registerClientbound(23, ExtendedByteTag.class);
            this.registerClientbound(24, TeleportEntityPacket.class);
            this.registerClientbound(25, ChunkIndexEntry.class);
            this.registerClientbound(26, EntityStatusPacket.class);
            this.registerClientbound(27, AttachEntityPacket.class);
            this.registerClientbound(28, ChunkSnapshot.class);
            this.registerClientbound(29, StackSnapshot.class);
            this.registerClientbound(30, SlotUpdatePacket.class);
            this.registerClientbound(31, CoordinatePacket.class);
            this.registerClientbound(32, PlayerEntryList.class);
            this.registerClientbound(33, CompressedChunk.class);
            this.registerClientbound(34, TileDataPacket.class);
            this.registerClientbound(35, TileEntityPacket.class);
            this.registerClientbound(36, ChunkDataEntry.class);
            this.registerClientbound(37, BlockEntityUpdate.class);
            this.registerClientbound(38, DeflatedChunks.class);
            this.registerClientbound(39, CompressedPointSet.class);
            this.registerClientbound(40, PropertyPacket.class);
            this.registerClientbound(41, BoxDefinitionPacket.class);
            this.registerClientbound(42, ParamsPacket.class);
            this.registerClientbound(43, TypedWeightedItem.class);
            this.registerClientbound(44, IndexedPacket.class);
            this.registerClientbound(45, ItemStackPacket.class);
            this.registerClientbound(46, ByteTag2.class);
            this.registerClientbound(47, SerializableEntry.class);
            this.registerClientbound(48, ChunkSectionPacket.class);
            this.registerClientbound(49, SizedCoordinate.class);
            this.registerClientbound(51, SignUpdatePacket.class);
            this.registerClientbound(52, MapDataPacket.class);
            this.registerClientbound(53, EntityUpdatePacket.class);
            this.registerClientbound(54, SignEditorPacket.class);
            this.registerClientbound(55, KeyIntMap.class);
            this.registerClientbound(56, ServerEntryPacket.class);
            this.registerClientbound(57, FlagsPacket.class);
            this.registerClientbound(58, StringArrayTag.class);
            this.registerClientbound(59, NamedPacket.class);
            this.registerClientbound(60, MapDecorationTag.class);
            this.registerClientbound(61, SlotTag.class);
            this.registerClientbound(62, PackedStringList.class);
            this.registerClientbound(63, NamedByteArrayTag.class);
            this.registerClientbound(64, DisconnectPacket.class);
        }
    },
    STATUS(1) {
        {
            this.registerServerbound(0, NoOpPacket.class);
            this.registerServerbound(1, TimestampPacket.class);
            this.registerClientbound(0, GsonPacket.class);
            this.registerClientbound(1, LongPacket.class);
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

    /**
     * The names the handshake and its handlers read: the stage a login asks for, the stage the
     * status handlers expect, and the two stages the handshake may ask for.
     */
    public static final ConnectionState2 host = LOGIN;
    public static final ConnectionState2 version = LOGIN;
    public static final ConnectionState2 ACTIVE = STATUS;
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
            throw new IllegalArgumentException("Id " + packetId + " taken twice: " + packetClass);
        }
        if (packets.containsValue(packetClass)) {
            throw new IllegalArgumentException("Registered twice: " + packetClass);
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
