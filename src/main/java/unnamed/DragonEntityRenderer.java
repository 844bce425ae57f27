/*
 * Draws a winged creature: a red overlay while hurt, an additive glow pass, a fading dissolve pass
 * and a spinning burst of light rays while ticksAlive is positive, and a scrolling textured beam
 * toward nearestCrystal. Every doRender overload goes to renderBeam, which renders the body
 * through the parent first and then adds the beam. The ticksAlive effects read that counter as
 * progress over 200 ticks. Each method changes shared OpenGL state around its own drawing and sets
 * much of it back afterwards.
 */
package unnamed;

import java.util.Random;

import org.lwjgl.opengl.GL11;

public final class DragonEntityRenderer extends EntityRenderer2
{
    private HttpUtil shadowModel;
    private static ResourceLocation glintTexture = new ResourceLocation(StringConstants.stringTable[903]);
    private static ResourceLocation defaultTexture = new ResourceLocation(StringConstants2.stringTable[730]);
    private static ResourceLocation beamTexture = new ResourceLocation(StringConstants.stringTable[902]);
    private ModelWingedCreature modelState;
    /** The dragon model, as the constructor keeps it. */
    private AbstractView renderer;
    private static ResourceLocation outlineTexture = new ResourceLocation(StringConstants.stringTable[901]);

    /**
     * renderer is set to the same object as the inherited viewport field, which renderModel draws
     * through.
     */
    public DragonEntityRenderer()
    {
        super(new ModelWingedCreature(0.0f), 0.5f);
        final AbstractView viewport;
        this.renderer = viewport = this.viewport;
    }

    @Override
    public final void setupRotations(final LivingEntity entityLiving, final float n, final float n2, final float n3) {
        final DragonEntity dragonEntity = (DragonEntity)entityLiving;
        final float n4 = n3;
        final DragonEntity dragonEntity2 = dragonEntity;
        final DragonEntityRenderer deathEffectMobRenderer = this;
        // Yaw is component 0 of recorded position 7, and pitch is the change in component 1
        // between positions 5 and 10 at 10 degrees per unit, both read at partial tick n3.
        final float n5 = (float)dragonEntity2.getRecordedPos(7, n4)[0];
        float rotationAngle = (float)(dragonEntity2.getRecordedPos(5, n4)[1] - dragonEntity2.getRecordedPos(10, n4)[1]);
        GL11.glRotatef(-n5, 0.0f, 1.0f, 0.0f);
        GL11.glRotatef(rotationAngle * 10.0f, 1.0f, 0.0f, 0.0f);
        GL11.glTranslatef(0.0f, 0.0f, 1.0f);
        if (dragonEntity2.ticksAlive > 0) {
            // Roll grows with the square root of elapsed time and is capped at 1 before it scales
            // getDeathMaxRotation: at ticksAlive 5 and partial 0, 4 / 20 * 1.6 = 0.32 gives 0.566.
            float sqrtOfFloat = (dragonEntity2.ticksAlive + n4 - 1.0f) / 20.0f * 1.6f;
            if ((sqrtOfFloat = MathHelper.sqrtOfFloat(sqrtOfFloat)) > 1.0f) {
                sqrtOfFloat = 1.0f;
            }
            rotationAngle = sqrtOfFloat;
            GL11.glRotatef(rotationAngle * deathEffectMobRenderer.getDeathMaxRotation(dragonEntity2), 0.0f, 0.0f, 1.0f);
        }
    }

