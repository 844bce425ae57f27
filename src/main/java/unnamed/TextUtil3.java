/*
 * Shortens text to fit a pixel width with the shared client's font renderer. A fixed ending is
 * dropped first, then the text is cut and a marker is appended.
 */
package unnamed;

public class TextUtil3 {
   private static GameClient stringUtil = GameClient.getInstance();
   private WoodlandBiome renderer;
   private TextMetrics metrics;
   private CachingBlockView fallback;

   public static String truncate(String text, int maxWidth) {
      if (text.endsWith(CommonStrings.literals[823])) {
         // The ending is removed by dropping exactly four characters.
         text = text.substring(0, text.length() - 4);
      }

      if (stringUtil.fontRenderer.getStringWidth(text) > maxWidth) {
         // Room for the marker is reserved first, so the cut text plus the marker stays within
         // maxWidth.
         text = stringUtil.fontRenderer.trimToWidth(text, maxWidth - stringUtil.fontRenderer.getStringWidth(StringTable2.strings[308])) + StringTable2.strings[308];
      }

      return text;
   }
}
