package unnamed;

import java.util.Random;

/**
 * Flower pot. A player may put one plant (a block of plant material) in an empty pot; what it
 * holds is kept in its block entity (FlowerPotBlockEntity). Breaking it drops the pot and the plant.
 */
public final class FlowerPotBlock extends AbstractBlock {
   private static final float MIN = 0.25F;
   private static final float MAX = 0.75F;
   private static final float HEIGHT = 0.5F;

   public FlowerPotBlock() {
      super(Block2.circuits);
      this.setBlockBounds(MIN, 0.0F, MIN, MAX, HEIGHT, MAX);
      this.parent = Opcode.intOpcode;
   }

   @Override
   public final void onAwake() {
      this.setBlockBounds(MIN, 0.0F, MIN, MAX, HEIGHT, MAX);
   }

   @Override
   public final boolean isOpaqueCube() {
      return false;
   }

   @Override
   public final boolean renderAsNormalBlock() {
      return false;
   }

   private static FlowerPotBlockEntity getPot(World world, int x, int y, int z) {
      BlockEntity entity = world.getBlockEntity(x, y, z);
      return entity instanceof FlowerPotBlockEntity ? (FlowerPotBlockEntity)entity : null;
   }

   @Override
   public final boolean onBlockActivated(World world, int x, int y, int z, AbstractPlayer player, int side, float hitX, float hitY, float hitZ) {
      ItemStack2 held = player.inventory.getCurrentItem();
      FlowerPotBlockEntity pot = getPot(world, x, y, z);
      if (held == null || pot == null || pot.model != null) {
         return false;
      }
      Block plant = Block.getBlock(held.item);
      if (plant == null || plant.mapColor != Block2.plants) {
         return false;
      }

      pot.setSlotModel(held.item, held.damage);
      world.notifyBlocksChanged(x, y, z, x, y, z);
      if (!player.abilities.creativeMode && --held.count <= 0) {
         player.inventory.set(player.inventory.currentSlot, null);
      }
      return true;
   }

   @Override
   public final Actor getPickBlock(World world, int x, int y, int z) {
      FlowerPotBlockEntity pot = getPot(world, x, y, z);
      return pot != null && pot.model != null ? pot.model : SymbolRegistry.flowerPot;
   }

   @Override
   public final boolean isSolidMapColor(World world, int x, int y, int z) {
      return super.isSolidMapColor(world, x, y, z) && World.hasSolidTopSurface(world, x, y - 1, z);
   }

   @Override
   public final void onNeighborChanged(World world, int x, int y, int z, Block neighbor) {
      if (!World.hasSolidTopSurface(world, x, y - 1, z)) {
         this.dropLoot(world, x, y, z, world.getBlockMetadata(x, y, z), 0);
         world.setBlockDefault(x, y, z);
      }
   }

   @Override
   public final void onPlayerDestroy(World world, int x, int y, int z, Block block, int meta) {
      FlowerPotBlockEntity pot = getPot(world, x, y, z);
      if (pot != null && pot.model != null) {
         spawnAsEntity(world, x, y, z, new ItemStack2(pot.model, 1, pot.slot));
      }

      super.onPlayerDestroy(world, x, y, z, block, meta);
   }

   @Override
   public final Actor getItemDropped(int meta, Random random, int fortune) {
      return SymbolRegistry.flowerPot;
   }

   /** A new pot is empty. */
   @Override
   public final BlockEntity getRegion(int meta) {
      return new FlowerPotBlockEntity(null, 0);
   }
}
