package unnamed;

import java.io.InputStream;
import java.util.List;

/**
 * What a font renderer answers: measuring, trimming, wrapping and drawing strings, and loading its
 * glyph pages. FontRenderer2 fills it in.
 */
public abstract class BaseFontRenderer {
	public abstract int getStringWidth(String text);

	public abstract ResourceLocation getPageLocation(int character);

	public abstract String trimStringToWidth(String text, int width, boolean descending);

	public abstract float renderCharacter(char c, boolean alternate);

	public abstract List<String> splitIntoLines(String text, int width);

	public abstract float getCharWidth(char c);

	public abstract String clipToWidth(String text, int width);

	public abstract float getCharWidthAt(int i, char c, boolean alternate);

	public abstract float renderDefaultChar(int index, boolean alternate);

	public abstract String bidiReorder(String text);

	public abstract String wrapFormattedString(String text, int width);

	public abstract void onResourcesReloaded(ResourceProvider resources);

	public abstract void readGlyphSizes();

	public abstract void readFontTexture();

	public abstract InputStream openResource(ResourceLocation location);

	public abstract String stripTrailing(String text);

	public abstract boolean usesUnicode();

	public abstract void enableAlpha();

	public abstract void setBidi(boolean enabled);

	public abstract void resetStyles();

	public abstract int getWrappedHeight(String text, int width);

	public abstract int sizeStringToWidth(String text, int width);

	public abstract int drawString(String text, float x, float y, int color);

	public abstract void drawWrappedText(String text, int x, int y, int wrapWidth, int color);

	public abstract int renderSplitString(String text, int x, int y, int wrapWidth, int color, boolean shadow);

	public abstract void drawText(String text, int x, int y, int color, boolean shadow);

	public abstract boolean usesBidi();

	public abstract void setUnicode(boolean enabled);

	public abstract int drawFormattedString(String text, float x, float y, int color, boolean shadow);

	public abstract int renderString(String text, float x, float y, int color, boolean shadow);
}
