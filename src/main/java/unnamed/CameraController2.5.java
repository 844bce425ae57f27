package unnamed;
import java.nio.FloatBuffer;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.lwjgl.opengl.GL11;

/**
 * Renders the world for one frame: fog colour, sky, chunk culling and rebuilds, terrain, entities,
 * particles, weather, translucent blocks and the hand. It also owns the camera, fog and lighting
 * state that these steps read.
 */
public class CameraController2 implements Acceptor {
    public float prevDarkenAmount;
    private int auxCounter;
    public float cameraYaw;
    private ResourceManager resourceManager;
    public float cameraPitch;
    private int updateCount;
    private long lastUpdateTime;
    private float smoothYaw;
    public SmoothingFilter yawFilter = new SmoothingFilter();
    public static int colorMaskPass;
    public SmoothingFilter pitchFilter = new SmoothingFilter();
    public boolean overlayEnabled;
    public float thirdPersonDistance;
    private double cameraZoom;
    public static ResourceLocation rainTexture;
    public float prevThirdPersonDistance;
    private HeldItemRenderer heldItemRenderer;
    private int soundCounter;
    private float handFovModifier;
    private SmoothingFilter smoothYawFilter = new SmoothingFilter();
    public float farPlaneDistance;
    private SmoothingFilter smoothPitchFilter = new SmoothingFilter();
    private long[] frameTimes;
    public float prevHandFovModifier;
    private FloatBuffer fogColorBuffer;
    public float prevFogBrightness;
    public float smoothPitch;
    private float smoothFilterX;
    private ShaderProgram[] shaderPrograms;
    private float chunkUpdateCounter;
    public float fogGreen;
    public float torchFlicker;
    public float torchFlickerDelta;
    public ShaderProgram activeShader;
    private float smoothFilterY;
    public int shaderIndex;
    private long prevFrameTime;
    public float cameraRoll;
    private long renderEndTime;
    private World lastWorld;
    private int weatherTicks;
    private OverlayRenderer overlayRenderer;
    public static Logger LOGGER = LogManager.getLogger();
    public float prevCameraRoll;
    private boolean lightmapInitialized;
    private float smoothPartialTicks;
    private float[] rainXCoords;
    private boolean cloudFog;
    private int tickIndex;
    public boolean lightmapUpdateNeeded;
    private long systemTime;
    public GameClient renderContext;
    public float fogRed;
    public static ResourceLocation[] shaderLocations;
    public int frameCount;
    public static ResourceLocation snowTexture;
    public float sunBrightness;
    public float prevSunBrightness;
    public float cameraOffset;
    public float darkenAmount;
    public float fogBrightness;
    public static int renderPass;
    public float fovSetting;

