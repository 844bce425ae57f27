package unnamed;

public class TurretRotator extends AbstractTask2
{
	private RotationHelper rotationHelper;

	private FolderResourcePack2 lookController;

	private InventoryState moveHelper;
	private EaseOutTimer yawTimer = new EaseOutTimer(600L);
	private FadeTimer pitchLimiter = new FadeTimer(600L);

	public TurretRotator()
	{
		super(LocalizedStrings.entries[876], new FadeTimer(5000L));
		// Starting the yaw timer here means the sweep begins as soon as the task is built.
		this.yawTimer.reset();
	}

	@Override
	public final void execute(AbstractView view, MotionState motionState)
	{
		motionState.leftArm.xRot *= this.pitchLimiter.getValue();
		motionState.head.xRot *= this.pitchLimiter.getValue();

		if(this.yawTimer.isElapsing())
		{
			// The arms ramp out with the timer; a value of 0.5 gives 45 degrees.
			motionState.leftArm.zRot = (float) Math.toRadians(90.0F * this.yawTimer.getValue());
			motionState.head.zRot = (float) Math.toRadians(-90.0F * this.yawTimer.getValue());
		}
		else
		{
			if(taskTimer.getElapsedTime() <= this.pitchLimiter.durationMs)
			{
				if(!this.pitchLimiter.hasStarted()) this.pitchLimiter.reset();
				motionState.leftArm.zRot = Math.max((float) Math.toRadians(90.0F - 90.0F * this.pitchLimiter.getValue()), motionState.leftArm.zRot);
				motionState.head.zRot = Math.min((float) Math.toRadians(-90.0F + 90.0F * this.pitchLimiter.getValue()), motionState.leftArm.zRot);
			}
			else
			{
				// Once both timers are done, the pose is held at plus and minus 90 degrees.
				motionState.leftArm.zRot = (float) Math.toRadians(90.0D);
				motionState.head.zRot = (float) Math.toRadians(-90.0D);
			}
		}
	}
}
