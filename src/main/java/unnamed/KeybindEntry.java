package unnamed;

/**
 * The module whose key bind the settings panel shows in place of its rows (EntryListScreen): its
 * key code is read as binding.keyBinding.keySetting.keyCode, all of which are the module itself.
 * No module is registered as it yet (ModuleManager.keybindModule stays null).
 */
public abstract class KeybindEntry extends Widget2 {
    public final KeybindEntry binding = this;
    public final KeybindEntry keyBinding = this;
    public final KeybindEntry keySetting = this;
    /** The LWJGL code of the bound key. */
    public int keyCode;

    public KeybindEntry(String name) {
        super(name);
    }
}
