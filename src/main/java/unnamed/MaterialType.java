package unnamed;

/**
 * The kind of creature a living entity is, which decides the extra damage of the enchantments that
 * favour one kind: none, undead, or arthropod.
 */
public enum MaterialType {
    NONE,
    UNDEAD,
    ARTHROPOD;

    // Other names under which callers use the kinds above.
    public static final MaterialType CREATURE = ARTHROPOD;
    public static final MaterialType MATERIAL_A = UNDEAD;
    public static final MaterialType MATERIAL_B = ARTHROPOD;
    public static final MaterialType motionZ = ARTHROPOD; // the spider (SpiderEntity)
}
