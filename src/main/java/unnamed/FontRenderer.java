/*
 * Draws and measures text with a bitmap font made of a 256-glyph default sheet, whose widths are
 * scanned from its image, and 256 Unicode pages, whose per-character extents come from a packed
 * byte table. drawStringLayer does the drawing. It turns a string, colour and shadow flag into
 * OpenGL display lists, grouping glyphs by texture over several passes, and caches them under
 * those three values so later calls only replay them. getCharWidth, getStringWidth and
 * findWrapIndex read section-sign format codes the same way, and wrapText and splitLines build
 * multi-line drawing on them. The constructor fills only the glyph table, so loadCharWidths, which
 * visit calls on every resource reload, must run before default-sheet widths are non-zero.
 */
package unnamed;

import com.ibm.icu.text.ArabicShaping;
import com.ibm.icu.text.ArabicShapingException;
import com.ibm.icu.text.Bidi;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.Random;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import org.lwjgl.opengl.GL11;

public class FontRenderer implements Acceptor
{
    /**
     * Line height in pixels; it stacks wrapped lines and places the strike and underline bars. The
     * constructor sets it to 9.
     */
    public int FONT_HEIGHT;
    /**
     * Supplies the substitute glyphs while the random-glyph style from format index 16 is on.
     */
    public Random random;
    public boolean enabled;
    private ArmorSettings armorSettings;
    /**
     * Width of one texel of the default sheet: 1 over the sheet width divided by 128, clamped to
     * 1..2, unless the font properties override it. It is also the bold offset and the shadow
     * pull-back for sheet glyphs.
     */
    private float scaleFactor;
    /**
     * Built display lists keyed by string, colour and shadow flag. visit clears it because the
     * entries depend on the loaded textures and widths.
     */
    private ReferenceType displayListCache;
    private ResourceLocation baseLocation;
    private ResourceLocation fontLocation;
    /**
     * Static, so every renderer shares the resolved page locations; getUnicodePage fills it lazily
     * and visit wipes it.
     */
    private static ResourceLocation[] unicodePageLocations = new ResourceLocation[256];
    /**
     * Advance width of each of the 256 default-sheet glyphs, indexed by a character's position in
     * table entry 570. Index 32 is the space.
     */
    private float[] charWidths;
    /**
     * One byte per char: the high nibble is the first lit column and the low nibble the last lit
     * column of its 16-pixel Unicode cell. A 0 byte means no glyph.
     */
    private byte[] glyphWidths;
    /**
     * Entries 0 to 15 are the format colours and 16 to 31 their darkened shadow forms, each packed
     * as 0xRRGGBB.
     */
    public int[] colorCodes;
    private AnimationHandler animationHandler;
    /**
     * Pen position while laying out; during a display-list build it starts at 0 so the lists do
     * not depend on screen position.
     */
    private float posX;
    private float posY;
    private boolean unicodeFlag;
    private boolean bidiFlag;
    private Button doneButton;
    /**
     * Base colour components taken from the caller's colour, used whenever textColor is -1.
     */
    private float red;
    private float blue;
    private float green;
    private float alpha;
    /**
     * Colour chosen by a format code, or -1 to use the base components.
     */
    private int textColor;
    private boolean bold;
    private boolean italic;
    private boolean underline;
    private boolean strikethrough;
    /**
     * Random-glyph style flag, set by format index 16.
     */
    private boolean aggressive;
    private Timer3 lifeTicks;
    private long cacheTick;
    /**
     * One flag per character of the string being built, set once the character is emitted or needs
     * no texture.
     */
    private boolean[] pages;
    /**
     * Characters not yet visited. When it reaches 0, one more pass runs with it at -1 to draw the
     * strike and underline bars, and then the build ends.
     */
    private int awaitingResult;
    /**
     * Lists created during one build, each with its texture; null outside a build.
     */
    private List<IdValuePair> displayListPairs;
    private ClassReferenceTag referenceTag;
    private ItemFlag itemFlag;
    private DoubleClickListener clickListener;
    /**
     * Index of the character being laid out, which markVisited uses to find its flag.
     */
    private int charIndex;
    /**
     * Texture the current pass draws from; reset to null at the start of each pass.
     */
    private ResourceLocation screenTitle;

    /**
     * Collects characters from the front, or from the back when b is true, until their measured
     * width passes n, and returns them in their original order. A format character (negative
     * width) sets b2 so the next character is read as its code: l or L turns bold on, adding one
     * pixel per counted character, and r or R turns it off. The character that pushes the total
     * over n is left out. With n = 10 and letters 6 wide, forward mode keeps one letter, because
     * the second brings the total to 12.
     */
    public String trimToWidth(final String s, final int n, final boolean b) {
        final StringBuilder sb = new StringBuilder();
        float n2 = 0.0f;
        // The start index and step choose the direction, and the loop guard stops at either end of
        // the string.
        final int n3 = b ? (s.length() - 1) : 0;
        final int n4 = b ? -1 : 1;
        boolean b2 = false;
        boolean b3 = false;
        for (int i = n3; i >= 0 && i < s.length() && n2 < n; i += n4) {
            final char char1 = s.charAt(i);
            final float charWidth = this.getCharWidth(char1);
            if (b2) {
                b2 = false;
                if (char1 == 'l' || char1 == 'L') {
                    b3 = true;
                }
                else if (char1 == 'r' || char1 == 'R') {
                    b3 = false;
                }
            }
            else if (charWidth < 0.0f) {
                b2 = true;
            }
            else {
                n2 += charWidth;
                if (b3) {
                    ++n2;
                }
            }
            if (n2 > n) {
                break;
            }
            if (b) {
                // Prepending keeps the original order while walking backwards.
                sb.insert(0, char1);
            }
            else {
                sb.append(char1);
            }
        }
        return sb.toString();
    }
    
