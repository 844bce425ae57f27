/*
 * Screen for switching one selected setting on or off. The selected key is matched against both
 * LegacyOption values and NameRegistry entries, and the enabled flag is written to every match in
 * both lists. Each frame the on button is enabled only when the setting is off, and the off button
 * only when it is on. A third button returns to the handler screen. The tooltip text is cleared at
 * the start of every render, so a message appears only if setMessage is called during that frame's
 * drawing.
 */
package unnamed;

public final class SettingsScreen extends DepthClearScreen {

	private OptionList entityRenderMap;
	private ResourceReader reader;
	private String title = StringConstants.stringTable[426];
	private GuiScreenHandler handler;
	private MenuButton onButton;
	private String message;
	/**
	 * Key of the selected setting, matched against
	 * {@link LegacyOption#key} and {@link MenuEntry#name}
	 */
	public String key = null;
	private ChunkLoader aggressive;
	private MenuButton offButton;
	public Settings2 settings;

	/**
	 * Every matching option and entry is updated, not just the first, so a key found in both lists
	 * stays consistent; a key with no match changes nothing.
	 */
	private static void setSettingValue(String settingKey, boolean enabled) {
		for (LegacyOption option : LegacyOption.values()) {
			if (option.key.equals(settingKey)) {
				option.enabled = enabled;
			}
		}
		for (MenuEntry entry : NameRegistry.entries) {
			if (entry.name.equals(settingKey)) {
				entry.enabled = enabled;
			}
		}
	}

	public SettingsScreen(GuiScreenHandler handler, Settings2 settings) {
		message = null;
		this.handler = handler;
		this.settings = settings;
	}

	@Override
	public final void onWidgetAdded(MenuButton button) {
		// Clicks on disabled buttons are ignored, so with no key selected the on and off ids never
		// reach setSettingValue.
		if (button.enabled) {
			if (button.buttonId == -1) {
				setSettingValue(key, true);
			}
			if (button.buttonId == -2) {
				setSettingValue(key, false);
			}
			// 65336 is the id given to the back button in initWidgets.
			if (button.buttonId == 65336) {
				this.game.setActiveScreen(handler);
			}
		}
	}

	@Override
	public final void initWidgets() {
		title = Angles.translate(StringConstants.stringTable[427]);
		entityRenderMap = new OptionList(this);
		entityRenderMap.registerScrollButtons(7, 8);
		widgets.add(
				onButton = new MenuButton(-1, width / 2 - 154, height - 28, 100, 20,
						Angles.translate(StringPool.strings[441])));
		widgets.add(offButton = new MenuButton(-2, width / 2 - 50, height - 28, 100, 20,
				Angles.translate(StringPool.strings[440])));
		widgets.add(
				new MenuButton(65336, width / 2 + 4 + 50, height - 28, 100, 20, Angles.translate(StringTable2.strings[821])));

		// These flags are only initial values, because renderWidgets recomputes both each frame.
		onButton.enabled = key != null;
		offButton.enabled = key != null;
	}

	@Override
	public final void renderWidgets(int mouseX, int mouseY, float partialTicks) {
		super.clearDepthBuffer();
		// Cleared before the list draws so a stale tooltip never persists into a frame where
		// nothing sets it.
		message = null;
		entityRenderMap.drawScreen(mouseX, mouseY, partialTicks);
		drawCenteredString(fontRenderer, title, width / 2, 20, 0xFFFFFF);
		// Only the button that would change the current state is clickable.
		onButton.enabled = key != null && !isSettingEnabled();
		offButton.enabled = key != null && isSettingEnabled();
		super.renderWidgets(mouseX, mouseY, partialTicks);
		if (message != null) {
			// tooltip box next to the mouse cursor
			int tooltipX = mouseX + 12;
			int tooltipY = mouseY - 12;
			drawGradientRect(tooltipX - 3, tooltipY - 3, tooltipX + fontRenderer.getStringWidth(message) + 3, tooltipY + 8 + 3,
					-1073741824, -1073741824);
			fontRenderer.drawStringWithShadow(message, (float) tooltipX, (float) tooltipY, -1);
		}
	}

	// looks the key up among the options first, then among the registry entries
	private boolean isSettingEnabled() {
		LegacyOption option;
		if ((option = LegacyOption.getByKey(key)) != null) {
			return option.enabled;
		}
		MenuEntry entry;
		if ((entry = NameRegistry.find(key)) != null) {
			return entry.enabled;
		}
		// A key found in neither list reads as off.
		return false;
	}

	/**
	 * Returns the message it stored.
	 */
	public static String setMessage(SettingsScreen screen, String message) {
		return (screen.message = message);
	}

	/**
	 * The option list takes precedence; because setSettingValue writes both lists, a matching
	 * registry entry also receives the option's negated value.
	 */
	public final void toggleSetting() {
		LegacyOption option;
		if ((option = LegacyOption.getByKey(key)) != null) {
			setSettingValue(key, !option.enabled);
		} else {
			MenuEntry entry;
			if ((entry = NameRegistry.find(key)) != null) {
				setSettingValue(key, !entry.enabled);
			}
		}
	}

}