    @Override
    public final void renderDeathParticles(final LivingEntity entityLiving, final float n) {
        final DragonEntity dragonEntity = (DragonEntity)entityLiving;
        final float n2 = n;
        final DragonEntity dragonEntity2 = dragonEntity;
        final DragonEntityRenderer deathEffectMobRenderer = this;
        super.renderDeathParticles(dragonEntity2, n2);
        final Tessellator instance = Tessellator.instance;
        if (dragonEntity2.ticksAlive > 0) {
            LightingSetup.disableLighting();
            // Progress runs from 0 to 1 over 200 ticks; n4 stays 0 until progress passes 0.8, then
            // climbs to 1 to fade the ray centres and make the rays longer and wider.
            final float n3 = (dragonEntity2.ticksAlive + n2) / 200.0f;
            float n4 = 0.0f;
            if (n3 > 0.8f) {
                n4 = (n3 - 0.8f) / 0.2f;
            }
            // The fixed seed replays the same random sequence every frame, so each ray keeps its
            // direction and size between frames.
            final Random random = new Random(432L);
            GL11.glDisable(3553);
            GL11.glShadeModel(7425);
            GL11.glEnable(3042);
            GL11.glBlendFunc(770, 1);
            GL11.glDisable(3008);
            GL11.glEnable(2884);
            GL11.glDepthMask(false);
            GL11.glPushMatrix();
            GL11.glTranslatef(0.0f, -1.0f, -2.0f);
            // The bound is (p + p²) / 2 * 60: at progress 0.5 it is 22.5, giving 23 rays.
            // Rotations are not pushed per ray, so each turn stacks on the ones before it, and the
            // p * 90 term spins the whole burst as progress rises.
            for (int i = 0; i < (n3 + n3 * n3) / 2.0f * 60.0f; ++i) {
                GL11.glRotatef(random.nextFloat() * 360.0f, 1.0f, 0.0f, 0.0f);
                GL11.glRotatef(random.nextFloat() * 360.0f, 0.0f, 1.0f, 0.0f);
                GL11.glRotatef(random.nextFloat() * 360.0f, 0.0f, 0.0f, 1.0f);
                GL11.glRotatef(random.nextFloat() * 360.0f, 1.0f, 0.0f, 0.0f);
                GL11.glRotatef(random.nextFloat() * 360.0f, 0.0f, 1.0f, 0.0f);
                GL11.glRotatef(random.nextFloat() * 360.0f + n3 * 90.0f, 0.0f, 0.0f, 1.0f);
                instance.startDrawing(6);
                final float n5 = random.nextFloat() * 20.0f + 5.0f + n4 * 10.0f;
                final float n6 = random.nextFloat() * 2.0f + 1.0f + n4 * 2.0f;
                // The centre vertex is white with alpha falling as n4 rises, and the outer
                // vertices have alpha 0, so each ray fades toward its tip. The outer points sit
                // 120 degrees apart at radius n6 and height n5, with the first repeated to close
                // the fan.
                instance.setColorRGBA(16777215, (int)(255.0f * (1.0f - n4)));
                instance.addVertex(0.0, 0.0, 0.0);
                instance.setColorRGBA(16711935, 0);
                instance.addVertex(-0.866 * n6, n5, -0.5f * n6);
                instance.addVertex(0.866 * n6, n5, -0.5f * n6);
                instance.addVertex(0.0, n5, n6 * 1.0f);
                instance.addVertex(-0.866 * n6, n5, -0.5f * n6);
                instance.draw();
            }
            GL11.glPopMatrix();
            GL11.glDepthMask(true);
            GL11.glDisable(2884);
            GL11.glDisable(3042);
            GL11.glShadeModel(7424);
            GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
            GL11.glEnable(3553);
            GL11.glEnable(3008);
            LightingSetup.enableLighting();
        }
    }

    @Override
    public final int shouldRenderPass(final LivingEntity entityLiving, final int n, final float n2) {
        final int n3 = n;
        final DragonEntityRenderer deathEffectMobRenderer = this;
        // Pass 1 only resets the depth test to less-or-equal; every pass other than 0 returns -1.
        if (n3 == 1) {
            GL11.glDepthFunc(515);
        }
        if (n3 != 0) {
            return -1;
        }
        // Pass 0 draws the glint texture with one-plus-one blending and an equal depth test, so it
        // covers only pixels where the model's depth was just written. Returning 1 marks the pass
        // for rendering.
        deathEffectMobRenderer.bindTexture(DragonEntityRenderer.glintTexture);
        GL11.glEnable(3042);
        GL11.glDisable(3008);
        GL11.glBlendFunc(1, 1);
        GL11.glDisable(2896);
        GL11.glDepthFunc(514);
        GlStateManager.setLightmapCoords(GlStateManager.textureUnit1, 61680.0f, 0.0f);
        GL11.glEnable(2896);
        GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
        if (Config2.isNvFogEnabled()) {
            GlStateHelper.restoreState();
        }
        return 1;
    }

