/*
 * Holds a pattern string, an accept-on-match flag, a matcher, a validator and a checksum handler,
 * and defines no behaviour of its own.
 */
package unnamed;

public final class MatchCondition extends AbstractRecord
{

    private PatternMatcher matcher;
    private String pattern;
    private boolean acceptOnMatch;
    private Adler32OutboundHandler checksumHandler;
    private MatchValidator validator;
    private static String stringToMatchKey = "StringToMatch";
    private static String acceptOnMatchKey = "AcceptOnMatch";
}
