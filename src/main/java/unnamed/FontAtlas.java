/*
 * Renders characters 0–255 of a font into one 1048-pixel square texture and records each glyph's
 * cell in a Config entry. The constructor loads the font and calls buildGlyphs, which fills glyphs
 * and maxHeight; stringWidth and getGlyphHeight read those values, so they rely on that build
 * having run.
 */
package unnamed;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.InputStream;

public class FontAtlas {
	private static final int ATLAS_SIZE = 1048;
	
	public Font font;
	public boolean antialias;
	public boolean ready;
	
	public Config[] glyphs;
	
	public PixelImage atlasTexture;
	
	private int maxHeight;

	{
		this.glyphs = new Config[256];
		this.maxHeight = -1;
	}
	
	private SlottedInventoryBase renderer;
	private ObjectRegistry3 hints;
	private CsvWriter metrics;
	private SingleSlotQueue layout;

	private DelegatingLogger fontSource;
	
	public int stringWidth(String s) {
		int i, l, w;
		char c;
		// Characters at or above 256 are skipped. Each counted glyph adds its width minus the 8
		// padding that buildGlyphs adds, and the sum is halved by integer division: two glyphs of
		// width 18 give (10 + 10) / 2 = 10.
		for(i = 0, l = (s = s).length(), w = 0; i < l; ++i) 
			if((c = s.charAt(i)) < this.glyphs.length && c >= 0)
				w += this.glyphs[c].width - 8;
		return w / 2;
	}
	
	private float size;
	
	public FontAtlas(ResourceLocation fontPath, float sz) {
		try (InputStream in = (GameClient.getInstance() != null && GameClient.getInstance().chunkLoader != null) ?
							GameClient.getInstance().chunkLoader.openStream(fontPath).getInputStream() : GameClient.getInstance().splashScreen.openResourceStream(fontPath)) {
			this.font = Font.createFont(Font.TRUETYPE_FONT, in)
					.deriveFont(sz);
		}
		catch (Exception e) {
			// If the stream cannot be opened or parsed, it falls back to a plain-style font named
			// by a string-table entry, at the requested size truncated to an int.
			this.font = new Font(StringTable5.stringTable[637], 0, (int)sz);
		}
		this.ready = true;
		this.antialias = true;
		// Both flags are true at this point, so the atlas is drawn with antialiasing and
		// fractional metrics on.
		this.atlasTexture = this.buildGlyphs(this.font, this.ready, this.antialias, this.glyphs);
	}

	public int baseline = 0;
	
	public final PixelImage buildGlyphs(Font font, boolean antiAlias, boolean fractional, Config[] glyphs) {
		BufferedImage i = new BufferedImage(FontAtlas.ATLAS_SIZE, FontAtlas.ATLAS_SIZE, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = (Graphics2D) i.getGraphics();
		g.setFont(font);
		g.setColor(new Color(0xFF, 0xFF, 0xFF, 0));
		g.fillRect(0, 0, FontAtlas.ATLAS_SIZE, FontAtlas.ATLAS_SIZE);
		g.setColor(Color.WHITE);
		g.setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS, fractional ? RenderingHints.VALUE_FRACTIONALMETRICS_ON : RenderingHints.VALUE_FRACTIONALMETRICS_OFF);
		g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, antiAlias ? RenderingHints.VALUE_TEXT_ANTIALIAS_ON : RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, antiAlias ? RenderingHints.VALUE_ANTIALIAS_ON : RenderingHints.VALUE_ANTIALIAS_OFF);
		FontMetrics fontMetrics = g.getFontMetrics();
		// Shelf packing: x is the pen position, y the top of the current row, and tt the tallest
		// glyph seen in that row.
		int x = 0, y = 1, tt = 0;
		for(int r = 0; r < glyphs.length; ++r) {
			char ch = (char) r;
			Config gl = new Config(this);
			Rectangle2D bounds = fontMetrics.getStringBounds(String.valueOf(ch), g);
			gl.width = bounds.getBounds().width + 8;
			gl.y = bounds.getBounds().height;
			// A glyph that would reach the right edge starts a new row below the tallest one; for
			// example x = 1040 with width 20 gives 1060 ≥ 1048, so x resets to 0.
			if (x + gl.width >= FontAtlas.ATLAS_SIZE) {
				x = 0;
				y += tt;
				tt = 0;
			}
			if (gl.y > tt) {
				tt = gl.y;
			}
			gl.x = x;
			// In Config, y holds the glyph height and height holds the row top.
			gl.height = y;
			if (gl.y > this.maxHeight) {
				this.maxHeight = gl.y;
			}
			glyphs[r] = gl;
			g.drawString(String.valueOf(ch), x + 2, y + fontMetrics.getAscent());
			x += gl.width;
		}
		try {
			return new PixelImage(i);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public final int getGlyphHeight() {
		// Removes the padding and halves, so a maxHeight of 24 gives 8.
		return (this.maxHeight - 8) / 2;
	}
}
