package unnamed;

/**
 * The world renderer (ChunkProvider2), under the name the client and the camera controller use.
 */
public class LevelRenderer extends RenderLayer
{
    /**
     * The sky textures the camera controller binds. The tree holds no art and no table slot for
     * them, so each is named after itself in the tables' style and loads as missing.
     */
    public static final ResourceLocation SUN = new ResourceLocation("LevelRenderer.SUN");
    public static final ResourceLocation MOON_PHASES = new ResourceLocation("LevelRenderer.MOON_PHASES");
    public static final ResourceLocation END_SKY = new ResourceLocation("LevelRenderer.END_SKY");

    public LevelRenderer(GameClient client)
    {
        super(client);
    }

    /**
     * Draws the cracks over blocks being broken (CameraController2, additive blend). The world
     * renderer records no break progress, so there are none to draw.
     */
    public void drawBlockDamage(Tessellator tessellator, LivingEntity viewer, float partialTicks)
    {
    }
}
