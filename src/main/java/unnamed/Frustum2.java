/*
 * Tests axis-aligned boxes against six clipping planes. Each plane is four floats (a, b, c, d),
 * and a point p lies outside when a·x + b·y + c·z + d ≤ 0. isBoxVisible only reads the planes
 * array; the matrices are stored alongside it.
 */
package unnamed;

public class Frustum2 {
    public float[] modelviewMatrix;
    public float[] projectionMatrix;

    public float[] clippingMatrix;
    /**
     * Only rows 0–5 and columns 0–3 are read by isBoxVisible.
     */
    public float[][] planes = new float[16][16];

    private CameraState cameraState;
    private CullState cullState;

    private Context shapeCache;

    public Frustum2() {
        this.projectionMatrix = new float[16];
        this.modelviewMatrix = new float[16];
        this.clippingMatrix = new float[16];
    }

    public boolean isBoxVisible(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        float fMinX;
        float fMinY;
        float fMinZ;
        float fMaxX;
        float fMaxY;
        float fMaxZ;

        // A box is culled only when all eight corners are outside the same plane. A box that
        // passes every plane counts as visible.
        for (int i = 0; i < 6; ++i) {
            fMinX = (float) minX;
            fMinY = (float) minY;
            fMinZ = (float) minZ;
            fMaxX = (float) maxX;
            fMaxY = (float) maxY;
            fMaxZ = (float) maxZ;

            // Example: for plane (1, 0, 0, −10) and x from 0 to 5, every corner gives at most −5,
            // so the box is culled. With x up to 20, the max-x corners give 10, so this plane
            // keeps it.
            if (planes[i][0] * fMinX + planes[i][1] * fMinY + planes[i][2] * fMinZ + planes[i][3] <= 0.0F &&
                    planes[i][0] * fMaxX + planes[i][1] * fMinY + planes[i][2] * fMinZ + planes[i][3] <= 0.0F &&
                    planes[i][0] * fMinX + planes[i][1] * fMaxY + planes[i][2] * fMinZ + planes[i][3] <= 0.0F &&
                    planes[i][0] * fMaxX + planes[i][1] * fMaxY + planes[i][2] * fMinZ + planes[i][3] <= 0.0F &&
                    planes[i][0] * fMinX + planes[i][1] * fMinY + planes[i][2] * fMaxZ + planes[i][3] <= 0.0F &&
                    planes[i][0] * fMaxX + planes[i][1] * fMinY + planes[i][2] * fMaxZ + planes[i][3] <= 0.0F &&
                    planes[i][0] * fMinX + planes[i][1] * fMaxY + planes[i][2] * fMaxZ + planes[i][3] <= 0.0F &&
                    planes[i][0] * fMaxX + planes[i][1] * fMaxY + planes[i][2] * fMaxZ + planes[i][3] <= 0.0F) {
                return false;
            }
        }

        return true;
    }
}
