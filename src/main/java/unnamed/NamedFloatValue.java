/*
 * Named offset whose getName ignores the given name and returns a fixed string-table entry.
 */
package unnamed;

public final class NamedFloatValue extends NamedOffset
{
	public NamedFloatValue(String name, float x, float z) 
	{
		super(name, x, z);
	}

	@Override
	public final String getName() 
	{
		return StringPool.strings[48];
	}
}
