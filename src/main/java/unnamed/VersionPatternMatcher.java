package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A shader switch given by a "const bool NAME = true;" line: RegexOption's two states, written back
 * as the line's value.
 */
public final class VersionPatternMatcher extends RegexOption {
    private static Pattern linePattern = Pattern.compile("\\s*const\\s+bool\\s+(\\w+)\\s*=\\s*(true|false)\\s*;\\s*(//.*)?");

    public VersionPatternMatcher(String name, String description, String value, String path) {
        super(name, description, value, path);
    }

    @Override
    public boolean isSimple() {
        return false;
    }

    @Override
    public String describe() {
        return "const bool " + key + " = " + value + ";";
    }

    @Override
    public boolean matchesValue(String line) {
        Matcher m = linePattern.matcher(line);
        return m.matches() && m.group(1).equals(key);
    }

    public static OptionBase parse2(String line, String path) {
        Matcher m = linePattern.matcher(line);
        if (!m.matches())
            return null;
        return new VersionPatternMatcher(m.group(1), ParsedSpecifier.comment(m.group(3)), m.group(2),
                TextUtil.trim(path, LiteralStrings.literals[1021]));
    }
}
