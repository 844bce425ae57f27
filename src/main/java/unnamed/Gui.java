/*
 * Draws flat, gradient, bordered and textured rectangles and strings through the shared
 * Tessellator quad path, with many methods forwarding under other names to one implementation.
 * Colours arrive packed as ARGB ints and are split into 0–1 floats before use. drawRect and
 * drawGradientRect change GL state around their draw and reverse each change afterwards. Apart
 * from the background tiler, the textured quads draw with whatever texture is already bound, and
 * several take their depth from the shared static zLevel.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

/**
 * Static helpers for drawing rectangles, text and textured quads.
 */
public class Gui {
	private NpcUpdateEvent npcEvent;
	private ItemFilter filter;
	private EntryHolder2 entryHolder;
	private PropertyPacket2 packet;
	private DeferredCall deferredCall;
	
	private ScreenState screenState; 
	private LoadTask loadTask;
	/**
	 * Depth used by drawTexturedRect, drawGradientRect and drawStatBar; it is shared by every
	 * caller, so it must be set before those draws.
	 */
	public static float zLevel;
	
	public static ResourceLocation backgroundTexture =  new ResourceLocation(ConstantStrings.strings[859]);
	public static ResourceLocation buttonTexture =   new ResourceLocation(ConstantStrings.strings[860]);
	public static ResourceLocation slotTexture =   new ResourceLocation(ConstantStrings.strings[861]);
	/** The icons sheet (slotTexture), under the name the server list entries bind it by. */
	public static ResourceLocation defaultIcon = slotTexture;

	/**
	 * Tiles the background texture over the rectangle, 32 units to a tile, tinted with the RGB
	 * colour (the pack lists draw their backgrounds so).
	 */
	public static void drawBackgroundTexture(int left, int top, int right, int bottom, int color) {
		// Binds the background sheet itself, unlike the other textured helpers.
		GameClient.getInstance().handler.bindTexture(backgroundTexture);
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		Tessellator tessellator = Tessellator.instance;
		tessellator.startDrawing(7);
		tessellator.setColorOpaque(color);
		tessellator.addVertexWithUV(left, bottom, 0.0D, left / 32.0F, bottom / 32.0F);
		tessellator.addVertexWithUV(right, bottom, 0.0D, right / 32.0F, bottom / 32.0F);
		tessellator.addVertexWithUV(right, top, 0.0D, right / 32.0F, top / 32.0F);
		tessellator.addVertexWithUV(left, top, 0.0D, left / 32.0F, top / 32.0F);
		tessellator.draw();
	}

	public static void drawString(FontRenderer font, String str, int x, int y, int color) {
		font.drawString(str, (float) x, (float) y, color);
	}

	/**
	 * Integer-coordinate forwarder to drawRect; drawFill forwards here in turn.
	 */
	public static void drawColoredRect(int x, int y, int right, int bottom, int color) {
		drawRect(x, y, right, bottom, color);
	}

	/**
	 * Fills an axis-aligned rectangle with one ARGB colour; the corners may be given in either
	 * order.
	 */
	public static void drawRect(float x, float y, float right, float bottom, int color) {
		// Swaps each axis so x and y hold the larger values, so the four vertices below wind the
		// same way whatever order the caller used.
		if (x < right) {
			float buffer = x;
			x = right;
			right = buffer;
		}
		if (y < bottom) {
			float buffer = y;
			y = bottom;
			bottom = buffer;
		}
		// The unsigned shift keeps alpha in 0–255: 0x80FF0000 yields alpha 128/255 ≈ 0.50, red 1,
		// green 0, blue 0.
		float alpha = (color >>> 24) / 255f;
		float red = (color >> 16 & 255) / 255f;
		float green = (color >> 8 & 255) / 255f;
		float blue = (color & 255) / 255f;
		Tessellator tessellator = Tessellator.instance;
		// These changes and the blend function apply only to this fill; the last two lines reverse
		// the first two so later textured drawing is unaffected.
		GL11.glEnable(3042);
		GL11.glDisable(3553);
		GlStateManager.blendFuncSeparate(770, 771, 1, 0);
		GL11.glColor4f(red, green, blue, alpha);
		tessellator.startDrawing(7);
		tessellator.addVertex(x, bottom, 0.0);
		tessellator.addVertex(right, bottom, 0.0);
		tessellator.addVertex(right, y, 0.0);
		tessellator.addVertex(x, y, 0.0);
		tessellator.draw();
		GL11.glEnable(3553);
		GL11.glDisable(3042);
	}

	/**
	 * Shifts left by half the string width, rounded down by integer division: a 51-wide string at
	 * x = 100 starts at 75.
	 */
	public static void drawCenteredString(FontRenderer font, String str, int x, int y, int color) {
		font.drawString(str, (float) (x - font.getStringWidth(str) / 2), (float) y, color);
	}

