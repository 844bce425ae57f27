/*
 * Draws a small HUD strip of item icons for the player's worn armour and, when showSetting is on,
 * the held item. Two listeners share one layout step. renderEffects, on ValueHolder events, shows
 * only real items and skips drawing in an EditorScreen or while showFps is on with fallbackSetting
 * off. renderEntries, on ScreenOverlayEvent, always draws and substitutes placeholder items when
 * nothing is worn. Both store the event's scaler in the static zoomScaler, call setAlignment and
 * pass their list to layoutEntries, which draws each label and resizes the widget. Every setting
 * lives in a static field that the constructor reassigns, so the fields hold the most recently
 * constructed instance's nodes.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.opengl.GL11;

public final class StatusEffectHud extends Widget2 {
	
	/**
	 * Static and reused: renderEffects clears and refills it on each draw that gets past its early
	 * returns, so it is shared by all instances.
	 */
	private static List<LabelWidget2> labelList = new ArrayList<>();
	public static StyleNode paddleSetting;
	private static StyleNode showSetting;
	public static StyleNode iconSetting;
	public static StyleNode armorSetting;
	public static StyleNode hotbarSetting;
	public static StyleNode stackedSetting;
	public static StyleNode effectSetting;
	public static StyleNode healthBarSetting;
	public static StyleNode prefixSetting;
	public static StyleNode displayModeSetting;
	
	
	/**
	 * While the game's showFps flag is on, renderEffects draws nothing unless this is true; the
	 * constructor files it under the advanced category.
	 */
	private static StyleNode fallbackSetting;
	
	/**
	 * The constructor offers two values; layoutEntries compares them case-insensitively to choose
	 * a column or a row, and any other value draws nothing and leaves the size unchanged.
	 */
	private static StyleNode effectListSetting;
	
	/**
	 * Draws every label and sets this widget's width and height from the result; an empty list
	 * changes nothing.
	 */
	private void layoutEntries(List<LabelWidget2> list) {
		if (list.size() > 0) {
			// Used only in column mode as the row height.
			int spacing = (Boolean) stackedSetting.content ? 18 : 16;
			if (((String) effectListSetting.content).equalsIgnoreCase(ConstantKeys.keys[796])) {
				// one entry per row
				int offsetX = 0;
				int horSpace = 0;
				// A right-aligned widget (fractionX of 1) passes this.width as x, and at that
				// point width still holds the previous layout's value, since it is only set after
				// the loop.
				boolean reversed = alignment.fractionX == 1.0F;
				for (LabelWidget2 entry : list) {
					entry.draw(reversed ? this.width : 0.0F, offsetX);
					offsetX += spacing;
					if (entry.totalWidth > horSpace)
						horSpace = entry.totalWidth;
				}
				// Example: three labels with stackedSetting off give rows at 0, 16 and 32 and a
				// height of 48; the width is the widest label's totalWidth.
				this.height = offsetX;
				this.width = horSpace;
			} else if (((String) effectListSetting.content).equalsIgnoreCase(LocalizedStrings.strings[70])) {
				// all entries side by side
				int offsetX = 0;
				int horSpace = 0;
				boolean reversed = alignment.fractionX == 1.0F;
				for (LabelWidget2 entry : list) {
					// When reversed, the offset grows before drawing, so each label gets its right
					// edge; otherwise its left. Example: widths 20 and 30 draw at 0 and 20
					// normally, or at 20 and 50 reversed; the width is 50 either way.
					if (reversed)
						offsetX += entry.totalWidth;
					entry.draw(offsetX, 0.0F);
					if (!reversed)
						offsetX += entry.totalWidth;
					if (entry.padding > horSpace)
						horSpace += entry.padding;
				}
				this.height = horSpace;
				this.width = offsetX;
			}
		}
	}
	
	public final void renderEffects(ValueHolder event) {
		if (!isEnabled())
			return;
		// An EditorScreen returns right away below, so drawing only happens when hidden is
		// false, and while the debug screen shows only when fallbackSetting is on.
		if (!this.hidden || this.game.currentScreen instanceof EditorScreen) {
			if (this.game.currentScreen instanceof EditorScreen
					|| (this.game.settings.showFps && !(Boolean) fallbackSetting.content))
				return;
			labelList.clear();
			// slots 3..0 are the armour slots, -1 is the held item
			for (int slot = 3; slot >= -1; slot--) {
				ItemStack2 icon = null;
				if (slot == -1 && (Boolean) showSetting.content) {
						icon = this.game.player.inventory.getCurrentItem();
				} else if (slot != -1) {
					icon = this.game.player.inventory.armorInventory[slot];
				}
				if (icon != null) {
					// The last argument is true for armour slots and false for the held item.
					labelList.add(new LabelWidget2(icon, 16, 16, 2, slot >= 0));
				}
			}
			if (!labelList.isEmpty()) {
				// Pushing the matrix keeps setAlignment local to this draw, and the colour is
				// reset to white on both sides.
				GL11.glPushMatrix();
				GL11.glEnable(GL11.GL_BLEND);
				GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
				// The static zoomScaler is overwritten by whichever listener ran last.
				zoomScaler = event.value;
				this.setAlignment(zoomScaler);
				this.layoutEntries(labelList);
				GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
				GL11.glDisable(GL11.GL_BLEND);
				GL11.glPopMatrix();
			}
		}
	}
	
	public static EmptyState itemRenderer = new EmptyState();
	public static List<TypeSource> levels = new ArrayList<>();
	
	private static ZoomScaler zoomScaler;
	
	/**
	 * Unlike renderEffects, this neither checks hidden, the current screen or the showFps flag,
	 * nor enables blending.
	 */
	public final void renderEntries(ScreenOverlayEvent event) {
		if (!isEnabled())
			return;
		List<LabelWidget2> list = new ArrayList<LabelWidget2>();
		for (int slot = 3; slot >= 0; slot--) {
			ItemStack2 icon;
			if ((icon = this.game.player.inventory.armorInventory[slot]) != null) {
				// slot >= 0 is always true within this loop.
				list.add(new LabelWidget2(icon, 16, 16, 2, slot >= 0));
			}
		}
		// placeholder armour when none is worn
		if (list.isEmpty()) {
			list.add(new LabelWidget2(new ItemStack2(Actor.forCapacity(310)), 16, 16, 2, true));
			list.add(new LabelWidget2(new ItemStack2(Actor.forCapacity(311)), 16, 16, 2, true));
			list.add(new LabelWidget2(new ItemStack2(Actor.forCapacity(312)), 16, 16, 2, true));
			list.add(new LabelWidget2(new ItemStack2(Actor.forCapacity(313)), 16, 16, 2, true));
		}
		// After the placeholders the list always holds at least four labels, so no emptiness check
		// is needed before drawing.
		if ((Boolean) showSetting.content && this.game.player.inventory.getCurrentItem() != null) {
			list.add(new LabelWidget2(this.game.player.inventory.getCurrentItem(), 16, 16, 2, false));
		} else if ((Boolean) showSetting.content) {
			// The placeholder for the held item is added only when showSetting is on and nothing
			// is held.
			list.add(new LabelWidget2(new ItemStack2(Actor.forCapacity(276)), 16, 16, 2, false));
		}
		GL11.glPushMatrix();
		GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
		zoomScaler = event.value;
		this.setAlignment(zoomScaler);
		layoutEntries(list);
		GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
		GL11.glPopMatrix();
	}
	
	public StatusEffectHud() {
		super(ConstantKeys.keys[794]);
		setAlignment(Node3.DEFAULT);
		setVisible(false);
		// These unnamed nodes are registered with this widget but not kept in any field.
		new StyleNode(this, FallbackStrings.entries[408]).setValue(CommonStrings.literals[871], true);
		StatusEffectHud.effectListSetting = new StyleNode(this, ConstantKeys.keys[795]).setValue(ConstantKeys.keys[796], true);
		StatusEffectHud.effectListSetting.values = new String[]{ConstantKeys.keys[796], LocalizedStrings.strings[70]};
		StatusEffectHud.stackedSetting = new StyleNode(this, ConstantKeys.keys[797]).setValue(Boolean.FALSE, true);
		StatusEffectHud.showSetting = new StyleNode(this, ConstantKeys.keys[798]).setValue(Boolean.TRUE, true);
		StatusEffectHud.iconSetting = new StyleNode(this, ConstantKeys.keys[799]).setValue(Boolean.TRUE, true).setChild(StatusEffectHud.showSetting);
		StatusEffectHud.fallbackSetting = new StyleNode(this, ApiStrings.strings[75]).setValue(Boolean.FALSE, true);
		StatusEffectHud.fallbackSetting.parentValue = SettingCategory.ADVANCED;
		new StyleNode(this, FallbackStrings.entries[408]).setValue(ConstantKeys.keys[800], true);
		StatusEffectHud.armorSetting = new StyleNode(this, ConstantKeys.keys[801]).setValue(Boolean.TRUE, true);
		StatusEffectHud.armorSetting.parentValue = SettingCategory.GENERAL;
		StatusEffectHud.hotbarSetting = new StyleNode(this, ConstantKeys.keys[802]).setValue(CommonStrings.literals[1005], true);
		StatusEffectHud.hotbarSetting.values = new String[]{CommonStrings.literals[1005], ConstantKeys.keys[803]};
		StatusEffectHud.effectSetting = new StyleNode(this, ConstantKeys.keys[804]).setValue(Boolean.TRUE, true).setChild(StatusEffectHud.showSetting);
		StatusEffectHud.healthBarSetting = new StyleNode(this, ConstantKeys.keys[805]).setValue(Boolean.TRUE, true);
		StatusEffectHud.paddleSetting = new StyleNode(this, ConstantKeys.keys[806]).setValue(Boolean.FALSE, true);
		StatusEffectHud.paddleSetting.parentValue = SettingCategory.GENERAL;
		// paddleSetting applies only while effectSetting or healthBarSetting is enabled.
		StatusEffectHud.paddleSetting.condition = () -> effectSetting.isEnabled() || healthBarSetting.isEnabled();
		StyleNode textNode = new StyleNode(this, FallbackStrings.entries[408]).setValue(ConstantKeys.keys[807], true);
		// Since && binds tighter than ||, this reads as (showSetting and effectSetting) or
		// healthBarSetting, so healthBarSetting alone is enough.
		textNode.condition = () -> showSetting.isEnabled() && effectSetting.isEnabled() || healthBarSetting.isEnabled();
		StatusEffectHud.prefixSetting = new StyleNode(this, ConstantKeys.keys[808]).setValue(FallbackStrings.entries[397], true);
		StatusEffectHud.prefixSetting.values = new String[]{FallbackStrings.entries[397], ConstantKeys.keys[809], CommonStrings.literals[397]};
		StatusEffectHud.prefixSetting.condition = () -> showSetting.isEnabled() && effectSetting.isEnabled() || healthBarSetting.isEnabled();
		StatusEffectHud.displayModeSetting = new StyleNode(this, ConstantKeys.keys[810]).setValue(ConstantKeys.keys[809], true);
		StatusEffectHud.displayModeSetting.values = new String[]{ConstantKeys.keys[809], FallbackStrings.entries[397]};
		StatusEffectHud.displayModeSetting.condition = () -> showSetting.isEnabled() && effectSetting.isEnabled() || healthBarSetting.isEnabled();
		// levels is static and each construction appends these six thresholds (10 to 100), so a
		// second instance would leave twelve entries.
		levels.add(new TypeSource(10, CommonStrings.literals[755]));
		levels.add(new TypeSource(25, CommonStrings.literals[506]));
		levels.add(new TypeSource(40, ModeStrings.strings[982]));
		levels.add(new TypeSource(60, ConstantKeys.keys[811]));
		levels.add(new TypeSource(80, ConstantKeys.keys[812]));
		levels.add(new TypeSource(100, ConstantKeys.keys[100]));
		this.setBounds(new ResourceLocation(ConstantKeys.keys[813]), 34, 34);
		this.pages = ConstantKeys.keys[814];
		this.setClasses(new String[]{ApiStrings.strings[247], ApiStrings.strings[248]});
		// The two event types are wired to separate draw paths: overlay events use placeholders,
		// ValueHolder events use real items only.
		this.addListener(ScreenOverlayEvent.class, this::renderEntries);
		this.addListener(ValueHolder.class, this::renderEffects);
	}
}
