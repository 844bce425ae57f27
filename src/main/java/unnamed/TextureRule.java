/*
 * Parses one texture rule from a Properties file and its file name, then checks it and resolves
 * its tile names into texture objects. The constructor only reads and normalizes fields. Bad input
 * becomes marker values: matchMode 0, methodType 128, or bit 128 in faceFlags. matches rejects
 * those markers and fills in derived state: indices from the name, matchNames from a registered
 * sprite, methodType, and the weight tables. refresh then turns matchNames and tileNames into
 * FloatStatsProvider arrays, so the intended order is constructor, then matches, then refresh.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Properties;

/**
 * A texture rule read from a Properties file. The constructor only parses, and invalid values are
 * turned into marker values (0, 128, -1). matches then validates the rule and fills in derived
 * fields, and refresh resolves names into FloatStatsProvider arrays.
 */
public final class TextureRule
{
    /**
     * The file name without its directory or extension. matches rejects a null or empty value, and
     * parseSingleIndex reads a numeric index from it.
     */
    private String name;
    /**
     * The directory part of the file name. parseTileNames and parseTileList resolve relative tile
     * paths against it.
     */
    private String basePath;
    /**
     * Numeric ids to match, from the ranged property or derived from the name. Entries are
     * non-negative, but duplicates are kept.
     */
    public int[] indices;
    /**
     * Texture names to match, already resolved against basePath. matches may fill this with just
     * the rule's own name.
     */
    private String[] matchNames;
    /**
     * 1 to 9 for a recognized mode, or 0 when the mode text was not recognized, which matches
     * rejects.
     */
    public int matchMode;
    /**
     * Tile paths from parseTileList: relative, with no suffix and no leading separator. The
     * required count depends on matchMode.
     */
    private String[] tileNames;
    /**
     * 1, 2 or 3 when set explicitly, 0 until matches derives it, and 128 for unrecognized text.
     */
    public int methodType;
    /**
     * Bitmask from parseFaceFlags. 63 sets the six low bits, and bit 128 marks an unknown token.
     */
    public int faceFlags;
    public Biome[] faceRules;
    public int[] rangeIndices;
    public FrameArray sizeRange;
    /**
     * Read with parseIntOrWarn, so a missing property gives -1. Any positive value makes matches
     * fail.
     */
    private int errorCount;
    /**
     * Tile grid width for mode 5. matches requires width and height in 1..16.
     */
    public int width;
    public int height;
    /**
     * Per-tile weights for mode 4. prepareWeights trims or pads this to tileNames.length.
     */
    public int[] weights;
    /**
     * Running sums of weights, so the last entry equals the sum of all weights.
     */
    public int[] cumulativeWeights;
    /**
     * Sum of weights, forced to at least 1 so it can safely be used as a divisor or random bound.
     */
    public int totalWeight;
    /**
     * Resolved from matchNames by refresh, and null when no match names exist.
     */
    public FloatStatsProvider[] tileSet;
    /**
     * Resolved from tileNames by refresh, with one entry per tile path.
     */
    public FloatStatsProvider[] tiles;
    /**
     * 1 by default, or 2 or 6 for the two recognized values. matches rejects bit 128.
     */
    public int layout;
    public boolean enabled;

    private boolean initialized;
    private CountTracker errorCountHolder;
    private SourceHolder sourceHolder;
    private SecondarySource sourceHolder2;
    private TimedLogger ruleHelper;
    private SyncPacket2 ruleParser;

    /**
     * Numeric constants used throughout the class. They are not final, so assigning one changes
     * every comparison that uses it.
     */
    private static int value5 = 5;
    private static int sixValue = 6;
    private static int eightValue = 8;
    private static int fourValue = 4;
    private static int sevenValue = 7;
    private static int value6 = 6;
    private static int twoValue = 2;
    private static int threeValueB = 3;
    private static int oneValue = 1;
    private static int unitValue = 1;
    private static int value8 = 8;
    private static int flag128 = 128;
    private static int threeValue = 3;
    private static int value60 = 60;
    private static int nineValue = 9;
    private static int zeroValue = 0;
    private static int oneFlag = 1;
    private static int flag128B = 128;
    private static int twoValueB = 2;
    private static int value16 = 16;
    private static int oneValueB = 1;
    private static int zeroValueB = 0;
    private static int value4 = 4;
    private static int twoValueC = 2;
    private static int flag128C = 128;
    private static int twoValueD = 2;
    private static int mask63 = 63;
    private static int value32 = 32;