    /**
     * Strips table entry 573 from the end, one character per match, while the string still ends
     * with it. Null is returned as null.
     */
    public String trimTrailingNewlines(String s) {
        while (s != null && s.endsWith(StringTable2.strings[573])) {
            s = s.substring(0, s.length() - 1);
        }
        return s;
    }
    
    /**
     * Wraps s to width n3 and draws each line in the current textColor without shadow, moving down
     * FONT_HEIGHT per line. n3 is also the right edge when bidi alignment is on.
     */
    public void drawLines(final String s, final int n, int n2, final int n3, final boolean b) {
        final List splitLines = this.splitLines(s, n3);
        for (final Iterator iterator = splitLines.iterator(); iterator.hasNext();) {
            final String s2 = (String) iterator.next();
            this.drawAlignedString(s2, n, n2, n3, this.textColor, false);
            n2 += this.FONT_HEIGHT;
        }
    }
    
    /**
     * Builds the 32-entry colour palette and loads the Unicode glyph extents; default-sheet widths
     * stay at zero until loadCharWidths runs.
     */
    public FontRenderer(final GameOptions armorSettings, final ResourceLocation baseLocation, final AnimationHandler animationHandler, final boolean unicodeFlag) {
        this.FONT_HEIGHT = 9;
        this.random = new Random();
        this.charWidths = new float[256];
        this.glyphWidths = new byte[65536];
        this.colorCodes = new int[32];
        this.enabled = true;
        this.scaleFactor = 1.0f;
        this.displayListCache = new ReferenceType();
        this.baseLocation = baseLocation;
        this.fontLocation = baseLocation;
        this.unicodeFlag = unicodeFlag;
        this.fontLocation = ConfigLoader.resolveLocation(this.baseLocation);
        for (int i = 0; i < 32; ++i) {
            GameClient.getInstance().stateSnapshot.restore();
            // Bit 3 adds 85 to every channel, and bits 2, 1 and 0 add 170 to red, green and blue.
            // Index 8 gives 0x555555; index 12 gives 255, 85, 85, which is 0xFF5555.
            final int n = (i >> 3 & 0x1) * 85;
            int n2 = (i >> 2 & 0x1) * 170 + n;
            int n3 = (i >> 1 & 0x1) * 170 + n;
            int n4 = (i & 0x1) * 170 + n;
            // Index 6 would be 170, 170, 0; the extra 85 of red makes it 255, 170, 0, which is
            // 0xFFAA00.
            if (i == 6) {
                n2 += 85;
            }
            // In anaglyph mode red becomes a luminance mix, and green and blue are each blended
            // 30:70 with red, all in integer percent.
            if (armorSettings.anaglyph) {
                final int n5 = (n2 * 30 + n3 * 59 + n4 * 11) / 100;
                final int n6 = (n2 * 30 + n3 * 70) / 100;
                n4 = ((n2 * 30 + n4 * 70) / 100);
                n2 = n5;
                n3 = n6;
            }
            // Shadow colours (16..31) are a quarter of the brightness
            if (i >= 16) {
                n2 /= 4;
                n3 /= 4;
                n4 /= 4;
            }
            // Masking each channel keeps the packed value inside 24 bits.
            this.colorCodes[i] = ((n2 & 0xFF) << 16 | (n3 & 0xFF) << 8 | (n4 & 0xFF));
        }
        this.loadGlyphWidths();
    }
    
    /**
     * Height in pixels of s wrapped to width n: FONT_HEIGHT times the number of lines splitLines
     * yields.
     */
    public int getWrappedHeight(final String s, final int n) {
        return this.FONT_HEIGHT * this.splitLines(s, n).size();
    }
    
    /**
     * Rebuilds the format codes still in force at the end of s, so wrapText can repeat them on the
     * next line. It starts from table entry 29. A colour digit discards what was collected and
     * restarts from entry 574 plus the digit, while a style letter k to o or a reset r is appended
     * after entry 574. Other codes are skipped, and so is a section sign (code point 167) in last
     * position.
     */
    private static String getFormatPrefix(final String s) {
        String s2 = StringTable2.strings[29];
        int i = -1;
        final int length = s.length();
        while ((i = s.indexOf(167, i + 1)) != -1) {
            if (i < length - 1) {
                final char char1 = s.charAt(i + 1);
                if (isHexDigit(char1)) {
                    s2 = StringTable2.strings[574] + char1;
                    continue;
                }
                else if ((char1 < 'k' || char1 > 'o') && (char1 < 'K' || char1 > 'O') && char1 != 'r' && char1 != 'R') {
                    continue;
                }
                s2 = s2 + StringTable2.strings[574] + char1;
            }
        }
        return s2;
    }
    
    /**
     * Inserts table entry 573 at each break findWrapIndex picks and recurses on the rest. A space
     * or newline at the break is consumed, and the rest is prefixed with getFormatPrefix of the
     * first part so colours and styles carry across lines. With letters 6 wide and a space 4,
     * wrapping "ab cd" to 20 breaks at index 2. The result is "ab", the separator, then the
     * wrapped form of the prefix plus "cd".
     */
    public String wrapText(final String s, final int n) {
        final int wrapIndex = this.findWrapIndex(s, n);
        if (s.length() <= wrapIndex) {
            return s;
        }
        final String substring = s.substring(0, wrapIndex);
        final char char1 = s.charAt(wrapIndex);
        final boolean b = char1 == '\n' || char1 == ' ';
        return substring + StringTable2.strings[573] + this.wrapText(getFormatPrefix(substring) + s.substring(wrapIndex + (b ? 1 : 0)), n);
    }
    
    public int drawShadowString(final String s, final float n, final float n2, final int n3) {
        return this.drawStringBase(s, n, n2, n3, true);
    }
    
    /**
     * Clears styles and sets textColor before drawLines, which passes textColor on as each line's
     * colour; trailing separators are stripped first.
     */
    public void drawWrappedText(final String s, final int n, final int n2, final int n3, final int textColor) {
        this.resetStyles();
        this.textColor = textColor;
        this.drawLines(this.trimTrailingNewlines(s), n, n2, n3, false);
    }
    
