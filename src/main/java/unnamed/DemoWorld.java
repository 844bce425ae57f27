/*
 * Runs a time-limited play session that is driven by world time and checked on every update call.
 * update counts calls, sends one packet after 20 calls, and sends scripted packets and chat
 * messages at fixed world times. Once world time passes 120500, the interaction overrides refuse
 * using blocks, using items and breaking. Refused attempts can trigger a throttled message through
 * resetIdle.
 */
package unnamed;

public final class DemoWorld extends PlayerInteractor {

	private DemoClock demoClock;
	private int ticks;
	private ArmPoseAnimator poseAnimator;
	private boolean warned;
	private boolean expired;
	private NamedIntArray demoSettings;
	private int idleTicks;

	@Override
	public final void update() {
		super.update();
		// The warned latch makes the check below fire exactly once, on the 21st update call.
		this.ticks = this.ticks + 1;
		long time = this.world.worldInfo.getWorldTime();
		// one in-game day lasts 24000 ticks; days are counted from 1
		long day = time / 24000L + 1L;
		if (!this.warned && this.ticks > 20) {
			this.warned = true;
			this.player.netHandler.sendPacket(new TypedWeightedItem(5, 0.0F));
		}
		// expired is recomputed on every update, so it follows world time rather than latching.
		this.expired = time > 120500L;
		if (this.expired) {
			// While expired, idleTicks rises once per update; resetIdle reads it to throttle its
			// message.
			this.idleTicks = this.idleTicks + 1;
		}
		if (time % 24000L != 500L) {
			if (day == 1L) {
				if (time == 100L) {
					this.player.netHandler.sendPacket(new TypedWeightedItem(5, 101.0F));
					return;
				}
				if (time == 175L) {
					this.player.netHandler.sendPacket(new TypedWeightedItem(5, 102.0F));
					return;
				}
				if (time == 250L) {
					this.player.netHandler.sendPacket(new TypedWeightedItem(5, 103.0F));
					return;
				}
			}
			else if (day == 5L) {
				// Day 5 at time-of-day 22000 is world time 96000 + 22000 = 118000.
				if (time % 24000L == 22000L) {
					this.player.sendMessage(new FormattedText2(StringConstants.stringTable[548]));
					return;
				}
			}
		}
		else if (day <= 6L) {
			// Example: world time 24500 announces day 2. Day 6 is announced at 120500, which still
			// counts as not expired because the test is strictly greater.
			this.player.sendMessage(new FormattedText2(StringConstants.stringTable[547] + day));
			return;
		}
	}

	private void resetIdle()
	{
		// Resetting to zero means at most one message per 101 expired updates, however often the
		// player is refused.
		if (this.idleTicks > 100)
		{
			this.player.sendMessage(new FormattedText2(StringConstants.stringTable[549]));
			this.idleTicks = 0;
		}
	}

	@Override
	public final boolean useOnBlock(AbstractPlayer player, World world, ItemStack2 stack, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
		if (this.expired)
		{
			this.resetIdle();
			return false;
		}
		return super.useOnBlock(player, world, stack, x, y, z, side, hitX, hitY, hitZ);
	}

	@Override
	public final void startBreaking(int x, int y, int z, int eventId) {
		if (this.expired)
		{
			this.resetIdle();
			return;
		}
		super.startBreaking(x, y, z, eventId);
	}

	@Override
	public final boolean useItem(AbstractPlayer player, World world, ItemStack2 stack) {
		if (this.expired)
		{
			this.resetIdle();
			return false;
		}
		return super.useItem(player, world, stack);
	}

	@Override
	public final void continueBreaking(int x, int y, int z)
	{
		// continueBreaking and breakBlock refuse silently, without calling resetIdle.
		if (!this.expired)
		{
			super.continueBreaking(x, y, z);
		}
	}

	@Override
	public final boolean breakBlock(int x, int y, int z)
	{
		return !this.expired && super.breakBlock(x, y, z);
	}

	public DemoWorld(World world) {
		super(world);
	}
}
