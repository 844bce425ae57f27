package unnamed;

import java.util.Random;

/**
 * Potato crop. It grows like the other crops through four visible stages, and a ripe plant may
 * also drop a poisonous potato.
 */
public final class PotatoBlock extends CropBlock3 {
   private FloatStatsProvider[] tiles;

   @Override
   public final Actor getSeedItem() {
      return SymbolRegistry.potato;
   }

   @Override
   public final Actor getCropItem() {
      return SymbolRegistry.potato;
   }

   @Override
   public final FloatStatsProvider getIcon(int side, int stage) {
      // Stages map to tiles as 0-1 to 0, 2-3 to 1, 4-6 to 2, 7 and up to 3.
      return stage < 7 ? this.tiles[(stage == 6 ? 5 : stage) >> 1] : this.tiles[3];
   }

   @Override
   public final void dropWithChance(World world, int x, int y, int z, int meta, float chance, int fortune) {
      super.dropWithChance(world, x, y, z, meta, chance, fortune);
      // One ripe plant in fifty also gives a poisonous potato.
      if (!world.isClientSide && meta >= 7 && world.rand.nextInt(50) == 0) {
         spawnAsEntity(world, x, y, z, new ItemStack2(SymbolRegistry.poisonousPotato, 1, 0));
      }
   }

   @Override
   public final void registerBlockIcons(LayerResolver resolver) {
      this.tiles = new FloatStatsProvider[4];

      for (int i = 0; i < this.tiles.length; ++i) {
         // Tile names end in index 0 to 3.
         this.tiles[i] = resolver.resolveByName(this.getIconName() + StringTable2.strings[399] + i);
      }
   }
}
