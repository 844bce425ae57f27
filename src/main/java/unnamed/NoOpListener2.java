/*
 * A WorldAccessor whose setPlayer, setRange and setStack calls do nothing. The only state it keeps
 * is the player passed to the constructor, which getPalette returns, and a listener that
 * setTransferResult stores and getTransferResult returns.
 */
package unnamed;

public final class NoOpListener2 implements WorldAccessor
{
	private StateListener listener;
	private SlotContainer dispatcher;
	private AbstractPlayer world;
	private StateTracker tracker;

	@Override
	public final void setPlayer(AbstractPlayer type)
	{
	}

	@Override
	public final void setRange(RangedSetting entity)
	{
	}

	@Override
	public final AbstractPlayer getPalette()
	{
		return world;
	}

	@Override
	public final void setStack(ItemStack2 tile)
	{
	}

	@Override
	public final StateListener getTransferResult()
	{
		return this.listener;
	}

	@Override
	public final void setTransferResult(StateListener listener2)
	{
		// This is the one field that changes after construction; the other fields other than world
		// are never assigned.
		this.listener = listener2;
	}

	public NoOpListener2(AbstractPlayer world)
	{
		this.world = world;
		// A SlotContainer is built around this accessor, but the reference is not stored.
		new SlotContainer(world,this);
	}
}
