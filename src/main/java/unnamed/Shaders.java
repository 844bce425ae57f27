package unnamed;

import java.nio.FloatBuffer;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

/**
 * The shader pipeline's hooks into the world renderer. Each stage of a frame (sky, terrain,
 * water, weather, particles, hand, final) selects its program; a stage without a program of the
 * loaded pack draws with the fixed pipeline (program 0). The hooks also keep the values the
 * programs read as uniforms: camera, matrices, sky and fog colour, sun direction, entity id.
 * Only called while the shaders switch (Config2.shaders, off by default) is on.
 */
public final class Shaders {
    public static final int PROGRAM_NONE = 0;
    public static final int PROGRAM_BASIC = 1;
    public static final int PROGRAM_TEXTURED = 2;
    public static final int PROGRAM_SKY_BASIC = 3;
    public static final int PROGRAM_SKY_TEXTURED = 4;
    public static final int PROGRAM_TERRAIN = 5;
    public static final int PROGRAM_WATER = 6;
    public static final int PROGRAM_WEATHER = 7;
    public static final int PROGRAM_PARTICLES = 8;
    public static final int PROGRAM_PARTICLES_LIT = 9;
    public static final int PROGRAM_HAND = 10;
    public static final int PROGRAM_FINAL = 11;
    private static final int PROGRAM_COUNT = 12;

    public static boolean isShadowPass;
    /** The GL program of each stage; 0 where the pack has none. */
    private static int[] programs = new int[PROGRAM_COUNT];
    private static int activeStage = PROGRAM_NONE;
    private static int activeProgram;
    private static boolean inSky;
    private static boolean inRender;
    private static boolean texture2D = true;
    private static boolean fogEnabled;
    private static GameClient client;
    public static float partialTicks;
    public static long finishTimeNano;
    public static int renderWidth;
    public static int renderHeight;
    public static float clearRed;
    public static float clearGreen;
    public static float clearBlue;
    public static float clearAlpha;
    public static float fogRed;
    public static float fogGreen;
    public static float fogBlue;
    public static float skyRed;
    public static float skyGreen;
    public static float skyBlue;
    public static double cameraX;
    public static double cameraY;
    public static double cameraZ;
    public static float[] sunPosition = new float[3];
    public static float[] upPosition = new float[3];
    public static FloatBuffer modelView = BufferUtils.createFloatBuffer(16);
    public static FloatBuffer projection = BufferUtils.createFloatBuffer(16);
    private static ShaderUniformInt entityIdUniform = new ShaderUniformInt("entityId");
    private static ShaderUniformInt fogModeUniform = new ShaderUniformInt("fogMode");
    private static int entityId = -1;

    private Shaders() {
    }

    /**
     * Puts the program of the stage in use, and hands it the values it reads.
     */
    private static void useProgram(int stage) {
        activeStage = stage;
        int program = programs[stage];
        if (program != activeProgram) {
            activeProgram = program;
            if (GLCompat.framebufferShaderSupported) {
                GLCompat.useProgram(program);
            }
        }
        if (activeProgram != 0) {
            entityIdUniform.setProgram(activeProgram);
            entityIdUniform.setValue(entityId);
            fogModeUniform.setProgram(activeProgram);
            fogModeUniform.setValue(fogEnabled ? GL11.glGetInteger(2917) : 0);
        }
    }

    /**
     * Drops the programs so that the next frame draws with those of the current options.
     */
    public static void reload() {
        for (int i = 0; i < PROGRAM_COUNT; i++) {
            if (programs[i] != 0 && GLCompat.framebufferShaderSupported) {
                GLCompat.deleteProgram(programs[i]);
            }
            programs[i] = 0;
        }
        activeProgram = 0;
        if (GLCompat.framebufferShaderSupported) {
            GLCompat.useProgram(0);
        }
    }

    public static void setEntityId(int id) {
        entityId = id;
        if (activeProgram != 0) {
            entityIdUniform.setProgram(activeProgram);
            entityIdUniform.setValue(id);
        }
    }

    public static void beginRender(GameClient game, float ticks, long finishTime) {
        client = game;
        partialTicks = ticks;
        finishTimeNano = finishTime;
        renderWidth = game.displayWidth;
        renderHeight = game.displayHeight;
        isShadowPass = false;
        inRender = true;
        useProgram(PROGRAM_BASIC);
    }

    public static void prepareViewport() {
        isShadowPass = false;
        useProgram(PROGRAM_BASIC);
    }

    public static void setViewport() {
        GL11.glViewport(0, 0, renderWidth, renderHeight);
    }

    public static void setClearColor(float red, float green, float blue, float alpha) {
        clearRed = red;
        clearGreen = green;
        clearBlue = blue;
        clearAlpha = alpha;
        GL11.glClearColor(red, green, blue, alpha);
    }

