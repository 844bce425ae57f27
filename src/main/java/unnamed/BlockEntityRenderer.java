package unnamed;

/**
 * Draws one kind of block entity. The dispatcher (RenderManager) calls render; a renderer
 * overrides it or one of the names it hands on to, and binds textures through the dispatcher's
 * texture manager.
 */
public abstract class BlockEntityRenderer {
    protected RenderManager renderManager;
    protected World world;

    public void render(BlockEntity entity, double x, double y, double z, float partialTicks) {
        this.renderTileEntityAt(entity, x, y, z, partialTicks);
    }

    public void renderTileEntityAt(BlockEntity entity, double x, double y, double z, float partialTicks) {
        this.renderChestAt(entity, x, y, z, partialTicks);
    }

    public void renderChestAt(BlockEntity entity, double x, double y, double z, float partialTicks) {
        this.renderShadow(entity, x, y, z, partialTicks);
    }

    /**
     * The last of the drawing names: a renderer that overrides none of them draws nothing.
     */
    public void renderShadow(BlockEntity entity, double x, double y, double z, float partialTicks) {
    }

    public void setRenderManager(RenderManager renderManager) {
        this.setWorldObj(renderManager);
    }

    public void setWorldObj(RenderManager renderManager) {
        this.renderManager = renderManager;
    }

    /**
     * Called by the dispatcher when the world changes.
     */
    public void setWorldObj(World world) {
        this.world = world;
    }

    public final void bindTexture(ResourceLocation location) {
        AnimationHandler textures;
        if ((textures = this.renderManager.viewer) != null) {
            textures.bindTexture(location);
        }
    }
}
