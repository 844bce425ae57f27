package unnamed;

import java.util.Random;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.GL11;
import org.lwjgl.util.glu.GLU;

public class CameraController2 implements Reloadable {

    private int updateCount;
    public float smoothCamFilterY;
    private HeldItemRenderer heldItemRenderer;
    public float viewDistance;
    private int waitMillis;
    private long lastErrorCheckTime;
    public CameraState lastMoveStamp = new CameraState();
    public static int activeRenderPass;
    private boolean extendedDebugInfo;
    public CameraState activeSlot = new CameraState();
    public boolean fogEnabled;
    public float smoothCamYaw;
    private Random random;
    public static ResourceLocator weatherTexture;
    private LightmapTexture lightmapTexture;
    private int lastPollTicks;
    private CameraState pendingState;
    private ResourceStore resourceStore;
    public float cameraRoll;
    public float smoothCamPitch;
    public float fogGreen;
    public float brightness;
    public ShaderChain lastSampleTarget;
    private float fovSetting;
    public int viewMode;
    private long lastFrameNanos;
    private long mouseHoldStart;
    private World lastWorld;
    public FrameTarget frameTarget;
    private long[] frameTimes;
    public float smoothCamFilterX;
    private float fovModifier;
    private float[] weatherOffsets;
    private int currentWaitMillis;
    public boolean frameHookEnabled;
    private long lastPollTime;
    public GameClient renderContext;
    private static ResourceLocator overlayTexture;
    private int[] lastMode;
    public int cameraYawOffset;
    private boolean initialized;
    private boolean lastShowDebugInfo;
    public float fogRed;
    public float fogBlue;
    public float fogDensity;
    public float smoothCamPartialTicks;
    public static boolean anaglyphEnabled;
    public FrameStats frameStats;
    public OverlayRenderer overlayRenderer;
    public float flickerAmount;

