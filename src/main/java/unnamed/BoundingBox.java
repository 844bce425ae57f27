package unnamed;

/**
 * An axis-aligned box in world space, from (minX, minY, minZ) to (maxX, maxY, maxZ). expand,
 * contract, addCoord and copy return new boxes; offset, setBounds and setBB change this one.
 */
public class BoundingBox {
    public double minX;
    public double minY;
    public double minZ;
    public double maxX;
    public double maxY;
    public double maxZ;

    public BoundingBox(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        this.minX = minX;
        this.minY = minY;
        this.minZ = minZ;
        this.maxX = maxX;
        this.maxY = maxY;
        this.maxZ = maxZ;
    }

    public static BoundingBox create(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        return new BoundingBox(minX, minY, minZ, maxX, maxY, maxZ);
    }

    public static BoundingBox fromBounds(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        return new BoundingBox(minX, minY, minZ, maxX, maxY, maxZ);
    }

    public final BoundingBox setBounds(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        this.minX = minX;
        this.minY = minY;
        this.minZ = minZ;
        this.maxX = maxX;
        this.maxY = maxY;
        this.maxZ = maxZ;
        return this;
    }

    public final void setBB(BoundingBox other) {
        this.setBounds(other.minX, other.minY, other.minZ, other.maxX, other.maxY, other.maxZ);
    }

    /**
     * Stretches the box along the motion: a negative x moves minX, a positive one maxX.
     */
    public final BoundingBox addCoord(double x, double y, double z) {
        double minX = this.minX;
        double minY = this.minY;
        double minZ = this.minZ;
        double maxX = this.maxX;
        double maxY = this.maxY;
        double maxZ = this.maxZ;

        if (x < 0.0D) {
            minX += x;
        }

        if (x > 0.0D) {
            maxX += x;
        }

        if (y < 0.0D) {
            minY += y;
        }

        if (y > 0.0D) {
            maxY += y;
        }

        if (z < 0.0D) {
            minZ += z;
        }

        if (z > 0.0D) {
            maxZ += z;
        }

        return create(minX, minY, minZ, maxX, maxY, maxZ);
    }

    /**
     * Grows the box by the given amounts on both sides of each axis.
     */
    public final BoundingBox expand(double x, double y, double z) {
        return create(this.minX - x, this.minY - y, this.minZ - z, this.maxX + x, this.maxY + y, this.maxZ + z);
    }

    /**
     * Shrinks the box by the given amounts on both sides of each axis.
     */
    public final BoundingBox contract(double x, double y, double z) {
        return create(this.minX + x, this.minY + y, this.minZ + z, this.maxX - x, this.maxY - y, this.maxZ - z);
    }

    /**
     * A new box moved by the given amounts; this one is left as it is.
     */
    public final BoundingBox copy(double x, double y, double z) {
        return create(this.minX + x, this.minY + y, this.minZ + z, this.maxX + x, this.maxY + y, this.maxZ + z);
    }

    public final BoundingBox copy() {
        return create(this.minX, this.minY, this.minZ, this.maxX, this.maxY, this.maxZ);
    }

    public final BoundingBox duplicate() {
        return this.copy();
    }

    /**
     * Moves this box in place and returns it.
     */
    public final BoundingBox offset(double x, double y, double z) {
        this.minX += x;
        this.minY += y;
        this.minZ += z;
        this.maxX += x;
        this.maxY += y;
        this.maxZ += z;
        return this;
    }

    /**
     * How far this box may move by offsetX along X before it hits other, when the two overlap
     * on Y and Z; otherwise offsetX unchanged.
     */
    public final double calculateXOffset(BoundingBox other, double offsetX) {
        if (other.maxY > this.minY && other.minY < this.maxY && other.maxZ > this.minZ && other.minZ < this.maxZ) {
            double gap;

            if (offsetX > 0.0D && other.maxX <= this.minX && (gap = this.minX - other.maxX) < offsetX) {
                offsetX = gap;
            }

            if (offsetX < 0.0D && other.minX >= this.maxX && (gap = this.maxX - other.minX) > offsetX) {
                offsetX = gap;
            }
        }

        return offsetX;
    }

