/*
 * Mutable pair of doubles compared by value, with a setter for reuse and a hash built from the raw
 * bit patterns of both fields.
 */
package unnamed;

public final class Vec2d {
    public double x;
    public double y;
    private ModuleManager owner;

    public final void set(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public Vec2d(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public Vec2d() {
    }

    @Override
    public final String toString() {
        return LocalizedStrings.strings[583] + this.x + LocalizedStrings.strings[291] + this.y + LocalizedStrings.strings[2];
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof Vec2d)) {
            return false;
        }
        Vec2d that = (Vec2d)o;
        // Uses ==, so 0.0 and -0.0 count as equal and a NaN field never matches, except through
        // the identity check above.
        if (this.x == that.x && this.y == that.y) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Takes 31*(217+bits of x)+bits of y in 64 bits, then XORs the high half into the low half
        // before truncating to int.
        long hash = 31L * (217L + Double.doubleToLongBits(this.x)) + Double.doubleToLongBits(this.y);
        return (int)(hash ^ hash >> 32);
    }
}
