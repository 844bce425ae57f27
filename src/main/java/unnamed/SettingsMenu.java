/*
 * Widget that takes its title, pages text and label from string tables. It then creates five
 * ThemeSettings buttons, each bound to this menu and given its own string.
 */
package unnamed;

public final class SettingsMenu extends Widget2
{

    public ThemeSettings doneButton;
    public ThemeSettings cancelButton;
    public ThemeSettings resetButton;
    public ThemeSettings applyButton;
    public ThemeSettings helpButton;

    public SettingsMenu()
    {
        super(AttributeStrings.strings[278]);
        pages = AttributeStrings.strings[279];
        // The same string index as the superclass title is used for the label, at scale 1.0.
        setLabel(AttributeStrings.strings[278], 1.0F);
        applyButton = new ThemeSettings(this, ModeStrings.strings[775]);
        helpButton = new ThemeSettings(this, ModeStrings.strings[874]);
        doneButton = new ThemeSettings(this, AttributeStrings.strings[251]);
        resetButton = new ThemeSettings(this, AttributeStrings.strings[280]);
        cancelButton = new ThemeSettings(this, AttributeStrings.strings[281]);
    }
}
