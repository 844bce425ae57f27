/*
 * Builds a configuration from a Properties set and the path of the resource it was read from. The
 * constructor first splits the path into a simple name and a package path. It then reads a mode, a
 * sorted index list, a resolved name and a map of prefixed entries. Names and mapped values are
 * normalized against the package path, so that path is set before either. The static helpers
 * handle prefix filtering, name normalization, integer parsing and range parsing; bad entries are
 * logged and replaced by null or a default rather than thrown.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeSet;

/**
 * Configuration parsed from a properties resource: a mode, index lists,
 * a resolved name and prefixed path mappings.
 */
public final class ResourceConfig
{
    /**
     * Sorted, duplicate-free indices from parseIndexList, or null when neither list property is
     * present.
     */
    public int[] sourceIndices;
    private FrameArray scaleFactor;
    private int aggressive;
    /**
     * Name taken from the first present name property, or from the resource file name, after
     * normalizeName.
     */
    public String className;
    /**
     * Last segment of the resource path with its final extension removed, e.g. "a/b/c.tar.gz"
     * gives "c.tar".
     */
    public String simpleName = null;
    private EntryListWidget2 displayListCache;
    private int glyphWidths;
    private static int counter;
    /**
     * Keys with the mapping prefix stripped, mapped to normalized values; null when no property
     * carries the prefix.
     */
    public Map resourceMappings;
    /**
     * 1 when the property is absent or matches the first accepted value, 2 or 3 for the other two
     * accepted values, 0 for anything else.
     */
    public int mode;
    private FrameArray altRange;
    private int posY;
    /**
     * Set to 3 in the static initializer, matching the highest value the constructor gives mode.
     */
    private static int maxMode;
    private static int defaultMode;
    /**
     * From parseIntOrDefault, so 0 when the property is absent or not an integer.
     */
    public int defaultIndex;
    private int ServiceRegistry2;
    private static int statusText;
    private NamePair[] SessionEntry;
    private boolean finalizeButton;
    private int ArmSwingAnimator;
    private FrameArray screenTitle;
    private int pendingCount;
    private FrameArray signButton;
    /**
     * Everything before the last '/' of the resource path, e.g. "a/b" for "a/b/c.txt"; a table
     * string when there is no slash.
     */
    public String packagePath = null;
    private Map extraMappings;
    private WorldRenderState red;
    private StateHolder green;
    private FloatStatsProvider awaitingResult;
    private FireworkRocketItem Constants;

    /**
     * Copies the entries whose key starts with prefix into a LinkedHashMap, which keeps the order
     * of Properties.keySet(), a hash-table order rather than file order; a non-String key fails
     * the cast with ClassCastException.
     */
    private static Map filterPrefix(Properties props, String prefix) {
        LinkedHashMap result = new LinkedHashMap();
        Set keys = props.keySet();

        for (Object keyObj : keys) {
            String key = (String) keyObj;
            String value = props.getProperty(key);
            if (key.startsWith(prefix)) {
                result.put(key, value);
            }
        }

        return result;
    }

    /**
     * Passes the name through ImageScaler.apply, then applies four steps in order: prepend
     * basePath and a separator unless the result already starts with basePath or one of two table
     * strings, drop a trailing suffix, strip a fixed prefix, and strip a single leading separator
     * character.
     */
    private static String normalizeName(String name, String basePath) {
        String className = ImageScaler.apply(name, basePath);
        if (!className.startsWith(basePath) && !className.startsWith(ConstantKeys.stringTable[214]) && !className.startsWith(ApiStrings.strings[154])) {
            className = basePath + LocalizedStrings.strings[145] + className;
        }

        // The cut is a fixed four characters, not the suffix string's measured length.
        if (className.endsWith(LocalizedStrings.strings[333])) {
            className = className.substring(0, className.length() - 4);
        }

        String stripPrefix = CommonStrings.literals[769];
        if (className.startsWith(stripPrefix)) {
            className = className.substring(stripPrefix.length());
        }

        // Runs after the prefix strip, so a separator exposed by that strip is removed too;
        // substring(1) drops exactly one character.
        if (className.startsWith(LocalizedStrings.strings[145])) {
            className = className.substring(1);
        }

        return className;
    }

