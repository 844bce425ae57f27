package unnamed;

/**
 * Potato crop: grows like the other crops, shown in four tiles as the carrot crop
 * (TextureSelector) is.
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
      // Stages map to tiles as 0-1 to 0, 2-3 to 1, 4-6 to 2, 7 and up to 3, as TextureSelector does.
      return stage < 7 ? this.tiles[(stage == 6 ? 5 : stage) >> 1] : this.tiles[3];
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
