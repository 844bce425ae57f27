package unnamed;
import java.util.Random;
import org.lwjgl.opengl.GL11;
import org.lwjgl.util.glu.Project;

// This file is one section of the class CameraController2; the rest of the class lives in other files.
// It covers rain particle spawning, texture and lightmap setup, and the eye and camera transforms.
// Members used here and declared elsewhere in the class:
//   private void applySwing(float f)
//   private void applyViewBobbing(float f)
//   private void applySwingTransform(float f)
//   private void applyViewTransform(float f)
//   private float computeFov(float f, boolean z)
public class CameraController2 implements Acceptor {

    public float cameraOffset;

    private long lastErrorCheckTime;

    public LightmapSettings fogColorBuffer2 = new LightmapSettings();

    public static int glIndex;

    public LightmapSettings fogColorBD = new LightmapSettings();

    public float lastLightmapValue;

    public float cameraRoll;

    private double partialTickTime;

    private Random random;

    private float fallSpeed;

    private int canvasColor;

    private ResourceLocation texture;

    public GameClient ctx;

    public float cameraRoll2;

    public int heightOfWorld;

    public final void spawnRainParticles() {
        TimedScheduleModule module = ClientInstance.getInstance().events.posY;
        if (!module.aggressive || !module.enabledSetting.isOn() || !((String) module.modeSetting.content).equals(LocalizedStrings.strings[431]) && !((String) module.modeSetting.content).equals(LocalizedStrings.strings[433])) {
            float rainStrength = this.ctx.currentWorld.getRainStrength(1.0F);
            if (!ConfigFlags.isRainVisible()) {
                rainStrength /= 2.0F;
            }

            if (rainStrength != 0.0F && ConfigFlags.isRainFxEnabled()) {
                // Reseeding from heightOfWorld makes the drop positions identical for every call
                // with the same heightOfWorld value.
                this.random.setSeed((long) this.heightOfWorld * 312987231L);
                Entity viewEntity = this.ctx.renderViewEntity;
                ServerWorld world = this.ctx.currentWorld;
                int originX = MathHelper.floorToInt(viewEntity.posX);
                int originY = MathHelper.floorToInt(viewEntity.posY);
                int originZ = MathHelper.floorToInt(viewEntity.posZ);

                double soundX = 0.0D;
                double soundY = 0.0D;
                double soundZ = 0.0D;
                int splashCount = 0;
                // Drops grow with the square of the strength. Strength 0.5 gives 25 drops, 12 at
                // particleSetting 1 and none at 2.
                int dropCount = (int) (100.0F * rainStrength * rainStrength);
                if (this.ctx.settings.particleSetting == 1) {
                    dropCount >>= 1;
                } else if (this.ctx.settings.particleSetting == 2) {
                    dropCount = 0;
                }

                for (int drop = 0; drop < dropCount; ++drop) {
                    // Two draws from 0..9 give an offset of -9..9, weighted toward the viewer's
                    // column.
                    int x = originX + this.random.nextInt(10) - this.random.nextInt(10);
                    int z = originZ + this.random.nextInt(10) - this.random.nextInt(10);
                    int y = world.getHeightValue(x, z);
                    Block block = world.getBlockState(x, y - 1, z);
                    Biome biome = world.getChunk(x, z);
                    // Columns whose top is more than 10 blocks from the viewer, or that are not
                    // rainy enough, are skipped unless the module's override mode is on.
                    if ((y > originY + 10 || y < originY - 10 || !biome.isRainy() || !(biome.getRainfall(x, y, z) >= 0.15F)) && (!module.aggressive || !module.enabledSetting.isOn() || !((String) module.modeSetting.content).equals(LocalizedStrings.strings[432]))) {
                        continue;
                    }

                    float offsetX = this.random.nextFloat();
                    float offsetZ = this.random.nextFloat();
                    if (block.material == BlockMaterialHolder.LAVA) {
                        ParticleRenderer particles = this.ctx.chunkMap;
                        particles.addParticle(new FadingParticle2(world, (double) ((float) x + offsetX), (double) ((float) y + 0.1F - block.minY), (double) ((float) z + offsetZ), 0.0D, 0.0D, 0.0D));
                    } else if (block.material != BlockMaterialHolder.WATER) {
                        // Counting before the draw makes nextInt(1) return 0, so the first splash
                        // always sets the sound position. The k-th splash then replaces it with
                        // chance 1/k, which leaves every splash equally likely.
                        ++splashCount;
                        // Pick one splash position at random for the rain sound
                        if (this.random.nextInt(splashCount) == 0) {
                            soundX = (double) ((float) x + offsetX);
                            soundY = (double) ((float) y + 0.1F - block.minY);
                            soundZ = (double) ((float) z + offsetZ);
                        }

                        SmokeParticle6 particle;
                        CustomColors.tintParticle(particle = new SmokeParticle6(world, (double) ((float) x + offsetX), (double) ((float) y + 0.1F - block.minY), (double) ((float) z + offsetZ)), world);
                        this.ctx.chunkMap.addParticle(particle);
                    }
                }

                // canvasColor is read before it increments, so after a reset the sound never plays
                // on the next qualifying call, then plays with chance 1/3, then 2/3, then always
                // on the fourth. The counter only grows on calls that produced a splash.
                if (splashCount > 0 && this.random.nextInt(3) < this.canvasColor++) {
                    this.canvasColor = 0;
                    // The sound is quieter and lower when it comes from above the viewer and the
                    // viewer's own column is covered.
                    if (soundY > viewEntity.posY + 1.0D && world.getHeightValue(MathHelper.floorToInt(viewEntity.posX), MathHelper.floorToInt(viewEntity.posZ)) > MathHelper.floorToInt(viewEntity.posY)) {
                        this.ctx.currentWorld.playSound(soundX, soundY, soundZ, StringPool.strings[379], 0.1F, 0.5F, false);
                    } else {
                        this.ctx.currentWorld.playSound(soundX, soundY, soundZ, StringPool.strings[379], 0.2F, 1.0F, false);
                    }
                }
            }
        }
    }

