/*
 * Holds a mutable pair of ints compared by value on both fields, with a hash computed once and
 * kept, plus a static helper that packs two ints into one long.
 */
package unnamed;

public class IntPair2 {
    public int x;
    public int y;
    private Container owner;
    private int cachedHash = 0;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof IntPair2)) {
            return false;
        }
        IntPair2 pos = (IntPair2)o;
        return this.x == pos.x ? this.y == pos.y : false;
    }

    @Override
    public String toString() {
        return LocalizedStrings.strings[126] + this.x + LocalizedStrings.strings[291] + this.y + LocalizedStrings.strings[2];
    }

    public IntPair2(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public static long pack(int x, int y) {
        // x fills the low 32 bits and y the high 32; masking stops sign extension, so pack(-1, 0)
        // gives 0x00000000FFFFFFFF.
        return (long)x & 0xFFFFFFFFL | ((long)y & 0xFFFFFFFFL) << 32;
    }

    @Override
    public int hashCode() {
        // Zero means not yet computed, so a pair whose hash works out to 0 recomputes it on each
        // call; x and y are public, and changing them afterwards leaves the stored hash as it was.
        if (this.cachedHash == 0) {
            this.cachedHash = 1664525 * this.x + 1013904223 ^ 1664525 * (this.y ^ 0xDEADBEEF) + 1013904223;
        }
        return this.cachedHash;
    }
}
