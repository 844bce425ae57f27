/*
 * Shows one line of a text split by a literal separator, picked by a mode option: the first line,
 * a cycling index, or otherwise the last line. It then optionally replaces a substring, optionally
 * strips a leading part, and may run a regex replacement chosen by the match mode. The options are
 * built in onDisable and onPreRender, and getText reads them, so both must run before getText.
 * advanceCycle runs on each EntityHolder2 event, moves currentIndex once enough events have
 * passed, and calls ResourceManager.initLoader.
 */
package unnamed;

import java.util.regex.Pattern;

public final class CycleOption extends TextRenderer {
   /**
    * Counts EntityHolder2 events since the last index change; advanceCycle sets it back to 0 after
    * each change.
    */
   private int tickCounter;
   private Pattern fallbackPattern;
   private Pattern sanitizePattern;
   /**
    * Index into the split lines; getText clamps it with Math.min because the line count can shrink
    * between advances.
    */
   public int currentIndex;
   public StyleNode modeOption;
   private StyleNode stripPrefixOption;
   private StyleNode speedOption;
   private StyleNode matchModeOption;
   private StyleNode replaceOption;
   private StyleNode cycleOption;

   @Override
   public final ResourceLocation getFont() {
      return Launcher.defaultFont;
   }

   public CycleOption() {
      super(ApiStrings.strings[925], ApiStrings.strings[238]);
      this.sanitizePattern = Pattern.compile(ApiStrings.strings[276]);
      this.fallbackPattern = Pattern.compile(ApiStrings.strings[926]);
      this.tickCounter = 0;
      this.currentIndex = 0;
      this.pages = ApiStrings.strings[927];
      this.setClasses(new String[]{ApiStrings.strings[928]});
      // Cycling is driven only by these events; without this listener currentIndex stays at 0.
      this.addListener(EntityHolder2.class, this::advanceCycle);
   }

   @Override
   public final String getLabel() {
      return ApiStrings.strings[934];
   }

   @Override
   public final String getText() {
      // Pattern.quote makes the separator match literally, even if it holds regex characters; any
      // mode value other than the two tested below keeps the last line.
      String[] lines = ConfigFlags.getFlagsText().split(Pattern.quote(LocalizedStrings.strings[4]));
      String text = lines[lines.length - 1];
      if (this.modeOption.content.equals(ApiStrings.strings[933])) {
         text = lines[0];
      } else if (this.modeOption.content.equals(ApiStrings.strings[929])) {
         // With currentIndex 4 and three lines, Math.min(4, 2) picks lines[2].
         text = lines[Math.min(this.currentIndex, lines.length - 1)];
      }

      if (this.replaceOption.getBoolean()) {
         text = text.replace(CommonStrings.literals[823], LocalizedStrings.strings[29]);
      }

      // the second index is taken from the text after the first cut
      if (this.stripPrefixOption.getBoolean()
            && (text = text.substring(text.indexOf(CommonStrings.literals[666]) + 1)) != null
            && (text = text.substring(text.indexOf(LocalizedStrings.strings[762]) + 1).trim())
               .substring(0, 1).contains(LocalizedStrings.strings[574])
            && text.substring(2, 3).contains(LocalizedStrings.strings[123])) {
         // Only the first occurrence is replaced, after both cuts above have trimmed the text.
         text = text.replaceFirst(LocalizedStrings.strings[123], LocalizedStrings.strings[29]);
      }

      String result;
      // With the default match mode the text comes back unchanged; value 519 uses sanitizePattern,
      // any other value uses fallbackPattern, and every match is replaced.
      if (!this.matchModeOption.content.equals(LocalizedStrings.strings[517])) {
         if (text != null) {
            Pattern pattern;
            if (this.matchModeOption.content.equals(LocalizedStrings.strings[519])) {
               pattern = this.sanitizePattern;
            } else {
               pattern = this.fallbackPattern;
            }

            return pattern.matcher(text).replaceAll(ApiStrings.strings[249]);
         }

         result = null;
      } else {
         result = text;
      }

      return result;
   }

