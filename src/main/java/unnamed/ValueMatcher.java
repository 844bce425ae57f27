/*
 * Holds an expected key, a raw value and a label under one of six integer modes. Most matches
 * methods need mode to equal one constant and the caller's key to equal expected; matchesCase,
 * matchesSuffix, matchesAny and matchesAll then read value through checkCase, while asInt and
 * asFloat parse it. Each of these reads throws with value and label in the message when value
 * cannot be read.
 */
package unnamed;

public final class ValueMatcher
{

    /**
     * Needs mode 5 and an equal key; checkCase runs only after both hold, so a non-matching entry
     * never throws.
     */
    public final boolean matchesCase(String key, boolean flag)
    {
        if(matchesExactValue(key) && checkCase())
            return true;
        else
            return false;
    }

    private boolean checkCase()
    {
        // The lower-cased value must equal one of two table strings; Boolean.valueOf then gives
        // true only for a case-insensitive "true", and any other value throws a RuntimeException
        // naming value and label.
        String s = value.toLowerCase();
        if(s.equals(StringTable2.strings[130]) || s.equals(StringTable2.strings[131]))
            return Boolean.valueOf(value);
        else
            throw new RuntimeException(StringPool.strings[68] + value + StringPool.strings[66] + label);
    }

    public final boolean matchesPair( String key, String expectedValue)
    {
        // Needs mode 6; once the key matches, expectedValue must not be null, while a null value
        // just gives false.
        if(matchesPrefix(key) && expectedValue.equals(value))
            return true;
        else
            return false;
    }

    private boolean matchesExactValue(String key)
    {
        if(isRegexMode() && key.equals(expected))
            return true;
        else
            return false;
    }

    public final boolean matchesPrefix(String key)
    {
        if(isWildcardMode() && key.equals(expected))
            return true;
        else
            return false;
    }

    public final int asInt()
    {
        try
        {
            // Integer.parseInt does not trim, so " 5" fails here while asFloat accepts it; a null
            // value also fails and is rethrown with value and label.
            return Integer.parseInt(value);
        }
        catch(NumberFormatException e)
        {
            throw new NumberFormatException(StringPool.strings[65] + value + StringPool.strings[66] + label);
        }
    }

    public final float asFloat()
    {
        try
        {
            // Float.parseFloat trims surrounding whitespace; a null value raises
            // NullPointerException, which this catch does not handle.
            return Float.parseFloat(value);
        }
        catch(NumberFormatException e)
        {
            throw new NumberFormatException(StringPool.strings[67] + value + StringPool.strings[66] + label);
        }
    }

    public final boolean isSuffixMode()
    {
        if(mode == ValueMatcher.suffixMode)
            return true;
        else
            return false;
    }

    private boolean isWildcardMode()
    {
        if(mode == ValueMatcher.prefixMode)
            return true;
        else
            return false;
    }

    private boolean isRegexMode()
    {
        if(mode == ValueMatcher.regexMode)
            return true;
        else
            return false;
    }

    public final boolean matchesSuffix(String suffix, boolean expectedFlag)
    {
        // The suffix is tested against expected, not a key; checkCase may throw once mode is 5 and
        // the suffix fits.
        if(isRegexMode() && expected.endsWith(suffix) && checkCase() == expectedFlag)
            return true;
        else
            return false;
    }

    public final boolean matchesContains( String key)
    {
        if(mode == ValueMatcher.containsMode && key.equals(expected))
            return true;
        else
            return false;
    }

    public final boolean matchesAny(String key, String altKey, boolean flag)
    {
        if(matchesExactValue(key) || matchesExactValue(altKey))
            return checkCase();
        else
            return false;
    }

    public final boolean matchesAll( String key,  String altKey,  String thirdKey, boolean flag)
    {
        // Any one of the three keys matching under mode 5 is enough; the result is then the parsed
        // value.
        if(matchesExactValue(key) || matchesExactValue(altKey) || matchesExactValue(thirdKey))
            return checkCase();
        else
            return false;
    }

    public final boolean matchesTokens(String key)
    {
        if(mode == ValueMatcher.exactMode && key.equals(expected))
            return true;
        else
            return false;
    }

    public final boolean matchesWildcard(String key)
    {
        if(isSuffixMode() && key.equals(expected))
            return true;
        else
            return false;
    }

    public ValueMatcher(int mode,  String expected, String value, String label)
    {
        this.mode = mode;
        this.expected = expected;
        this.value = value;
        this.label = label;
    }

    private MatcherOwner owner;
    private MatcherLink link;
    public int mode;
    public String expected;
    public String value;
    private String label;
    private static int wildcardMode = 1;
    private static int containsMode = 2;
    private static int suffixMode = 3;
    private static int exactMode = 4;
    private static int regexMode = 5;
    private static int prefixMode = 6;
}
