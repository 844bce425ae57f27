/*
 * Pairs a URL with a ClassLookup owner; toString wraps the URL text between two table strings.
 */
package unnamed;

import java.net.URL;

final public
class UrlEntry
{
private URL url;
private ClassLookup owner;

public @Override final
String toString()
{
return new StringBuffer().append(StringConstants.stringTable[54]).append(url.toString()).append(StringTable2.strings[2]).toString();
}
}
