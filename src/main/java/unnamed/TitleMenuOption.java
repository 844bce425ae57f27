/*
 * A menu option whose text is null when checkCapacity holds. Otherwise its text is the client
 * instance count followed by one of two localized suffixes, chosen by a boolean setting that
 * onDisable creates as false.
 */
package unnamed;

public final class TitleMenuOption extends MenuScreen {
    private StyleNode timer;

    public TitleMenuOption() {
        super(ConstantKeys.stringTable[440], ConstantKeys.stringTable[441]);
        this.pages = ConstantKeys.stringTable[442];
    }

    @Override
    public final TimerSettings createDefaultBounds() {
        return new TimerSettings(0, 1000, 3000);
    }

    @Override
    public final void onDisable() {
        // Must run before super.onDisable() and before any getDefaultText call, which dereferences
        // timer and throws NullPointerException while it is null.
        this.timer = new StyleNode(this, ConstantKeys.stringTable[443]).setValue(Boolean.FALSE, true);
        super.onDisable();
    }

    @Override
    public final String getText() {
        // Passes the title widget, the client instance count and the content to checkCapacity; a
        // true result hides the text.
        return this.checkCapacity(this.titleWidget, GameClient.instanceCount, this.contentWidget.content)
                ? null : this.getDefaultText();
    }

    @Override
    public final String getLabel() {
        return ConstantKeys.stringTable[440];
    }

    @Override
    public final String getDefaultText() {
        // Concatenates the count with either one string plus Config2.isEnabled() rendered as true
        // or false, or another string alone.
        return GameClient.instanceCount
                + (this.timer.getBoolean()
                ? LocalizedStrings.stringTable[145] + Config2.isEnabled()
                : LocalizedStrings.stringTable[29]);
    }
}
