package unnamed;

import org.lwjgl.opengl.GL11;

/**
 * The parts of the world render that change while shaders are on: the frustum origin and the
 * first-person hand, drawn in two steps around the translucent geometry.
 */
public final class ShadersRender {
    private ShadersRender() {
    }

    /**
     * The frustum is culled from the camera position the programs are given.
     */
    public static void setFrustumPosition(Frustum frustum, double x, double y, double z) {
        Shaders.cameraX = x;
        Shaders.cameraY = y;
        Shaders.cameraZ = z;
        frustum.setPosition(x, y, z);
    }

    /**
     * The hand itself, drawn with the hand program before the water so that it hides what lies
     * behind it. Not drawn in the shadow pass.
     */
    public static void renderHandSolid(CameraController2 renderer, float partialTicks, int pass) {
        if (Shaders.isShadowPass) {
            return;
        }
        Shaders.beginHand();
        renderer.renderHand(partialTicks, pass, true, false, false);
        Shaders.endHand();
    }

    /**
     * Sets the blending the translucent parts of the hand are drawn with.
     */
    public static void renderHandTranslucent(CameraController2 renderer, float partialTicks, int pass) {
        Shaders.beginHand();
        GL11.glEnable(3042);
        GL11.glBlendFunc(770, 771);
    }

    /**
     * The screen overlays in front of the hand, once the depth buffer is cleared.
     */
    public static void renderHandOverlay(CameraController2 renderer, float partialTicks, int pass) {
        renderer.renderHand(partialTicks, pass, false, true, false);
        Shaders.endHand();
        GL11.glDisable(3042);
    }
}
