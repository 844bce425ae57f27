/*
 * Translucent glass block in sixteen colours. It drops nothing when broken but allows silk
 * harvest, renders in pass 1 rather than as a normal block, and lists one item stack per colour
 * index. Icons are resolved into a static sixteen-entry array that is indexed by the second
 * getIcon argument.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public final class StainedGlassBlock extends NamedBlock
{
    private WhitelistGenerator screenTitle;
    /**
     * Because the array is static, all instances share it, and its length of 16 drives both the
     * drop listing and icon lookup.
     */
    private static FloatStatsProvider tabs[] = new FloatStatsProvider[16];
    private ColoredBlockItem signButton;
    private PlayNetHandler pages;

    @Override
    public final int getQuantityDropped(Random random)
    {
            return 0;
    }

    @Override
    public final boolean canSilkHarvest()
    {
            return true;
    }

    @Override
    public final int getRenderType(int i)
    {
            // The render type simply echoes its argument.
            return i;
    }

    @Override
    public final boolean renderAsNormalBlock()
    {
            return false;
    }

    @Override
    public final int getRenderBlockPass()
    {
            return 1;
    }

    public StainedGlassBlock(Block2 i)
    {
        super(CommonStrings.literals[18], i, false);
        parent = Opcode.nullOpcode;
    }

    @Override
    public final void addDrops(Actor ill, List list)
    {
    	for (int i = 0; i < tabs.length; ++i) {
            // Indices 0 to 15 each add one stack of count 1.
            list.add(new ItemStack2(ill, 1, i));
        }
    }

    @Override
    public final void registerBlockIcons(LayerResolver ii)
    {
    	for (int i = 0; i < tabs.length; ++i) {
            // icon names are looked up in reverse order
            tabs[i] = ii.resolveByName(getIconName() + StringTable2.strings[831] + DyeItem.iconNames[~i & 0xf]);
        }
    }

    @Override
    public final FloatStatsProvider getIcon(int i, int j)
    {
            // Taking j modulo 16 means a j of 17 reuses tabs[1].
            return tabs[j % tabs.length];
    }
}
