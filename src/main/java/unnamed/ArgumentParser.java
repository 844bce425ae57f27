/*
 * Parses selector text, in which argumentPattern captures the selector argument as group 1 and an
 * optional options text as group 2, and resolves it to ServerPlayer entries. parseOptions turns
 * the options text into a key map. parseEntries reads that map into the position, level, xp,
 * count, type and tag arguments of the profile cache query on ClientCacheWorker. parseAll,
 * parseOne and isNonDefault all work from the same match, and all calls share the three patterns
 * compiled in the static block.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ArgumentParser {
	private static Pattern argumentPattern;
	private static Pattern keyPattern;
	private static Pattern tokenPattern;
	private ArgumentFormatter formatter;
	private ConnectionLog sink;
	private ArgumentRenderer renderer;

	static {
		argumentPattern = Pattern.compile(FallbackStrings.stringTable[274]);
		keyPattern = Pattern.compile(FallbackStrings.stringTable[276]);
		tokenPattern = Pattern.compile(FallbackStrings.stringTable[275]);
	}

	/**
	 * True exactly when the whole text matches argumentPattern; query stays null, so group 1 never
	 * changes the result.
	 */
	public static boolean matchesPattern(final String text) {
		boolean result = false;
		final Matcher matcher;
		String query = null;

		if ((matcher = argumentPattern.matcher(text)).matches()) {
			final String resolvedQuery = matcher.group(1);

			result = (query == null || query.equals(resolvedQuery));
		}

		return result;
	}

	/**
	 * Joins each entry's description tag through joinArgs, in parseEntries order; null when the
	 * text does not match, the argument is not a known selector, or nothing was found.
	 */
	public static ArgumentNode parseAll(final CommandSender source, final String text) {
		final ServerPlayer entries[] = parseEntries(source, text);

		if (entries != null && entries.length != 0) {
			ArgumentNode components[] = null;

			components = new ArgumentNode[entries.length];

			for (int index = 0; index < components.length; ++index)
				components[index] = entries[index].getDescriptionTag();

			return (AbstractArgumentParser.joinArgs(components));
		}

		return (null);
	}

	/**
	 * Returns an entry only when exactly one matched; zero, several or unmatched text all give
	 * null.
	 */
	public static ServerPlayer parseOne(final CommandSender source, final String text) {
		final ServerPlayer entries[] = parseEntries(source, text);

		if (entries != null && entries.length == 1)
			return (entries[0]);

		return (null);
	}// end of parseOne

	/**
	 * True when the requested count is not one: resolveCount gives the default, and the option
	 * under literals[506] overrides it, falling back to that default. For example the argument
	 * literals[507] with no count option gives 0, so the result is true.
	 */
	public static boolean isNonDefault(final String text) {
		final Matcher matcher;
		int defaultCount;

		if ((matcher = argumentPattern.matcher(text)).matches()) {
			final Map keys = parseOptions(matcher.group(2));

			defaultCount = resolveCount(matcher.group(1));

			if (keys.containsKey(CommonStrings.literals[506]))
				defaultCount = MathHelper.parseIntOr((String) keys.get(CommonStrings.literals[506]), defaultCount);

			return (defaultCount != 1);
		}

		return (false);
	}

	/**
	 * Keeps options whose key starts with stringTable[273] and is longer than it, keyed by the
	 * rest of the key, with int values falling back to 1; a key equal to the bare prefix is
	 * skipped.
	 */
	private static Map extractPrefixed(final Map keys) {
		final Map entries = new HashMap();
		final Iterator iterator;

		for (iterator = (keys.keySet()).iterator(); iterator.hasNext();) {
			final String key = ((String) (iterator.next()));

			if (key.startsWith(FallbackStrings.stringTable[273]) && key.length() > FallbackStrings.stringTable[273].length())
				entries.put(key.substring(FallbackStrings.stringTable[273].length()),
						MathHelper.parseIntOr((String) keys.get(key), 1));
		}

		return (entries);
	}

	/**
	 * Null text gives an empty map. Each tokenPattern match fills the next of four fixed keys,
	 * which parseEntries reads as x, y, z and the maximum level. Matches past the fourth are
	 * dropped, and an empty capture still uses up its slot.
	 */
	private static Map parseOptions(final String text) {
		final Map optionEntries = new HashMap();

		if (text == null)
			return (optionEntries);

		final Matcher matcher = tokenPattern.matcher(text);
		int currentIndex = 0;
		int lastEnd = -1;

		while (matcher.find()) {
			String key = null;

			switch (currentIndex++) {
			case 0:
				key = StringTable2.strings[538];
				break;
			case 1:
				key = StringTable2.strings[927];
				break;
			case 2:
				key = StringTable2.strings[928];
				break;
			case 3:
				key = ApiStrings.strings[58];
				break;
			}

			if (key != null && matcher.group(1).length() > 0)
				optionEntries.put(key, matcher.group(1));

			lastEnd = matcher.end();
		}

		// Only text after the last positional match is scanned for key/value pairs, or all of it
		// when none matched. For example, a match ending at 7 in 12 characters leaves characters 7
		// to 11. These puts run second, so they replace positional values with the same key.
		if (lastEnd < text.length()) {
			final Matcher extraMatcher = keyPattern.matcher((lastEnd == -1 ? text : text.substring(lastEnd)));

			while (extraMatcher.find())
				optionEntries.put(extraMatcher.group(1), extraMatcher.group(2));
		}

		return (optionEntries);
	}

	public static ServerPlayer[] parseEntries(final CommandSender source, final String text) {
		final Matcher matcher;

		if ((matcher = argumentPattern.matcher(text)).matches()) {
			final Map keys = parseOptions(matcher.group(2));
			final String argument = matcher.group(1);
			int minLevel = 0;
			int maxLevel = 0;
			int minXp = 0;
			int maxXp = Integer.MAX_VALUE;
			int maxCount = resolveCount(argument);
			int minCount = FacingDirection.NOT_SET.id;
			BlockPos defaultPosition = source.getPosition();
			final Map prefixedEntries = extractPrefixed(keys);
			String typeFilter = null;
			String tagFilter = null;
			World world = null;
			boolean filterSet = false;

			// Any level or position option sets filterSet, which passes the sender's world to the
			// query; otherwise world stays null.
			if (keys.containsKey(FallbackStrings.stringTable[267])) {
				minLevel = MathHelper.parseIntOr((String) keys.get(FallbackStrings.stringTable[267]), 0);

				filterSet = true;
			}

			if (keys.containsKey(ApiStrings.strings[58])) {
				maxLevel = MathHelper.parseIntOr((String) keys.get(ApiStrings.strings[58]), 0);

				filterSet = true;
			}

			if (keys.containsKey(FallbackStrings.stringTable[268]))
				minXp = MathHelper.parseIntOr((String) keys.get(FallbackStrings.stringTable[268]), 0);

			if (keys.containsKey(FallbackStrings.stringTable[269]))
				maxXp = MathHelper.parseIntOr((String) keys.get(FallbackStrings.stringTable[269]), Integer.MAX_VALUE);

			if (keys.containsKey(StringTable2.strings[538])) {
				defaultPosition.x = MathHelper.parseIntOr((String) keys.get(StringTable2.strings[538]),
						defaultPosition.x);

				filterSet = true;
			}

			if (keys.containsKey(StringTable2.strings[927])) {
				defaultPosition.y = MathHelper.parseIntOr((String) keys.get(StringTable2.strings[927]),
						defaultPosition.y);

				filterSet = true;
			}

			if (keys.containsKey(StringTable2.strings[928])) {
				defaultPosition.z = MathHelper.parseIntOr((String) keys.get(StringTable2.strings[928]),
						defaultPosition.z);

				filterSet = true;
			}

			if (keys.containsKey(FallbackStrings.stringTable[270]))
				minCount = MathHelper.parseIntOr((String) keys.get(FallbackStrings.stringTable[270]), minCount);

			if (keys.containsKey(CommonStrings.literals[506]))
				maxCount = MathHelper.parseIntOr((String) keys.get(CommonStrings.literals[506]), maxCount);

			if (keys.containsKey(FallbackStrings.stringTable[271]))
				typeFilter = ((String) (keys.get(FallbackStrings.stringTable[271])));

			if (keys.containsKey(StringTable2.strings[389]))
				tagFilter = ((String) (keys.get(StringTable2.strings[389])));

			if (filterSet)
				world = source.getWorld();

			// These two arguments hand maxCount to the query directly; it is 1, or 0 for
			// literals[507], unless the count option sets it.
			if (argument.equals(FallbackStrings.stringTable[272])
					|| argument.equals(CommonStrings.literals[507])) {
				final List matches;
				matches = (ClientCacheWorker.getInstance()).profileCache.getPlayersInRange(defaultPosition, minLevel, maxLevel,
						maxCount, minCount, minXp, maxXp, prefixedEntries, tagFilter, typeFilter, world);

				if (matches.isEmpty())
					return (new ServerPlayer[0]);

				return ((ServerPlayer[]) (matches.toArray(new ServerPlayer[matches.size()])));
			} else if (argument.equals(ApiStrings.strings[58])) {
				final List results;

				Collections.shuffle((results = (ClientCacheWorker.getInstance()).profileCache.getPlayersInRange(defaultPosition,
						minLevel, maxLevel, 0, minCount, minXp, maxXp, prefixedEntries, tagFilter, typeFilter, world)));

				final List limited = results.subList(0, Math.min(maxCount, results.size()));

				if (limited.isEmpty())
					return (new ServerPlayer[0]);

				return (ServerPlayer[]) limited.toArray(new ServerPlayer[limited.size()]);
			} else
				return (null);
		}

		return (null);
	}

	/**
	 * Default count for parseEntries and isNonDefault: 0 for literals[507], 1 for any other
	 * argument.
	 */
	private static int resolveCount(final String query) {
		if (query.equals(CommonStrings.literals[507]))
			return 0;

		return 1;
	}// end of resolveCount
}// end of ArgumentParser
