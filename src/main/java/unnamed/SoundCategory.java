package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The groups sounds are sorted into, each with its own volume setting. NONE is never given a
 * volume of its own; MASTER scales every other group.
 */
public enum SoundCategory {
    MASTER("master"),
    MUSIC("music"),
    RECORDS("record"),
    WEATHER("weather"),
    BLOCKS("block"),
    MOBS("hostile"),
    ANIMALS("neutral"),
    PLAYERS("player"),
    AMBIENT("ambient"),
    NONE("none");

    /** The group a sound file's entry without a category goes in. */
    public static final SoundCategory defaultValue = MASTER;
    private static final Map byNameMap = new HashMap();
    public final String name;

    private SoundCategory(String name) {
        this.name = name;
    }

    /** The group with this name, or null for an unknown name. */
    public static SoundCategory byName(String name) {
        return (SoundCategory) byNameMap.get(name);
    }

    static {
        for (SoundCategory category : values()) {
            byNameMap.put(category.name, category);
        }
    }
}
