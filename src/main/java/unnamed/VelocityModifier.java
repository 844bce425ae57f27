/*
 * Poses a player model from the owner's speed: both arms get X rotation -0.2 times the speed, head
 * and headwear 0.05 times it.
 */
package unnamed;

public class VelocityModifier extends AbstractTask2
{
    private EntityHolder2 leftArm;
    private RegistryEntry2 rightArm;
    private FeatureStart body;

    public VelocityModifier()
    {
        // Passes a name and a CooldownTimer built with 500 to the parent.
        super(ConstantStrings.strings[863], new CooldownTimer(500L));
    }

    @Override
    public final void execute(AbstractSkinPlayer abstractClientPlayerIn, ModelPlayerWings modelPlayer)
    {
        modelPlayer.leftArm.rotateAngleX = -0.2F * owner.getSpeed();
        modelPlayer.rightArm.rotateAngleX = -0.2F * owner.getSpeed();
        modelPlayer.head.rotateAngleX = 0.05F * owner.getSpeed();
        modelPlayer.headwear.rotateAngleX = 0.05F * owner.getSpeed();
    }
}