    /**
     * Integer mean of the entries, truncated, with 0 for an empty array. For example, [3, 5] gives
     * 4 and [1, 2] gives 1.
     */
    private static int average(int[] buffer) {
        if (buffer.length <= zeroValue) {
            return zeroValue;
        }
        int total = zeroValue;
        int idx = zeroValue;
        while (idx < buffer.length) {
            total += buffer[idx];
            idx += oneValue;
        }
        return total / buffer.length;
    }

    /**
     * Fills tileNames from a fixed default list when it is unset, then requires exactly four tiles
     * and logs msg otherwise.
     */
    private boolean checkFourTiles(String msg) {
        if (tileNames == null) {
            tileNames = parseTileList(LangKeys.STRINGS[875]);
        }
        if (tileNames.length != fourValue) {
            Config2.logWarning(LangKeys.STRINGS[876] + msg);
            return false;
        }
        return true;
    }

    /**
     * ORs together one bit mask per token, compared in lower case. Missing input means all six
     * faces (63). Two tokens are groups: 60 covers bits 4, 8, 16 and 32, and 63 covers all six. An
     * unknown token adds bit 128, so matches later rejects the rule. For example, the tokens for 1
     * and 8 combine to 9.
     */
    private static int parseFaceFlags(String input) {
        if (input == null) {
            return 63;
        }
        String[] tokens = Config2.splitString(input, StringTable5.STRINGS[722]);
        int combined = zeroValueB;
        int i = zeroValueB;
        while (i < tokens.length) {
            String tok = tokens[i];
            tok = tok.toLowerCase();
            int bit;
            if (tok.equals(AttributeStrings.STRINGS[309])) {
                bit = oneValueB;
            } else if (tok.equals(FallbackStrings.STRINGS[72])) {
                bit = twoValueB;
            } else if (tok.equals(LangKeys.STRINGS[851])) {
                bit = value4;
            } else if (tok.equals(LangKeys.STRINGS[852])) {
                bit = eightValue;
            } else if (tok.equals(LangKeys.STRINGS[853])) {
                bit = value32;
            } else if (tok.equals(LangKeys.STRINGS[854])) {
                bit = value16;
            } else if (tok.equals(LangKeys.STRINGS[855])) {
                bit = value60;
            } else if (tok.equals(FallbackStrings.STRINGS[73])) {
                bit = mask63;
            } else {
                Config2.logWarning(LangKeys.STRINGS[856] + tok);
                bit = flag128C;
            }
            // OR keeps repeated or overlapping tokens harmless, because setting a bit twice has no
            // effect.
            combined |= bit;
            i += oneValue;
        }
        return combined;
    }

    /**
     * Like checkFourTiles, but with a different default list, and it requires exactly one tile.
     */
    private boolean checkSingleTile(String msg) {
        if (tileNames == null) {
            tileNames = parseTileList(LangKeys.STRINGS[888]);
        }
        if (tileNames.length != oneValue) {
            Config2.logWarning(LangKeys.STRINGS[889] + msg);
            return false;
        }
        return true;
    }

    /**
     * Either array is left unchanged when its source names are null. Call this after matches,
     * because matches may create matchNames from the rule's name.
     */
    public final void refresh(TextureMap resolver) {
        if (matchNames != null) {
            tileSet = buildTiles(matchNames, resolver);
        }
        if (tileNames != null) {
            tiles = buildTiles(tileNames, resolver);
        }
    }

