package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Reads a tag from the text a command is given, such as {Count:3b,tag:{display:{Name:"x"}}}.
 * A number's type comes from its suffix (b, s, l, f, d; an integer without one is an int, a
 * decimal a double), true and false are bytes, a list of plain integers is an int array, and any
 * other word or quoted text is a string.
 */
public final class ConfigParser {
    private static final Pattern DOUBLE = Pattern.compile(StringTable3.strings[191]);
    private static final Pattern FLOAT = Pattern.compile(StringTable3.strings[192]);
    private static final Pattern BYTE = Pattern.compile(StringTable3.strings[193]);
    private static final Pattern LONG = Pattern.compile(StringTable3.strings[194]);
    private static final Pattern SHORT = Pattern.compile(StringTable3.strings[195]);
    private static final Pattern INT = Pattern.compile(StringTable3.strings[196]);
    private static final Pattern PLAIN_DOUBLE = Pattern.compile(StringTable3.strings[197]);

    private final String text;
    private int pos;

    private ConfigParser(String text) {
        this.text = text;
    }

    public static Tag2 parse(String text) throws ParseException2 {
        ConfigParser parser = new ConfigParser(text.trim());
        Tag2 tag = parser.readValue();
        parser.skipSpace();

        if (parser.pos < parser.text.length()) {
            throw parser.error("Text left after the tag");
        }

        return tag;
    }

    private ParseException2 error(String message) {
        return new ParseException2(message + " (char " + this.pos + ")");
    }

    private void skipSpace() {
        while (this.pos < this.text.length() && Character.isWhitespace(this.text.charAt(this.pos))) {
            ++this.pos;
        }
    }

    private boolean at(char c) {
        this.skipSpace();
        return this.pos < this.text.length() && this.text.charAt(this.pos) == c;
    }

    private void expect(char c) throws ParseException2 {
        if (!this.at(c)) {
            throw this.error("Expected '" + c + "'");
        }

        ++this.pos;
    }

    private Tag2 readValue() throws ParseException2 {
        this.skipSpace();

        if (this.pos >= this.text.length()) {
            throw this.error("Expected a value");
        }

        char c = this.text.charAt(this.pos);

        if (c == '{') {
            return this.readCompound();
        } else if (c == '[') {
            return this.readList();
        } else if (c == '"') {
            return new StringTag(this.readQuoted());
        } else {
            return toPrimitive(this.readWord());
        }
    }

    private NbtCompound readCompound() throws ParseException2 {
        NbtCompound compound = new NbtCompound();
        this.expect('{');

        while (!this.at('}')) {
            String key = this.at('"') ? this.readQuoted() : this.readWord();

            if (key.isEmpty()) {
                throw this.error("Expected a key");
            }

            this.expect(':');
            compound.put(key, this.readValue());

            if (!this.at(',')) {
                break;
            }

            ++this.pos;
        }

        this.expect('}');
        return compound;
    }

    private Tag2 readList() throws ParseException2 {
        List tags = new ArrayList();
        boolean allInts = true;
        this.expect('[');

        while (!this.at(']')) {
            Tag2 tag = this.readValue();
            allInts &= tag instanceof IntTag2;
            tags.add(tag);

            if (!this.at(',')) {
                break;
            }

            ++this.pos;
        }

        this.expect(']');

        if (allInts && !tags.isEmpty()) {
            int[] values = new int[tags.size()];

            for (int i = 0; i < values.length; ++i) {
                values[i] = ((Tag)tags.get(i)).readInt();
            }

            return new IntArrayTag2(values);
        }

        NbtList list = new NbtList();

        for (int i = 0; i < tags.size(); ++i) {
            list.add((Tag2)tags.get(i));
        }

        return list;
    }

    /** Quoted text; a backslash takes the next character as it is. */
    private String readQuoted() throws ParseException2 {
        this.expect('"');
        StringBuilder builder = new StringBuilder();

        while (this.pos < this.text.length()) {
            char c = this.text.charAt(this.pos++);

            if (c == '\\' && this.pos < this.text.length()) {
                builder.append(this.text.charAt(this.pos++));
            } else if (c == '"') {
                return builder.toString();
            } else {
                builder.append(c);
            }
        }

        throw this.error("Unclosed quote");
    }

    /** Everything up to the next separator, trimmed. */
    private String readWord() {
        this.skipSpace();
        int start = this.pos;

        while (this.pos < this.text.length() && ",:]}".indexOf(this.text.charAt(this.pos)) < 0) {
            ++this.pos;
        }

        return this.text.substring(start, this.pos).trim();
    }

    private static Tag2 toPrimitive(String word) {
        try {
            if (FLOAT.matcher(word).matches()) {
                return new FloatTag(Float.parseFloat(word.substring(0, word.length() - 1)));
            } else if (BYTE.matcher(word).matches()) {
                return new ByteTag(Byte.parseByte(word.substring(0, word.length() - 1)));
            } else if (LONG.matcher(word).matches()) {
                return new LongTag(Long.parseLong(word.substring(0, word.length() - 1)));
            } else if (SHORT.matcher(word).matches()) {
                return new ShortTag2(Short.parseShort(word.substring(0, word.length() - 1)));
            } else if (INT.matcher(word).matches()) {
                return new IntTag2(Integer.parseInt(word));
            } else if (DOUBLE.matcher(word).matches() || PLAIN_DOUBLE.matcher(word).matches()) {
                boolean suffixed = Character.isLetter(word.charAt(word.length() - 1));
                return new DoubleTag(Double.parseDouble(suffixed ? word.substring(0, word.length() - 1) : word));
            } else if (word.equalsIgnoreCase("true")) {
                return new ByteTag((byte)1);
            } else if (word.equalsIgnoreCase("false")) {
                return new ByteTag((byte)0);
            }
        } catch (NumberFormatException e) {
            // A number too large for its type is kept as text.
        }

        return new StringTag(word);
    }
}
