package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

public final class SelectionParser
{
    private String source = null;
    private PredicateTask predicateTask;
    /**
     * This is a shared zero-length array returned on parse failure. It is public and not final.
     */
    public static FormattedText[] EMPTY_TEXTS = new FormattedText[0];
    private ItemGroup group;
    private RangeSet ranges;
    private CreeperRenderer layer;

    /**
     * A non-negative number is returned as is for any type. Names are only looked up within their
     * own type, and -1 means no match.
     */
    private static int parseCode(int type, final String value) {
        final int number = Config.parseIntOr(value, -1);
        if (number >= 0) {
            return number;
        }
        if (type == 0) {
            if (value.equals(StringTable5.stringTable[727])) {
                return 1;
            }
            if (value.equals(StringTable5.stringTable[733])) {
                return 2;
            }
            if (value.equals(StringTable5.stringTable[734])) {
                return 3;
            }
            if (value.equals(StringTable5.stringTable[735])) {
                return 4;
            }
        }
        if (type == 1) {
            if (value.equals(StringTable5.stringTable[728])) {
                return 1;
            }
            if (value.equals(StringTable5.stringTable[736])) {
                return 2;
            }
        }
        if (type == 2 && value.equals(StringTable5.stringTable[737])) {
            return 1;
        }
        if (type == 3) {
            if (value.equals(StringTable5.stringTable[738])) {
                return 1;
            }
            if (value.equals(StringTable5.stringTable[739])) {
                return 2;
            }
            if (value.equals(StringTable5.stringTable[740])) {
                return 3;
            }
        }
        if (type == 4) {
            if (value.equals(StringTable5.stringTable[731])) {
                return 1;
            }
            if (value.equals(LiteralStrings.literals[908])) {
                return 2;
            }
        }
        if (type == 5 && value.equals(StringTable5.stringTable[732])) {
            return 1;
        }
        return -1;
    }
    
    /**
     * Returns null whenever the entry is blank or any id, name or metadata part fails. The caller
     * treats null as "skip this entry".
     */
    private IndexedValue[] parseEntries(final String entry) {
        if (entry == null) {
            return null;
        }
        final String trimmed = entry.trim();
        if (trimmed.length() <= 0) {
            return null;
        }
        final String[] parts = Config.splitString(trimmed, LiteralStrings.literals[209]);
        final String[] stringPool = StringPool.strings;
        String domain;
        int nameIndex;
        if (parts.length > 1) {
            // the first part is a domain only when the second part is a plain, non-numeric name
            final String second = parts[1];
            // The first part counts as a domain only when a second part exists, is non-empty, does
            // not start with a digit and lacks the table[763] text. So parts {a, b, 3} give domain
            // a, name b and metadata 3, while {5, 2} give no domain, name 5 and metadata 2.
            final boolean hasDomain = parts.length >= 2 && second.length() > 0 && !startsWithDigit(second)
                    && !second.contains(StringTable2.table[763]);
            if (hasDomain) {
                domain = parts[0];
                nameIndex = 1;
            }
            else {
                domain = StringPool.strings[151];
                nameIndex = 0;
            }
        }
        else {
            domain = StringPool.strings[151];
            nameIndex = 0;
        }
        final String name = parts[nameIndex];
        // Only the first metadata part is read below. Any later parts are ignored.
        final String[] metadataParts = Arrays.copyOfRange(parts, nameIndex + 1, parts.length);
        Block[] blocks;
        // A name that starts with a digit is read as an id list, so "4" and a range both fan out
        // to one block per id. An unknown id drops the whole entry.
        if (startsWithDigit(name)) {
            final int[] ids = this.parseInts(name);
            if (ids != null) {
                blocks = new Block[ids.length];
                for (int i = 0; i < ids.length; ++i) {
                    final int id = ids[i];
                    final Block block = Block.getById(id);
                    if (block == null) {
                        this.warn(StringTable5.stringTable[716] + id);
                        return null;
                    }
                    blocks[i] = block;
                }
            }
            else {
                blocks = null;
            }
        }
        else {
            final String fullName = domain + LiteralStrings.literals[209] + name;
            final Block block = Block.getById(fullName);
            if (block == null) {
                this.warn(StringTable5.stringTable[717] + fullName);
                return null;
            }
            blocks = new Block[] { block };
        }
        // An empty id list leaves an empty block array, so this returns an empty array rather than
        // null.
        if (blocks == null) {
            return null;
        }
        final IndexedValue[] array = new IndexedValue[blocks.length];
        for (int i = 0; i < blocks.length; ++i) {
            final Block block = blocks[i];
            final int id = Block.getIdOf(block);
            int[] metadata = null;
            // Every block from one entry receives the same metadata array instance.
            if (metadataParts.length > 0) {
                final String metadataPart = metadataParts[0];
                if (startsWithDigit(metadataPart)) {
                    metadata = this.parseInts(metadataPart);
                }
                else {
                    this.warn(StringTable5.stringTable[718] + metadataPart);
                    metadata = null;
                }
                // Bad metadata rejects the whole entry, not just the metadata.
                if (metadata == null) {
                    return null;
                }
            }
            array[i] = new IndexedValue(id, metadata);
        }
        return array;
    }
    