    /**
     * Splits on the list separator. Each token is either a non-negative integer or a two-part
     * range expanded inclusively. For example, the tokens "2" and "5"+range separator+"7" give [2,
     * 5, 6, 7]. Malformed, negative or reversed tokens are logged and skipped, so the result can
     * be empty. It is null only for null input.
     */
    private static int[] parseIntArray(String raw) {
        if (raw == null) {
            return null;
        }
        ArrayList collected = new ArrayList();
        String[] parts = Config2.splitString(raw, StringTable5.STRINGS[722]);
        int i = zeroValue;
        while (i < parts.length) {
            String part = parts[i];
            if (part.contains(LocalizedStrings.STRINGS[584])) {
                String[] nums = Config2.splitString(part, LocalizedStrings.STRINGS[584]);
                if (nums.length != twoValueB) {
                    Config2.logWarning(StringTable5.STRINGS[723] + part + StringTable5.STRINGS[724] + raw);
                } else {
                    int lo = Config2.parseIntOr(nums[zeroValue], -oneValue);
                    int hi = Config2.parseIntOr(nums[oneValue], -oneValue);
                    // Both bounds must parse as non-negative and be in order, otherwise the whole
                    // token is dropped.
                    if (lo < 0 || hi < 0 || lo > hi) {
                        Config2.logWarning(StringTable5.STRINGS[723] + part + StringTable5.STRINGS[724] + raw);
                    } else {
                        int j = lo;
                        while (j <= hi) {
                            collected.add(j);
                            j += oneValue;
                        }
                    }
                }
            } else {
                int single = Config2.parseIntOr(part, -oneValue);
                if (single < zeroValue) {
                    Config2.logWarning(StringTable5.STRINGS[721] + part + StringTable5.STRINGS[724] + raw);
                } else {
                    collected.add(single);
                }
            }
            i += oneValue;
        }
        // Copies the boxed list into a primitive array, keeping the original order and any
        // duplicates.
        int[] arr = new int[collected.size()];
        int k = zeroValue;
        while (k < arr.length) {
            arr[k] = ((Number) collected.get(k)).intValue();
            k += oneValue;
        }
        return arr;
    }

    /**
     * Needs at least one tile. With no weights it still returns true and leaves cumulativeWeights
     * null. Otherwise it fits weights to the tile count and builds running sums.
     */
    private boolean prepareWeights(String msg) {
        if (tileNames == null || tileNames.length <= zeroValue) {
            Config2.logWarning(LangKeys.STRINGS[883] + msg);
            return false;
        }
        if (weights != null) {
            // Extra weights beyond the number of tiles are cut off after a warning.
            if (weights.length > tileNames.length) {
                Config2.logWarning(LangKeys.STRINGS[881] + msg);
                int[] trimmed = new int[tileNames.length];
                System.arraycopy(weights, zeroValue, trimmed, zeroValue, trimmed.length);
                weights = trimmed;
            }
            // Missing weights are padded after a warning. For example, 4 tiles with weights [2, 4]
            // become [2, 4, 3, 3].
            if (weights.length < tileNames.length) {
                Config2.logWarning(LangKeys.STRINGS[882] + msg);
                int[] expanded = new int[tileNames.length];
                System.arraycopy(weights, zeroValue, expanded, zeroValue, weights.length);
                // missing weights get the average of the given ones
                int fallback = average(weights);
                int k = weights.length;
                while (k < expanded.length) {
                    expanded[k] = fallback;
                    k += oneValue;
                }
                weights = expanded;
            }
            // Continuing the example, [2, 4, 3, 3] gives cumulative [2, 6, 9, 12] and totalWeight
            // 12.
            cumulativeWeights = new int[weights.length];
            int runningSum = zeroValue;
            int i = zeroValue;
            while (i < weights.length) {
                runningSum += weights[i];
                cumulativeWeights[i] = runningSum;
                i += oneValue;
            }
            totalWeight = runningSum;
            // A zero or negative total, for example from all-zero weights, is logged and replaced
            // by 1. The cumulative array keeps its original values.
            if (totalWeight <= zeroValue) {
                Config2.logWarning(ElementStrings.STRINGS[797] + runningSum);
                totalWeight = oneValue;
            }
        }
        return true;
    }

