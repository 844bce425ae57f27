/*
 * Static helpers that bind textures, upload images, draw textured quads through the shared
 * tessellator, and render into a 256 by 256 off-screen framebuffer. Quad drawing needs beginQuads,
 * then vertex or drawQuad calls, then endDraw. The framebuffer path needs initFramebuffer once,
 * then bindFramebuffer before drawing and restoreFramebuffer after. The static aggressive field
 * carries the previously bound framebuffer between those calls. The static block queries GL, so
 * the class must first be loaded while a GL context is current.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.nio.ByteBuffer;
import java.nio.IntBuffer;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.EXTFramebufferObject;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GLContext;

public final class GlTextureUtil {
    /**
     * Holds the framebuffer bound before ours; initFramebuffer and bindFramebuffer save it, and
     * restoreFramebuffer rebinds it.
     */
    private static int aggressive;
    /**
     * initFramebuffer sets this to the id of the texture attached to the framebuffer, not to a
     * count.
     */
    public static int textureCount;
    public static boolean isFboSupported;
    private FrameBuffer frameBuffer;
    private static int framebuffer;
    private static Tessellator displayListCache;
    /**
     * Shared scratch buffer of 4,194,304 ints for uploadTexture; an image with more pixels than
     * that cannot be put into it.
     */
    private static final IntBuffer glyphWidths;
    /**
     * Must be assigned before addLabel is called; while it is null, addLabel throws
     * NullPointerException.
     */
    public static AnimationHandler stateStack;
    private ChaseGoal goal;
    private EmptyMarker emptyMarker;
    public static boolean fboSupported;
    
    static {
        GlTextureUtil.framebuffer = 0;
        // True only when both the framebuffer extension flag and the OpenGL 1.4 flag are set.
        GlTextureUtil.fboSupported = (GLContext.getCapabilities().GL_EXT_framebuffer_object && GLContext.getCapabilities().OpenGL14);
        GlTextureUtil.textureCount = 0;
        glyphWidths = BufferUtil.createIntBuffer(1024 * 1024 * 4);
        GlTextureUtil.isFboSupported = (GL11.glGetInteger(3413) > 0);
        GlTextureUtil.displayListCache = Tessellator.instance;
        GlTextureUtil.aggressive = 0;
    }
    
    public static void addLabel(final ResourceLocation resourceLocation) {
        GlTextureUtil.stateStack.bindTexture(resourceLocation);
    }
    
    public static void addLabel(final String s) {
        GlTextureUtil.stateStack.bindTexture(new ResourceLocation(s));
    }
    
    // the third coordinate is always drawn at 1.0
    public static void vertex(final double x, final double y, final double z, final double u, final double v) {
        GlTextureUtil.displayListCache.addVertexWithUV(x, y, 1.0, u, v);
    }
    
    // the third coordinate is always drawn at 67.0
    public static void vertex(final int x, final int y, final double z, final double u, final double v) {
        GlTextureUtil.displayListCache.addVertexWithUV(x, y, 67.0, u, v);
    }
    
    /**
     * The half-extent is size / 4 in integer division, so the quad spans size / 2; with size 128
     * and x 100 it covers 68 to 132. Because y is a float, these calls pick the double vertex
     * overload, which draws at depth 1.0 with UVs from 0 to 1 at the corners.
     */
    public static void drawQuad(final int x, final float y, final int size) {
        final int offset = size / 4;
        vertex(x - offset, y + offset, 1.0, 0.0, 1.0);
        vertex(x + offset, y + offset, 1.0, 1.0, 1.0);
        vertex(x + offset, y - offset, 1.0, 1.0, 0.0);
        vertex(x - offset, y - offset, 1.0, 0.0, 0.0);
    }
    
    public static void drawQuad(final int x, final int y) {
        // The int y widens to float, which gives a 64-unit quad.
        drawQuad(x, y, 128);
    }
    
    public static void bindTexture(final int textureId) {
        GL11.glBindTexture(3553, textureId);
    }
    
    public static void beginQuads() {
        final Tessellator tessellator = GlTextureUtil.displayListCache;
        tessellator.startDrawing(7);
    }
    
    public static void restoreFramebuffer() {
        EXTFramebufferObject.glBindFramebufferEXT(36160, GlTextureUtil.aggressive);
    }
    
    /**
     * Copies the image's packed ARGB pixels into the shared buffer and uploads them to a newly
     * generated texture, then returns its id; the new texture stays bound afterwards.
     */
    public static int uploadTexture(final BufferedImage bufferedImage) {
        final int glGenTextures = GL11.glGenTextures();
        final int width = bufferedImage.getWidth();
        final int height = bufferedImage.getHeight();
        final int[] array = new int[width * height];
        bufferedImage.getRGB(0, 0, width, height, array, 0, width);
        GL11.glBindTexture(3553, glGenTextures);
        // The clear, followed by the position and limit reset, makes the buffer expose exactly
        // width * height pixels, whatever a previous upload left in it.
        GlTextureUtil.glyphWidths.clear();
        GlTextureUtil.glyphWidths.put(array, 0, width * height);
        GlTextureUtil.glyphWidths.position(0).limit(width * height);
        GL11.glTexImage2D(3553, 0, 6408, width, height, 0, 32993, 33639, GlTextureUtil.glyphWidths);
        return glGenTextures;
    }

    public static void deleteTexture(final int textureId) {
        GL11.glDeleteTextures(textureId);
    }
    
    public static void initFramebuffer() {
        // Saves the current binding so the last line can restore it once setup is done.
        GlTextureUtil.aggressive = GL11.glGetInteger(36006);
        GlTextureUtil.framebuffer = EXTFramebufferObject.glGenFramebuffersEXT();
        GlTextureUtil.textureCount = GL11.glGenTextures();
        EXTFramebufferObject.glBindFramebufferEXT(36160, GlTextureUtil.framebuffer);
        // 262144 bytes is 256 * 256 * 4, which is one four-byte pixel for each texel of the 256 by
        // 256 texture.
        final ByteBuffer createByteBuffer = BufferUtils.createByteBuffer(262144);
        GL11.glBindTexture(3553, GlTextureUtil.textureCount);
        GL11.glTexParameteri(3553, 10242, 10496);
        GL11.glTexParameteri(3553, 10243, 10496);
        GL11.glTexParameteri(3553, 10241, 9729);
        GL11.glTexParameteri(3553, 10240, 9729);
        GL11.glTexImage2D(3553, 0, 6408, 256, 256, 0, 6408, 5120, createByteBuffer);
        EXTFramebufferObject.glFramebufferTexture2DEXT(36160, 36064, 3553, GlTextureUtil.textureCount, 0);
        // A 256 by 256 renderbuffer is attached alongside the texture, matching its size.
        final int glGenRenderbuffersEXT = EXTFramebufferObject.glGenRenderbuffersEXT();
        EXTFramebufferObject.glBindRenderbufferEXT(36161, glGenRenderbuffersEXT);
        EXTFramebufferObject.glRenderbufferStorageEXT(36161, 33190, 256, 256);
        EXTFramebufferObject.glFramebufferRenderbufferEXT(36160, 36096, 36161, glGenRenderbuffersEXT);
        EXTFramebufferObject.glBindRenderbufferEXT(36161, 0);
        EXTFramebufferObject.glBindFramebufferEXT(36160, GlTextureUtil.aggressive);
    }

    // remembers the currently bound framebuffer so restoreFramebuffer can rebind it
    public static void bindFramebuffer() {
        GlTextureUtil.aggressive = GL11.glGetInteger(36006);
        // Binds the framebuffer created by initFramebuffer; before initFramebuffer runs, this
        // field is 0.
        EXTFramebufferObject.glBindFramebufferEXT(36160, GlTextureUtil.framebuffer);
    }
    
    public static void endDraw() {
        // Submits the vertices queued since beginQuads.
        GlTextureUtil.displayListCache.draw();
    }
}
