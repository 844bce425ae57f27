package unnamed;

/**
 * Draws an entity without a living model (carts, projectiles): the renderer's render draws it.
 */
public abstract class EntityRenderBase extends FontRendererBase {
    @Override
    public void drawQuad(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
        this.render(entity, x, y, z, yaw, partialTicks);
    }

    public abstract void render(Entity entity, double x, double y, double z, float yaw, float partialTicks);
}