    /**
     * Returns -1 for a missing value without logging. An unparsable or negative value is logged
     * and returned as -1, or as the negative number itself.
     */
    private static int parseIntOrWarn(String val) {
        if (val == null) {
            return -oneValue;
        }
        int parsed = Config2.parseIntOr(val, -oneValue);
        if (parsed < zeroValue) {
            Config2.logWarning(StringTable5.STRINGS[721] + val);
        }
        return parsed;
    }

    /**
     * Accepts a non-negative number directly. Any other token is looked up as a block name, and
     * the block's id is used. If neither works it returns -1.
     */
    private static int parseIntOrRange(String tok) {
        int val = Config2.parseIntOr(tok, -oneValue);
        if (val >= zeroValue) {
            return val;
        }
        Block b = Block.getBlockByName(tok);
        if (b != null) {
            return Block.getBlockId(b);
        }
        return -oneValue;
    }

    /**
     * Returns one entry per path in the same order. A missing resource only logs a warning and
     * does not drop the entry.
     */
    private static FloatStatsProvider[] buildTiles(String[] paths, TextureMap resolver) {
        if (paths == null) {
            return null;
        }
        ArrayList collected = new ArrayList();
        int i = zeroValue;
        while (i < paths.length) {
            String p = paths[i];
            // The existence check uses a prefixed, suffixed copy of the path. The resolver still
            // receives the unmodified name at paths[i].
            if (!p.contains(LocalizedStrings.STRINGS[145])) {
                p = LiteralStrings.STRINGS[769] + p;
            }
            String full = p + LocalizedStrings.STRINGS[333];
            boolean ok = Config2.hasResource(new ResourceLocation(full));
            if (!ok) {
                Config2.logWarning(ApiStrings.STRINGS[119] + full);
            }
            collected.add(resolver.resolveByName(paths[i]));
            i += oneValue;
        }
        return (FloatStatsProvider[]) collected.toArray(new FloatStatsProvider[collected.size()]);
    }

    @Override
    public final String toString() {
        return LangKeys.STRINGS[890] + name + LangKeys.STRINGS[891]
                + basePath + LangKeys.STRINGS[892]
                + Config2.intArrayToString(indices) + LangKeys.STRINGS[893]
                + Config2.arrayToString(matchNames);
    }

    /**
     * Splits on a different separator than the numeric lists. It strips the texture suffix by
     * cutting four characters, then resolves each name against basePath. The split array is
     * rewritten in place and returned.
     */
    private String[] parseTileNames(String raw) {
        if (raw == null) {
            return null;
        }
        String[] tokens = Config2.splitString(raw, LocalizedStrings.STRINGS[123]);
        int i = zeroValue;
        while (i < tokens.length) {
            String t = tokens[i];
            if (t.endsWith(LocalizedStrings.STRINGS[333])) {
                t = t.substring(zeroValue, t.length() - 4);
            }
            t = ImageScaler.resolvePath(t, basePath);
            tokens[i] = t;
            i += oneValue;
        }
        return tokens;
    }

