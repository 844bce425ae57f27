/*
 * Reads one token by starting from the given first character and appending further characters
 * while each appears in the token type's chars, then pairs the text with the type in an NV.
 */
package unnamed;

import java.io.IOException;
import java.io.PushbackReader;

public final class ResourceSource {
   private CaptureState state;
   private CountdownButton motionZ;
   private LongLegModel entityRenderMap;
   private CreatureEntity2 FONT_HEIGHT;
   private CounterTileEntity counterTile;

   public static NV readTokenChars(char first, TokenType type, PushbackReader reader) throws IOException {
      StringBuffer buffer = new StringBuffer();
      buffer.append(first);

      int read;
      while((read = reader.read()) >= 0) {
         char ch = (char)read;
         char current = ch;
         TokenType tokenType = type;
         int found;
         int matched = (found = type.chars.indexOf(current) >= 0?1:0) != 0?ch:-1;
         if(matched < 0) {
            // The first character outside the set is pushed back so the next read sees it; end of
            // stream also ends the token.
            reader.unread(ch);
            break;
         }

         buffer.append(ch);
      }

      return new NV(type, buffer.toString());
   }
}