    /**
     * Turns on alpha testing, clears styles, and draws either one layer or a shadow plus the main
     * layer. The shadow call is evaluated first, one pixel right and down, so the main text lands
     * on top of it. The result is the larger end x of the two layers.
     */
    public int drawStringBase(final String s, final float n, final float n2, final int n3, final boolean b) {
        this.enableAlpha();
        this.resetStyles();
        int max;
        if (b) {
            max = Math.max(this.drawStringLayer(s, n + 1.0f, n2 + 1.0f, n3, true), this.drawStringLayer(s, n, n2, n3, false));
        }
        else {
            max = this.drawStringLayer(s, n, n2, n3, false);
        }
        return max;
    }
    
    public int drawString(final String s, final float x, final float y, final int color) {
        return this.drawStringBase(s, x, y, color, false);
    }

    public int drawString(final String s, final float x, final float y, final int color, final boolean shadow) {
        return this.drawStringBase(s, x, y, color, shadow);
    }

    public int drawStringWithShadow(final String s, final float x, final float y, final int color) {
        return this.drawShadowString(s, x, y, color);
    }

    /**
     * 3008 is GL_ALPHA_TEST.
     */
    public void enableAlpha() {
        GL11.glEnable(3008);
    }
    
    /**
     * With bidi on, shifts x so the reordered text ends at n + n3, right-aligning it in a box n3
     * wide: at x 10, width 100 and text 40 wide it starts at 70. drawStringLayer then reorders s
     * again before drawing.
     */
    public int drawAlignedString(final String s, int n, final int n2, final int n3, final int n4, final boolean b) {
        if (this.bidiFlag) {
            n = n + n3 - this.getStringWidth(this.reorderBidi(s));
        }
        return this.drawStringLayer(s, n, n2, n4, b);
    }
    
    /**
     * Places the text so its middle sits at n, halving with integer division: a width of 51 at n =
     * 100 starts at 75. It is always drawn with a shadow.
     */
    public final int drawCenteredString(final String s, final int n, final int n2, final int n3) {
        return this.drawStringBase(s, (float)(n - this.getStringWidth(s) / 2), (float)n2, n3, true);
    }
    
    /** Measures the text, as the pack screen does with its list titles when it opens; gives the width. */
    public final int refresh(final String s) {
        return this.getStringWidth(s);
    }

    /** The same, at a position given in floats, which are cut to whole pixels. */
    public final int drawCenteredString(final String s, final float x, final float y, final int color) {
        return this.drawCenteredString(s, (int) x, (int) y, color);
    }

    /**
     * Returns 0 without drawing while enabled is false.
     */
    public final int drawPlainString(final String s, final int n, final int n2, final int n3) {
        if (!this.enabled) {
            return 0;
        }
        return this.drawStringBase(s, (float)n, (float)n2, n3, false);
    }
    