    /**
     * Clears the targets the programs draw into; with the default target that is the colour and
     * depth buffer.
     */
    public static void clearRenderBuffer() {
        GL11.glClearColor(clearRed, clearGreen, clearBlue, clearAlpha);
        GL11.glClear(16640);
    }

    /**
     * Takes the interpolated camera position and the matrices set up for this pass.
     */
    public static void setCamera(float ticks) {
        partialTicks = ticks;
        LivingEntity viewer;
        if (client != null && (viewer = client.renderViewEntity) != null) {
            cameraX = viewer.lastTickX + (viewer.posX - viewer.lastTickX) * ticks;
            cameraY = viewer.lastTickY + (viewer.posY - viewer.lastTickY) * ticks;
            cameraZ = viewer.lastTickZ + (viewer.posZ - viewer.lastTickZ) * ticks;
        }
        modelView.clear();
        GL11.glGetFloat(2982, modelView);
        projection.clear();
        GL11.glGetFloat(2983, projection);
    }

    public static void setSkyColor(Vec3 color) {
        skyRed = (float) color.x;
        skyGreen = (float) color.y;
        skyBlue = (float) color.z;
    }

    public static void enableFog() {
        fogEnabled = true;
        GL11.glEnable(2912);
        useProgram(activeStage);
    }

    public static void disableFog() {
        fogEnabled = false;
        GL11.glDisable(2912);
        useProgram(activeStage);
    }

    public static void enableTexture2D() {
        texture2D = true;
        GL11.glEnable(3553);
        if (inSky) {
            useProgram(PROGRAM_SKY_TEXTURED);
        } else if (activeStage == PROGRAM_BASIC) {
            useProgram(PROGRAM_TEXTURED);
        }
    }

    public static void disableTexture2D() {
        texture2D = false;
        GL11.glDisable(3553);
        if (inSky) {
            useProgram(PROGRAM_SKY_BASIC);
        } else if (activeStage == PROGRAM_TEXTURED) {
            useProgram(PROGRAM_BASIC);
        }
    }

    public static void beginSky() {
        inSky = true;
        useProgram(texture2D ? PROGRAM_SKY_TEXTURED : PROGRAM_SKY_BASIC);
    }

    /**
     * The sky plane list is drawn untextured.
     */
    public static void preSkyList() {
        useProgram(PROGRAM_SKY_BASIC);
    }

    /**
     * The up direction in view space, taken before the sun rotation.
     */
    public static void preCelestialRotate() {
        transformUp(upPosition);
    }

    /**
     * The sun direction in view space, taken once the celestial rotation is applied.
     */
    public static void postCelestialRotate() {
        transformUp(sunPosition);
    }

    private static void transformUp(float[] out) {
        FloatBuffer matrix = BufferUtils.createFloatBuffer(16);
        GL11.glGetFloat(2982, matrix);
        // The column for y of the column-major modelview, scaled to a distance of 100.
        out[0] = matrix.get(4) * 100.0F;
        out[1] = matrix.get(5) * 100.0F;
        out[2] = matrix.get(6) * 100.0F;
    }

    public static void endSky() {
        inSky = false;
        useProgram(PROGRAM_TEXTURED);
    }

    public static void beginUpdateChunks() {
        useProgram(PROGRAM_NONE);
    }

    public static void endUpdateChunks() {
        useProgram(PROGRAM_TEXTURED);
    }

    public static void beginTerrain() {
        useProgram(PROGRAM_TERRAIN);
    }

    public static void endTerrain() {
        useProgram(PROGRAM_TEXTURED);
    }

    public static void beginLitParticles() {
        useProgram(PROGRAM_PARTICLES_LIT);
    }

    public static void beginParticles() {
        useProgram(PROGRAM_PARTICLES);
    }

    public static void endParticles() {
        useProgram(PROGRAM_TEXTURED);
    }

    public static void beginWeather() {
        useProgram(PROGRAM_WEATHER);
    }

    public static void endWeather() {
        useProgram(PROGRAM_TEXTURED);
    }

    public static void preWater() {
        useProgram(PROGRAM_TEXTURED);
    }

    public static void beginWater() {
        useProgram(PROGRAM_WATER);
    }

    public static void endWater() {
        useProgram(PROGRAM_TEXTURED);
    }

    public static void beginHand() {
        useProgram(PROGRAM_HAND);
    }

    public static void endHand() {
        useProgram(PROGRAM_TEXTURED);
    }

    /**
     * The final pass of the frame, drawn on the default target.
     */
    public static void renderCompositeFinal() {
        useProgram(PROGRAM_FINAL);
        useProgram(PROGRAM_NONE);
    }

    public static void endRender() {
        inRender = false;
        inSky = false;
        useProgram(PROGRAM_NONE);
    }
}
