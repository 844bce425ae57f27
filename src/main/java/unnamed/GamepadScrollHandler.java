/*
 * Drives the height field from the horizontal speed of the ridden entity on each update, and sets
 * the enabled flag once the player stops riding it or it dies.
 */
package unnamed;

public final class GamepadScrollHandler extends FlaggedComponent
{
    private AbstractPlayer input;
    private SquidRenderer gamepad;
    private WanderingEntity controllerState;
    private OptionsScreen6 settings;
    private EntityBoat scrollBounds;

    public GamepadScrollHandler(AbstractPlayer input, EntityBoat scrollBounds)
    {
        super(new ResourceLocation(FallbackStrings.strings[346]));
        this.input = input;
        this.scrollBounds = scrollBounds;
        style = SourceParams.scrollRate;
        visible = true;
        age = 0;
    }

    @Override
    public final void update()
    {
        // The volume follows the cart's speed only while the player rides it; otherwise the sound ends.
        if (!scrollBounds.dead && this.input.isRiding() && this.input.ridingEntity == this.scrollBounds)
        {
            float max;

            // The negated comparison also sends a NaN speed to the zero branch; motion 0.3 and 0.4
            // give speed 0.5 and height 0.375, and any speed above 1 caps at 0.75.
            if (!((max = MathHelper.sqrtToFloat(this.scrollBounds.motionX * this.scrollBounds.motionX + this.scrollBounds.motionZ * this.scrollBounds.motionZ)) >= 0.01))
            {
                this.height = 0;
            }
            else
            {
                this.height = 0 + MathHelper.clampFloat(max, 0.0F, 1.0F) * 0.75F;
            }
        }

        else
        {
            enabled = true;
        }
    }
}
