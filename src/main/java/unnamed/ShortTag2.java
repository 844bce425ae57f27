/*
 * Holds one short value as a tag with type id 2. write and read move it as two bytes through
 * DataOutput and DataInput. Each read counts 16 against the size tracker. The numeric accessors
 * widen or narrow the value. equals and hashCode combine the superclass result with the value.
 */
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public final class ShortTag2 extends Tag
{
	    public short value;

    public ShortTag2()
    {
    }

    public ShortTag2(short value)
    {
        this.value = value;
    }

    @Override
    public final void write(DataOutput output) throws IOException
    {
        output.writeShort(this.value);
    }

    @Override
    public final void read(DataInput input, int depth, StreamLimiter sizeTracker) throws IOException
    {
        // The 16 is counted before the value is read.
        sizeTracker.advance(16L);
        this.value = input.readShort();
    }

    @Override
    public final byte getType()
    {
        return (byte)2;
    }

    @Override
    public final String toString()
    {
        return StringTable2.table[29] + this.value + StringTable2.table[900];
    }

    /**
     * Creates a clone of the tag.
     */
    @Override
    public final Tag2 copy()
    {
        return new ShortTag2(this.value);
    }

    @Override
    public final boolean equals(Object o)
    {
        // The cast happens only after super.equals accepts o. Otherwise the result is simply
        // false.
        if (super.equals(o))
        {
            ShortTag2 nbttagshort = (ShortTag2)o;
            return this.value == nbttagshort.value;
        }
        else
        {
            return false;
        }
    }

    @Override
    public final int hashCode()
    {
        // The short is sign-extended before the XOR, so a value of -1 flips every bit of the
        // superclass hash.
        return super.hashCode() ^ this.value;
    }

    @Override
    public final long readLong()
    {
        return (long)this.value;
    }

    @Override
    public final int readInt()
    {
        // Widening keeps the sign, so -5 stays -5.
        return this.value;
    }

    @Override
    public final short readShort()
    {
        return this.value;
    }

    @Override
    public final byte readByte()
    {
        // Narrowing keeps only the low 8 bits, so 300 becomes 44.
        return (byte)this.value;
    }

    @Override
    public final double readDouble()
    {
        return (double)this.value;
    }

    @Override
    public final float readFloat()
    {
        return (float)this.value;
    }
}
