/*
 * Holds a fixed array of integer points with a cursor index, and gives entity placement offsets, a
 * fullness check and point-by-point equality against another set.
 */
package unnamed;

public final class BoundingBoxSet {
    private SliderDragController dragController;
    public int capacity;
    private BooleanTag booleanTag;
    public Point3i2[] boxes;
    public int index;
    
    public final boolean isFull() {
        return this.index >= this.capacity;
    }
    
    public BoundingBoxSet(Point3i2[] boxes) {
        this.boxes = boxes;
        this.capacity = boxes.length;
    }
    
    public final Vec3 getOffset(Entity entity) {
        return this.getOffset(entity, this.index);
    }
    
    // Centers the entity on the box horizontally, based on its width
    public final Vec3 getOffset(Entity entity, int i) {
        // The width has 1 added, is truncated to int, then halved, so width 0.6 gives (int) 1.6 =
        // 1 and an offset of 0.5 on x and z, while y is used unchanged.
        return Vec3.of((double) this.boxes[i].x + (double) (int) (entity.width + 1.0F) * 0.5D, (double) this.boxes[i].y, (double) this.boxes[i].z + (double) (int) (entity.width + 1.0F) * 0.5D);
    }
    
    public final boolean matches(BoundingBoxSet other) {
        if (other == null) {
            return false;
        } else if (other.boxes.length != this.boxes.length) {
            return false;
        } else {
            for (int i = 0; i < this.boxes.length; ++i) {
                if (this.boxes[i].x != other.boxes[i].x || this.boxes[i].y != other.boxes[i].y || this.boxes[i].z != other.boxes[i].z) {
                    return false;
                }
            }
            
            return true;
        }
    }
    
    public final Point3i2 getLast() {
        // Uses capacity rather than the cursor, so this returns the final array element, or null
        // when the array is empty.
        return this.capacity > 0 ? this.boxes[this.capacity - 1] : null;
    }
}
