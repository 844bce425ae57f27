package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A JSON array: its values (strings, numbers, booleans, objects and nested arrays) in the order
 * they were read. toString gives the JSON text.
 */
public class JsonArray2
{
	private final List<Object> values = new ArrayList<Object>();

	/**
	 * Reads one array, from its '[' to its ']', from the parser.
	 */
	public JsonArray2(Parser parser)
	{
		if (parser.nextNonWhitespace() != '[')
		{
			throw parser.syntaxError("A JSON array text must begin with '['");
		}

		if (parser.nextNonWhitespace() == ']')
		{
			return;
		}

		parser.pushBack();

		while (true)
		{
			this.values.add(parser.nextValue());

			switch (parser.nextNonWhitespace())
			{
				case ',':
					if (parser.nextNonWhitespace() == ']')
					{
						return;
					}

					parser.pushBack();
					break;

				case ']':
					return;

				default:
					throw parser.syntaxError("Expected a ',' or ']'");
			}
		}
	}

	@Override
	public String toString()
	{
		StringBuilder builder = new StringBuilder("[");
		Iterator<Object> iterator = this.values.iterator();

		while (iterator.hasNext())
		{
			Object value = iterator.next();

			if (value instanceof String)
			{
				Writers.quote(builder, (String)value);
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

		return builder.append(']').toString();
	}
}