    private void renderBeam(final DragonEntity dragonEntity, final double n, final double n2, final double n3, final float n4, final float n5) {
        final DragonEntity dragonEntity2 = dragonEntity;
        SystemInfo.setEntityRenderState(dragonEntity2, false);
        super.doRender(dragonEntity2, n, n2, n3, n4, n5);
        if (dragonEntity2.nearestCrystal != null) {
            GL11.glPushMatrix();
            final float n6 = dragonEntity2.nearestCrystal.seed + n5;
            // n7 swings between 0 and 1 over time, offset by the crystal's seed, and n8 = (n7² +
            // n7) * 0.2 raises the beam's far end by 0 to 0.4.
            final float n7 = MathHelper.fastSinRaw(n6 * 0.2f) / 2.0f + 0.5f;
            final float n8 = (n7 * n7 + n7) * 0.2f;
            // Each axis blends the dragon's coordinate toward its counterpart field
            // (lastTickX, lastTickY, lastTickZ) by (1 - n5). At n5 = 1 it is
            // the current position.
            final float n9 = (float)(dragonEntity2.nearestCrystal.posX - dragonEntity2.posX - (dragonEntity2.lastTickX - dragonEntity2.posX) * (1.0f - n5));
            final float n10 = (float)(n8 + dragonEntity2.nearestCrystal.posY - 1.0 - dragonEntity2.posY - (dragonEntity2.lastTickY - dragonEntity2.posY) * (1.0f - n5));
            final float n11 = (float)(dragonEntity2.nearestCrystal.posZ - dragonEntity2.posZ - (dragonEntity2.lastTickZ - dragonEntity2.posZ) * (1.0f - n5));
            // These are the horizontal and full lengths of the vector to the crystal; the
            // rotations below aim the drawing along it, starting 2 units above the render
            // position.
            final float sqrtOfFloat = MathHelper.sqrtOfFloat(n9 * n9 + n11 * n11);
            final float sqrtOfFloat2 = MathHelper.sqrtOfFloat(n9 * n9 + n10 * n10 + n11 * n11);
            GL11.glTranslatef((float)n, (float)n2 + 2.0f, (float)n3);
            GL11.glRotatef((float)(-Math.atan2(n11, n9)) * 180.0f / 3.1415927f - 90.0f, 0.0f, 1.0f, 0.0f);
            GL11.glRotatef((float)(-Math.atan2(sqrtOfFloat, n10)) * 180.0f / 3.1415927f - 90.0f, 1.0f, 0.0f, 0.0f);
            final Tessellator instance = Tessellator.instance;
            LightingSetup.disableLighting();
            GL11.glDisable(2884);
            this.bindTexture(DragonEntityRenderer.beamTexture);
            GL11.glShadeModel(7425);
            // Texture v runs from n12 at the far end to n13 at the near end, so the texture
            // repeats once per 32 units and shifts 0.01 per tick: a 64-unit beam shows two
            // repeats.
            final float n12 = 0.0f - (dragonEntity2.ticksSinceSpawn + n5) * 0.01f;
            final float n13 = MathHelper.sqrtOfFloat(n9 * n9 + n10 * n10 + n11 * n11) / 32.0f - (dragonEntity2.ticksSinceSpawn + n5) * 0.01f;
            instance.startDrawing(5);
            // Nine vertex pairs for eight sides; n14 % 8 puts the ninth pair on the first to close
            // the tube. A black ring of radius 0.15 at the start pairs with a white ring of radius
            // 0.75 at full length.
            for (int n14 = 0; n14 <= 8; ++n14) {
                final float n15 = MathHelper.fastSinRaw(n14 % 8 * 3.1415927f * 2.0f / 8.0f) * 0.75f;
                final float n16 = MathHelper.cos(n14 % 8 * 3.1415927f * 2.0f / 8.0f) * 0.75f;
                final float n17 = n14 % 8 / 8.0f;
                instance.setColorOpaqueInt(0);
                instance.addVertexWithUV(n15 * 0.2f, n16 * 0.2f, 0.0, n17, n13);
                instance.setColorOpaqueInt(16777215);
                instance.addVertexWithUV(n15, n16, sqrtOfFloat2, n17, n12);
            }
            instance.draw();
            GL11.glEnable(2884);
            GL11.glShadeModel(7424);
            LightingSetup.enableLighting();
            GL11.glPopMatrix();
        }
    }

