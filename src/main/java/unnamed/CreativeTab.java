/*
 * Declares a labeled item whose constructor hands two string-table entries to its parent, and
 * builds one instance when the class loads.
 */
package unnamed;

public final class CreativeTab extends AbstractLabeledItem
{
	private static CreativeTab instance;
	private String label2 = SystemProperties.systemProperty;
	private ResourceProvider iconItem;
	private ChunkProvider backgroundTexture;

	static
	{
		new CreativeTab();
	}

	public CreativeTab()
	{
		super(ConstantKeys.stringTable[255], ConstantKeys.stringTable[256]);
	}
}
