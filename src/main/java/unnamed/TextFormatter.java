/*
 * Collects word-wrap settings and applies them to one Reader: the constructor sets defaults,
 * setLineWidth can be chained, and formatAll passes everything to TextWrapper.wordWrap and returns
 * the output as a string.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;
import java.util.Set;
import java.util.function.Function;

public final class TextFormatter {
   private Reader reader;
   private Number lineWidth = Integer.valueOf(80);
   private boolean closeReader;
   private Set<Character> escapeChars;
   private boolean trimmed;
   public boolean wrapLines;
   private String lineSeparator;
   private Function<? super CharSequence, ? extends Number> lengthFunction = TextWrapper.getDefaultLengthFunction();

   public final TextFormatter setLineWidth(Number width) {
      // Throws IllegalArgumentException for zero, negative or NaN widths, since NaN > 0 is false.
      Preconditions.checkArgument(width.doubleValue() > 0);
      lineWidth = width;
      return this;
   }

   public final String formatAll() {
      try (StringWriter writer = new StringWriter()) {
         try {
            TextWrapper.wordWrap(reader, writer, lineSeparator, lineWidth, lengthFunction,
                  escapeChars, wrapLines, trimmed);
         } catch (IOException e) {
            throw new RuntimeException(e);
         } finally {
            // Runs even when wrapping throws, so with closeReader set the reader is closed after
            // the first formatAll.
            if (closeReader) {
               TextWrapper.closeReader(reader);
            }
         }
         return writer.toString();
      } catch (IOException e) {
         throw new RuntimeException(e);
      }
   }

   public TextFormatter(Reader reader, boolean closeReader) {
      escapeChars = TextWrapper.wordChars;
      lineSeparator = StringTable2.strings[573];
      wrapLines = true;
      trimmed = true;
      this.reader = reader;
      this.closeReader = closeReader;
   }
}
