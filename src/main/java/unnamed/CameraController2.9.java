package unnamed;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GLContext;
import org.lwjgl.util.glu.Project;

public class CameraController2 implements Acceptor {

    public GameClient renderContext;
    public WorldInfo currentMinecraftScreen;
    public ResourceLocator mouseHelper;

    public float fovModifier;
    public SmoothingFilter firstFilter = new SmoothingFilter();
    public static int activeRenderPass;
    public SmoothingFilter secondFilter = new SmoothingFilter();
    public float fovModifierPrev;
    public float currentGui;
    private boolean needsReset;
    private static ResourceLocation sharedDrawable;
    private double partialTickTime;
    private float fallSpeed;
    public SpriteAtlas activeSlot;
    public float fogRed;
    public float fogGreen;
    public boolean anaglyphActive;

    /**
     * Builds the projection and modelview matrices for one pass, draws the held item when
     * drawFrame is set, and returns early unless holdingItem is set.
     */
    public final void renderCameraView(float partialTicks, int pass, boolean drawFrame, boolean holdingItem, boolean drawClouds) {
        // 5889 is GL_PROJECTION; the scale and perspective below apply to it until the switch to
        // 5888 (GL_MODELVIEW).
        GL11.glMatrixMode(5889);
        GL11.glLoadIdentity();
        float nearPlane = 0.05F;

        // (pass << 1) - 1 maps pass 0 to -1 and pass 1 to +1, so the projection shifts by +0.07
        // for pass 0 and -0.07 for pass 1.
        if (renderContext.settings.anaglyphEnabled)
            GL11.glTranslatef((float) (-((pass << 1) - 1)) * 0.07F, 0.0F, 0.0F);

        // Scaling only x and y by partialTickTime zooms the image while depth is unchanged.
        if (partialTickTime != 1.0D) {
            GL11.glTranslatef((float) 0, (float) (-0), 0.0F);
            GL11.glScaled(partialTickTime, partialTickTime, 1.0D);
        }

        if (ConfigFlags.isCompatMode()) {
            GlStateHelper.setClipPlane();
        }

        // The far plane is twice fallSpeed, so with a fallSpeed of 128 the far plane is at 256.
        Project.gluPerspective(this.computeFov(partialTicks, false), (float) renderContext.width / (float) renderContext.height, nearPlane, fallSpeed * 2);

        GL11.glMatrixMode(5888);
        GL11.glLoadIdentity();

        // The modelview shift uses the opposite sign and a larger step (±0.1) than the projection
        // shift above.
        if (renderContext.settings.anaglyphEnabled)
            GL11.glTranslatef((float) ((pass << 1) - 1) * 0.1F, 0.0F, 0.0F);

        HudSettingsModule hudSettings = ClientInstance.getInstance().eventBus.hudSettingsModule;

        if (drawFrame) {
            // The push/pop pair keeps the swing and hand transforms from leaking into the overlay
            // pass below.
            GL11.glPushMatrix();
            this.applySwing(partialTicks);

            if (renderContext.settings.handRendering) {
                if (!hudSettings.customHandRender)
                    this.applySwingTransform(partialTicks);
                else {
                    hudSettings.renderHand(partialTicks, hudSettings.handTickTime);
                }
            }

            if (!ResourceLoader4.isSupported(renderContext.buffer, partialTicks, pass) && renderContext.settings.thirdPersonView == 0 && !renderContext.currentOp.isSneaking() && !renderContext.settings.hideHand) {
                this.flushGlState();

                if (ConfigFlags.isCompatMode())
                    OverlayRenderer2.renderLit(this.currentMinecraftScreen, partialTicks, drawClouds);
                else {
                    currentMinecraftScreen.renderHeldItem(partialTicks);
                }

                restoreGlState();
            }

            GL11.glPopMatrix();
        }

        // Without holdingItem, only the frame drawn above is produced and no overlay is rendered.
        if (!holdingItem) {
            return;
        }

        restoreGlState();

        if (renderContext.settings.thirdPersonView == 0 && !renderContext.currentOp.isSneaking()) {
            currentMinecraftScreen.renderOverlays(partialTicks);
            applySwing(partialTicks);
        }

        if (renderContext.settings.handRendering) {
            if (!hudSettings.customHandRender)
                this.applySwingTransform(partialTicks);
            else {
                hudSettings.renderHand(partialTicks, hudSettings.handTickTime);
            }
        }
    }

