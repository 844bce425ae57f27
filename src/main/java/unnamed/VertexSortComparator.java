/*
 * Orders quads by how far their centers lie from a fixed origin, farthest first, reading vertex
 * positions from a shared int array of raw float bits. The constructor stores the array reference
 * and the origin. compare is then called with Integer start offsets into that array. Each quad
 * spans four vertices of eight ints, and each vertex begins with x, y and z.
 */
package unnamed;

import java.util.Comparator;

public final class VertexSortComparator implements Comparator {
    /**
     * Positions are stored as float bits inside ints, so each read goes through
     * Float.intBitsToFloat; every index passed in must leave offset + 26 inside this array, or an
     * ArrayIndexOutOfBoundsException is thrown.
     */
    private int[] coords;
    private float originX;
    private float originY;
    private float originZ;

    public VertexSortComparator(int[] coords, float originX, float originY, float originZ) {
        this.coords = coords;
        this.originX = originX;
        this.originY = originY;
        this.originZ = originZ;
    }

    // Compares two quads (start indices into coords, 8 ints per vertex) by the squared distance
    // of their centroids from the origin, farthest first.
    @Override
    public final int compare(Object first, Object second) {
        // Arguments must be non-null Integers; anything else throws ClassCastException, and null
        // throws NullPointerException on unboxing.
        Integer firstIndex = (Integer)first;
        Integer secondIndex = (Integer)second;
        VertexSortComparator self = this;
        float aX0 = (Float.intBitsToFloat(coords[firstIndex.intValue()]) - self.originX);
        float aY0 = (Float.intBitsToFloat(self.coords[firstIndex.intValue() + 1]) - self.originY);
        float aZ0 = (Float.intBitsToFloat(self.coords[firstIndex.intValue() + 2]) - self.originZ);
        // Offsets 8, 16 and 24 step one vertex each, giving the second, third and fourth vertex.
        float aX1 = (Float.intBitsToFloat(self.coords[firstIndex.intValue() + 8]) - self.originX);
        float aY1 = (Float.intBitsToFloat(self.coords[firstIndex.intValue() + 9]) - self.originY);
        float aZ1 = (Float.intBitsToFloat(self.coords[firstIndex.intValue() + 10]) - self.originZ);
        float aX2 = (Float.intBitsToFloat(self.coords[firstIndex.intValue() + 16]) - self.originX);
        float aY2 = (Float.intBitsToFloat(self.coords[firstIndex.intValue() + 17]) - self.originY);
        float aZ2 = (Float.intBitsToFloat(self.coords[firstIndex.intValue() + 18]) - self.originZ);
        float aX3 = (Float.intBitsToFloat(self.coords[firstIndex.intValue() + 24]) - self.originX);
        float aY3 = (Float.intBitsToFloat(self.coords[firstIndex.intValue() + 25]) - self.originY);
        float aZ3 = (Float.intBitsToFloat(self.coords[firstIndex.intValue() + 26]) - self.originZ);
        float bX0 = (Float.intBitsToFloat(self.coords[secondIndex.intValue()]) - self.originX);
        float bY0 = (Float.intBitsToFloat(self.coords[secondIndex.intValue() + 1]) - self.originY);
        float bZ0 = (Float.intBitsToFloat(self.coords[secondIndex.intValue() + 2]) - self.originZ);
        float bX1 = (Float.intBitsToFloat(self.coords[secondIndex.intValue() + 8]) - self.originX);
        float bY1 = (Float.intBitsToFloat(self.coords[secondIndex.intValue() + 9]) - self.originY);
        float bZ1 = (Float.intBitsToFloat(self.coords[secondIndex.intValue() + 10]) - self.originZ);
        float bX2 = (Float.intBitsToFloat(self.coords[secondIndex.intValue() + 16]) - self.originX);
        float bY2 = (Float.intBitsToFloat(self.coords[secondIndex.intValue() + 17]) - self.originY);
        float bZ2 = (Float.intBitsToFloat(self.coords[secondIndex.intValue() + 18]) - self.originZ);
        float bX3 = (Float.intBitsToFloat(self.coords[secondIndex.intValue() + 24]) - self.originX);
        float bY3 = (Float.intBitsToFloat(self.coords[secondIndex.intValue() + 25]) - self.originY);
        float bZ3 = (Float.intBitsToFloat(self.coords[secondIndex.intValue() + 26]) - self.originZ);
        // Averaging the origin-relative vertices gives the center minus the origin. For example, x
        // values 1, 3, 1, 3 with originX 0 give a center x of 2.
        float aCenterX = (aX0 + aX1 + aX2 + aX3) * 0.25f;
        float aCenterY = (aY0 + aY1 + aY2 + aY3) * 0.25f;
        float aCenterZ = (aZ0 + aZ1 + aZ2 + aZ3) * 0.25f;
        float bCenterX = (bX0 + bX1 + bX2 + bX3) * 0.25f;
        float bCenterY = (bY0 + bY1 + bY2 + bY3) * 0.25f;
        float bCenterZ = (bZ0 + bZ1 + bZ2 + bZ3) * 0.25f;
        // The squared distance is compared without a square root, which keeps the same order.
        // Putting b first reverses the natural order: distances 4 for a and 9 for b give a
        // positive result, so b sorts ahead of a.
        return Float.compare(bCenterX * bCenterX + bCenterY * bCenterY + bCenterZ * bCenterZ, aCenterX * aCenterX + aCenterY * aCenterY + aCenterZ * aCenterZ);
    }
}
