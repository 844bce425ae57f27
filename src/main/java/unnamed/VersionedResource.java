package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A shader option given by a "const int NAME = VALUE;" or "const float NAME = VALUE;" line. As
 * with ParsedSpecifier, the comment may list the values to offer in brackets.
 */
public final class VersionedResource extends ParsedSpecifier {
    private static Pattern linePattern = Pattern.compile("\\s*const\\s+(int|float)\\s+(\\w+)\\s*=\\s*(-?[\\w.]+)\\s*;\\s*(//.*)?");
    private final String type;

    public VersionedResource(String type, String name, String description, String value, String[] values, String path) {
        super(name, description, value, values, path);
        this.type = type;
    }

    @Override
    public String describe() {
        return "const " + type + " " + key + " = " + value + ";";
    }

    @Override
    public boolean matchesValue(String line) {
        Matcher m = linePattern.matcher(line);
        return m.matches() && m.group(2).equals(key);
    }

    public static OptionBase parse3(String line, String path) {
        Matcher m = linePattern.matcher(line);
        if (!m.matches())
            return null;
        String description = comment(m.group(4));
        return new VersionedResource(m.group(1), m.group(2), description, m.group(3), values(m.group(3), description),
                TextUtil.trim(path, LiteralStrings.literals[1021]));
    }
}
