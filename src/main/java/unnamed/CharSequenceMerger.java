package unnamed;

/**
 * A view of the characters from start (inclusive) to end (exclusive) of another sequence; it
 * copies nothing, so it reads the source as it is at the time of each call.
 */
public final class CharSequenceMerger implements CharSequence {
    private final CharSequence source;
    private final int end;
    private final int start;

    public CharSequenceMerger(final CharSequence source, final int end, final int start) {
        if (start < 0 || end < start || end > source.length()) {
            throw new IndexOutOfBoundsException(start + ".." + end);
        }
        this.source = source;
        this.end = end;
        this.start = start;
    }

    @Override
    public final int length() {
        return this.end - this.start;
    }

    @Override
    public final char charAt(final int index) {
        if (index < 0 || index >= this.length()) {
            throw new IndexOutOfBoundsException(String.valueOf(index));
        }
        return this.source.charAt(this.start + index);
    }

    @Override
    public final CharSequence subSequence(final int a, final int b) {
        return new CharSequenceMerger(this, b, a);
    }

    @Override
    public final String toString() {
        final StringBuilder buffer = new StringBuilder(this.length());
        for (int i = 0; i < this.length(); ++i) {
            buffer.append(this.charAt(i));
        }
        return buffer.toString();
    }
}
