/*
 * Renderer for Squid entities. Each render overload casts its entity to Squid and forwards to the
 * superclass render, and all squids share one static texture. Tentacle wave and body pose are
 * interpolated between previous and current values by the partial tick, and postRender applies
 * them as OpenGL transforms.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public final class SquidRenderer extends EntityRenderer2
{
    @Override
    public final void render(CreatureEntity entity, double x, double y, double z, float scale, float partialTicks)
    {
        this.renderLimb((Squid)entity, x, y, z, scale, partialTicks);
    }

    @Override
    public final void render(LivingEntity entity, double x, double y, double z, float scale, float partialTicks)
    {
        this.renderLimb((Squid)entity, x, y, z, scale, partialTicks);
    }

    @Override
    public final ResourceLocation getTexture(Entity entity)
    {
        return defaultTexture;
    }

    private void renderLimb(Squid squid, double x, double y, double z, float sight, float renderTick)
    {
        // Calling super.render rather than this.render keeps the overloads here from calling back
        // into themselves.
        super.render(squid, x, y, z, sight, renderTick);
    }

    @Override
    public final void render(Entity entity, double x, double y, double z, float scale, float partialTicks)
    {
        this.renderLimb((Squid)entity, x, y, z, scale, partialTicks);
    }

    @Override
    public final float getTentacleWave(LivingEntity entity, float time) {
        Squid squid;
        // Linear interpolation: a previous value of 0.2, a current value of 0.6 and a time of 0.5
        // give 0.4.
        return ((squid = (Squid)entity).prevTentacleWave + (squid.tentacleWave - squid.prevTentacleWave) * time);
    }

    @Override
    public final void postRender(LivingEntity entity, float f, float yaw, float time) {
        Squid squid = (Squid)entity;
        float bodyPitch = squid.prevBodyPitch + (squid.bodyPitch - squid.prevBodyPitch) * time;
        float tentacleRot = squid.prevTentacleRotation + (squid.tentacleRotation - squid.prevTentacleRotation) * time;
        // The order matters: the yaw, pitch and tentacle rotations turn about a point raised 0.5,
        // and the model is then drawn 1.2 lower in the rotated frame.
        GL11.glTranslatef(0.0F, 0.5F, 0.0F);
        GL11.glRotatef(180.0F - yaw, 0.0F, 1.0F, 0.0F);
        GL11.glRotatef(bodyPitch, 1.0F, 0.0F, 0.0F);
        GL11.glRotatef(tentacleRot, 0.0F, 1.0F, 0.0F);
        GL11.glTranslatef(0.0F, -1.2F, 0.0F);
    }
    
    private SystemInfo shaderState;
    private OptionKeyMap limbModel;
    private static ResourceLocation defaultTexture;
    
    static {
        defaultTexture = new ResourceLocation(StringPool.strings[667]);
    }

    public SquidRenderer(final AbstractView view, final float size) {
        super(view, size);
    }
    
    

    private MessageCommand poseCache;
}
