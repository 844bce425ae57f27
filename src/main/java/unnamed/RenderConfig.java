package unnamed;

import java.nio.IntBuffer;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.EXTFramebufferObject;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL20;

/**
 * The render options the world renderer asks about (shaders, sky parts, fog, chunk updates), and
 * the state of the offscreen bloom pass that OverlayRenderer2 draws: its framebuffer, its targets
 * and the flags that tell a pass which stage it is in. With qualityLevel 0 the bloom pass is off.
 */
public final class RenderConfig {
    private static Logger logger = LogManager.getLogger();

    // What the current pass is.
    public static boolean bloomActive;
    public static boolean renderingActive;
    public static boolean heldItemPass;
    public static boolean depthPass;
    public static boolean lightingOn;
    public static float partialTicks;
    public static String section;

    // 0 turns the bloom pass off; 1 draws one colour and one depth target, 2 two of each.
    public static int qualityLevel;
    // The bloom pass runs once every cooldownReset frames.
    public static int pauseCounter;
    public static int cooldownReset = 1;
    public static int savedScale;

    // The bloom framebuffer and its targets.
    public static int bloomFbo;
    public static int savedFbo;
    public static int targetCount;
    public static IntBuffer colorTextures = BufferUtils.createIntBuffer(2);
    public static IntBuffer depthTextures = BufferUtils.createIntBuffer(2);
    public static IntBuffer drawBufferCount = BufferUtils.createIntBuffer(8);
    public static IntBuffer pushedBuffer = BufferUtils.createIntBuffer(8);
    public static IntBuffer tempBuffer;
    public static int viewportWidth;
    public static int viewportHeight;
    public static int copyWidth;
    public static int copyHeight;
    public static boolean mipmapPass;
    public static boolean[] colorMipmapNeeded = new boolean[2];
    public static boolean[] colorMipmapLinear = new boolean[2];
    public static boolean[] depthMipmapNeeded = new boolean[2];
    public static boolean[] depthMipmapLinear = new boolean[2];

    // One entry per state slot; a non-zero entry draws the highlight outside the bloom pass.
    public static int[] currentState = new int[16];
    public static int stateSlot;

    public static boolean isShaders() {
        return Config2.isShadersEnabled();
    }

    public static boolean isFastRender() {
        return Config2.isFastRender();
    }

    public static boolean isCustomSky() {
        return Config2.isCustomSkyEnabled();
    }

    public static boolean isFogOff() {
        return !Config2.isFogEnabled();
    }

    public static boolean isTranslucentFancy() {
        return Config2.isFancyGraphics();
    }

    public static boolean isSkyEnabled() {
        return true;
    }

    public static boolean isSunMoonEnabled() {
        return true;
    }

    public static boolean isSunTexture() {
        return true;
    }

    public static boolean isMoonTexture() {
        return true;
    }

    public static boolean isStarsEnabled() {
        return true;
    }

    public static boolean isVoidFog() {
        return true;
    }

    public static boolean isFullVisibilityCheck() {
        return false;
    }

    public static boolean isDynamicUpdates() {
        return false;
    }

    public static int getUpdatesPerFrame() {
        return 1;
    }

    // The second colour target is drawn only at quality 2.
    public static boolean isSecondaryEnabled() {
        return qualityLevel >= 2;
    }

    // A pass is skipped while the bloom pass is off.
    public static boolean shouldSkipPass() {
        return qualityLevel == 0;
    }

    // Names the stage that follows, for the GL errors checkpoint reports.
    public static void beginSection(String name) {
        section = name;
    }

    public static void checkpoint(String name) {
        int error = GL11.glGetError();
        if (error != 0) {
            logger.error(name + ": " + error + " (" + section + ")");
        }
    }

    public static void setPartialTicks(float ticks) {
        partialTicks = ticks;
    }

    public static void setBloomActive(boolean active) {
        bloomActive = active;
    }

    public static void setRenderingActive(boolean active) {
        renderingActive = active;
    }

    public static void setHeldItemPass(boolean active) {
        heldItemPass = active;
    }

    // Draws into the given colour attachments only.
    public static void setDrawBuffer(int count) {
        drawBufferCount.clear();
        for (int i = 0; i < Math.min(count, drawBufferCount.capacity()); ++i) {
            drawBufferCount.put(36064 + i);
        }
        drawBufferCount.flip();
    }

    public static void setDrawBuffers(IntBuffer buffers) {
        if (buffers != null) {
            tempBuffer = buffers;
            GL20.glDrawBuffers(buffers);
        }
    }

    // Keeps the framebuffer and viewport the pass draws over, to be put back by restoreAfterPass.
    public static void beginRenderPass() {
        savedFbo = GL11.glGetInteger(36006);
        GameClient client = GameClient.getInstance();
        viewportWidth = client.displayWidth;
        viewportHeight = client.displayHeight;
        renderingActive = false;
    }

    public static void restoreAfterPass() {
        EXTFramebufferObject.glBindFramebufferEXT(36160, savedFbo);
        GL11.glViewport(0, 0, viewportWidth, viewportHeight);
    }

    public static void prepareDepthPass() {
        depthPass = true;
        GL11.glColorMask(false, false, false, false);
    }

    public static void endRenderPass() {
        GL11.glColorMask(true, true, true, true);
        depthPass = false;
    }
}
