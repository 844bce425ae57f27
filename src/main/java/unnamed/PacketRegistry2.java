/*
 * Maps string type names to structure classes in both directions so saved NBT compounds can be
 * turned back into objects. There are two separate registries. registerPrimary feeds the one that
 * writeObject uses to build PieceCollection instances, and register feeds the one that readObject
 * uses to build StructurePiece instances. The static initializer fills both once when the class
 * loads, so lookups only see classes registered by then or through later public register calls.
 * Each load method reads the type name from the compound, instantiates the class reflectively and
 * then lets the object read its own fields.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public final class PacketRegistry2 {
    private static Map classNames = new HashMap();
    private static Map classesByName;
    private static Map primaryClassesByName = new HashMap();
    private Averager connection;
    private static Logger logger = LogManager.getLogger();
    private static Map secondaryClassNames;
    private Renderer helper;
    static {
        // The two maps behind register are created at the head of the block, so any register call
        // from this point on has a map to write to.
        classesByName = new HashMap();
        secondaryClassNames = new HashMap<>();
        PacketRegistry2.registerPrimary(FeatureStart.class, CommonStrings.literals[350]);
        PacketRegistry2.registerPrimary(StructurePieceGenerator.class, CommonStrings.literals[351]);
        PacketRegistry2.registerPrimary(StructureStart.class, CommonStrings.literals[352]);
        PacketRegistry2.registerPrimary(MazeMap.class, CommonStrings.literals[353]);
        PacketRegistry2.registerPrimary(RegionPlacer.class, CommonStrings.literals[354]);
        ChunkBoundsInitializer.init();
        PacketRegistry2.register(StructureRoomPiece3.class, AttributeStrings.strings[19]);
        PacketRegistry2.register(StructureRoomPiece2.class, AttributeStrings.strings[20]);
        PacketRegistry2.register(GeneratedRoomPiece.class, AttributeStrings.strings[21]);
        PacketRegistry2.register(StructurePiece2.class, AttributeStrings.strings[22]);
        PacketRegistry2.register(FirstPieceType.class, AttributeStrings.strings[23]);
        PacketRegistry2.register(SecondPieceType.class, AttributeStrings.strings[24]);
        PacketRegistry2.register(HutPiece.class, AttributeStrings.strings[25]);
        PacketRegistry2.register(OtherPieceType.class, AttributeStrings.strings[26]);
        PacketRegistry2.register(ModelCache.class, AttributeStrings.strings[27]);
        PacketRegistry2.register(ServerListWidget.class, AttributeStrings.strings[28]);
        PacketRegistry2.register(Component2.class, AttributeStrings.strings[29]);
        PacketRegistry2.register(ConnectorPiece.class, AttributeStrings.strings[30]);
        PacketRegistry2.register(RoomPiece2.class, AttributeStrings.strings[31]);
        MobSpawnRegistry.registerSpawns();
        StructureSpawner.registerEntries();
        PacketRegistry2.register(EntryA.class, MessageTable.messages[809]);
        PacketRegistry2.register(Listener2.class, MessageTable.messages[810]);
        PacketRegistry2.register(SpawnerComponent.class, MessageTable.messages[811]);
    }

    /**
     * Returns null rather than throwing when the name is unknown or the class cannot be built
     * through its no-argument constructor, so callers must check the result.
     */
    public static StructurePiece readObject(NbtCompound nBTTagCompound, World world) {
        StructurePiece structureStart;
        try {
            Class<?> clazz;
            structureStart = null;
            // A missing or unregistered name gives a null class, which skips instantiation and
            // falls through to the warning below.
            if ((clazz = (Class<?>)PacketRegistry2.classesByName.get(nBTTagCompound.getString(LocalizedStrings.strings[959]))) != null) {
                structureStart = (StructurePiece)clazz.newInstance();
            }
        }
        catch (Exception exception2) {
            // When instantiation throws, this warning is logged and then the one in the else
            // branch as well, since the result is null by then.
            PacketRegistry2.logger.warn(CommonStrings.literals[348] + nBTTagCompound.getString(LocalizedStrings.strings[959]));
            exception2.printStackTrace();
            structureStart = null;
        }
        if (structureStart != null) {
            final NbtCompound nBTTagCompound2 = nBTTagCompound;
            final StructurePiece structureStart2 = structureStart;
            // The bounding box is only replaced when its key is present, while orientation and
            // componentType are read either way.
            if (nBTTagCompound2.hasKey(CommonStrings.literals[419])) {
                structureStart2.boundingBox = new BlockBox(nBTTagCompound2.getIntArray(CommonStrings.literals[419]));
            }
            structureStart2.orientation = nBTTagCompound2.getInt(CommonStrings.literals[420]);
            structureStart2.componentType = nBTTagCompound2.getInt(CommonStrings.literals[421]);
            // The subclass reads its own data last, after the shared fields are in place.
            structureStart2.readFromNbt(nBTTagCompound2);
        }
        else {
            PacketRegistry2.logger.warn(CommonStrings.literals[349] + nBTTagCompound.getString(LocalizedStrings.strings[959]));
        }
        return structureStart;
    }

    /**
     * Matches the exact runtime class only, so a subclass that was not itself registered yields
     * null.
     */
    public static String lookupClassName(final PieceCollection structureComponent) {
        return (String)PacketRegistry2.classNames.get(structureComponent.getClass());
    }

    /**
     * Despite its name, this loads: it builds a PieceCollection from the compound through the
     * primary registry, with the same null and warning rules as readObject, then hands the world
     * to readFromNbt.
     */
    public static PieceCollection writeObject(final NbtCompound nBTTagCompound, final World world) {
        PieceCollection structureComponent;
        try {
            Class<?> clazz;
            structureComponent = null;
            if ((clazz = (Class<?>)PacketRegistry2.primaryClassesByName.get(nBTTagCompound.getString(LocalizedStrings.strings[959]))) != null) {
                structureComponent = (PieceCollection)clazz.newInstance();
            }
        }
        catch (Exception exception2) {
            PacketRegistry2.logger.warn(CommonStrings.literals[346] + nBTTagCompound.getString(LocalizedStrings.strings[959]));
            exception2.printStackTrace();
            structureComponent = null;
        }
        if (structureComponent != null) {
            final PieceCollection structureComponent2 = structureComponent;
            final NbtCompound nBTTagCompound2 = nBTTagCompound;
            structureComponent2.readFromNbt(world, nBTTagCompound2);
        }
        else {
            PacketRegistry2.logger.warn(CommonStrings.literals[347] + nBTTagCompound.getString(LocalizedStrings.strings[959]));
        }
        return structureComponent;
    }

    /**
     * Reads the map filled by register, the counterpart of lookupClassName for pieces, and
     * likewise returns null for an unregistered exact class.
     */
    public static String lookupSecondaryClassName(final StructurePiece mapGenStructure) {
        return (String)PacketRegistry2.secondaryClassNames.get(mapGenStructure.getClass());
    }

    private static void registerPrimary(final Class clazz, final String s) {
        // Registering a name twice keeps only the last class for it, because HashMap.put replaces
        // the earlier value.
        PacketRegistry2.primaryClassesByName.put(s, clazz);
        PacketRegistry2.classNames.put(clazz, s);
    }

    /**
     * Public, unlike registerPrimary, so code outside this class can add piece types. A class
     * registered under a second name keeps both names mapped to it, but only the newer name is
     * reported by lookupSecondaryClassName.
     */
    public static void register(final Class clazz, final String s) {
        PacketRegistry2.classesByName.put(s, clazz);
        PacketRegistry2.secondaryClassNames.put(clazz, s);
    }
}
