package unnamed;

/**
 * What a piece of armor is made of (see ArmorItem): sizes holds the damage each piece
 * takes off, indexed helmet, chestplate, leggings, boots; scale multiplies the base durability;
 * code is the enchantability.
 */
public enum ArmorMaterial
{
    cloth(5, new int[]{1, 3, 2, 1}, 15),
    chain(15, new int[]{2, 5, 4, 1}, 12),
    iron(15, new int[]{2, 6, 5, 2}, 9),
    gold(7, new int[]{2, 5, 3, 1}, 25),
    diamond(33, new int[]{3, 8, 6, 3}, 10);

    // Other names under which callers use the materials above.
    public static final ArmorMaterial ALPHA = cloth;
    public static final ArmorMaterial BETA = chain;
    public static final ArmorMaterial GAMMA = gold;
    public static final ArmorMaterial DELTA = iron;
    public static final ArmorMaterial EPSILON = diamond;

    public final int scale;
    public final int[] sizes;
    public final int code;

    ArmorMaterial(int scale, int[] sizes, int code)
    {
        this.scale = scale;
        this.sizes = sizes;
        this.code = code;
    }
}
