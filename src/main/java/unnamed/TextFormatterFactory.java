package unnamed;

import java.io.StringReader;

/**
 * Starts a TextFormatter over a string; the formatter closes the string's reader once it has
 * formatted it.
 */
public final class TextFormatterFactory {

   public static TextFormatter create(String text) {
      return new TextFormatter(new StringReader(text), true);
   }
}
