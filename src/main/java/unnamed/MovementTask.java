package unnamed;

/**
 * The sound of a moving cart (EntityBoat), which the client world starts when the cart appears. It
 * follows the cart, grows louder with the cart's speed as GamepadScrollHandler does for the cart
 * being ridden, and ends once the cart is gone. It plays the same sound as GamepadScrollHandler.
 */
public final class MovementTask extends FlaggedComponent
{
    private EntityBoat cart;

    public MovementTask(EntityBoat cart)
    {
        super(new ResourceLocation(FallbackStrings.strings[346]));
        this.cart = cart;
        style = SourceParams.scrollRate;
        visible = true;
        age = 0;
    }

    @Override
    public final void update()
    {
        if (this.cart.dead)
        {
            enabled = true;
            return;
        }

        this.xOffset = (float)this.cart.posX;
        this.yOffset = (float)this.cart.posY;
        this.eyeHeight = (float)this.cart.posZ;
        float speed = MathHelper.sqrtToFloat(this.cart.motionX * this.cart.motionX + this.cart.motionZ * this.cart.motionZ);
        this.height = speed >= 0.01F ? MathHelper.clampFloat(speed, 0.0F, 1.0F) * 0.75F : 0.0F;
    }
}
