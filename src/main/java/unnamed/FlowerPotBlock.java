package unnamed;

import java.util.Random;

/**
 * Flower pot. A player may put one flower, sapling, mushroom, cactus, dead bush or fern in an
 * empty pot; what it holds is kept in the block entity. Breaking it drops the pot and the plant.
 */
public final class FlowerPotBlock extends AbstractBlock {

   public FlowerPotBlock() {
      super(Block2.circuits);
      this.setBlockBounds(0.3125F, 0.0F, 0.3125F, 0.6875F, 0.375F, 0.6875F);
      this.parent = Opcode.intOpcode;
   }

   @Override
   public final void onAwake() {
      this.setBlockBounds(0.3125F, 0.0F, 0.3125F, 0.6875F, 0.375F, 0.6875F);
   }

   @Override
   public final boolean isOpaqueCube() {
      return false;
   }

   @Override
   public final int getTickRate() {
      return 33;
   }

   @Override
   public final boolean renderAsNormalBlock() {
      return false;
   }

   @Override
   public final boolean onBlockActivated(World world, int x, int y, int z, AbstractPlayer player, int side, float hitX, float hitY, float hitZ) {
      ItemStack2 held = player.inventory.getCurrentItem();
      if (held == null) {
         return false;
      }

      ModelTagPacket pot = this.getPot(world, x, y, z);
      if (pot == null || pot.model != null || !canHold(Block.getBlock(held.item), held.damage)) {
         return false;
      }

      pot.setSlotModel(held.item, held.damage);
      world.notifyBlocksChanged(x, y, z, x, y, z);
      if (!player.abilities.creativeMode && --held.count <= 0) {
         player.inventory.set(player.inventory.currentSlot, null);
      }

      return true;
   }

   private static boolean canHold(Block block, int meta) {
      return block == Blocks.yellowFlower || block == Blocks.redFlower || block == Blocks.cactus || block == Blocks.brownMushroom || block == Blocks.redMushroom || block == Blocks.sapling || block == Blocks.deadBush ? true : block == Blocks.tallGrass && meta == 2;
   }

   private ModelTagPacket getPot(World world, int x, int y, int z) {
      BlockEntity entity = world.getBlockEntity(x, y, z);
      return entity instanceof ModelTagPacket ? (ModelTagPacket)entity : null;
   }

   @Override
   public final Actor getPickBlock(World world, int x, int y, int z) {
      ModelTagPacket pot = this.getPot(world, x, y, z);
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
      ModelTagPacket pot = this.getPot(world, x, y, z);
      if (pot != null && pot.model != null) {
         spawnAsEntity(world, x, y, z, new ItemStack2(pot.model, 1, pot.slot));
      }

      super.onPlayerDestroy(world, x, y, z, block, meta);
   }

   @Override
   public final Actor getItemDropped(int meta, Random random, int fortune) {
      return SymbolRegistry.flowerPot;
   }

   /**
    * Pots from old worlds kept their plant in the metadata; such a pot gets that plant in its
    * new block entity.
    */
   @Override
   public final BlockEntity getRegion(int meta) {
      Block plant = null;
      int data = 0;
      switch (meta) {
         case 1:
            plant = Blocks.redFlower;
            break;
         case 2:
            plant = Blocks.yellowFlower;
            break;
         case 3:
         case 4:
         case 5:
         case 6:
            plant = Blocks.sapling;
            data = meta - 3;
            break;
         case 7:
            plant = Blocks.redMushroom;
            break;
         case 8:
            plant = Blocks.brownMushroom;
            break;
         case 9:
            plant = Blocks.cactus;
            break;
         case 10:
            plant = Blocks.deadBush;
            break;
         case 11:
            plant = Blocks.tallGrass;
            data = 2;
            break;
         default:
            break;
      }

      return new ModelTagPacket(plant == null ? null : Actor.wrap(plant), data);
   }
}
