/*
 * A thread that reads responses from a connection in a loop until it is interrupted. For each
 * response it takes the pending request node and reads a status line, then header lines up to a
 * blank line. The body is sized by the header read as contentLength or, without that header, read
 * in chunks when the transferEncoding header matches. The result goes to handleResponse paired
 * with that node. Any other exception goes to reportError and the loop goes on with the next
 * response.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.LinkedHashMap;

public final class ResponseReaderThread extends Thread {

   private static Charset charset = Charset.forName(LiteralStrings.literals[278]);

   private HttpConnection listener = null;

   @Override
   public final void run() {
      while (!Thread.interrupted()) {
         try {
            // The node is taken before reading so the parsed response can be handed back with it.
            NodeRef node = this.listener.peekNextRequest();

            InputStream in = this.listener.getInputStream();

            String statusLine = readLine(in);
            String[] statusParts = Config2.splitString(statusLine, StringTable2.strings[123]);
            // A status line of fewer than three parts, such as the empty string readLine gives at
            // end of stream, becomes an IOException passed to reportError.
            if (statusParts.length < 3)
               throw new IOException(new StringBuilder(ConstantStringTable.stringTable[743]).append(statusLine).toString());

            // The second part is the status; text that does not parse gives 0.
            int status = Config2.parseIntOr(statusParts[1], 0);

            LinkedHashMap<String, String> headers = new LinkedHashMap<String, String>();
            String line;
            // An empty line ends the headers, and so does end of stream, since readLine then
            // returns an empty string.
            while ((line = readLine(in)).length() > 0) {
               int separatorIndex = line.indexOf(LiteralStrings.literals[209]);
               // Lines without the separator, or starting with it (index 0), are skipped; a
               // repeated header name keeps its last value.
               if (separatorIndex > 0) {
                  String headerName = line.substring(0, separatorIndex).trim();
                  String headerValue = line.substring(separatorIndex + 1).trim();
                  headers.put(headerName, headerValue);
               }
            }

            byte[] body = null;
            String contentLength = (String) headers.get(LiteralStrings.literals[275]);
            if (contentLength != null) {
               // An unparsable value gives -1, and that or 0 leaves body null.
               int bodyLength = Config2.parseIntOr(contentLength, -1);
               if (bodyLength > 0) {
                  ByteArrayOutputStream bodyOutput = new ByteArrayOutputStream();
                  copyFully(in, bodyLength, bodyOutput);
                  body = bodyOutput.toByteArray();
               }
            } else {
               String transferEncoding = (String) headers.get(ConstantStringTable.stringTable[744]);
               // Checked only when no length header exists; otherwise body stays null.
               if (Config2.equalsObj(transferEncoding, ConstantStringTable.stringTable[745])) {
                  body = readChunked(in);
               }
            }

            LocalizationTable response = new LocalizationTable(status, statusLine, headers, body);
            this.listener.handleResponse(node, response);
         } catch (InterruptedException e) {
            return;
         } catch (Exception e) {
            this.listener.reportError(e);
         }
      }

   }

   // Reads one line; a trailing CR LF is removed from the result.
   private static String readLine(InputStream in) throws IOException {
      ByteArrayOutputStream buffer = new ByteArrayOutputStream();
      boolean foundEOL = false;

      int value;
      int lastValue = -1;
      while ((value = in.read()) >= 0) {
         buffer.write(value);
         // Only CR (13) followed by LF (10) ends a line; a lone LF stays in the text.
         if (lastValue == 13 && value == 10) {
            foundEOL = true;
            break;
         }
         lastValue = value;
      }

      byte[] data = buffer.toByteArray();
      String line = new String(data, charset);
      // At end of stream without CR LF, the partial text is returned as is, possibly empty.
      if (foundEOL) {
         line = line.substring(0, line.length() - 2);
      }
      return line;
   }

   private static void readFully(byte[] buffer, InputStream in) throws IOException {
      int offset = 0;
      while (offset < buffer.length) {
         final int l = in.read(buffer, offset, buffer.length - offset);
         // A stream that ends early throws instead of leaving the buffer partly filled.
         if (l < 0) {
            throw new EOFException();
         }
         offset += l;
      }
   }

   // Copies exactly length bytes, growing the output only as data arrives.
   private static void copyFully(InputStream in, int length, ByteArrayOutputStream output) throws IOException {
      int remaining = length;
      // Reads in blocks of at most 8192 bytes, e.g. 20000 bytes as 8192, 8192 and 3616; length 0
      // still runs once and reads an empty block.
      do {
         byte[] part = new byte[Math.min(remaining, 8192)];
         readFully(part, in);
         output.write(part);
         remaining -= part.length;
      } while (remaining > 0);
   }

   // Reads hex-sized chunks until a chunk of size zero.
   private byte[] readChunked(InputStream in) throws IOException {
      ByteArrayOutputStream output = new ByteArrayOutputStream();
      int chunkSize;
      do {
         String chunkLine = readLine(in);
         String[] chunkParts = Config2.splitString(chunkLine, ConstantStrings.strings[996]);
         // Only the text before the first separator is parsed as hex, e.g. "1a" gives 26; bad hex
         // throws NumberFormatException, which run reports.
         chunkSize = Integer.parseInt(chunkParts[0], 16);
         copyFully(in, chunkSize, output);
         // Consumes the line ending after each chunk's data, including the one after the final
         // zero-size chunk.
         readLine(in);
      } while (chunkSize != 0);
      return output.toByteArray();
   }
   
   public ResponseReaderThread(HttpConnection listener) {
      // Names the thread from the string table.
      super(ConstantStringTable.stringTable[742]);
      this.listener = listener;
   }
}
