/*
 * Holds a named string value with optional extra text, a three-way Mode and several flags, and
 * converts it to and from an NbtCompound. toBundle writes name, value, extra when set, and a
 * boolean only for ON or OFF. fromBundle reads the same keys back, so a missing boolean becomes
 * DEFAULT. Every constructor runs the two-argument one, which sets DEFAULT and clears the flags.
 */
package unnamed;

public class ConfigEntry {

    public int kind = 5;
    private ColorState owner;
    public String label;
    public String summary;
    public long timestamp;
    public boolean enabled;
    public String extra;
    public String displayName;
    public String name;
    public boolean locked;
    public String tag;
    public boolean dirty;
    private ButtonHolder handler;
    public int position;
    public String value;
    public Mode state;
    public boolean pending;
    public boolean visible;
    public String title = StringTable2.stringTable[755];
    /** The address the host name resolved to, and the port, set before connecting. */
    public String hostAddress;
    public int port;
    /** Set once a status ping of this server has been answered or has failed. */
    public volatile boolean ready;

    /**
     * Returns true only when kind holds -1332; with the initial kind of 5 it returns false until
     * something assigns that value.
     */
    public final boolean isReady() {
        if (kind == -1332) {
            return true;
        } else {
            return false;
        }
    }

    public ConfigEntry(boolean pending, String name, String value) {
        this(name, value);
        this.pending = pending;
    }

    /**
     * Serializes this entry into a compound tag.
     */
    public final NbtCompound toBundle() {
        NbtCompound tag;
        (tag = new NbtCompound()).putString(StringTable2.stringTable[389], this.name);
        tag.putString(StringTable4.stringTable[978], this.value);
        if (this.extra != null) {
            tag.putString(AttributeStrings.strings[61], this.extra);
        }

        // DEFAULT writes no boolean, and fromBundle turns that absence back into DEFAULT, so ON,
        // OFF and DEFAULT each survive a round trip.
        if (this.state == Mode.ON) {
            tag.putBoolean(StringTable4.stringTable[979], true);
        } else if (this.state == Mode.OFF) {
            tag.putBoolean(StringTable4.stringTable[979], false);
        }

        return tag;
    }

    public static ConfigEntry fromBundle(NbtCompound tag) {
        ConfigEntry entry = new ConfigEntry(tag.getString(StringTable2.stringTable[389]), tag.getString(StringTable4.stringTable[978]));
        // extra is set only when hasKey reports the key with type id 8; otherwise it stays null,
        // which matches toBundle skipping a null extra.
        if (tag.hasKey(AttributeStrings.strings[61], 8)) {
            String extra;
            entry.extra = extra = tag.getString(AttributeStrings.strings[61]);
        }

        if (tag.hasKey(StringTable4.stringTable[979], 1)) {
            if (tag.getBoolean(StringTable4.stringTable[979])) {
                Mode mode = Mode.ON;
                entry.state = mode;
            } else {
                Mode mode = Mode.OFF;
                entry.state = mode;
            }
        } else {
            Mode mode = Mode.DEFAULT;
            entry.state = mode;
        }

        return entry;
    }

    public ConfigEntry(String name, String value) {
        this.state = Mode.DEFAULT;
        this.pending = false;
        this.enabled = false;
        this.dirty = false;
        this.name = name;
        this.value = value;
    }

    /**
     * Copies only the four fields that toBundle serializes; flags, position, label and the rest
     * keep this entry's own values.
     */
    public final void copyFrom(ConfigEntry other) {
        this.value = other.value;
        this.name = other.name;
        Mode mode = other.state;
        this.state = mode;
        this.extra = other.extra;
    }

    public ConfigEntry(String name, String value, boolean locked) {
        this(name, value);
        this.locked = locked;
    }
}
