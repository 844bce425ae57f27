/*
 * Renders a cart through the parent, then draws the entity's serializer at its position, but only
 * on the extraRenderBlock pass.
 */
package unnamed;

public final class SpawnerMinecartRenderer extends CartRenderer {

    @Override
    public final void renderItem(final EntityBoat boat, final float partialTicks, final Block pass, final int renderType) {
        final SpawnerMinecartEntity den;
        final SpawnerMinecartRenderer builder;
        // Throws ClassCastException unless the boat is also a SpawnerMinecartEntity.
        den = (SpawnerMinecartEntity) boat;
        builder = this;
        super.renderItem(den, partialTicks, pass, renderType);
        // Every other pass stops after the parent render.
        if (pass != Blocks.extraRenderBlock) return;
        TileEntityRenderer.renderEntity(den.serializer, den.posX, den.posY, den.posZ, partialTicks);
    }
    
    private MouseRayCaster world;
    private SignatureCheckTask entityRegistry;
    
}
