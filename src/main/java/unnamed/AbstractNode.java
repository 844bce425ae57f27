/*
 * Abstract base that only declares state: a public parent link, private flag, count and dirty
 * fields, several typed references, and a static table of six labels taken from two string tables.
 */
package unnamed;

public abstract class AbstractNode
{
	public AbstractNode parent;
	private int flags;
	private GameBootstrap shape;
	private boolean dirty;
	private int count;
	private static String[] labels = {
			LocalizedStrings.stringTable[123],
			LocalizedStrings.stringTable[842],
			ApiStrings.strings[706],
			ApiStrings.strings[707],
			ApiStrings.strings[708],
			ApiStrings.strings[709]
	};
	private VersionCallable version;
	private ChunkDataHolder bounds;
	private SlimeModel owner;
}
