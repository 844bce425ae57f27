/*
 * Shows a titled options screen with ten toggle buttons in two columns, a button that opens
 * SettingsScreen and a button that returns to the screen given at construction. initWidgets builds
 * the buttons and applies the enabling rules. onWidgetAdded toggles the clicked option and then
 * applies the same rules again, so the two passes must stay in step.
 */
package unnamed;

import java.util.List;

public final class OptionsMenu extends DepthClearScreen {
	// Settings2's options, OPTION_1 to OPTION_10 in the order of its switch map (EnumOrdinalMap10).
	private static OptionType[] options =
			{OptionType.DEBUG_MODE,
					OptionType.SHADOWS,
					OptionType.SOUND,
					OptionType.FULLSCREEN,
					OptionType.INVERT_MOUSE_WHEEL,
					OptionType.VSYNC,
					OptionType.AUTO_SAVE,
					OptionType.SHOW_TOOLTIPS,
					OptionType.MUSIC,
					OptionType.PAUSE_ON_BLUR};
	private SlottedInventoryBase inventory;
	private GuiScreenHandler screen;
	private FileResolver resolver;
	private String title;
	private Settings2 settings;
	private FutureCompletionListener completionListener;
	private GameClient provider;

	@Override
  public final void onWidgetAdded(MenuButton button) {
		// Disabled buttons do nothing, and that includes 101 and 200.
		if(!button.enabled)
			return;
		
		OptionButton panel;
		// Ids below 100 are option toggles, because initWidgets gives each option button its
		// option's ordinal as its id.
		if(button.buttonId < 100 && button instanceof OptionButton) {
			settings.toggle((panel = (OptionButton)button).option);
			button.displayString = settings.format(OptionType.fromId(button.buttonId));
			
			for(Object element : this.widgets) {
				MenuButton button1;
				if(element instanceof OptionButton) {
					panel = (OptionButton)element;
					// Every option except DEBUG_MODE, and button 101 too, follows settings.debug.
					// AUTO_SAVE and VSYNC also need music, and SHOW_TOOLTIPS needs invertMouse or
					// sound.
					if(!panel.option.equals(OptionType.DEBUG_MODE))
						panel.enabled = settings.debug;
					
					if(panel.option == OptionType.AUTO_SAVE
						|| panel.option == OptionType.VSYNC)
						panel.enabled = panel.enabled && settings.music;
					else if(panel.option.equals(OptionType.SHOW_TOOLTIPS))
						panel.enabled = panel.enabled && (settings.invertMouse || settings.sound);
				} else if(element instanceof MenuButton && (button1 = (MenuButton)element).buttonId == 101) {
					button1.enabled = settings.debug;
				}
			}
		}

		if(button.buttonId == 101) {
			// Passes this menu and the shared settings to the new screen.
			this.game.setScreen(new SettingsScreen(this, settings));
		}

		if(button.buttonId == 200) {
			this.game.setScreen(this.screen);
		}
	}

	@Override
  public final void renderWidgets(int mouseX, int mouseY, float partialTicks) {
		// Draws the background first, then the title in white (16777215 is 0xFFFFFF) at y 20, then
		// the widgets on top.
		super.clearDepthBuffer();
		this.redrawScreen();
		this.drawCenteredString(this.fontRenderer, this.title, this.width / 2, 20, 16777215);
		super.renderWidgets(mouseX, mouseY, partialTicks);
	}

	public OptionsMenu(GuiScreenHandler screen, GameClient provider) {
		title = LiteralStrings.literals[115];
		this.screen = screen;
		this.settings = BaseFactory.instance.getEventBus();
	}

	@Override
	public final void initWidgets() {
		title = Angles.translate(LiteralStrings.literals[116]);
		int i1 = 0;
		
		for(; i1 < options.length; ++i1) {
			OptionType ke = options[i1];
			// An even i1 goes in the left column at width/2-155 and an odd i1 at width/2+5, while
			// row i1>>1 sets y. So i1=3 lands at width/2+5, height/6+24, and the ten options fill
			// five rows.
			this.widgets.add(new OptionButton(ke.ordinal(),
					this.width / 2 - 155 + i1 % 2 * 160,
					this.height / 6 + 24 * (i1 >> 1), ke, settings.format(ke)));
		}
		
		for(Object element : this.widgets) {
			if(element instanceof OptionButton) {
				OptionButton widgetPanel = (OptionButton)element;
				if(!widgetPanel.option.equals(OptionType.DEBUG_MODE))
					widgetPanel.enabled = settings.debug;
				
				if(widgetPanel.option.equals(OptionType.AUTO_SAVE)
					|| widgetPanel.option.equals(OptionType.VSYNC))
					widgetPanel.enabled = widgetPanel.enabled && settings.music;
				else if(widgetPanel.option.equals(OptionType.SHOW_TOOLTIPS))
					widgetPanel.enabled = widgetPanel.enabled && (settings.invertMouse || settings.sound);
			}
		}
		
		// Placed at height/6+138, below the fifth option row at height/6+96.
		MenuButton settingsButton = new MenuButton(101, this.width / 2 - 155,
				this.height / 6 + 144 - 6, 150, 20, Angles.translate(LiteralStrings.literals[117]));
		settingsButton.enabled = settings.debug;
		this.widgets.add(settingsButton);
		this.widgets.add(new MenuButton(200, this.width / 2 - 100,
				this.height / 6 + 168, Angles.translate(StringTable2.strings[821])));
	}
}
