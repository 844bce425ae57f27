package unnamed;

/**
 * The language as a translated chat text reads it: the pattern a key stands for in the language
 * in use, the same key untranslated as the fallback, and when the language was last loaded.
 */
public final class TextureData {
    private TextureData() {
    }

    /** When the language in use was loaded; -1 while none is. */
    public static long timestamp() {
        return UpdateInfo.registry == null ? -1L : UpdateInfo.registry.loadedAt;
    }

    /** The key's pattern in the language in use; a key it has no entry for stands for itself. */
    public static String sanitize(String key) {
        Object pattern = UpdateInfo.registry == null ? null : UpdateInfo.registry.translations.get(key);
        return pattern == null ? key : (String)pattern;
    }

    /** The key itself, for when its translated pattern cannot be read. */
    public static String sanitizeFallback(String key) {
        return key;
    }
}
