package unnamed;

/**
 * A crafting recipe: it tells whether a crafting grid holds its ingredients and builds the
 * result from that grid.
 */
public interface Matcher2
{
    boolean matches(ItemSlotArray inv, World world);

    ItemStack2 getResultFor(ItemSlotArray inv);

    /**
     * The number of grid cells the recipe uses; larger recipes are tried first.
     */
    int getSize();

    ItemStack2 getResult();
}
