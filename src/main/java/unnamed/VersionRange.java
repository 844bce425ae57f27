/*
 * Parses a version specification string into a VersionRange. Blank input gives the shared ANY
 * instance, and a signed integer gives a single-version object chosen by its sign. Anything else
 * gives a RangeSet of per-component protocol and suffix pairs.
 */
package unnamed;

import java.util.ArrayList;

public abstract class VersionRange
{
	private VersionBound versionBound;
	private ProtocolType protocolType;
	private static VersionRange ANY = new ContainerStateHolder();
	
	/**
	 * Parses a plain integer as a single version, anything else as a list of components.
	 */
	public static VersionRange parse(String ranges) {
		if (ranges.length() > 0) {
			ranges = ranges.trim();
			if (ranges.length() == 0) {
				return getAny();
			}
			int pos = 0;
			if (ranges.length() > 0) {
				if (ranges.charAt(0) == '-') {
					++pos;
				}
				while (pos < ranges.length() && ranges.charAt(pos) >= '0' && ranges.charAt(pos) <= '9') {
					++pos;
				}
			}
			// pos reaches the end only for an optional minus followed by digits, so "-12" gives
			// NegativeVersion(12). A lone "-" or a value too big for an int also gets here, and
			// parseInt then throws.
			if (pos == ranges.length()) {
				final int absoluteVersion = Integer.parseInt(ranges);
				if (absoluteVersion >= 0) {
					return new SpawnContext(absoluteVersion);
				}
				return new NegativeVersion(-absoluteVersion);
			}
			final ArrayList sets = new ArrayList(5);
			int index = 0;
			while (index < ranges.length()) {
				if (index < 0) {
					break;
				}
				int nextIndex = index;
				int protocol;
				// Each component reads at most one character. A '*' means Integer.MAX_VALUE and a
				// digit means its own value, while anything else means 0 and does not advance. So
				// "10.x" reads protocol 1 with suffix '0'.
				if (ranges.charAt(index) == '*') {
					protocol = Integer.MAX_VALUE;
					++nextIndex;
				}
				else if (ranges.charAt(index) >= '0' && ranges.charAt(index) <= '9') {
					protocol = ranges.charAt(index) - '0';
					++nextIndex;
				}
				else {
					protocol = 0;
				}
				char suffix = '\0';
				if (nextIndex < ranges.length() && (suffix = ranges.charAt(nextIndex)) == '.') {
					suffix = '\0';
				}
				sets.add(new IndexedChar(protocol, suffix));
				// Jumps to the next separator from the string table, searching from this
				// component's start. The loop ends when none remains.
				index = ranges.indexOf(StringTable2.stringTable[118], index);
				if (index == -1) {
					break;
				}
				++index;
			}
			return new RangeSet(sets);
		}
		return getAny();
	}
	
	public static VersionRange getAny() {
		return VersionRange.ANY;
	}
}
