package unnamed;

public final class FileNameSanitizer {

   public static char[] INVALID_CHARS;
   private NamedResource namedResource;
   private NamedDataTag dataTag;
   private DispenserBlock color;

   public static String sanitize(String text) {
      StringBuilder builder = new StringBuilder();
      char[] chars;
      int length = (chars = text.toCharArray()).length;

      for(int i = 0; i < length; ++i) {
         char c;
         if(isValidChar(c = chars[i])) {
            builder.append(c);
         }
      }

      return builder.toString();
   }

   // rejects the section sign, control characters and DEL
   public static boolean isValidChar(char c) {
      return c != 167 && c >= 32 && c != 127;
   }

   public FileNameSanitizer() {}

   static {
      INVALID_CHARS = new char[]{'/', '\n', '\r', '\t', '\u0000', '\f', '`', '?', '*', '\\', '<', '>', '|', '\"', ':'};
   }
}
