/*
 * Holds a text value with a prefix and suffix that wrap any string passed to decorate, plus
 * enabled and visible flags and a tag set. Each setter stores its new value first and then reports
 * this object to the registry given at construction, so the registry sees the updated state. Null
 * strings are rejected before anything changes, and construction itself sends no notification.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

public class DecoratedText extends MinecraftClient {
   public String value;
   private PatchGenerator tracker;
   public Set tags = new HashSet();
   public String baseText;
   public String suffix;
   private HandlerRegistry2 registry;
   public boolean enabled;
   public boolean visible;
   public String prefix;
   private TextOwner owner;

   public final void setValue(String newValue) {
      if (newValue == null) {
         throw new IllegalArgumentException(StringTable3.strings[251]);
      } else {
         this.value = newValue;
         // Runs after the assignment so a listener reading this object gets the new value.
         this.registry.notifyChanged(this);
      }
   }

   public DecoratedText(HandlerRegistry2 registry, String text) {
      this.prefix = LocalizedStrings.strings[29];
      this.suffix = LocalizedStrings.strings[29];
      this.enabled = true;
      this.visible = true;
      this.registry = registry;
      this.baseText = text;
      // baseText is never changed by setValue, so getBaseText keeps returning the constructor's
      // text.
      this.value = text;
   }

   public final void setEnabled(boolean enabled) {
      this.enabled = enabled;
      this.registry.notifyChanged(this);
   }

   public final void setPrefix(String prefix) {
      if (prefix == null) {
         throw new IllegalArgumentException(StringTable3.strings[252]);
      } else {
         this.prefix = prefix;
         this.registry.notifyChanged(this);
      }
   }

   public final void setSuffix(String suffix) {
      if (suffix == null) {
         throw new IllegalArgumentException(StringTable3.strings[253]);
      } else {
         this.suffix = suffix;
         this.registry.notifyChanged(this);
      }
   }

   // Leaves the text unchanged when no decoration is given
   public static String decorateWith(MinecraftClient decoration, String text) {
      return decoration == null ? text : decoration.decorate(text);
   }

   @Override
   public final String getBaseText() {
      return this.baseText;
   }

   @Override
   public final String decorate(String text) {
      // With prefix "[" and suffix "]", decorating "a" gives "[a]"; a null text is appended as
      // "null".
      return (new StringBuilder()).append(this.prefix).append(text).append(this.suffix).toString();
   }

   @Override
   public final boolean isVisible() {
      return this.visible;
   }

   @Override
   public final boolean isEnabled() {
      return this.enabled;
   }

   public final void setVisible(boolean visible) {
      this.visible = visible;
      this.registry.notifyChanged(this);
   }
}
