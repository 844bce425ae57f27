/*
 * Runs the new-world screen, which has a basic layout and an expanded layout sharing one widget
 * list; setGameModeToggle switches between them by showing and hiding buttons. Typing and clicks
 * update seedField (whose text becomes the world folder name) or worldnameField (whose text
 * becomes the numeric seed), and each keystroke re-runs updateWorldNameField to derive a folder
 * name that no source in game.assets already uses. Toggle buttons flip flags, and
 * updateButtonLabels rebuilds every caption from those flags. The create button turns the
 * collected state into an EntityRecord and calls game.startWorld at most once. initWidgets must
 * run before the other handlers, since it creates the buttons and fields they touch.
 */
package unnamed;

import java.util.Random;

import org.lwjgl.input.Keyboard;

public class WorldCreateScreen extends GuiScreenHandler
{
	/** The parent GUI. */
	private GuiScreenHandler parentScreen;
	/** TextField containing the desired name of the new world. */
	private TextField2 seedField;
	private TextField2 worldnameField;
	/**
	 * Text of worldnameField, kept here so initWidgets can refill the recreated field.
	 */
	public String typedName;
	
	/**
	 * Text of seedField, kept here so initWidgets can refill the recreated field.
	 */
	public String seed;
	public boolean generateStructures;
	public String gameModeKey;
	public boolean allowCheatsFlag;
	/**
	 * Index into TextFormat.VALUES; only button 5 changes it, and it skips null entries and
	 * entries whose flagC is false.
	 */
	public int selectedPresetIndex;
	/**
	 * Copied into the settings label at creation, reset to its default whenever the world type
	 * changes, and handed to SaveListScreen by button 8.
	 */
	public String worldName;
	private boolean bonusChestEnabled;
	/** Set once the cheats toggle has been pressed, so game mode changes no longer override it. */
	private boolean cheatsTouched;
	/** True for 'More World Options' enabled. */
	private boolean moreOptionsShown;
	/**
	 * True only in the game mode reached from key 563; while set, the bonus chest and cheat flags
	 * are ignored at creation and shown as off.
	 */
	private boolean presetLocked;
	private MenuButton gameModeButton;
	/** First line of the description of the selected game mode. */
	private String infoLineOne;
	/** Second line of the description of the selected game mode. */
	private String infoLineTwo;
	/** Sanitized, unique form of the typed name. */
	private String filteredWorldName;
	private ChunkHolder chunkHolder;
	/**
	 * Names compared case-insensitively in makeUniqueName; a folder name equal to one of them gets
	 * wrapped in affixes.
	 */
	private static String[] reservedNames = new String[]{StringTable3.strings[162],      StringTable3.strings[163],          StringTable3.strings[164],           StringTable3.strings[165], StringTable3.strings[166],  StringTable3.strings[167],    StringTable3.strings[168],         StringTable3.strings[169],
	        StringTable3.strings[170], StringTable3.strings[171], StringTable3.strings[172], StringTable3.strings[173],   StringTable3.strings[174],  StringTable3.strings[175], StringTable3.strings[176], StringTable3.strings[177], StringTable3.strings[178],  StringTable3.strings[179], StringTable3.strings[180],     StringTable3.strings[181],
	        StringTable3.strings[182], StringTable3.strings[183], StringTable3.strings[184], StringTable3.strings[185]};
	private MenuButton moreOptionsButton;
	private MenuButton generateStructuresButton;
	private MenuButton worldTypeButton;
	private MenuButton customizeButton;
	/** Set once the world has been started, so it is only started once. */
	private boolean worldCreating;
	private MenuButton bonusChestButton;
	private MenuButton allowCheatsButton;

	public WorldCreateScreen(GuiScreenHandler parent)
	{
		generateStructures = true;
		gameModeKey = LocalizedStrings.strings[563];
		worldName = LocalizedStrings.strings[29];
		parentScreen = parent;
		typedName = LocalizedStrings.strings[29];
		seed = UpdateInfo.translate(StringTable3.strings[147], new Object[0]);
	}

	@Override
	public final void onTick()
	{
		seedField.updateCursorCounter();
		worldnameField.updateCursorCounter();
	}

