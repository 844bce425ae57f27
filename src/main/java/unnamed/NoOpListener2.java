package unnamed;

public final class NoOpListener2 implements WorldAccessor
{
	private StateListener listener;
	private Storage dispatcher;
	private AbstractPlayer world;
	private StateTracker tracker;

	/**
	 * State changes are ignored. Only the world and listener are kept.
	 */
	@Override
	public final void onStateChanged(AbstractPlayer type)
	{
	}

	@Override
	public final void onStateChanged(TrackedEntity entity)
	{
	}

	@Override
	public final AbstractPlayer getWorld()
	{
		return world;
	}

	@Override
	public final void onStateChanged(ItemStack2 tile)
	{
	}

	@Override
	public final StateListener getListener()
	{
		return this.listener;
	}

	@Override
	public final void setListener(StateListener listener2)
	{
		this.listener = listener2;
	}

	public NoOpListener2(AbstractPlayer world)
	{
		this.world = world;
		// A Storage is built around this accessor, but the reference is not stored.
		new Storage(world,this);
	}
}
