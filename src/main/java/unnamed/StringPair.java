/*
 * When printed, joins its two public strings with a fixed separator from the string table.
 */
package unnamed;

public final class StringPair
{
	private ValueSlider leftMeta;
	public String left;
	private Separator middle;
	private EntryListPanel rightMeta;
	public String right;
	
	public final String toString()
	{
		return left + LocalizedStrings.stringTable[763] + right;
	}
}