    private static boolean startsWithDigit(final String value) {
        if (value == null) {
            return false;
        }
        if (value.length() <= 0) {
            return false;
        }
        final char first = value.charAt(0);
        return Character.isDigit(first);
    }
    
    private static Biome findBiome(final String biomeName) {
        final String lowerName = biomeName.toLowerCase();
        // This special name is checked before the table scan and maps straight to Biome.DEFAULT.
        if (lowerName.equals(StringTable5.stringTable[720])) {
            return Biome.DEFAULT;
        }
        final Biome[] values = Biome.values();
        for (int i = 0; i < values.length; ++i) {
            final Biome biome = values[i];
            if (biome != null) {
                // Names are compared in lower case after the table[123] text is replaced, so the
                // input is matched case-insensitively.
                final String candidate = biome.name.replace(StringTable2.table[123], StringTable2.table[29]).toLowerCase();
                if (candidate.equals(lowerName)) {
                    return biome;
                }
            }
        }
        return null;
    }
    
    public static String setPath(final String path) {
        // Character 47 is '/'. Only the last separator counts, so "a/b/c" gives "a/b".
        final int slashIndex = path.lastIndexOf(47);
        if (slashIndex < 0) {
            return StringTable2.table[29];
        }
        return path.substring(0, slashIndex);
    }
    
    public final Biome[] parseBiomes(final String value) {
        if (value == null) {
            return null;
        }
        String trim = value.trim();
        boolean negate = false;
        // A leading marker inverts the selection, so the result becomes every biome that is not
        // listed.
        if (trim.startsWith(LiteralStrings.literals[666])) {
            negate = true;
            trim = trim.substring(1);
        }
        final String[] splitString = Config.splitString(trim, StringTable2.table[123]);
        ArrayList<Biome> list = new ArrayList<Biome>();
        for (int i = 0; i < splitString.length; ++i) {
            final String biomeName = splitString[i];
            final Biome findBiome = findBiome(biomeName);
            if (findBiome == null) {
                // Unknown names are warned about and skipped, so the list can shrink or end up
                // empty.
                this.warn(StringTable5.stringTable[719] + biomeName);
            }
            else {
                list.add(findBiome);
            }
        }
        if (negate) {
            final ArrayList<Biome> list2 = new ArrayList<Biome>(Arrays.asList(Biome.values()));
            list2.removeAll(list);
            list = list2;
        }
        return list.toArray(new Biome[list.size()]);
    }
    
    public final int parseIntOr(final String value, final int defaultValue) {
        if (value == null) {
            return defaultValue;
        }
        final String trimmed = value.trim();
        final int number = Config.parseIntOr(trimmed, -1);
        // -1 is the failure value of parseIntOr, so any result below zero falls back to
        // defaultValue.
        if (number < 0) {
            this.warn(StringTable5.stringTable[721] + trimmed);
            return defaultValue;
        }
        return number;
    }
    
