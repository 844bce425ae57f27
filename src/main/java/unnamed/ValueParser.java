/*
 * Turns a text value into a typed tag by trying string-table regular expressions in a fixed order,
 * so the first matching pattern decides the type. Booleans, bracketed integer lists and quoted
 * text are handled next, and anything else becomes a StringTag. createValue rewrites the text
 * field, so later calls may see different text.
 */
package unnamed;

import java.util.regex.Pattern;

public final class ValueParser extends BaseSource
{
    private String text;
    private URLConnectionImpl longFactory;
    private FloatFactory floatFactory;
    private KeyTask arrayFactory;
    private SkinTexture skinTexture;
    private FpsCounter byteFactory;
    
    @Override
    public final Tag2 createValue() {
        try {
            if (this.text.matches(StringTable3.strings[191])) {
                // The first five patterns parse the text without its last character, while the
                // integer and double patterns below parse the whole text.
                return new DoubleTag(Double.parseDouble(this.text.substring(0, this.text.length() - 1)));
            }
            if (this.text.matches(StringTable3.strings[192])) {
                return new FloatTag(Float.parseFloat(this.text.substring(0, this.text.length() - 1)));
            }
            if (this.text.matches(StringTable3.strings[193])) {
                return new ByteTag(Byte.parseByte(this.text.substring(0, this.text.length() - 1)));
            }
            if (this.text.matches(StringTable3.strings[194])) {
                return new LongTag(Long.parseLong(this.text.substring(0, this.text.length() - 1)));
            }
            if (this.text.matches(StringTable3.strings[195])) {
                return new ShortTag2(Short.parseShort(this.text.substring(0, this.text.length() - 1)));
            }
            if (this.text.matches(StringTable3.strings[196])) {
                return new IntTag2(Integer.parseInt(this.text));
            }
            if (this.text.matches(StringTable3.strings[197])) {
                return new DoubleTag(Double.parseDouble(this.text));
            }
            if (this.text.equalsIgnoreCase(StringTable2.strings[130]) || this.text.equalsIgnoreCase(StringTable2.strings[131])) {
                // Stored as byte 1 when Boolean.parseBoolean accepts the text as true, ignoring
                // case, and as 0 otherwise.
                return new ByteTag((byte)(Boolean.parseBoolean(this.text) ? 1 : 0));
            }
            else if (this.text.startsWith(StringTable2.strings[126]) && this.text.endsWith(StringTable2.strings[2])) {
                // Text of at most two characters holds no elements and gives an empty int array.
                if (this.text.length() <= 2) {
                    return new IntArrayTag2();
                }
                final String substring;
                // The separator is quoted so the text is split on it literally rather than as a
                // regular expression.
                final String[] split = (substring = this.text.substring(1, this.text.length() - 1)).split(Pattern.quote(StringTable2.strings[4]));
                try {
                    if (split.length <= 1) {
                        return new IntArrayTag2(new int[] { Integer.parseInt(substring.trim()) });
                    }
                    final int[] array = new int[split.length];
                    for (int i = 0; i < split.length; ++i) {
                        array[i] = Integer.parseInt(split[i].trim());
                    }
                    return new IntArrayTag2(array);
                }
                catch (NumberFormatException e) {
                    return new StringTag(this.text);
                }
            }
            else if (this.text.startsWith(CommonStrings.strings[537]) && this.text.endsWith(CommonStrings.strings[537]) && this.text.length() > 2) {
                this.text = this.text.substring(1, this.text.length() - 1);
            }
        }
        catch (NumberFormatException e) {
            this.text = this.text.replaceAll(StringTable3.strings[198], CommonStrings.strings[537]);
            return new StringTag(this.text);
        }
        this.text = this.text.replaceAll(StringTable3.strings[198], CommonStrings.strings[537]);
        return new StringTag(this.text);
    }
    
    public ValueParser(final String label, final String text) {
        this.label = label;
        this.text = text;
    }
}
