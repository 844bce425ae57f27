/*
 * Item form of a block where the stack's damage value serves as the variant index. That index
 * becomes the placed metadata and selects the owner block's icon and render colour. When
 * subtypeNames is set, it also selects a name suffix.
 */
package unnamed;

public class SubtypeItemBlock extends BlockItem
{

    public SubtypeItemBlock(Block block, boolean tool)
    {
        super(block);
        owner = block;
        // With tool set, maxDamage is 0 and hasSubtypes is true, so damage acts as a variant id
        // rather than wear.
        if (tool)
        {
            maxDamage = 0;
            hasSubtypes = true;
        }
    }

    @Override
    public final int getPlacedMeta(int i)
    {
        // Metadata placed is exactly the stack's damage value.
        return i;
    }

    @Override
    public final FloatStatsProvider getIconForMeta(int index)
    {
        // Icon for side 0 of the owner block at this metadata.
        return owner.getIcon(0, index);
    }

    public final SubtypeItemBlock withSubtypeNames(String[] aString)
    {
        // Stores the array reference and returns this for chaining.
        subtypeNames = aString;
        return this;
    }

    /** withSubtypeNames under the name the item registry calls it by. */
    public final SubtypeItemBlock setVariantNames(String[] names)
    {
        return withSubtypeNames(names);
    }

    @Override
    public int getColor(ItemStack2 itemStack, int damage)
    {
        // Colour comes from the stack's damage; the second parameter is ignored.
        return owner.getRenderColor(itemStack.damage);
    }

    @Override
    public final String getUnlocalizedName(ItemStack2 itemStack)
    {
        if (subtypeNames == null)
        {
            return super.getUnlocalizedName(itemStack);
        }
        else
        {
            int i = itemStack.damage;
            // Out-of-range damage falls back to the base name. Example: with three names, damage 2
            // yields base + separator + names[2], while damage 3 or −1 yields base only.
            return (i < 0 || i >= subtypeNames.length) ? super.getUnlocalizedName(itemStack) : ((super.getUnlocalizedName(itemStack) + StringTable2.strings[118]) + subtypeNames[i]);
        }
    }

    private String[] subtypeNames;
    private Block owner;
    private CallbackByteStream byteStream;
}
