/*
 * Draws a scoreboard panel: the objective in slot 1 of the world scoreboard, one row per bound
 * entry, with an optional title row, backgrounds and border. renderEvent draws the real objective
 * when slot 1 is set. renderList draws a preview objective, built on a fresh registry with two
 * aliases, only when slot 1 is empty. Both handlers push a GL matrix, call updatePosition,
 * translate, then call prepareRender and drawEntries, and pop the matrix. The constructor creates
 * the StyleNode settings that drawEntries reads on every draw and registers both handlers.
 */
package unnamed;

import java.util.Collection;
import java.util.regex.Pattern;

import org.lwjgl.opengl.GL11;

public final class ModuleListHud extends Widget2 {
	
	/**
	 * Static, so it is shared by every instance; isRightSide reads it on each draw.
	 */
	public static ScoreboardMode renderMode = ScoreboardMode.SETTING;
	/**
	 * Roles by use: enabledSetting gates the row and title backgrounds, hotbarSetting gates the
	 * title row, healthBarSetting gates the border, hideNumbersSetting picks the side in SETTING
	 * mode, and stackedSetting colours the title background.
	 */
	private StyleNode enabledSetting, hotbarSetting, paddingSetting, healthBarSetting, borderWidthSetting, hideNumbersSetting, shadowSetting, customColorSetting, textColorSetting, scoreColorSetting, stackedSetting, backgroundColorSetting, borderColorSetting;
	/**
	 * Compiled once per instance; only stripFormatting uses it.
	 */
	private Pattern stripPattern = Pattern.compile(ConstantStringTable.strings[277]);
	
	public final void renderEvent(final ValueHolder event) {
		// Returning here hides the widget outside the editor screen whenever hidden is
		// set.
		if (!this.isEnabled() || (this.hidden && !(this.game.currentScreen instanceof EditorScreen))) {
			return;
		}
		GL11.glPushMatrix();
		this.updatePosition(event.value);
		// Rows are drawn at negative y, so the origin is moved down by the widget height and the
		// rows stack upward from it. The x shift is -12 on the right side and 2 otherwise.
		GL11.glTranslatef(this.isRightSide() ? -12.0F : 2.0F, super.height, 0.0F);
		final ConfigEntry4 objective;
		if ((objective = this.game.world.scoreboard.slots[1]) != null) {
			this.prepareRender();
			this.drawEntries(objective, this.game.fontRenderer);
		}
		GL11.glPopMatrix();
	}
	
	public final void renderList(final ScreenOverlayEvent event) {
		if (!this.isEnabled()) {
			return;
		}
		if (this.game.world.scoreboard.slots[1] != null) {
			return;
		}
		GL11.glPushMatrix();
		this.updatePosition(event.value);
		GL11.glTranslatef(this.isRightSide() ? -12.0F : 2.0F, super.height, 0.0F);
		// Preview objective shown while no real objective is displayed
		final HandlerRegistry2 scoreboard = new HandlerRegistry2();
		final ConfigEntry4 objective = new ConfigEntry4(scoreboard, LiteralStrings.strings[380], ScoreCriteria.dummy);
		objective.setDisplayName(ChatFormat.RED + StringTable2.strings[29] + ChatFormat.HIGHLIGHT + StringTable5.strings[231]
				+ ChatFormat.BOLD + StringTable2.strings[29] + ChatFormat.HIGHLIGHT + StringTable5.strings[232]);
		scoreboard.bindAlias(StringTable5.strings[233], objective);
		scoreboard.bindAlias(StringTable5.strings[234], objective);
		this.prepareRender();
		this.drawEntries(objective, this.game.fontRenderer);
		GL11.glPopMatrix();
	}
	
	private boolean isRightSide() {
		// SETTING follows hideNumbersSetting, ALWAYS forces the right side, and any other mode
		// gives the left side.
		if (ModuleListHud.renderMode == ScoreboardMode.SETTING) {
			return (boolean) this.hideNumbersSetting.content;
		} else if (ModuleListHud.renderMode == ScoreboardMode.ALWAYS) {
			return true;
		}
		return false;
	}
	
	private String stripFormatting(final String s) {
		// Null is passed through unchanged. Otherwise every match of stripPattern is replaced, so
		// the text can take textColorSetting's colour instead of its own codes.
		return s == null ? null : stripPattern.matcher(s).replaceAll(StringPool.strings[249]);
	}
	
