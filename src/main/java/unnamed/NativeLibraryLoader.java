package unnamed;

public final class NativeLibraryLoader extends AppenderBase {
   private String candidatePath;
   private int status;
   private SourceLabel sourceLabel;
   private String errorMessage;
   private CropIconTable lookupTable;
   private StatusPacketHandler handle;

   public final void finalize() {
      throw null;
   }

   static {
      String[] possibilities;
      // Reading the property can throw SecurityException, which switches to three fixed
      // candidates. A missing property is appended as "null".
      try {
         possibilities = new String[]{System.getProperty(LocalizedStrings.strings[58])};
      } catch (SecurityException e) {
         possibilities = new String[]{CommandMessages.stringTable[369],
               CommandMessages.stringTable[370],
               CommandMessages.stringTable[371]};
      }

      // Try each candidate suffix until one library loads, else fall back to the default one
      int loaded = 0;
      int index = 0;
      while (index < possibilities.length) {
         try {
            System.loadLibrary(new StringBuffer().append(CommandMessages.stringTable[372])
                  .append(possibilities[index]).toString());
            loaded = 1;
         } catch (UnsatisfiedLinkError e) {
            loaded = 0;
            index++;
            continue;
         }
         break;
      }

      // Runs only if every candidate failed. An error here makes class initialization fail.
      if (loaded == 0) {
         System.loadLibrary(CommandMessages.stringTable[373]);
      }
   }
}
