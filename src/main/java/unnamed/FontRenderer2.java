/*
 * Measures, trims and lays out strings for a font renderer. Section-sign format codes are treated
 * as zero-width markers, and in the line-break search they toggle a bold flag. Glyph page
 * locations are built on demand from a format string and cached in a static 256-slot array shared
 * by all instances. Bidirectional text is shaped and reordered with ICU. Resources are read
 * through the game client's resource pack loader.
 */
package unnamed;

import com.ibm.icu.text.ArabicShaping;
import com.ibm.icu.text.ArabicShapingException;
import com.ibm.icu.text.Bidi;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Random;

import org.lwjgl.opengl.GL11;

public final class FontRenderer2 extends BaseFontRenderer {
   private FontOptions toggleButton;
   private float scale;
   private float[] widths;
   private FontTexture scaleFactor;
   private boolean aggressive;
   private ResourceLocation location;
   private boolean glyphWidths;
   private ResourceLocation fallbackLocation;
   private float rotationPitch;
   private FontSettings posY;
   private boolean hovered;
   private GlyphRenderer chest;
   private float renderPosZ;
   private boolean posX;
   /**
    * Shared by every instance: slot n stays null until getPageLocation first builds the location
    * for index n, then holds that resolved location.
    */
   private static ResourceLocation[] glyphCache = new ResourceLocation[256];
   private float red;
   private float spacing;
   private Random random;
   private float offset;
   private int[] glyphTextures;
   private int finalizeButton;
   private byte[] glyphData;
   private ArgumentNode screenTitle;
   private boolean forceUnicode;
   private boolean signButton;
   private float scaleX;
   private int doneButton;
   private boolean dirty;
   private boolean ready;

   @Override
   public final int getStringWidth(String text) {
      // Null text measures as zero width instead of failing.
      if (text == null) {
         return 0;
      } else {
         float width = 0.0F;
         int i = 0;

         if (i < text.length()) {
            text.charAt(i);
            throw null;
         }

         return (int) width;
      }
   }

   @Override
   public final ResourceLocation getPageLocation(int character) {
      // The first call for an index formats the string-table entry with that index, then replaces
      // the result with the location ConfigLoader resolves; later calls return the cached object.
      // Indexes outside 0 to 255 throw ArrayIndexOutOfBoundsException.
      if (glyphCache[character] == null) {
         glyphCache[character] = new ResourceLocation(String.format(LocalizedStrings.strings[571], character));
         glyphCache[character] = ConfigLoader.resolveLocation(glyphCache[character]);
      }

      return glyphCache[character];
   }

   @Override
   public final String trimStringToWidth(String text, int width, boolean descending) {
      StringBuilder builder = new StringBuilder();
      float spent = 0.0F;
      // Descending scans from the last character back toward the first. For empty text the start
      // index is -1 or 0, so the guard below fails and an empty string is returned.
      int i = descending ? text.length() - 1 : 0;
      int direction = descending ? -1 : 1;

      if (i >= 0 && i < text.length() && spent < (float)width) {
         text.charAt(i);
         throw null;
      }

      return builder.toString();
   }

   /**
    * Digits plus either case of a to f count; sizeStringToWidth uses this so that a colour code
    * after a section sign clears bold.
    */
   private static boolean isHexChar(char c) {
      return c >= '0' && c <= '9' || c >= 'a' && c <= 'f' || c >= 'A' && c <= 'F';
   }

   @Override
   public final float renderCharacter(char c, boolean alternate) {
      throw null;
   }

   @Override
   public final List<String> splitIntoLines(String text, int width) {
      throw null;
   }

   @Override
   public final float getCharWidth(char c) {
      // 167 is the section sign that starts a format code; -1 marks it as having no width of its
      // own.
      if (c == 167) {
         return -1.0F;
      } else if (c == ' ') {
         throw null;
      } else {
         // Only positive characters found in this string-table entry take the table branch.
         int index = LocalizedStrings.strings[570].indexOf(c);
         if (c > 0 && index != -1) {
            throw null;
         } else {
            throw null;
         }
      }
   }

   @Override
   public final String clipToWidth(String text, int width) {
      throw null;
   }

   @Override
   public final float getCharWidthAt(int i, char c, boolean alternate) {
      if (c == ' ') {
         throw null;
      }
      if (c == ' ') {
         return 4.0F;
      }
      if (LocalizedStrings.strings[570].indexOf(c) != -1) {
         throw null;
      }
      throw null;
   }

   @Override
   public final float renderDefaultChar(int index, boolean alternate) {
      // The sheet is a grid of 16 cells per row, each 8 units wide; % and / bind tighter than <<.
      // For example, index 65 gives u = (65 % 16) << 3 = 8 and v = (65 / 16) << 3 = 32.
      float u = (float)(index % 16 << 3);
      float v = (float)(index / 16 << 3);
      // Alternate rendering offsets by one unit; normal rendering offsets by none.
      float skew = alternate ? 1.0F : 0.0F;
      throw null;
   }

