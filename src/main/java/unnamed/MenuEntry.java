/*
 * Holds a menu item's name and display flags, with the constructor argument values replacing its
 * initial defaults.
 */
package unnamed;

public final class MenuEntry {

    private ErrorCodeException3 icon;
    public String name;
    public boolean hidden;
    public boolean enabled;
    public boolean checked;
    private NullDateFormat2 texture;

    public MenuEntry(String name, boolean enabled) {
        this.name = LocalizedStrings.strings[329];
        this.enabled = true;
        this.checked = false;
        this.hidden = false;
        this.name = name;
        this.enabled = enabled;
    }
}
