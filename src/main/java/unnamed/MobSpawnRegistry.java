/*
 * Holds two fixed tables of piece types, built once in the static initializer, and turns a chosen
 * table entry into a VillageComponent through that type's own static factory. Callers read a
 * table, pick an entry, and pass it to createEntity with the accumulator list, random source,
 * coordinates, type and depth, which are forwarded unchanged. registerSpawns separately binds
 * fifteen classes to string-table names through PacketRegistry2. The instance fields are never
 * read here; everything used is static.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public final class MobSpawnRegistry
{
    private IOClient creatureRegistry;
    private ItemNode villagerSpawner;
    private YawUtil yawUtil;
    private CommandLine worldGenSpawner;
    private NativeDLLRegistry handshakeHandler;
    private RsaConstants animalSpawner;
    private RshiftHelper waterSpawner;

    private static TypeEntry[] mainSpawnEntries;
    private static TypeEntry[] creatureSpawnEntries;

    static
    {
        // Each entry pairs a piece class with two ints and, for some, a true flag, whose meaning
        // lies in TypeEntry. This table has six entries and the main table has seven, and each of
        // the thirteen classes has a branch in createEntity.
        TypeEntry[] creatureEntries = new TypeEntry[] {new TypeEntry(RoomPiece.class, 30, 0, true), new TypeEntry(VillageHouse.class, 10, 4), new TypeEntry(LayoutPiece.class, 10, 4), new TypeEntry(VillageSmithy.class, 10, 3), new TypeEntry(StructureRoomPiece.class, 5, 2), new TypeEntry(VillageWell.class, 5, 1)};
        creatureSpawnEntries = creatureEntries;
        TypeEntry[] mainEntries = new TypeEntry[] {new TypeEntry(MobTypeA.class, 25, 0, true), new TypeEntry(MobTypeB.class, 15, 5), new TypeEntry(MobTypeC.class, 5, 10), new TypeEntry(FeaturePiece.class, 5, 10), new TypeEntry(RandomStructurePiece.class, 10, 3, true), new TypeEntry(SecondaryRoomPiece.class, 7, 2), new TypeEntry(VillageStable.class, 5, 2)};
        mainSpawnEntries = mainEntries;
    }

    /**
     * Returns the shared array itself rather than a copy, so any element a caller writes is seen
     * by every later caller.
     */
    public static TypeEntry[] getMainSpawnEntries()
    {
        return mainSpawnEntries;
    }

    public static TypeEntry[] getCreatureSpawnEntries()
    {
        return creatureSpawnEntries;
    }

    /**
     * The string-table indices run consecutively from 898 to 912, one per class. Material and
     * MapGenerator are registered here although neither spawn table contains them.
     */
    public static void registerSpawns()
    {
        PacketRegistry2.register(VillageHouse.class, FallbackStrings.stringTable[898]);
        PacketRegistry2.register(Material.class, FallbackStrings.stringTable[899]);
        PacketRegistry2.register(RoomPiece.class, FallbackStrings.stringTable[900]);
        PacketRegistry2.register(RandomStructurePiece.class, FallbackStrings.stringTable[901]);
        PacketRegistry2.register(SecondaryRoomPiece.class, FallbackStrings.stringTable[902]);
        PacketRegistry2.register(VillageWell.class, FallbackStrings.stringTable[903]);
        PacketRegistry2.register(MobTypeB.class, FallbackStrings.stringTable[904]);
        PacketRegistry2.register(FeaturePiece.class, FallbackStrings.stringTable[905]);
        PacketRegistry2.register(MobTypeA.class, FallbackStrings.stringTable[906]);
        PacketRegistry2.register(MobTypeC.class, FallbackStrings.stringTable[907]);
        PacketRegistry2.register(VillageStable.class, FallbackStrings.stringTable[908]);
        PacketRegistry2.register(StructureRoomPiece.class, FallbackStrings.stringTable[909]);
        PacketRegistry2.register(LayoutPiece.class, FallbackStrings.stringTable[910]);
        PacketRegistry2.register(VillageSmithy.class, FallbackStrings.stringTable[911]);
        PacketRegistry2.register(MapGenerator.class, FallbackStrings.stringTable[912]);
    }

    // Dispatches to the static factory of the entry's piece type; unknown types yield null
    public static VillageComponent createEntity(TypeEntry spawnEntry, List accum, Random rand, int x, int y, int z, int type, int depth)
    {
        // Stays null when the entry's type matches no branch below.
        VillageComponent piece = null;

        // The match uses == on Class objects, so only the exact class matches; a subclass of a
        // listed type falls through and yields null.
        if (spawnEntry.type == RoomPiece.class)
        {
            piece = RoomPiece.createPiece(accum, rand, x, y, z, type, depth);
        }
        else if (spawnEntry.type == VillageHouse.class)
        {
            piece = VillageHouse.createPiece(accum, rand, x, y, z, type, depth);
        }
        else if (spawnEntry.type == LayoutPiece.class)
        {
            // LayoutPiece is the only type whose factory is named create rather than createPiece;
            // the arguments are the same.
            piece = LayoutPiece.create(accum, rand, x, y, z, type, depth);
        }
        else if (spawnEntry.type == VillageSmithy.class)
        {
            piece = VillageSmithy.createPiece(accum, rand, x, y, z, type, depth);
        }
        else if (spawnEntry.type == StructureRoomPiece.class)
        {
            piece = StructureRoomPiece.createPiece(accum, rand, x, y, z, type, depth);
        }
        else if (spawnEntry.type == VillageWell.class)
        {
            piece = VillageWell.createPiece(accum, rand, x, y, z, type, depth);
        }
        else if (spawnEntry.type == MobTypeA.class)
        {
            piece = MobTypeA.createPiece(accum, rand, x, y, z, type, depth);
        }
        else if (spawnEntry.type == MobTypeC.class)
        {
            piece = MobTypeC.createPiece(accum, rand, x, y, z, type, depth);
        }
        else if (spawnEntry.type == FeaturePiece.class)
        {
            piece = FeaturePiece.createPiece(accum, rand, x, y, z, type, depth);
        }
        else if (spawnEntry.type == RandomStructurePiece.class)
        {
            piece = RandomStructurePiece.createPiece(accum, rand, x, y, z, type, depth);
        }
        else if (spawnEntry.type == SecondaryRoomPiece.class)
        {
            piece = SecondaryRoomPiece.createPiece(accum, rand, x, y, z, type, depth);
        }
        else if (spawnEntry.type == MobTypeB.class)
        {
            piece = MobTypeB.createPiece(accum, rand, x, y, z, type, depth);
        }
        else if (spawnEntry.type == VillageStable.class)
        {
            piece = VillageStable.createPiece(accum, rand, x, y, z, type, depth);
        }

        return (VillageComponent)piece;
    }
}
