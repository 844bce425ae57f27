/*
 * Classifies version strings against fixed prefixes and regular expressions taken from string
 * tables. parseSuffixDigit underlies the ordinal methods: it accepts only a prefix followed by
 * exactly one digit within a given range, and returns -1 otherwise. parseVersionSpec tries six
 * patterns in a fixed order and wraps the first whole-string match in a ValueMatcher with a kind
 * code from 1 to 6, or returns null. The boolean tests each run one whole-string match.
 */
package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class VersionParser {
    // Returns the single digit following the prefix when it lies in [min, max], otherwise -1.
    private static int parseSuffixDigit(String value, String prefix, int min, int max) {
        // The length check means exactly one character must follow the prefix; for example, a
        // prefix of length 2 needs a value of length 3.
        if (value.length() != prefix.length() + 1) {
            return -1;
        } else if (!value.startsWith(prefix)) {
            return -1;
        } else {
            // Subtracting 48, the code of '0', turns '0' to '9' into 0 to 9; with these callers'
            // ranges any other character falls outside and yields -1.
            int digit = value.charAt(prefix.length()) - 48;
            return digit >= min && digit <= max ? digit : -1;
        }
    }

    public static int getVersionRationalOrdinal(String version) {
        // The bare prefix counts as ordinal 0, the same as the prefix followed by '0'.
        if (version.equals(ModeStrings.strings[378])) {
            return 0;
        } else {
            return parseSuffixDigit(version, ModeStrings.strings[378], 0, 1);
        }
    }

    public static int parseFirstComponent(String version) {
        return parseSuffixDigit(version, ConstantKeys.stringTable[238], 0, 2);
    }

    public static ValueMatcher parseVersionSpec(String version) {
        Matcher matcher;
        // The first pattern that matches the whole string wins, so a string matching several is
        // classified by the earliest in this chain.
        if ((matcher = rangePattern.matcher(version)).matches()) {
            // Kinds 1 and 2 carry one captured group plus a fixed table string as the second
            // value.
            return new ValueMatcher(1, matcher.group(1),
                    LocalizedStrings.stringTable[29], version);
        } else if ((matcher = tagPattern.matcher(version)).matches()) {
            return new ValueMatcher(2, matcher.group(1),
                    LocalizedStrings.stringTable[29], version);
        } else if ((matcher = prefixedPattern.matcher(version)).matches()) {
            // Kind 6 takes groups 2 and 3, skipping group 1.
            return new ValueMatcher(6,
                    matcher.group(2), matcher.group(3), version);
        } else if ((matcher = betaPattern.matcher(version)).matches()) {
            return new ValueMatcher(3,
                    matcher.group(1), matcher.group(2), version);
        } else if ((matcher = buildPattern.matcher(version)).matches()) {
            return new ValueMatcher(4,
                    matcher.group(1), matcher.group(2), version);
        } else {
            // When no pattern matches, the result is null, so callers must check for it.
            return (matcher = altPattern.matcher(version)).matches() ?
                    new ValueMatcher(5,
                            matcher.group(1), matcher.group(2), version) : null;
        }
    }

    public static int parseVersionPatch(String version) {
        int patch;
        // The first prefix with digit 1 to 4 maps to 4 to 7; for example, that prefix plus '2'
        // gives 5. Since its minimum is 1, a result above 0 means success. Otherwise the second
        // prefix with digit 4 to 7 is returned unchanged, so both give 4 to 7, or -1.
        return (patch = parseSuffixDigit(version,
                ConstantKeys.stringTable[239],
                1, 4)) > 0 ? patch + 3 : parseSuffixDigit(version,
                ConstantKeys.stringTable[240], 4, 7);
    }

    public static boolean isVersionBeta(String version) {
        return snapshotPattern.matcher(version).matches();
    }

    public static boolean isVersionPreProduction(String version) {
        return channelPattern.matcher(version).matches();
    }

    public static int getVersionChannelOrdinal(String version) {
        // Two exact strings give 0 and 1; otherwise a prefix plus '0' or '1' gives the same
        // ordinals.
        if (version.equals(ModeStrings.strings[369])) {
            return 0;
        } else if (version.equals(ModeStrings.strings[368])) {
            return 1;
        } else {
            return parseSuffixDigit(version, ConstantKeys.stringTable[237], 0, 1);
        }
    }

    public static boolean isVersionProduction(String version) {
        return stablePattern.matcher(version).matches();
    }

    public static boolean isVersionExtended(String version) {
        return buildMetaPattern.matcher(version).matches();
    }

    /**
     * The patterns compile when the class loads, so a malformed table entry makes class
     * initialization fail.
     */
    private static Pattern tagPattern = Pattern
            .compile(ConstantKeys.stringTable[242]);
    private static Pattern betaPattern = Pattern
            .compile(ConstantKeys.stringTable[243]);
    private static Pattern buildPattern = Pattern
            .compile(ConstantKeys.stringTable[244]);
    private static Pattern altPattern = Pattern
            .compile(ConstantKeys.stringTable[245]);
    private static Pattern prefixedPattern = Pattern
            .compile(ConstantKeys.stringTable[246]);
    private static Pattern snapshotPattern = Pattern
            .compile(ConstantKeys.stringTable[248]);
    private static Pattern channelPattern = Pattern
            .compile(ConstantKeys.stringTable[247]);
    private static Pattern stablePattern = Pattern
            .compile(ConstantKeys.stringTable[249]);
    private static Pattern buildMetaPattern = Pattern
            .compile(ConstantKeys.stringTable[250]);
    private static Pattern rangePattern = Pattern
            .compile(ConstantKeys.stringTable[241]);
}
