/*
 * A bow enchantment with two levels whose enchantability window starts at 12 and rises 20 per
 * level.
 */
package unnamed;

public final class PunchEnchantment extends Enchantment
{
    private LloydRelaxation lastClick;
    private BlockBox listener;
    private DoubleTag selection;
    private FutureCompletionListener2 scrollList;
    private NodeBucket client;
    private SelectionLayout layoutData;
    private WanderingMobRenderer renderer;

    @Override
    public final int getMaxLevel()
    {
        return 2;
    }

    @Override
    public final int getMinEnchantability(int i)
    {
        return 12 + (i - 1) * 20;
    }

    @Override
    public final int getMaxEnchantability(int i)
    {
        // The window is 25 wide: level 1 accepts 12 to 37, level 2 accepts 32 to 57.
        return getMinEnchantability(i) + 25;
    }

    public PunchEnchantment(int i, int j)
    {
        super(i, j, Enchantments.bow);
        name = ErrorStrings.messages[444];
    }
}
