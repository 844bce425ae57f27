package unnamed;

import java.util.regex.Pattern;

/**
 * The chat formatting codes: a section sign and one character, which the font renderer reads as a
 * colour or a style. Each stands in text as its code, so a constant can be concatenated into a
 * string. The lower-case constants name a code by what the features use it for.
 */
public enum ChatFormat {
    BLACK('0'),
    DARK_BLUE('1'),
    DARK_GREEN('2'),
    DARK_AQUA('3'),
    DARK_RED('4'),
    DARK_PURPLE('5'),
    GOLD('6'),
    GRAY('7'),
    DARK_GRAY('8'),
    BLUE('9'),
    GREEN('a'),
    AQUA('b'),
    RED('c'),
    LIGHT_PURPLE('d'),
    YELLOW('e'),
    WHITE('f'),
    OBFUSCATED('k', true),
    BOLD('l', true),
    STRIKETHROUGH('m', true),
    UNDERLINE('n', true),
    ITALIC('o', true),
    RESET('r');

    // Messages and tooltip lines.
    public static final ChatFormat ERROR = RED;
    public static final ChatFormat red = RED;
    public static final ChatFormat blue = BLUE;
    public static final ChatFormat gold = GOLD;
    public static final ChatFormat NEGATIVE = RED;
    public static final ChatFormat POSITIVE = BLUE;
    public static final ChatFormat NEUTRAL = GRAY;
    public static final ChatFormat HEADER = DARK_PURPLE;
    public static final ChatFormat TOOLTIP_COLOR = GRAY;
    public static final ChatFormat TIME_COLOR = GRAY;
    public static final ChatFormat TEXT_COLOR = WHITE;
    public static final ChatFormat HEADER_FORMAT = DARK_GREEN;
    public static final ChatFormat FOOTER_FORMAT = GREEN;
    public static final ChatFormat ASCENDING = GREEN;
    public static final ChatFormat DESCENDING = RED;
    // The overlay's notices: a grey lead-in, then the text.
    public static final ChatFormat prefix = GRAY;
    public static final ChatFormat PREFIX = GRAY;
    public static final ChatFormat TAG = GRAY;
    public static final ChatFormat suffix = RESET;
    public static final ChatFormat resetCode = RESET;
    // A highlighted word inside white text, as in "> key <" on a binding being set.
    public static final ChatFormat colorCode = WHITE;
    public static final ChatFormat formatCode = YELLOW;
    public static final ChatFormat code = WHITE;
    public static final ChatFormat primary = YELLOW;
    public static final ChatFormat secondary = WHITE;
    public static final ChatFormat accent = AQUA;
    public static final ChatFormat style = UNDERLINE;
    public static final ChatFormat folder = UNDERLINE;
    public static final ChatFormat baseDir = GREEN;
    public static final ChatFormat baseDirAlt = RED;
    // Counts in the scoreboard command's listings.
    public static final ChatFormat HIGHLIGHT = DARK_GREEN;

    private static final Pattern FORMATTING_CODE = Pattern.compile("(?i)\u00a7[0-9A-FK-OR]");

    public final char formattingCode;
    public final boolean fancyStyling;
    private final String text;

    private ChatFormat(char formattingCode) {
        this(formattingCode, false);
    }

    private ChatFormat(char formattingCode, boolean fancyStyling) {
        this.formattingCode = formattingCode;
        this.fancyStyling = fancyStyling;
        this.text = "\u00a7" + formattingCode;
    }

    // The text with every formatting code taken out.
    public static String format(String text) {
        return text == null ? null : FORMATTING_CODE.matcher(text).replaceAll("");
    }

    /**
     * The lower-case names of the colours (if asked for), the styles (if asked for) and RESET.
     */
    public static java.util.List<String> getNames(boolean colors, boolean styles) {
        java.util.List<String> names = new java.util.ArrayList<>();

        for (ChatFormat format : values()) {
            if ((!format.isColor() || colors) && (!format.fancyStyling || styles)) {
                names.add(format.name().toLowerCase(java.util.Locale.ROOT));
            }
        }

        return names;
    }

    /** The constant of the given name, in any case; null for an unknown or null name. */
    public static ChatFormat getByName(String name) {
        if (name != null) {
            for (ChatFormat format : values()) {
                if (format.name().equalsIgnoreCase(name)) {
                    return format;
                }
            }
        }

        return null;
    }

    public boolean isColor() {
        return !this.fancyStyling && this != RESET;
    }

    @Override
    public String toString() {
        return this.text;
    }
}
