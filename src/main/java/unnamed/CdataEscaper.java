/*
 * Holds the CDATA start and end markers and a replacement that closes a section, writes the
 * escaped end marker, and reopens another.
 */
package unnamed;

public final class CdataEscaper {
    private NamedValue5 value;
    private static String cdataStart = "<![CDATA[";
    private static String cdataEscape = "]]>]]&gt;<![CDATA[";
    private static String cdataEnd = "]]>";
    private TextEncoder encoder;
    private OutputSink sink;
    private TextBuffer stringBuffer;

    private static int escapedLength = ElementStrings.stringTable[228].length();
    private static String escapedCdataEnd = "]]&gt;";
}
