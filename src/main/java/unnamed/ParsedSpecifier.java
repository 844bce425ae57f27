package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A shader option given by a "#define NAME VALUE" line. The comment after the value may list the
 * values to offer in brackets; without one the line's value is the only choice.
 */
public class ParsedSpecifier extends OptionBase {
    private static Pattern linePattern = Pattern.compile("\\s*#\\s*define\\s+(\\w+)\\s+(-?[\\w.]+)\\s*(//.*)?");
    private static Pattern valuesPattern = Pattern.compile("[^\\[]*\\[([^\\]]*)\\].*");

    public ParsedSpecifier(String name, String description, String value, String[] values, String path) {
        super(name, description, value, values, value, path);
    }

    @Override
    public String describe() {
        return StringPool.strings[517] + key + " " + value;
    }

    @Override
    public boolean matchesValue(String line) {
        Matcher m = linePattern.matcher(line);
        return m.matches() && m.group(1).equals(key);
    }

    public static OptionBase parse(String line, String path) {
        Matcher m = linePattern.matcher(line);
        if (!m.matches())
            return null;
        String description = comment(m.group(3));
        return new ParsedSpecifier(m.group(1), description, m.group(2), values(m.group(2), description),
                TextUtil.trim(path, LiteralStrings.literals[1021]));
    }

    /** The text of a "//" comment, or null for none. */
    static String comment(String text) {
        return text == null ? null : text.substring(2).trim();
    }

    /** The values listed in brackets in the description, with the current value added when it is missing. */
    static String[] values(String value, String description) {
        Matcher m;
        if (description == null || !(m = valuesPattern.matcher(description)).matches())
            return new String[] { value };
        String[] values = Config2.splitString(m.group(1), " \t,");
        if (OptionBase.indexOf(value, values) < 0)
            values = (String[]) Config2.appendToArray(values, value);
        return values;
    }
}
