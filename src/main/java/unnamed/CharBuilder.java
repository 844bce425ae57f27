/*
 * Keeps a growable char buffer, exposed as a CharSequence, where the text is chars[0..count).
 * Appends grow the array through ensureCapacity and newCapacity before writing, and toString,
 * charAt and the copy methods read up to count.
 */
package unnamed;

import java.util.Arrays;

public final class CharBuilder implements CharSequence {
    public int count;
    public char[] chars;
    private LocaleData locale;
    private EnumOrdinalMap9 lock;

    @Override
    public final String toString() {
        return new String(this.chars, 0, this.count);
    }
    
    public final void appendBuilder(CharBuilder other) {
        int length = other.length();
        // Makes room before copying, since arraycopy writes at offset count and would throw if the
        // array were too short.
        this.ensureCapacity(length);
        System.arraycopy(other.chars, 0, this.chars, this.count, length);
        this.count += length;
    }

    @Override
    public final int length() {
        return this.count;
    }

    @Override
    public final char charAt(int index) {
        return this.chars[index];
    }

    // drops the first "end" characters; "start" is not used
    public final void removeRange(int start, int end)
    {
        System.arraycopy(this.chars, end, this.chars, 0, this.count - end);
        this.count -= end;
    }

    private int newCapacity(int extra)
    {
        // Doubles the array length, but uses the exact need when doubling falls short: length 16,
        // count 10, extra 40 gives 32, which is raised to 50.
        int capacity = this.chars.length << 1;

        if (capacity < this.count + extra)
        {
            capacity = this.count + extra;
        }

        return capacity;
    }

    private void ensureCapacity(int extra) {
        if (this.count + extra > this.chars.length) {
            this.chars = Arrays.copyOf(this.chars, this.newCapacity(extra));
        }
    }

    @Override
    public final CharSequence subSequence(int start, int end) {
        char[] copy = new char[end - start];
        System.arraycopy(this.chars, start, copy, 0, end - start);
        // The private constructor makes the copy a full builder whose count equals its array
        // length.
        return new CharBuilder(copy, copy.length);
    }

    // always reads from index 0; "start" is not used
    public final String substring(int start, int end) {
        return new String(this.chars, 0, end);
    }

    public final void appendChar(char c) {
        this.ensureCapacity(1);
        this.chars[this.count] = c;
        ++this.count;
    }

    public CharBuilder() {
        // Starts empty with room for 16 chars before the first growth.
        this(new char[16], 0);
    }

    public CharBuilder(String text) {
        this(text.toCharArray(), text.length());
    }

    private CharBuilder(char[] chars, int count)
    {
        this.chars = chars;
        this.count = count;
    }
}