    /**
     * Draws one layer of s at posX, posY in colour n and returns the end x as an int. It reorders
     * s for bidi, fills in the alpha and darkens the colour for shadows. It then looks up display
     * lists cached for the string, colour and shadow flag. On a hit it replays them at the
     * position; on a miss it builds them at the origin, caches them and replays them.
     */
    public int drawStringLayer(String s, final float posX, final float posY, int n, final boolean b) {
        if (s == null) {
            return 0;
        }
        if (this.bidiFlag) {
            s = this.reorderBidi(s);
        }
        // A colour whose top six bits are all zero is taken as fully opaque, so 0xFFFFFF becomes
        // 0xFFFFFFFF and callers can pass plain RGB.
        if ((n & 0xFC000000) == 0x0) {
            n |= -16777216;
        }
        if (b) {
            // The shadow keeps the alpha and quarters every channel in one shift. Masking with
            // 0xFCFCFC first drops each channel's two low bits so none spill into the next, so
            // 0xFFFFFF gives 0x3F3F3F.
            n = ((n & 0xFCFCFC) >> 2 | (n & 0xFF000000));
        }
        this.red = (n >> 16 & 0xFF) / 255.0f;
        this.green = (n >> 8 & 0xFF) / 255.0f;
        this.blue = (n & 0xFF) / 255.0f;
        this.alpha = (n >>> 24) / 255.0f;
        this.posX = posX;
        this.posY = posY;
        // The aliases that follow all hold the same string, colour and shadow flag as the
        // parameters.
        final int n2 = n;
        final boolean b2 = b;
        final String s2 = s;
        final int n3 = n2;
        final FontRenderer fontRenderer = this;
        final String s3 = s2;
        final boolean b3 = b2;
        final FontRenderer fontRenderer2 = fontRenderer;
        final String s4 = s3;
        // The cache's probe key is filled in place for the lookup
        final ReferenceType referenceType = fontRenderer2.displayListCache;
        final NamedKey key = referenceType.probeKey;
        final String s5 = s4;
        final NamedKey namedKey = key;
        referenceType.probeKey.name = s5;
        final String s6 = namedKey.name;
        final ReferenceType referenceType2 = referenceType;
        final NamedKey key2 = referenceType2.probeKey;
        final int n4 = n3;
        final NamedKey namedKey2 = key2;
        // The probe key's slot carries the colour and its enabled field the shadow flag.
        referenceType2.probeKey.slot = n4;
        final int n5 = namedKey2.slot;
        final ReferenceType referenceType3 = referenceType2;
        final NamedKey key3 = referenceType3.probeKey;
        final boolean b4 = b3;
        final NamedKey namedKey3 = key3;
        referenceType3.probeKey.enabled = b4;
        final boolean enabled = namedKey3.enabled;
        final ReferenceType referenceType4 = referenceType3;
        // The lookup uses the shared probe key, so a hit creates no new key.
        final DisplayListRenderer value = (DisplayListRenderer) referenceType4.get(referenceType4.probeKey);
        if (value != null) {
            GL11.glPushMatrix();
            GL11.glTranslatef(fontRenderer2.posX, fontRenderer2.posY, 0.0f);
            value.render();
            GL11.glPopMatrix();
            // The cached renderer's scale holds the layer's advance width, so this moves the pen
            // to the end of the text.
            fontRenderer2.posX += value.scale;
        }
        else {
            // The lists are built at the origin so they can be replayed anywhere; the real
            // position is kept for the final translate.
            final float posX2 = fontRenderer2.posX;
            final float posY2 = fontRenderer2.posY;
            fontRenderer2.posX = 0.0f;
            fontRenderer2.posY = 0.0f;
            fontRenderer2.displayListPairs = new ArrayList<IdValuePair>();
            // Every character starts unvisited. An empty string starts at 0, so it runs only the
            // line pass and caches a renderer with no lists and width 0.
            fontRenderer2.pages = new boolean[s4.length()];
            fontRenderer2.awaitingResult = s4.length();
            // Set if any random-glyph code appears; it is stored with the cached renderer.
            boolean aggressive = false;
            // One pass per texture until every character has been drawn; the last pass draws the lines
            while (fontRenderer2.awaitingResult >= 0) {
                // Zero means every character has been emitted. This switches to the final pass,
                // which lays the text out once more so the strike and underline bars fall at the
                // same positions.
                if (fontRenderer2.awaitingResult == 0) {
                    fontRenderer2.awaitingResult = -1;
                }
                // Each pass restarts layout from x 0 with the default colour and styles. Every
                // character moves the pen whether or not this pass draws its texture, so glyphs
                // drawn in separate passes line up.
                fontRenderer2.posX = 0.0f;
                fontRenderer2.screenTitle = null;
                fontRenderer2.textColor = -1;
                fontRenderer2.resetStyles();
                fontRenderer2.charIndex = 0;
                while (fontRenderer2.charIndex < s4.length()) {
                    char c = s4.charAt(fontRenderer2.charIndex);
                    // A section sign followed by another character is a format code, and both
                    // characters are marked visited and consumed. A sign in last position is drawn
                    // as a glyph.
                    if (c == '\u00a7' && fontRenderer2.charIndex + 1 < s4.length()) {
                        // The code's position in table entry 572 chooses the action: 0 to 15 are
                        // colours, 16 to 20 styles and 21 a reset.
                        final int index = StringTable2.strings[572].indexOf(Character.toLowerCase(s4.charAt(fontRenderer2.charIndex + 1)));
                        // Colours clear all styles, and so does a code missing from the table
                        // (index -1), which falls back to palette entry 15.
                        if (index < 16) {
                            fontRenderer2.aggressive = false;
                            fontRenderer2.bold = false;
                            fontRenderer2.strikethrough = false;
                            fontRenderer2.underline = false;
                            fontRenderer2.italic = false;
                            int n6;
                            if (index < 0 || index > 15) {
                                n6 = 15;
                            }
                            else {
                                n6 = index;
                            }
                            // Shadow layers use the darkened palette entry 16 places higher.
                            if (b3) {
                                n6 += 16;
                            }
                            int n7 = fontRenderer2.colorCodes[n6];
                            // Custom colours may replace the palette value for this index.
                            if (Config2.isCustomColors()) {
                                n7 = CustomColors.getColorFromArray(n6, n7);
                            }
                            fontRenderer2.textColor = n7;
                        }
                        else if (index == 16) {
                            fontRenderer2.aggressive = true;
                            aggressive = true;
                        }
                        else if (index == 17) {
                            fontRenderer2.bold = true;
                        }
                        else if (index == 18) {
                            fontRenderer2.strikethrough = true;
                        }
                        else if (index == 19) {
                            fontRenderer2.underline = true;
                        }
                        else if (index == 20) {
                            fontRenderer2.italic = true;
                        }
                        else if (index == 21) {
                            fontRenderer2.aggressive = false;
                            fontRenderer2.bold = false;
                            fontRenderer2.strikethrough = false;
                            fontRenderer2.underline = false;
                            fontRenderer2.italic = false;
                            fontRenderer2.textColor = -1;
                        }
                        fontRenderer2.markVisited();
                        ++fontRenderer2.charIndex;
                        fontRenderer2.markVisited();
                    }
                    else {
                        // Position in table entry 570 is the default-sheet glyph index, or -1 for
                        // characters found only on the Unicode pages.
                        int index = StringTable2.strings[570].indexOf(c);
                        if (fontRenderer2.aggressive && index != -1) {
                            // Swap in a random glyph of the same width
                            int nextInt;
                            do {
                                // Random indices are drawn until one has the same integer width,
                                // so the text keeps its length. A match always exists, since the
                                // glyph matches itself.
                                nextInt = fontRenderer2.random.nextInt(fontRenderer2.charWidths.length);
                            } while ((int)fontRenderer2.charWidths[index] != (int)fontRenderer2.charWidths[nextInt]);
                            index = nextInt;
                        }
                        // Step for the bold and shadow offsets: scaleFactor for default-sheet
                        // glyphs, half a pixel for Unicode glyphs, which are drawn at half size.
                        final float scaleFactor = (index != -1 && !fontRenderer2.unicodeFlag) ? fontRenderer2.scaleFactor : 0.5f;
                        // In the shadow layer, Unicode glyphs and the zero char are pulled back by
                        // that step. For a Unicode glyph this leaves the shadow offset at 1 - 0.5,
                        // half a pixel, instead of the full pixel drawStringBase adds.
                        final boolean b5 = (c == '\0' || index == -1 || fontRenderer2.unicodeFlag) && b3;
                        if (b5) {
                            final FontRenderer fontRenderer3 = fontRenderer2;
                            fontRenderer3.posX -= scaleFactor;
                            final FontRenderer fontRenderer4 = fontRenderer2;
                            fontRenderer4.posY -= scaleFactor;
                        }
                        float n8 = fontRenderer2.renderChar(index, c, fontRenderer2.italic);
                        if (b5) {
                            final FontRenderer fontRenderer5 = fontRenderer2;
                            fontRenderer5.posX += scaleFactor;
                            final FontRenderer fontRenderer6 = fontRenderer2;
                            fontRenderer6.posY += scaleFactor;
                        }
                        // Bold draws a second copy one step to the right and widens the advance by
                        // that step.
                        if (fontRenderer2.bold) {
                            final FontRenderer fontRenderer7 = fontRenderer2;
                            fontRenderer7.posX += scaleFactor;
                            if (b5) {
                                final FontRenderer fontRenderer8 = fontRenderer2;
                                fontRenderer8.posX -= scaleFactor;
                                final FontRenderer fontRenderer9 = fontRenderer2;
                                fontRenderer9.posY -= scaleFactor;
                            }
                            fontRenderer2.renderChar(index, c, fontRenderer2.italic);
                            final FontRenderer fontRenderer10 = fontRenderer2;
                            fontRenderer10.posX -= scaleFactor;
                            if (b5) {
                                final FontRenderer fontRenderer11 = fontRenderer2;
                                fontRenderer11.posX += scaleFactor;
                                final FontRenderer fontRenderer12 = fontRenderer2;
                                fontRenderer12.posY += scaleFactor;
                            }
                            n8 += scaleFactor;
                        }
                        // Bars are drawn only in the final pass, so they are not repeated for each
                        // texture pass; their lists carry no texture.
                        if (fontRenderer2.awaitingResult == -1) {
                            if (fontRenderer2.strikethrough || fontRenderer2.underline) {
                                if (!Tessellator.instance.isDrawing) {
                                    final int glGenLists = GL11.glGenLists(1);
                                    fontRenderer2.displayListPairs.add(new IdValuePair(glGenLists, null));
                                    // 4864 is GL_COMPILE, so the commands are recorded into the
                                    // list.
                                    GL11.glNewList(glGenLists, 4864);
                                    Tessellator.instance.startDrawing(7);
                                }
                                fontRenderer2.applyColor();
                                if (fontRenderer2.strikethrough) {
                                    // Strikethrough is a one-pixel band ending at FONT_HEIGHT / 2,
                                    // which is integer 4 for a height of 9, across the character's
                                    // advance.
                                    Tessellator.instance.addVertex(fontRenderer2.posX, fontRenderer2.posY + fontRenderer2.FONT_HEIGHT / 2, 0.0);
                                    Tessellator.instance.addVertex(fontRenderer2.posX + n8, fontRenderer2.posY + fontRenderer2.FONT_HEIGHT / 2, 0.0);
                                    Tessellator.instance.addVertex(fontRenderer2.posX + n8, fontRenderer2.posY + fontRenderer2.FONT_HEIGHT / 2 - 1.0f, 0.0);
                                    Tessellator.instance.addVertex(fontRenderer2.posX, fontRenderer2.posY + fontRenderer2.FONT_HEIGHT / 2 - 1.0f, 0.0);
                                }
                                if (fontRenderer2.underline) {
                                    // Underline is the one-pixel band just above FONT_HEIGHT,
                                    // starting one pixel left of the character.
                                    Tessellator.instance.addVertex(fontRenderer2.posX - 1.0f, fontRenderer2.posY + fontRenderer2.FONT_HEIGHT, 0.0);
                                    Tessellator.instance.addVertex(fontRenderer2.posX + n8, fontRenderer2.posY + fontRenderer2.FONT_HEIGHT, 0.0);
                                    Tessellator.instance.addVertex(fontRenderer2.posX + n8, fontRenderer2.posY + fontRenderer2.FONT_HEIGHT - 1.0f, 0.0);
                                    Tessellator.instance.addVertex(fontRenderer2.posX - 1.0f, fontRenderer2.posY + fontRenderer2.FONT_HEIGHT - 1.0f, 0.0);
                                }
                            }
                        }
                        fontRenderer2.posX += n8;
                    }
                    ++fontRenderer2.charIndex;
                }
                // Closes this pass's list, if one was opened, before the next pass picks another
                // texture.
                if (Tessellator.instance.isDrawing) {
                    Tessellator.instance.draw();
                    GL11.glEndList();
                }
            }
            // The pen position now equals the layer's advance width, which is stored with the
            // lists.
            final DisplayListRenderer displayListRenderer = new DisplayListRenderer(fontRenderer2.displayListPairs, fontRenderer2.posX, 0L, aggressive);
            // A fresh key is stored because the next lookup overwrites the probe key's fields.
            fontRenderer2.displayListCache.put(new NamedKey(s4, n2, b3), displayListRenderer);
            GL11.glPushMatrix();
            GL11.glTranslatef(posX2, posY2, 0.0f);
            displayListRenderer.render();
            GL11.glPopMatrix();
            // Cleared so the build-only list does not outlive this call.
            fontRenderer2.displayListPairs = null;
            final FontRenderer fontRenderer13 = fontRenderer2;
            // Adding the saved start turns the advance width into the end x returned below.
            fontRenderer13.posX += posX2;
        }
        return (int)this.posX;
    }
    
