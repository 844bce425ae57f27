/*
 * Draws one key-binding row and handles clicks on it: a label plus two buttons. Clicking the
 * primary button stores this binding as the settings' selectedButton. Clicking the secondary
 * button writes entry.keyCode back as its setting and refreshes all keys. Each draw rebuilds the
 * primary button's text from the binding's id and styles it by selection or a shared id.
 */
package unnamed;

public final class ButtonRowEntry implements ChunkVisitor {

    public ButtonRowEntry(SelectionList list, KeyBinding entry)
    {
        this.list = list;
        this.entry = entry;
        label = UpdateInfo.translate(entry.translationKey);
        // This initial text is replaced on every draw in onRegionUpdate.
        primaryButton = new MenuButton(0, 0, 0, 75, 18, UpdateInfo.translate(entry.translationKey));
        secondaryButton = new MenuButton(0, 0, 0, 50, 18, UpdateInfo.translate(StringConstants.stringTable[628]));
    }

    // The extra argument is ignored.
    public ButtonRowEntry(SelectionList list, KeyBinding entry, Object unused)
    {
        this(list, entry);
    }

    @Override
    public final void onBlockChanged(int mouseX, int mouseY)
    {
        primaryButton.onBlockChanged(mouseX, mouseY);
        secondaryButton.onBlockChanged(mouseX, mouseY);
    }

    @Override
    public final boolean canPlace(int slotIndex, int mouseX, int y, int f3, int mouseEvent)
    {
        if(primaryButton.isMouseOver(SelectionList.getGame(list), mouseX, y))
        {
            SelectionList.getSettings(list).selectedButton = entry;
            return true;
        }
        if(secondaryButton.isMouseOver(SelectionList.getGame(list), mouseX, y))
        {
            SelectionList.getGame(list).red.setSetting(entry, entry.keyCode);
            KeyBinding.refreshKeys();
            return true;
        }
        else
        {
            return false;
        }
    }

    @Override
    public final void onRegionUpdate(int entryId, int y, int par3, int listWidth, int slotHeight, int mouseX, int mouseY, boolean isSelected)
    {
        boolean flag = SelectionList.getSettings(list).selectedButton == entry;
        // The y argument serves as the horizontal origin here. Text is centred vertically, e.g.
        // slotHeight 20 and FONT_HEIGHT 9 give par3 + 10 - 4 = par3 + 6.
        SelectionList.getGame(list).fontRenderer.drawString(label, y + 90 - SelectionList.getMaxWidth(list), par3 + slotHeight / 2 - SelectionList.getGame(list).fontRenderer.FONT_HEIGHT / 2, 0xffffff);
        secondaryButton.xPosition = y + 190;
        secondaryButton.yPosition = par3;
        // The reset button is disabled once id already equals keyCode.
        secondaryButton.enabled = entry.id != entry.keyCode;
        Gui.zLevel = 0.0F;
        secondaryButton.updateHover(SelectionList.getGame(list), mouseX, mouseY);
        primaryButton.xPosition = y + 105;
        primaryButton.yPosition = par3;
        primaryButton.displayString = GameOptions.keyName(entry.id);
        boolean flag1 = false;
        // An id of 0 never counts as shared with another binding.
        if(entry.id != 0)
        {
            KeyBinding akeybinding[];
            int j1 = (akeybinding = SelectionList.getGame(list).red.keys).length;
            for(int k1 = 0; k1 < j1; k1++)
            {
                KeyBinding keybinding1 = akeybinding[k1];
                // Skips this binding itself and any binding with a different id. The first other
                // binding with the same id sets flag1 and ends the scan.
                if(keybinding1 == entry || keybinding1.id != entry.id)
                {
                    continue;
                }
                flag1 = true;
                break;
            }

        }
        // Selection styling wins over the shared-id prefix when both apply.
        if(flag)
        {
            primaryButton.displayString = ChatFormat.colorCode + LiteralStrings.literals[261] + ChatFormat.formatCode + primaryButton.displayString + ChatFormat.colorCode + LiteralStrings.literals[262];
        } else
        if(flag1)
        {
            primaryButton.displayString = ChatFormat.resetCode + primaryButton.displayString;
        }
        primaryButton.updateHover(SelectionList.getGame(list), mouseX, mouseY);
    }

    private KeyBinding entry;
    private IntVector3 position;
    private FireworkRocketEntity rocket;
    private TypeMatchPredicate predicate;
    private String label;
    private MenuButton secondaryButton;
    private LogContext logContext;
    private SelectionList list;
    private MenuButton primaryButton;
}