	@Override
	public final void initWidgets()
	{
		Keyboard.enableRepeatEvents(true);
		// Clearing first keeps a repeated call from stacking duplicate buttons in the list.
		widgets.clear();
		widgets.add(new MenuButton(0, width / 2 - 155, height - 28, 150, 20, UpdateInfo.translate(LangKeys.stringTable[208], new Object[0])));
		widgets.add(new MenuButton(1, width / 2 + 5, height - 28, 150, 20, UpdateInfo.translate(FallbackStrings.strings[313], new Object[0])));
		widgets.add(gameModeButton = new MenuButton(2, width / 2 - 75, 115, 150, 20, UpdateInfo.translate(ElementStrings.strings[190], new Object[0])));
		widgets.add(moreOptionsButton = new MenuButton(3, width / 2 - 75, 187, 150, 20, UpdateInfo.translate(StringTable3.strings[148], new Object[0])));
		widgets.add(generateStructuresButton = new MenuButton(4, width / 2 - 155, 100, 150, 20, UpdateInfo.translate(StringTable3.strings[149], new Object[0])));
		generateStructuresButton.visible = false;
		widgets.add(allowCheatsButton = new MenuButton(7, width / 2 + 5, 151, 150, 20, UpdateInfo.translate(StringTable3.strings[150], new Object[0])));
		allowCheatsButton.visible = false;
		widgets.add(worldTypeButton = new MenuButton(5, width / 2 + 5, 100, 150, 20, UpdateInfo.translate(StringTable3.strings[151], new Object[0])));
		worldTypeButton.visible = false;
		widgets.add(customizeButton = new MenuButton(6, width / 2 - 155, 151, 150, 20, UpdateInfo.translate(ElementStrings.strings[191], new Object[0])));
		customizeButton.visible = false;
		widgets.add(bonusChestButton = new MenuButton(8, width / 2 + 5, 120, 150, 20, UpdateInfo.translate(StringTable3.strings[152], new Object[0])));
		bonusChestButton.visible = false;
		// Both text fields occupy the same rectangle; only the one matching moreOptionsShown is
		// drawn, clicked or typed into.
		seedField = new TextField2(fontRenderer, width / 2 - 100, 60, 200, 20);
		seedField.setFocused(true);
		seedField.setText(seed);
		worldnameField = new TextField2(fontRenderer, width / 2 - 100, 60, 200, 20);
		worldnameField.setText(typedName);
		// Reapplies visibility for the remembered layout, because the buttons above were created
		// for the basic layout.
		setGameModeToggle(moreOptionsShown);
		updateWorldNameField();
		updateButtonLabels();
	}

	private void setGameModeToggle(final boolean flag)
	{
		moreOptionsShown = flag;
		gameModeButton.visible = !moreOptionsShown;
		generateStructuresButton.visible = moreOptionsShown;
		allowCheatsButton.visible = moreOptionsShown;
		worldTypeButton.visible = moreOptionsShown;
		customizeButton.visible = moreOptionsShown;
		// The bonus chest button shows only in the expanded layout and only while the selected
		// preset is formatOne.
		bonusChestButton.visible = (moreOptionsShown && TextFormat.VALUES[selectedPresetIndex] == TextFormat.formatOne);
		if (moreOptionsShown)
		{
			moreOptionsButton.displayString = UpdateInfo.translate(LocalizedStrings.strings[821], new Object[0]);
		}
		else
		{
			moreOptionsButton.displayString = UpdateInfo.translate(StringTable3.strings[148], new Object[0]);
		}
	}

	@Override
	public final void onClose()
	{
		Keyboard.enableRepeatEvents(false);
	}

	@Override
	public final void handleCharTyped(final char c, final int n)
	{
		if (seedField.isFocused && !moreOptionsShown)
		{
			seedField.textboxKeyTyped(c, n);
			seed = seedField.text;
		}
		else if (worldnameField.isFocused && moreOptionsShown)
		{
			worldnameField.textboxKeyTyped(c, n);
			typedName = worldnameField.text;
		}
		// 28 and 156 are the LWJGL Return and keypad Enter codes; they press button 0 through the
		// same handler a click uses, so its enabled check still applies.
		if (n == 28 || n == 156)
		{
			onWidgetAdded(widgets.get(0));
		}
		// Create is enabled only while seedField has text; because this is set after the Enter
		// check, an Enter press is judged by the state left by the previous keystroke.
		widgets.get(0).enabled = (seedField.text.length() > 0);
		updateWorldNameField();
	}

