/*
 * Plain holder of public item and depth limits, separator and suffix text, and fixed bracket and
 * ellipsis strings; it defines no methods.
 */
package unnamed;

public final class FormatSettings {

   private TickScheduler style;
   public int maxItems;
   public int maxDepth;
   private static String closeBracket = "]";
   private static String ellipsis = "...";
   public String separator;
   private static String openBracket = "[";
   public String suffix;
   private int depth;
}
