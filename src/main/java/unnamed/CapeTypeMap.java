/*
 * Gives the CAPE, EMOTE and WINGS ordinals of NetworkLayer the values 1, 2 and 3. Every other
 * ordinal stays 0, and a missing constant is skipped.
 */
package unnamed;

public final class CapeTypeMap {

	public static int[] ordinalMap = new int[NetworkLayer.values().length];

	static {
		try {
			ordinalMap[NetworkLayer.CAPE.ordinal()] = 8 - 7;
		} catch (NoSuchFieldError e) {
			;
		}

		try {
			ordinalMap[NetworkLayer.EMOTE.ordinal()] = 8 - 6;
		} catch (NoSuchFieldError e) {
			;
		}

		try {
			ordinalMap[NetworkLayer.WINGS.ordinal()] = 3;
		} catch (NoSuchFieldError e) {
			;
		}

	}
}
