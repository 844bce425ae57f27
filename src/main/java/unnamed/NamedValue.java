/*
 * Holds a text value whose toString places it between two table strings.
 */
package unnamed;

public final class NamedValue
{
	private TileHelper helper;
	private String text;
	
	public final String toString()
	{
		return StringTable3.strings[254] + this.text + LocalizedStrings.strings[2];
	}
}