    /**
     * Accepts 0 to 9 and a to f in either case.
     */
    private static boolean isHexDigit(final char c) {
        return (c >= '0' && c <= '9') || (c >= 'a' && c <= 'f') || (c >= 'A' && c <= 'F');
    }
    
    /**
     * These aliases forward to the measuring and wrapping methods.
     */
    public int stringWidth(final String s) {
        return this.getStringWidth(s);
    }

    public int wrapHeight(final String s, final int width) {
        return this.getWrappedHeight(s, width);
    }

    public int sizeStringToWidth(final String s, final int width) {
        return this.findWrapIndex(s, width);
    }

    public void drawSplitString(final String s, final int x, final int y, final int width, final int color) {
        this.drawWrappedText(s, x, y, width, color);
    }

    /** The same as getStringWidth, under the name the map's labels measure by. */
    public int getWidth(final String s) {
        return this.getStringWidth(s);
    }

    /**
     * Sums getCharWidth over s and truncates the total to int. A section sign and the character
     * after it add nothing. l or L after it turns bold on, r or R turns it off, and other codes
     * leave bold unchanged. While bold is on, each character of positive width adds 1 more in
     * Unicode mode, or scaleFactor otherwise. With letters 6 wide and scaleFactor 1, "ab" after a
     * bold code measures 14.
     */
    public int getStringWidth(final String s) {
        if (s == null) {
            return 0;
        }
        float n = 0.0f;
        boolean b = false;
        for (int i = 0; i < s.length(); ++i) {
            float charWidth = this.getCharWidth(s.charAt(i));
            // The sign is read as a code only when another character follows it.
            if (charWidth < 0.0f && i < s.length() - 1) {
                final char char1 = s.charAt(++i);
                if (char1 == 'l' || char1 == 'L') {
                    b = true;
                }
                else if (char1 == 'r' || char1 == 'R') {
                    b = false;
                }
                charWidth = 0.0f;
            }
            n += charWidth;
            if (b && charWidth > 0.0f) {
                n += (this.unicodeFlag ? 1.0f : this.scaleFactor);
            }
        }
        return (int)n;
    }
    
