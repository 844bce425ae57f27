/*
 * Static string helpers that mostly treat null input as no match: testing for any of several
 * prefixes or suffixes, finding or comparing text where one pattern character acts as a wildcard,
 * cutting out a delimited span, and stripping a prefix and suffix. The methods are independent,
 * except that indexOfIgnoring compares through equalsIgnoring and stripAffixes chains the two
 * removal methods.
 */
package unnamed;

public final class TextMatcher {
	private PatternCache patternCache;
	private MatchState state;
	private MatchConfig config;
	private CharFilter filter;

	public static boolean startsWithAny(String text, String[] aStartsWith) {
		if (text == null)
			return false;
		if (aStartsWith == null)
			return false;

		// An empty array gives false, an empty string in it matches any text, and a null element
		// throws NullPointerException.
		for (int i = 0; i < aStartsWith.length; ++i) {
			if (text.startsWith(aStartsWith[i])) {
				return true;
			}
		}
		return false;
	}
	
	public static boolean endsWithAny(String text, String[] aEndsWith) {
		if (text == null)
			return false;

		if (aEndsWith == null)
			return false;

		for (int i = 0; i < aEndsWith.length; ++i) {
			if (text.endsWith(aEndsWith[i])) {
				return true;
			}
		}
		return false;
	}
	
	
	public static int indexOfIgnoring(String text, String pattern,
			int fromIndex, char ignoreChar) {
		if ((text == null) || (pattern == null)) {
			return -1;
		}
		if ((fromIndex < 0) || (fromIndex > text.length())) {
			return -1;
		}
		// Also rejects a pattern longer than what remains; an empty pattern matches at fromIndex
		// itself.
		if (text.length() < fromIndex + pattern.length()) {
			return -1;
		}
		String prefix;
		for (int i = fromIndex; i + pattern.length() <= text.length(); i++) {
			prefix = text.substring(i, i + pattern.length());
			if (equalsIgnoring(prefix, pattern, ignoreChar)) {
				return i;
			}
		}
		return -1;
	}

	public static boolean equalsIgnoring(String text1, String text2,
			char ignoreChar) {
		if ((text1 == null) || (text2 == null)) {
			if (text1 == text2) {
				return true;
			}
			return false;
		}
		if (text1.length() != text2.length()) {
			return false;
		}
		// Only the pattern side is checked for ignoreChar: with ignoreChar '?', "bxd" equals "b?d"
		// but "b?d" does not equal "bxd".
		for (int i = 0; i < text2.length(); i++) {
			char ch = text2.charAt(i);
			if (ch != ignoreChar) {
				ch = text1.charAt(i);
				if (ch != text2.charAt(i)) {
					return false;
				}
			}
		}
		return true;
	}

	public static String removePrefix(String target, String prefix) {
		if ((target == null) || (prefix == null)) {
			return target;
		}
		if (target.startsWith(prefix)) {
			target = target.substring(prefix.length());
		}
		return target;
	}

	public static String substringBetween(String text, String start,
			String end) {
		if ((text == null) || (start == null) || (end == null)) {
			return null;
		} else {
			int startIndex = text.indexOf(start);
			if (startIndex < 0) {
				return null;
			} else {
				// The search for end starts at startIndex and the result keeps both markers: for
				// "x[ab]y" with "[" and "]" it returns "[ab]".
				int endIndex = text.indexOf(end, startIndex);
				if (endIndex < 0) {
					return null;
				} else {
					return text.substring(startIndex, endIndex + end.length());
				}
			}
		}
	}

	public static String removeSuffix(String target, String suffix) {
		if ((target == null) || (suffix == null)) {
			return target;
		}
		if (target.endsWith(suffix)) {
			target = target.substring(0, target.length() - suffix.length());
		}
		return target;
	}
	
	public static String stripAffixes(String target, String prefix,
			String suffix) {
		// The prefix goes first: "abca" with prefix and suffix "a" becomes "bca", then "bc"; each
		// end is removed at most once.
		return removeSuffix(removePrefix(target, prefix), suffix);
	}
}
