/*
 * Holds a 16-bit CRC register, starting at all ones, that callers feed bit groups through
 * shiftBits or its three aliases. The register persists across calls, so the order of writes
 * decides the result.
 */
package unnamed;

public final class ShiftRegister {
    private ItemStatTable sourceTable;
    private AbstractPassive headerCodec;
    private static short polynomial = -32763;
    private OptionsList alignment;
    public short crc = -1;

    private LogContext fillRule;

    /** Same as shiftBits, under the names the decoder's channel readers use. */
    public final void addBits(int value, int bitCount) {
        this.shiftBits(value, bitCount);
    }

    public final void writeBits(int value, int bitCount) {
        this.shiftBits(value, bitCount);
    }

    public final void write(int value, int bitCount) {
        this.shiftBits(value, bitCount);
    }

    // 从高位开始把 value 的低 bitCount 位逐位移入 CRC
    public final void shiftBits(int value, int bitCount) {
        // Feeds bits high to low and always at least one; bitCount 0 makes the shift wrap to bit
        // 31, so all 32 bits are fed.
        int mask = 1 << bitCount - 1;

        while (true) {
            // When the masked register bit and the input bit differ, the register shifts and is
            // XORed with polynomial; otherwise it only shifts.
            if ((this.crc & '耀') == 0 ^ (value & mask) == 0) {
                this.crc <<= 1;
                this.crc ^= polynomial;
            } else {
                this.crc <<= 1;
            }

            mask >>>= 1;
            if (mask == 0) {
                return;
            }
        }
    }
}
