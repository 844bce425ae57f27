/*
 * Shows a three-button confirmation screen for a message and reports the choice to an
 * ArgumentHandler. The massIgnore flag chooses between two sets of translated title and button
 * labels. Button 2 first copies the message to the clipboard. Every button then reports whether
 * button 0 was pressed.
 */
package unnamed;

public final class ConfirmScreen2 extends ConfirmScreen
{
    /**
     * The message passed to this confirm screen; copied to the clipboard by button 2.
     */
    private String  copyText;
    public boolean  showHint    = true;
    private LightingSetup lightingSetup;

    private String  copyLabel;
    private UiOptions uiOptions;

    private String  closeLabel;

    public ConfirmScreen2(ArgumentHandler handler, String message, int opcode, boolean massIgnore)
    {
        super(handler, UpdateInfo.translate(massIgnore ? CommandMessages.stringTable[896] : CommandMessages.stringTable[897], new Object[0]), message, opcode);
        this.titleText = UpdateInfo.translate(massIgnore ? CommandMessages.stringTable[898] : StringTable5.stringTable[635], new Object[0]);
        this.quitButtonLabel = UpdateInfo.translate(massIgnore ? FallbackStrings.stringTable[313] : StringTable5.stringTable[636], new Object[0]);
        this.copyLabel = UpdateInfo.translate(CommandMessages.stringTable[899], new Object[0]);
        this.closeLabel = UpdateInfo.translate(CommandMessages.stringTable[900], new Object[0]);
        this.copyText = message;
    }

    @Override
    public final void initWidgets()
    {
        // The buttons are 100 pixels wide with 5-pixel gaps, and the row is centred. On a width of
        // 400, their left edges are at 45, 150 and 255.
        this.widgets.add(new MenuButton(0, this.width / 2 - 155, this.height / 6 + 96, 100, 20, this.titleText));
        this.widgets.add(new MenuButton(2, this.width / 2 - 50, this.height / 6 + 96, 100, 20, this.copyLabel));
        this.widgets.add(new MenuButton(1, this.width / 2 + 55, this.height / 6 + 96, 100, 20, this.quitButtonLabel));
    }

    @Override
    public final void onWidgetAdded(MenuButton widget)
    {
        if (widget.buttonId == 2)
        {
            this.setClipboardText(this.copyText);
        }

        // Only id 0 passes true, so the copy button and the quit button both report false to the
        // handler.
        this.argumentHandler.apply(widget.buttonId == 0, this.buttonWidthOffset);
    }

    @Override
    public final void renderWidgets(int mouseX, int mouseY, float partialTicks)
    {
        super.renderWidgets(mouseX, mouseY, partialTicks);

        if (this.showHint)
        {
            // The hint is drawn at a fixed y of 110 whatever the screen height, and it can be
            // hidden by clearing showHint.
            this.drawCenteredString(this.fontRenderer, this.closeLabel, this.width / 2, 110, 16764108);
        }
    }
}
