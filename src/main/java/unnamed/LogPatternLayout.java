/*
 * Holds layout settings, such as a pattern string, length and indent values and a converter chain,
 * plus two pattern constants and a registry key; it declares no methods.
 */
package unnamed;

public final class LogPatternLayout extends SystemProperties
{
    private int maxLength;
    private String pattern;
    private AbstractNode converterChain;
    private boolean alwaysWriteExceptions;
    private static String DEFAULT_PATTERN = "%r [%t] %p %c %x - %m%n";
    private MapColorDitherer formatter;
    private static String SIMPLE_PATTERN = "%m%n";
    private int indentSize;
    private static String REGISTRY_KEY = "PATTERN_RULE_REGISTRY";
}
