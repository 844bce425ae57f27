/*
 * Static text helpers that strip matches of a compiled pattern, test for null or for the string at
 * index 29 of StringTable2, and format a tick count as minutes and seconds. Both stripColors and
 * isEmpty use that same table entry.
 */
package unnamed;

import java.util.regex.Pattern;

public final class TextUtil2 {
   private DepthComparator formatter;
   private LogEntry2 parser;
   private LoadFailureError locale;
   /**
    * Compiled once when the class loads and reused by every stripColors call.
    */
   private static Pattern colorPattern = Pattern.compile(StringTable5.stringTable[473]);

   public static String stripColors(String text) {
      return colorPattern.matcher(text).replaceAll(StringTable2.strings[29]);
   }

   public static boolean isEmpty(String text) {
      return text == null || StringTable2.strings[29].equals(text);
   }

   /** The same as isEmpty, under the name HeldItemLayer calls. */
   public static boolean isNullOrEmpty(String text) {
      return isEmpty(text);
   }

   /**
    * Twenty ticks make a second; for example, 1300 ticks give 65 seconds, which is 1 minute and 5
    * seconds, and because 5 is below 10 the first table separator is used.
    */
   public static String formatTime(int ticks) {
      int seconds = ticks / 20;
      int minutes = seconds / 60;
      seconds %= 60;
      return seconds < 10 ? minutes + StringTable5.stringTable[472] + seconds : minutes + LiteralStrings.literals[209] + seconds;
   }
}