	@Override
	public final void handleMousePress(final int mouseX, final int mouseY, final int mouseButton)
	{
		// Buttons get the press first, then only the field of the current layout can take focus
		// from the click.
		super.handleMousePress(mouseX, mouseY, mouseButton);
		if (moreOptionsShown)
		{
			worldnameField.mouseClicked(mouseX, mouseY, mouseButton);
		}
		else
		{
			seedField.mouseClicked(mouseX, mouseY, mouseButton);
		}
	}

	@Override
	public final void onWidgetAdded(final MenuButton guibutton)
	{
		// Ignoring disabled buttons is what stops creation with an empty folder name, by click or
		// by Enter.
		if (!guibutton.enabled)
		{
			return;
		}
		if (guibutton.buttonId == 1)
		{
			game.setActiveScreen(parentScreen);
		}
		else if (guibutton.buttonId == 0)
		{
			game.setActiveScreen((GuiScreenHandler)null);
			// The screen is closed before this guard, and worldCreating makes any later press
			// return without starting a second world.
			if (worldCreating)
			{
				return;
			}
			worldCreating = true;
			// Seed rule: a nonzero number is used as is, "0" or empty text keeps this random
			// value, and other text uses its hash, e.g. "abc" gives 96354.
			long randomLong = new Random().nextLong();
			final String seedText = worldnameField.text;
			if (!MathHelper.isEmpty(seedText))
			{
				try
				{
					final long long1 = Long.parseLong(seedText);
					if (long1 != 0L)
					{
						randomLong = long1;
					}
				}
				catch (NumberFormatException ex)
				{
					randomLong = seedText.hashCode();
				}
			}
			// The key is a slot read for the labels, not a mode's own name: the creative key gives
			// creative, the survival and hardcore keys give survival.
			final FacingDirection gameMode = gameModeKey.equals(LocalizedStrings.strings[565]) ? FacingDirection.CREATIVE : FacingDirection.SURVIVAL;
			// presetLocked is passed on here as well as gating the two optional flags below.
			final EntityRecord settings = new EntityRecord(randomLong, gameMode, generateStructures, presetLocked, TextFormat.VALUES[selectedPresetIndex]);
			settings.label = worldName;
			if (bonusChestEnabled && !presetLocked)
			{
				settings.dirty = true;
			}
			if (allowCheatsFlag && !presetLocked)
			{
				settings.enabled = true;
			}
			// The sanitized unique name is the first argument and the trimmed seedField text the
			// second.
			game.startWorld(filteredWorldName, seedField.text.trim(), settings);
		}
		else if (guibutton.buttonId == 3)
		{
			setGameModeToggle(!moreOptionsShown);
		}
		else if (guibutton.buttonId == 2)
		{
			// Game mode cycles through three keys: 563, then FallbackStrings 233 (locked), then
			// 565, then any other value back to 563.
			if (gameModeKey.equals(LocalizedStrings.strings[563]))
			{
				// Each mode sets a default for allowCheatsFlag, but only until the user has
				// toggled it with button 6.
				if (!cheatsTouched)
				{
					allowCheatsFlag = false;
				}
				presetLocked = false;
				gameModeKey = FallbackStrings.strings[233];
				presetLocked = true;
				// In the locked mode the buttons whose flags are ignored are disabled so they
				// cannot be changed.
				customizeButton.enabled = false;
				allowCheatsButton.enabled = false;
				updateButtonLabels();
			}
			else if (gameModeKey.equals(FallbackStrings.strings[233]))
			{
				if (!cheatsTouched)
				{
					allowCheatsFlag = true;
				}
				presetLocked = false;
				gameModeKey = LocalizedStrings.strings[565];
				updateButtonLabels();
				presetLocked = false;
				customizeButton.enabled = true;
				allowCheatsButton.enabled = true;
			}
			else
			{
				if (!cheatsTouched)
				{
					allowCheatsFlag = false;
				}
				gameModeKey = LocalizedStrings.strings[563];
				updateButtonLabels();
				customizeButton.enabled = true;
				allowCheatsButton.enabled = true;
				presetLocked = false;
			}
			updateButtonLabels();
		}
		else if (guibutton.buttonId == 4)
		{
			generateStructures = !generateStructures;
			updateButtonLabels();
		}
		else if (guibutton.buttonId == 7)
		{
			bonusChestEnabled = !bonusChestEnabled;
			updateButtonLabels();
		}
		else if (guibutton.buttonId == 5)
		{
			// Advances with wraparound to the next entry that is non-null and has flagC; e.g. with
			// three entries and index 2, it wraps to 0.
			++selectedPresetIndex;
			if (selectedPresetIndex >= TextFormat.VALUES.length)
			{
				selectedPresetIndex = 0;
			}
			// skip empty or unselectable presets
			while (TextFormat.VALUES[selectedPresetIndex] == null || !TextFormat.VALUES[selectedPresetIndex].flagC)
			{
				++selectedPresetIndex;
				if (selectedPresetIndex >= TextFormat.VALUES.length)
				{
					selectedPresetIndex = 0;
				}
			}
			// A new type drops any name chosen for the previous one.
			worldName = LocalizedStrings.strings[29];
			updateButtonLabels();
			// Re-run so bonus chest visibility follows the new preset.
			setGameModeToggle(moreOptionsShown);
		}
		else if (guibutton.buttonId == 6)
		{
			// Marks the choice as the user's, so later game mode changes leave allowCheatsFlag
			// alone.
			cheatsTouched = true;
			allowCheatsFlag = !allowCheatsFlag;
			updateButtonLabels();
		}
		else if (guibutton.buttonId == 8)
		{
			// This screen is passed as the parent for the next screen to return to.
			game.setActiveScreen(new SaveListScreen(this, worldName));
		}
	}

