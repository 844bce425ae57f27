/*
 * Draws a HUD text element whose string is an override, a template with the label and text filled
 * in, or the raw text, and sizes the element to it. onDisable must run before drawText, because it
 * is the only place styleNode is set and drawText reads it first. With a background, icon or box
 * layout, the text is centred in a box that can grow or shrink the text to fit; otherwise the
 * element takes the drawn text's own size.
 */
package unnamed;

import java.util.regex.Matcher;
import org.lwjgl.opengl.GL11;

public abstract class TextRenderer
extends HudModule {

	private ResourceLocation Bounds = null;
	private StyleNode styleNode;

	@Override
	public void onDisable() {
		StyleNode styleNode = new StyleNode(this, ElementStrings.strings[147], ElementStrings.strings[148]);
		this.styleNode = styleNode.setValue(Boolean.TRUE, true);
	}

	public ResourceLocation getFont() {
		return this.Bounds;
	}

	@Override
	public final Spacing getDefaultSpacing() {
		return new Spacing(10.0f, 16.0f, 64.0f, 40.0f, 56.0f, 80.0f);
	}

	@Override
	public final void drawText(String string) {
		String string2;
		String string3;
		// bl turns on the icon: it adds the box height as icon width and selects the background
		// template.
		boolean bl = this.styleNode.getBoolean();
		String string4 = this.getLabel();
		// A null or empty label becomes strings[29], and that value then selects the raw text
		// below.
		if (string4 == null || string4.isEmpty()) {
			string4 = LocalizedStrings.strings[29];
		}
		if (this.getOverrideText() != null && this.getText() != null) {
			string3 = this.getOverrideText();
		} else if (!string4.equals(LocalizedStrings.strings[29])) {
			if (!bl && !this.background.getBoolean()) {
				string2 = this.plainFormat.content.toString();
				// replaceAll treats the patterns as regexes; the label and text are inserted literally.
				string2 = string2.replaceAll(LiteralStrings.literals[792], Matcher.quoteReplacement(string4));
				string3 = string2 = string2.replaceAll(LiteralStrings.literals[791], Matcher.quoteReplacement(string));
			} else {
				string2 = this.backgroundFormat.content.toString();
				string2 = string2.replaceAll(LiteralStrings.literals[792], Matcher.quoteReplacement(string4));
				string3 = string2 = string2.replaceAll(LiteralStrings.literals[791], Matcher.quoteReplacement(string));
			}
		} else {
			string3 = string;
		}
		// getFont is not final, so a subclass overriding it decides the resource drawLabel draws.
		this.Bounds = this.getFont();
		float f = Launcher.getInstance().fontRenderer.getWidth(string3);
		float f2 = this.boxHeight.getFloat();
		float iconWidth = bl ? f2 : 0.0f;
		// With fixedWidth off, the width is text plus padding plus icon; with it on, it is
		// boxWidth.
		float f3 = !this.customWidth.getBoolean() ? f + this.padding.getFloat() + iconWidth : this.boxWidth.getFloat();
		// In this mode a fixed width is only a minimum: boxWidth 40, text 50, padding 4 and no
		// icon give 54.
		if (this.overflowMode.content.equals(StringTable4.strings[149]) && this.customWidth.getBoolean()) {
			f3 = Math.max(this.boxWidth.getFloat(), f + this.padding.getFloat() + iconWidth);
		}
		if (this.background.getBoolean() || bl || this.boxLayout.getBoolean()) {
			this.setSize(f3, f2);
			if (this.background.getBoolean()) {
				Draw.drawRect(0.0f, 0.0f, f3, f2, this.backgroundColor.getInt());
				if (this.border.getBoolean()) {
					float borderWidth = this.borderThickness.getFloat();
					Draw.drawOutline(-borderWidth, -borderWidth, f3 + borderWidth, f2 + borderWidth, borderWidth, this.borderColor.getInt());
				}
			}
			if (bl) {
				GL11.glColor3f(1.0f, 1.0f, 1.0f);
				Draw.drawLabel(this.Bounds, f2 / 2.0f, 0.0f, 0.0f);
			}
			GL11.glEnable(3042);
			float f4 = 1.0f;
			// shrink text that does not fit into the box
			if (Launcher.getInstance().fontRenderer.getWidth(string3) > f3 - this.padding.getFloat() - iconWidth && this.overflowMode.content.equals(StringTable4.strings[150])) {
				// Example: box 40, padding 4, no icon and text 72 wide leave 36, so f5 is 0.5 and
				// f4 is 2; coordinates are multiplied by f4 to keep their place under the scale.
				float f5 = (f3 - this.padding.getFloat() - iconWidth) / Launcher.getInstance().fontRenderer.getWidth(string3);
				GL11.glScalef(f5, f5, 1.0f);
				f4 = Launcher.getInstance().fontRenderer.getWidth(string3) / (f3 - this.padding.getFloat() - iconWidth);
			}
			// Shadow follows backgroundTextShadow when a background is drawn, otherwise
			// textShadow.
			Launcher.getInstance().fontRenderer.drawString(string3, this.width / 2.0f * f4 - Launcher.getInstance().fontRenderer.getWidth(string3) / 2.0f + iconWidth * f4 / 2.0f + 0.6f, f2 / 2.0f * f4 - 3.49f, this.getColor(), this.background.getBoolean() ? this.backgroundTextShadow.getBoolean() : this.textShadow.getBoolean());
			// Scaling by f4 undoes the earlier glScalef, since f5 times f4 is 1.
			if (f4 != 1.0f) {
				GL11.glScalef(f4, f4, 1.0f);
			}
		} else {
			GL11.glEnable(3042);
			// Without a box the size is the width drawString returns and the font height.
			this.setSize(Launcher.getInstance().fontRenderer.drawString(string3, 0.0f, 0.0f, this.getColor(), this.textShadow.getBoolean()), Launcher.getInstance().fontRenderer.getFontHeight());
		}
		GL11.glDisable(3042);
	}

	public TextRenderer(String string, String string2) {
		super(string, string2);
	}

	@Override
	public final boolean isVisible2() {
		return false;
	}
}
