/*
 * Draws a boat entity as a cart. It pushes a matrix, binds the texture and adds a tiny fixed
 * offset based on the entity id, then interpolates the position between the previous and current
 * tick. When getCartPos finds a point, the draw position snaps to it and yaw and pitch come from
 * two probe points 0.3 either side. A damage wobble follows, then the optional display block is
 * drawn scaled through renderItem and shadowRenderer, the texture is bound again and the flipped
 * model is drawn.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class CartRenderer extends EntityRenderBase {

    private SeasonalMonsterRenderer itemModelRenderer;
    private ItemTextureSet itemTextureSet;
    private ItemEntityLink itemEntityLink;
    private ItemStackRenderer itemStackRenderer;

    public BlockRenderer shadowRenderer;

    private AbstractView blockRenderer = new ChairModel();

    private static ResourceLocation defaultTexture;

    @Override
    public final void render(Entity entity, double x, double y, double z, float yaw,
            float partialTicks) {
        EntityBoat boat = (EntityBoat) entity;
        GL11.glPushMatrix();
        this.bindTextureFor(boat);

        // small per-entity offset derived from the seed
        long hash = (long) boat.entityId * 493286711L;
        // Each 3-bit field (bits 16, 20 and 24) gives n in 0..7, mapped by ((n+0.5)/8-0.5)*0.004
        // to ±0.00175; n=0 gives -0.00175 and n=7 gives +0.00175. Long overflow wraps, so the same
        // id always yields the same offset.
        long jitter = hash * hash * 4392167121L + hash * 98761L;
        GL11.glTranslatef((((jitter >> 16 & 7L) + 0.5F) / 8.0F - 0.5F) * 0.004F,
                (((jitter >> 20 & 7L) + 0.5F) / 8.0F - 0.5F) * 0.004F,
                (((jitter >> 24 & 7L) + 0.5F) / 8.0F - 0.5F) * 0.004F);

        // partialTicks 0 gives the previous position and 1 the current one.
        double ix = boat.prevPosX + (boat.posX - boat.prevPosX) * partialTicks;
        double iy = boat.prevPosY + (boat.posY - boat.prevPosY) * partialTicks;
        double iz = boat.prevPosZ + (boat.posZ - boat.prevPosZ) * partialTicks;

        Vec3 slopePos = boat.getCartPos(ix, iy, iz);
        float realYaw = yaw;
        float realPitch = boat.prevRotationPitch + (boat.rotationPitch - boat.prevRotationPitch) * partialTicks;
        // With no point found, the passed-in yaw and the interpolated pitch are kept unchanged.
        if (slopePos != null) {
            Vec3 slopePosSmall = boat.getCartPosOffset(ix, iy, iz, 0.3F);
            Vec3 slopePosSmallNeg = boat.getCartPosOffset(ix, iy, iz, -0.3F);
            // A missing probe falls back to the centre point, so both probes are non-null below.
            if (slopePosSmall == null) {
                slopePosSmall = slopePos;
            }
            if (slopePosSmallNeg == null) {
                slopePosSmallNeg = slopePos;
            }
            x += slopePos.x - ix;
            // Height is the mean of the two probes, not the centre, which smooths over slope
            // changes.
            y += (slopePosSmall.y + slopePosSmallNeg.y) / 2.0 - iy;
            z += slopePos.z - iz;
            // This vector points from the +0.3 probe to the -0.3 probe, and its direction gives
            // the heading.
            Vec3 slopeStuff = slopePosSmallNeg.subtract(slopePosSmall.x, slopePosSmall.y,
                    slopePosSmall.z);

            // When both probes fell back to the same point the vector is zero, so the earlier yaw
            // and pitch are kept.
            if (slopeStuff.length() != 0.0) {
                slopeStuff = slopeStuff.normalize();
                realYaw = (float) (Math.atan2(slopeStuff.z, slopeStuff.x) * 180.0 / 3.141592653589793);
                realPitch = (float) (Math.atan(slopeStuff.y) * 73.0);
            }
        }

        GL11.glTranslatef((float) x, (float) y, (float) z);

        GL11.glRotatef(180.0F - realYaw, 0.0F, 1.0F, 0.0F);
        GL11.glRotatef(-realPitch, 0.0F, 0.0F, 1.0F);

        // With damageTaken 5 and partialTicks 0.5, rollAmount is 4.5; the wobble is applied only
        // while it stays positive, and damage never goes below zero.
        float rollAmount = boat.getDamageTaken() - partialTicks;
        float damage = boat.getDamageValue() - partialTicks;
        if (damage < 0.0F)
            damage = 0.0F;

        if (rollAmount > 0.0F) {
            GL11.glRotatef(
                    MathHelper.cos(rollAmount) * rollAmount * damage / 10.0F * boat.getForwardDirection(), 1.0F,
                    0.0F, 0.0F);
        }

        int boatType = boat.getBoatType();
        Block block = boat.getDisplayBlock();
        int blockOffset = boat.getDisplayOffset();
        // A render type of -1 means there is no display block to draw.
        if (block.getRenderType() != -1) {
            GL11.glPushMatrix();
            this.bindTexture(TextureMap.missingLocation);
            float scale = 0.75F;
            GL11.glScalef(scale, scale, scale);
            GL11.glTranslatef(0.0F, boatType / 16.0F, 0.0F);
            this.renderItem(boat, partialTicks, block, blockOffset);
            GL11.glPopMatrix();
            // The colour is reset and the boat texture rebound, because the block pass bound a
            // different texture.
            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
            this.bindTextureFor(boat);
        }

        // X and Y are flipped before the model is drawn at 1/16 unit scale.
        GL11.glScalef(-1.0F, -1.0F, 1.0F);
        this.blockRenderer.renderModel(boat, 0.0F, 0.0F, -0.1F, 0.0F, 0.0F, 0.0625F);
        GL11.glPopMatrix();
    }

    /**
     * Brightness is sampled at partialTicks and passed to shadowRenderer inside its own matrix
     * push.
     */
    public void renderItem(EntityBoat boat, float partialTicks, Block block,
            int blockOffset) {
        float brightness = boat.getBrightness(partialTicks);
        GL11.glPushMatrix();
        this.shadowRenderer.renderBlock(block, blockOffset, brightness);
        GL11.glPopMatrix();
    }

    @Override
    public final ResourceLocation getTextureFor(Entity entity) {
        return defaultTexture;
    }

    static {
        defaultTexture = new ResourceLocation(StringTable.strings[620]);
    }

    /**
     * shadowRenderer is created here, and renderItem needs it non-null.
     */
    public CartRenderer() {
        this.colorCode = 0.5F;
        this.shadowRenderer = new BlockRenderer();
    }
}
