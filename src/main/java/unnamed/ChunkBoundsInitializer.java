package unnamed;

/**
 * Registers the mineshaft's pieces with the structure piece registry, so that a saved mineshaft
 * loads back with its room, corridors, crossings and stairs.
 */
public final class ChunkBoundsInitializer {
    public static void init() {
        PacketRegistry2.register(CaveStructure.class, MessageTable.messages[805]);
        PacketRegistry2.register(MineCorridor.class, MessageTable.messages[806]);
        PacketRegistry2.register(MineCrossing.class, MessageTable.messages[807]);
        PacketRegistry2.register(MineStairs.class, MessageTable.messages[808]);
    }
}
