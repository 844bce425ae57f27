package unnamed;

/**
 * Keeps static character and string constants for XML markup, plus two xsi attribute names.
 */
public final class XmlConstants
{
    private static String nilAttribute = "xsi:nil";
    public static Character closeAngle;
    public static Character apostrophe = '\'';
    private MergedLayer layer;
    private static Character questionMark;
    private static Character slash;
    private DepthComparator depthComparator;
    public static Character openAngle;
    private XmlWriter glyphWidths;
    private static String typeAttribute = "xsi:type";
    private LayerVisitor visitor;
    public static Character ampersand = '&';
    public static Character quote;
    private static Character exclamation;
    private static Character equalsSign;

    /**
     * Runs once when the class loads; it assigns closeAngle, openAngle and quote, while apostrophe
     * and ampersand are already set where they are declared.
     */
    static
    {
        Character.valueOf('!');
        Character.valueOf('=');
        closeAngle = '>';
        openAngle = '<';
        Character.valueOf('?');
        quote = '"';
        Character.valueOf('/');
    }
}