    public final double calculateYOffset(BoundingBox other, double offsetY) {
        if (other.maxX > this.minX && other.minX < this.maxX && other.maxZ > this.minZ && other.minZ < this.maxZ) {
            double gap;

            if (offsetY > 0.0D && other.maxY <= this.minY && (gap = this.minY - other.maxY) < offsetY) {
                offsetY = gap;
            }

            if (offsetY < 0.0D && other.minY >= this.maxY && (gap = this.maxY - other.minY) > offsetY) {
                offsetY = gap;
            }
        }

        return offsetY;
    }

    public final double calculateZOffset(BoundingBox other, double offsetZ) {
        if (other.maxX > this.minX && other.minX < this.maxX && other.maxY > this.minY && other.minY < this.maxY) {
            double gap;

            if (offsetZ > 0.0D && other.maxZ <= this.minZ && (gap = this.minZ - other.maxZ) < offsetZ) {
                offsetZ = gap;
            }

            if (offsetZ < 0.0D && other.minZ >= this.maxZ && (gap = this.maxZ - other.minZ) > offsetZ) {
                offsetZ = gap;
            }
        }

        return offsetZ;
    }

    /**
     * Boxes that only touch on a face do not intersect.
     */
    public final boolean intersectsWith(BoundingBox other) {
        return other.maxX > this.minX && other.minX < this.maxX
            && other.maxY > this.minY && other.minY < this.maxY
            && other.maxZ > this.minZ && other.minZ < this.maxZ;
    }

    /**
     * True when the point lies strictly inside the box.
     */
    public final boolean containsBox(Vec3 point) {
        return point.x > this.minX && point.x < this.maxX
            && point.y > this.minY && point.y < this.maxY
            && point.z > this.minZ && point.z < this.maxZ;
    }

    public final double getAverageEdgeLength() {
        return (this.maxX - this.minX + this.maxY - this.minY + this.maxZ - this.minZ) / 3.0D;
    }

    /**
     * Finds where the segment from start to end first meets a face of this box. The hit holds
     * the point and the face (0 bottom, 1 top, 2 north, 3 south, 4 west, 5 east), or is null.
     */
    public final RegionEntry rayTrace(Vec3 start, Vec3 end) {
        Vec3 minXHit = start.intersectXPlane(end, this.minX);
        Vec3 maxXHit = start.intersectXPlane(end, this.maxX);
        Vec3 minYHit = start.intersectYPlane(end, this.minY);
        Vec3 maxYHit = start.intersectYPlane(end, this.maxY);
        Vec3 minZHit = start.intersectZPlane(end, this.minZ);
        Vec3 maxZHit = start.intersectZPlane(end, this.maxZ);

        if (!this.isInYZ(minXHit)) {
            minXHit = null;
        }

        if (!this.isInYZ(maxXHit)) {
            maxXHit = null;
        }

        if (!this.isInXZ(minYHit)) {
            minYHit = null;
        }

        if (!this.isInXZ(maxYHit)) {
            maxYHit = null;
        }

        if (!this.isInXY(minZHit)) {
            minZHit = null;
        }

        if (!this.isInXY(maxZHit)) {
            maxZHit = null;
        }

        Vec3[] hits = new Vec3[]{minYHit, maxYHit, minZHit, maxZHit, minXHit, maxXHit};
        Vec3 closest = null;
        int side = -1;

        for (int i = 0; i < hits.length; ++i) {
            if (hits[i] != null && (closest == null || start.distanceSquared(hits[i]) < start.distanceSquared(closest))) {
                closest = hits[i];
                side = i;
            }
        }

        return closest == null ? null : new RegionEntry(0, 0, 0, side, closest);
    }

    private boolean isInYZ(Vec3 point) {
        return point != null && point.y >= this.minY && point.y <= this.maxY && point.z >= this.minZ && point.z <= this.maxZ;
    }

    private boolean isInXZ(Vec3 point) {
        return point != null && point.x >= this.minX && point.x <= this.maxX && point.z >= this.minZ && point.z <= this.maxZ;
    }

    private boolean isInXY(Vec3 point) {
        return point != null && point.x >= this.minX && point.x <= this.maxX && point.y >= this.minY && point.y <= this.maxY;
    }
}
