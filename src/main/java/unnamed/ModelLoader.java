package unnamed;

/**
 * What one entry of a sound list names: a single sound file, or another sound event whose sounds it
 * takes over. The list's entries give the kind by name; an entry that gives none is a sound file.
 */
public enum ModelLoader {
    SOUND,
    COLLECTION;

    /** The kind of an entry that names none. */
    public static final ModelLoader DEFAULT = SOUND;

    /** The kind with this name, whatever its case; null for a name that is no kind. */
    public static ModelLoader load(String name) {
        for (ModelLoader kind : values()) {
            if (kind.name().equalsIgnoreCase(name)) {
                return kind;
            }
        }
        return null;
    }
}
