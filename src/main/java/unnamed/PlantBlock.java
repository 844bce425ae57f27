package unnamed;

import java.util.Random;

/**
 * Base of the small plants: a narrow block without collision that only stays on grass, dirt or
 * farmland, and drops itself as an item when the block below no longer holds it.
 */
public class PlantBlock extends Block {

   public PlantBlock(Block2 material) {
      super(material);
      // Plants take random ticks: they drop when unsupported, and saplings grow.
      this.isBlockContainer = true;
      float f = 0.2F;
      this.setBounds(0.5F - f, 0.0F, 0.5F - f, 0.5F + f, f * 3.0F, 0.5F + f);
   }

   public PlantBlock() {
      this(Block2.plants);
   }

   @Override
   public boolean canPlaceBlockAt(BlockAccess blockAccess, int x, int y, int z) {
      return super.canPlaceBlockAt(blockAccess, x, y, z) && this.canGrowOn(blockAccess.getBlockState(x, y - 1, z));
   }

   public boolean canGrowOn(Block block) {
      return block == Blocks.grass || block == Blocks.dirt || block == Blocks.farmland;
   }

   @Override
   public void onNeighborChanged(World world, int x, int y, int z, Block block) {
      super.onNeighborChanged(world, x, y, z, block);
      this.checkAndDrop(world, x, y, z);
   }

   @Override
   public void updateTick(World world, int x, int y, int z, Random random) {
      this.checkAndDrop(world, x, y, z);
   }

   public void checkAndDrop(World world, int x, int y, int z) {
      if (!this.canStay(world, x, y, z)) {
         this.dropLoot(world, x, y, z, world.getBlockMetadata(x, y, z), 0);
         world.setBlock(x, y, z, Blocks.air, 0, 2);
      }
   }

   @Override
   public boolean canBeConnectedTo(World world, int x, int y, int z) {
      return this.canStay(world, x, y, z);
   }

   public boolean canStay(World world, int x, int y, int z) {
      return this.canGrowOn(world.getBlockState(x, y - 1, z));
   }

   @Override
   public BoundingBox getShape(World world, int x, int y, int z) {
      return null;
   }

   @Override
   public boolean isOpaqueCube() {
      return false;
   }

   @Override
   public boolean isSolid() {
      return false;
   }

   @Override
   public int getTickRate() {
      return 1;
   }
}