    /**
     * Same range grammar and skipping rules as parseIntArray, but each bound may also be a block
     * name that parseIntOrRange converts to its id.
     */
    private static int[] parseIntArrayRanged(String input) {
        if (input == null) {
            return null;
        }
        ArrayList vals = new ArrayList();
        String[] tokens = Config2.splitString(input, StringTable5.STRINGS[722]);
        int i = zeroValue;
        while (i < tokens.length) {
            String part = tokens[i];
            if (part.contains(LocalizedStrings.STRINGS[584])) {
                String[] rng = Config2.splitString(part, LocalizedStrings.STRINGS[584]);
                if (rng.length != twoValueB) {
                    Config2.logWarning(StringTable5.STRINGS[723] + part + StringTable5.STRINGS[724] + input);
                } else {
                    int begin = parseIntOrRange(rng[zeroValue]);
                    int finish = parseIntOrRange(rng[oneValue]);
                    if (begin < zeroValue || finish < zeroValue || begin > finish) {
                        Config2.logWarning(StringTable5.STRINGS[723] + part + StringTable5.STRINGS[724] + input);
                    } else {
                        int p = begin;
                        while (p <= finish) {
                            vals.add(p);
                            p += oneValue;
                        }
                    }
                }
            } else {
                int single = parseIntOrRange(part);
                if (single < zeroValue) {
                    Config2.logWarning(LangKeys.STRINGS[31] + part + StringTable5.STRINGS[724] + input);
                } else {
                    vals.add(single);
                }
            }
            i += oneValue;
        }
        int[] arr = new int[vals.size()];
        int q = zeroValue;
        while (q < arr.length) {
            arr[q] = ((Number) vals.get(q)).intValue();
            q += oneValue;
        }
        return arr;
    }

    /**
     * Validates the parsed rule and returns false with a logged warning at the first problem. It
     * also sets derived fields, so calling it changes the object even when it fails. Checks run in
     * this order: identity fields, match source, markers from the constructor, then per-mode tile
     * counts.
     */
    public final boolean matches(String msg) {
        if (name == null || name.length() <= zeroValue) {
            Config2.logWarning(StringTable5.STRINGS[793] + msg);
            return false;
        }
        if (basePath == null) {
            Config2.logWarning(StringTable5.STRINGS[789] + msg);
            return false;
        }
        // Derives a single index from a name such as prefix+"12" when no explicit ids were given.
        if (indices == null) {
            indices = parseSingleIndex();
        }
        // As a last resort, the rule matches by its own name, but only if that name is a sprite
        // registered in the block texture map.
        if (matchNames == null && indices == null) {
            TextureRule self = this;
            AtlasSprite ts = TextureMap.blockTextureMap.getRegisteredSprite(self.name);
            self.matchNames = (ts == null) ? null : new String[] { self.name };
        }
        if (indices == null && matchNames == null) {
            Config2.logWarning(LangKeys.STRINGS[866] + msg);
            return false;
        }
        if (matchMode == zeroValue) {
            Config2.logWarning(LangKeys.STRINGS[867] + msg);
            return false;
        }
        if (tileNames == null || tileNames.length <= zeroValue) {
            Config2.logWarning(LangKeys.STRINGS[872] + msg);
            return false;
        }
        // An unset method follows the match source: 1 when indices exist, otherwise 2 when
        // matchNames exist, otherwise the 128 marker.
        if (methodType == zeroValue) {
            methodType = (indices != null) ? oneValue : ((matchNames != null) ? twoValue : flag128C);
        }
        if (methodType == flag128C) {
            Config2.logWarning(LangKeys.STRINGS[868] + msg);
            return false;
        }
        // errorCount is -1 when the property is absent, so only a positive value fails here.
        if (errorCount > zeroValue) {
            Config2.logWarning(LangKeys.STRINGS[869] + errorCount);
            return false;
        }
        // Bit 128 is set by parseFaceFlags for any unknown face token.
        if ((faceFlags & flag128C) != 0) {
            Config2.logWarning(LangKeys.STRINGS[870] + msg);
            return false;
        }
        if ((layout & flag128C) != 0) {
            Config2.logWarning(LangKeys.STRINGS[871] + msg);
            return false;
        }
        // Each mode requires a specific tile count: mode 1 needs at least 47, modes 2 and 6 need
        // 4, modes 3 and 7 need 1, mode 4 needs weights, mode 5 needs width times height, and
        // modes 8 and 9 need 7.
        switch (matchMode) {
            case 1:
                if (tileNames == null) {
                    tileNames = parseTileList(LangKeys.STRINGS[873]);
                }
                if (tileNames.length < 47) {
                    Config2.logWarning(LangKeys.STRINGS[874] + msg);
                    return false;
                }
                return true;
            case 2:
                return checkFourTiles(msg);
            case 3:
                return checkSingleTile(msg);
            case 4:
                return prepareWeights(msg);
            case 5:
                if (tileNames == null) {
                    Config2.logWarning(LangKeys.STRINGS[883] + msg);
                    return false;
                }
                if (width <= zeroValue || width > value16) {
                    Config2.logWarning(LangKeys.STRINGS[886] + msg);
                    return false;
                }
                if (height <= zeroValue || height > value16) {
                    Config2.logWarning(LangKeys.STRINGS[885] + msg);
                    return false;
                }
                // For example, a 3 by 2 grid needs exactly 6 tile names.
                if (tileNames.length != width * height) {
                    Config2.logWarning(LangKeys.STRINGS[884] + msg);
                    return false;
                }
                return true;
            case 6:
                if (tileNames == null) {
                    Config2.logWarning(LangKeys.STRINGS[877] + msg);
                    return false;
                }
                if (tileNames.length != fourValue) {
                    Config2.logWarning(LangKeys.STRINGS[876] + msg);
                    return false;
                }
                return true;
            case 7:
                if (tileNames == null) {
                    Config2.logWarning(LangKeys.STRINGS[883] + msg);
                    return false;
                }
                if (tileNames.length != oneValue) {
                    Config2.logWarning(LangKeys.STRINGS[887]);
                    return false;
                }
                return true;
            case 8:
                if (tileNames == null) {
                    Config2.logWarning(LangKeys.STRINGS[878] + msg);
                    return false;
                }
                if (tileNames.length != sevenValue) {
                    Config2.logWarning(LangKeys.STRINGS[879] + msg);
                    return false;
                }
                return true;
            case 9:
                if (tileNames == null) {
                    Config2.logWarning(LangKeys.STRINGS[880] + msg);
                    return false;
                }
                if (tileNames.length != sevenValue) {
                    Config2.logWarning(LangKeys.STRINGS[879] + msg);
                    return false;
                }
                return true;
        }
        Config2.logWarning(StringTable5.STRINGS[784] + msg);
        return false;
    }

