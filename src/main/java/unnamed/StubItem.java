/*
 * Item marked special through isSpecial, whose getUseResult returns null.
 */
package unnamed;

public class StubItem extends Actor
{
	private ItemProperty property;

	public Packet getUseResult(ItemStack2 stack, World worldIn, LivingEntity entityLiving)
	{
		return null;
	}

	@Override
	public final boolean isSpecial()
	{
		return true;
	}
}