    // Parses a list of single values or value pairs; returns null if any entry is invalid.
    private FrameArray parseRanges(String token) {
        // A null token means the property is absent and yields null without a warning.
        if (token == null) {
            return null;
        } else {
            String[] parts = ConfigFlags.splitString(token, LocalizedStrings.strings[123]);
            FrameArray ranges = new FrameArray();

            for (int i = 0; i < parts.length; ++i) {
                String part = parts[i];
                IntRange range = null;
                if (part != null) {
                    String start = part.trim();
                    // Counts range separators in the trimmed part; a part with more than one is
                    // logged and rejected.
                    int separatorCount = start.length() - start.replace(LocalizedStrings.strings[584], LocalizedStrings.strings[29]).length();
                    if (separatorCount <= 1) {
                        String[] numbers = ConfigFlags.splitString(start, ConstantKeys.stringTable[787]);
                        int[] values = new int[numbers.length];
                        int j = 0;

                        while (true) {
                            if (j >= numbers.length) {
                                // One number gives an open range when the part begins or ends with
                                // the separator, (-1, n) or (n, -1), else (n, n); two numbers are
                                // ordered, so 9 and 3 give (3, 9).
                                if (values.length == 1) {
                                    int single = values[0];
                                    range = start.startsWith(LocalizedStrings.strings[584]) ? new IntRange(-1, single) : (start.endsWith(LocalizedStrings.strings[584]) ? new IntRange(single, -1) : new IntRange(single, single));
                                } else if (values.length == 2) {
                                    int minVal = Math.min(values[0], values[1]);
                                    int maxVal = Math.max(values[0], values[1]);
                                    range = new IntRange(minVal, maxVal);
                                } else {
                                    // Three or more numbers leave range null, which rejects the
                                    // whole token below.
                                    ConfigFlags.logWarning(ConstantKeys.stringTable[725] + start);
                                }
                                break;
                            }

                            String num = numbers[j];
                            int val = ConfigFlags.parseIntOr(num, -1);
                            // parseIntOr's -1 default means unparsable and negative numbers are
                            // rejected alike.
                            if (val < 0) {
                                ConfigFlags.logWarning(ConstantKeys.stringTable[725] + start);
                                break;
                            }

                            values[j] = val;
                            ++j;
                        }
                    } else {
                        ConfigFlags.logWarning(ConstantKeys.stringTable[725] + start);
                    }
                }

                // One bad part logs the full token and discards ranges already collected.
                if (range == null) {
                    ConfigFlags.logWarning(ConstantKeys.stringTable[786] + token);
                    return null;
                }

                ranges.add(range);
            }

            return ranges;
        }
    }

    /**
     * Builds NamePair entries in the filtered map's order, keeping each full key with its prefix;
     * null when no key matches.
     */
    private static NamePair[] createPathMappings(Properties props) {
        Map pathProps = filterPrefix(props, ConstantKeys.stringTable[788]);
        if (pathProps.size() <= 0) {
            return null;
        } else {
            ArrayList list = new ArrayList();
            Set keys = pathProps.keySet();

            for (Object keyObj : keys) {
                String key = (String) keyObj;
                String value = (String) pathProps.get(key);
                list.add(new NamePair(key, value));
            }

            NamePair[] pairs = (NamePair[]) list.toArray(new NamePair[list.size()]);
            return pairs;
        }
    }

    /**
     * Null gives the default silently; unparsable text logs a warning first. Integer.MIN_VALUE is
     * the failure sentinel, so an input equal to it also returns the default.
     */
    private static int parseIntOrDefault(String value, int defaultValue) {
        if (value == null) {
            return defaultValue;
        } else {
            String trimmed = value.trim();
            int intValue = ConfigFlags.parseIntOr(trimmed, Integer.MIN_VALUE);
            if (intValue == Integer.MIN_VALUE) {
                ConfigFlags.logWarning(ApiStrings.strings[65] + trimmed);
                return defaultValue;
            } else {
                return intValue;
            }
        }
    }

