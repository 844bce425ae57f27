/*
 * A value object whose equality ignores every field, so any two PackEntry instances are equal, and
 * hashCode and toString are constant to match.
 */
package unnamed;

public final class PackEntry {

	@Override
	public final String toString() {
		return StringTable4.strings[197] + 0F
				+ StringTable2.strings[291] + 0F + StringTable2.strings[2];
	}

	@Override
	public final boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}

		if (!(obj instanceof PackEntry)) {
			return false;
		}

		return true;
	}

	@Override
	public final int hashCode() {
		int i = 7;

		// floatToIntBits(0F) is 0, so the result is 7 * 31 * 31 = 6727.
		i = 31 * i + Float.floatToIntBits(0F);
		i = 31 * i + Float.floatToIntBits(0F);
		return i;
	}

	private FolderResourcePack resourcePack;
	private SettingsHolder settings;
	private float scaleX;
	private float scaleY;
	private NamedOption namedOption;
}
