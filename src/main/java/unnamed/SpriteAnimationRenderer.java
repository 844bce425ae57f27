package unnamed;

import org.lwjgl.opengl.GL11;

/**
 * Draws the block a SpriteAnimation moves: its block and metadata, from the block atlas, shifted
 * back along its direction (aggressive, a face index of FaceOffsets) by the part of the step not
 * yet done, so it slides into its cell as the animation runs.
 */
public final class SpriteAnimationRenderer extends TileEntityRendererBase {
    private BlockRenderer blockRenderer = new BlockRenderer();

    @Override
    public final void renderChestAt(BlockEntity entity, double x, double y, double z, float partialTicks) {
        SpriteAnimation moving = (SpriteAnimation)entity;
        if (moving.block == null || moving.block.getRenderType() == -1) {
            return;
        }
        float progress = moving.getAnimProgress(partialTicks);
        // Going forward the block comes from the cell behind it; going back, from the cell ahead.
        float offset = moving.forward ? progress - 1.0F : 1.0F - progress;
        GL11.glPushMatrix();
        GL11.glTranslatef((float)x + 0.5F + offset * FaceOffsets.xOffsets[moving.aggressive],
                (float)y + 0.5F + offset * FaceOffsets.yOffsets[moving.aggressive],
                (float)z + 0.5F + offset * FaceOffsets.zOffsets[moving.aggressive]);
        this.bindTexture(TextureMap.missingLocation);
        GL11.glDisable(GL11.GL_LIGHTING);
        this.blockRenderer.renderBlock(moving.block, moving.meta, moving.world.getLightBrightness(moving.x, moving.y, moving.z));
        GL11.glEnable(GL11.GL_LIGHTING);
        GL11.glPopMatrix();
    }
}
