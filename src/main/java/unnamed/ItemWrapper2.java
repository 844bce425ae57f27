/*
 * An Opcode whose operation wraps the default block in an Actor.
 */
package unnamed;

public final class ItemWrapper2 extends Opcode 
{
	
	@Override
	public final Actor createOperation() 
	{
		return Actor.wrap(Blocks.defaultBlock);
	}
	
	public ItemWrapper2(int i, String s) 
	{
		super(i, s);
	}
}