	@Override
	public final void renderWidgets(final int i, final int j, final float f)
	{
		redrawScreen();
		drawCenteredString(fontRenderer, UpdateInfo.translate(LangKeys.stringTable[208], new Object[0]), width / 2, 20, -1);
		if (moreOptionsShown)
		{
			drawString(fontRenderer, UpdateInfo.translate(StringTable3.strings[156], new Object[0]), width / 2 - 100, 47, -6250336);
			drawString(fontRenderer, UpdateInfo.translate(StringTable3.strings[157], new Object[0]), width / 2 - 100, 85, -6250336);
			drawString(fontRenderer, UpdateInfo.translate(StringTable3.strings[158], new Object[0]), width / 2 - 150, 122, -6250336);
			drawString(fontRenderer, UpdateInfo.translate(StringTable3.strings[159], new Object[0]), width / 2 - 150, 172, -6250336);
			worldnameField.drawTextBox();
			final TextFormat preset = TextFormat.VALUES[selectedPresetIndex];
			// Presets with flagB get an extra description under the world type button, wrapped to
			// that button's width.
			if (preset.flagB)
			{
				fontRenderer.drawSplitString(UpdateInfo.translate(preset.getFormattingCode() + InfoStrings.strings[987], new Object[0]), worldTypeButton.xPosition + 2, worldTypeButton.yPosition + 22, worldTypeButton.getWidth(), 10526880);
			}
		}
		else
		{
			drawString(fontRenderer, UpdateInfo.translate(ScreenStrings.strings[482], new Object[0]), width / 2 - 100, 47, -6250336);
			// Shows the derived folder name, so the user sees the sanitized and de-duplicated
			// result before creating.
			drawString(fontRenderer, UpdateInfo.translate(StringTable3.strings[160], new Object[0]) + LocalizedStrings.strings[123] + filteredWorldName, width / 2 - 100, 85, -6250336);
			seedField.drawTextBox();
			drawString(fontRenderer, infoLineOne, width / 2 - 100, 137, -6250336);
			drawString(fontRenderer, infoLineTwo, width / 2 - 100, 149, -6250336);
		}
		// Called last so the buttons are painted over the labels and fields.
		super.renderWidgets(i, j, f);
	}

