package unnamed;

import java.util.List;
import java.util.Random;

/**
 * The stone slabs. The low three metadata bits pick the block the slab is cut from, as the
 * slab recipes of RecipeRegistry number them: 0 stone, 1 sandstone, 3 cobblestone, 4 brick,
 * 5 stone brick, 6 nether brick, 7 quartz. No recipe makes 2, which is shown as stone and not
 * offered. Faces and names follow the base block.
 */
public final class StoneSlabBlock extends BlockWall {
   private static final int UNUSED = 2;

   public StoneSlabBlock(boolean isDouble) {
      super(isDouble, Block2.rock);
      this.parent = Opcode.nullOpcode;
   }

   private static Block baseBlock(int meta) {
      switch (meta & 7) {
         case 1:
            return Blocks.sandstone;
         case 3:
            return Blocks.cobblestone;
         case 4:
            return Blocks.brickBlock;
         case 5:
            return Blocks.stoneBrick;
         case 6:
            return Blocks.netherBrick;
         case 7:
            return Blocks.quartzBlock;
         default:
            return Blocks.stone;
      }
   }

   @Override
   public final String getVariantName(int meta) {
      return baseBlock(meta).getUnlocalizedName();
   }

   @Override
   public final FloatStatsProvider getIcon(int side, int meta) {
      return baseBlock(meta).getIcon(side, 0);
   }

   @Override
   public final void registerBlockIcons(LayerResolver resolver) {
   }

   /** The double slab has no item of its own. */
   @Override
   public final void addDrops(Actor item, List variants) {
      if (item != Actor.wrap(Blocks.doubleStoneSlab)) {
         for (int meta = 0; meta <= 7; ++meta) {
            if (meta != UNUSED) {
               variants.add(new ItemStack2(item, 1, meta));
            }
         }
      }
   }

   @Override
   public final Actor getItemDropped(int meta, Random random, int fortune) {
      return Actor.wrap(Blocks.stoneSlab);
   }

   /** Like VariantBlock, a double slab comes away as two single ones. */
   @Override
   public final ItemStack2 createItemStack(int meta) {
      return new ItemStack2(Actor.wrap(Blocks.stoneSlab), 2, meta & 7);
   }
}
