/*
 * Item for a finished book. Stacks are limited to one, and the item always shows the effect glint.
 * Using it opens the book screen. The display name and tooltip come from two string entries in the
 * stack's NBT, and isValidTag checks that a tag has the pages list plus both entries.
 */
package unnamed;

import java.util.List;

public final class WrittenBookItem extends Actor {
   private ChannelException2 tagType;
   private OptionsScreen tagKeys;
   private MetricsReporter tagSerializer;

   public WrittenBookItem() {
      this.capacity = 1;
   }

   /**
    * Type id 8 is the NBT string tag type. A tag is valid only if the list check passes, entry 816
    * is a string of at most 16 characters, and entry 815 is present as a string.
    */
   public static boolean isValidTag(NbtCompound tag) {
      if (!WritableBookItem.isValidStringList(tag)) {
         return false;
      } else if (!tag.hasKey(ApiStrings.strings[816], 8)) {
         return false;
      } else {
         String title;
         if ((title = tag.getString(ApiStrings.strings[816])) == null || title.length() > 16) {
            return false;
         }

         if (!tag.hasKey(ApiStrings.strings[815], 8)) {
            return false;
         }

         return true;
      }
   }

   @Override
   public final ItemStack2 normalize(ItemStack2 stack, World world, AbstractPlayer player) {
      // The stack is returned unchanged. Using the item only opens the GUI.
      player.displayGUIBook(stack);
      return stack;
   }

   @Override
   public final boolean hasEffect(ItemStack2 stack) {
      return true;
   }

   @Override
   public final String getDisplayName(ItemStack2 stack) {
      String title;
      // An empty or missing entry 816 falls back to the inherited name.
      return stack.hasNbt() && !TextUtil2.isEmpty(title = stack.tag.getString(ApiStrings.strings[816])) ? title : super.getDisplayName(stack);
   }

   @Override
   public final void addTooltipLines(ItemStack2 stack, AbstractPlayer player, List lines, boolean advanced) {
      if (stack.hasNbt()) {
         String value;
         // A tooltip line is added only when entry 815 holds a non-empty string. That value is
         // inserted into the translated text.
         if (!TextUtil2.isEmpty(value = stack.tag.getString(ApiStrings.strings[815]))) {
            lines.add(
               ChatFormat.TOOLTIP_COLOR
                  + UpdateInfo.translate(ConstantStringTable.stringTable[316], value)
            );
         }
      }
   }
}
