package unnamed;

/**
 * The overlay's core module as the settings panel reads it (EntryListScreen): its primary value
 * gets a row like any setting, and a notice follows the text row whose value equals its linked
 * value. No module is registered as it yet (ModuleManager.coreModule stays null).
 */
public abstract class CoreEntry extends Widget2 {
    public StyleNode linkedValue;

    public CoreEntry(String name) {
        super(name);
    }
}
