/*
 * Models an axis-aligned box of block coordinates whose bounds are inclusive on every axis, so
 * each size is max minus min plus one. Boxes are built from explicit corners, a six-int array, a
 * copy, an XZ footprint or a face-relative placement. They can then be grown, shifted, tested
 * against points or other boxes, and written to a six-int tag in the same order the array
 * constructor reads. empty() gives an inverted box that expandTo grows from.
 */
package unnamed;

/**
 * A region of blocks in 3D space.
 */
public class BlockBox {

    private UpdateChecker palette;
    public int minX;
    private StyleNode dimension;
    private Snooper region;
    public int maxY;
    private FlockingMob chunk;
    public int maxZ;
    public int minY;
    public int maxX;
    public int minZ;

    /**
     * Makes this box the union of both; from empty(), the first call copies the other box's
     * bounds, since MAX_VALUE minimums and MIN_VALUE maximums lose every comparison.
     */
    public final void expandTo(BlockBox othercomz) {
        this.minX = Math.min(this.minX, othercomz.minX);
        this.minY = Math.min(this.minY, othercomz.minY);
        this.minZ = Math.min(this.minZ, othercomz.minZ);
        this.maxX = Math.max(this.maxX, othercomz.maxX);
        this.maxY = Math.max(this.maxY, othercomz.maxY);
        this.maxZ = Math.max(this.maxZ, othercomz.maxZ);
    }

    public BlockBox(BlockBox othercomz) {
        this.minX = othercomz.minX;
        this.minY = othercomz.minY;
        this.minZ = othercomz.minZ;
        this.maxX = othercomz.maxX;
        this.maxY = othercomz.maxY;
        this.maxZ = othercomz.maxZ;
    }

    public final boolean contains(int i, int j, int k) {
        // Every comparison is inclusive, so a point lying on a face counts as inside.
        if (i >= this.minX && i <= this.maxX && k >= this.minZ && k <= this.maxZ && j >= this.minY && j <= this.maxY) {
            return true;
        } else {
            return false;
        }
    }

    public final int getYSize() {
        // With minY 3 and maxY 5 this gives 3, because both end layers count.
        return this.maxY - this.minY + 1;
    }

    public BlockBox() {
    }

    public final int getZSize() {
        return this.maxZ - this.minZ + 1;
    }

    public BlockBox(int x1, int z1, int x2, int z2) {
        this.minX = x1;
        this.minZ = z1;
        this.maxX = x2;
        this.maxZ = z2;
        // The footprint constructor fixes the vertical span to 1 through 512.
        this.minY = 1;
        this.maxY = 512;
    }

    public BlockBox(int x1, int y1, int z1, int x2, int y2, int z2) {
        this.minX = x1;
        this.minY = y1;
        this.minZ = z1;
        this.maxX = x2;
        this.maxY = y2;
        this.maxZ = z2;
    }

    public final boolean intersectsXZ(int x1, int z1, int x2, int z2) {
        // Only X and Z are tested, so boxes at different heights still match; shared edges count
        // as overlap.
        if (this.maxX >= x1 && this.minX <= x2 && this.maxZ >= z1 && this.minZ <= z2) {
            return true;
        } else {
            return false;
        }
    }

    public final int getXSize() {
        return this.maxX - this.minX + 1;
    }

    // Shifts all bounds by the given offsets.
    public final void move(int x2, int y2, int z2) {
        this.minX += x2;
        this.minY += y2;
        this.minZ += z2;
        this.maxX += x2;
        this.maxY += y2;
        this.maxZ += z2;
    }

    public BlockBox(int[] is) {
        // Any other length leaves all six bounds at their default of zero.
        if (is.length == 6) {
            this.minX = is[0];
            this.minY = is[1];
            this.minZ = is[2];
            this.maxX = is[3];
            this.maxY = is[4];
            this.maxZ = is[5];
        }
    }

    public final IntArrayTag2 toData() {
        // Same min-then-max order as the array constructor, so a box can be rebuilt from its tag
        // data.
        return new IntArrayTag2(new int[]{this.minX, this.minY, this.minZ, this.maxX, this.maxY, this.maxZ});
    }

    public final boolean intersects(BlockBox boundingBox) {
        if (this.maxX >= boundingBox.minX && this.minX <= boundingBox.maxX && this.maxZ >= boundingBox.minZ
                && this.minZ <= boundingBox.maxZ && this.maxY >= boundingBox.minY && this.minY <= boundingBox.maxY) {
            return true;
        } else {
            return false;
        }
    }

    public static BlockBox fromFace(int x, int y, int z, int offsetLeft, int offsetDown, int offsetForward, int x2,
                                    int y2, int z2, int direction) {
        // Direction picks which way the box extends from the origin: 0 toward +Z, 2 toward -Z, 1
        // toward -X and 3 toward +X, with width x2 laid along Z for 1 and 3; for direction 1 with
        // x=10 and z2=4 the X span is 7 to 10.
        switch (direction) {
            case 0:
                return new BlockBox(x + offsetLeft, y + offsetDown, z,
                        x + x2 - 1 + offsetLeft, y + y2 - 1 + offsetDown, z + z2 - 1);
            case 1:
                return new BlockBox(x - z2 + 1, y + offsetDown, z + offsetLeft,
                        x, y + y2 - 1 + offsetDown, z + x2 - 1 + offsetLeft);
            case 2:
                return new BlockBox(x + offsetLeft, y + offsetDown, z - z2 + 1,
                        x + x2 - 1 + offsetLeft, y + y2 - 1 + offsetDown, z);
            case 3:
                return new BlockBox(x, y + offsetDown, z + offsetLeft,
                        x + z2 - 1, y + y2 - 1 + offsetDown, z + x2 - 1 + offsetLeft);
        }
        // Unknown direction values fall back to the direction 0 layout.
        return new BlockBox(x + offsetLeft, y + offsetDown, z,
                x + x2 - 1 + offsetLeft, y + y2 - 1 + offsetDown, z + z2 - 1);
    }

    @Override
    public String toString() {
        // Prints the minimum corner, then the maximum, each in x, y, z order.
        return StringTable2.strings[578] + this.minX + StringTable2.strings[291] + this.minY
                + StringTable2.strings[291] + this.minZ + ConstantStrings.strings[996] + this.maxX
                + StringTable2.strings[291] + this.maxY + StringTable2.strings[291] + this.maxZ
                + StringTable2.strings[23];
    }

    public static BlockBox empty() {
        // Minimums above maximums mean contains reports no point until the box is expanded.
        return new BlockBox(Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MIN_VALUE,
                Integer.MIN_VALUE, Integer.MIN_VALUE);
    }

}
