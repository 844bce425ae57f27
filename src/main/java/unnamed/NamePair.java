/*
 * Parses a configuration entry made of a name path and a pattern, and offers static helpers for
 * wildcard and regular-expression matching. The constructor splits the name on a separator into
 * leading prefixes and a final suffix. It then reads an optional mode prefix from the pattern,
 * records it in mode, strips it and unescapes Java escapes in what remains. toString joins the
 * parts back with the same separator. wildcardMatch handles '*' and '?' and does not touch
 * instance state.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.StringTokenizer;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringEscapeUtils;

public class NamePair {
    private String[] prefixes;
    private String suffix;
    /**
     * 0 when the pattern has no recognised prefix, otherwise 1 to 4 depending on which of the four
     * prefixes matched.
     */
    public int mode;
    public String pattern;
    private static int FLAG_NONE;
    private static int FLAG_ZERO;
    private static int FLAG_ONE;
    private static int FLAG_SINGLE;
    private static int FLAG_TWO;
    private static int FLAG_THREE;
    private static int FLAG_FOUR;
    private static String IPATTERN_PREFIX;
    private static String IREGEX_PREFIX;
    private static String PATTERN_PREFIX;
    private static String REGEX_PREFIX;
    private static String COMMENT_PREFIX;
    private static Pattern regex;
    
    public NamePair(final String prefix, final String pattern) {
        this.prefixes = null;
        this.suffix = null;
        this.mode = 0;
        this.pattern = null;
        final String[] parts = ConfigFlags.splitString(prefix, LocalizedStrings.strings[118]);
        // Every part but the last becomes a prefix and the last part is the suffix, so a single
        // part gives no prefixes. If the split yields no parts, copyOfRange throws
        // IllegalArgumentException.
        this.prefixes = Arrays.copyOfRange(parts, 0, parts.length - 1);
        this.suffix = parts[parts.length - 1];
        String s;
        // substring(1) drops exactly one character after this test succeeds.
        if (pattern.startsWith(CommonStrings.literals[666])) {
            s = pattern.substring(1);
        }
        else {
            s = pattern;
        }
        // The four prefixes are tested in this order and the first match wins. Modes 2 and 4 also
        // lower-case the rest of the pattern.
        if (s.startsWith(ApiStrings.strings[372])) {
            this.mode = NamePair.FLAG_ONE;
            s = s.substring(ApiStrings.strings[372].length());
        }
        else if (s.startsWith(ApiStrings.strings[373])) {
            this.mode = NamePair.FLAG_TWO;
            s = s.substring(ApiStrings.strings[373].length()).toLowerCase();
        }
        else if (s.startsWith(ApiStrings.strings[374])) {
            this.mode = NamePair.FLAG_THREE;
            s = s.substring(ApiStrings.strings[374].length());
        }
        else if (s.startsWith(ApiStrings.strings[375])) {
            this.mode = NamePair.FLAG_FOUR;
            s = s.substring(ApiStrings.strings[375].length()).toLowerCase();
        }
        else {
            this.mode = NamePair.FLAG_ZERO;
        }
        // Unescaping runs after prefix detection, so a prefix must appear literally and cannot be
        // written with Java escapes.
        s = StringEscapeUtils.unescapeJava(s);
        if (this.mode == NamePair.FLAG_ZERO) {
            NamePair.regex.matcher(s).matches();
        }
        this.pattern = s;
    }
    
    /**
     * s is the text and s2 the pattern. Two nulls match, and a single null does not.
     */
    public static boolean wildcardMatch(final String s, final String s2) {
        boolean b = false;
        final String s3 = s2;
        final String s4 = s;
        if (s3 == null || s4 == null) {
            if (s3 == s4) {
                b = true;
            }
            return b;
        }
        // Without '*', the result is plain equality or, when '?' is present,
        // TextUtil.matchWithWildcard with '?' as the wildcard.
        if (s3.indexOf(42) < 0) {
            if (s3.indexOf(63) < 0) {
                b = s3.equals(s4);
            }
            else {
                b = TextUtil.matchWithWildcard(s4, s3, '?');
            }
            return b;
        }
        final ArrayList<String> list = new ArrayList<String>();
        final String s5 = String.valueOf(LocalizedStrings.strings[29]) + '*';
        if (s3.startsWith(s5)) {
            list.add(LocalizedStrings.strings[29]);
        }
        // StringTokenizer treats each character of s5 as its own delimiter and drops empty tokens.
        // The extra entries added when the pattern starts or ends with s5 are placed before and
        // after the tokens.
        final StringTokenizer stringTokenizer = new StringTokenizer(s3, s5);
        while (stringTokenizer.hasMoreElements()) {
            list.add(stringTokenizer.nextToken());
        }
        if (s3.endsWith(s5)) {
            list.add(LocalizedStrings.strings[29]);
        }
        // The first part has to match the start of the string
        final String first = list.get(0);
        boolean b4;
        if (s4 == null || first == null) {
            b4 = (s4 == first);
        }
        else if (s4.length() < first.length()) {
            b4 = false;
        }
        else {
            // Only the first first.length() characters are compared, which anchors the first part
            // at the start of the text.
            b4 = TextUtil.matchWithWildcard(s4.substring(0, first.length()), first, '?');
        }
        if (b4) {
            // The last part has to match the end of the string
            final String last = list.get(list.size() - 1);
            boolean b5;
            if (s4 == null || last == null) {
                b5 = (s4 == last);
            }
            else if (s4.length() < last.length()) {
                b5 = false;
            }
            else {
                // Likewise, the last part is compared against the final last.length() characters
                // only.
                b5 = TextUtil.matchWithWildcard(s4.substring(s4.length() - last.length(), s4.length()), last, '?');
            }
            if (b5) {
                // n is where the next search may begin, so each nonempty part must occur at or
                // after the end of the previous match. For example, parts "ab" and "cd" in
                // "xxabyycd" are found at 2 and 6, and n goes 0, 4, 8.
                int n = 0;
                for (int i = 0; i < list.size(); ++i) {
                    final String s6 = (String)list.get(i);
                    if (s6.length() > 0) {
                        final int indexOfWithWildcard;
                        if ((indexOfWithWildcard = TextUtil.indexOfWithWildcard(s, s6, n, '?')) < 0) {
                            return false;
                        }
                        n = indexOfWithWildcard + s6.length();
                    }
                }
                return true;
            }
        }
        return false;
    }
    
    public String toString() {
        final StringBuffer sb = new StringBuffer();
        for (int i = 0; i < this.prefixes.length; ++i) {
            final String s = this.prefixes[i];
            if (i > 0) {
                sb.append(LocalizedStrings.strings[118]);
            }
            sb.append(s);
        }
        // The separator before the suffix is written only when the prefix loop appended something.
        if (sb.length() > 0) {
            sb.append(LocalizedStrings.strings[118]);
        }
        sb.append(this.suffix);
        // No mode prefix or leading marker is written back, so the output shows the pattern as
        // stored after stripping, unescaping and any lower-casing.
        sb.append(CommonStrings.literals[718]);
        sb.append(this.pattern);
        return sb.toString();
    }
    
    public static boolean regexMatches(final String s, final String s2) {
        // String.matches requires the whole of s to match s2, and it throws PatternSyntaxException
        // for an invalid expression.
        return s.matches(s2);
    }
    
    static {
        // NONE and ZERO share 0, and ONE and SINGLE share 1, so either name in a pair compares
        // equal to mode.
        NamePair.FLAG_NONE = 0;
        NamePair.FLAG_ZERO = 0;
        NamePair.FLAG_ONE = 1;
        NamePair.FLAG_SINGLE = 1;
        NamePair.FLAG_TWO = 2;
        NamePair.FLAG_THREE = 3;
        NamePair.FLAG_FOUR = 4;
        NamePair.IPATTERN_PREFIX = "ipattern:";
        NamePair.IREGEX_PREFIX = "iregex:";
        NamePair.PATTERN_PREFIX = "pattern:";
        NamePair.REGEX_PREFIX = "regex:";
        NamePair.COMMENT_PREFIX = "#";
        NamePair.regex = Pattern.compile(ApiStrings.strings[377]);
    }
}
