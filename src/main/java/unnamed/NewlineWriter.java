/*
 * Passes text unchanged to the wrapped Writer. flush does not flush that Writer; it appends the
 * stored line separator, so each flush call ends the current line.
 */
package unnamed;

import java.io.IOException;
import java.io.Writer;

public final class NewlineWriter implements CharSink {
   private Writer writer;
   private String newline;

   public NewlineWriter(Writer writer, String newline) {
      this.writer = writer;
      this.newline = newline;
   }

   @Override
   public final void writerNL(char[] text, int pos, int len) throws IOException {
      this.writer.write(text, pos, len);
   }

   @Override
   public final void write(String text) throws IOException {
      this.writer.write(text);
   }

   @Override
   public final void flush() throws IOException {
      this.writer.write(this.newline);
   }
}
