package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A JSON object: names mapped to values (strings, numbers, booleans, nested objects and arrays),
 * kept in the order they were read or put. toString gives the JSON text.
 */
public class Writers
{
	private final Map<String, Object> values = new LinkedHashMap<String, Object>();

	public Writers()
	{
	}

	public Writers(String source)
	{
		this(new Parser(source));
	}

	/**
	 * Reads one object, from its '{' to its '}', from the parser.
	 */
	public Writers(Parser parser)
	{
		if (parser.nextNonWhitespace() != '{')
		{
			throw parser.syntaxError("A JSON object text must begin with '{'");
		}

		while (true)
		{
			char c = parser.nextNonWhitespace();

			if (c == 0)
			{
				throw parser.syntaxError("A JSON object text must end with '}'");
			}

			if (c == '}')
			{
				return;
			}

			parser.pushBack();
			String key = parser.nextValue().toString();

			if (parser.nextNonWhitespace() != ':')
			{
				throw parser.syntaxError("Expected a ':' after a key");
			}

			this.values.put(key, parser.nextValue());

			switch (parser.nextNonWhitespace())
			{
				case ',':
					if (parser.nextNonWhitespace() == '}')
					{
						return;
					}

					parser.pushBack();
					break;

				case '}':
					return;

				default:
					throw parser.syntaxError("Expected a ',' or '}'");
			}
		}
	}

	/**
	 * The value an unquoted word stands for: true, false, null, a number, or else the word itself.
	 */
	public static Object parse(String text)
	{
		if (text.equals("true"))
		{
			return Boolean.TRUE;
		}

		if (text.equals("false"))
		{
			return Boolean.FALSE;
		}

		if (text.equals("null"))
		{
			return null;
		}

		char first = text.isEmpty() ? ' ' : text.charAt(0);

		if ((first >= '0' && first <= '9') || first == '-')
		{
			try
			{
				if (text.indexOf('.') >= 0 || text.indexOf('e') >= 0 || text.indexOf('E') >= 0)
				{
					return Double.valueOf(text);
				}

				Long value = Long.valueOf(text);
				return value.longValue() == value.intValue() ? (Object)Integer.valueOf(value.intValue()) : value;
			}
			catch (NumberFormatException e)
			{
				return text;
			}
		}

		return text;
	}

	@Override
	public String toString()
	{
		StringBuilder builder = new StringBuilder("{");
		Iterator<Map.Entry<String, Object>> iterator = this.values.entrySet().iterator();

		while (iterator.hasNext())
		{
			Map.Entry<String, Object> entry = iterator.next();
			quote(builder, entry.getKey());
			builder.append(':');
			Object value = entry.getValue();

			if (value instanceof String)
			{
				quote(builder, (String)value);
			}
			else
			{
				builder.append(String.valueOf(value));
			}

			if (iterator.hasNext())
			{
				builder.append(',');
			}
		}

		return builder.append('}').toString();
	}

	static void quote(StringBuilder builder, String text)
	{
		builder.append('"');

		for (int i = 0; i < text.length(); ++i)
		{
			char c = text.charAt(i);

			switch (c)
			{
				case '"':
				case '\\':
					builder.append('\\').append(c);
					break;

				case '\n':
					builder.append("\\n");
					break;

				case '\r':
					builder.append("\\r");
					break;

				case '\t':
					builder.append("\\t");
					break;

				default:
					if (c < ' ')
					{
						builder.append(String.format("\\u%04x", Integer.valueOf(c)));
					}
					else
					{
						builder.append(c);
					}
			}
		}

		builder.append('"');
	}
}