    /**
     * Reads the digits directly after a fixed prefix in name. This is the same string that selects
     * method type 1 in the constructor. For example, prefix+"12abc" gives [12]. It returns null if
     * there is no prefix or no digits.
     */
    private int[] parseSingleIndex() {
        if (!name.startsWith(AttributeStrings.STRINGS[67])) {
            return null;
        }
        int s = AttributeStrings.STRINGS[67].length();
        int i = s;
        while (i < name.length()) {
            char c = name.charAt(i);
            if (c < '0' || c > '9') {
                break;
            }
            i += oneValue;
        }
        if (i == s) {
            return null;
        }
        String numStr = name.substring(s, i);
        // A digit run too long for an int fails to parse and yields -1, which becomes null here.
        int num = Config2.parseIntOr(numStr, -oneValue);
        if (num < zeroValue) {
            return null;
        }
        return new int[] { num };
    }

    /**
     * Turns the tile list into relative texture paths. Numeric ranges such as lo+range
     * separator+hi expand into decimal names, and all other tokens are kept as text. Each entry is
     * then resolved against basePath.
     */
    private String[] parseTileList(String raw) {
        if (raw == null) {
            return null;
        }
        ArrayList collected = new ArrayList();
        String[] parts = Config2.splitString(raw, StringTable5.STRINGS[722]);
        int i = zeroValue;
        while (i < parts.length) {
            String part = parts[i];
            if (part.contains(LocalizedStrings.STRINGS[584])) {
                String[] nums = Config2.splitString(part, LocalizedStrings.STRINGS[584]);
                if (nums.length == twoValueB) {
                    int lo = Config2.parseIntOr(nums[zeroValue], -oneValue);
                    int hi = Config2.parseIntOr(nums[oneValue], -oneValue);
                    // A range whose parts are not both non-negative numbers falls through and is
                    // kept as a literal name. A reversed numeric range is logged and dropped.
                    if (lo >= zeroValue && hi >= zeroValue) {
                        if (lo <= hi) {
                            int k = lo;
                            while (k <= hi) {
                                collected.add(String.valueOf(k));
                                k += oneValue;
                            }
                        } else {
                            Config2.logWarning(StringTable5.STRINGS[723] + part + StringTable5.STRINGS[724] + raw);
                        }
                        i += oneValue;
                        continue;
                    }
                }
            }
            collected.add(part);
            i += oneValue;
        }
        String[] pruned = (String[]) collected.toArray(new String[collected.size()]);
        int j = zeroValue;
        while (j < pruned.length) {
            String val = pruned[j];
            String path = ImageScaler.resolvePath(val, basePath);
            // Paths outside basePath and outside the two other accepted roots are placed under
            // basePath.
            if (!path.startsWith(basePath) && !path.startsWith(StringTable5.STRINGS[214])
                    && !path.startsWith(ApiStrings.STRINGS[154])) {
                path = basePath + LocalizedStrings.STRINGS[145] + path;
            }
            if (path.endsWith(LocalizedStrings.STRINGS[333])) {
                path = path.substring(0, path.length() - 4);
            }
            // The same prefix that buildTiles adds back before its resource check is removed here.
            String pref = LiteralStrings.STRINGS[769];
            if (path.startsWith(pref)) {
                path = path.substring(pref.length());
            }
            if (path.startsWith(LocalizedStrings.STRINGS[145])) {
                path = path.substring(oneValue);
            }
            pruned[j] = path;
            j += oneValue;
        }
        return pruned;
    }