	private void drawEntries(final ConfigEntry4 objective, final FontRenderer font) {
		GL11.glEnable(GL11.GL_BLEND);
		final HandlerRegistry2 scoreboard = objective.parent;
		final Collection entries = scoreboard.collectBindings(objective);
		final boolean isRight = this.isRightSide();
		final boolean formatting = customColorSetting.getBoolean();
		// Entries are only drawn when there are at most 15 of them
		if (entries.size() <= 15) {
			// First pass: measure only, to find the widest of the title and each "name + separator
			// + score" line before anything is drawn.
			int maxWidth = font.getStringWidth(objective.displayName);
			final int titleWidth = maxWidth + 16;
			for (final ObservableInt score : (Collection<ObservableInt>) entries) {
				final DecoratedText team = scoreboard.getAlias(score.name);
				final String line = DecoratedText.decorateWith(team, score.name) + StringTable2.strings[98]
						+ ChatFormat.RED + score.value;
				maxWidth = Math.max(maxWidth, font.getStringWidth(line));
			}
			int row = 0;
			float width = 0.0F;
			// Right-side inset is -4 plus padding, so the default padding of 4 gives 0. The left
			// side always gets 0.
			final float extra = this.isRightSide() ? -4.0F + paddingSetting.getFloat() : 0.0F;
			for (final ObservableInt score : (Collection<ObservableInt>) entries) {
				final DecoratedText team = scoreboard.getAlias(score.name);
				final String name = DecoratedText.decorateWith(team, score.name);
				final String points = StringTable2.strings[29] + score.value;
				row++;
				// Row 1 sits at -FONT_HEIGHT. With a height of 9, row 3 is at -27, so later
				// entries are drawn higher.
				final int y = 0 - row * font.FONT_HEIGHT;
				int right;
				// Panel right edge: widest line plus 9, but never less than the title width plus
				// 16. For example, a title 40 wide gives at least 56, and a widest line of 60
				// gives 69.
				if ((right = maxWidth + 3 + 6) < titleWidth) {
					right = titleWidth;
				}
				if (enabledSetting.getBoolean()) {
					Gui.drawRect(-2 + (isRight ? 14 : 0), y, right + extra, y + font.FONT_HEIGHT, backgroundColorSetting.getInt());
				}
				// Left side gives right + 2. Right side with padding 4 gives right - 12. Every row
				// assigns the same value, so the size comes out the same whichever row ran last.
				width = right - (-2.0F + (isRight ? 18.0F - paddingSetting.getFloat() : 0.0F));
				GL11.glEnable(GL11.GL_BLEND);
				// Name x on the right side is 14 + padding/2, which is 16 at the default padding.
				// The colour -1 is used unless custom colour is on.
				font.drawString(formatting ? this.stripFormatting(name) : name,
						0.0F + (isRight ? 14.0F + ((Float) paddingSetting.content) / 2.0F : 0.0F), y,
						formatting ? textColorSetting.getInt() : -1, (boolean) shadowSetting.content);
				// Scores are drawn only on the left side, right-aligned 2 pixels inside the panel
				// edge.
				if (!isRight) {
					font.drawString(points, (float) (right - font.getStringWidth(points) - 2), (float) y,
							scoreColorSetting.getInt(), (boolean) shadowSetting.content);
				}
				// The last row is the top-most, so the title goes directly above it.
				if (row == entries.size()) {
					final String title = objective.displayName;
					if (enabledSetting.getBoolean()) {
						if (hotbarSetting.getBoolean()) {
							// The title background spans one font height above the row, leaving a
							// 1-pixel line between them, which the next rect fills with the row
							// background colour.
							Gui.drawRect(-2 + (isRight ? 14 : 0), y - font.FONT_HEIGHT - 1, right + extra, y - 1, stackedSetting.getInt());
						}
						Gui.drawRect(-2 + (isRight ? 14 : 0), y - 1, right + extra, y, backgroundColorSetting.getInt());
					}
					if (hotbarSetting.getBoolean()) {
						// Integer halves of maxWidth and the title width centre the title over the
						// widest line.
						font.drawString(formatting ? this.stripFormatting(title) : title,
								0 + maxWidth / 2 - font.getStringWidth(title) / 2
										+ (isRight ? 12.0F + ((Float) paddingSetting.content) / 2.0F : 0.0F),
								y - font.FONT_HEIGHT, formatting ? textColorSetting.getInt() : -1,
								(boolean) shadowSetting.content);
					}
					// Blend is turned off only after the last row, having been re-enabled before
					// each row's text.
					GL11.glDisable(GL11.GL_BLEND);
				}
			}
			int boxRight;
			if ((boxRight = maxWidth + 3 + 6) < titleWidth) {
				boxRight = titleWidth;
			}
			if (healthBarSetting.getBoolean()) {
				final float thickness = borderWidthSetting.getFloat();
				// The border's top edge is the height of all rows plus 10 above the origin, pushed
				// out by the thickness on every side.
				Gui.drawBorder(-2 + (isRight ? 14 : 0) - thickness,
						-(entries.size() * font.FONT_HEIGHT + 10) - thickness,
						boxRight + thickness + extra, thickness + 0.0F,
						thickness, borderColorSetting.getInt());
			}
			// The height is rows times font height, plus 10 with a title row or 1 without. For
			// example, 5 rows at 9 give 55.
			this.setSize(width, entries.size() * font.FONT_HEIGHT + (hotbarSetting.getBoolean() ? 10 : 1));
		}
	}
	
