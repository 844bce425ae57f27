/*
 * Creates options from names that match a static pattern, using group 1 as a behaviour flag, group
 * 2 as a regex and group 3 as a value. matchesValue tests group 2 of a candidate against key as a
 * regex, while matchesName compares it exactly. describe, resolve and boolText pick their text by
 * parsing a string as a boolean.
 */
package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegexOption extends OptionBase {
    private static Pattern namePattern = Pattern.compile(CommandMessages.stringTable[651]);
    private static Pattern valuePattern = Pattern.compile(CommandMessages.stringTable[652]);

    public RegexOption(String name, String valueRegex, String trueValue, String arrayMemberName) {
        // The third argument goes to super twice, together with a fixed two-entry array.
        super(name, valueRegex, trueValue, new String[] { LocalizedStrings.strings[131], LocalizedStrings.strings[130] },
                trueValue, arrayMemberName);
    }

    @Override
    public boolean isSimple() {
        return true;
    }

    @Override
    public String describe() {
        // Boolean.valueOf is true only for "true" in any case; other text, or null, selects the
        // second form.
        return Boolean.valueOf(value) ? StringPool.strings[517] + key + CommandMessages.stringTable[648]
                : CommandMessages.stringTable[649] + key + CommandMessages.stringTable[650];
    }

    @Override
    public final String resolve(String tag) {
        String r = super.resolve(tag);
        // This is an identity comparison, so when super returns the same instance, the result
        // falls back to the locale tag or the country code.
        return (r != tag) ? r : (Boolean.valueOf(tag) ? LanguageLoader.getLocaleTag() : LanguageLoader.getCountryCode());
    }

    @Override
    public final String boolText(String flag) {
        return Boolean.valueOf(flag) ? StringPool.strings[522] : StringPool.strings[523];
    }

    public static OptionBase parse(String name, String spec) {
        Matcher m;
        if (!(m = namePattern.matcher(name)).matches())
            return null;
        String behaviour = m.group(1), pattern = m.group(2), trueValue = m.group(3);
        // An empty or absent regex group means no option is created.
        if (pattern == null || pattern.length() == 0)
            return null;
        boolean split = !Config2.equalsObj((Object) behaviour, (Object) StringTable.strings[271]);
        spec = TextUtil.trim(spec, LiteralStrings.literals[1021]);
        // Arguments are positional: group 3 fills the second parameter and the split flag, as
        // text, fills the third.
        return new RegexOption(pattern, trueValue, String.valueOf(split), spec);
    }

    @Override
    public boolean matchesValue(String methodName) {
        Matcher m;
        if (!(m = namePattern.matcher(methodName)).matches())
            return false;
        return m.group(2).matches(key);
    }

    @Override
    public final boolean matchesName(String option) {
        Matcher m;
        if (!(m = valuePattern.matcher(option)).matches())
            return false;
        // Uses valuePattern and exact equality, unlike the regex match in matchesValue.
        return m.group(2).equals(key);
    }
}