    public static void restoreTextureState() {
        TextureManager.activeTextureIndex(TextureManager.BLOCK_ATLAS_TEXTURE);
        GL11.glDisable(3553);
        // Leaves TEXTURE_MAP_TEXTURE active for later texture calls.
        TextureManager.activeTextureIndex(TextureManager.TEXTURE_MAP_TEXTURE);

        if (ConfigFlags.isMainStateEnabled() == true) {
            StateHooks.resetState();
        }

    }

    public final void setupLightmapMatrix() {
        TextureManager.activeTextureIndex(TextureManager.BLOCK_ATLAS_TEXTURE);
        GL11.glMatrixMode(5890);
        GL11.glLoadIdentity();
        // The scale multiplies after the translate, so coordinate c becomes (c + 8) / 256. For
        // example, 240 maps to 248/256.
        GL11.glScalef(0.00390625F, 0.00390625F, 0.00390625F);
        GL11.glTranslatef(8.0F, 8.0F, 8.0F);
        // Returns to GL_MODELVIEW so later transforms do not land on the texture matrix.
        GL11.glMatrixMode(5888);
        this.ctx.handler.bindTexture(this.texture);
        // GL_TEXTURE_2D with linear filtering and GL_CLAMP wrapping on both axes.
        GL11.glTexParameteri(3553, 10241, 9729);
        GL11.glTexParameteri(3553, 10240, 9729);
        GL11.glTexParameteri(3553, 10242, 10496);
        GL11.glTexParameteri(3553, 10243, 10496);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        GL11.glEnable(3553);
        TextureManager.activeTextureIndex(TextureManager.TEXTURE_MAP_TEXTURE);

        if (ConfigFlags.isMainStateEnabled() == true) {
            StateHooks.flushState();
        }
    }

