package unnamed;

/**
 * Base64 group coding for Base64OutputStream: three bytes to four characters and back. Options
 * bit 16 selects the URL-safe alphabet ('-' and '_' in place of '+' and '/').
 */
public final class Base64Helper {

    private static byte[] STANDARD_ALPHABET = alphabet('+', '/');
    private static byte[] URL_SAFE_ALPHABET = alphabet('-', '_');

    private static byte[] alphabet(char c62, char c63) {
        byte[] table = new byte[64];

        for (int i = 0; i < 26; ++i) {
            table[i] = (byte)('A' + i);
            table[26 + i] = (byte)('a' + i);
        }

        for (int i = 0; i < 10; ++i) {
            table[52 + i] = (byte)('0' + i);
        }

        table[62] = (byte)c62;
        table[63] = (byte)c63;
        return table;
    }

    private static byte[] alphabetFor(int options) {
        return (options & 16) != 0 ? URL_SAFE_ALPHABET : STANDARD_ALPHABET;
    }

    /**
     * Indexed by character: the 6-bit value of each alphabet character, -5 for white space that
     * decoding skips, -1 for the padding '=', and -9 for anything else.
     */
    public static byte[] buildDecodeTable(int options) {
        byte[] table = new byte[128];
        java.util.Arrays.fill(table, (byte)-9);
        byte[] alphabet = alphabetFor(options);

        for (int i = 0; i < alphabet.length; ++i) {
            table[alphabet[i]] = (byte)i;
        }

        table[' '] = -5;
        table['\t'] = -5;
        table['\n'] = -5;
        table['\r'] = -5;
        table['='] = -1;
        return table;
    }

    /**
     * Codes the first length (1 to 3) bytes of source into four characters in target, padding a
     * short group with '='. Returns target.
     */
    public static byte[] encode(byte[] target, byte[] source, int length, int options) {
        byte[] alphabet = alphabetFor(options);
        int bits = (length > 0 ? (source[0] & 255) << 16 : 0)
            | (length > 1 ? (source[1] & 255) << 8 : 0)
            | (length > 2 ? source[2] & 255 : 0);
        target[0] = alphabet[bits >>> 18];
        target[1] = alphabet[bits >>> 12 & 63];
        target[2] = length > 1 ? alphabet[bits >>> 6 & 63] : (byte)'=';
        target[3] = length > 2 ? alphabet[bits & 63] : (byte)'=';
        return target;
    }

    /**
     * Decodes the four characters at source[offset] into target[targetOffset] and returns how
     * many bytes they held: 1 or 2 when the group ends in padding, else 3.
     */
    public static int decode(byte[] source, int offset, byte[] target, int targetOffset, int options) {
        byte[] table = buildDecodeTable(options);
        int bits = (table[source[offset]] & 63) << 18 | (table[source[offset + 1]] & 63) << 12;

        if (source[offset + 2] == '=') {
            target[targetOffset] = (byte)(bits >>> 16);
            return 1;
        } else {
            bits |= (table[source[offset + 2]] & 63) << 6;

            if (source[offset + 3] == '=') {
                target[targetOffset] = (byte)(bits >>> 16);
                target[targetOffset + 1] = (byte)(bits >>> 8);
                return 2;
            } else {
                bits |= table[source[offset + 3]] & 63;
                target[targetOffset] = (byte)(bits >>> 16);
                target[targetOffset + 1] = (byte)(bits >>> 8);
                target[targetOffset + 2] = (byte)bits;
                return 3;
            }
        }
    }
}
