/*
 * Poses a model's right arm on each execute call, where the owner's remaining time picks which
 * timer sets a raise factor or a swing factor.
 */
package unnamed;

public class ArmPoseAnimator extends AbstractTask2
{
	private BlockModelStore bowTimer;
	private TimedProgress drawTimer;
	private CooldownTimer swingTimer;
	private TimerUnit poseState;
	private TimedProgress idleTimer = new TimedProgress(250L);

	@Override
	public final void execute(AbstractSkinPlayer event, ModelPlayerWings binding)
	{
		float raise = 1.0F;
		float swing = 0.5F;
		TimedProgress timer;
		if ((timer = idleTimer).durationMs > owner.getRemaining())
		{
			raise = idleTimer.getValue();
		} else if (owner.getRemaining() <= (timer = drawTimer).durationMs)
		{
			if (!drawTimer.hasStarted())
			{
				drawTimer.reset();
			}
			raise = 1.0F - drawTimer.getValue();
		} else
		{
			// The swing timer is started and flagged active only once; later calls just read its
			// value.
			if (!swingTimer.hasStarted())
			{
				swingTimer.start(125.0F);
				CooldownTimer activeTimer = swingTimer;
				activeTimer.active = true;
			}
			swing = swingTimer.getValue();
		}
		// With the defaults raise 1 and swing 0.5, X is -150 degrees and Z is 40*0.5-20 = 0
		// degrees; a swing of 0 gives -20 and 1 gives 20.
		binding.rightArm.rotateAngleX = (float) Math.toRadians(-150.0F * raise);
		binding.rightArm.rotateAngleZ = (float) Math.toRadians(40.0F * swing - 20.0F);
	}

	public ArmPoseAnimator()
	{
		super(CommandMessages.stringTable[541], new TimedProgress(2000L));
		drawTimer = new TimedProgress(250L);
		swingTimer = new CooldownTimer(500L);
		idleTimer.reset();
	}
}
