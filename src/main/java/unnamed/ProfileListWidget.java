/*
 * Shows a screen of option buttons for one profile, built from
 * GlStateHelper.getEntries(profileName) and laid out in a centred grid, plus two action buttons
 * with ids 201 and 200. Pressing an option button cycles or resets its value, then refreshEntries
 * rebuilds every label through getButtonText. A NamedText entry instead opens a nested
 * ProfileListWidget for that key, with this screen as its parent. Every change sets the shared
 * dirty flag. Button 200 and onClose save and apply the options only while dirty is set, then
 * clear it.
 */
package unnamed;

import java.util.Iterator;

public final class ProfileListWidget extends WidgetContainer
{
	private static String wildcard = "*";
	private DefaultLayout selectedEntry;
	/**
	 * Null on the public constructor; only the private constructor used for nested screens sets
	 * it.
	 */
	private String profileName;
	private static String profileLabel = "<profile>";
	private String label;
	/**
	 * When non-null, shown as the title in place of label.
	 */
	private String selectedName;
	private GameOptions profileRef;
	private TooltipRenderer scrollBar;
	/**
	 * Set by any value change and cleared right after saving, so options are written once per
	 * batch of edits.
	 */
	private boolean dirty;
	private static String emptyLabel = "<empty>";

	/**
	 * Screen shown again when button 200 is pressed; nested screens receive the screen that opened
	 * them.
	 */
	private GuiScreenHandler parent;
	
	@Override
	public final void onElementClicked(MenuButton par1)
	{
		// Only option buttons react; the action buttons are not LabeledEntry2.
		if (par1 instanceof LabeledEntry2)
		{
			final LabeledEntry2 panel = (LabeledEntry2)par1;
			final OptionBase entry = panel.callback;
			
			if (isShiftDown()) {
				entry.resetValue();
			} else {
				// step back to the previous value, wrapping around
				final OptionBase selected = entry;
	            int index;
	            // A value missing from values gives a negative index, and then the value is left
	            // as it is.
	            if ((index = OptionBase.indexOf(selected.value, selected.values)) >= 0)
	            {
	            	index--;
	            	// Adding the length before % keeps the index non-negative, since Java's %
	            	// keeps the sign: index 0 with 3 values gives (-1 + 3) % 3 = 2, the last
	            	// value.
	            	index = (index + selected.values.length) % selected.values.length;
	            	selected.value = selected.values[index];
	            }
			}
			
			refreshEntries();
			dirty = true;
		}
	}

    private void refreshEntries()
    {
        Iterator iterator = widgets.iterator();

        while (iterator.hasNext())
        {
            MenuButton button;

            if ((button = (MenuButton)iterator.next()) instanceof LabeledEntry2)
            {
                LabeledEntry2 button2;
                OptionBase entry;

                if ((entry = (button2 = (LabeledEntry2)button).callback) instanceof ProfileSelector)
                {
                    ((ProfileSelector)entry).applyDefaults();
                }

                button2.displayString = getButtonText(entry, button2.getButtonWidth());
                button2.refresh();
            }
        }
    }
    
    /**
     * Top-level screen: profileName stays null, so the title comes from label.
     */
    public ProfileListWidget(GuiScreenHandler parent, GameOptions profileRef) {
    	scrollBar = new TooltipRenderer(this, new TabCompletionHandler());
        dirty = false;
    	
    	this.label = LangKeys.stringTable[433];
        this.parent = parent;
        this.profileRef = profileRef;
    }
    
    private ProfileListWidget(GuiScreenHandler parent, GameOptions profileRef, String profileName) {
        this(parent, profileRef);
        this.profileName = profileName;
        
    	
    	if (profileName != null) {
            // Translates the prefixed key, falling back to the raw profile name.
            this.selectedName = GlStateHelper.translateOrDefault(ConstantStrings.strings[394] + profileName, profileName);
    	}
    }

    @Override
    public final void initWidgets()
    {
    	label = UpdateInfo.translate(LangKeys.stringTable[434], new Object[0]);

        int maxColumn = GlStateHelper.getColumns(profileName, 2);
        OptionBase[] entryList;

        if ((entryList = GlStateHelper.getEntries(profileName)) != null)
        {
            // use enough columns to keep at most nine rows
            final int min = MathHelper.ceilToInt(entryList.length / 9D);
            
            if (maxColumn < min)
            {
            	maxColumn = min;
            }
            
            int col;
            
            // Positions use i over all entries, so null or hidden entries leave gaps and ids stay
            // i + 100.
            for (int i = 0; i < entryList.length; i++)
            {
            	final OptionBase entry;
            	
                if ((entry = entryList[i]) != null)
                {
                    if (entry.visible)
                    {
                        col = i % maxColumn;
                        final int row = i / maxColumn;

                        final int totalWidth = width;
                        
                        final int absMaxWidth = 200;
                        // With width 800 and 3 columns, min(266, 200) = 200, and x for column 0 is
                        // 5 + (800 - 600) / 2 = 105.
                        final int maxWidth = Math.min(totalWidth / maxColumn, absMaxWidth);

                        final int x = 5 + col * maxWidth + (totalWidth - maxWidth * maxColumn) / 2;
                        final int y = 30 + row * 20;
                        // This local shadows the width field read just above; it is the button
                        // width, 10 less than the column.
                        final int width = maxWidth - 10;
                        final int height = 20;
                        
                        final String message = getButtonText(entry, width);
                        final LabeledEntry2 controlButton;

						if (GlStateHelper.isSlider(entry.key)) {
							// Ids start at 100 to stay below the 200 and 201 action ids while
							// there are fewer than 100 entries.
							controlButton = new SliderEntry(i + 100, x, y, width, height, entry, message);
						} else {
							controlButton = new LabeledEntry2(i + 100, x, y, width, height, entry, message);
						}

                        controlButton.enabled = entry.enabled;
                        widgets.add(controlButton);
                    }
                }
            }
        }
        
		widgets.add(new MenuButton(201, width / 2 - 120 - 20, height / 6 + 168 + 11, 120, 20, UpdateInfo
				.translate(CommandMessages.stringTable[628], new Object[0])));
		widgets.add(new MenuButton(200, width / 2 + 20, height / 6 + 168 + 11, 120, 20, UpdateInfo
				.translate(LocalizedStrings.stringTable[821], new Object[0])));
    }