	/**
	 * Draws a fixed 32×32 quad at x, y mapping the whole bound texture from UV 0 to 1; only x and
	 * y affect the result.
	 */
	public static void drawTexturedQuad(int x, int y, float u, float v, int k, int m, int width, int height, float scaleX, float scaleY) {
		Tessellator tessellator = Tessellator.instance;
		tessellator.startDrawing(7);
		tessellator.addVertexWithUV(x, y + 32, 0.0, 0.0, 1.0);
		tessellator.addVertexWithUV(x + 32, y + 32, 0.0, 1.0, 1.0);
		tessellator.addVertexWithUV(x + 32, y, 0.0, 1.0, 0.0);
		tessellator.addVertexWithUV(x, y, 0.0, 0.0, 0.0);
		tessellator.draw();
	}
	
	public static void drawTexture(float x, float y, float u, float v, int width, int height) {
		drawTexturedRect(x, y, u, v, width, height);
	}

	/**
	 * Multiplying by 0.00390625 (1/256) turns pixel offsets on a 256-pixel sheet into 0–1
	 * coordinates: u = 32 and width = 16 sample from 0.125 to 0.1875.
	 */
	public static void drawTexturedRect(float x, float y, float u, float v, int width, int height) {
		Tessellator tessellator = Tessellator.instance;
		tessellator.startDrawing(7);
		tessellator.addVertexWithUV((x + 0f), (y + height), zLevel, (u + 0f) * 0.00390625f, (v + height) * 0.00390625f);
		tessellator.addVertexWithUV((x + width), (y + height), zLevel,

		(u + width) * 0.00390625f, (v + height) * 0.00390625f);
		tessellator.addVertexWithUV((x + width), (y + 0f), zLevel,

		(u + width) * 0.00390625f, (v + 0f) * 0.00390625f);
		tessellator.addVertexWithUV((x + 0f), (y + 0f), zLevel, (u + 0f) * 0.00390625f, (v + 0f) * 0.00390625f);
		tessellator.draw();
	}
	
	public static void drawTexturedModalRect(float x, float y, float u, float v, int width, int height) {
		drawTexturedRect(x, y, u, v, width, height);
	}
	
	/**
	 * The border lies inside the bounds and the fill is inset by borderWidth. With bounds 0,0 to
	 * 10,10 and width 1, the fill covers 1–9, the side strips only y 1–9, and the top and bottom
	 * strips the full width, so no pixel is painted twice.
	 */
	public static void drawBorderedRect(float startX, float startY, float distanceX, float distanceY, float borderWidth, int borderColor, int fillColor) {
		drawRect(startX + borderWidth, startY + borderWidth, distanceX - borderWidth, distanceY - borderWidth, fillColor);
		drawRect(startX, startY + borderWidth, startX + borderWidth, distanceY - borderWidth, borderColor);
		drawRect(distanceX - borderWidth, startY + borderWidth, distanceX, distanceY - borderWidth, borderColor);
		drawRect(startX, startY, distanceX, startY + borderWidth, borderColor);
		drawRect(startX, distanceY - borderWidth, distanceX, distanceY, borderColor);
	}
	
	public static void drawOutline(float startX, float startY, float distanceX, float distanceY, float borderWidth, int borderColor) {
		drawBorder(startX, startY, distanceX, distanceY, borderWidth, borderColor);
	}