    @Override
    public final void renderModel(final LivingEntity entityLiving, final float n, final float n2, final float n3, final float n4, final float n5, final float n6) {
        final DragonEntity dragonEntity = (DragonEntity)entityLiving;
        // 1/16, passed as the last argument of every renderItem call below.
        final float n7 = 0.0625f;
        final float n8 = n5;
        final float n9 = n4;
        final float n10 = n3;
        final float n11 = n2;
        final float n12 = n;
        final DragonEntity dragonEntity2 = dragonEntity;
        final DragonEntityRenderer deathEffectMobRenderer = this;
        // The outline texture is drawn with an alpha test that passes only alpha above ticksAlive
        // / 200: at 100 ticks only alpha above 0.5 survives. The depth test is then set to equal,
        // so the render after it covers only pixels that depth matches.
        if (dragonEntity2.ticksAlive > 0) {
            final float n13 = dragonEntity2.ticksAlive / 200.0f;
            GL11.glDepthFunc(515);
            GL11.glEnable(3008);
            GL11.glAlphaFunc(516, n13);
            deathEffectMobRenderer.bindTexture(DragonEntityRenderer.outlineTexture);
            deathEffectMobRenderer.viewport.renderItem(dragonEntity2, n12, n11, n10, n9, n8, n7);
            GL11.glAlphaFunc(516, 0.1f);
            GL11.glDepthFunc(514);
        }
        deathEffectMobRenderer.prepareEntity((Entity)dragonEntity2);
        deathEffectMobRenderer.viewport.renderItem(dragonEntity2, n12, n11, n10, n9, n8, n7);
        // The model is drawn again untextured in half-alpha red with standard blending over the
        // same depth values; texturing, blending and less-or-equal depth are then restored.
        if (dragonEntity2.hurtTime > 0) {
            GL11.glDepthFunc(514);
            GL11.glDisable(3553);
            GL11.glEnable(3042);
            GL11.glBlendFunc(770, 771);
            GL11.glColor4f(1.0f, 0.0f, 0.0f, 0.5f);
            deathEffectMobRenderer.viewport.renderItem(dragonEntity2, n12, n11, n10, n9, n8, n7);
            GL11.glEnable(3553);
            GL11.glDisable(3042);
            GL11.glDepthFunc(515);
        }
    }

    @Override
    public final ResourceLocation getEntityTexture(final Entity entity) {
        return DragonEntityRenderer.defaultTexture;
    }

    /**
     * Each overload casts its argument to DragonEntity, so any other entity type throws
     * ClassCastException.
     */
    @Override
    public final void doRender(final CreatureEntity entity, final double n, final double n2, final double n3, final float n4, final float n5) {
        this.renderBeam((DragonEntity)entity, n, n2, n3, n4, n5);
    }

    @Override
    public final void doRender(final LivingEntity entity, final double n, final double n2, final double n3, final float n4, final float n5) {
        this.renderBeam((DragonEntity)entity, n, n2, n3, n4, n5);
    }

    @Override
    public final void doRender(final Entity entity, final double n, final double n2, final double n3, final float n4, final float n5) {
        this.renderBeam((DragonEntity)entity, n, n2, n3, n4, n5);
    }
}
