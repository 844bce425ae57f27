/*
 * Poses a biped model's arms and head for a timed action by scaling fixed target angles by a
 * progress value from 0 to 1. The superclass gets a 1000 ms timer, and two 250 ms timers drive the
 * easing. Each call to execute picks progress from the owner's remaining and elapsed time, then
 * writes the rotations straight onto the model parts.
 */
package unnamed;

public class AnimatedPoseModel extends AbstractTask2
{
	private CrashDetailCallable head;
	private Timer3 body;
	private DefaultErrorException rightArm;
	private LogContext leftArm;
	
	private Timer3 timer = new Timer3(250L);
	
	public AnimatedPoseModel()
	{
		super(StringPool.strings[910], new Timer3(1000L));
		
		this.body = new Timer3(250L);
		
		this.timer.reset();
	}

	@Override
	public final void execute(AbstractSkinPlayer player, ModelPlayerWings modelBiped) {
		float progress = 1.0f;
		// In the last 250 ms before the owner finishes, progress follows this timer, which the
		// constructor reset.
		if(this.timer.durationMs > owner.getRemaining())
		{			
			progress = this.timer.getProgress();
		}
		else
		{
			// After the long delay the pose eases back out
			if(owner.getElapsedTime() <= this.body.durationMs)
			{
				if(!this.body.isActive())
					this.body.reset();
					
				progress = 1.0f - this.body.getProgress();
			}
		}

		modelBiped.leftArm.rotateAngleX = (float)Math.toRadians(progress * -(90f));
		modelBiped.leftArm.rotateAngleY = (float)Math.toRadians(progress * -(35f));
		
		modelBiped.rightArm.rotateAngleX = (float)Math.toRadians(progress * 15f);
		modelBiped.rightArm.rotateAngleY = (float)Math.toRadians(progress * 15f);
		modelBiped.rightArm.rotateAngleZ = (float)Math.toRadians(progress * -(110f));
		
		float pitch = player.rotationPitch;
		float yaw = player.renderYawOffset - player.rotationYawHead;
		
		// The two terms sum to progress*45 + pitch*(1-progress) degrees, so the player's own pitch
		// blends into a fixed 45; with progress 0.5 and pitch 20 that gives 32.5.
		modelBiped.head.rotateAngleX = (float)Math.toRadians(progress * -(pitch)) +
				(float)Math.toRadians(progress * 45f + pitch);
		
		modelBiped.head.rotateAngleY = (float)Math.toRadians(progress * (yaw)) +
				(float)Math.toRadians(progress * 35f - yaw);
		
		modelBiped.headwear.rotateAngleX = (float)Math.toRadians(progress * -(pitch)) +
				(float)Math.toRadians(progress * 45f + pitch);
		
		modelBiped.headwear.rotateAngleY = (float)Math.toRadians(progress * (yaw)) +
				(float)Math.toRadians(progress * 35f - yaw);
	}
}