	private void updateWorldNameField()
	{
		// Each invalid character becomes '_', and text that trims to empty, such as only spaces,
		// falls back to a default name before the uniqueness step.
		filteredWorldName = seedField.text.trim();
		char[] invalidChars;
		final int count = (invalidChars = FileNameSanitizer.INVALID_CHARS).length;
		for (int index = 0; index < count; ++index)
		{
			final char c = invalidChars[index];
			filteredWorldName = filteredWorldName.replace(c, '_');
		}
		if (MathHelper.isEmpty(filteredWorldName))
		{
			filteredWorldName = LocalizedStrings.strings[84];
		}
		filteredWorldName = makeUniqueName(game.assets, filteredWorldName);
	}

	private static String makeUniqueName(final SoundEngine assets, String s)
	{
		// The pattern and its replacement come from the string tables; this runs before the
		// reserved-name check, so that check sees the replaced form.
		String string = s.replaceAll(StringTable3.strings[155], LocalizedStrings.strings[831]);
		String[] s2;
		for (int j = (s2 = WorldCreateScreen.reservedNames).length, i = 0; i < j; ++i)
		{
			final String s3 = s2[i];
			// The loop does not stop at a match, so a wrapped name is still compared against the
			// remaining reserved names.
			if (string.equalsIgnoreCase(s3))
			{
				string = LocalizedStrings.strings[831] + string + LocalizedStrings.strings[831];
			}
		}
		// Appends the suffix until no asset source has that name; if both the name and the name
		// plus one suffix exist, the result carries two suffixes.
		while (assets.getSource(string) != null)
		{
			string += LocalizedStrings.strings[584];
		}
		return string;
	}

	private void updateButtonLabels()
	{
		// Game mode text and both info lines are looked up by prefixing the current key, so every
		// key needs its own translations.
		gameModeButton.displayString = UpdateInfo.translate(ElementStrings.strings[190], new Object[0]) + LocalizedStrings.strings[123] + UpdateInfo.translate(ElementStrings.strings[192] + gameModeKey, new Object[0]);
		infoLineOne = UpdateInfo.translate(ElementStrings.strings[192] + gameModeKey + StringTable3.strings[153], new Object[0]);
		infoLineTwo = UpdateInfo.translate(ElementStrings.strings[192] + gameModeKey + StringTable3.strings[154], new Object[0]);
		generateStructuresButton.displayString = UpdateInfo.translate(StringTable3.strings[149], new Object[0]) + LocalizedStrings.strings[123];
		if (generateStructures)
		{
			generateStructuresButton.displayString += UpdateInfo.translate(FallbackStrings.strings[429], new Object[0]);
		}
		else
		{
			generateStructuresButton.displayString += UpdateInfo.translate(LiteralStrings.literals[17], new Object[0]);
		}
		allowCheatsButton.displayString = UpdateInfo.translate(StringTable3.strings[150], new Object[0]) + LocalizedStrings.strings[123];
		// This caption reflects bonusChestEnabled, the flag button 7 toggles, and shows off while
		// presetLocked.
		if (bonusChestEnabled && !presetLocked)
		{
			allowCheatsButton.displayString += UpdateInfo.translate(FallbackStrings.strings[429], new Object[0]);
		}
		else
		{
			allowCheatsButton.displayString += UpdateInfo.translate(LiteralStrings.literals[17], new Object[0]);
		}
		worldTypeButton.displayString = UpdateInfo.translate(StringTable3.strings[151], new Object[0]) + LocalizedStrings.strings[123] + UpdateInfo.translate(TextFormat.VALUES[selectedPresetIndex].getFormattingCode(), new Object[0]);
		customizeButton.displayString = UpdateInfo.translate(ElementStrings.strings[191], new Object[0]) + LocalizedStrings.strings[123];
		// This caption reflects allowCheatsFlag, the flag button 6 toggles, and shows off while
		// presetLocked.
		if (allowCheatsFlag && !presetLocked)
		{
			customizeButton.displayString += UpdateInfo.translate(FallbackStrings.strings[429], new Object[0]);
		}
		else
		{
			customizeButton.displayString += UpdateInfo.translate(LiteralStrings.literals[17], new Object[0]);
		}
	}
}
