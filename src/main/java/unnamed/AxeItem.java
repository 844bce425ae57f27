/*
 * Defines an axe-style tool that hands ToolItem a value of 3.0 and a fixed set of seven blocks.
 * Its dig speed is damageMultiplier for blocks of three materials and otherwise defers to
 * ToolItem.
 */
package unnamed;

import com.google.common.collect.Sets;

import java.util.Set;

public final class AxeItem extends ToolItem
{
    private static Set blockSet = Sets.newHashSet(new Block[] {Blocks.BLOCK_A, Blocks.BLOCK_B, Blocks.BLOCK_C, Blocks.BLOCK_D, Blocks.BLOCK_E, Blocks.BLOCK_F, Blocks.BLOCK_G});
    private LabelWidget2 labelWidget;

    public AxeItem(ToolMaterial par1)
    {
        super(3.0F, par1, blockSet);
    }

    @Override
    public final float getDigSpeed(ItemStack2 par1ItemStack, Block par2Block)
    {
        // A block counts as matching when its mapColor equals one of the three material constants.
        return par2Block.mapColor != Block2.MATERIAL_A && par2Block.mapColor != Block2.MATERIAL_B && par2Block.mapColor != Block2.MATERIAL_C ? super.getDigSpeed(par1ItemStack, par2Block) : this.damageMultiplier;
    }
}