    /**
     * Sets the GL fog state for the entity being viewed; anaglyphActive ends true only when the
     * default sky branch runs.
     */
    private void setupFog(int fogMode, float partialTicks) {
        LivingEntity entity = this.renderContext.currentOp;
        boolean flying = false;
        this.anaglyphActive = false;

        if (entity instanceof AbstractPlayer) {
            AbstractPlayer player = (AbstractPlayer) entity;
            flying = player.abilities.flying;
        }

        // Mode 999 gives black linear fog running from 0 to 8.
        if (fogMode == 999) {
            GL11.glFog(2918, fillColorBuffer(0.0F, 0.0F, 0.0F, 1.0F));

            if (ConfigFlags.isCompatMode()) {
                GlStateHelper.setFogParam(2917, 9729);
            } else {
                GL11.glFogi(2917, 9729);
            }

            GL11.glFogf(2915, 0.0F);
            GL11.glFogf(2916, 8.0F);

            if (GLContext.getCapabilities().GL_NV_fog_distance) {
                if (ConfigFlags.isCompatMode()) {
                    GlStateHelper.setFogParam(34138, 34139);
                } else {
                    GL11.glFogi(34138, 34139);
                }
            }

            GL11.glFogf(2915, 0.0F);
        } else {
            GL11.glFog(2918, fillColorBuffer(fogRed, fogGreen, currentGui, 1.0F));
            GL11.glNormal3f(0.0F, -1.0F, 0.0F);
            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);

            Block occupiedBlock = MouseRayCaster.raycast(this.renderContext.currentWorld, entity, partialTicks);
            Object fogHookResult = ReflectUtil.invoke(ReflectUtil.fogHook, (Object) this, entity, occupiedBlock, partialTicks, 0.1F);

            // A true hook result supplies the density and skips every branch below, so the order
            // of these branches decides priority.
            if (ReflectUtil.isResultTrue(fogHookResult)) {
                GL11.glFogf(2914, ReflectUtil.getFloatResult(fogHookResult, ReflectUtil.fogDefault, 0.0F));
            } else if (entity.hasFlag(Potion.blindnessEffect)) {
                float density = 5.0F;
                int amplifier = entity.getPotionEffect(Potion.blindnessEffect).getAmplifier();

                // The distance shrinks linearly toward 5 as the amplifier rises, with fallSpeed 64
                // and amplifier 10 giving 5 + 59 × 0.5 = 34.5; amplifiers of 20 or above stay at
                // 5.
                if (amplifier < 20) {
                    density = 5.0F + (this.fallSpeed - 5.0F) * (1.0F - (float) amplifier / 20.0F);
                }

                if (ConfigFlags.isCompatMode()) {
                    GlStateHelper.setFogParam(2917, 9729);
                } else {
                    GL11.glFogi(2917, 9729);
                }

                // Negative modes start fog at the eye and end at 80% of the distance; other modes
                // start at a quarter of the distance.
                if (fogMode < 0) {
                    GL11.glFogf(2915, 0.0F);
                    GL11.glFogf(2916, density * 0.8F);
                } else {
                    GL11.glFogf(2915, density * 0.25F);
                    GL11.glFogf(2916, density);
                }

                if (ConfigFlags.hasNvFog()) {
                    if (ConfigFlags.isCompatMode()) {
                        GlStateHelper.setFogParam(34138, 34139);
                    } else {
                        GL11.glFogi(34138, 34139);
                    }
                }
            } else if (this.needsReset) {
                if (ConfigFlags.isCompatMode()) {
                    GlStateHelper.setFogParam(2917, 2048);
                } else {
                    GL11.glFogi(2917, 2048);
                }

                GL11.glFogf(2914, 0.1F);
            } else if (occupiedBlock.mapColor == BlockMaterialHolder.LIQUID) {
                if (ConfigFlags.isCompatMode()) {
                    GlStateHelper.setFogParam(2917, 2048);
                } else {
                    GL11.glFogi(2917, 2048);
                }

                if (entity.hasFlag(Potion.hungerEffect)) {
                    GL11.glFogf(2914, 0.05F);
                } else {
                    // Each water-breathing level lowers the density by 0.03, so level 2 gives
                    // 0.04.
                    GL11.glFogf(2914, 0.1F - (float) EnchantmentHelper.getWaterBreathingLevel(entity) * 0.03F);
                }

                // When fancy fog is on, this overrides the density chosen just above.
                if (ConfigFlags.isFancyFog()) {
                    GL11.glFogf(2914, 0.02F);
                }
            } else if (occupiedBlock.mapColor == BlockMaterialHolder.LAVA) {
                if (ConfigFlags.isCompatMode()) {
                    GlStateHelper.setFogParam(2917, 2048);
                } else {
                    GL11.glFogi(2917, 2048);
                }

                GL11.glFogf(2914, 2.0F);
            } else {
                float resultFogDistance = fallSpeed;
                this.anaglyphActive = true;

                if (ConfigFlags.isRadialFogCapable() && renderContext.currentWorld.worldSettings.hasSky() && !flying) {
                    // Shorten the fog distance from the brightness bits and the interpolated height
                    double sunY = ((entity.getBrightness(partialTicks) & 15728640) >> 20) / 16.0D + (entity.posY + (entity.lastPosY - entity.posY) * partialTicks + 4.0D) / 32.0D;

                    // The distance is only ever shortened, never raised, and never below 5.
                    if (sunY < 1.0D) {
                        if (sunY < 0.0D) {
                            sunY = 0.0D;
                        }

                        float minDistance = (float) (sunY * sunY) * 100.0F;

                        if (minDistance < 5.0F) {
                            minDistance = 5.0F;
                        }

                        if (resultFogDistance > minDistance) {
                            resultFogDistance = minDistance;
                        }
                    }
                }

                if (ConfigFlags.isCompatMode()) {
                    GlStateHelper.setFogParam(2917, 9729);
                } else {
                    GL11.glFogi(2917, 9729);
                }

                if (fogMode < 0) {
                    GL11.glFogf(2915, 0.0F);
                    GL11.glFogf(2916, resultFogDistance);
                } else {
                    GL11.glFogf(2915, resultFogDistance * ConfigFlags.getFogScale());
                    GL11.glFogf(2916, resultFogDistance);
                }

                if (GLContext.getCapabilities().GL_NV_fog_distance) {
                    if (ConfigFlags.hasNvFog()) {
                        if (ConfigFlags.isCompatMode()) {
                            GlStateHelper.setFogParam(34138, 34139);
                        } else {
                            GL11.glFogi(34138, 34139);
                        }
                    }

                    // Set after the NV mode above, radial mode wins when both flags are on.
                    if (ConfigFlags.useRadialFog()) {
                        if (ConfigFlags.isCompatMode()) {
                            GlStateHelper.setFogParam(34138, 34140);
                        } else {
                            GL11.glFogi(34138, 34140);
                        }
                    }
                }

                // This overrides the distance and start chosen above; fallSpeed 200 gives a start
                // of 10.
                if (this.renderContext.currentWorld.worldSettings.isFogDisabled()) {
                    resultFogDistance = fallSpeed;
                    GL11.glFogf(2915, resultFogDistance * 0.05F);
                    GL11.glFogf(2916, resultFogDistance);
                }

                // The hook runs for its side effects, and its result is discarded.
                ReflectUtil.isResultTrue(ReflectUtil.invoke(ReflectUtil.fogHookMethod, this, entity, occupiedBlock, partialTicks, fogMode, resultFogDistance));
            }

            GL11.glEnable(2903);
            GL11.glColorMaterial(1028, 4608);
        }
    }

    /**
     * Does nothing without framebuffer and shader support, and disposes any existing atlas before
     * building a new one at the current size.
     */
    public final void startBackgroundLoad() {
        if (!GlStateManager.isFramebufferAvailable() || !GlStateManager.framebufferShaderSupported) {
            return;
        }

        if (this.activeSlot != null) {
            this.activeSlot.dispose();
        }

        try {
            this.activeSlot = new SpriteAtlas(this.renderContext.handler, this.mouseHelper, renderContext.gameRules, CameraController2.sharedDrawable);
            this.activeSlot.resize(this.renderContext.width, this.renderContext.height);
        } catch (Exception ignored) {
        }
    }

    /**
     * This is a no-op until an atlas exists.
     */
    public final void setViewport(int width, int height) {
        if (!GlStateManager.framebufferShaderSupported || this.activeSlot == null)
            return;
        this.activeSlot.resize(width, height);
    }
}