    public String trimToWidth(final String s, final int n) {
        return this.trimToWidth(s, n, false);
    }
    
    /**
     * Both single-width overloads trim from the front.
     */
    public String trimToWidthForward(final String s, final int n) {
        return this.trimToWidth(s, n, false);
    }
    
    /**
     * Splits the wrapped text on table entry 573 taken literally rather than as a regular
     * expression. String.split drops trailing empty strings, and the list from Arrays.asList is
     * fixed-size.
     */
    public List splitLines(final String s, final int n) {
        return Arrays.asList(this.wrapText(s, n).split(Pattern.quote(StringTable2.strings[573])));
    }
    
    public boolean isBidiFlag() {
        return this.bidiFlag;
    }
    
    public void setBidiFlag(final boolean bidiFlag) {
        this.bidiFlag = bidiFlag;
    }
    
    public void setUnicodeFlag(final boolean unicodeFlag) {
        this.unicodeFlag = unicodeFlag;
    }
    
    /**
     * Width of one character for the measuring methods. The section sign returns -1, which callers
     * read as the start of a format code. A space always takes the sheet width at index 32, even
     * in Unicode mode. Other characters use the sheet when they are in table entry 570, are not
     * the zero char and Unicode mode is off. Otherwise the packed extents give half the lit span
     * plus one, truncated: byte 0x2C spans columns 2 to 12, so (13 - 2) / 2 + 1 = 6.
     */
    public float getCharWidth(final char c) {
        if (c == '\u00a7') {
            return -1.0f;
        }
        if (c == ' ') {
            return this.charWidths[32];
        }
        final int index = StringTable2.strings[570].indexOf(c);
        if (c > '\0' && index != -1 && !this.unicodeFlag) {
            return this.charWidths[index];
        }
        if (this.glyphWidths[c] != 0) {
            int n = this.glyphWidths[c] >>> 4;
            int n2 = this.glyphWidths[c] & 0xF;
            // The byte was sign-extended when shifted, so this mask keeps only its high nibble.
            n &= 0xF;
            ++n2;
            return (n2 - n) / 2 + 1;
        }
        return 0.0f;
    }
    
    /**
     * Flags the current character and counts it off awaitingResult the first time only. Repeat
     * calls for the same index do nothing, so format codes can be marked in every pass.
     */
    private void markVisited() {
        if (!this.pages[this.charIndex]) {
            this.pages[this.charIndex] = true;
            --this.awaitingResult;
        }
    }
    
    /**
     * Clears the five style flags but not the colour.
     */
    public void resetStyles() {
        this.bold = false;
        this.italic = false;
        this.underline = false;
        this.strikethrough = false;
        this.aggressive = false;
    }
    
    /**
     * Sends a character to the default-sheet or Unicode-page drawer and returns its advance. A
     * space draws nothing and is marked visited at once, advancing 4 in Unicode mode and the
     * sheet's space width otherwise. i is used only for sheet glyphs, where it may be the random
     * substitute.
     */
    public float renderChar(final int i, final char c, final boolean z) {
        if (c == ' ') {
            this.markVisited();
            return this.unicodeFlag ? 4.0f : this.charWidths[c];
        }
        if (StringTable2.strings[570].indexOf(c) != -1 && !this.unicodeFlag) {
            return this.renderDefaultChar(i, z);
        }
        return this.renderUnicodeChar(c, z);
    }
    