    /**
     * Runs once per frame: one-time setup, notices, mouse look, world and HUD, the open screen, a
     * periodic GL error check, then the local-server wait adjustment.
     */
    public final void updateCameraAndRender(float partialTicks) {
        this.renderContext.profiler.startSection(ElementStrings.strings[357]);

        // Runs once. The flag is set only after setup finishes, so an exception here repeats setup
        // on the next frame.
        if (!this.initialized) {
            TextureHooks.registerListener();
            RenderHooks.init();
            DefaultOverlayRenderer defaultOverlay = new DefaultOverlayRenderer(this.renderContext);
            this.overlayRenderer = defaultOverlay;
            RenderRegistry.current.overlayRenderer = defaultOverlay;

            // A 64-bit OS with a 32-bit JRE only raises the flag. The chat notice appears once a
            // world exists, and clearing the flag there keeps it to one showing.
            if (Config2.getOsBits() == 64 && Config2.getJreBits() == 32) {
                Config2.setNotifyJavaBits(true);
            }

            this.initialized = true;
        }

        Config2.checkDisplayMode();
        ClientWorld world = this.renderContext.world;

        if (world != null) {
            if (Config2.getNewVersion() != null) {
                String edition = StringTable3.strings[432]
                        .replace(StringTable3.strings[432], ElementStrings.strings[358])
                        .replace(StringTable4.strings[261], ElementStrings.strings[359]);
                String versionText = edition + StringTable2.strings[123] + Config2.getNewVersion();
                DataEntry message = new DataEntry(Translations.format(ElementStrings.strings[360], versionText));

                InGameHud gui = this.renderContext.hud;
                gui.chat.submit(message);
                // Cleared so the update notice is posted only once.
                Config2.setNewVersion((String) null);
            }

            if (Config2.isNotifyJavaBits()) {
                Config2.setNotifyJavaBits(false);
                DataEntry message = new DataEntry(Translations.format(ElementStrings.strings[361], new Object[0]));

                InGameHud gui = this.renderContext.hud;
                gui.chat.submit(message);
            }
        }

        if (this.renderContext.activeScreen instanceof MainMenuScreen) {
            this.updateMainMenu((MainMenuScreen) this.renderContext.activeScreen);
        }

        // On a world change, the poll baseline is reset so the server wait is not measured across
        // worlds.
        if (this.lastWorld != world) {
            WorldEvents.onWorldChanged(world);
            Config2.updateThreadPriorities();
            this.lastPollTime = 0L;
            this.lastPollTicks = 0;
            this.lastWorld = world;
        }

        // If the level cannot be applied, antialiasing is turned off rather than retried every
        // frame.
        if (PostEffects.getActive() != null && !this.applyAntialiasing(ShaderConfig.antialiasingLevel)) {
            ShaderConfig.antialiasingLevel = 0;
        }

        RenderFlags.fastPath = Config2.isFastRender() || Config2.isRenderRegions();
        BlockRenderSettings.instance.apply(Config2.getBlockRenderMode());

        if (this.frameHookEnabled) {
            this.runFrameHook(partialTicks);
        }

        this.renderContext.profiler.endSection();

        boolean active = Display.isActive();

        // The mouse is released only after this state has lasted over 500 ms. Any other frame
        // moves the start time forward.
        if (!active && this.renderContext.settings.ignoreEvents
                && (!this.renderContext.settings.pausedMouse || !Mouse.isButtonDown(1))) {
            if (GameClient.getSystemTimeMillis() - this.mouseHoldStart > 500L) {
                this.renderContext.releaseMouse();
            }
        } else {
            this.mouseHoldStart = GameClient.getSystemTimeMillis();
        }

        this.renderContext.profiler.startSection(StringTable2.strings[142]);

        if (this.renderContext.mouseGrabbed && active) {
            MouseHelper mouse = this.renderContext.mouseHelper;
            mouse.deltaX = Mouse.getDX();
            mouse.deltaY = Mouse.getDY();
            int invert = 1;

            if (this.renderContext.settings.invertMouse) {
                invert = -1;
            }

            // The sensitivity curve is cubic. A mouseScale of 0.5 gives 0.5³·8 = 1.0. A mouseScale
            // of 0 gives 0.064, and 1 gives 4.096.
            float scale = this.renderContext.settings.mouseScale * 0.6F + 0.2F;
            float sensitivity = scale * scale * scale * 8.0F;
            float deltaYaw = this.renderContext.mouseHelper.deltaX * sensitivity;
            float deltaPitch = this.renderContext.mouseHelper.deltaY * sensitivity;

            // While freelook is active the mouse turns its camera instead of the player.
            ClientMod client = ClientMod.getInstance();
            FreelookModule freelook = client.modules.freelook;

            if (!freelook.active) {
                if (this.renderContext.settings.smoothMouse) {
                    // With smooth mouse, raw deltas build up in smoothCamYaw/Pitch. The turn
                    // applied is the filter value scaled by the partial ticks elapsed since the
                    // last frame.
                    this.smoothCamYaw += deltaYaw;
                    this.smoothCamPitch += deltaPitch;
                    float elapsed = partialTicks - this.smoothCamPartialTicks;
                    this.smoothCamPartialTicks = partialTicks;
                    float smoothYaw = this.smoothCamFilterX * elapsed;
                    float smoothPitch = this.smoothCamFilterY * elapsed;

                    // Inversion applies to pitch only.
                    this.renderContext.player.turn(smoothYaw, smoothPitch * invert);
                } else {
                    this.renderContext.player.turn(deltaYaw, deltaPitch * invert);
                }
            } else {
                if (this.renderContext.settings.smoothMouse) {
                    this.smoothCamYaw += deltaYaw;
                    this.smoothCamPitch += deltaPitch;
                    float elapsed = partialTicks - this.smoothCamPartialTicks;
                    this.smoothCamPartialTicks = partialTicks;
                    deltaYaw = this.smoothCamFilterX * elapsed;
                    deltaPitch = this.smoothCamFilterY * elapsed;
                }

                freelook.rotate(deltaYaw, deltaPitch * invert);
            }
        }

        this.renderContext.profiler.endSection();
        anaglyphEnabled = this.renderContext.settings.anaglyph;
        ScaledResolution resolution = new ScaledResolution(this.renderContext, this.renderContext.displayWidth,
                this.renderContext.displayHeight);
        int width = resolution.width;
        int height = resolution.height;
        // LWJGL measures Y from the bottom, so Y is flipped into top-down scaled units. With a
        // display height of 1080 and a scaled height of 540, a raw Y of 0 gives 539.
        int mouseX = Mouse.getX() * width / this.renderContext.displayWidth;
        int mouseY = height - Mouse.getY() * height / this.renderContext.displayHeight - 1;
        int maxFps = this.renderContext.settings.maxFps;

        if (this.renderContext.world != null) {
            this.renderContext.profiler.startSection(StringTable2.strings[147]);

            if (this.renderContext.isReady()) {
                // The deadline is the last frame time plus one frame period. At maxFps 60 that
                // adds 16,666,666 ns. maxFps must be non-zero on this path.
                this.renderWorld(partialTicks, this.lastFrameNanos + 1000000000 / maxFps);
            } else {
                this.renderWorld(partialTicks, 0L);
            }

            if (GlSupport.shadersSupported) {
                if (this.lastSampleTarget != null) {
                    // 5890 is GL_TEXTURE. The push and pop keep the shader pass from leaving a
                    // changed texture matrix.
                    GL11.glMatrixMode(5890);
                    GL11.glPushMatrix();
                    GL11.glLoadIdentity();
                    this.lastSampleTarget.tick(partialTicks);
                    GL11.glPopMatrix();
                }

                // The main framebuffer is rebound so the HUD and screens draw into it after the
                // shader pass.
                this.renderContext.framebuffer.bind(true);
            }

            this.lastFrameNanos = System.nanoTime();
            this.renderContext.profiler.endStartSection(StringTable2.strings[134]);

            if (!this.renderContext.settings.hideHud || this.renderContext.activeScreen != null) {
                GL11.glAlphaFunc(516, 0.1F);
                // savedFlag is forced off only for the HUD render, unless the override is set. It
                // is restored right after.
                boolean savedFlag = this.renderContext.settings.savedFlag;

                if (!Config2.isBlockEntityOverride()) {
                    this.renderContext.settings.savedFlag = false;
                }

                this.renderContext.hud.render(partialTicks);
                this.renderContext.settings.savedFlag = savedFlag;

                // The FPS text is skipped while the debug screen shows.
                if (this.renderContext.settings.showFps && !this.renderContext.settings.showDebugInfo) {
                    Config2.drawFps();
                }
            }

            this.renderContext.profiler.endSection();
        } else {
            // Without a world, only the viewport and projections are reset so screens draw in
            // overlay space.
            GL11.glViewport(0, 0, this.renderContext.displayWidth, this.renderContext.displayHeight);

            // 5889 is GL_PROJECTION and 5888 is GL_MODELVIEW.
            GL11.glMatrixMode(5889);
            GL11.glLoadIdentity();
            GL11.glMatrixMode(5888);
            GL11.glLoadIdentity();

            this.setupOverlayProjection();
            this.lastFrameNanos = System.nanoTime();
        }

        if (this.renderContext.activeScreen != null) {
            // 256 is GL_DEPTH_BUFFER_BIT. Clearing depth lets the screen draw over the world.
            GL11.glClear(256);

            try {
                boolean usedHook = false;
                // A ready handler may draw the screen in place of draw(). The tooltip handler runs
                // in either case.
                if (DepthFlags.available.isReady()) {
                    usedHook = DepthFlags.callHandler(DepthFlags.lastHandler, this.renderContext.activeScreen,
                            Integer.valueOf(mouseX), Integer.valueOf(mouseY), Float.valueOf(partialTicks));
                }

                if (!usedHook) {
                    this.renderContext.activeScreen.draw(mouseX, mouseY, partialTicks);
                }

                DepthFlags.callHandler(DepthFlags.drawTooltipHandler, this.renderContext.activeScreen,
                        Integer.valueOf(mouseX), Integer.valueOf(mouseY), Float.valueOf(partialTicks));
            } catch (Throwable e) {
                ErrorReport report = ErrorReport.fromThrowable(e, ElementStrings.strings[362]);
                ErrorCategory category = report.addCategory(ElementStrings.strings[363], 1);
                category.addEntry(StringTable2.strings[140],
                        () -> this.renderContext.activeScreen.getClass().getCanonicalName());

                category.addEntry(ElementStrings.strings[364],
                        () -> String.format(ElementStrings.strings[386],
                                mouseX, mouseY, Mouse.getX(), Mouse.getY()));

                category.addEntry(ElementStrings.strings[365],
                        () -> String.format(ElementStrings.strings[385],
                                resolution.width, resolution.height, this.renderContext.displayWidth,
                                this.renderContext.displayHeight, resolution.scaleFactor));

                throw new TextureLoadException(report);
            }
        }

        if (this.renderContext.world != null) {
            long now = System.currentTimeMillis();

            // Checked at most once every 10 s. Each glGetError call returns a single flag, so at
            // most one error is posted per check.
            if (now > this.lastErrorCheckTime + 10000L) {
                this.lastErrorCheckTime = now;
                int errorCode = GL11.glGetError();

                if (errorCode != 0) {
                    String errorText = GLU.gluErrorString(errorCode);
                    DataEntry message = new DataEntry(Translations.format(ElementStrings.strings[380],
                            Integer.valueOf(errorCode), errorText));

                    InGameHud gui = this.renderContext.hud;
                    gui.chat.submit(message);
                }
            }
        }

        // This is reset every frame. It is non-zero only on frames that actually slept.
        this.currentWaitMillis = 0;

        // Adapts the wait time to how fast the local server advances its ticks.
        if (Config2.isSmoothServer()) {
            if (this.renderContext.localServer != null) {
                ClientCacheWorker server = this.renderContext.localServer;

                // While paused or on a RegionListener screen, polling restarts from scratch.
                // RegionListener screens also sleep 20 ms per frame.
                if (this.renderContext.paused || this.renderContext.activeScreen instanceof RegionListener) {
                    if (this.renderContext.activeScreen instanceof RegionListener) {
                        Config2.sleep(20L);
                    }

                    this.lastPollTime = 0L;
                    this.lastPollTicks = 0;
                } else {
                    if (this.waitMillis > 0) {
                        Config2.sleep(this.waitMillis);
                        this.currentWaitMillis = this.waitMillis;
                    }

                    // nanoTime is used so wall-clock changes do not disturb the interval.
                    long nowMillis = System.nanoTime() / 1000000L;

                    // The first sample after a reset only records a baseline.
                    if (this.lastPollTime != 0L && this.lastPollTicks != 0) {
                        long elapsed = nowMillis - this.lastPollTime;

                        // Negative elapsed time is treated as zero and restarts the interval.
                        if (elapsed < 0L) {
                            this.lastPollTime = nowMillis;
                            elapsed = 0L;
                        }

                        // Adjusted at most every 50 ms. If no tick passed, the wait grows by 2 ms.
                        // It stops growing once it reaches 100, so it tops out at 101. More than
                        // one tick shrinks it by 1 ms. Exactly one tick leaves it unchanged.
                        if (elapsed >= 50L) {
                            this.lastPollTime = nowMillis;

                            int ticks = server.tickCounter;
                            int tickDelta = ticks - this.lastPollTicks;

                            // A counter that went backwards becomes the new baseline and counts as
                            // no progress.
                            if (tickDelta < 0) {
                                this.lastPollTicks = ticks;
                                tickDelta = 0;
                            }

                            if (tickDelta <= 0 && this.waitMillis < 100) {
                                this.waitMillis += 2;
                            }

                            if (tickDelta > 1 && this.waitMillis > 0) {
                                --this.waitMillis;
                            }

                            this.lastPollTicks = ticks;
                        }
                    } else {
                        this.lastPollTime = nowMillis;
                        this.lastPollTicks = server.tickCounter;
                    }
                }
            }
        } else {
            // With smooth server off, the baseline is cleared so the next enable starts fresh.
            this.lastPollTime = 0L;
            this.lastPollTicks = 0;
        }

        // extendedDebugInfo is copied only when showDebugInfo toggles, not every frame.
        if (this.renderContext.settings.showDebugInfo != this.lastShowDebugInfo) {
            this.extendedDebugInfo = this.renderContext.settings.showProfilerChart;
            this.lastShowDebugInfo = this.renderContext.settings.showDebugInfo;
        }

        if (this.renderContext.settings.showDebugInfo) {
            this.showLagometer(this.renderContext.profiler.tickNanos, this.renderContext.profiler.chunkUpdateNanos);
        }

        // An enabled profiler forces the chart on every frame.
        if (this.renderContext.settings.profilerEnabled) {
            this.renderContext.settings.showProfilerChart = true;
        }

    }
}