    /**
     * Trims the name one character at a time until it fits beside the widest possible value, then
     * appends a separator, the value and any extra text.
     */
    public static String getButtonText(OptionBase entry, int width)
    {
        String text = entry.getLabel();

        if (entry instanceof NamedText)
        {
            return text + LocalizedStrings.stringTable[308];
        }
        else
        {
            final FontRenderer fontRenderer = ConfigFlags.getInstance().fontRenderer;
            // room reserved for the value part of the label
            int length = fontRenderer.getStringWidth(LocalizedStrings.stringTable[98] + ValueLabels
	        		.getWidestLabel()) + 5;

            // The length check ends the loop on an empty name even if the reserved width alone
            // exceeds width.
            while (fontRenderer.getStringWidth(text) + length >= width && text.length() > 0)
            {
                text = text.substring(0, text.length() - 1);
            }

            // Unmodified entries show a fixed string instead of their formatted value.
            final String value = entry.isModified() ? entry.formatValue(entry.value) : LocalizedStrings.stringTable[29];
            final String extra = entry.getValueText(entry.value);
            return text + LocalizedStrings.stringTable[98] + value + extra;
        }
    }

    /**
     * Draws the screen and all the components in it.
     */
    @Override
    public final void renderWidgets(int mouseX, int mouseY, float partialTicks)
    {
        redrawScreen();
        
        if (selectedName != null) {
    		drawCenteredString(this.game.fontRenderer, selectedName, width / 2, 15, 0xFFFFFF);
    	} else {
    		drawCenteredString(this.game.fontRenderer, label, width / 2, 15, 0xFFFFFF);
    	}
    	
        super.renderWidgets(mouseX, mouseY, partialTicks);
    	// Tooltips are drawn after the widgets so they appear on top.
    	scrollBar.drawTooltips(mouseX, mouseY, widgets);
    }

    @Override
    public final void onWidgetAdded(MenuButton button)
    {
    	if (!button.enabled) {
    		return;
    	}
    	
        int buttonId;

        // buttonId is kept for the check on button 200 further down.
        if ((buttonId = button.buttonId) < 200 && button instanceof LabeledEntry2)
        {
            LabeledEntry2 panel;
            OptionBase entry;

            if ((entry = (panel = (LabeledEntry2)button).callback) instanceof NamedText)
            {
            	final String profileName = entry.key;
                // The nested screen gets this as parent; the return skips marking dirty, since
                // nothing changed.
                final ProfileListWidget widget = new ProfileListWidget(this, profileRef, profileName);
                GameClient.getInstance().displayScreen(widget);
                return;
            }
            else
            {
                if (isShiftDown())
                {
                    entry.resetValue();
                }
                else
                {
                    // Steps forward, whereas onElementClicked steps back.
                    entry.nextValue();
                }

                refreshEntries();
                dirty = true;
            }
        }
        
        if (button.buttonId == 201)
        {
            OptionBase configControl;
            // Resets every entry from GlStateHelper.getOptions(), not only the ones shown; with an
            // empty list dirty stays unchanged.
            OptionBase[] controlList = GlStateHelper.getEntries(GlStateHelper.getOptions());

            for (int i = 0; i < controlList.length; ++i)
            {
             	configControl = controlList[i];
                configControl.resetValue();
                dirty = true;
            }

            refreshEntries();
        }

        if (buttonId == 200)
        {
            if (dirty)
            {
                // dirty is cleared before applying, so the later onClose does not save a second
                // time.
                GlStateHelper.saveOptions();
                dirty = false;
                GlStateHelper.applyOptions();
            }

            GameClient.getInstance().displayScreen(parent);
        }
    }

	@Override
	public final void onClose() {
		super.onClose();
        
        // Saves edits still pending when the screen closes without button 200.
        if (dirty) {
			GlStateHelper.saveOptions();
			dirty = false;
			GlStateHelper.applyOptions();
        }
	}
}
