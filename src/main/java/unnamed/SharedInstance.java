/*
 * Loading the class constructs one instance, labelled with fixed entries from two string tables.
 */
package unnamed;

public final class SharedInstance extends AbstractLabeledItem {
   private RoomPiece3 room;
   private FoliageBiome biome;
   private static SharedInstance INSTANCE;

   static {
      new SharedInstance();
   }

   public SharedInstance() {
      super(LiteralStrings.literals[133], StringTable5.stringTable[554]);
   }
}
