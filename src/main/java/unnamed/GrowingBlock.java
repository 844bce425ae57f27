/*
 * A block that drops four SymbolRegistry.snowball items when broken. On each update tick it breaks
 * itself once the block light at its position is above 11, dropping its loot before clearing the
 * spot.
 */
package unnamed;

import java.util.Random;

public final class GrowingBlock extends Block {

   private ModLogger logger;
   private Tag2 parsed;
   private LogContext context;
   private NV namedValue;
   private Height height;

   public GrowingBlock() {
      super(Block2.FONT_HEIGHT);
      this.isBlockContainer = true;
      this.parent = Opcode.nullOpcode;
   }

   @Override
   public final int getQuantityDropped(Random random) {
      return 4;
   }

   @Override
   public final Actor getItemDropped(int meta, Random random, int fortune) {
      return SymbolRegistry.snowball;
   }

   @Override
   public final void updateTick(World world, int x, int y, int z, Random random) {
      // breaks itself and drops its loot once the light level exceeds 11
      if(world.getLightValue(LightType.BLOCK, x, y, z) > 11) {
         // The metadata is read before setBlockDefault replaces the block, so the drop still sees
         // this block's own metadata.
         this.dropLoot(world, x, y, z, world.getBlockMetadata(x, y, z), 0);
         world.setBlockDefault(x, y, z);
      }

   }
}
