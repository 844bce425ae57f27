/*
 * Draws a vertical beam above an active beacon block entity in two passes: a rotating inner square
 * column, then a fixed, wider translucent column. Each call on an active entity first updates its
 * rangeModifier, which is stored on the entity and persists between frames. That value, clamped to
 * 0..1, sets the beam height as 256 times the value. Rotation and texture scrolling come from
 * world time plus partialTicks, while the growth of rangeModifier is counted per call.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public final class ShadowRenderer extends BlockEntityRenderer {
    private NamedFlagMessage renderManager;
    /**
     * Texture bound before both passes, named by an entry in a shared string table.
     */
    private static ResourceLocation tessellator = new ResourceLocation(StringTable2.strings[328]);
    private CacheManager cacheManager;

    @Override
    public final void renderShadow(BlockEntity e, double xPosition, double yPosition, double zPosition, float partialTicks) {
        // Any other BlockEntity passed here throws ClassCastException.
        BeaconTileEntity beacon = (BeaconTileEntity)e;
        // Stays 0 for an inactive entity, which skips all drawing and leaves its rangeModifier as
        // it was.
        float progress = 0.0F;

        if (beacon.active) {
            // a gap of more than one tick since the last frame shrinks the beam before it grows again
            int elapsed = (int)(beacon.world.worldInfo.getWorldTime() - beacon.timestamp);
            // The timestamp is refreshed on every active call, so the next gap is measured from
            // this frame.
            beacon.timestamp = beacon.world.worldInfo.getWorldTime();
            if (elapsed > 1) {
                beacon.rangeModifier -= (float)elapsed / 40.0F;
                if (beacon.rangeModifier < 0.0F) {
                    beacon.rangeModifier = 0.0F;
                }
            }

            // Starting from 0 with no gaps, it takes 40 calls to reach the clamp at 1.
            beacon.rangeModifier += 0.025F;
            if (beacon.rangeModifier > 1.0F) {
                beacon.rangeModifier = 1.0F;
            }

            progress = beacon.rangeModifier;
        }

        if (progress > 0.0F) {
            // The push here and the pop at the end check the same flag, so when the flag is on
            // they form a matched save and restore around all the GL changes.
            if (ConfigFlags.isStateGuardEnabled()) {
                GlStateHelper.pushState();
            }

            // Fragments whose alpha is not greater than 0.1 are discarded (GL_GREATER).
            GL11.glAlphaFunc(516, 0.1F);
            if (progress > 0.0F) {
                Tessellator tess = Tessellator.instance;
                this.bindTexture(tessellator);
                // GL_REPEAT on both texture axes lets V coordinates far beyond 1 tile the texture
                // along the whole beam.
                GL11.glTexParameterf(3553, 10242, 10497.0F);
                GL11.glTexParameterf(3553, 10243, 10497.0F);
                // Lighting, face culling and blending are off for the inner pass, and depth writes
                // are on.
                GL11.glDisable(2896);
                GL11.glDisable(2884);
                GL11.glDisable(3042);
                GL11.glDepthMask(true);
                GlStateManager.blendFuncSeparate(770, 1, 1, 0);
                // Adding partialTicks keeps rotation and scrolling smooth between whole ticks.
                float time = (float)beacon.world.worldInfo.getWorldTime() + partialTicks;
                float textureOffset = -time * 0.2F - MathHelper.floorFloatToInt(-time * 0.1F);
                // The beam turns by -0.0375 radians per tick.
                double angle = (double)time * 0.025 * -1.5;
                // rotating inner beam
                tess.begin(7);
                tess.setColorRGBA(255, 255, 255, 32);
                // The four corners sit a quarter turn apart, at radius 0.2 around the block centre
                // (0.5, 0.5), so together they form a square that rotates with angle.
                double cornerX1 = 0.5 + Math.cos(angle + 2.356194490192345) * 0.2;
                double cornerZ1 = 0.5 + Math.sin(angle + 2.356194490192345) * 0.2;
                double cornerX2 = 0.5 + Math.cos(angle + (Math.PI / 4D)) * 0.2;
                double cornerZ2 = 0.5 + Math.sin(angle + (Math.PI / 4D)) * 0.2;
                double cornerX3 = 0.5 + Math.cos(angle + 3.9269908169872414) * 0.2;
                double cornerZ3 = 0.5 + Math.sin(angle + 3.9269908169872414) * 0.2;
                double cornerX4 = 0.5 + Math.cos(angle + 5.497787143782138) * 0.2;
                double cornerZ4 = 0.5 + Math.sin(angle + 5.497787143782138) * 0.2;
                // At full progress the beam is 256 blocks tall.
                double beamHeight = (double)(256.0F * progress);
                double vBottom = -1.0F + textureOffset;
                // The inner texture repeats 2.5 times per block of height, so at full progress its
                // V span is 640 against 256 for the glow.
                double vTop = (double)(256.0F * progress) * 2.5 + vBottom;
                // Sixteen vertices make the four sides, four per side, with U running from 1 to 0
                // across each side and V running from vBottom at the base to vTop at the top.
                tess.addVertexWithUV(xPosition + cornerX1, yPosition + beamHeight, zPosition + cornerZ1, 1.0, vTop);
                tess.addVertexWithUV(xPosition + cornerX1, yPosition, zPosition + cornerZ1, 1.0, vBottom);
                tess.addVertexWithUV(xPosition + cornerX2, yPosition, zPosition + cornerZ2, 0.0, vBottom);
                tess.addVertexWithUV(xPosition + cornerX2, yPosition + beamHeight, zPosition + cornerZ2, 0.0, vTop);
                tess.addVertexWithUV(xPosition + cornerX4, yPosition + beamHeight, zPosition + cornerZ4, 1.0, vTop);
                tess.addVertexWithUV(xPosition + cornerX4, yPosition, zPosition + cornerZ4, 1.0, vBottom);
                tess.addVertexWithUV(xPosition + cornerX3, yPosition, zPosition + cornerZ3, 0.0, vBottom);
                tess.addVertexWithUV(xPosition + cornerX3, yPosition + beamHeight, zPosition + cornerZ3, 0.0, vTop);
                tess.addVertexWithUV(xPosition + cornerX2, yPosition + beamHeight, zPosition + cornerZ2, 1.0, vTop);
                tess.addVertexWithUV(xPosition + cornerX2, yPosition, zPosition + cornerZ2, 1.0, vBottom);
                tess.addVertexWithUV(xPosition + cornerX4, yPosition, zPosition + cornerZ4, 0.0, vBottom);
                tess.addVertexWithUV(xPosition + cornerX4, yPosition + beamHeight, zPosition + cornerZ4, 0.0, vTop);
                tess.addVertexWithUV(xPosition + cornerX3, yPosition + beamHeight, zPosition + cornerZ3, 1.0, vTop);
                tess.addVertexWithUV(xPosition + cornerX3, yPosition, zPosition + cornerZ3, 1.0, vBottom);
                tess.addVertexWithUV(xPosition + cornerX1, yPosition, zPosition + cornerZ1, 0.0, vBottom);
                tess.addVertexWithUV(xPosition + cornerX1, yPosition + beamHeight, zPosition + cornerZ1, 0.0, vTop);
                tess.draw();
                // The glow pass blends by source alpha and does not write depth.
                GL11.glEnable(3042);
                GlStateManager.blendFuncSeparate(770, 771, 1, 0);
                GL11.glDepthMask(false);
                // translucent outer glow
                tess.begin(7);
                tess.setColorRGBA(255, 255, 255, 32);
                // The glow is a fixed square from 0.2 to 0.8 on both axes that does not rotate,
                // and its texture repeats once per block of height.
                double glowHeight = 256.0F * progress;
                double glowVBottom = -1.0F + textureOffset;
                double glowVTop = 256.0F * progress + glowVBottom;
                tess.addVertexWithUV(xPosition + 0.2, yPosition + glowHeight, zPosition + 0.2, 1.0, glowVTop);
                tess.addVertexWithUV(xPosition + 0.2, yPosition, zPosition + 0.2, 1.0, glowVBottom);
                tess.addVertexWithUV(xPosition + 0.8, yPosition, zPosition + 0.2, 0.0, glowVBottom);
                tess.addVertexWithUV(xPosition + 0.8, yPosition + glowHeight, zPosition + 0.2, 0.0, glowVTop);
                tess.addVertexWithUV(xPosition + 0.8, yPosition + glowHeight, zPosition + 0.8, 1.0, glowVTop);
                tess.addVertexWithUV(xPosition + 0.8, yPosition, zPosition + 0.8, 1.0, glowVBottom);
                tess.addVertexWithUV(xPosition + 0.2, yPosition, zPosition + 0.8, 0.0, glowVBottom);
                tess.addVertexWithUV(xPosition + 0.2, yPosition + glowHeight, zPosition + 0.8, 0.0, glowVTop);
                tess.addVertexWithUV(xPosition + 0.8, yPosition + glowHeight, zPosition + 0.2, 1.0, glowVTop);
                tess.addVertexWithUV(xPosition + 0.8, yPosition, zPosition + 0.2, 1.0, glowVBottom);
                tess.addVertexWithUV(xPosition + 0.8, yPosition, zPosition + 0.8, 0.0, glowVBottom);
                tess.addVertexWithUV(xPosition + 0.8, yPosition + glowHeight, zPosition + 0.8, 0.0, glowVTop);
                tess.addVertexWithUV(xPosition + 0.2, yPosition + glowHeight, zPosition + 0.8, 1.0, glowVTop);
                tess.addVertexWithUV(xPosition + 0.2, yPosition, zPosition + 0.8, 1.0, glowVBottom);
                tess.addVertexWithUV(xPosition + 0.2, yPosition, zPosition + 0.2, 0.0, glowVBottom);
                tess.addVertexWithUV(xPosition + 0.2, yPosition + glowHeight, zPosition + 0.2, 0.0, glowVTop);
                tess.draw();
                // Lighting, texturing and depth writes are turned back on before the optional
                // state pop.
                GL11.glEnable(2896);
                GL11.glEnable(3553);
                GL11.glDepthMask(true);
            }

            if (ConfigFlags.isStateGuardEnabled()) {
                GlStateHelper.popState();
            }

        }
    }
}