   @Override
   public final void onDisable() {
      super.onDisable();
      StyleNode mode = (new StyleNode(this, ApiStrings.strings[935])).setValue(ApiStrings.strings[933], true);
      mode.stringValues = new String[]{ApiStrings.strings[933], ApiStrings.strings[936], ApiStrings.strings[929]};
      // The mode option is only shown when the text splits into more than one line, and any change
      // to it triggers a reload.
      mode.condition = () -> ConfigFlags.getFlagsText().split(Pattern.quote(LocalizedStrings.strings[4])).length != 1;
      mode.onChange = value -> ResourceManager.initLoader();
      this.modeOption = mode;
      StyleNode cycle = (new StyleNode(this, ApiStrings.strings[937])).setValue(ApiStrings.strings[930], true);
      cycle.stringValues = new String[]{ApiStrings.strings[930], ApiStrings.strings[931], ApiStrings.strings[932]};
      cycle.condition = () -> this.modeOption.content.equals(ApiStrings.strings[929])
            && ConfigFlags.getFlagsText().split(Pattern.quote(LocalizedStrings.strings[4])).length != 1;
      this.cycleOption = cycle;
      // Default 10, range 1 to 60; advanceCycle multiplies the value by 20 to get an event count.
      StyleNode speed = (new StyleNode(this, ApiStrings.strings[938])).setValue(10.0F, true).setKeyAndValue(1.0F, 60.0F);
      speed.caption = LocalizedStrings.strings[900];
      speed.condition = () -> this.modeOption.content.equals(ApiStrings.strings[929])
            && ConfigFlags.getFlagsText().split(Pattern.quote(LocalizedStrings.strings[4])).length != 1;
      this.speedOption = speed;
   }

   public final void advanceCycle(EntityHolder2 event) {
      ++this.tickCounter;
      // With speed 10 the index moves on the 201st event, because the counter must exceed 10 × 20
      // = 200.
      if (this.modeOption.content.equals(ApiStrings.strings[929]) && (float)this.tickCounter > this.speedOption.getFloat() * 20.0F) {
         int lastIndex = ConfigFlags.getFlagsText().split(Pattern.quote(LocalizedStrings.strings[4])).length - 1;
         String cycleMode = (String)this.cycleOption.content;
         byte direction = -1;
         // The hash switch narrows the match before equals confirms it. If nothing matches,
         // direction stays -1 and the index is unchanged, but the reload and counter reset below
         // still happen.
         switch(cycleMode.hashCode()) {
         case -1481387549:
            if (cycleMode.equals(ApiStrings.strings[930])) {
               direction = 0;
            }
            break;
         case 309733043:
            if (cycleMode.equals(ApiStrings.strings[931])) {
               direction = 1;
            }
            break;
         case 2109749491:
            if (cycleMode.equals(ApiStrings.strings[932])) {
               direction = 2;
            }
         }

         switch(direction) {
         case 0:
            // Stepping back from 0 wraps to the last line; stepping forward past lastIndex wraps
            // to 0.
            --this.currentIndex;
            if (this.currentIndex < 0) {
               this.currentIndex = lastIndex;
            }
            break;
         case 1:
            ++this.currentIndex;
            if (this.currentIndex > lastIndex) {
               this.currentIndex = 0;
            }
            break;
         case 2:
            // Picks an index from 0 to lastIndex inclusive; with three lines, Math.random() * 3
            // truncates to 0, 1 or 2.
            this.currentIndex = (int)(Math.random() * (double)(lastIndex + 1));
            break;
         }

         ResourceManager.initLoader();
         this.tickCounter = 0;
      }
   }

   @Override
   public final void onPreRender() {
      // All three options sit under SettingCategory.ADVANCED; replace and stripPrefix default to
      // true, and the match mode defaults to the value that leaves the text untouched.
      StyleNode replace = (new StyleNode(this, ApiStrings.strings[939], ApiStrings.strings[940])).setValue(true, true);
      replace.parentValue = SettingCategory.ADVANCED;
      this.replaceOption = replace;
      StyleNode stripPrefix = (new StyleNode(this, ApiStrings.strings[941], ApiStrings.strings[942])).setValue(true, true);
      stripPrefix.parentValue = SettingCategory.ADVANCED;
      this.stripPrefixOption = stripPrefix;
      StyleNode matchMode = (new StyleNode(this, ApiStrings.strings[943], ApiStrings.strings[944])).setValue(LocalizedStrings.strings[517], true);
      matchMode.stringValues = new String[]{LocalizedStrings.strings[517], ApiStrings.strings[945], LocalizedStrings.strings[519]};
      matchMode.parentValue = SettingCategory.ADVANCED;
      this.matchModeOption = matchMode;
   }
}
