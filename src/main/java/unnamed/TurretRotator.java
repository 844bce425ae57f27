/*
 * Poses a player model's arms during a 5000 ms task. While yawTimer runs, the arms swing out
 * around Z to plus and minus 90 degrees, scaled by its value. Afterwards they hold at 90 degrees
 * until the task's remaining time fits within pitchLimiter's 600 ms. pitchLimiter then starts and
 * eases the arms back toward zero. Both arms' X rotation is scaled by pitchLimiter's value on
 * every call.
 */
package unnamed;

public class TurretRotator extends AbstractTask2
{
	private RotationHelper rotationHelper;

	private FolderResourcePack2 lookController;

	private InventoryState moveHelper;
	private EaseOutTimer yawTimer = new EaseOutTimer(600L);
	private FadeTimer pitchLimiter = new TimedProgress(600L);

	public TurretRotator()
	{
		super(LocalizedStrings.entries[876], new TimedProgress(5000L));
		this.yawTimer.reset();
	}

	@Override
	public final void execute(AbstractSkinPlayer view, ModelPlayerWings motionState)
	{
		motionState.leftArm.rotateAngleX *= this.pitchLimiter.getValue();
		motionState.rightArm.rotateAngleX *= this.pitchLimiter.getValue();

		if(this.yawTimer.isElapsing())
		{
			motionState.leftArm.rotateAngleZ = (float) Math.toRadians(90.0F * this.yawTimer.getValue());
			motionState.rightArm.rotateAngleZ = (float) Math.toRadians(-90.0F * this.yawTimer.getValue());
		}
		else
		{
			if(this.owner.getRemaining() <= this.pitchLimiter.durationMs)
			{
				// The timer starts only once, at the first call inside the final window.
				if(!this.pitchLimiter.hasStarted()) this.pitchLimiter.reset();
				// At timer value 0.5 the target is 45 degrees; max and min keep any larger
				// existing rotation.
				motionState.leftArm.rotateAngleZ = Math.max((float) Math.toRadians(90.0F - 90.0F * this.pitchLimiter.getValue()), motionState.leftArm.rotateAngleZ);
				motionState.rightArm.rotateAngleZ = Math.min((float) Math.toRadians(-90.0F + 90.0F * this.pitchLimiter.getValue()), motionState.rightArm.rotateAngleZ);
			}
			else
			{
				motionState.leftArm.rotateAngleZ = (float) Math.toRadians(90.0D);
				motionState.rightArm.rotateAngleZ = (float) Math.toRadians(-90.0D);
			}
		}
	}
}