    /**
     * Invalid parts are skipped, and duplicates are kept. The result is never null for non-null
     * input and may be empty.
     */
    public final int[] parseInts(final String value) {
        if (value == null) {
            return null;
        }
        final ArrayList<Integer> list = new ArrayList<Integer>();
        final String[] splitString = Config.splitString(value, StringTable5.stringTable[722]);
        for (int i = 0; i < splitString.length; ++i) {
            final String part = splitString[i];
            if (part.contains(StringTable2.table[584])) {
                final String[] bounds = Config.splitString(part, StringTable2.table[584]);
                if (bounds.length != 2) {
                    this.warn(StringTable5.stringTable[723] + part + StringTable5.stringTable[724] + value);
                }
                else {
                    final String minText = bounds[0];
                    final String maxText = bounds[1];
                    final int min = Config.parseIntOr(minText, -1);
                    final int max = Config.parseIntOr(maxText, -1);
                    // Bounds are inclusive, so a part with bounds 2 and 5 adds 2, 3, 4 and 5.
                    // Negative or reversed bounds are warned about and skipped.
                    if (min < 0 || max < 0 || min > max) {
                        this.warn(StringTable5.stringTable[723] + part + StringTable5.stringTable[724] + value);
                    }
                    else {
                        for (int j = min; j <= max; ++j) {
                            list.add(j);
                        }
                    }
                }
            }
            else {
                final int number = Config.parseIntOr(part, -1);
                if (number < 0) {
                    this.warn(StringTable5.stringTable[721] + part + StringTable5.stringTable[724] + value);
                }
                else {
                    list.add(number);
                }
            }
        }
        final int[] array = new int[list.size()];
        for (int k = 0; k < array.length; ++k) {
            array[k] = list.get(k);
        }
        return array;
    }
    
    public static NamePair parseNamePair(final String first, final String second) {
        if (first == null || second == null) {
            return null;
        }
        return new NamePair(first, second);
    }
    
    public final FormattedText[] parseKeywords(final String value) {
        if (value == null) {
            return null;
        }
        final ArrayList<FormattedText> list = new ArrayList<FormattedText>();
        final String[] splitString = Config.splitString(value, StringTable2.table[123]);
        for (int i = 0; i < splitString.length; ++i) {
            final String item = splitString[i];
            final String[] parts = Config.splitString(item.toLowerCase(), LiteralStrings.literals[209]);
            FormattedText text;
            // More than two parts cannot be a type plus options, so the item is rejected.
            if (parts.length > 2) {
                text = null;
            }
            else {
                final String typeName = parts[0];
                String options = null;
                if (parts.length > 1) {
                    options = parts[1];
                }
                int type = Config.parseIntOr(typeName, -1);
                if (type < 0) {
                    if (typeName.equals(StringTable5.stringTable[727])) {
                        type = 0;
                    }
                    else if (typeName.equals(StringTable5.stringTable[728])) {
                        type = 1;
                    }
                    else if (typeName.equals(StringTable5.stringTable[729])) {
                        type = 2;
                    }
                    else if (typeName.equals(StringTable5.stringTable[730])) {
                        type = 3;
                    }
                    else if (typeName.equals(StringTable5.stringTable[731])) {
                        type = 4;
                    }
                    else if (typeName.equals(StringTable5.stringTable[732])) {
                        type = 5;
                    }
                    else {
                        type = -1;
                    }
                }
                if (type < 0) {
                    text = null;
                }
                else {
                    int[] codes = null;
                    // Without options, codes stays null. With options, every code must parse or
                    // the item is rejected.
                    if (options != null && (codes = parseCodes(type, options)) == null) {
                        text = null;
                    }
                    else {
                        text = new FormattedText(type, codes);
                    }
                }
            }
            // A single bad item makes the whole value fail. EMPTY_TEXTS marks that failure, while
            // null means no items were found.
            if (text == null) {
                this.warn(StringTable5.stringTable[726] + item);
                return EMPTY_TEXTS;
            }
            list.add(text);
        }
        if (list.isEmpty()) {
            return null;
        }
        return list.toArray(new FormattedText[list.size()]);
    }
    
