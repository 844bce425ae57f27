/*
 * Stores 4-bit values packed two per byte, addressed by (x, y, z) coordinates that are combined
 * into one index by shifting y and z above x. set and get share the same index formula, so both
 * depend on the shift chosen at construction.
 */
package unnamed;

public final class NibbleArray2 {

    private int zShift;
    private int yShift;
    private BeaconBlock lightData;
    private FormattedArgumentException blockData;
    private ChatFormat skyData;
    private CurveTableDeserializer sideData;
    public byte[] data;

    public NibbleArray2(int size, int shift) {
        this.data = new byte[size >> 1];
        this.zShift = shift;
        this.yShift = shift + 4;
    }

    // Two 4-bit values per byte: even indices use the low nibble, odd ones the high nibble.
    public final void set(int x, int y, int z, int value) {
        // With shift 4 (yShift 8), x=3, y=1, z=2 gives 256|32|3 = 291, so byte 145, high nibble; x
        // must stay below 2^shift and z below 16 or fields overlap.
        int index = y << this.yShift | z << this.zShift | x;
        int byteIndex = index >> 1;
        int half = index & 1;
        if(half == 0) {
            this.data[byteIndex] = (byte)(this.data[byteIndex] & 240 | value & 15);
        } else {
            this.data[byteIndex] = (byte)(this.data[byteIndex] & 15 | (value & 15) << 4);
        }

    }

    public final int get(int x, int y, int z) {
        int index = y << this.yShift | z << this.zShift | x;
        int byteIndex = index >> 1;
        int half = index & 1;
        // The & 15 after >> 4 removes sign-extended bits when the stored byte is negative.
        return half == 0?this.data[byteIndex] & 15:this.data[byteIndex] >> 4 & 15;
    }

    public NibbleArray2(byte[] data, int shift) {
        this.data = data;
        this.zShift = shift;
        this.yShift = shift + 4;
    }
}
