package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A named action bound to a key. id is the bound key code (negative codes are mouse buttons, see
 * GameOptions.keyName); value is whether the key is held (also read as enabled and pressed), and
 * each press is counted as a use. It is the game's key entry (RegistryEntry2) with the client's
 * names.
 */
public class KeyBinding extends RegistryEntry2 {
    private static final List all = new ArrayList();
    private static final Map byId = new HashMap();

    public String group;
    /** The name, under which the controls list translates it. */
    public final String translationKey;
    public final int keyCode;
    public boolean value;
    public boolean pressed;
    private int uses;

    public KeyBinding(String name, int id, String group) {
        super(name, id, group);
        this.translationKey = name;
        this.keyCode = id;
        this.group = group;
        all.add(this);
        byId.put(Integer.valueOf(id), this);
    }

    /**
     * The flag marks the client's own bindings, which behave like the game's.
     */
    public KeyBinding(String name, int id, String group, boolean clientOwned) {
        this(name, id, group);
    }

    public static void setEnabledById(int id, boolean held) {
        if (id != 0) {
            KeyBinding binding = (KeyBinding) byId.get(Integer.valueOf(id));

            if (binding != null) {
                binding.value = held;
                binding.pressed = held;
                binding.enabled = held;
            }
        }
    }

    public static void addUse(int id) {
        if (id != 0) {
            KeyBinding binding = (KeyBinding) byId.get(Integer.valueOf(id));

            if (binding != null) {
                ++binding.uses;
            }
        }
    }

    /** isActive under the name SliderDragController asks for a press by. */
    public final boolean isEnabled() {
        return this.isActive();
    }

    /** Whether the key was pressed since last asked: takes one counted press. */
    public final boolean isActive() {
        if (this.uses == 0) {
            return false;
        }
        --this.uses;
        return true;
    }

    /** Releases every binding, as when the window loses focus or a screen opens. */
    public static void releaseAll() {
        for (Object binding : all) {
            ((KeyBinding) binding).value = false;
            ((KeyBinding) binding).pressed = false;
            ((KeyBinding) binding).enabled = false;
            ((KeyBinding) binding).uses = 0;
        }
    }

    /** Indexes the bindings again by their current key codes, after any key was changed. */
    public static void rebuildIdMap() {
        byId.clear();

        for (Object binding : all) {
            byId.put(Integer.valueOf(((KeyBinding) binding).id), binding);
        }
        RegistryEntry2.rebuildIdMap();
    }

    public static void refreshKeys() {
        rebuildIdMap();
    }
}
