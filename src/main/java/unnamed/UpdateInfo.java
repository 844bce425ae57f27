package unnamed;

/**
 * Translates text keys by the language the language manager (ServiceRegistry) loaded last, and
 * fills in the format arguments. A key with no entry stands for itself.
 */
public final class UpdateInfo {
    // The language in use; ServiceRegistry sets it when it is made. Until then (the registries are
    // built before the language manager) no key has an entry, so each stands for itself.
    public static Language registry = new Language();

    public static String translate(String key, Object... args) {
        return registry.format(key, args);
    }

    /** The key's text, or the fallback when the language has no entry for the key. */
    public static String translateOrDefault(String key, String fallback) {
        return registry.translations.containsKey(key) ? translate(key) : fallback;
    }
}
