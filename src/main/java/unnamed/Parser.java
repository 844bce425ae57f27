package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;

public class Parser {
	private boolean eof;
	private ResourceLoader2 handler;
	private char current;
	private long position;
	private long column;
	private boolean peeked;
	private long line;
	private long previousColumn;
	private ChoiceSlotGroup helper;
	private Reader reader;

	private String readString(char quote) {
		StringBuilder builder = new StringBuilder();

		char ch;
		while (true) {
			switch (ch = readChar()) {
				case '\u0000':
				case '\n':
				case '\r':
					throw syntaxError(CommonStrings.literals[28]);

				case '\\':
					char escaped;
					switch (escaped = readChar()) {
						case '\'':
						case '"':
						case '/':
						case '\\':
							builder.append(escaped);
							continue;

						case 'b':
							builder.append('\b');
							continue;

						case 'f':
							builder.append('\f');
							continue;

						case 'n':
							builder.append('\n');
							continue;

						case 'r':
							builder.append('\r');
							continue;

						case 't':
							builder.append('\t');
							continue;

						case 'u':
							try {
								builder.append((char) Integer.parseInt(readHexQuad(4), 16));
								continue;

							} catch (NumberFormatException e) {
								String message = CommonStrings.literals[29];
								throw new JsonException(message + this.toString(), e);
							}

						default:
							throw syntaxError(CommonStrings.literals[29]);
					}

				default:
					if (ch == quote) {
						return builder.toString();
					}

					builder.append(ch);
			}
		}
	}

	public final void pushBack() {
		if (!this.peeked && this.position > 0L) {
			rewindChar();
			this.peeked = true;
			this.eof = false;

		} else {
			throw new JsonException(CommonStrings.literals[21]);
		}
	}

	public Parser(String input) {
		this(new StringReader(input));
	}

	public final char nextNonWhitespace() {
		char x;
		do {
			if ((x = readChar()) == 0) {
				break;
			}
		} while (x <= ' ');

		return x;
	}

	private char readChar() {
		int x;

		if (peeked) {
			peeked = false;
			x = current;

		} else {
			try {
				x = reader.read();

			} catch (IOException ex) {
				throw new JsonException(ex);
			}
		}

		if (x <= 0) {
			eof = true;
			return '\u0000';
		}

		if (x > 0) {
			position++;
			if (x == 13) {
				line++;
				previousColumn = column;
				column = 0L;

			} else if (x == 10) {
				// a '\n' right after '\r' belongs to the same line break
				if (current != 13) {
					line++;
					previousColumn = column;
				}

				column = 0L;

			} else {
				column++;
			}
		}

		current = (char) x;
		return current;
	}

	private String readHexQuad(int count) {
		char[] chars = new char[4];
		for (int i = 0; i < 4; i++) {
			chars[i] = this.readChar();
			if (this.eof && !this.peeked) {
				throw syntaxError(CommonStrings.literals[27]);
			}
		}

		return new String(chars);
	}

	@Override
	public String toString() {
		return CommonStrings.literals[32] + position + CommonStrings.literals[33] + column
				+ CommonStrings.literals[34] + line + StringTable2.entries[2];
	}

	public final JsonException syntaxError(String x) {
		return new JsonException(x + this.toString());
	}

	private Parser(Reader source) {
		Reader reader = source.markSupported() ? source : new BufferedReader(source);
		this.reader = reader;
		this.eof = false;
		this.peeked = false;
		this.current = 0;
		this.position = 0L;
		this.column = 1L;
		this.previousColumn = 0L;
		this.line = 1L;
	}

	public final Object nextValue() {
		char age;
		switch (age = nextNonWhitespace()) {
			case '"':
				return readString(age);

			case '\'':
				return readString(age);

			case '[':
				this.pushBack();
				return new JsonArray2(this);

			case '{':
				this.pushBack();
				return new Writers(this);

			default:
				StringBuilder sb;
				for (sb = new StringBuilder(); age >= 32 && CommonStrings.literals[30]
												.indexOf(age) < 0; age = readChar()) {
					sb.append(age);
				}

				if (!this.eof) {
					this.pushBack();
				}

				String text;
				if (StringTable2.entries[29].equals(text = sb.toString().trim())) {
					throw this.syntaxError(CommonStrings.literals[31]);
				} else {
					return Writers.parse(text);
				}
		}
	}

	private void rewindChar() {
		this.position--;
		if (this.current != 13 && this.current != 10) {
			if (this.column > 0L) {
				this.column--;
			}

		} else {
			this.line--;
			this.column = this.previousColumn;
		}
	}
}
