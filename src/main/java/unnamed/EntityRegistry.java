/*
 * Keeps static lookups between entity classes, string names and numeric ids, and builds entities
 * from an id, a name or a compound tag. The static initializer fills every map through
 * registerEntity, which writes all five core maps together so each direction stays consistent;
 * some ids also get an idToEntry record. Each creation path finds a class, calls its public
 * constructor taking a World reflectively, and returns null instead of throwing when lookup or
 * construction fails. Both registration methods are private and called only from the static
 * initializer.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public  final class EntityRegistry
{
    private  LabeledEntry2 holder;
    /**
     * Reverse of idToClass, filled in the same registerEntity call; getIdFromEntity reads it with
     * the exact runtime class.
     */
    private static Map classToId;
    /**
     * Unlike the other maps this one is created at its declaration; static initializers run in
     * textual order, so it exists before the static block registers anything.
     */
    private static Map nameToClass = new HashMap();
    private static Logger logger;
    private static Map nameToId;
    private static Map idToClass;
    private static Map classToName;
    private ChunkStorage worldRef;
    private TieredArmor entityTracker;
    /**
     * A LinkedHashMap, so iteration follows the order of registerEntityWithEgg calls (50, 51, 52,
     * 54, ...) rather than hash order.
     */
    public static HashMap idToEntry;
    private  Actions dataWatcher;
    private ThirstHud renderer;
    private LaunchConfig soundPool;
    
    /**
     * Two lookups, id to class and class to name; an unknown id returns null without touching
     * classToName.
     */
    public static String getEntityName(final int n) {
        final Class classForId;
        if ((classForId = getClassForId(n)) != null) {
            return (String)EntityRegistry.classToName.get(classForId);
        }
        return null;
    }
    
    /**
     * Keyed by the exact runtime class, so a subclass that was not itself registered yields null.
     */
    public static String getEntityName(final Entity entity) {
        return (String)EntityRegistry.classToName.get(entity.getClass());
    }
    
    /**
     * The result is a read-only view over nameToId's keys, not a copy, and callers cannot add
     * names through it.
     */
    public static Set getEntityNames() {
        return Collections.unmodifiableSet(EntityRegistry.nameToId.keySet());
    }
    
    /**
     * registerEntity runs first, so a duplicate name or id throws before idToEntry is written. For
     * example, id 50 stores GridPosition(50, 894731, 0).
     */
    private static void registerEntityWithEgg(final Class clazz, final String s, final int n, final int eggPrimary, final int eggSecondary) {
        registerEntity(clazz, s, n);
        EntityRegistry.idToEntry.put(n, new GridPosition(n, eggPrimary, eggSecondary));
    }
    
    public static int getIdFromEntity(final Entity obj) {
        final Class<? extends Entity> clazz = obj.getClass();
        // The containsKey check keeps a missing key from unboxing null into int, which would throw
        // NullPointerException; unregistered classes get 0, an id no registration in the static
        // initializer uses.
        if (EntityRegistry.classToId.containsKey(clazz)) {
            return (int)EntityRegistry.classToId.get(clazz);
        }
        return 0;
    }
    
    /**
     * Reads the name stored under one tag key, picks the class from nameToClass, constructs it,
     * then lets the entity load the rest of the tag; the tag itself is modified in place.
     */
    public static Entity createEntityFromTag(final NbtCompound compoundTag, final World world) {
        Object o = null;
        // Tags that store a subtype under a separate key are rewritten to the specific entity name
        if (StringTable.strings[770].equals(compoundTag.getString(LocalizedStrings.strings[959]))) {
            final int subtype = compoundTag.getInt(LocalizedStrings.strings[176]);
            // Subtypes 0, 1 and 2 are renamed to the names registered for ids 42, 43 and 44. Any
            // other value keeps the old name, yet the subtype key is still removed below.
            switch (subtype) {
                case 0: {
                    compoundTag.putString(LocalizedStrings.strings[959], StringTable.strings[771]);
                    break;
                }
                case 1: {
                    compoundTag.putString(LocalizedStrings.strings[959], ErrorStrings.strings[121]);
                    break;
                }
                case 2: {
                    compoundTag.putString(LocalizedStrings.strings[959], ErrorStrings.strings[122]);
                    break;
                }
            }
            compoundTag.remove(LocalizedStrings.strings[176]);
        }
        try {
            final Class clazz;
            if ((clazz = (Class)EntityRegistry.nameToClass.get(compoundTag.getString(LocalizedStrings.strings[959]))) != null) {
                // Any failure, such as no World constructor or the constructor throwing, is caught
                // and printed and leaves o null.
                o = clazz.getConstructor(World.class).newInstance(world);
            }
        }
        catch (Exception cause) {
            cause.printStackTrace();
        }
        // The tag is read only after a successful construction; otherwise a warning with the name
        // is logged and null is returned.
        if (o != null) {
            ((Entity)o).readFromNBT(compoundTag);
        }
        else {
            EntityRegistry.logger.warn(CommandMessages.stringTable[910] + compoundTag.getString(LocalizedStrings.strings[959]));
        }
        return (Entity)o;
    }
    
    /**
     * Empty on purpose as far as the code shows: calling any static method forces class
     * initialization, which runs the static block and registers every entity.
     */
    public static void bootstrap() {
    }
    
    private static void registerEntity(final Class clazz, final String s, final int n) {
        // Both duplicate checks run before any put, so a rejected registration leaves all maps
        // unchanged. The same message prefix is used, followed by the name or the id.
        if (EntityRegistry.nameToClass.containsKey(s)) {
            throw new IllegalArgumentException(CommandMessages.stringTable[909] + s);
        }
        if (EntityRegistry.idToClass.containsKey(n)) {
            throw new IllegalArgumentException(CommandMessages.stringTable[909] + n);
        }
        EntityRegistry.nameToClass.put(s, clazz);
        EntityRegistry.classToName.put(clazz, s);
        EntityRegistry.idToClass.put(n, clazz);
        EntityRegistry.classToId.put(clazz, n);
        EntityRegistry.nameToId.put(s, n);
    }
    
    public static Class getClassForId(final int n) {
        return (Class)EntityRegistry.idToClass.get(n);
    }
    
    /**
     * The warning fires whenever o is null, covering both an unknown id and a failed construction,
     * and logs the id.
     */
    public static Entity createEntityById(final int n, final World world) {
        Object o = null;
        try {
            final Class classForId;
            if ((classForId = getClassForId(n)) != null) {
                o = classForId.getConstructor(World.class).newInstance(world);
            }
        }
        catch (Exception cause) {
            cause.printStackTrace();
        }
        if (o == null) {
            EntityRegistry.logger.warn(CommandMessages.stringTable[910] + n);
        }
        return (Entity)o;
    }
    
    /**
     * Same reflective path as createEntityById but logs no warning, so a null return gives no hint
     * whether the name was unknown or construction failed.
     */
    public static Entity createEntityByName(final String s, final World world) {
        Object o = null;
        try {
            final Class clazz;
            if ((clazz = (Class)EntityRegistry.nameToClass.get(s)) != null) {
                o = clazz.getConstructor(World.class).newInstance(world);
            }
        }
        catch (Exception cause) {
            cause.printStackTrace();
        }
        return (Entity)o;
    }
    
    static {
        // The logger and remaining maps must exist before the first registerEntity call below,
        // which writes to them.
        EntityRegistry.logger = LogManager.getLogger();
        EntityRegistry.classToName = new HashMap();
        EntityRegistry.idToClass = new HashMap();
        EntityRegistry.classToId = new HashMap();
        EntityRegistry.nameToId = new HashMap();
        EntityRegistry.idToEntry = new LinkedHashMap();
        // Ids are not contiguous and need not be registered in order (40 comes after 47); only
        // uniqueness is enforced. A duplicate would throw IllegalArgumentException during class
        // initialization, which the runtime reports as ExceptionInInitializerError.
        registerEntity(ItemEntity.class, StringTable.strings[251], 1);
        registerEntity(XpOrbEntity.class, CommandMessages.stringTable[911], 2);
        registerEntity(FireBlockEntity.class, CommandMessages.stringTable[912], 8);
        registerEntity(PaintingEntity.class, CommandMessages.stringTable[913], 9);
        registerEntity(EntityArrow.class, CommandMessages.stringTable[914], 10);
        registerEntity(ThrownSnowball.class, CommandMessages.stringTable[915], 11);
        registerEntity(ScoredWidget.class, CommandMessages.stringTable[916], 12);
        registerEntity(ThrownEntity.class, CommandMessages.stringTable[917], 13);
        registerEntity(ParticleEntity.class, CommandMessages.stringTable[918], 14);
        registerEntity(FloatingEntity.class, CommandMessages.stringTable[919], 15);
        registerEntity(ProximityEffectEntity.class, CommandMessages.stringTable[920], 16);
        registerEntity(ThrownExpBottle.class, CommandMessages.stringTable[921], 17);
        registerEntity(ControlledEntity.class, CommandMessages.stringTable[922], 18);
        registerEntity(ProjectileEntity.class, CommandMessages.stringTable[923], 19);
        registerEntity(PrimedTnt.class, CommandMessages.stringTable[924], 20);
        registerEntity(BouncingBlob.class, CommandMessages.stringTable[925], 21);
        registerEntity(FireworkRocketEntity.class, CommandMessages.stringTable[926], 22);
        registerEntity(BoatEntity.class, CommandMessages.stringTable[927], 41);
        // The names registered for ids 42 to 44 are the targets that createEntityFromTag writes
        // for subtypes 0 to 2.
        registerEntity(SelectableEntity.class, StringTable.strings[771], 42);
        registerEntity(MinecartRideable.class, ErrorStrings.strings[121], 43);
        registerEntity(SteeredEntity.class, ErrorStrings.strings[122], 44);
        registerEntity(MinecartTnt.class, CommandMessages.stringTable[928], 45);
        registerEntity(SpawnerEntity.class, CommandMessages.stringTable[929], 46);
        registerEntity(SpawnerMinecartEntity.class, CommandMessages.stringTable[930], 47);
        registerEntity(TrackedEntity.class, CommandMessages.stringTable[931], 40);
        registerEntity(CreatureEntity.class, ConstantStrings.strings[874], 48);
        registerEntity(AbstractMob.class, ElementStrings.strings[710], 49);
        // Registrations with two extra ints also add an idToEntry record; plain registerEntity
        // calls such as id 53 add none.
        registerEntityWithEgg(Creeper.class, ElementStrings.strings[727], 50, 894731, 0);
        registerEntityWithEgg(SeasonalMonster.class, ElementStrings.strings[758], 51, 12698049, 4802889);
        registerEntityWithEgg(SpiderEntity.class, ElementStrings.strings[767], 52, 3419431, 11013646);
        registerEntity(GiantEntity.class, CommandMessages.stringTable[932], 53);
        registerEntityWithEgg(Zombie.class, ElementStrings.strings[786], 54, 44975, 7969893);
        registerEntityWithEgg(JumpingBlob.class, ElementStrings.strings[761], 55, 5349438, 8306542);
        registerEntityWithEgg(FloatingFireballMob.class, ElementStrings.strings[734], 56, 16382457, 12369084);
        registerEntityWithEgg(WanderingEntity.class, ElementStrings.strings[751], 57, 15373203, 5009705);
        registerEntityWithEgg(EndermanEntity.class, ElementStrings.strings[732], 58, 1447446, 0);
        registerEntityWithEgg(PoisonSpiderEntity.class, CommonStrings.literals[777], 59, 803406, 11013646);
        registerEntityWithEgg(SilverfishEntity.class, ElementStrings.strings[756], 60, 7237230, 3158064);
        registerEntityWithEgg(HoveringShooter.class, ConstantStrings.strings[875], 61, 16167425, 16775294);
        registerEntityWithEgg(MagmaCubeEntity.class, ElementStrings.strings[743], 62, 3407872, 16579584);
        registerEntity(DragonEntity.class, ElementStrings.strings[729], 63);
        registerEntity(FireOrbShooter.class, ElementStrings.strings[779], 64);
        registerEntityWithEgg(HangingCreature.class, ElementStrings.strings[715], 65, 4996656, 986895);
        registerEntityWithEgg(PotionDrinkingMonster.class, ElementStrings.strings[776], 66, 3407872, 5349438);
        registerEntityWithEgg(PigEntity.class, StringTable.strings[769], 90, 15771042, 14377823);
        registerEntityWithEgg(FlyingSwarmer.class, ElementStrings.strings[754], 91, 15198183, 16758197);
        registerEntityWithEgg(CreatureEntity2.class, ElementStrings.strings[724], 92, 4470310, 10592673);
        registerEntityWithEgg(WingedAnimal.class, ElementStrings.strings[722], 93, 10592673, 16711680);
        registerEntityWithEgg(Squid.class, ElementStrings.strings[772], 94, 2243405, 7375001);
        registerEntityWithEgg(TamableDog.class, ElementStrings.strings[782], 95, 14144467, 13545366);
        registerEntityWithEgg(BoundedEntity.class, ElementStrings.strings[745], 96, 10489616, 12040119);
        registerEntity(WanderingMob.class, ElementStrings.strings[764], 97);
        registerEntityWithEgg(OcelotEntity.class, ElementStrings.strings[747], 98, 15720061, 5653556);
        registerEntity(WanderingMobEntity.class, ElementStrings.strings[740], 99);
        registerEntityWithEgg(HorseEntity.class, ElementStrings.strings[737], 100, 12623485, 15656192);
        registerEntityWithEgg(VillagerEntity.class, ElementStrings.strings[774], 120, 5651507, 12422002);
        // Highest id registered here; it gets no idToEntry record, so idToEntry's last key stays
        // 120.
        registerEntity(EnderCrystalEntity.class, CommandMessages.stringTable[933], 200);
    }
}
