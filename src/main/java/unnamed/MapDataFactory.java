/*
 * Turns one item of a stack into a new filled map. The map's id comes from level.lookupStringId,
 * and a MapState is registered under a name built from that id. The map is centred on the player's
 * grid cell at scale 0 and marked dirty, and one item is taken from the stack.
 */
package unnamed;

public final class MapDataFactory extends StubItem {
   private MapSaver saver;
   private CountLabelTask dataManager;
   private RegistryHolder registry;
   private MovementHelper tracker;

   @Override
   public final ItemStack2 normalize(ItemStack2 stack, World level, AbstractPlayer player) {
      ItemStack2 mapItem = new ItemStack2(SymbolRegistry.filledMap, 1, level.lookupStringId(ConstantStrings.strings[120]));

      String mapName;
      MapState mapState = new MapState(mapName = StringTable4.strings[579] + mapItem.damage);
      level.loadMapState(mapName, mapState);
      mapState.scale = 0;
      // snap the map centre to the grid of the map's covered area
      int areaSize = 128 * (1 << mapState.scale);
      // With scale 0, areaSize is 128. A posX of 200 gives round(1.5625) = 2, so centerX is 256.
      mapState.centerX = (int)(Math.round(player.posX / areaSize) * areaSize);
      mapState.centerZ = (int)(Math.round(player.posZ / areaSize) * areaSize);
      mapState.dimension = (byte)level.provider.dimensionId;
      mapState.dirty = true;
      --stack.count;
      // When the last item is used up, the map replaces the stack. Otherwise the map goes into the
      // inventory unless a copy is already there, and the smaller stack is returned.
      if(stack.count <= 0) {
         return mapItem;
      } else {
         if(!player.inventory.contains(mapItem.copy())) {
            player.inventory.addItem(mapItem);
         }

         return stack;
      }
   }

   public MapDataFactory() {
      Opcode arrayOpcode = Opcode.arrayOpcode;
      this.behavior = arrayOpcode;
   }

}