    public ResourceConfig(Properties props, String resourcePath) {
        this.mode = 1;
        this.sourceIndices = null;
        this.className = null;
        this.resourceMappings = null;
        this.defaultIndex = 0;
        this.extraMappings = null;
        int slash = -1;
        String fileName = resourcePath;
        // 47 is the code of '/', and 46 below is '.'.
        slash = resourcePath.lastIndexOf(47);
        if (slash >= 0) {
            fileName = resourcePath.substring(slash + 1);
        }

        int dot = fileName.lastIndexOf(46);
        if (dot >= 0) {
            fileName = fileName.substring(0, dot);
        }

        this.simpleName = fileName;
        slash = resourcePath.lastIndexOf(47);
        this.packagePath = slash < 0 ? LocalizedStrings.strings[29] : resourcePath.substring(0, slash);
        String modeValue = props.getProperty(LocalizedStrings.strings[392]);
        int modeInt;
        if (modeValue == null) {
            modeInt = 1;
        } else if (modeValue.equals(LocalizedStrings.strings[1003])) {
            modeInt = 1;
        } else if (modeValue.equals(ConstantKeys.stringTable[783])) {
            modeInt = 2;
        } else if (modeValue.equals(ConstantKeys.stringTable[738])) {
            modeInt = 3;
        } else {
            // Unrecognized mode text is logged and recorded as 0, outside the 1 to 3 range.
            ConfigFlags.logWarning(ConstantKeys.stringTable[784] + modeValue);
            modeInt = 0;
        }

        this.mode = modeInt;
        // The first list property takes precedence; the second is read only when the first is
        // absent.
        String itemsValue = props.getProperty(LocalizedStrings.strings[1004]);
        String typesValue = props.getProperty(ConstantKeys.stringTable[775]);
        this.sourceIndices = parseIndexList(itemsValue, typesValue);
        String nameValue = props.getProperty(CommonStrings.literals[305]);
        String aliasValue = props.getProperty(ConstantKeys.stringTable[776]);
        String fallbackName = props.getProperty(CommonStrings.literals[625]);
        // Name precedence is nameValue, then aliasValue, then fallbackName.
        String rawName = nameValue;
        if (nameValue == null) {
            rawName = aliasValue;
        }

        if (rawName == null) {
            rawName = fallbackName;
        }

        String baseline;
        if (rawName != null) {
            // Removes the suffix by its actual length before normalizeName, which checks the same
            // suffix again.
            String suffix = LocalizedStrings.strings[333];
            if (rawName.endsWith(suffix)) {
                rawName = rawName.substring(0, rawName.length() - suffix.length());
            }

            baseline = normalizeName(rawName, this.packagePath);
        } else {
            // With no name property, the file name without its final extension is normalized
            // instead.
            baseline = resourcePath;
            int slash2 = resourcePath.lastIndexOf(47);
            if (slash2 >= 0) {
                baseline = resourcePath.substring(slash2 + 1);
            }

            int dot2 = baseline.lastIndexOf(46);
            if (dot2 >= 0) {
                baseline = baseline.substring(0, dot2);
            }

            baseline = normalizeName(baseline, this.packagePath);
        }

        this.className = baseline;
        // Relies on packagePath having been set above, since each mapped value is normalized
        // against it.
        this.resourceMappings = getPathMappings(props, this.packagePath);
        String rangesRaw = props.getProperty(LocalizedStrings.strings[1006]);
        if (rangesRaw != null) {
            rangesRaw.contains(LocalizedStrings.strings[124]);
            rangesRaw = rangesRaw.replace(LocalizedStrings.strings[124], LocalizedStrings.strings[29]);
            this.parseRanges(rangesRaw);
            parseIntOrDefault(props.getProperty(LocalizedStrings.strings[1007]), 0);
        }

        this.parseRanges(props.getProperty(ConstantKeys.stringTable[777]));
        this.parseRanges(props.getProperty(ConstantKeys.stringTable[778]));
        this.parseRanges(props.getProperty(ConstantKeys.stringTable[779]));
        createPathMappings(props);
        ValueParser2.parseValue(props.getProperty(LocalizedStrings.strings[382]));
        parseIntOrDefault(props.getProperty(ApiStrings.strings[530]), 0);
        parseIntOrDefault(props.getProperty(ConstantKeys.stringTable[780]), 0);
        parseIntOrDefault(props.getProperty(ConstantKeys.stringTable[781]), 0);
        // Missing or invalid text leaves defaultIndex at 0.
        this.defaultIndex = parseIntOrDefault(props.getProperty(ModeStrings.strings[918]), 0);
        parseIntOrDefault(props.getProperty(ConstantKeys.stringTable[782]), 1);
    }

