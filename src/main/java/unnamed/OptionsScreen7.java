/*
 * Shows a screen for rebinding keys, with one button per key binding and a button that returns to
 * the parent screen. Pressing a binding button stores its index in clickedIndex, and the next key
 * press writes that key into the binding through GameOptions. A mouse press while a binding is
 * waiting cancels it instead. Each frame redraws every button label and prefixes the labels of
 * bindings that share a nonzero key code with another binding.
 */
package unnamed;

public final class OptionsScreen7 extends DepthClearScreen {
	
	private String title;
    private GuiScreenHandler parent;
    private GameOptions optionList;
    private GameClient settings;
    /**
     * Index of the binding waiting for a key, or -1 when none is waiting; button ids double as
     * binding indexes.
     */
    private int clickedIndex;

    
	@Override
	public final void handleMousePress(int mouseX, int mouseY, int mouseButton) {
       // While a binding is waiting, the click only cancels it and is not passed on to the
       // widgets.
       if (clickedIndex >= 0) {
            clickedIndex = -1;
        } else{
        	super.handleMousePress(mouseX,mouseY,mouseButton);
        }
	}

	
    public OptionsScreen7(GuiScreenHandler aScreen, GameClient aList2)
    {
    	clickedIndex = -1;
    	title = ErrorStrings.messages[611];
        parent = aScreen;
        optionList = aList2.getGameOptions();
    }

    
    @Override
	public final void onWidgetAdded(MenuButton control)
    {
        // Labels are refreshed first so a binding left waiting earlier loses its prompt text;
        // widget i matches binding i because initWidgets adds the binding buttons first and in
        // order.
        for (int i = 0; i < optionList.keyBindings.length; i++)
        {
            ((MenuButton) widgets.get(i)).displayString = optionList.getKeyBindingName(i);
        }

        // Id 200 is the back button added last in initWidgets; any other id is a binding index.
        if (control.buttonId == 200)
        {
            game.displayScreen(parent);
            return;
        } else
        {
            clickedIndex = control.buttonId;
            control.displayString = CommonStrings.literals[261] + optionList.getKeyBindingName(control.buttonId) + CommonStrings.literals[262];
            return;
        }
    }

	@Override
	public final void renderWidgets(int mouseX, int mouseY, float partialTicks)
    {
		super.clearDepthBuffer();
    	redrawScreen();
        drawCenteredString(fontRenderer, title, width / 2, 20, 0xffffff);
        int topOffset = getTopOffset();
        for (int index = 0; index < optionList.keyBindings.length; index++) {
        	//If is a duplicate
        	boolean sameIdFound = false;
        	// The j != index test skips the entry itself, so a binding counts as a duplicate when
        	// its nonzero code also appears at another index or on an entry that does not compare
        	// equal.
        	for (int j=0;j<this.optionList.keyBindings.length;j++) {
        		if (
        			this.optionList.keyBindings[index].id != 0 && (
        				(j != index && 
        					this.optionList.keyBindings[index].id == 
        						this.optionList.keyBindings[j].id)
        				||
        					(this.optionList.keyBindings[index].id == 
        						this.optionList.keyBindings[j].id &&
        						!this.optionList.keyBindings[index].equals(
        								this.optionList.keyBindings[j])
        					)
	        			)
	        		) {
        			sameIdFound = true;
        			break;
        		}
			}
        	if (clickedIndex == index) {
        		((MenuButton) this.widgets.get(index)).displayString = ErrorStrings.messages[612];
        	} else {
        		((MenuButton) this.widgets.get(index)).displayString = (sameIdFound ? UiStrings.values[523] : "") + optionList.getKeyBindingName(index);
        	}
            // The label sits 76 pixels right of its button, in the same two-column grid that
            // initWidgets uses.
            String keyName = optionList.keyBindings[index].name.equals(ErrorStrings.messages[127]) ? Angles.translate(ErrorStrings.messages[211]) : Angles.translate(optionList.keyBindings[index].name);
            drawString(fontRenderer, keyName, topOffset + (index % 2 * 160) + 70 + 6, height / 6 + (3 * (index >> 1) * 8) + 7, -1);
        }
        drawCenteredString(fontRenderer, Angles.translate(ErrorStrings.messages[613]), width / 2, height / 6 + 115, 0xffffff); 
        drawCenteredString(fontRenderer, Angles.translate(ErrorStrings.messages[614]), width / 2, height / 6 + 129, 0xffffff);
        super.renderWidgets(mouseX, mouseY, partialTicks);
    }

    @Override
	public final void handleCharTyped(char par1, int par2)
    {
        if (clickedIndex >= 0)
        {
        	// Key code 1 is handled separately: it sets the binding to 0, which render treats as
        	// unbound for duplicate checks.
        	if (par2 == 1) {
        		// Key code 1 clears the binding, except for the first entry
        		if (clickedIndex != 0) {
        			optionList.setKeyBinding(clickedIndex, 0);
				}
        	} else {
				optionList.setKeyBinding(clickedIndex, par2);
			}
            ((MenuButton) widgets.get(clickedIndex)).displayString = optionList.getKeyBindingName(clickedIndex);
            clickedIndex = -1;
            // Rebuilt after each change so lookups by key code see the new binding.
            RegistryEntry2.rebuildIdMap();
            return;
        } else
        {
            super.handleCharTyped(par1, par2);
            return;
        }
    }
	
    /**
     * Left edge of the two 150-pixel-wide columns, centred on the screen; a width of 320 gives 5.
     */
    private int getTopOffset() {
    	return width / 2 - 155;
    }
    
    @Override
	public final void initWidgets()
    {
        int topOffset = getTopOffset();
        for (int i1 = 0; i1 < optionList.keyBindings.length; i1++)
        {
        	// Even indexes go in the left column and odd ones 160 pixels to the right, with 24
        	// pixels per row; index 5 lands at x offset 160 and y of height/6 + 48.
        	widgets.add(new OptionButton(i1, topOffset + (i1 % 2 * 160), height / 6 + (3 * (i1 >> 1) * 8), 70, 20, optionList.getKeyBindingName(i1)));
        }

        widgets.add(new MenuButton(200, width / 2 - 100, height / 6 + 168, Angles.translate(LocalizedStrings.entries[821])));
        // Replaces the title set in the constructor each time the widgets are built.
        title = Angles.translate(ErrorStrings.messages[125]);
    }
}