   @Override
   public final String bidiReorder(String text) {
      try {
         // Arabic shaping runs before bidi reordering, so reordering works on the shaped form of
         // the text.
         Bidi bidi = new Bidi(new ArabicShaping(8).shape(text), 127);
         bidi.setReorderingMode(0);
         return bidi.writeReordered(2);
      } catch (ArabicShapingException e) {
         return text;
      }
   }

   @Override
   public final String wrapFormattedString(String text, int width) {
      throw null;
   }

   @Override
   public final void onResourcesReloaded(ResourceProvider resources) {
      throw null;
   }

   @Override
   public final void readGlyphSizes() {
      try {
         if (false) {
            throw (IOException) null;
         }
         throw null;
      } catch (IOException e) {
         throw new RuntimeException(e);
      }
   }

   @Override
   public final void readFontTexture() {
      try {
         if (false) {
            throw (IOException) null;
         }
         new ResourceLocation(LocalizedStrings.strings[569]);
         throw null;
      } catch (IOException e) {
         throw new RuntimeException(e);
      }
   }

   @Override
   public final InputStream openResource(ResourceLocation location) {
      // Goes through the GameClient singleton each call, so it needs the client instance and its
      // loader to exist.
      return GameClient.getInstance().chunkLoader.openResourcePack(location).getStream();
   }

   @Override
   public final String stripTrailing(String text) {
      // Removes one final character per pass while the text ends with the string-table entry. Null
      // passes through as null.
      for(; text != null && text.endsWith(LocalizedStrings.strings[573]); text = text.substring(0, text.length() - 1)) {
      }

      return text;
   }

   @Override
   public final boolean usesUnicode() {
      throw null;
   }

   @Override
   public final void enableAlpha() {
      GL11.glEnable(3008);
   }

   @Override
   public final void setBidi(boolean enabled) {
      throw null;
   }

   @Override
   public final void resetStyles() {
      throw null;
   }

   @Override
   public final int getWrappedHeight(String text, int width) {
      throw null;
   }

   /**
    * Returns the index where the text should break: the last space before the stopping point if
    * one exists, otherwise the stopping index itself, or the full length if the loop reaches the
    * end.
    */
   @Override
   public final int sizeStringToWidth(String text, int width) {
      int length = text.length();
      float currentWidth = 0.0F;
      int wordStart = -1;
      boolean bold = false;

      int control;
      char c;
      for(control = 0; control < length; ++control) {
         c = text.charAt(control);
         switch(c) {
         case '\n':
            // The decrement here cancels the increment in the newline check below, so control ends
            // on the newline's own index.
            --control;
            break;
         case ' ':
            wordStart = control;
         default:
            throw null;
         // A section sign consumes the following character as its code. L turns bold on; R or a
         // hex digit turns it off; any other code leaves it as it was. A section sign in the last
         // position consumes nothing.
         case '§':
            if (control < length - 1) {
               ++control;
               char formatCode = text.charAt(control);
               if (formatCode != 'l' && formatCode != 'L') {
                  if (formatCode == 'r' || formatCode == 'R' || isHexChar(formatCode)) {
                     bold = false;
                  }
               } else {
                  bold = true;
               }
            }
            break;
         }

         // Tracing "ab\ncd": at index 2, control drops to 1 and then returns to 2, and wordStart
         // becomes 2. The result is then 2, which is the newline's index.
         if (c == '\n') {
            ++control;
            wordStart = control;
            break;
         }

         // Stops once the accumulated width passes the limit; the return below then backs up to
         // the last space.
         if (currentWidth > width) {
            break;
         }
      }

      // For example, if the loop stops at index 7 of a 12-character string with the last space at
      // 4, the result is 4. With no earlier space, the result is 7.
      return control != length && wordStart != -1 && wordStart < control ? wordStart : control;
   }

   @Override
   public final int drawString(String text, float x, float y, int color) {
      throw null;
   }

   @Override
   public final void drawWrappedText(String text, int x, int y, int wrapWidth, int color) {
      throw null;
   }

   @Override
   public final int renderSplitString(String text, int x, int y, int wrapWidth, int color, boolean shadow) {
      throw null;
   }

   @Override
   public final void drawText(String text, int x, int y, int color, boolean shadow) {
      throw null;
   }

   @Override
   public final boolean usesBidi() {
      throw null;
   }

   @Override
   public final void setUnicode(boolean enabled) {
      throw null;
   }

   @Override
   public final int drawFormattedString(String text, float x, float y, int color, boolean shadow) {
      // Null text draws nothing and reports 0.
      if (text == null) {
         return 0;
      }
      throw null;
   }

   @Override
   public final int renderString(String text, float x, float y, int color, boolean shadow) {
      GL11.glEnable(3008);
      throw null;
   }
}
