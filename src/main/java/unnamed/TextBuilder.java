/*
 * Joins an optional literal with a list of sibling strings, using table strings as separators and
 * fallbacks.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public final class TextBuilder {
   public String literal = null;
   private List siblings = Lists.newArrayList();

   public TextBuilder(Object o) {
      this();
   }

   public TextBuilder() {
   }

   @Override
   public final String toString() {
      if (this.literal != null) {
         return !this.siblings.isEmpty()
            ? this.literal + StringTable2.strings[123] + this.joinSiblings()
            : this.literal;
      } else {
         return !this.siblings.isEmpty() ? ErrorStrings.strings[807] + this.joinSiblings() : ErrorStrings.strings[808];
      }
   }

   private String joinSiblings() {
      return StringUtils.join(this.siblings, ErrorStrings.strings[806]);
   }

   public final void addSibling(String s) {
      // Inserting at index 0 reverses order: adding "a" then "b" gives [b, a], so toString prints
      // b before a.
      this.siblings.add(0, s);
   }
}
