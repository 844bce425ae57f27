/*
 * Option type with four fixed choices whose display names and stored values are taken from shared
 * string tables. The constructor passes both arrays to the superclass along with a caller-given
 * name, category and default index.
 */
package unnamed;

public final class CapeSelector extends AbstractOptionType {
   private static String[] optionValues;
   private static String[] optionNames;
   private ModelPart2 modelPart;
   private StateHolder stateHolder;
   private StatusEntry statusEntry;
   private TitleScreen titleScreen;
   private ChainResolver chainResolver;
   private ZoomScaler zoomScaler;
   private FormattedFileNotFoundException missingFile;
   private CompressedTagIO compressedIo;

   static {
      optionNames = new String[]{StringTable.strings[760], ErrorStrings.strings[7], ErrorStrings.strings[8], StringPool.strings[521]};
      optionValues = new String[]{StringPool.strings[238], ErrorStrings.strings[9], ErrorStrings.strings[10], StringTable.strings[517]};
   }

   public CapeSelector(String name, String category, int defaultIndex) {
      super(name, optionNames, category, optionValues, defaultIndex);
   }

   @Override
   public final boolean setValue(String value) {
      // One specific literal is replaced with the fourth entry of optionNames before the
      // superclass handles it, so that literal acts as an alias.
      if(Config2.equalsObj(value, LiteralStrings.literals[397])) {
         value = StringPool.strings[521];
      }

      return super.setValue(value);
   }

   /**
    * True while the first option, at index 0, is selected.
    */
   public final boolean isUnset() {
      return index == 0;
   }
}