    public final void renderEye(float partialTicks, int eyeIndex, boolean transformOnly) {
        // Set far plane distance based on render distance
        this.fallSpeed = (float) (this.ctx.settings.renderDistance << 4);

        // Shorten the far plane if fancy/dense fog is enabled
        if (ConfigFlags.isFancyFog()) this.fallSpeed *= 0.95F;
        // Both factors can apply. At render distance 8, the value goes 128 to about 100.9.
        if (ConfigFlags.isDenseFog()) this.fallSpeed *= 0.83F;

        GL11.glMatrixMode(5889);
        GL11.glLoadIdentity();

        // Offset for the given eye
        if (this.ctx.settings.viewBobbing) {
            // eyeIndex 0 gives -1 and eyeIndex 1 gives +1. The projection shift is opposite in
            // sign to the modelview shift below.
            GL11.glTranslatef(-((eyeIndex << 1) - 1) * 0.07F, 0.0F, 0.0F);
        }

        // Expand far plane if too close, and in dimension 1
        float farPlane = this.fallSpeed * 2.0F;
        if (farPlane < 128.0F) farPlane = 128.0F;
        // Dimension 1 always uses 256, even when the computed value is larger.
        if (this.ctx.currentWorld.worldInfo.dimension == 1) {
            farPlane = 256.0F;
        }

        // Apply perspective projection
        if (this.partialTickTime != 1.0) {
            GL11.glTranslatef(0.0F, -0.0F, 0.0F);
            // Scaling before the perspective enlarges the projected image. A value of 2 doubles
            // it.
            GL11.glScaled(this.partialTickTime, this.partialTickTime, 1.0D);
        }
        Project.gluPerspective(this.computeFov(partialTicks, true),
                (float) this.ctx.width / (float) this.ctx.height,
                0.05F, farPlane);

        GL11.glMatrixMode(5888);
        GL11.glLoadIdentity();

        // Offset for the given eye
        if (this.ctx.settings.viewBobbing) {
            GL11.glTranslatef(((eyeIndex << 1) - 1) * 0.1F, 0.0F, 0.0F);
        }

        this.applySwing(partialTicks);
        HudSettingsModule hudModule = ClientInstance.getInstance().events.hudModule;
        if (this.ctx.settings.hudEnabled) {
            if (hudModule.aggressive) {
                hudModule.applyHandBob(partialTicks, hudModule.hideIconsWidget);
            } else {
                this.applySwingTransform(partialTicks);
            }
        }

        // Warp the view while the effect is active
        float effectStrength;
        // Interpolated between ticks. For example, prev 0.2, value 0.6 and partialTicks 0.5 give
        // 0.4.
        if ((effectStrength = this.ctx.renderer.prevValue + (this.ctx.renderer.value - this.ctx.renderer.prevValue) * partialTicks) > 0.0F) {
            int rotationSpeed = 20;
            if (this.ctx.renderer.hasEffect(Potion.fireResistanceEffect)) {
                rotationSpeed = 7;
            }

            // At strength 1, stretch is about 0.629, so x is scaled by about 1.59.
            float stretch = 5.0F / (effectStrength * effectStrength + 5.0F) - effectStrength * 0.04F;
            stretch *= stretch;
            // Rotating, scaling and rotating back stretches along an axis that spins around
            // (0,1,1) while keeping the view's orientation.
            GL11.glRotatef(((float) this.heightOfWorld + partialTicks) * (float) rotationSpeed, 0.0F, 1.0F, 1.0F);
            GL11.glScalef(1.0F / stretch, 1.0F, 1.0F);
            GL11.glRotatef(-((float) this.heightOfWorld + partialTicks) * (float) rotationSpeed, 0.0F, 1.0F, 1.0F);
        }

        // applyViewTransform and applyViewBobbing are exclusive. Only one runs per call.
        if (transformOnly) {
            this.applyViewTransform(partialTicks);
            return;
        }
        this.applyViewBobbing(partialTicks);
    }

}
