package unnamed;

import java.util.List;

/**
 * The renderer's settings helpers (Config2) under the name the shader-option code (Angles) uses,
 * with the few list and array helpers it needs for its messages and definitions.
 */
public final class Utils extends Config2 {

	/** The items' string forms, the separator between each two. */
	public static String join(List items, String separator) {
		StringBuilder builder = new StringBuilder();
		for (int i = 0; i < items.size(); ++i) {
			if (i > 0) {
				builder.append(separator);
			}
			builder.append(items.get(i));
		}
		return builder.toString();
	}

	public static String joinInts(int[] values, String separator) {
		StringBuilder builder = new StringBuilder();
		for (int i = 0; i < values.length; ++i) {
			if (i > 0) {
				builder.append(separator);
			}
			builder.append(values[i]);
		}
		return builder.toString();
	}

	public static int[] toIntArray(Integer[] values) {
		int[] result = new int[values.length];
		for (int i = 0; i < values.length; ++i) {
			result[i] = values[i].intValue();
		}
		return result;
	}

	/** The values comma-separated, for the log. */
	public static String intsToString(int[] values) {
		return joinInts(values, ", ");
	}
}
