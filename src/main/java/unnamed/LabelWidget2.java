/*
 * Builds and draws one HUD row for an item stack: the item icon and its overlay, then a name line
 * and a durability line beside it. The constructor reads the StatusEffectHud settings and the
 * stack's damage once. It fixes the two text strings and their pixel widths in fields. draw then
 * reads those fields each frame to place the text to the left or right of the icon. Settings
 * changes only show up in new instances, because the constructor is the one place the strings and
 * widths are worked out.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public final class LabelWidget2 {
	/**
	 * Gap in pixels on each side of the 16-pixel icon; it is fixed at 2 and used in every width
	 * and offset below.
	 */
	private int margin;
	private int labelWidth;
	private String textLabel;
	private int rowHeight;
	private ItemStack2 stack;
	private boolean leftAligned;
	/**
	 * Pixel width of the whole row, margin + icon + margin + text; for example a 40-pixel label
	 * gives 2 + 16 + 2 + 40 = 60.
	 */
	public int totalWidth;
	private int iconSize;
	private int minWidth;
	private IntArrayTag2 font;
	private String displayedText;
	private GameClient renderer;
	/**
	 * Base for the second line's vertical offset; for example FONT_HEIGHT 9 gives max(18, 16) = 18
	 * when stacked and max(9, 16) = 16 otherwise.
	 */
	public int padding;
	public LabelWidget2(ItemStack2 stack, int x, int z, int y, boolean flag) {
		this.textLabel = LocalizedStrings.strings[29];
		this.displayedText = LocalizedStrings.strings[29];
		this.renderer = GameClient.getInstance();
		this.stack = stack;
		this.iconSize = 16;
		this.minWidth = 16;
		this.margin = 2;
		this.leftAligned = flag;
		LabelWidget2 labelwidget = this;
		if (((Boolean)StatusEffectHud.stackedSetting.content).booleanValue()) {
			labelwidget.padding = Math.max(GameClient.getInstance().fontRenderer.FONT_HEIGHT << 1, labelwidget.minWidth);
		} else {
			labelwidget.padding = Math.max(labelwidget.renderer.fontRenderer.FONT_HEIGHT, labelwidget.minWidth);
		}
		// With a null stack the strings keep their initial value and labelWidth, rowHeight and
		// totalWidth stay 0.
		if (labelwidget.stack != null) {
			// The hotbar setting chooses which damageability check on the stack decides whether
			// durability text is built.
			boolean flag1 = StatusEffectHud.hotbarSetting.content.equals(SettingStrings.strings[1005]) ? labelwidget.stack.isDamageable() : labelwidget.stack.isDamageableNow();
			// Left-aligned rows obey healthBarSetting and others effectSetting; both that toggle
			// and the damageability check must hold.
			if ((labelwidget.leftAligned && ((Boolean)StatusEffectHud.healthBarSetting.content).booleanValue()
					|| !labelwidget.leftAligned && ((Boolean)StatusEffectHud.effectSetting.content)
							.booleanValue())
					&& flag1) {
				Actor itemlabel = labelwidget.stack.item;
				// k1 is the full durability and l1 what remains; for example maxDamage 249 and
				// damage 50 give k1 250, l1 200 and a percent of 200 * 100 / 250 = 80.
				int k1 = itemlabel.maxDamage + 1;
				int l1 = k1 - labelwidget.stack
						.damage;
				// The first prefix mode shows the remaining count, and the total after a separator
				// when paddleSetting is on; the second shows the percent. With any other prefix
				// textLabel keeps its initial value.
				if (((String) StatusEffectHud.prefixSetting.content).equalsIgnoreCase(LocalizedStrings.strings[397])) {
					labelwidget.textLabel = LocalizedStrings.strings[574]
							+ TypeSource.labelFor(
									StatusEffectHud.levels,
									((String) StatusEffectHud.displayModeSetting.content).equalsIgnoreCase(StringTable5.stringTable[809])
											? l1 * 100 / k1 : l1)
							+ l1 + (((Boolean)StatusEffectHud.paddleSetting.content)
									.booleanValue() ? new StringBuilder()
											.append(LocalizedStrings.strings[145]).append(k1).toString() : LocalizedStrings.strings[29]);
				} else if (((String) StatusEffectHud.prefixSetting.content)
						.equalsIgnoreCase(StringTable5.stringTable[809])) {
					labelwidget.textLabel = new StringBuilder()
							.append(LocalizedStrings.strings[574])
							.append(TypeSource
									.labelFor(
											StatusEffectHud.levels,
											((String) StatusEffectHud.displayModeSetting.content).equalsIgnoreCase(StringTable5.stringTable[809]) ? l1 * 100 / k1 : l1))
							.append(l1 * 100 / k1)
							.append(LocalizedStrings.strings[124]).toString();
				}
			}
			// Widths are measured on the stripped text, so formatting codes add no width.
			labelwidget.labelWidth = labelwidget.renderer.fontRenderer
					.getStringWidth(StatusBarRenderer.stripFormatting(labelwidget.textLabel));
			labelwidget.totalWidth = labelwidget.margin + labelwidget.iconSize
					+ labelwidget.margin + labelwidget.labelWidth;
			// In stacked mode the first line is the item's display name, and the row is as wide as
			// the wider of the two lines.
			if (((Boolean)StatusEffectHud.stackedSetting.content).booleanValue()) {
				labelwidget.displayedText = labelwidget.stack.getDisplayName();
				labelwidget.totalWidth = labelwidget.margin
						+ labelwidget.iconSize
						+ labelwidget.margin
						+ Math.max(
								labelwidget.renderer.fontRenderer
										.getStringWidth(StatusBarRenderer.stripFormatting(labelwidget.displayedText)),
								labelwidget.labelWidth);
			}
			// rowHeight holds the pixel width of displayedText; draw subtracts it to end the name
			// line at the icon.
			labelwidget.rowHeight = labelwidget.renderer.fontRenderer.getStringWidth(StatusBarRenderer.stripFormatting(labelwidget.displayedText));
		}
	}

	/**
	 * f and f1 are the row's anchor; the constructor must already have filled the width fields.
	 */
	public final void draw(float f, float f1) {
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		GL11.glEnable(32826 /* GL_RESCALE_NORMAL_EXT */);
		LightingSetup.enableLighting();
		LightingSetup.applyLightingPush();
		StatusEffectHud.itemRenderer.zLevel = -10F;
		Launcher clientinstance = Launcher.getInstance();
		StatusEffectHud settings = clientinstance.modules.statusEffects;
		Node3 graphicsmode = settings.alignment;
		// An alignment with fractionX exactly 1.0 uses the mirrored layout: icon just left of f,
		// text ending before it.
		boolean flag = graphicsmode
				.fractionX == 1.0F;
		if (flag) {
			StatusEffectHud.itemRenderer.renderItem(renderer.fontRenderer,
					renderer.handler, stack,
					(int) (f - (iconSize + margin)), (int) f1);
			StatusBarRenderer.renderStackOverlay(renderer.fontRenderer,
					stack,
					(int) (f - (iconSize + margin)),
					(int) f1,
					((Boolean)StatusEffectHud.armorSetting.content).booleanValue(),
					((Boolean)StatusEffectHud.iconSetting.content).booleanValue());
			// Lighting, rescale and blend are turned off after the item is drawn and before the
			// text.
			LightingSetup.disableLighting();
			GL11.glDisable(32826 /* GL_RESCALE_NORMAL_EXT */);
			GL11.glDisable(3042 /* GL_BLEND */);
			// The line ends at the icon; for example f 300 and a 60-pixel name give x = 300 - 20 -
			// 60 = 220.
			renderer.fontRenderer.drawString(
					(new StringBuilder()).append(displayedText)
							.append(CommonStrings.literals[249]).toString(),
					(f - (margin + iconSize + margin)) - rowHeight, f1,
					0xffffff);
			// Second line drops by padding / 2 when stacked, else padding / 4; for example padding
			// 16 gives 4.
			renderer.fontRenderer
					.drawString(
							(new StringBuilder())
									.append(textLabel)
									.append(CommonStrings.literals[249])
									.toString(),
							(f - (margin + iconSize + margin))
									- labelWidth,
							f1
									+ (((Boolean)StatusEffectHud.stackedSetting.content)
											.booleanValue() ? padding / 2
											: padding / 4), 0xffffff);
		} else {
			// Left layout: icon at f, both text lines at f + 18.
			StatusEffectHud.itemRenderer.renderItem(renderer.fontRenderer,
					renderer.handler, stack, (int) f, (int) f1);
			StatusBarRenderer.renderStackOverlay(renderer.fontRenderer,
					stack, (int) f, (int) f1,
					((Boolean)StatusEffectHud.armorSetting.content).booleanValue(),
					((Boolean)StatusEffectHud.iconSetting.content).booleanValue());
			LightingSetup.disableLighting();
			GL11.glDisable(32826 /* GL_RESCALE_NORMAL_EXT */);
			GL11.glDisable(3042 /* GL_BLEND */);
			renderer
					.fontRenderer
					.drawString(
							(new StringBuilder())
									.append(displayedText)
									.append(CommonStrings.literals[249])
									.toString(),
							f + iconSize + margin, f1, 0xffffff);
			renderer.fontRenderer
					.drawString(
							(new StringBuilder())
									.append(textLabel)
									.append(CommonStrings.literals[249])
									.toString(),
							f + iconSize + margin,
							f1
									+ (((Boolean)StatusEffectHud.stackedSetting.content)
											.booleanValue() ? padding / 2
											: padding / 4), 0xffffff);
		}
		// Colour is reset to opaque white so later drawing isn't tinted.
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
	}

}