	/**
	 * Same four non-overlapping strips as drawBorderedRect, without the fill.
	 */
	public static void drawBorder(float startX, float startY, float distanceX, float distanceY, float borderWidth, int borderColor) {
		drawRect(startX, startY + borderWidth, startX + borderWidth, distanceY - borderWidth, borderColor);
		drawRect(distanceX - borderWidth, startY + borderWidth, distanceX, distanceY - borderWidth, borderColor);
		drawRect(startX, startY, distanceX, startY + borderWidth, borderColor);
		drawRect(startX, distanceY - borderWidth, distanceX, distanceY, borderColor);
	}
	
/**
 * Vertices on the startY edge take startColor and those on the endY edge take endColor.
 */
public static void drawGradientRect(float startX, float startY, float endX, float endY, int startColor, int endColor) {
	float startAlpha = (startColor >>> 24) / 255f;
	float startRed = (startColor >> 16 & 255) / 255f;
	float startGreen = (startColor >> 8 & 255) / 255f;
	float startBlue = (startColor & 255) / 255f;
	float endAlpha = (endColor >>> 24) / 255f;
	float endRed = (endColor >> 16 & 255) / 255f;
	float endGreen = (endColor >> 8 & 255) / 255f;
	float endBlue = (endColor & 255) / 255f;		
	// Besides the two toggles drawRect makes, this also changes a third capability and the shade
	// model; the closing calls undo the opening ones in reverse order.
	GL11.glDisable(3553);
	GL11.glEnable(3042);
	GL11.glDisable(3008);
	GlStateManager.blendFuncSeparate(770, 771, 1, 0);
	GL11.glShadeModel(7425);
	Tessellator tessellator = Tessellator.instance;
	tessellator.startDrawing(7);
	tessellator.setColorRGBA(startRed, startGreen, startBlue, startAlpha);
	tessellator.addVertex(endX, startY, zLevel);
	tessellator.addVertex(startX, startY, zLevel);
	tessellator.setColorRGBA(endRed, endGreen, endBlue, endAlpha);
	tessellator.addVertex(startX, endY, zLevel);
	tessellator.addVertex(endX, endY, zLevel);
	tessellator.draw();
	GL11.glShadeModel(7424);
	GL11.glDisable(3042);
	GL11.glEnable(3008);
	GL11.glEnable(3553);
}

// The same rectangle, under the name the list picker calls it by.
public static void fillRect(float x, float y, float right, float bottom, int color) {
	drawRect(x, y, right, bottom, color);
}

// The same gradient, under the name the scroll lists call it by.
public static void drawGradient(float startX, float startY, float endX, float endY, int startColor, int endColor) {
	drawGradientRect(startX, startY, endX, endY, startColor, endColor);
}
	
/**
 * Draws a 16×16 quad whose coordinates come from the provider: getWidth2 and getScale give left
 * and right u, getHeight2 and getOffset top and bottom v.
 */
public static void drawStatBar(int x, int y, FloatStatsProvider result, int j, int k) {
	Tessellator tessellator = Tessellator.instance;
	tessellator.startDrawing(7);
	tessellator.addVertexWithUV(x, y + 16, zLevel, result.getWidth2(), result.getOffset());
	tessellator.addVertexWithUV(x + 16, y + 16, zLevel, result.getScale(), result.getOffset());
	tessellator.addVertexWithUV(x + 16, y, zLevel, result.getScale(), result.getHeight2());
	tessellator.addVertexWithUV(x, y, zLevel, result.getWidth2(), result.getHeight2());
	tessellator.draw();
}

/**
 * Unlike drawBorderedRect, the fill takes the full bounds and the border sits outside them: bounds
 * 0,0 to 10,10 with width 1 span −1 to 11, side strips covering the corners.
 */
public static void drawOutlinedRect(float startX, float startY, float endX, float endY, float borderWidth, int borderColor, int fillColor) {
	drawRect(startX, startY, endX, endY, fillColor);
	drawRect(startX - borderWidth, startY - borderWidth, startX, endY + borderWidth, borderColor);
	drawRect(endX, startY - borderWidth, endX + borderWidth, endY + borderWidth, borderColor);
	drawRect(startX, startY - borderWidth, endX, startY, borderColor);
	drawRect(startX, endY, endX, endY + borderWidth, borderColor);
}

/**
 * Divides coordinates by scaleX and scaleY, the sheet size in pixels: scaleX = 64, u = 16 and
 * width = 16 sample u from 0.25 to 0.5. Depth is fixed at 0, and a zero scale gives non-finite
 * coordinates.
 */
public static void drawScaledTexture(int x, int y, float u, float v, int width, int height, float scaleX, float scaleY) {
	float uScale = 1.0f / scaleX;
	float vScale = 1.0f / scaleY;
	Tessellator tessellator = Tessellator.instance;
	tessellator.startDrawing(7);
	tessellator.addVertexWithUV(x, (y + height), 0.0, u * uScale, (v + height) * vScale);
	tessellator.addVertexWithUV((x + width), (y + height), 0.0, (u + width) * uScale, (v + height) * vScale);
	tessellator.addVertexWithUV((x + width), y, 0.0, (u + width) * uScale, v * vScale);
	tessellator.addVertexWithUV(x, y, 0.0, u * uScale, v * vScale);
	tessellator.draw();
}

public static void drawTexturedRect(int x, int y, float u, float v, int width, int height, float scaleX, float scaleY) {
	drawScaledTexture(x, y, u, v, width, height, scaleX, scaleY);
}

// The server list entries draw their icons under this name.
public static void drawTexture(int x, int y, float u, float v, int width, int height, float scaleX, float scaleY) {
	drawScaledTexture(x, y, u, v, width, height, scaleX, scaleY);
}

/**
 * Forwards through drawColoredRect to drawRect.
 */
public static void drawFill(int x, int y, int right, int bottom, int color) {
	drawColoredRect(x, y, right, bottom, color);
}

}
