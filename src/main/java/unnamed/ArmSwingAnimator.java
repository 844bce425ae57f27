/*
 * Drives a looping pose animation on a player model each time execute runs. Each call records the
 * model in the session tracker's player map, advances a four-phase arm cycle (IDLE, SWING_RIGHT,
 * SWING_LEFT, RECOVER) and rocks the body in a direction that flips whenever the swing timer
 * finishes. The raise and lower timers are shared by all phases and are reset together at every
 * phase change, so a finished raise timer ends the current phase. Arm angles come from the phase
 * and those two timers; body, cape and legs follow only the swing timer and the flipped flag.
 */
package unnamed;

import java.util.Map;

public class ArmSwingAnimator extends AbstractTask2 {
    private Timer3 swingTimer;
    /**
     * Current arm phase; starts at IDLE and cycles IDLE, SWING_RIGHT, SWING_LEFT, RECOVER, then
     * back to IDLE.
     */
    private SlotHolder5 swingState;
    /**
     * Chooses which way the body, cape and legs lean; toggled each time the swing timer finishes.
     */
    private boolean flipped;
    private EaseOutTimer raiseTimer = new EaseOutTimer(375L);
    private PathState leftArm;
    private FacingDirection rightArm;
    private EnderChestBlock body;
    private Timer3 lowerTimer = new Timer3(375L);

    @Override
    public final void execute(AbstractSkinPlayer player, ModelPlayerWings model) {
        Map players = Launcher.getInstance().sessionTracker.players;
        // Stores the model under the player's uuid on every call, replacing any earlier entry for
        // that uuid.
        players.put(player.uuid, model);
        if (this.raiseTimer.isRunning()) {
            if (this.raiseTimer.isFinished()) {
                this.raiseTimer.reset();
                this.lowerTimer.reset();
                // advance to the next state of the cycle
                SlotHolder5 nextState;
                switch (this.swingState) {
                    case SWING_RIGHT:
                        nextState = SlotHolder5.SWING_LEFT;
                        break;
                    case IDLE:
                        nextState = SlotHolder5.SWING_RIGHT;
                        break;
                    case RECOVER:
                        nextState = SlotHolder5.IDLE;
                        break;
                    default:
                        nextState = SlotHolder5.RECOVER;
                        break;
                }

                this.swingState = nextState;
            }
        } else if (this.swingTimer.getProgress() >= 0.5D) {
            this.raiseTimer.reset();
            this.lowerTimer.reset();
        }

        if (this.swingTimer.isFinished()) {
            this.flipped = !this.flipped;
            this.swingTimer.reset();
        }

        float raiseProgress = this.raiseTimer.getProgress();
        float lowerProgress = this.lowerTimer.getProgress();
        // Z tilt grows with lower progress: the left arm goes out toward +45 degrees only in
        // RECOVER and the right arm only in SWING_RIGHT; otherwise each goes toward -45.
        model.leftArm.rotateAngleZ = (float) Math.toRadians((this.swingState == SlotHolder5.RECOVER ? 45 : -45) * lowerProgress);
        model.rightArm.rotateAngleZ = (float) Math.toRadians((this.swingState == SlotHolder5.SWING_RIGHT ? 45 : -45) * lowerProgress);
        switch (this.swingState) {
            case SWING_LEFT:
                // Sweeps from -75 to +75 degrees as raise progress goes from 0 to 1; at 0.5 both
                // arms sit at 0.
                model.leftArm.rotateAngleX = (float) Math.toRadians(150.0F * raiseProgress - 75.0F);
                model.rightArm.rotateAngleX = (float) Math.toRadians(150.0F * raiseProgress - 75.0F);
                break;
            case SWING_RIGHT:
                // Eases from 75 degrees back to 0 as lower progress reaches 1.
                model.leftArm.rotateAngleX = (float) Math.toRadians(75.0F - 75.0F * lowerProgress);
                model.rightArm.rotateAngleX = (float) Math.toRadians(75.0F - 75.0F * lowerProgress);
                break;
            case IDLE:
                // Mirror of SWING_LEFT, going from 75 down to -75 degrees.
                model.leftArm.rotateAngleX = (float) Math.toRadians(-150.0F * raiseProgress + 75.0F);
                model.rightArm.rotateAngleX = (float) Math.toRadians(-150.0F * raiseProgress + 75.0F);
                break;
            case RECOVER:
                // Returns from -75 degrees to 0 as lower progress reaches 1.
                model.leftArm.rotateAngleX = (float) Math.toRadians(75.0F * lowerProgress - 75.0F);
                model.rightArm.rotateAngleX = (float) Math.toRadians(75.0F * lowerProgress - 75.0F);
                break;
            default:
                break;
        }

        float swingProgress = this.swingTimer.getProgress();
        if (this.flipped) {
            // Flipped lean, for example at swing progress 0.5: body -7.5 degrees, cape and legs
            // +7.5, and the leg pivots moved 0.1 along Z.
            model.body.rotateAngleX = (float) Math.toRadians(-15.0F * swingProgress);
            model.cape.rotateAngleX = (float) Math.toRadians(15.0F * swingProgress);
            model.leftLeg.rotateAngleX = (float) Math.toRadians(15.0F * swingProgress);
            model.rightLeg.rotateAngleX = (float) Math.toRadians(15.0F * swingProgress);
            model.rightLeg.rotationPointZ = 0.2F * swingProgress;
            model.leftLeg.rotationPointZ = 0.2F * swingProgress;
            // Returns early so the unflipped pose below does not overwrite these values.
            return;
        }

        model.body.rotateAngleX = (float) Math.toRadians(15.0F * swingProgress);
        model.cape.rotateAngleX = (float) Math.toRadians(-15.0F * swingProgress);
        model.leftLeg.rotateAngleX = (float) Math.toRadians(-15.0F * swingProgress);
        model.rightLeg.rotateAngleX = (float) Math.toRadians(-15.0F * swingProgress);
        model.rightLeg.rotationPointZ = -0.2F * swingProgress;
        model.leftLeg.rotationPointZ = -0.2F * swingProgress;
    }

    public ArmSwingAnimator() {
        super(LangKeys.stringTable[420], new TimedProgress(7500L));
        this.swingTimer = new Timer3(250L);
        this.flipped = false;
        this.swingTimer.reset();
        this.swingState = SlotHolder5.IDLE;
    }
}
