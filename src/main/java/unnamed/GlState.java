/*
 * Static wrappers around OpenGL state calls made through LWJGL's GL11 or through GLCompat,
 * covering depth, blending, alpha testing, culling, lighting, textures and the matrix stack.
 * Several wrappers ignore some or all of their parameters and send fixed values, so callers cannot
 * choose those values through them. The static initializer copies the framebuffer and renderbuffer
 * targets from GLCompat once, when the class loads.
 */
package unnamed;

import java.nio.IntBuffer;

import org.lwjgl.opengl.GL11;

public final class GlState {
    private int viewState;
    private WorkDirectory workDirectory;
    /**
     * Public and writable; set once from GLCompat when the class loads and not updated again here.
     */
    public static int framebufferTarget;
    public static int renderbufferTarget;
    private static int boundTexture;
    private LazyJsonResource resource;
    private Slot3 slot;
    /**
     * Only read by getTextureCount; nothing in this class changes it.
     */
    public static int textureCount = 0;
    private static int cachedState;

    public static void disableDepthTest() {
        GL11.glDisable(2929);
    }

    public static void enableTexture2D() {
        GL11.glEnable(3553);
    }

    public static void disableAlphaTest() {
        GL11.glDisable(3008);
    }

    public static void enableAlphaTest() {
        GL11.glEnable(3008);
    }

    public static void setDepthFunc(int n) {
        GL11.glDepthFunc(n);
    }

    public static void setDepthMask(boolean bl) {
        GL11.glDepthMask(bl);
    }

    /**
     * Delegates to GLCompat rather than calling GL directly.
     */
    public static void setActiveTexture(int n) {
        GLCompat.setActiveTexture(n);
    }

    public static void enableBlend() {
        GL11.glEnable(3042);
    }

    public static int getTextureCount() {
        return textureCount;
    }

    public static void enableCullFace() {
        GL11.glEnable(2884);
    }

    public static void disableBlend() {
        GL11.glDisable(3042);
    }

    /**
     * Id 0 is skipped, so no GL call is made for it.
     */
    public static void deleteTexture(int n) {
        if (n != 0) {
            GL11.glDeleteTextures(n);
        }
    }

    public static void disableLighting() {
        GL11.glDisable(2896);
    }

    public static void enableLighting() {
        GL11.glEnable(2896);
    }

    public static void deleteTextures(IntBuffer buffer) {
        int n;
        // Rewinding first makes the loop read from index 0 whatever the caller's position; the
        // rewind after lets the buffer be read again. Ids 5, 0, 7 delete 5 and 7 only, because
        // zeros are filtered by deleteTexture.
        buffer.rewind();
        while (buffer.position() < buffer.limit()) {
            n = buffer.get();
            GlState.deleteTexture(n);
        }
        buffer.rewind();
    }

    public static void popMatrix() {
        GL11.glPopMatrix();
    }

    public static void blendFunc(int n, int n2) {
        // Both parameters are ignored; the same fixed pair is always passed.
        GL11.glBlendFunc(770, 771);
    }

    public static void blendFuncSeparate(int n, int n2, int n3, int n4) {
        // All four parameters are ignored in favour of fixed values.
        GLCompat.blendFuncSeparate(770, 771, 1, 0);
    }

    public static void setColorWithAlpha(float f, float f2, float f3, float f4) {
        // Only the alpha f4 is used; red, green and blue are always 1.0.
        GL11.glColor4f(1.0f, 1.0f, 1.0f, f4);
    }

    public static void disableCull() {
        GL11.glDisable(2884);
    }

    public static void setMatrixModeModelView(int n) {
        // The parameter is ignored; the same matrix mode is always selected.
        GL11.glMatrixMode(5888);
    }

    public static void enableDepthTest() {
        GL11.glEnable(2929);
    }

    /** Readies the depth test for a scene pass (the shadow pass sets its function and mask next). */
    public static void prepareScene() {
        enableDepthTest();
    }

    public static void setShadeModel(int n) {
        GL11.glShadeModel(n);
    }

    public static void setAlphaFunc(int n, float f) {
        // Only the reference value f is used; the comparison function is fixed.
        GL11.glAlphaFunc(516, f);
    }

    public static void setClearColor(float f, float f2, float f3, float f4) {
        GL11.glClearColor(f, f2, f3, f4);
    }

    public static void setColorMask(boolean bl, boolean bl2, boolean bl3, boolean bl4) {
        // The fourth channel's mask is always true, whatever bl4 is.
        GL11.glColorMask(bl, bl2, bl3, true);
    }

    public static void rotateY(float f, float f2, float f3, float f4) {
        // Always rotates -90 degrees about the Y axis; all four parameters are ignored.
        GL11.glRotatef(-90.0f, 0.0f, 1.0f, 0.0f);
    }

    public static void pushMatrix() {
        GL11.glPushMatrix();
    }

    public static void bindTexture(int n) {
        GL11.glBindTexture(3553, n);
    }

    static {
        // Values are read from GLCompat once, at class load, so later changes to GLCompat do not
        // reach these fields.
        renderbufferTarget = GLCompat.renderbufferTarget;
        int colorAttachment = GLCompat.colorAttachment;
        framebufferTarget = GLCompat.framebufferTarget;
        int depthAttachment = GLCompat.depthAttachment;
    }
}