    /**
     * Adds the quad for c if this pass draws its page, and returns the advance: half the lit span
     * plus one, unrounded, so 0x2C gives (13 - 2) / 2 + 1 = 6.5. A char with no extent byte draws
     * nothing, advances 0 and is marked visited so the passes can end.
     */
    public float renderUnicodeChar(final char c, final boolean b) {
        if (this.glyphWidths[c] == 0) {
            this.markVisited();
            return 0.0f;
        }
        final ResourceLocation unicodePage = this.getUnicodePage(c / 256);
        final int n = this.glyphWidths[c] >>> 4;
        final int n2 = this.glyphWidths[c] & 0xF;
        final float n3 = n & 0xF;
        final float n4 = n2 + 1;
        // The first undrawn character picks the texture for this pass
        if (this.screenTitle == null && !this.pages[this.charIndex]) {
            this.screenTitle = unicodePage;
            // A list is opened only if none is in progress, and each new list is tagged with the
            // texture needed to replay it.
            if (!Tessellator.instance.isDrawing) {
                final int glGenLists = GL11.glGenLists(1);
                this.displayListPairs.add(new IdValuePair(glGenLists, this.screenTitle));
                GL11.glNewList(glGenLists, 4864);
                Tessellator.instance.startDrawing(7);
            }
        }
        if (this.screenTitle == unicodePage) {
            // Pages are 256 texels square, with 16 cells of 16 texels per row. For c = 0x4E2D,
            // column 13 and row 2 give u = 208 plus the first lit column, and v = 32.
            final float n5 = (c % 16 << 4) + n3;
            final float n9 = (c & 0xFF) / 16 << 4;
            // Glyph width in texels, trimmed by 0.02 so sampling stays inside the cell.
            final float n6 = n4 - n3 - 0.02f;
            // Italic shifts the top edge right and the bottom edge left by one pixel.
            final float n7 = b ? 1.0f : 0.0f;
            this.applyColor();
            Tessellator.instance.setTextureUV(n5 / 256.0f, n9 / 256.0f);
            Tessellator.instance.addVertex(this.posX + n7, this.posY, 0.0);
            Tessellator.instance.setTextureUV(n5 / 256.0f, (n9 + 15.98f) / 256.0f);
            // On screen the glyph is drawn at half size: 16 texels of height become 7.99 pixels,
            // and the width is halved.
            Tessellator.instance.addVertex(this.posX - n7, this.posY + 7.99f, 0.0);
            Tessellator.instance.setTextureUV((n5 + n6) / 256.0f, (n9 + 15.98f) / 256.0f);
            Tessellator.instance.addVertex(this.posX + n6 / 2.0f - n7, this.posY + 7.99f, 0.0);
            Tessellator.instance.setTextureUV((n5 + n6) / 256.0f, n9 / 256.0f);
            Tessellator.instance.addVertex(this.posX + n6 / 2.0f + n7, this.posY, 0.0);
            this.markVisited();
        }
        return (n4 - n3) / 2.0f + 1.0f;
    }
    
    /**
     * Uses the same pass logic as renderUnicodeChar for the default sheet. It returns
     * charWidths[i] whether or not the quad was drawn in this pass.
     */
    public float renderDefaultChar(final int i, final boolean z) {
        // The first undrawn character picks the texture for this pass
        if (this.screenTitle == null && !this.pages[this.charIndex]) {
            this.screenTitle = this.fontLocation;
            if (!Tessellator.instance.isDrawing) {
                final int glGenLists = GL11.glGenLists(1);
                this.displayListPairs.add(new IdValuePair(glGenLists, this.screenTitle));
                GL11.glNewList(glGenLists, 4864);
                Tessellator.instance.startDrawing(7);
            }
        }
        if (this.screenTitle == this.fontLocation) {
            // The sheet is addressed in a 128-unit space with 16 cells of 8 per row: index 65 is
            // column 1, row 4, so u = 8 and v = 32 before dividing by 128. Each quad is 6.99 wide
            // and 7.99 tall.
            final float n = i % 16 << 3;
            final float n2 = i / 16 << 3;
            final float n3 = z ? 1.0f : 0.0f;
            this.applyColor();
            Tessellator.instance.setTextureUV(n / 128.0f, n2 / 128.0f);
            Tessellator.instance.addVertex(this.posX + n3, this.posY, 0.0);
            Tessellator.instance.setTextureUV(n / 128.0f, (n2 + 7.99f) / 128.0f);
            Tessellator.instance.addVertex(this.posX - n3, this.posY + 7.99f, 0.0);
            Tessellator.instance.setTextureUV((n + 7.99f - 1.0f) / 128.0f, (n2 + 7.99f) / 128.0f);
            Tessellator.instance.addVertex(this.posX + 7.99f - 1.0f - n3, this.posY + 7.99f, 0.0);
            Tessellator.instance.setTextureUV((n + 7.99f - 1.0f) / 128.0f, n2 / 128.0f);
            Tessellator.instance.addVertex(this.posX + 7.99f - 1.0f + n3, this.posY, 0.0);
            this.markVisited();
        }
        return this.charWidths[i];
    }
    
    /**
     * Sets the vertex colour: the layer's base colour when no format colour is active, otherwise
     * the format colour with the layer's alpha.
     */
    private void applyColor() {
        if (this.textColor == -1) {
            Tessellator.instance.setColorRGBA(this.red, this.green, this.blue, this.alpha);
            return;
        }
        Tessellator.instance.setColorRGBA((this.textColor >> 16) / 255.0f, (this.textColor >> 8 & 0xFF) / 255.0f, (this.textColor & 0xFF) / 255.0f, this.alpha);
    }
    
    /**
     * Returns the index where a line of s no wider than n should end. It sums widths like
     * getStringWidth, except that bold, set by l or L and adding 1 per character, is cleared by r,
     * R or a colour digit. At a newline it returns the newline's index. When the width passes n it
     * returns the last space before the overflowing character, or that character's index if there
     * is none. If everything fits it returns the length.
     */
    public int findWrapIndex(final String s, final int n) {
        final int length = s.length();
        float n2 = 0.0f;
        int n4 = -1;
        boolean b = false;
        int i;
        for (i = 0; i < length; ++i) {
            final char char1 = s.charAt(i);
            switch (char1) {
                case '\n': {
                    // This decrement and the increment below cancel out, leaving i on the newline,
                    // which becomes the break.
                    --i;
                    break;
                }
                case ' ': {
                    // No break statement: a space is also measured like any other character.
                    n4 = i;
                }
                default: {
                    n2 += this.getCharWidth(char1);
                    if (b) {
                        ++n2;
                        break;
                    }
                    break;
                }
                case '\u00a7': {
                    if (i < length - 1) {
                        final char char2 = s.charAt(++i);
                        if (char2 == 'l' || char2 == 'L') {
                            b = true;
                            break;
                        }
                        if (char2 == 'r' || char2 == 'R' || isHexDigit(char2)) {
                            b = false;
                            break;
                        }
                        break;
                    }
                    else {
                        break;
                    }
                }
            }
            if (char1 == '\n') {
                ++i;
                n4 = i;
                break;
            }
            if (n2 > n) {
                break;
            }
        }
        // Example: with letters 6 wide, a space 4, n = 20 and "ab cd", the total reaches 22 at c
        // (index 3), so the space at 2 is returned.
        return (i == length || n4 == -1 || n4 >= i) ? i : n4;
    }
    