    public final FrameArray parseFrames(final String value) {
        if (value == null) {
            return null;
        }
        final FrameArray rangeHolder = new FrameArray();
        final String[] splitString = Config.splitString(value, StringTable5.stringTable[722]);
        for (int i = 0; i < splitString.length; ++i) {
            final String part = splitString[i];
            IntRange parseRange;
            if (part == null) {
                parseRange = null;
            }
            else if (part.indexOf(45) >= 0) {
                final String[] bounds = Config.splitString(part, StringTable2.table[584]);
                if (bounds.length != 2) {
                    this.warn(StringTable5.stringTable[725] + part);
                    parseRange = null;
                }
                else {
                    final int min = Config.parseIntOr(bounds[0], -1);
                    final int max = Config.parseIntOr(bounds[1], -1);
                    if (min >= 0 && max >= 0) {
                        parseRange = new IntRange(min, max);
                    }
                    else {
                        this.warn(StringTable5.stringTable[725] + part);
                        parseRange = null;
                    }
                }
            }
            else {
                final int number = Config.parseIntOr(part, -1);
                if (number < 0) {
                    this.warn(StringPool.strings[65] + part);
                    parseRange = null;
                }
                else {
                    // A single number n becomes the range n..n.
                    parseRange = new IntRange(number, number);
                }
            }
            // Unlike parseInts, one bad part here makes the whole result null.
            if (parseRange == null) {
                return null;
            }
            rangeHolder.add(parseRange);
        }
        return rangeHolder;
    }
    
    /**
     * Every warning is prefixed with the source given to the constructor, so a message can be
     * traced to its file.
     */
    private void warn(final String message) {
        Config.logWarning(StringTable2.table[29] + this.source + StringTable2.table[98] + message);
    }
    
    /**
     * Duplicate codes collapse in the set. The output order follows HashSet iteration, not input
     * order.
     */
    private static int[] parseCodes(final int type, final String value) {
        final HashSet<Integer> set = new HashSet<Integer>();
        final String[] splitString = Config.splitString(value, StringTable2.table[4]);
        for (int i = 0; i < splitString.length; ++i) {
            final int parseCode = parseCode(type, splitString[i]);
            if (parseCode < 0) {
                return null;
            }
            set.add(parseCode);
        }
        final Integer[] array = set.toArray(new Integer[set.size()]);
        final int[] array2 = new int[array.length];
        for (int j = 0; j < array2.length; ++j) {
            array2[j] = array[j];
        }
        return array2;
    }
    
    public final IndexedValue[] parseAll(final String value) {
        if (value == null) {
            return null;
        }
        final ArrayList<IndexedValue> list = new ArrayList<IndexedValue>();
        final String[] splitString = Config.splitString(value, StringTable2.table[123]);
        // Entries that fail are dropped after their warning, and the remaining entries are still
        // collected. The result is never null for non-null input.
        for (int i = 0; i < splitString.length; ++i) {
            final String entry = splitString[i];
            final IndexedValue[] parseEntries = this.parseEntries(entry);
            if (parseEntries != null) {
                list.addAll(Arrays.asList(parseEntries));
            }
        }
        final IndexedValue[] array = list.toArray(new IndexedValue[list.size()]);
        return array;
    }
    
    public static String parse(final String path) {
        String s = path;
        final int slashIndex = path.lastIndexOf(47);
        if (slashIndex >= 0) {
            s = path.substring(slashIndex + 1);
        }
        // Character 46 is '.'. The directory is stripped first and then only the last extension,
        // so "dir/x.tar.png" gives "x.tar".
        final int dotIndex = s.lastIndexOf(46);
        if (dotIndex >= 0) {
            s = s.substring(0, dotIndex);
        }
        return s;
    }
    
    public SelectionParser(final String source) {
        this.source = null;
        this.source = source;
    }

    /** parseBiomes, parseFrames and parseIntOr under the names the connected-texture rules call. */
    public final Biome[] parseRules(final String value) {
        return this.parseBiomes(value);
    }

    public final FrameArray parseFrameArray(final String value) {
        return this.parseFrames(value);
    }

    public final int parseIntOrDefault(final String value, final int defaultValue) {
        return this.parseIntOr(value, defaultValue);
    }
}
