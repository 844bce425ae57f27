/*
 * Holds private minimum and maximum coordinates and a scale, with no methods.
 */
package unnamed;

public final class BoundingData
{

    private double minX;
    private int minY;
    private int minZ;
    private double maxX;
    private double maxY;
    private double maxZ;
    private double scale;
}
