package unnamed;

import java.util.List;
import java.util.Random;

/**
 * The stone slabs. The low three metadata bits pick the block the slab is cut from: stone,
 * sandstone, planks, cobblestone, brick, stone brick, nether brick and quartz. Faces, names and
 * drops follow that block.
 */
public final class StoneSlabBlock extends BlockWall {

   public StoneSlabBlock(boolean isDouble) {
      super(isDouble, Block2.rock);
      this.parent = Opcode.nullOpcode;
   }

   private static Block baseBlock(int meta) {
      switch (meta & 7) {
         case 1:
            return Blocks.sandstone;
         case 2:
            return Blocks.planks;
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
      // The quartz slab shows the top of the plain quartz block on every face.
      return (meta & 7) == 7 ? baseBlock(meta).getIcon(1, 0) : baseBlock(meta).getIcon(side, 0);
   }

   @Override
   public final void registerBlockIcons(LayerResolver resolver) {
   }

   @Override
   public final void addDrops(Actor item, List variants) {
      // The double slab has no item of its own; meta 2, the old wooden slab, is not offered.
      if (item != Actor.wrap(Blocks.doubleStoneSlab)) {
         for (int meta = 0; meta <= 7; ++meta) {
            if (meta != 2) {
               variants.add(new ItemStack2(item, 1, meta));
            }
         }
      }
   }

   @Override
   public final Actor getItemDropped(int meta, Random random, int fortune) {
      return Actor.wrap(Blocks.stoneSlab);
   }

   @Override
   public final ItemStack2 createItemStack(int meta) {
      return new ItemStack2(Actor.wrap(Blocks.stoneSlab), 2, meta & 7);
   }
}
