/*
 * Abstract base for binary tag values; subclasses supply serialization, type byte, copy and text.
 * createTag turns a type byte from 0 to 11 into a new empty tag of that kind, and typeNames gives
 * each id a name taken from the string table. equals and hashCode here look only at the type byte.
 */
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public abstract class Tag2 {

    private WorldEventHandler parent;

    private ExpressionFunction expression;

    public static String[] typeNames;

    public abstract void write(final DataOutput p0) throws IOException;

    public abstract void read(final DataInput p0, final int p1, final StreamLimiter p2) throws IOException;

    public abstract byte getType();

    public abstract Tag2 copy();

    @Override
    public int hashCode() {
        // Returns the type byte, which matches equals, since tags of the same type have equal
        // hashes.
        return this.getType();
    }

    @Override
    public boolean equals(final Object o) {
        if (!(o instanceof Tag2)) {
            return false;
        }
        final Tag2 tag;
        // Content is not compared, so two IntTag2 holding different values are equal at this level
        // unless a subclass overrides equals.
        return this.getType() == (tag = (Tag2)o).getType();
    }

    @Override
    public abstract String toString();

    public String asString() {
        // Falls back to toString unless a subclass overrides it.
        return this.toString();
    }

    public static Tag2 createTag(final byte b) {
        switch (b) {
            // Any byte outside 0 to 11, negatives included, yields null, so callers must check the
            // result.
            default: {
                return null;
            }
            case 0: {
                return new EndTag();
            }
            case 1: {
                return new ByteTag();
            }
            case 2: {
                return new ShortTag2();
            }
            case 3: {
                return new IntTag2();
            }
            case 4: {
                return new LongTag();
            }
            case 5: {
                return new FloatTag();
            }
            case 6: {
                return new DoubleTag();
            }
            case 7: {
                return new ByteArrayTag();
            }
            case 8: {
                return new StringTag();
            }
            case 9: {
                return new NbtList();
            }
            case 10: {
                return new NbtCompound();
            }
            case 11: {
                return new IntArrayTag2();
            }
        }
    }

    static {
        (Tag2.typeNames = new String[12])[0] = StringTable2.strings[586];
        // Each index matches a createTag case, so typeNames[b] names the kind createTag(b) builds;
        // the names come from string-table slots 586 through 597.
        Tag2.typeNames[1] = StringTable2.strings[587];
        Tag2.typeNames[2] = StringTable2.strings[588];
        Tag2.typeNames[3] = StringTable2.strings[589];
        Tag2.typeNames[4] = StringTable2.strings[590];
        Tag2.typeNames[5] = StringTable2.strings[591];
        Tag2.typeNames[6] = StringTable2.strings[592];
        Tag2.typeNames[7] = StringTable2.strings[593];
        Tag2.typeNames[8] = StringTable2.strings[594];
        Tag2.typeNames[9] = StringTable2.strings[595];
        Tag2.typeNames[10] = StringTable2.strings[596];
        Tag2.typeNames[11] = StringTable2.strings[597];
    }
}