    public boolean isUnicode() {
        return this.unicodeFlag;
    }
    
    /**
     * Shapes Arabic letters with ICU and reorders the text from logical to display order. If
     * shaping throws, the input is returned unchanged.
     */
    public String reorderBidi(final String s) {
        try {
            final Bidi bidi = new Bidi(new ArabicShaping(8).shape(s), 127);
            bidi.setReorderingMode(0);
            return bidi.writeReordered(2);
        }
        catch (ArabicShapingException ex) {
            return s;
        }
    }
    
    /**
     * Builds a page location by formatting table entry 571 with the page number and resolving it
     * through ConfigLoader, once per page until visit clears the array. i comes from c / 256, so
     * it is 0 to 255.
     */
    public ResourceLocation getUnicodePage(final int i) {
        if (this.unicodePageLocations[i] == null) {
            this.unicodePageLocations[i] = new ResourceLocation(String.format(StringTable2.strings[571], i));
            this.unicodePageLocations[i] = ConfigLoader.resolveLocation(this.unicodePageLocations[i]);
        }
        return this.unicodePageLocations[i];
    }
    
    /**
     * Measures the 256 sheet widths from the font image and sets scaleFactor. The sheet is 16 by
     * 16 cells, and n3 is the image width over 128. A 256-pixel sheet has 16-pixel cells, n3 = 2
     * and scaleFactor 0.5, unless the properties give a non-negative value under entry 568.
     */
    public void loadCharWidths() {
        BufferedImage read;
        try {
            try (final InputStream fontStream = this.openResource(this.fontLocation)) {
                read = ImageIO.read(fontStream);
            }
        }
        catch (IOException ex) {
            // Absent art: the widths are measured on the plainest placeholder, a blank image of
            // 128 pixels.
            read = new BufferedImage(128, 128, BufferedImage.TYPE_INT_ARGB);
        }
        final Properties loadProperties = ConfigLoader.loadProperties(this.fontLocation);
        final int width = read.getWidth();
        final int height = read.getHeight();
        final int n = width / 16;
        final int n2 = height / 16;
        final float n3 = width / 128.0f;
        this.scaleFactor = 1.0f / Config2.clampFloat(n3, 1.0f, 2.0f);
        final float floatProperty = ConfigLoader.getFloatProperty(loadProperties, StringTable2.strings[568], -1.0f);
        if (floatProperty >= 0.0f) {
            this.scaleFactor = floatProperty;
        }
        final int[] rgb = new int[width * height];
        read.getRGB(0, 0, width, height, rgb, 0, width);
        for (int i = 0; i < 256; ++i) {
            final int n4 = i % 16;
            final int n5 = i / 16;
            // Scan columns from the right until one has a visible pixel
            int n6;
            for (n6 = n - 1; n6 >= 0; --n6) {
                final int n7 = n4 * n + n6;
                boolean b = true;
                for (int j = 0; j < n2 && b; ++j) {
                    if ((rgb[n7 + (n5 * n2 + j) * width] >>> 24) > 16) {
                        b = false;
                    }
                }
                if (!b) {
                    break;
                }
            }
            // The space's scanned result is replaced: 2 × n3 for cells up to 8 wide, else 1.5 ×
            // n3. At n3 = 1 it comes to (2 + 1) / 1 + 1 = 4.
            if (i == 32) {
                if (n <= 8) {
                    n6 = (int)(2.0f * n3);
                }
                else {
                    n6 = (int)(1.5f * n3);
                }
            }
            // The rightmost lit column plus one, scaled to 128-sheet units, plus 1. Last column 4
            // on a 128 sheet gives 6, and an empty cell leaves n6 at -1, giving 1.
            this.charWidths[i] = (n6 + 1) / n3 + 1.0f;
        }
        // The properties go through ConfigLoader.readIndexedFloats last, so anything it writes
        // into the table replaces the scanned widths.
        ConfigLoader.readIndexedFloats(loadProperties, this.charWidths);
    }
    
    @Override
    public void visit(final ResourceLocator resourceLocator) {
        this.displayListCache.clear();
        this.fontLocation = ConfigLoader.resolveLocation(this.baseLocation);
        for (int i = 0; i < this.unicodePageLocations.length; ++i) {
            this.unicodePageLocations[i] = null;
        }
        this.loadCharWidths();
        this.loadGlyphWidths();
    }
    
    /**
     * Fills the 65536-byte extent table from resource table entry 569. It reads in a loop because
     * a stream may return fewer bytes than asked, and stops when the table is full or the stream
     * ends, leaving unread bytes as they were. An I/O error is rethrown unchecked.
     */
    public void loadGlyphWidths() {
        try (final InputStream openResource = this.openResource(new ResourceLocation(StringTable2.strings[569]))) {
            int off = 0;
            int count;
            while (off < this.glyphWidths.length && (count = openResource.read(this.glyphWidths, off, this.glyphWidths.length - off)) > 0) {
                off += count;
            }
        }
        catch (IOException ex) {
            throw new RuntimeException(ex);
        }
    }
    
    /**
     * Opens the resource through the game client's resource-pack lookup.
     */
    public InputStream openResource(final ResourceLocation resourceLocation) {
        return GameClient.getInstance().chunkLoader.openResourcePack(resourceLocation).getStream();
    }
}
