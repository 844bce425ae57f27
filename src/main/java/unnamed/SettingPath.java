package unnamed;

/**
 * Turns a list of address suffixes, written one after another with commas between them, into the
 * key array ClientSettings.valueMap is keyed by.
 */
public final class SettingPath {
	public static String[] parse(String path) {
		String[] parts = path.split(",");

		for (int i = 0; i < parts.length; i++) {
			parts[i] = parts[i].trim();
		}
		return parts;
	}
}