    /**
     * partialTicks is the fraction of a tick since the last update and is used to blend previous
     * and current positions. finishTimeNano is the deadline for chunk rebuilds; 0 means a single
     * rebuild step.
     */
    private void renderWorld(float partialTicks, long finishTimeNano) {
        boolean shaders;
        if (shaders = RenderConfig.isShaders()) {
            Shaders.beginRender(renderContext, partialTicks, finishTimeNano);
        }
        // Setting that skips chunk updates on a share of the frames
        float updateThrottle;
        // A throttle of 0, or the switch being off, pins the counter to 0, so chunk updates run on
        // every frame.
        if ((updateThrottle = ((Float) Client.getInstance().getSettings().chunkUpdateThrottle
                .getValue()).floatValue()) == 0.0F
                || !(Boolean) Client.getInstance().getSettings().chunkUpdateThrottleEnabled
                .getValue()) {
            chunkUpdateCounter = 0.0F;
        }
        // Passed unchanged to the shader hand overlay.
        float originalPartialTicks = partialTicks;
        renderContext.profiler.startSection(RenderStrings.strings[357]);
        // The lightmap is refreshed before any lit geometry is drawn this frame.
        if (lightmapUpdateNeeded) {
            updateLightmap(partialTicks);
        }
        GL11.glEnable(2884);
        GL11.glEnable(2929);
        GL11.glEnable(3008);
        GL11.glAlphaFunc(516, 0.1F);
        // Falls back to the player so every later read of renderViewEntity has an entity.
        if (renderContext.renderViewEntity == null) {
            renderContext.renderViewEntity = renderContext.player;
        }
        boolean perspectiveEnabled = Client.getInstance()
                .getModules().perspectiveModule.enabled;
        renderContext.profiler.endStartSection(ProfilerStrings.strings[135]);
        updateMouseOver(partialTicks);
        LivingEntity viewEntity = renderContext.renderViewEntity;
        LevelRenderer levelRenderer = renderContext.levelRenderer;
        ParticleManager particleManager = renderContext.particleManager;
        // Interpolated camera position. For example, lastTickX 10, posX 12 and partialTicks 0.25
        // give 10.5.
        double camX = viewEntity.lastTickX
                + (viewEntity.posX
                - viewEntity.lastTickX) * partialTicks;
        double camY = viewEntity.lastTickY
                + (viewEntity.posY
                - viewEntity.lastTickY) * partialTicks;
        double camZ = viewEntity.lastTickZ
                + (viewEntity.posZ
                - viewEntity.lastTickZ) * partialTicks;
        renderContext.profiler.endStartSection(RenderStrings.strings[366]);
        // In anaglyph mode one pass per eye; otherwise the loop returns after the first pass
        for (int pass = 0; pass < 2; pass++) {
            if (renderContext.options.anaglyph) {
                colorMaskPass = pass;
                if (pass == 0) {
                    GL11.glColorMask(false, true, true, false);
                } else {
                    GL11.glColorMask(true, false, false, false);
                }
            }
            if (shaders) {
                Shaders.prepareViewport();
            }
            renderContext.profiler.endStartSection(ProfilerStrings.strings[1018]);
            if (shaders) {
                Shaders.setViewport();
            } else {
                GL11.glViewport(0, 0, renderContext.displayWidth,
                        renderContext.displayHeight);
            }
            // Fog colour
            float fogTicks = partialTicks;
            CameraController2 renderer = this;
            ClientWorld clientWorld = renderContext.world;
            LivingEntity fogEntity = renderer.renderContext.renderViewEntity;
            // Pulls the fog towards the sky colour at short render distances. At 16 the power is
            // 1, so the blend is 0 and the fog keeps its own colour. At 2 the base is 0.34375, its
            // fourth root is ≈0.766, and the blend is ≈0.234.
            float distanceBlend = 1.0F - (float) Math.pow(0.25F
                    + 0.75F * renderer.renderContext.options.renderDistance / 16.0F,
                    0.25);
            Vec3 rawSkyColor;
            Vec3 skyColor;
            float skyRed = (float) (skyColor = CustomColors.tintColor(rawSkyColor = clientWorld.getSkyColor(renderer.renderContext.renderViewEntity,
                    fogTicks), (World) clientWorld)).x;
            float skyGreen = (float) skyColor.y;
            float skyBlue = (float) skyColor.z;
            float angleTicks = fogTicks;
            World fogWorld = clientWorld;
            float celestialAngle = clientWorld.getCelestialAngle(angleTicks);
            Vec3 rawFogColor;
            Vec3 fogColor = CustomColors.tintColor(rawFogColor = fogWorld.dimension.getFogColor(celestialAngle),
                    clientWorld);
            renderer.fogRed = (float) fogColor.x;
            renderer.fogGreen = (float) fogColor.y;
            renderer.fogBlue = (float) fogColor.z;
            // The sunrise tint applies only at render distance 4 or more.
            if (renderer.renderContext.options.renderDistance >= 4) {
                Vec3 sunDirection = MathUtil.sin(clientWorld.getCelestialAngleRadians(fogTicks))
                        > 0.0F ? Vec3.create(-1.0, 0.0, 0.0)
                        : Vec3.create(1.0, 0.0, 0.0);
                float sunFacing;
                // Looking away from the sun side gives a negative dot product. Clamping it to 0
                // means no sunrise tint is added.
                if ((sunFacing = (float) fogEntity.getLook(fogTicks)
                        .dotProduct(sunDirection)) < 0.0F) {
                    sunFacing = 0.0F;
                }
                float[] sunriseColors;
                if (sunFacing > 0.0F
                        && (sunriseColors = clientWorld.dimension.calcSunriseColors(clientWorld.getCelestialAngle(fogTicks)))
                        != null) {
                    // Alpha in sunriseColors[3] scales how far the fog moves towards the sunrise
                    // colour.
                    float sunriseBlend = sunFacing * sunriseColors[3];
                    renderer.fogRed = renderer.fogRed * (1.0F - sunriseBlend) + sunriseColors[0] * sunriseBlend;
                    renderer.fogGreen = renderer.fogGreen * (1.0F - sunriseBlend) + sunriseColors[1] * sunriseBlend;
                    renderer.fogBlue = renderer.fogBlue * (1.0F - sunriseBlend) + sunriseColors[2] * sunriseBlend;
                }
            }
            renderer.fogRed += (skyRed - renderer.fogRed) * distanceBlend;
            renderer.fogGreen += (skyGreen - renderer.fogGreen) * distanceBlend;
            renderer.fogBlue += (skyBlue - renderer.fogBlue) * distanceBlend;
            float rainStrength;
            if ((rainStrength = clientWorld.getRainStrength(fogTicks)) > 0.0F) {
                // At full rain, red and green are halved and blue keeps 60 %, so rain fog leans
                // blue.
                float rainDim = 1.0F - rainStrength * 0.5F;
                float rainBlueDim = 1.0F - rainStrength * 0.4F;
                renderer.fogRed *= rainDim;
                renderer.fogGreen *= rainDim;
                renderer.fogBlue *= rainBlueDim;
            }
            float thunderStrength;
            if ((thunderStrength = clientWorld.getThunderStrength(fogTicks)) > 0.0F) {
                float thunderDim = 1.0F - thunderStrength * 0.5F;
                renderer.fogRed *= thunderDim;
                renderer.fogGreen *= thunderDim;
                renderer.fogBlue *= thunderDim;
            }
            Block viewBlock = CameraInfo.getBlockAtView(renderer.renderContext.world,
                    fogEntity, fogTicks);
            // These branches replace the colour built above. Brightness, height, blindness,
            // darkening and night vision below still apply to the replacement.
            if (renderer.cloudFog) {
                Vec3 cloudColor = clientWorld.getCloudColor(fogTicks);
                renderer.fogRed = (float) cloudColor.x;
                renderer.fogGreen = (float) cloudColor.y;
                renderer.fogBlue = (float) cloudColor.z;
            } else if (viewBlock.getMaterial() == Material.WATER) {
                // Each respiration level lightens the underwater fog by 0.2. A custom underwater
                // colour, when one is returned, overrides this.
                float respiration = EnchantmentUtil.getRespiration(fogEntity) * 0.2F;
                renderer.fogRed = respiration + 0.02F;
                renderer.fogGreen = respiration + 0.02F;
                renderer.fogBlue = respiration + 0.2F;
                Vec3 waterColor;
                if ((waterColor = CustomColors.getUnderwaterColor(renderer.renderContext.world,
                        renderer.renderContext.renderViewEntity.posX,
                        renderer.renderContext.renderViewEntity.posY + 1.0,
                        renderer.renderContext.renderViewEntity.posZ)) != null) {
                    renderer.fogRed = (float) waterColor.x;
                    renderer.fogGreen = (float) waterColor.y;
                    renderer.fogBlue = (float) waterColor.z;
                }
            } else if (viewBlock.getMaterial() == Material.LAVA) {
                renderer.fogRed = 0.6F;
                renderer.fogGreen = 0.1F;
                renderer.fogBlue = 0.0F;
            }
            float fogBrightnessBlend = renderer.prevFogBrightness
                    + (renderer.fogBrightness - renderer.prevFogBrightness) * fogTicks;
            renderer.fogRed *= fogBrightnessBlend;
            renderer.fogGreen *= fogBrightnessBlend;
            renderer.fogBlue *= fogBrightnessBlend;
            Dimension fogDimension;
            // Eye height times this factor gives a 0..1 darkening input. In flat worlds the factor
            // is 1, so only eyes below y = 1 darken. Elsewhere it is 1/32, so darkening starts
            // below y = 32. Turning void fog off forces the factor to 1.
            double voidFogFactor = (fogDimension = clientWorld.dimension).worldType
                    == WorldType.FLAT ? 1.0 : 0.03125;
            if (!RenderConfig.isVoidFog()) {
                voidFogFactor = 1.0;
            }
            double skyLight = (fogEntity.lastTickY
                    + (fogEntity.posY
                    - fogEntity.lastTickY) * fogTicks) * voidFogFactor;
            if (fogEntity.hasEffect(StatusEffect.BLINDNESS)) {
                int blindDuration;
                // Blindness with 20 or more ticks left blacks out the fog. Shorter remaining times
                // fade it back, so 10 ticks left halves the value.
                if ((blindDuration = fogEntity.getEffect(StatusEffect.BLINDNESS)
                        .getDuration()) < 20) {
                    skyLight *= (double) (1.0F - blindDuration / 20.0F);
                } else {
                    skyLight = 0.0;
                }
            }
            // Darkening is quadratic. A value of 0.5, for example y = 16 outside flat worlds,
            // leaves a quarter of the fog brightness. Negative heights are clamped to 0.
            if (skyLight < 1.0) {
                if (skyLight < 0.0) {
                    skyLight = 0.0;
                }
                double skyLightSq = skyLight * skyLight;
                renderer.fogRed = (float) (renderer.fogRed * skyLightSq);
                renderer.fogGreen = (float) (renderer.fogGreen * skyLightSq);
                renderer.fogBlue = (float) (renderer.fogBlue * skyLightSq);
            }
            // At full darkening red keeps 70 % and green and blue keep 60 %. The previous and
            // current amounts are blended by partialTicks.
            if (renderer.darkenAmount > 0.0F) {
                float darken = renderer.prevDarkenAmount
                        + (renderer.darkenAmount - renderer.prevDarkenAmount) * fogTicks;
                renderer.fogRed = renderer.fogRed * (1.0F - darken)
                        + renderer.fogRed * 0.7F * darken;
                renderer.fogGreen = renderer.fogGreen * (1.0F - darken)
                        + renderer.fogGreen * 0.6F * darken;
                renderer.fogBlue = renderer.fogBlue * (1.0F - darken)
                        + renderer.fogBlue * 0.6F * darken;
            }
            if (fogEntity.hasEffect(StatusEffect.NIGHT_VISION)) {
                float nightVision = getNightVisionBrightness(renderer.renderContext.player, fogTicks);
                float nightScale;
                // nightScale ends up as 1 / the largest channel, so at full strength the brightest
                // channel reaches 1.0. For example, (0.2, 0.4, 0.1) scales by 2.5 to (0.5, 1.0,
                // 0.25).
                if ((nightScale = 1.0F / renderer.fogRed) > 1.0F / renderer.fogGreen) {
                    nightScale = 1.0F / renderer.fogGreen;
                }
                if (nightScale > 1.0F / renderer.fogBlue) {
                    nightScale = 1.0F / renderer.fogBlue;
                }
                renderer.fogRed = renderer.fogRed * (1.0F - nightVision)
                        + renderer.fogRed * nightScale * nightVision;
                renderer.fogGreen = renderer.fogGreen * (1.0F - nightVision)
                        + renderer.fogGreen * nightScale * nightVision;
                renderer.fogBlue = renderer.fogBlue * (1.0F - nightVision)
                        + renderer.fogBlue * nightScale * nightVision;
            }
            if (renderer.renderContext.options.anaglyph) {
                // Anaglyph mode mixes the colour with 30/59/11 weights so each eye's filtered
                // channels get comparable brightness.
                float anaglyphRed = (renderer.fogRed * 30.0F + renderer.fogGreen * 59.0F
                        + renderer.fogBlue * 11.0F) / 100.0F;
                float anaglyphGreen = (renderer.fogRed * 30.0F + renderer.fogGreen * 70.0F) / 100.0F;
                float anaglyphBlue = (renderer.fogRed * 30.0F + renderer.fogBlue * 70.0F) / 100.0F;
                renderer.fogRed = anaglyphRed;
                renderer.fogGreen = anaglyphGreen;
                renderer.fogBlue = anaglyphBlue;
            }
            ReflectorClass fogEventClass;
            // The checked flag reuses an earlier class lookup. The event is posted only when its
            // class is present.
            if (((fogEventClass = Reflector.FOG_COLORS_EVENT).checked
                    ? fogEventClass.targetClass != null ? 1 : 0 : fogEventClass.getTargetClass() != null ? 1 : 0)
                    != 0) {
                Object fogEvent;
                Reflector.postForgeBusEvent(fogEvent = Reflector.newInstance(Reflector.FOG_COLORS_EVENT,
                        renderer, fogEntity, viewBlock, Float.valueOf(fogTicks),
                        Float.valueOf(renderer.fogRed), Float.valueOf(renderer.fogGreen),
                        Float.valueOf(renderer.fogBlue)));
                // Listeners may change the colour on the event. If a field can't be read, the
                // value computed here is kept.
                renderer.fogRed = Reflector.getFieldValueFloat(fogEvent,
                        Reflector.FOG_COLORS_RED, renderer.fogRed);
                renderer.fogGreen = Reflector.getFieldValueFloat(fogEvent,
                        Reflector.FOG_COLORS_GREEN, renderer.fogGreen);
                renderer.fogBlue = Reflector.getFieldValueFloat(fogEvent,
                        Reflector.FOG_COLORS_BLUE, renderer.fogBlue);
            }
            if (RenderConfig.isShaders()) {
                Shaders.setClearColor(renderer.fogRed,
                        renderer.fogGreen, renderer.fogBlue, 0.0F);
            } else {
                GL11.glClearColor(renderer.fogRed, renderer.fogGreen,
                        renderer.fogBlue, 0.0F);
            }
            // Clears both the colour and depth buffers, so the fog colour becomes the background.
            GL11.glClear(16640);
            if (shaders) {
                Shaders.clearRenderBuffer();
            }
            GL11.glEnable(2884);
            renderContext.profiler.endStartSection(RenderStrings.strings[367]);
            setupCameraTransform(partialTicks, pass, perspectiveEnabled);
            if (shaders) {
                Shaders.setCamera(partialTicks);
            }
            CameraInfo.update(renderContext.player);
            renderContext.profiler.endStartSection(RenderStrings.strings[368]);
            ClippingHelper.update();
            // With every sky part switched off, or in the shadow pass, no sky is drawn, but
            // blending is still turned off for what follows.
            if (!RenderConfig.isSkyEnabled()
                    && !RenderConfig.isSunMoonEnabled()
                    && !RenderConfig.isStarsEnabled()
                    || Shaders.isShadowPass) {
                GL11.glDisable(3042);
            } else {
                // Sky
                setupFog(-1, partialTicks);
                renderContext.profiler.endStartSection(RenderStrings.strings[369]);
                if (shaders) {
                    Shaders.beginSky();
                }
                float skyTicks = partialTicks;
                LevelRenderer skyRenderer = levelRenderer;
                Dimension skyDimension;
                Object skyRendererHandler;
                // A sky renderer supplied by the dimension takes precedence over both built-in
                // skies.
                if (Reflector.GET_SKY_RENDERER.exists()
                        && (skyRendererHandler = Reflector.call(skyDimension = skyRenderer.client.world.dimension,
                        Reflector.GET_SKY_RENDERER)) != null) {
                    Reflector.callVoidOn(skyRendererHandler,
                            Reflector.SKY_RENDERER_RENDER, Float.valueOf(skyTicks),
                            skyRenderer.world, skyRenderer.client);
                } else if (skyRenderer.client.world.dimension.id
                        == 1) {
                    if (RenderConfig.isSkyEnabled()) {
                        GL11.glDisable(2912);
                        if (RenderConfig.isShaders()) {
                            Shaders.disableFog();
                        }
                        GL11.glDisable(3008);
                        GL11.glEnable(3042);
                        GlHelper.blendFuncSeparate(770, 771, 1, 0);
                        LightingHelper.disableLighting();
                        GL11.glDepthMask(false);
                        skyRenderer.textureManager.bindTexture(LevelRenderer.END_SKY);
                        Tessellator tessellator = Tessellator.INSTANCE;
                        for (int face = 0; face < 6; face++) {
                            GL11.glPushMatrix();
                            if (face == 1) {
                                GL11.glRotatef(90.0F, 1.0F, 0.0F, 0.0F);
                            }
                            if (face == 2) {
                                GL11.glRotatef(-90.0F, 1.0F, 0.0F, 0.0F);
                            }
                            if (face == 3) {
                                GL11.glRotatef(180.0F, 1.0F, 0.0F, 0.0F);
                            }
                            if (face == 4) {
                                GL11.glRotatef(90.0F, 0.0F, 0.0F, 1.0F);
                            }
                            if (face == 5) {
                                GL11.glRotatef(-90.0F, 0.0F, 0.0F, 1.0F);
                            }
                            tessellator.startQuads();
                            tessellator.setColorOpaque(2631720);
                            tessellator.addVertexUv(-100.0, -100.0, -100.0, 0.0, 0.0);
                            // UVs run from 0 to 16 across each 200-unit face.
                            tessellator.addVertexUv(-100.0, -100.0, 100.0, 0.0, 16.0);
                            tessellator.addVertexUv(100.0, -100.0, 100.0, 16.0, 16.0);
                            tessellator.addVertexUv(100.0, -100.0, -100.0, 16.0, 0.0);
                            tessellator.draw();
                            GL11.glPopMatrix();
                        }
                        GL11.glDepthMask(true);
                        GL11.glEnable(3553);
                        if (RenderConfig.isShaders()) {
                            Shaders.enableTexture2D();
                        }
                        GL11.glEnable(3008);
                        GL11.glDisable(3042);
                    }
                } else if (skyRenderer.client.world.dimension.isSurface()) {
                    GL11.glDisable(3553);
                    if (RenderConfig.isShaders()) {
                        Shaders.disableTexture2D();
                    }
                    Vec3 rawSky;
                    Vec3 sky = CustomColors.getSkyColor(rawSky = skyRenderer.world.getSkyColor(skyRenderer.client.renderViewEntity,
                            skyTicks), skyRenderer.client.world,
                            skyRenderer.client.renderViewEntity.posX,
                            skyRenderer.client.renderViewEntity.posY + 1.0,
                            skyRenderer.client.renderViewEntity.posZ);
                    if (RenderConfig.isShaders()) {
                        Shaders.setSkyColor(sky);
                    }
                    float skyR = (float) sky.x;
                    float skyG = (float) sky.y;
                    float skyB = (float) sky.z;
                    if (skyRenderer.client.options.anaglyph) {
                        float mixR = (skyR * 30.0F + skyG * 59.0F + skyB * 11.0F) / 100.0F;
                        float mixG = (skyR * 30.0F + skyG * 70.0F) / 100.0F;
                        float mixB = (skyR * 30.0F + skyB * 70.0F) / 100.0F;
                        skyR = mixR;
                        skyG = mixG;
                        skyB = mixB;
                    }
                    GL11.glColor3f(skyR, skyG, skyB);
                    Tessellator tessellator = Tessellator.INSTANCE;
                    // The sky is drawn without depth writes so terrain drawn later is never hidden
                    // by it.
                    GL11.glDepthMask(false);
                    GL11.glEnable(2912);
                    if (RenderConfig.isShaders()) {
                        Shaders.enableFog();
                    }
                    GL11.glColor3f(skyR, skyG, skyB);
                    if (RenderConfig.isShaders()) {
                        Shaders.preSkyList();
                    }
                    if (RenderConfig.isSkyEnabled()) {
                        GL11.glCallList(skyRenderer.skyList);
                    }
                    GL11.glDisable(2912);
                    if (RenderConfig.isShaders()) {
                        Shaders.disableFog();
                    }
                    GL11.glDisable(3008);
                    GL11.glEnable(3042);
                    GlHelper.blendFuncSeparate(770, 771, 1, 0);
                    LightingHelper.disableLighting();
                    // Sunrise and sunset glow
                    float[] sunsetColors;
                    // calcSunriseColors returns null outside sunrise and sunset, and then no glow
                    // is drawn.
                    if ((sunsetColors = skyRenderer.world.dimension.calcSunriseColors(skyRenderer.world.getCelestialAngle(skyTicks)))
                            != null && RenderConfig.isSunMoonEnabled()) {
                        GL11.glDisable(3553);
                        if (RenderConfig.isShaders()) {
                            Shaders.disableTexture2D();
                        }
                        GL11.glShadeModel(7425);
                        GL11.glPushMatrix();
                        GL11.glRotatef(90.0F, 1.0F, 0.0F, 0.0F);
                        // Flips the glow to the other side of the sky depending on the sign of the
                        // sun angle.
                        GL11.glRotatef(MathUtil.sin(skyRenderer.world.getCelestialAngleRadians(skyTicks))
                                < 0.0F ? 180.0F : 0.0F, 0.0F, 0.0F, 1.0F);
                        GL11.glRotatef(90.0F, 0.0F, 0.0F, 1.0F);
                        float sunsetR = sunsetColors[0];
                        float sunsetG = sunsetColors[1];
                        float sunsetB = sunsetColors[2];
                        if (skyRenderer.client.options.anaglyph) {
                            float sunsetMixR = (sunsetR * 30.0F + sunsetG * 59.0F + sunsetB * 11.0F) / 100.0F;
                            float sunsetMixG = (sunsetR * 30.0F + sunsetG * 70.0F) / 100.0F;
                            float sunsetMixB = (sunsetR * 30.0F + sunsetB * 70.0F) / 100.0F;
                            sunsetR = sunsetMixR;
                            sunsetG = sunsetMixG;
                            sunsetB = sunsetMixB;
                        }
                        // Triangle fan. The centre vertex carries the glow alpha and the rim
                        // vertices have alpha 0, so the glow fades outwards.
                        tessellator.start(6);
                        tessellator.setColorRgba(sunsetR, sunsetG, sunsetB, sunsetColors[3]);
                        tessellator.addVertex(0.0, 100.0, 0.0);
                        tessellator.setColorRgba(sunsetColors[0], sunsetColors[1], sunsetColors[2], 0.0F);
                        // 17 rim vertices (0 to 16 inclusive), so the last one repeats the first
                        // at angle 2π and closes the fan.
                        for (int segment = 0; segment <= 16; segment++) {
                            float segmentAngle;
                            float segmentSin = MathUtil.sin(segmentAngle = segment
                                    * 3.1415927F * 2.0F / 16.0F);
                            float segmentCos = MathUtil.cos(segmentAngle);
                            tessellator.addVertex((double) (segmentSin
                                    * 120.0F), (double) (segmentCos * 120.0F), (double) (-segmentCos * 40.0F * sunsetColors[3]));
                        }
                        tessellator.draw();
                        GL11.glPopMatrix();
                        GL11.glShadeModel(7424);
                    }
                    GL11.glEnable(3553);
                    if (RenderConfig.isShaders()) {
                        Shaders.enableTexture2D();
                    }
                    // Additive blending, so the sun, moon and stars brighten the sky behind them.
                    // Their alpha drops with rain strength.
                    GlHelper.blendFuncSeparate(770, 1, 1, 0);
                    GL11.glPushMatrix();
                    float celestialAlpha = 1.0F - skyRenderer.world.getRainStrength(skyTicks);
                    GL11.glColor4f(1.0F, 1.0F, 1.0F, celestialAlpha);
                    GL11.glTranslatef(0.0F, 0.0F, 0.0F);
                    GL11.glRotatef(-90.0F, 0.0F, 1.0F, 0.0F);
                    CustomSky.renderSkyLayers(skyRenderer.world, skyTicks);
                    if (RenderConfig.isShaders()) {
                        Shaders.preCelestialRotate();
                    }
                    // The celestial angle times 360 gives degrees. The sun sits at +100 and the
                    // moon at -100 on the same axis, so they stay opposite.
                    GL11.glRotatef(skyRenderer.world.getCelestialAngle(skyTicks) * 360.0F, 1.0F, 0.0F,
                            0.0F);
                    if (RenderConfig.isShaders()) {
                        Shaders.postCelestialRotate();
                    }
                    if (RenderConfig.isSunTexture()) {
                        skyRenderer.textureManager.bindTexture(LevelRenderer.SUN);
                        tessellator.startQuads();
                        tessellator.addVertexUv(-30.0, 100.0, -30.0, 0.0, 0.0);
                        tessellator.addVertexUv(30.0, 100.0, -30.0, 1.0, 0.0);
                        tessellator.addVertexUv(30.0, 100.0, 30.0, 1.0, 1.0);
                        tessellator.addVertexUv(-30.0, 100.0, 30.0, 0.0, 1.0);
                        tessellator.draw();
                    }
                    if (RenderConfig.isMoonTexture()) {
                        skyRenderer.textureManager.bindTexture(LevelRenderer.MOON_PHASES);
                        int moonPhase;
                        // The moon texture is a 4 × 2 grid of phases. Phase 5, for example, gives
                        // column 1 and row 1, so U runs 0.25–0.5 and V runs 0.5–1.0.
                        int phaseColumn = (moonPhase = skyRenderer.world.getMoonPhase())
                                % 4;
                        int phaseRow = moonPhase / 4 % 2;
                        float moonU0 = phaseColumn / 4.0F;
                        float moonV0 = phaseRow / 2.0F;
                        float moonU1 = (phaseColumn + 1) / 4.0F;
                        float moonV1 = (phaseRow + 1) / 2.0F;
                        tessellator.startQuads();
                        tessellator.addVertexUv(-20.0, -100.0, 20.0, moonU1, moonV1);
                        tessellator.addVertexUv(20.0, -100.0, 20.0, moonU0, moonV1);
                        tessellator.addVertexUv(20.0, -100.0, -20.0, moonU0, moonV0);
                        tessellator.addVertexUv(-20.0, -100.0, -20.0, moonU1, moonV0);
                        tessellator.draw();
                    }
                    GL11.glDisable(3553);
                    if (RenderConfig.isShaders()) {
                        Shaders.disableTexture2D();
                    }
                    // Stars
                    World starWorld = skyRenderer.world;
                    float starTicks = skyTicks;
                    ClientWorld starClientWorld = (ClientWorld) starWorld;
                    float starFactor;
                    // At angle 0, cos is 1, the value is 1 - 2.25 < 0 and is clamped to 0, so
                    // there are no stars. At angle 0.5, cos is -1, the value is 2.75 and is
                    // clamped to 1, so brightness is 0.5 times the rain fade.
                    if ((starFactor = 1.0F
                            - (MathUtil.cos(starWorld.getCelestialAngle(starTicks)
                            * 3.1415927F * 2.0F) * 2.0F + 0.25F)) < 0.0F) {
                        starFactor = 0.0F;
                    }
                    if (starFactor > 1.0F) {
                        starFactor = 1.0F;
                    }
                    float starBrightness;
                    if ((starBrightness = starFactor * starFactor * 0.5F * celestialAlpha) > 0.0F && RenderConfig.isStarsEnabled()
                            && !CustomSky.hasSkyLayers(skyRenderer.world)) {
                        GL11.glColor4f(starBrightness, starBrightness, starBrightness, starBrightness);
                        GL11.glCallList(skyRenderer.starList);
                    }
                    GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
                    GL11.glDisable(3042);
                    GL11.glEnable(3008);
                    GL11.glEnable(2912);
                    if (RenderConfig.isShaders()) {
                        Shaders.enableFog();
                    }
                    // Matches the push before the sun and moon, undoing the celestial rotation.
                    GL11.glPopMatrix();
                    GL11.glDisable(3553);
                    if (RenderConfig.isShaders()) {
                        Shaders.disableTexture2D();
                    }
                    GL11.glColor3f(0.0F, 0.0F, 0.0F);
                    // Dark box below the horizon when the eye is under it
                    double horizonDistance;
                    // Negative when the eye is below the horizon height.
                    if ((horizonDistance = skyRenderer.client.player.getEyePosition(skyTicks).y
                            - skyRenderer.world.getHorizonHeight()) < 0.0) {
                        GL11.glPushMatrix();
                        GL11.glTranslatef(0.0F, 12.0F, 0.0F);
                        GL11.glCallList(skyRenderer.skyList2);
                        GL11.glPopMatrix();
                        // For example, an eye 10 below the horizon gives -(-10 + 65) = -55 as the
                        // top of the black box. Its side and bottom faces span from there down to
                        // -1.
                        float voidTop = -(float) (horizonDistance + 65.0);
                        tessellator.startQuads();
                        tessellator.setColorWithAlpha(0, 255);
                        tessellator.addVertex(-1.0, voidTop, 1.0);
                        tessellator.addVertex(1.0, voidTop, 1.0);
                        tessellator.addVertex(1.0, -1.0, 1.0);
                        tessellator.addVertex(-1.0, -1.0, 1.0);
                        tessellator.addVertex(-1.0, -1.0, -1.0);
                        tessellator.addVertex(1.0, -1.0, -1.0);
                        tessellator.addVertex(1.0, voidTop, -1.0);
                        tessellator.addVertex(-1.0, voidTop, -1.0);
                        tessellator.addVertex(1.0, -1.0, -1.0);
                        tessellator.addVertex(1.0, -1.0, 1.0);
                        tessellator.addVertex(1.0, voidTop, 1.0);
                        tessellator.addVertex(1.0, voidTop, -1.0);
                        tessellator.addVertex(-1.0, voidTop, -1.0);
                        tessellator.addVertex(-1.0, voidTop, 1.0);
                        tessellator.addVertex(-1.0, -1.0, 1.0);
                        tessellator.addVertex(-1.0, -1.0, -1.0);
                        tessellator.addVertex(-1.0, -1.0, -1.0);
                        tessellator.addVertex(-1.0, -1.0, 1.0);
                        tessellator.addVertex(1.0, -1.0, 1.0);
                        tessellator.addVertex(1.0, -1.0, -1.0);
                        tessellator.draw();
                    }
                    if (skyRenderer.world.dimension.isSkyColored()) {
                        GL11.glColor3f(skyR * 0.2F + 0.04F, skyG * 0.2F + 0.04F, skyB * 0.6F + 0.1F);
                    } else {
                        GL11.glColor3f(skyR, skyG, skyB);
                    }
                    // At render distance 4 or less the lower sky takes the fog colour computed
                    // above.
                    if (skyRenderer.client.options.renderDistance <= 4) {
                        GL11.glColor3f(skyRenderer.client.gameRenderer.fogRed,
                                skyRenderer.client.gameRenderer.fogGreen,
                                skyRenderer.client.gameRenderer.fogBlue);
                    }
                    GL11.glPushMatrix();
                    // Shifts the lower sky list by the eye's height relative to the horizon,
                    // offset by 16.
                    GL11.glTranslatef(0.0F, -(float) (horizonDistance - 16.0), 0.0F);
                    // With the first style, the lower sky is drawn unless a custom sky is active.
                    // With the second style it is always drawn, and with any other value never.
                    boolean drawSkyList2 = Client.getInstance().getSettings().skyStyle
                            .getValue()
                            .equals(RenderStrings.strings[489])
                            ? !RenderConfig.isCustomSky()
                            || CustomSky.getCurrentSky() == null
                            : Client.getInstance().getSettings().skyStyle
                            .getValue()
                            .equals(OptionStrings.strings[1005]);
                    if (RenderConfig.isSkyEnabled() && drawSkyList2) {
                        GL11.glCallList(skyRenderer.skyList2);
                    }
                    GL11.glPopMatrix();
                    GL11.glEnable(3553);
                    if (RenderConfig.isShaders()) {
                        Shaders.enableTexture2D();
                    }
                    // Restores the depth writes turned off for the sky.
                    GL11.glDepthMask(true);
                }
                if (shaders) {
                    Shaders.endSky();
                }
            }
            GL11.glEnable(2912);
            setupFog(1, partialTicks);
            if (renderContext.options.smoothLighting != 0) {
                GL11.glShadeModel(7425);
            }
            renderContext.profiler.endStartSection(RenderStrings.strings[370]);
            // Frustum culling of the loaded chunks
            Frustum frustum = new Frustum();
            if (shaders) {
                ShadersRender.setFrustumPosition(frustum, camX, camY, camZ);
            }
            frustum.setPosition(camX, camY, camZ);
            LevelRenderer cullRenderer = renderContext.levelRenderer;
            Camera camera = frustum;
            LevelRenderer cullTarget = cullRenderer;
            // Distance culling applies only while fog is on. With fog off, far chunks still get
            // the frustum test.
            int distanceCull = !RenderConfig.isFogOff() ? 1 : 0;
            // Shift binds looser than multiply, so this is ((d << 4) * d) << 4, which is (16 *
            // d)^2. For d = 8 chunks that is 128^2 = 16384, compared against the chunk's squared
            // distance.
            double maxDistanceSq = (cullTarget.renderDistanceChunks << 4) * cullTarget.renderDistanceChunks << 4;
            for (int chunkIndex = 0; chunkIndex < cullTarget.chunkCount; chunkIndex++) {
                RenderChunk chunk;
                // Empty chunks are skipped and keep their previous visibility flags.
                if (!(chunk = cullTarget.chunks[chunkIndex]).isEmpty()) {
                    if (distanceCull != 0 && chunk.distanceSq > maxDistanceSq) {
                        chunk.visible = false;
                    } else {
                        Camera chunkCamera = camera;
                        RenderChunk checkedChunk = chunk;
                        chunk.visible = chunkCamera.isBoxVisible(checkedChunk.boundingBox);
                        // fullyVisible is computed only for visible chunks and only when the full
                        // check is enabled. Otherwise it is false.
                        if (checkedChunk.visible && RenderConfig.isFullVisibilityCheck()) {
                            checkedChunk.fullyVisible = chunkCamera.isBoxFullyVisible(checkedChunk.boundingBox);
                        } else {
                            checkedChunk.fullyVisible = false;
                        }
                    }
                }
            }
            // Chunk rebuilds and the frame counter run on pass 0 only, so anaglyph frames rebuild
            // once.
            if (pass == 0) {
                if (RenderConfig.isShaders()) {
                    Shaders.beginUpdateChunks();
                }
                frameCount++;
                renderContext.profiler.endStartSection(SectionStrings.strings[379]);
                if (chunkUpdateCounter == 0.0F) {
                    // Rebuild chunks until none are left or the frame time runs out
                    boolean updatesDone;
                    long timeLeft;
                    // The loop repeats only while a step returns false and the deadline is still
                    // ahead and no more than one second away. If finishTimeNano is 0, already
                    // past, or more than a second out, only one step runs.
                    do {
                        LevelRenderer updateRenderer = renderContext.levelRenderer;
                        int skippedCount = 0;
                        LivingEntity updateEntity = viewEntity;
                        LevelRenderer updater = updateRenderer;
                        updateRenderer.updateViewEntity = updateEntity;
                        if (ChunkUpdateHandler.isEnabled()) {
                            updatesDone = ChunkUpdateHandler.updateChunks(updater, updateEntity, false);
                        } else {
                            if (updater.chunksToUpdate.size() > 0) {
                                int updatedCount = 0;
                                int maxUpdates = RenderConfig.getUpdatesPerFrame();
                                if (RenderConfig.isDynamicUpdates()
                                        && !updater.isMoving(updateEntity)) {
                                    // While the entity is not moving, dynamic updates triple the
                                    // per-frame limit.
                                    maxUpdates *= 3;
                                }
                                int pendingCount = 0;
                                RenderChunk closest = null;
                                float closestDistance = Float.MAX_VALUE;
                                int closestIndex = -1;
                                for (int index = 0; index < updater.chunksToUpdate.size(); index++) {
                                    RenderChunk candidate;
                                    if ((candidate = (RenderChunk) updater.chunksToUpdate.get(index))
                                            != null) {
                                        pendingCount++;
                                        // Entries no longer needing an update are nulled out
                                        // instead of removed, so the indices stay valid during the
                                        // scan.
                                        if (!candidate.needsUpdate) {
                                            updater.chunksToUpdate.set(index, null);
                                        } else {
                                            float distance;
                                            if ((distance = candidate.getDistanceSq((Entity) updateEntity))
                                                    <= 256.0F && LevelRenderer.isImmediateUpdateAllowed()) {
                                                candidate.rebuild(updateEntity);
                                                candidate.needsUpdate = false;
                                                updater.chunksToUpdate.set(index, null);
                                                updatedCount++;
                                            } else {
                                                // Once the limit is reached, the scan stops at the
                                                // first far chunk.
                                                if (distance > 256.0F && updatedCount >= maxUpdates) {
                                                    break;
                                                }
                                                if (!candidate.visible) {
                                                    // Chunks outside the frustum count four times the
                                                    // squared distance (twice the distance), so visible
                                                    // chunks are preferred.
                                                    distance *= 4.0F;
                                                }
                                                if (closest == null) {
                                                    closest = candidate;
                                                    closestDistance = distance;
                                                    closestIndex = index;
                                                } else if (distance < closestDistance) {
                                                    closest = candidate;
                                                    closestDistance = distance;
                                                    closestIndex = index;
                                                }
                                            }
                                        }
                                    }
                                }
                                if (closest != null) {
                                    closest.rebuild(updateEntity);
                                    closest.needsUpdate = false;
                                    updater.chunksToUpdate.set(closestIndex, null);
                                    updatedCount++;
                                    // After the closest chunk, others within 20 % of its distance
                                    // are rebuilt while the limit allows. With closest 1000 the
                                    // tolerance is 200, so entries at 800–1200 qualify.
                                    float distanceTolerance = closestDistance / 5.0F;
                                    for (int nearIndex = 0; nearIndex < updater.chunksToUpdate.size()
                                            && updatedCount < maxUpdates; nearIndex++) {
                                        RenderChunk nearby;
                                        if ((nearby = (RenderChunk) updater.chunksToUpdate.get(nearIndex))
                                                != null) {
                                            float nearbyDistance = nearby.getDistanceSq((Entity) updateEntity);
                                            if (!nearby.visible) {
                                                nearbyDistance *= 4.0F;
                                            }
                                            float difference;
                                            if ((difference = Math.abs(nearbyDistance - closestDistance)) < distanceTolerance) {
                                                nearby.rebuild(updateEntity);
                                                nearby.needsUpdate = false;
                                                updater.chunksToUpdate.set(nearIndex, null);
                                                updatedCount++;
                                            }
                                        }
                                    }
                                }
                                // No non-null entries were found, so the list is emptied.
                                if (pendingCount == 0) {
                                    updater.chunksToUpdate.clear();
                                }
                                updater.chunksToUpdate.compact();
                                updatesDone = true;
                                // Inside a do-while, continue jumps to the loop test, and
                                // updatesDone = true ends the loop there.
                                continue;
                            }
                            updatesDone = false;
                        }
                    } while (!updatesDone && finishTimeNano != 0L && (timeLeft = finishTimeNano - System.nanoTime()) >= 0L && timeLeft <= 1000000000L);
                }
                chunkUpdateCounter += 1.0F;
                // The counter resets once it reaches 100 / (100 - throttle * 0.995), so updates
                // run on one frame in that many. At throttle 50 the limit is 100 / 50.25 ≈ 1.99,
                // so the counter resets every second frame. At throttle 100 the limit is 200. At
                // throttle 0 the limit is 1 and the reset happens every frame.
                if (chunkUpdateCounter >= 100.0 / (100.0 - updateThrottle * 0.995)) {
                    chunkUpdateCounter = 0.0F;
                }
                if (RenderConfig.isShaders()) {
                    Shaders.endUpdateChunks();
                }
            }
            // Clouds are drawn before terrain only while the eye is below y = 128.
            if (viewEntity.posY < 128.0) {
                renderCloudsCheck(levelRenderer, partialTicks);
            }
            renderContext.profiler.endStartSection(RenderStrings.strings[371]);
            setupFog(0, partialTicks);
            GL11.glEnable(2912);
            renderContext.getTextureManager()
                    .bindTexture(TextureAtlas.BLOCKS);
            LightingHelper.disableLighting();
            renderContext.profiler.endStartSection(SectionStrings.strings[380]);
            GL11.glMatrixMode(5888);
            GL11.glPushMatrix();
            if (RenderConfig.isShaders()) {
                Shaders.beginTerrain();
            }
            // Terrain render pass 0 (opaque). The translucent pass follows after weather.
            levelRenderer.renderTerrain(viewEntity, 0, partialTicks);
            if (RenderConfig.isShaders()) {
                Shaders.endTerrain();
            }
            GL11.glShadeModel(7424);
            GL11.glAlphaFunc(516, 0.1F);
            boolean forgeHooks = Reflector.FORGE_HOOKS_CLIENT.exists();
            GL11.glMatrixMode(5888);
            GL11.glPopMatrix();
            GL11.glPushMatrix();
            LightingHelper.enableLighting();
            renderContext.profiler.endStartSection(RenderStrings.strings[372]);
            // Forge listeners see render pass 0 during entity drawing and -1 outside it.
            if (forgeHooks) {
                Reflector.callVoid(Reflector.SET_RENDER_PASS,
                        Integer.valueOf(0));
            }
            levelRenderer.renderEntities(viewEntity, frustum, partialTicks);
            if (forgeHooks) {
                Reflector.callVoid(Reflector.SET_RENDER_PASS,
                        Integer.valueOf(-1));
            }
            LightingHelper.disableLighting();
            // The lightmap is off for the outline and block damage, then turned back on for lit
            // particles.
            disableLightmap();
            GL11.glMatrixMode(5888);
            GL11.glPopMatrix();
            GL11.glPushMatrix();
            // Block outline while the camera is under water
            if (renderContext.hitResult != null
                    && viewEntity.isInsideMaterial(Material.WATER)
                    && viewEntity instanceof PlayerEntity
                    && !renderContext.options.hideGui) {
                PlayerEntity player = (PlayerEntity) viewEntity;
                GL11.glDisable(3008);
                renderContext.profiler.endStartSection(RenderStrings.strings[373]);
                if (!renderContext.options.hideGui) {
                    if (Client.getInstance().getModules().blockOverlayModule
                            .isActive()) {
                        Client.getInstance().getModules().blockOverlayModule
                                .drawSelectionBox(player, renderContext.hitResult, 0,
                                partialTicks, renderContext.world);
                    } else {
                        levelRenderer.drawSelectionBox(player, renderContext.hitResult, 0, partialTicks);
                    }
                }
                GL11.glEnable(3008);
            }
            GL11.glMatrixMode(5888);
            GL11.glPopMatrix();
            if (cameraZoom == 1.0 && viewEntity instanceof PlayerEntity
                    && !renderContext.options.hideGui
                    && renderContext.hitResult != null
                    && !viewEntity.isInsideMaterial(Material.WATER)) {
                PlayerEntity player = (PlayerEntity) viewEntity;
                GL11.glDisable(3008);
                renderContext.profiler.endStartSection(RenderStrings.strings[373]);
                if (!renderContext.options.hideGui) {
                    if (Client.getInstance().getModules().blockOverlayModule
                            .isActive()) {
                        Client.getInstance().getModules().blockOverlayModule
                                .drawSelectionBox(player, renderContext.hitResult, 0,
                                partialTicks, renderContext.world);
                    } else {
                        levelRenderer.drawSelectionBox(player, renderContext.hitResult, 0, partialTicks);
                    }
                }
                GL11.glEnable(3008);
            }
            renderContext.profiler.endStartSection(RenderStrings.strings[374]);
            // Additive blending for the block damage overlay.
            GL11.glEnable(3042);
            GlHelper.blendFuncSeparate(770, 1, 1, 0);
            levelRenderer.drawBlockDamage(Tessellator.INSTANCE, viewEntity,
                    partialTicks);
            GL11.glDisable(3042);
            enableLightmap();
            renderContext.profiler.endStartSection(RenderStrings.strings[375]);
            if (shaders) {
                Shaders.beginLitParticles();
            }
            // Lit particle layer
            float particleTicks = partialTicks;
            Entity particleViewer = viewEntity;
            ParticleManager litParticles = particleManager;
            // Yaw and pitch are in degrees, and 0.017453292 is π / 180. These five values orient
            // the particle quads towards the viewer.
            float rotationX = MathUtil.cos(particleViewer.yaw
                    * 0.017453292F);
            float rotationYZ;
            float rotationXY = -(rotationYZ = MathUtil.sin(particleViewer.yaw
                    * 0.017453292F))
                    * MathUtil.sin(particleViewer.pitch * 0.017453292F);
            float rotationXZ = rotationX
                    * MathUtil.sin(particleViewer.pitch * 0.017453292F);
            float rotationZ = MathUtil.cos(particleViewer.pitch
                    * 0.017453292F);
            List litLayer;
            // Layer 3 is drawn here with each particle's own brightness. The remaining layers are
            // drawn by renderParticles.
            if (!(litLayer = litParticles.layers[3]).isEmpty()) {
                Tessellator particleTessellator = Tessellator.INSTANCE;
                for (int particleIndex = 0; particleIndex < litLayer.size(); particleIndex++) {
                    Particle particle = (Particle) litLayer.get(particleIndex);
                    particleTessellator.setBrightness(particle.getBrightness(particleTicks));
                    particle.render(particleTessellator, particleTicks, rotationX, rotationZ,
                            rotationYZ, rotationXY, rotationXZ);
                }
            }
            LightingHelper.disableLighting();
            setupFog(0, partialTicks);
            renderContext.profiler.endStartSection(ProfilerStrings.strings[153]);
            if (shaders) {
                Shaders.beginParticles();
            }
            particleManager.renderParticles(viewEntity, partialTicks);
            if (shaders) {
                Shaders.endParticles();
            }
            disableLightmap();
            // Weather is drawn without depth writes so rain and snow don't hide what is drawn
            // after them.
            GL11.glDepthMask(false);
            GL11.glEnable(2884);
            renderContext.profiler.endStartSection(SectionStrings.strings[534]);
            if (shaders) {
                Shaders.beginWeather();
            }
            renderRainSnow(partialTicks);
            if (shaders) {
                Shaders.endWeather();
            }
            GL11.glDepthMask(true);
            if (shaders) {
                ShadersRender.renderHandSolid(this, partialTicks, 2);
                Shaders.preWater();
            }
            Client.getInstance().getEventBus()
                    .post(new WeatherRenderedEvent(partialTicks));
            GL11.glDisable(3042);
            GL11.glEnable(2884);
            GlHelper.blendFuncSeparate(770, 771, 1, 0);
            GL11.glAlphaFunc(516, 0.1F);
            setupFog(0, partialTicks);
            GL11.glEnable(3042);
            GL11.glDepthMask(false);
            renderContext.getTextureManager()
                    .bindTexture(TextureAtlas.BLOCKS);
            ChunkUpdateHandler.beginTranslucent();
            // Translucent blocks
            if (RenderConfig.isTranslucentFancy()) {
                renderContext.profiler.endStartSection(ProfilerStrings.strings[1008]);
                if (renderContext.options.smoothLighting != 0) {
                    GL11.glShadeModel(7425);
                }
                GL11.glEnable(3042);
                GlHelper.blendFuncSeparate(770, 771, 1, 0);
                // Unlike the per-eye masks at the top of the pass, these masks also allow alpha
                // writes.
                if (renderContext.options.anaglyph) {
                    if (colorMaskPass == 0) {
                        GL11.glColorMask(false, true, true, true);
                    } else {
                        GL11.glColorMask(true, false, false, true);
                    }
                    if (shaders) {
                        Shaders.beginWater();
                    }
                    levelRenderer.renderTranslucent(1, partialTicks);
                    if (shaders) {
                        Shaders.endWater();
                    }
                } else {
                    if (shaders) {
                        Shaders.beginWater();
                    }
                    levelRenderer.renderTranslucent(1, partialTicks);
                    if (shaders) {
                        Shaders.endWater();
                    }
                }
                GL11.glDisable(3042);
                GL11.glShadeModel(7424);
            } else {
                renderContext.profiler.endStartSection(ProfilerStrings.strings[1008]);
                if (shaders) {
                    Shaders.beginWater();
                }
                levelRenderer.renderTranslucent(1, partialTicks);
                if (shaders) {
                    Shaders.endWater();
                }
            }
            // Matrices kept for modules that project world positions
            if (Client.getInstance().getModules().projectionModule
                    .isActive()) {
                Client.getInstance().getModules().projectionModule.modelViewBuffer
                        .rewind();
                GL11.glGetFloat(2982,
                        Client.getInstance().getModules().projectionModule.modelViewBuffer);
                Client.getInstance().getModules().projectionModule.projectionBuffer
                        .rewind();
                GL11.glGetFloat(2983,
                        Client.getInstance().getModules().projectionModule.projectionBuffer);
            }
            WorldOverlayModule overlayModule;
            if ((overlayModule = Client.getInstance()
                    .getModules().worldOverlayModule).enabled) {
                Client.getInstance().getModules().worldOverlayModule.modelViewBuffer
                        .rewind();
                GL11.glGetFloat(2982,
                        Client.getInstance().getModules().worldOverlayModule.modelViewBuffer);
                Client.getInstance().getModules().worldOverlayModule.projectionBuffer
                        .rewind();
                GL11.glGetFloat(2983,
                        Client.getInstance().getModules().worldOverlayModule.projectionBuffer);
            }
            ChunkUpdateHandler.endTranslucent();
            // Forge listeners get an entity pass 1 after translucent blocks.
            if (forgeHooks) {
                LightingHelper.enableLighting();
                renderContext.profiler.endStartSection(RenderStrings.strings[372]);
                Reflector.callVoid(Reflector.SET_RENDER_PASS,
                        Integer.valueOf(1));
                renderContext.levelRenderer.renderEntities(viewEntity,
                        frustum, partialTicks);
                Reflector.callVoid(Reflector.SET_RENDER_PASS,
                        Integer.valueOf(-1));
                LightingHelper.disableLighting();
            }
            GL11.glDepthMask(true);
            GL11.glEnable(2884);
            GL11.glDisable(3042);
            GL11.glDisable(2912);
            // Clouds are drawn here only at or above 128 + cloudHeight * 128, which is 128 when
            // cloudHeight is 0. Between that height and 128 neither cloud call runs.
            if (viewEntity.posY
                    >= 128.0 + renderContext.options.cloudHeight * 128.0F) {
                renderContext.profiler.endStartSection(RenderStrings.strings[376]);
                renderCloudsCheck(levelRenderer, partialTicks);
            }
            if (forgeHooks) {
                renderContext.profiler.endStartSection(RenderStrings.strings[377]);
                Reflector.callVoid(Reflector.DISPATCH_RENDER_LAST,
                        levelRenderer, Float.valueOf(partialTicks));
            }
            Client.getInstance().getEventBus()
                    .post(new WorldRenderedEvent(levelRenderer, partialTicks));
            renderContext.profiler.endStartSection(RenderStrings.strings[378]);
            boolean handRendered;
            // The built-in hand is drawn only if no Forge hook drew it, the zoom is 1, and this is
            // not the shadow pass.
            if (!(handRendered = Reflector.callBoolean(Reflector.RENDER_FIRST_PERSON_HAND,
                    renderContext.levelRenderer, Float.valueOf(partialTicks), Integer.valueOf(pass)))
                    && cameraZoom == 1.0 && !Shaders.isShadowPass) {
                if (shaders) {
                    ShadersRender.renderHandTranslucent(this, partialTicks, pass);
                    Shaders.renderCompositeFinal();
                }
                // Clearing only depth keeps the world image while the hand can no longer be
                // clipped by world geometry.
                GL11.glClear(256);
                if (shaders) {
                    ShadersRender.renderHandOverlay(this, originalPartialTicks, pass);
                } else {
                    int handPass = pass;
                    float handTicks = partialTicks;
                    CameraController2 self = this;
                    renderHand(handTicks, handPass, true, true, false);
                }
            }
            if (shaders) {
                Shaders.endRender();
            }
            // Without anaglyph only pass 0 runs. The profiler section has to be closed here
            // because the code after the loop is skipped.
            if (!renderContext.options.anaglyph) {
                renderContext.profiler.endSection();
                return;
            }
        }
        // Reached only in anaglyph mode, after both eye passes. It restores the red, green and
        // blue writes that the per-eye masks had switched off.
        GL11.glColorMask(true, true, true, false);
        renderContext.profiler.endSection();
    }
}
