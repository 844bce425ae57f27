/*
 * Animates a model's head and left arm for a timed task. After 150 on the task's 2000 timer, a
 * swing eases the head and arm into a turned pose, and a repeating 300 recover timer adds a small
 * nod. In the last 200, a cooldown eases them back. Each execute call reads the shared timers and
 * overwrites the model's angles.
 */
package unnamed;

public class CombatPacket extends AbstractTask2 {
	private Joint armRight;
	private CooldownTimer recoverTimer = new CooldownTimer(300L);
	private EaseOutTimer swingTimer = new EaseOutTimer(150L);
	private EaseOutTimer cooldownTimer = new EaseOutTimer(200L);
	private float pitchAngle = (float) Math.toRadians(45D);
	private float upperArmAngle = (float) Math.toRadians(-30D);
	private float lowerArmAngle = (float) Math.toRadians(-100D);
	private ConnectionState modelPose;
	private ValueParser3 body;
	private ConnectionState2 head;
	private ModelState modelState;
	private BoneNode bodyPose;
	/** The task's own 2000 ms timer (the owner AbstractTask2 keeps). */
	private final FadeTimer renderPosX = this.owner;

	public CombatPacket() {
		super(CommonStrings.literals[913], new TimedProgress(2000L));
	}

	@Override
	public final void execute(AbstractSkinPlayer player, ModelPlayerWings modelBiped) {
		float f = this.swingTimer.getValue();

		// Starts the swing once, 150 into the task timer; f was read before this reset, so that
		// frame still uses the previous swing value.
		if (!this.swingTimer.hasStarted() && this.renderPosX.getElapsedTime() >= 150L) {
			this.swingTimer.reset();
		}

		if (this.swingTimer.hasStarted()) {
			// Restarts the recover timer whenever it stops elapsing while the swing runs, giving a
			// repeated nod, but never after cooldown has begun.
			if (this.swingTimer.isRunning() && !this.recoverTimer.isElapsing() && !this.cooldownTimer.hasStarted()) {
				this.recoverTimer.reset();
			}

			// Captures the angles the model held on entry, before the lines below overwrite them,
			// for the cooldown blend.
			float headY = modelBiped.head.rotateAngleY;
			float headZ = modelBiped.head.rotateAngleZ;
			modelBiped.head.rotateAngleX = -(float) Math.toRadians(10.0F * this.recoverTimer.getProgress());
			modelBiped.headwear.rotateAngleX = -(float) Math.toRadians(10.0F * this.recoverTimer.getProgress());
			// With f = 1 and recover progress 0.5, the Z tilt becomes 10° - 5° = 5°.
			modelBiped.head.rotateAngleZ = (float) Math.toRadians(10.0D) * f - (float) Math.toRadians(10.0F * this.recoverTimer.getProgress());
			modelBiped.headwear.rotateAngleZ = (float) Math.toRadians(10.0D) * f - (float) Math.toRadians(10.0F * this.recoverTimer.getProgress());
			modelBiped.head.rotateAngleY = this.pitchAngle * f;
			modelBiped.headwear.rotateAngleY = this.pitchAngle * f;
			// The nod offset is dropped during cooldown, so the arm eases back along upperArmAngle
			// alone.
			modelBiped.leftArm.rotateAngleZ = this.upperArmAngle * f - (this.cooldownTimer.hasStarted() ? 0.0F : (float) Math.toRadians(10.0F * this.recoverTimer.getProgress()));
			modelBiped.leftArm.rotateAngleY = this.lowerArmAngle * f;

			// Cooldown starts once the task timer has no more than the cooldown duration left.
			if (!this.cooldownTimer.hasStarted() && this.renderPosX.getTimeLeft() <= this.cooldownTimer.durationMs) {
				this.cooldownTimer.reset();
			}

			if (this.cooldownTimer.hasStarted()) {
				float g = this.cooldownTimer.getValue();
				modelBiped.head.rotateAngleZ = headZ * g;
				modelBiped.headwear.rotateAngleZ = headZ * g;
				modelBiped.head.rotateAngleX = 0.0F;
				modelBiped.headwear.rotateAngleX = 0.0F;
				// With f = g = 1, head Y becomes 45° - (45° - headY) = headY and arm Z becomes
				// -30° - (-30°) = 0, so the pose returns to its entry values.
				modelBiped.head.rotateAngleY -= (this.pitchAngle - headY) * g;
				modelBiped.headwear.rotateAngleY -= (this.pitchAngle - headY) * g;
				modelBiped.leftArm.rotateAngleZ -= this.upperArmAngle * g;
				modelBiped.leftArm.rotateAngleY -= this.lowerArmAngle * g;
			}
		}

	}
}
