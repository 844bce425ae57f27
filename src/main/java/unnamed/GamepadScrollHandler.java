package unnamed;

public final class GamepadScrollHandler extends FlaggedComponent
{
    private AbstractPlayer input;
    private LimbModelRenderer gamepad;
    private WanderingEntity controllerState;
    private OptionsScreen6 settings;
    private EntityBoat scrollBounds;

    public GamepadScrollHandler(AbstractPlayer input, EntityBoat scrollBounds)
    {
        super(new ResourceLocation(FallbackStrings.strings[346]));
        this.input = input;
        this.scrollBounds = scrollBounds;
        scrollRate = SourceParams.scrollRate;
        flagged = true;
        scrollTicks = 0;
    }

    @Override
    public final void update()
    {
        // Speed is only updated while the player rides these bounds with a gamepad active.
        if (!scrollBounds.removed && this.input.isGamepadActive() && this.input.vehicle == this.scrollBounds)
        {
            float max;

            // Speed is the length of (x, y), capped at 1 and scaled by 0.75. For example, x 0.3
            // and y 0.4 give 0.5, so speed 0.375. Lengths under 0.01 give 0.
            if (!((max = MathHelper.sqrtOfFloat(this.scrollBounds.x * this.scrollBounds.x + this.scrollBounds.y * this.scrollBounds.y)) >= 0.01))
            {
                this.scrollSpeed = 0;
            }
            else
            {
                this.scrollSpeed = 0 + MathHelper.clampFloat(max, 0.0F, 1.0F) * 0.75F;
            }
        }

        else
        {
            enabled = true;
        }
    }
}
