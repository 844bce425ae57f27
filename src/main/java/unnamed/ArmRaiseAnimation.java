/*
 * Drives a two-second arm-raising pose on a wing model by scaling the arms' rotations with a
 * factor f, where f = 1 means both arms are raised fully overhead. Each execute call reads the
 * owner's getRemaining value and picks which 250 ms timer sets f. If neither timer branch applies,
 * f keeps its starting value of 1 and the arms are held up.
 */
package unnamed;

public class ArmRaiseAnimation extends AbstractTask2
{
    private Timer3   swingTimer   = new Timer3(250L);
    private MBeanDescriptor descriptor;
    private ObjectiveScoreMap scoreMap;
    private ResourceHolder3 resourceHolder;
    private Timer3   raiseTimer   = new Timer3(250L);

    @Override
    public final void execute(AbstractSkinPlayer event, ModelPlayerWings binding)
    {
        float f = 1.0F;

        // While swingTimer's duration exceeds the owner's elapsed time, f follows swingTimer; afterwards
        // raiseTimer runs f back down from 1.
        if (this.swingTimer.durationMs > this.owner.getRemaining())
        {
            f = this.swingTimer.getValue();
        }
        else
        {
            Timer3 timer3 = this.raiseTimer;

            if (this.owner.getRemaining() <= timer3.durationMs)
            {
                if (!this.raiseTimer.hasStarted())
                {
                    // The reset runs only on the first frame of this phase, so the fade starts
                    // then and is not restarted on every frame.
                    this.raiseTimer.reset();
                }

                f = 1.0F - this.raiseTimer.getValue();
            }
        }

        // The angles scale linearly with f. For example, f = 0.5 gives a pitch of -90° on both
        // arms and rolls of -7.5° (left) and +7.5° (right).
        binding.rightArm.rotateAngleX = (float)Math.toRadians(-180.0F * f);
        binding.leftArm.rotateAngleX = (float)Math.toRadians(-180.0F * f);
        binding.leftArm.rotateAngleZ = (float)Math.toRadians(-15.0F * f);
        binding.rightArm.rotateAngleZ = (float)Math.toRadians(15.0F * f);
    }

    public ArmRaiseAnimation()
    {
        super(LangKeys.stringTable[483], new TimedProgress(2000L));
        // swingTimer is started when the animation is built, so the first branch has a running
        // timer to read.
        this.swingTimer.reset();
    }

}
