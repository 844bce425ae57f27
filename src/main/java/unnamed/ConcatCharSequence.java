/*
 * Joins two character sequences into one, with the prefix first and then the suffix, while
 * reporting a length that excludes trailing whitespace. toString walks only that trimmed length,
 * and charAt maps each index to whichever part holds it.
 */
package unnamed;

public final class ConcatCharSequence implements CharSequence {
    private CharSequence suffix;
    private CharSequence prefix;
    private JumpingBlob subSequenceCache;
    private ProfileListWidget charCache;
    
    @Override
    public final String toString() {
        final StringBuilder buffer = new StringBuilder();
        for (int length = this.length(), i = 0; i < length; ++i) {
            buffer.append(this.charAt(i));
        }
        return buffer.toString();
    }
    
    // Trailing whitespace is not counted in the length.
    @Override
    public final int length() {
        // For prefix "ab" and suffix "c  ", adjust starts at 4, steps back past two spaces to 2,
        // and the length is 3. Two empty parts give -1 and length 0. Because the loop stops at 0,
        // an all-whitespace sequence still has length 1.
        int adjust = this.prefix.length() + this.suffix.length() - 1;
        while (adjust > 0 && Character.isWhitespace(this.charAt(adjust))) {
            --adjust;
        }
        return adjust + 1;
    }
    
    @Override
    public final CharSequence subSequence(final int a, final int b) {
        return new CharSequenceMerger(this, b, a);
    }
    
    @Override
    public final char charAt(final int index) {
        // For a prefix of length 2, index 3 reads suffix position 1.
        if (index < this.prefix.length()) {
            return this.prefix.charAt(index);
        }
        return this.suffix.charAt(index - this.prefix.length());
    }
    
    public ConcatCharSequence(final CharSequence a, final CharSequence b) {
        this.prefix = a;
        this.suffix = b;
    }
}