    /**
     * Sets every field to its default first. Then it derives name and basePath from fileName and
     * reads each property, mapping unknown text to the marker values that matches rejects.
     */
    public TextureRule(Properties props, String fileName) {
        enabled = false;
        name = null;
        basePath = null;
        indices = null;
        matchNames = null;
        matchMode = zeroValue;
        tileNames = null;
        methodType = zeroValue;
        faceFlags = 63;
        TextureRule self = this;
        faceRules = null;
        rangeIndices = null;
        sizeRange = null;
        self.errorCount = zeroValue;
        width = zeroValue;
        height = zeroValue;
        weights = null;
        self.cumulativeWeights = null;
        totalWeight = oneValue;
        tiles = null;
        layout = oneValue;
        tileSet = null;
        SelectionParser local = new SelectionParser(LangKeys.STRINGS[842]);
        // For example, "a/b/foo.properties" gives name "foo" and basePath "a/b". A file name
        // without '/' gets a fixed base path instead.
        String tmp = fileName;
        int slash = tmp.lastIndexOf('/');
        if (slash >= zeroValue) {
            tmp = tmp.substring(slash + oneValue);
        }
        int dot = tmp.lastIndexOf('.');
        if (dot >= zeroValue) {
            tmp = tmp.substring(zeroValue, dot);
        }
        name = tmp;
        int dir = fileName.lastIndexOf('/');
        basePath = dir < zeroValue ? LocalizedStrings.STRINGS[29]
                : fileName.substring(zeroValue, dir);
        indices = parseIntArrayRanged(props.getProperty(FallbackStrings.STRINGS[63]));
        matchNames = parseTileNames(props.getProperty(FallbackStrings.STRINGS[64]));
        String rawMode = props.getProperty(FallbackStrings.STRINGS[61]);
        // An absent mode defaults to 1. Unrecognized text is logged and set to 0.
        if (rawMode == null) {
            matchMode = oneValue;
        } else {
            rawMode = rawMode.trim();
            if (rawMode.equals(LangKeys.STRINGS[859])
                    || rawMode.equals(LiteralStrings.STRINGS[18])) {
                matchMode = oneValue;
            } else if (rawMode.equals(FallbackStrings.STRINGS[70])
                    || rawMode.equals(AttributeStrings.STRINGS[371])) {
                matchMode = twoValue;
            } else if (rawMode.equals(StringTable5.STRINGS[796])) {
                matchMode = sixValue;
            } else if (rawMode.equals(FallbackStrings.STRINGS[72])) {
                matchMode = threeValueB;
            } else if (rawMode.equals(ElementStrings.STRINGS[856])) {
                matchMode = fourValue;
            } else if (rawMode.equals(LangKeys.STRINGS[860])) {
                matchMode = value5;
            } else if (rawMode.equals(LangKeys.STRINGS[861])) {
                matchMode = sevenValue;
            } else if (rawMode.equals(LangKeys.STRINGS[862])
                    || rawMode.equals(LangKeys.STRINGS[863])) {
                matchMode = eightValue;
            } else if (rawMode.equals(LangKeys.STRINGS[864])
                    || rawMode.equals(LangKeys.STRINGS[865])) {
                matchMode = nineValue;
            } else {
                Config2.logWarning(StringTable5.STRINGS[784] + rawMode);
                matchMode = zeroValue;
            }
        }
        tileNames = parseTileList(props.getProperty(FallbackStrings.STRINGS[66]));
        // An absent method stays 0 so matches can derive it. Unrecognized text becomes the 128
        // marker.
        String rawMethod = props.getProperty(LangKeys.STRINGS[843]);
        if (rawMethod == null) {
            methodType = zeroValue;
        } else {
            rawMethod = rawMethod.trim();
            if (rawMethod.equals(AttributeStrings.STRINGS[67])) {
                methodType = oneValue;
            } else if (rawMethod.equals(StringTable5.STRINGS[776])) {
                methodType = twoValue;
            } else if (rawMethod.equals(LangKeys.STRINGS[857])) {
                methodType = threeValueB;
            } else {
                Config2.logWarning(LangKeys.STRINGS[858] + rawMethod);
                methodType = flag128C;
            }
        }
        faceFlags = parseFaceFlags(props.getProperty(FallbackStrings.STRINGS[62]));
        rangeIndices = parseIntArray(props.getProperty(FallbackStrings.STRINGS[65]));
        faceRules = local.parseRules(props.getProperty(ApiStrings.STRINGS[537]));
        sizeRange = local.parseFrameArray(props.getProperty(ApiStrings.STRINGS[538]));
        // When no frame array is given, separate minimum and maximum properties are tried with
        // defaults -1 and 1024. A range is built only if at least one of them differs from its
        // default.
        if (sizeRange == null) {
            int lo = local.parseIntOrDefault(props.getProperty(LangKeys.STRINGS[844]), -oneValue);
            int hi = local.parseIntOrDefault(props.getProperty(LangKeys.STRINGS[845]), 1024);
            if (lo != -oneValue || hi != 1024) {
                sizeRange = new FrameArray(new IntRange(lo, hi));
            }
        }
        // parseIntOrWarn returns -1 when the property is absent, which matches accepts.
        errorCount = parseIntOrWarn(props.getProperty(FallbackStrings.STRINGS[67]));
        String rawLayout = props.getProperty(LangKeys.STRINGS[846]);
        if (rawLayout != null) {
            // the comparison result is not used
            rawLayout.toLowerCase().equals(LocalizedStrings.STRINGS[130]);
        }
        width = parseIntOrWarn(props.getProperty(ModeStrings.STRINGS[777]));
        height = parseIntOrWarn(props.getProperty(ModeStrings.STRINGS[778]));
        weights = parseIntArray(props.getProperty(LangKeys.STRINGS[847]));
        String rawLayout2 = props.getProperty(LangKeys.STRINGS[848]);
        // Absent or unrecognized layout text gives 1. Only two exact values select 2 or 6.
        if (rawLayout2 == null) {
            layout = oneFlag;
        } else {
            rawLayout2 = rawLayout2.trim();
            if (rawLayout2.equals(LangKeys.STRINGS[849])) {
                layout = twoValue;
            } else if (rawLayout2.equals(FallbackStrings.STRINGS[73])) {
                layout = sixValue;
            } else {
                Config2.logWarning(LangKeys.STRINGS[850] + rawLayout2);
                layout = oneFlag;
            }
        }
    }
}
