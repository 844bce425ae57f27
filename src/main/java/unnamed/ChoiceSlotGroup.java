/*
 * A plant block whose icons come from one of two fixed name groups, chosen by the index passed to
 * the constructor. registerBlockIcons resolves each name in that group into the slots array, and
 * getIcon and addDrops then read that array, so icons must be registered before either is called.
 * Static helpers map a name either to one of two shared block instances or to its position in the
 * key or choice name lists.
 */
package unnamed;

import java.util.List;

public final class ChoiceSlotGroup extends PlantBlock {
   public static String[] keyNames = new String[] {LiteralStrings.literals[821]};
   private static String[][] slotGroups = new String[][] {
      new String[] {LiteralStrings.literals[802]},
      new String[] {
         LiteralStrings.literals[803],
         LiteralStrings.literals[804],
         LiteralStrings.literals[805],
         LiteralStrings.literals[806],
         LiteralStrings.literals[807],
         LiteralStrings.literals[808],
         LiteralStrings.literals[809],
         LiteralStrings.literals[810],
         LiteralStrings.literals[811]
      }
   };
   public static String[] choiceNames = new String[] {
      LiteralStrings.literals[812],
      LiteralStrings.literals[813],
      LiteralStrings.literals[814],
      LiteralStrings.literals[815],
      LiteralStrings.literals[816],
      LiteralStrings.literals[817],
      LiteralStrings.literals[818],
      LiteralStrings.literals[819],
      LiteralStrings.literals[820]
   };
   private int index;

   @Override
   public final FloatStatsProvider getIcon(int b, int i) {
      // Out-of-range metadata falls back to the first icon; with the one-name group, any i of 1 or
      // more yields slots[0].
      if (i >= this.slots.length) {
         i = 0;
      }

      return this.slots[i];
   }

   @Override
   public final void addDrops(Actor s, List entry) {
      // Adds one stack per registered icon and passes the icon's position, so the nine-name group
      // adds nine entries.
      for(int i = 0; i < this.slots.length; ++i) {
         entry.add(new ItemStack2(s, 1, i));
      }
   }

   @Override
   public final int getRenderType(int i) {
      return i;
   }

   public ChoiceSlotGroup(int i1) {
      super(Block2.plants);
      this.index = i1;
   }

   /**
    * Names in keyNames map to Blocks.yellowFlower and names in choiceNames to Blocks.redFlower;
    * any other name gives null.
    */
   public static ChoiceSlotGroup fromName(String o) {
      String[] names;
      int j;
      int length = (names = keyNames).length;

      String[] otherNames;
      for(j = 0; j < length; ++j) {
         String name = names[j];
         if (name.equals(o)) {
            return (ChoiceSlotGroup)Blocks.yellowFlower;
         }
      }

      length = (otherNames = choiceNames).length;

      for(j = 0; j < length; ++j) {
         if (otherNames[j].equals(o)) {
            return (ChoiceSlotGroup)Blocks.redFlower;
         }
      }

      return null;
   }

   private FloatStatsProvider[] slots;

   /**
    * keyNames is searched first, and an unknown name returns 0, the same result as the first entry
    * of either list.
    */
   public static int indexOfName(String s) {
      int i;
      for(i = 0; i < keyNames.length; ++i) {
         if (keyNames[i].equals(s)) {
            return i;
         }
      }

      for(i = 0; i < choiceNames.length; ++i) {
         if (choiceNames[i].equals(s)) {
            return i;
         }
      }

      return 0;
   }

   @Override
   public final void registerBlockIcons(LayerResolver ft) {
      // Index 0 gives one slot and index 1 gives nine; any other index throws
      // ArrayIndexOutOfBoundsException here.
      this.slots = new FloatStatsProvider[slotGroups[this.index].length];

      for(int i = 0; i < this.slots.length; ++i) {
         this.slots[i] = ft.resolveByName(slotGroups[this.index][i]);
      }

   }

   private WorldEventHandler owner;
}
