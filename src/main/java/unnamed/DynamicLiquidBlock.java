package unnamed;

import java.util.Random;

/**
 * Flowing water or lava. Metadata is the flow level as SnowLayer reads it: 0 for a source, 1 to 7
 * further from it, 8 and up for liquid falling from above. Each tick a flowing block takes its
 * level from what feeds it, falls where it can, else spreads one level further to every open
 * side; a block whose level holds turns into the still block.
 */
public final class DynamicLiquidBlock extends SnowLayer {
   private static final int FALLING = 8;

   public DynamicLiquidBlock(Block2 material) {
      super(material);
   }

   /** The still liquid is registered right after the flowing one (ids 8/9 and 10/11). */
   private void becomeStill(World world, int x, int y, int z) {
      int meta = world.getBlockMetadata(x, y, z);
      world.setBlock(x, y, z, Block.getById(Block.getIdOf(this) + 1), meta, 2);
   }

   @Override
   public final void updateTick(World world, int x, int y, int z, Random random) {
      int level = this.getSnowLayers(world, x, y, z);
      if (level < 0) {
         return;
      }

      if (level > 0) {
         int fed = this.fedLevel(world, x, y, z);
         if (fed == level) {
            this.becomeStill(world, x, y, z);
         } else if (fed < 0) {
            world.setBlockDefault(x, y, z);
            return;
         } else {
            level = fed;
            world.setBlockWithFlags(x, y, z, level, 2);
            world.scheduleBlockUpdate(x, y, z, this, this.getFireSpreadSpeed(world));
            world.notifyNeighborsAround(x, y, z, this);
         }
      } else {
         this.becomeStill(world, x, y, z);
      }

      if (this.canFlowInto(world, x, y - 1, z)) {
         this.flowInto(world, x, y - 1, z, FALLING);
         return;
      }

      // Liquid resting on liquid spreads no further unless it is a source; else the layers it
      // spread over the water below fed it in turn and flooded the land.
      if (level != 0 && world.getBlockState(x, y - 1, z).mapColor.isTransparent()) {
         return;
      }

      // Falling liquid lands and spreads as if it were a source.
      int next = (level >= FALLING ? 0 : level) + 1;
      if (next >= FALLING) {
         return;
      }
      for (int side = 2; side < 6; ++side) {
         this.flowInto(world, x + FaceOffsets.xOffsets[side], y, z + FaceOffsets.zOffsets[side], next);
      }
   }

   /**
    * The level the block should have from what feeds it: falling when the same liquid stands above,
    * else one more than the lowest level beside it (falling liquid counting as a source), or -1
    * when nothing feeds it.
    */
   private int fedLevel(World world, int x, int y, int z) {
      if (this.getSnowLayers(world, x, y + 1, z) >= 0) {
         return FALLING;
      }
      int lowest = -1;
      for (int side = 2; side < 6; ++side) {
         int level = this.getSnowLayers(world, x + FaceOffsets.xOffsets[side], y, z + FaceOffsets.zOffsets[side]);
         if (level >= FALLING) {
            level = 0;
         }
         if (level >= 0 && (lowest < 0 || level < lowest)) {
            lowest = level;
         }
      }
      if (lowest < 0 || lowest + 1 >= FALLING) {
         return -1;
      }
      return lowest + 1;
   }

   private void flowInto(World world, int x, int y, int z, int level) {
      if (!this.canFlowInto(world, x, y, z)) {
         return;
      }
      Block block = world.getBlockState(x, y, z);
      if (block.mapColor != Block2.air) {
         block.dropLoot(world, x, y, z, world.getBlockMetadata(x, y, z), 0);
      }
      world.setBlock(x, y, z, this, level, 3);
   }

   /** Open places only: not this liquid nor the other one, and nothing that holds liquid back. */
   private boolean canFlowInto(World world, int x, int y, int z) {
      Block2 material = world.getBlockState(x, y, z).mapColor;
      if (material == this.mapColor || material == Block2.water || material == Block2.lava) {
         return false;
      }
      return material != Block2.portal && !material.isOpaque();
   }

   @Override
   public final void onPlace(World world, int x, int y, int z) {
      super.onPlace(world, x, y, z);
      if (world.getBlockState(x, y, z) == this) {
         world.scheduleBlockUpdate(x, y, z, this, this.getFireSpreadSpeed(world));
      }
   }
}