    /**
     * Every filtered key carries the prefix, so each is stored by its remainder; e.g. prefix plus
     * "x" becomes key "x", mapped to the normalized value.
     */
    private static Map getPathMappings(Properties props, String basePath) {
        String prefix = ModeStrings.strings[359];
        Map pathProps = filterPrefix(props, prefix);
        if (pathProps.size() <= 0) {
            return null;
        } else {
            Set keys = pathProps.keySet();
            LinkedHashMap mapped = new LinkedHashMap();

            for (Object keyObj : keys) {
                String key = (String) keyObj;
                String value = (String) pathProps.get(key);
                String normalized = normalizeName(value, basePath);
                if (key.startsWith(prefix)) {
                    key = key.substring(prefix.length());
                }

                mapped.put(key, normalized);
            }

            return mapped;
        }
    }

    // Collects indices from plain numbers, two-number ranges and registry lookups.
    private static int[] parseIndexList(String itemsValue, String typesValue) {
        // The items property wins over the types property; the list is trimmed as a whole, not per
        // token.
        String raw = itemsValue;
        if (itemsValue == null) {
            raw = typesValue;
        }

        if (raw == null) {
            return null;
        } else {
            String normalized = raw.trim();
            // A TreeSet sorts the collected indices and drops duplicates, so "5,3,5" yields [3,
            // 5].
            TreeSet indices = new TreeSet();
            String[] parts = ConfigFlags.splitString(normalized, LocalizedStrings.strings[123]);

            for (int i = 0; i < parts.length; ++i) {
                String token = parts[i];
                int direct = ConfigFlags.parseIntOr(token, -1);
                // Plain non-negative integers are added directly; anything else tries the range
                // form, then a registry lookup.
                if (direct >= 0) {
                    indices.add(direct);
                } else {
                    if (token.contains(LocalizedStrings.strings[584])) {
                        String[] rangeParts = ConfigFlags.splitString(token, LocalizedStrings.strings[584]);
                        if (rangeParts.length == 2) {
                            int start = ConfigFlags.parseIntOr(rangeParts[0], -1);
                            int end = ConfigFlags.parseIntOr(rangeParts[1], -1);
                            // Both ends must parse as non-negative; order does not matter, so "7"
                            // and "4" add 4, 5, 6 and 7.
                            if (start >= 0 && end >= 0) {
                                int min = Math.min(start, end);
                                int max = Math.max(start, end);

                                for (int v = min; v <= max; ++v) {
                                    indices.add(v);
                                }
                                continue;
                            }
                        }
                    }

                    // Tokens that are not numbers or valid ranges, including malformed range
                    // tokens, are resolved by name; a non-Actor result or a negative id is logged
                    // at info level and skipped.
                    Object lookup = Actor.itemRegistry.lookup(token);
                    if (!(lookup instanceof Actor)) {
                        ConfigFlags.logInfo(ConstantKeys.stringTable[785] + token);
                    } else {
                        Actor mob = (Actor) lookup;
                        int id = Actor.idOf(mob);
                        if (id < 0) {
                            ConfigFlags.logInfo(ConstantKeys.stringTable[785] + token);
                        } else {
                            indices.add(id);
                        }
                    }
                }
            }

            // Unboxes the set into an ascending int array; an empty set gives an empty array
            // rather than null.
            Integer[] ints = (Integer[]) indices.toArray(new Integer[indices.size()]);
            int[] result = new int[ints.length];

            for (int i = 0; i < result.length; ++i) {
                result[i] = ints[i];
            }

            return result;
        }
    }

    static {
        // Fixed values 0, 3, 1 and 2, assigned once when the class loads.
        counter = 0;
        maxMode = 3;
        defaultMode = 1;
        statusText = 2;
    }
}
