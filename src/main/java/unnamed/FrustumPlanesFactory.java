package unnamed;

import java.nio.FloatBuffer;

import org.lwjgl.opengl.GL11;

/**
 * Builds the view frustum's planes from the GL projection and modelview matrices. One set of
 * planes is shared: update takes the matrices of the frame, and every frustum made after it
 * culls against them.
 */
public final class FrustumPlanesFactory {
    private static final Frustum2 instance = new Frustum2();
    private static final FloatBuffer projectionBuffer = BufferUtil.createFloatBuffer(16);
    private static final FloatBuffer modelviewBuffer = BufferUtil.createFloatBuffer(16);

    private FrustumPlanesFactory() {
    }

    /**
     * The planes of the frame, taken from GL now.
     */
    public static Frustum2 create() {
        return update();
    }

    public static Frustum2 update() {
        Frustum2 frustum = instance;
        projectionBuffer.clear();
        modelviewBuffer.clear();
        // 2983 is GL_PROJECTION_MATRIX and 2982 GL_MODELVIEW_MATRIX.
        GL11.glGetFloat(2983, projectionBuffer);
        GL11.glGetFloat(2982, modelviewBuffer);
        // LWJGL leaves the buffers' positions at 0, so the sixteen values read from the start.
        projectionBuffer.get(frustum.projectionMatrix);
        modelviewBuffer.get(frustum.modelviewMatrix);
        float[] p = frustum.projectionMatrix;
        float[] m = frustum.modelviewMatrix;
        float[] c = frustum.clippingMatrix;
        // Column-major product: clip = projection * modelview.
        for (int column = 0; column < 4; ++column) {
            for (int row = 0; row < 4; ++row) {
                c[column * 4 + row] = m[column * 4] * p[row] + m[column * 4 + 1] * p[4 + row]
                        + m[column * 4 + 2] * p[8 + row] + m[column * 4 + 3] * p[12 + row];
            }
        }
        // Each plane is the fourth row plus or minus one of the first three: left, right,
        // bottom, top, near, far.
        for (int i = 0; i < 6; ++i) {
            int axis = i / 2;
            float sign = i % 2 == 0 ? 1.0F : -1.0F;
            float[] plane = frustum.planes[i];
            plane[0] = c[3] + sign * c[axis];
            plane[1] = c[7] + sign * c[4 + axis];
            plane[2] = c[11] + sign * c[8 + axis];
            plane[3] = c[15] + sign * c[12 + axis];
            float length = (float) Math.sqrt(plane[0] * plane[0] + plane[1] * plane[1] + plane[2] * plane[2]);
            if (length != 0.0F) {
                plane[0] /= length;
                plane[1] /= length;
                plane[2] /= length;
                plane[3] /= length;
            }
        }
        return frustum;
    }
}