	public ModuleListHud() {
		super(StringTable5.strings[224]);
		this.setAlignment(Node3.DEFAULT);
		new StyleNode(this, StringTable2.strings[408]).setValue(LiteralStrings.strings[66], true);
		this.enabledSetting = new StyleNode(this, LiteralStrings.strings[67]).setValue(Boolean.TRUE, true);
		// Padding ranges from 0 to 10. Its default of 4 makes extra 0 on the right side.
		final StyleNode padding = new StyleNode(this, StringTable5.strings[225]).setValue(4.0F, true).setRange(0.0F, 10.0F);
		padding.caption = LiteralStrings.strings[49];
		padding.parentValue = SettingCategory.ADVANCED;
		this.paddingSetting = padding;
		this.healthBarSetting = new StyleNode(this, LiteralStrings.strings[68]).setValue(Boolean.FALSE, true);
		// Border thickness ranges from 0.25 to 3 and is linked by setChild to healthBarSetting,
		// the same flag that gates the border in drawEntries.
		final StyleNode borderWidth = new StyleNode(this, LiteralStrings.strings[73]).setValue(1.0F, true).setRange(0.25F, 3.0F);
		borderWidth.caption = LiteralStrings.strings[49];
		borderWidth.parentValue = SettingCategory.ADVANCED;
		this.borderWidthSetting = borderWidth.setChild(this.healthBarSetting);
		new StyleNode(this, StringTable2.strings[408]).setValue(LiteralStrings.strings[871], true);
		this.hideNumbersSetting = new StyleNode(this, StringTable5.strings[226]).setValue(Boolean.TRUE, true);
		this.hotbarSetting = new StyleNode(this, StringTable5.strings[227]).setValue(Boolean.TRUE, true);
		this.shadowSetting = new StyleNode(this, LiteralStrings.strings[62]).setValue(Boolean.FALSE, true);
		final StyleNode colorsLabel = new StyleNode(this, StringTable2.strings[408]).setValue(LiteralStrings.strings[78], true);
		// The colour section is hidden only when none of its colours can be seen
		colorsLabel.condition = () -> this.enabledSetting.getBoolean() || this.healthBarSetting.getBoolean()
				|| this.customColorSetting.getBoolean() || !this.hideNumbersSetting.getBoolean();
		final StyleNode customColor = new StyleNode(this, LiteralStrings.strings[875]).setValue(Boolean.FALSE, true);
		customColor.parentValue = SettingCategory.ADVANCED;
		this.customColorSetting = customColor;
		final StyleNode textColor = new StyleNode(this, LiteralStrings.strings[79]).setValue(-1, true).setRange(Integer.MIN_VALUE, Integer.MAX_VALUE);
		textColor.parentValue = SettingCategory.ADVANCED;
		this.textColorSetting = textColor.setChild(this.customColorSetting);
		final StyleNode scoreColor = new StyleNode(this, StringTable5.strings[228]).setValue(-43691, true).setRange(Integer.MIN_VALUE, Integer.MAX_VALUE);
		// The score colour is offered only when hideNumbersSetting is off, which in SETTING mode
		// is the only case where scores are drawn.
		scoreColor.condition = () -> !this.hideNumbersSetting.getBoolean();
		this.scoreColorSetting = scoreColor;
		final StyleNode titleColor = new StyleNode(this, StringTable5.strings[229]).setValue(1610612736, true).setRange(Integer.MIN_VALUE, Integer.MAX_VALUE);
		// Offered only when hotbarSetting is on, matching the check around the title background.
		titleColor.condition = () -> this.hotbarSetting.getBoolean();
		this.stackedSetting = titleColor.setChild(this.enabledSetting);
		this.backgroundColorSetting = new StyleNode(this, LiteralStrings.strings[81]).setValue(1342177280, true).setRange(Integer.MIN_VALUE, Integer.MAX_VALUE).setChild(this.enabledSetting);
		this.borderColorSetting = new StyleNode(this, LiteralStrings.strings[83]).setValue(Integer.MIN_VALUE, true).setRange(Integer.MIN_VALUE, Integer.MAX_VALUE).setChild(this.healthBarSetting);
		this.pages = StringTable5.strings[230];
		// ScreenOverlayEvent drives the preview and ValueHolder drives the real objective, and
		// each handler returns early when the other case applies.
		this.addListener(ScreenOverlayEvent.class, this::renderList);
		this.addListener(ValueHolder.class, this::renderEvent);
		this.setEnabled(true);
	}
}
