/*
 * Implements a block eaten in stages: a collision or activation feeds a player who can eat and
 * raises the metadata, and the metadata moves the minimum-x edge of the bounds, collision and
 * selection boxes inward. The block needs a block below with a solid map color, drops nothing and
 * yields SymbolRegistry.cake when picked.
 */
package unnamed;

import java.util.Random;

public final class SnowBlock extends Block {

   private InstructionEmitter stateProvider;
   private FieldWriter soundProvider;
   private MarkerBinder lightData;
   private FloatStatsProvider dropItem;
   private AbstractTask2 layerHeight;
   private FloatStatsProvider snowItem;
   private Angles stackItem;
   private FloatStatsProvider meltedItem;
   private ButtonListScreen3 fallingItem;


   @Override
   public final void onAwake() {
      // Bounds inset 1/16 on x and z at half-block height, which is what the metadata formulas
      // below give for metadata 0.
      this.setBlockBounds(0.0625F, 0.0F, 0.0625F, 0.9375F, 0.5F, 0.9375F);
   }

   @Override
   public final FloatStatsProvider getIcon(int side, int meta) {
      // Side 1 and side 0 get their own icons; side 4 shows meltedItem only once metadata is above
      // 0, otherwise blockIcon is used.
      return side == 1? this.snowItem : (side == 0?this.dropItem:(meta > 0 && side == 4?this.meltedItem:this.blockIcon));
   }

   @Override
   public final void onEntityCollidedAt(World world, int x, int y, int z, AbstractPlayer player) {
      tryStack(world, x, y, z, player);
   }

   @Override
   public final void onNeighborChanged(World world, int x, int y, int z, Block neighbor) {
      // Removes the block as soon as the block beneath stops having a solid map color.
      if(!this.canBeConnectedTo(world, x, y, z)) {
         world.setBlockDefault(x, y, z);
      }

   }

   @Override
   public final boolean onBlockActivated(World world, int x, int y, int z, AbstractPlayer player, int side, float hitX, float hitY, float hitZ) {
      tryStack(world, x, y, z, player);
      return true;
   }

   // Each use feeds the player and advances the metadata; the block is removed once it reaches 6.
   private static void tryStack(World world, int x, int y, int z, AbstractPlayer player) {
      AbstractPlayer eater;
      // A player who cannot eat changes nothing, yet onBlockActivated still reports the activation
      // as handled.
      if((eater = player).canEat(false)) {
         eater = player;
         eater.foodStats.addStats(2, 0.1F);
         int stage;
         // From metadata 0, uses one to five store 1 to 5, and the sixth use computes 6 and clears
         // the block.
         if((stage = world.getBlockMetadata(x, y, z) + 1) >= 6) {
            world.setBlockDefault(x, y, z);
         } else {
            world.setBlockWithFlags(x, y, z, stage, 2);
         }
      }

   }

   @Override
   public final Actor getItemDropped(int meta, Random random, int fortune) {
      return null;
   }

   @Override
   public final Actor getPickBlock(World world, int x, int y, int z) {
      return SymbolRegistry.cake;
   }

   @Override
   public final BoundingBox getCollisionBox(World world, int x, int y, int z) {
      // Minimum x is (1 + 2*meta)/16, so metadata 3 gives 7/16; the other sides stay inset 1/16
      // and the top is at y + 0.5.
      return BoundingBox.create((double)((float)x + (float)(1 + (world.getBlockMetadata(x, y, z) << 1)) / 16.0F), (double)y, (double)((float)z + 0.0625F), (double)((float)x + 1.0F - 0.0625F), (double)((float)y + 0.5F), (double)((float)z + 1.0F - 0.0625F));
   }

   @Override
   public final boolean isSolidMapColor(World world, int x, int y, int z) {
      return !super.isSolidMapColor(world, x, y, z)?false:this.canBeConnectedTo(world, x, y, z);
   }

   @Override
   public final void registerBlockIcons(LayerResolver iconRegister) {
      // Each icon name is statusText() followed by a suffix from a shared string table.
      this.blockIcon = iconRegister.registerIcon(this.statusText() + ApiStrings.strings[750]);
      this.meltedItem = iconRegister.registerIcon(this.statusText() + ConstantKeys.stringTable[680]);
      this.snowItem = iconRegister.registerIcon(this.statusText() + CommonStrings.literals[897]);
      this.dropItem = iconRegister.registerIcon(this.statusText() + FallbackStrings.stringTable[28]);
   }

   public SnowBlock() {
      super(Block2.craftedSnow);
      boolean enabled = true;
      boolean value = enabled;
      this.isBlockContainer = value;
   }

   @Override
   public final void onBlockRemoved(BlockAccess blockAccess, int x, int y, int z) {
      // Uses the same metadata formula as the world boxes but block-local, so the bounds narrow as
      // metadata rises.
      this.setBlockBounds((float)(1 + (blockAccess.getBlockMetadata(x, y, z) << 1)) / 16.0F, 0.0F, 0.0625F, 0.9375F, 0.5F, 0.9375F);
   }

   @Override
   public final boolean canBeConnectedTo(World world, int x, int y, int z) {
      Block below;
      return (below = world.getBlockState(x, y - 1, z)).mapColor.isSolid();
   }

   @Override
   public final int getQuantityDropped(Random random) {
      return 0;
   }

   @Override
   public final boolean isOpaqueCube() {
      return false;
   }

   @Override
   public final BoundingBox getShape(World world, int x, int y, int z) {
      // Same as the collision box except the top is lowered by 1/16 to y + 0.4375.
      return BoundingBox.create((double)((float)x + (float)(1 + (world.getBlockMetadata(x, y, z) << 1)) / 16.0F), (double)y, (double)((float)z + 0.0625F), (double)((float)x + 1.0F - 0.0625F), (double)((float)y + 0.5F - 0.0625F), (double)((float)z + 1.0F - 0.0625F));
   }

   @Override
   public final boolean renderAsNormalBlock() {
      return false;
   }
}
