/*
 * Mutable integer triple with value-based equality and hashing, so it can be used as a hash key
 * and compared by coordinates.
 */
package unnamed;

public final class IntVector3 {
    @Override
    public String toString() {
        return StringTable2.strings[29] + this.blockX + StringTable2.strings[291] + this.blockY + StringTable2.strings[291] + this.blockZ;
    }

    public IntVector3(int n, int n2, int n3) {
        this.blockX = n;
        this.blockY = n2;
        this.blockZ = n3;
    }

    @Override
    public int hashCode() {
        // Folds y, z and x with multiplier 31; for (1, 2, 3) this gives (2 + 3 * 31) * 31 + 1 =
        // 2946.
        return (this.blockY + this.blockZ * 31) * 31 + this.blockX;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof IntVector3)) {
            return false;
        }
        IntVector3 other = (IntVector3)object;
        return this.blockX == other.blockX && this.blockY == other.blockY && this.blockZ == other.blockZ;
    }

    public int blockZ;
    public int blockY;
    public int blockX;
}
