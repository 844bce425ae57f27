/*
 * A bow enchantment with a single level whose enchantability range is fixed at 20 to 50 for any
 * level; its name comes from entry 28 of StringTable2.strings.
 */
package unnamed;

public final class FlameEnchantment extends Enchantment
{
  private SurfaceBlock surfaceBlock;
  private ForestBiome fillerBlock;
  private PatternMatcher deepBlock;

  @Override
  public final int getMinEnchantability(int level)
  {
    return 20;
  }

  @Override
  public final int getMaxLevel()
  {
    return 1;
  }

  public FlameEnchantment(int id, int weight)
  {
    super(id, weight, Enchantments.bow);

    this.name = StringTable2.strings[28];
  }

  @Override
  public final int getMaxEnchantability(int level)
  {
    return 50;
  }
}
