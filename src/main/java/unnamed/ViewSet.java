/*
 * Turns text resources and Properties into option entries, named property sets, a tree of model
 * nodes and a group of expression dispatchers, logging a warning and skipping an item wherever
 * input does not resolve. loadEntries drives the text side: resolveNamedEntries builds two
 * resource paths per name, and resolveEntries reads each one through readContent. readWithIncludes
 * and processIncludes recurse through include lines to build that text, and resolveEntries then
 * parses every line into an OptionBase merged by key into one map shared by all resources. loadSet
 * and buildModel take an OptionBase array, look names up in it through Angles.parse and mark the
 * options they use visible. buildGroup compiles expressions on its own.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.CharArrayReader;
import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Every method is static; calls share only the patterns and key set fixed in the static
 * initializer, so callers pass in the maps and lists that gather results.
 */
public final class ViewSet
{
	
	private TraceLog traceLog;
	
	private AbstractPlayer boatEntity;
	/**
	 * Matched against whole lines in processIncludes; only the first matching line of each file
	 * gets the marker and the line-number text appended.
	 */
	private static Pattern sectionPattern;
	/**
	 * Matched against whole lines; group 1 is the include path, resolved under the base root when
	 * it starts with the separator and against the including file's directory otherwise.
	 */
	private static Pattern includePattern;
	/**
	 * Keys that the third and fourth parsers in resolveEntries may produce; an entry from those
	 * parsers with any other key is dropped.
	 */
	private static Set<String> knownKeys;
	
	/**
	 * Parses every line of resource s, with include lines already expanded, and folds the entries
	 * into map by key; an entry already in map wins, so the order in which resources are resolved
	 * decides which definition is kept.
	 */
	private static void resolveEntries(final ResourcePack2 pack, final String s, final Map<String, OptionBase> map) {
		final String[] is = readContent(pack, s);
		for (int i = 0; i < is.length; ++i) {
			final String s2 = is[i];
			// Parsers are tried in a fixed order and the first non-null result is used; results of
			// the first two are taken for any key, so a line they accept never reaches the later
			// two.
			OptionBase parse = RegexOption.parse(s2, s);
			if (parse == null) {
				parse = ParsedSpecifier.parse(s2, s);
			}
			final OptionBase configEntry2;
			if (parse != null) {
				configEntry2 = parse;
			}
			else {
				parse = VersionPatternMatcher.parse2(s2, s);
				if (parse == null) {
					parse = VersionedResource.parse3(s2, s);
				}
				// these entries are only taken when their key is one of the known keys
				if (parse != null && ViewSet.knownKeys.contains(parse.key)) {
					configEntry2 = parse;
				}
				else {
					configEntry2 = null;
				}
			}
			if (configEntry2 == null || configEntry2.key.startsWith(IncludeTokens.getIncludeToken())) {
				continue;
			}
			if (configEntry2.isSimple()) {
				// simple entries are kept only if some line names them
				boolean value = false;
				for (int j = 0; j < is.length; ++j) {
					if (configEntry2.matchesName(is[j])) {
						value = true;
						break;
					}
				}
				if (!value) {
					continue;
				}
			}
			// On a repeated key the new entry is never stored: differing values log three warnings
			// and disable the stored entry, a missing description is filled from the new one, and
			// the new values are merged in.
			final OptionBase configEntry3 = map.get(configEntry2.key);
			if (configEntry3 != null) {
				if (!Config2.equalsObj(configEntry3.value, configEntry2.value)) {
					Config2.logWarning(StringConstants.stringTable[1012] + configEntry2.key);
					Config2.logWarning(StringConstants.stringTable[1013] + Config2.arrayToString(configEntry3.values) + StringTable2.strings[98] + configEntry3.value);
					Config2.logWarning(StringConstants.stringTable[1013] + Config2.arrayToString(configEntry2.values) + StringTable2.strings[98] + configEntry2.value);
					configEntry3.enabled = false;
				}
				if (configEntry3.description == null || configEntry3.description.length() <= 0) {
					configEntry3.description = configEntry2.description;
				}
				configEntry3.mergeValues(configEntry2.values);
			}
			else {
				map.put(configEntry2.key, configEntry2);
			}
		}
	}
	
	/**
	 * Returns an empty array for a null pack; list must not be null. The base path is resolved
	 * first and then each number in list order, all into one map, so for a key defined in several
	 * places the first definition found is kept and later ones only add values, a description or a
	 * conflict warning. The result is sorted with NameComparator.
	 */
	public static OptionBase[] loadEntries(final ResourcePack2 resourcePack2, final String[] array, final List<Integer> list) {
		if (resourcePack2 == null) {
			return new OptionBase[0];
		}
		final HashMap<String, OptionBase> hashMap = new HashMap<String, OptionBase>();
		resolveNamedEntries(resourcePack2, StringConstants.stringTable[1011], array, hashMap);
		final Iterator<Integer> iterator = list.iterator();
		while (iterator.hasNext()) {
			final int intValue = iterator.next();
			resolveNamedEntries(resourcePack2, ConstantStrings.strings[355] + intValue, array, hashMap);
		}
		final Collection<OptionBase> values = hashMap.values();
		final OptionBase[] array2 = values.toArray(new OptionBase[values.size()]);
		Arrays.sort(array2, new NameComparator());
		return array2;
	}
	
	/**
	 * Builds the set named s from the property prefix + s. The set argument holds every name
	 * loaded during one top-level call and is never cleared, so a cycle, and also a set reached
	 * twice through different parents, logs a warning and yields null at the second visit. Items
	 * are applied in order, so a later item overrides an earlier one for the same property.
	 */
	private static PropertySet loadSet(final String s, final Properties properties, final Set<String> set, final OptionBase[] array) {
		final String s2 = LiteralStrings.strings[729] + s;
		if (set.contains(s)) {
			Config2.logWarning(StringConstants.stringTable[1016] + s);
			return null;
		}
		set.add(s);
		final PropertySet set2 = new PropertySet(s);
		// Each item is either a nested set reference, a bare flag, or a name and value pair split
		// by StringConstants.stringTable[1017].
		final String[] splitString = Config2.splitString(properties.getProperty(s2), StringTable2.strings[123]);
		for (int i = 0; i < splitString.length; ++i) {
			final String s3 = splitString[i];
			if (s3.startsWith(LiteralStrings.strings[729])) {
				// nested set: take over its properties and keys
				final String substring = s3.substring(LiteralStrings.strings[729].length());
				final PropertySet nested = loadSet(substring, properties, set, array);
				if (nested != null) {
					set2.properties.putAll(nested.properties);
					set2.keys.addAll(new LinkedHashSet<String>(nested.keys));
				}
			}
			else {
				final String[] splitString2 = Config2.splitString(s3, StringConstants.stringTable[1017]);
				Label_0656: {
					if (splitString2.length == 1) {
						boolean b = true;
						String substring2 = splitString2[0];
						// A leading negation marker sets the flag to false instead of true;
						// substring(1) drops one character, so the marker is taken as one
						// character long.
						if (substring2.startsWith(TextStrings.strings[666])) {
							b = false;
							substring2 = substring2.substring(1);
						}
						// A key item adds the rest of its text to keys, or removes it when
						// negated; a blank rest is warned about and ignored.
						if (substring2.startsWith(StringConstants.stringTable[1018])) {
							final String substring3;
							if (ConfigFlags.isBlank(substring3 = substring2.substring(StringConstants.stringTable[1018].length()))) {
								Config2.logWarning(StringConstants.stringTable[1019] + substring3 + StringConstants.stringTable[1020] + set2.name);
								break Label_0656;
							}
							if (!b) {
								set2.keys.remove(substring3);
								break Label_0656;
							}
							set2.keys.add(substring3);
							break Label_0656;
						}
						else {
							final OptionBase parse;
							// A bare name must resolve to a RegexOption; null or any other option
							// type is warned about and skipped.
							if (!((parse = Angles.parse(substring2, array)) instanceof RegexOption)) {
								Config2.logWarning(StringConstants.stringTable[1021] + substring2);
								break Label_0656;
							}
							set2.setProperty(substring2, String.valueOf(b));
							parse.visible = true;
						}
					}
					else if (splitString2.length != 2) {
						Config2.logWarning(StringConstants.stringTable[1022] + s3);
					}
					else {
						final String s4 = splitString2[0];
						final String s5 = splitString2[1];
						final OptionBase parse2;
						if ((parse2 = Angles.parse(s4, array)) == null) {
							Config2.logWarning(StringConstants.stringTable[1021] + s3);
						}
						else if (!parse2.accepts(s5)) {
							Config2.logWarning(StringConstants.stringTable[1023] + s3);
						}
						else {
							parse2.visible = true;
							set2.setProperty(s4, s5);
						}
					}
				}
			}
		}
		return set2;
	}
	
	/**
	 * Returns an empty set, never null, when the property is absent; names that Angles.parse
	 * cannot resolve are warned about and left out.
	 */
	public static Set<String> parseNameSet(final Properties properties, final OptionBase[] array) {
		final HashSet<String> set = new HashSet<String>();
		final String property;
		if ((property = properties.getProperty(StringConstants.stringTable[1014])) == null) {
			return set;
		}
		final String[] splitString = Config2.splitString(property, StringTable2.strings[123]);
		for (int i = 0; i < splitString.length; ++i) {
			final String s;
			final OptionBase parse;
			if ((parse = Angles.parse(s = splitString[i], array)) == null) {
				Config2.logWarning(StringConstants.stringTable[1015] + s);
			}
			else {
				set.add(s);
			}
		}
		return set;
	}
	
	/**
	 * Each property key with the set prefix defines one set, loaded with a fresh visited set so
	 * cycle detection is per top-level set, and a nested set is also loaded again on its own.
	 * Order follows Properties key iteration, not file order. Returns null, not an empty array,
	 * when no set loads.
	 */
	public static PropertySet[] loadAllSets(final Properties properties, final OptionBase[] array) {
		final String s = LiteralStrings.strings[729];
		final ArrayList<PropertySet> list = new ArrayList<PropertySet>();
		for (final Object key : properties.keySet()) {
			final String s2 = (String) key;
			if (s2.startsWith(s)) {
				final String s3 = s2.substring(s.length());
				properties.getProperty(s2);
				final PropertySet loadSet;
				if ((loadSet = loadSet(s3, properties, new HashSet<String>(), array)) == null) {
					continue;
				}
				list.add(loadSet);
			}
		}
		if (list.size() <= 0) {
			return null;
		}
		final PropertySet[] array2 = list.toArray(new PropertySet[list.size()]);
		return array2;
	}
	
	/**
	 * Yields an empty array when the resource is missing or when an include fails or nests too
	 * deeply; the IOException is only logged.
	 */
	private static String[] readContent(final ResourcePack2 resourcePack2, final String s) {
		try {
			final String readWithIncludes;
			if ((readWithIncludes = readWithIncludes(s, resourcePack2, 0, new ArrayList<String>(), 0)) == null) {
				return new String[0];
			}
			final ByteArrayInputStream is = new ByteArrayInputStream(readWithIncludes.getBytes());
			final String[] lines = Config2.readLinesFromStream(is);
			return lines;
		}
		catch (IOException ex) {
			Config2.logInfo(ex.getClass().getName() + StringTable2.strings[98] + ex.getMessage());
			return new String[0];
		}
	}
	
	/**
	 * For each name except the one equal to StringTable2.strings[29], resolves two resources,
	 * prefix + separator + name + one of two suffixes, in that order into the shared map.
	 */
	private static void resolveNamedEntries(final ResourcePack2 resourcePack2, final String str, final String[] array, final Map<String, OptionBase> map) {
		for (int i = 0; i < array.length; ++i) {
			final String s;
			if (!(s = array[i]).equals(StringTable2.strings[29])) {
				final String string = str + StringTable2.strings[145] + s + ConstantStrings.strings[431];
				final String string2 = str + StringTable2.strings[145] + s + ConstantStrings.strings[432];
				resolveEntries(resourcePack2, string, map);
				resolveEntries(resourcePack2, string2, map);
			}
		}
	}
	
	/**
	 * Returns null with a warning when the mode text does not parse, when the expression's kind
	 * does not fit the mode, or when parsing throws ConfigException2. map holds the expressions of
	 * earlier names, which the lookup table lets the new expression refer to.
	 */
	private static ChannelDispatcher buildDispatcher(final String str, final String s, final String s2, final String str2, final Map<String, Expression> map) {
		try {
			final ChannelMode parse;
			if ((parse = ChannelMode.parse(s2)) == null) {
				ShaderLogger.warn(StringConstants2.stringTable[17] + str + StringConstants2.stringTable[18] + parse);
				return null;
			}
			final LookupTable lookupTable = new LookupTable(map);
			final Expression parse2 = new ExpressionParser(lookupTable).parse(str2);
			final ValueKind valueKind = parse2.populate();
			// the expression's kind has to fit the resource kind
			final boolean b;
			// f and tex_ref need a PRIMARY expression, i needs a SECONDARY one.
			switch (parse) {
				case f: {
					b = (valueKind == ValueKind.PRIMARY);
					break;
				}
				case i: {
					b = (valueKind == ValueKind.SECONDARY);
					break;
				}
				case tex_ref: {
					b = (valueKind == ValueKind.PRIMARY);
					break;
				}
				// A mode with no case here throws RuntimeException, which the catch below does not
				// handle.
				default: {
					throw new RuntimeException(StringConstants2.stringTable[456] + parse);
				}
			}
			if (!b) {
				ShaderLogger.warn(StringConstants2.stringTable[19] + str + StringConstants2.stringTable[20] + valueKind + StringTable2.strings[291] + str + StringTable2.strings[98] + parse + StringTable2.strings[123] + s);
				return null;
			}
			return new ChannelDispatcher(s, parse, parse2);
		}
		catch (ConfigException2 ex) {
			ShaderLogger.warn(ex.getClass().getName() + StringTable2.strings[98] + ex.getMessage());
			return null;
		}
	}
	
	/**
	 * Builds the node stored under key str from that property's item list and returns false only
	 * when the property is absent. Nested node references recurse with the same map, so every node
	 * reached ends up in it.
	 */
	private static boolean buildModel(final String str, final Properties properties, final Map<String, ModelNode> map, final PropertySet[] array, final OptionBase[] array2) {
		final String property;
		if ((property = properties.getProperty(str)) == null) {
			return false;
		}
		final ArrayList<OptionBase> list = new ArrayList<OptionBase>();
		final HashSet<String> set = new HashSet<String>();
		final String[] splitString = Config2.splitString(property, StringTable2.strings[123]);
		for (int i = 0; i < splitString.length; ++i) {
			final String s;
			// The placeholder token may repeat and always adds a null slot, since it is checked
			// before the duplicate test.
			if ((s = splitString[i]).equals(StringConstants2.stringTable[0])) {
				list.add(null);
			}
			else if (set.contains(s)) {
				Config2.logWarning(StringConstants2.stringTable[1] + s + StringConstants2.stringTable[2] + str);
			}
			else {
				set.add(s);
				// The profile item needs the set array; without it the item is warned about and
				// takes no slot.
				if (s.equals(LiteralStrings.strings[725])) {
					if (array == null) {
						Config2.logWarning(StringConstants2.stringTable[3] + s + StringConstants2.stringTable[2] + str);
					}
					else {
						list.add(new ProfileSelector(array, array2));
					}
				}
				else if (s.equals(TextStrings.strings[101])) {
					list.add(new LabelEntry(StringConstants2.stringTable[4]));
				}
				else if (s.startsWith(StringTable2.strings[126]) && s.endsWith(StringTable2.strings[2])) {
					final String s2;
					if (!(s2 = TextUtil.between(s, StringTable2.strings[126], StringTable2.strings[2])).matches(StringConstants2.stringTable[5])) {
						Config2.logWarning(StringConstants2.stringTable[6] + s + StringConstants2.stringTable[2] + str);
					}
					else if (!buildModel(ConstantStrings.strings[394] + s2, properties, map, array, array2)) {
						Config2.logWarning(StringConstants2.stringTable[6] + s + StringConstants2.stringTable[2] + str);
					}
					else {
						list.add(new NamedText(s2));
					}
				}
				else {
					final OptionBase parse;
					if ((parse = Angles.parse(s, array2)) == null) {
						Config2.logWarning(StringConstants.stringTable[1021] + s + StringConstants2.stringTable[2] + str);
						// An unknown option still takes a null slot, so the items after it keep
						// their positions in the array.
						list.add(null);
					}
					else {
						parse.visible = true;
						list.add(parse);
					}
				}
			}
		}
		final OptionBase[] array3 = list.toArray(new OptionBase[list.size()]);
		// The integer stored with the node comes from property str +
		// StringConstants2.stringTable[7], with 2 as the fallback.
		final int intOr = Config2.parseIntOr(properties.getProperty(str + StringConstants2.stringTable[7]), 2);
		map.put(str, new ModelNode(str, array3, intOr));
		return true;
	}
	
	/**
	 * Scans property keys that split into exactly three parts, kind, mode and name, and turns
	 * those of the two accepted kinds into dispatchers. Every accepted name is registered with its
	 * expression so later expressions can use it, but Properties iteration order is not file
	 * order, so a reference to a name visited later does not resolve. Returns null when no
	 * dispatcher of the first kind was built.
	 */
	public static ListenerGroup buildGroup(final Properties properties) {
		final String string = StringTable2.strings[391];
		final String string2 = StringConstants2.stringTable[14];
		final StringBuilder sb = new StringBuilder();
		final StringBuilder sb2 = new StringBuilder();
		sb.append(string).append(StringTable2.strings[118]);
		sb2.append(string2).append(StringTable2.strings[118]);
		final HashMap<String, Expression> hashMap = new HashMap<String, Expression>();
		final ArrayList<ChannelDispatcher> list = new ArrayList<ChannelDispatcher>();
		for (final Object key : properties.keySet()) {
			final String s = (String) key;
			final String[] splitString;
			if ((splitString = Config2.splitString(s, StringTable2.strings[118])).length == 3) {
				final String s2 = splitString[0];
				final String s3 = splitString[1];
				final String s4 = splitString[2];
				final String trim = properties.getProperty(s).trim();
				// A name already registered is warned about before the kind is checked, whatever
				// the kind of this key.
				if (hashMap.containsKey(s4)) {
					ShaderLogger.warn(StringConstants2.stringTable[15] + s4);
				}
				else if (s2.equals(string) || s2.equals(string2)) {
					ShaderLogger.info(StringConstants2.stringTable[16] + s2 + StringTable2.strings[98] + s4);
					final ChannelDispatcher buildDispatcher;
					if ((buildDispatcher = buildDispatcher(s2, s4, s3, trim, hashMap)) == null) {
						continue;
					}
					hashMap.put(s4, buildDispatcher.expression);
					// Entries of the second kind only define names for other expressions and are
					// not put in the group.
					if (s2.equals(string2)) {
						continue;
					}
					list.add(buildDispatcher);
				}
			}
		}
		if (list.size() <= 0) {
			return null;
		}
		final ChannelDispatcher[] array = list.toArray(new ChannelDispatcher[list.size()]);
		return new ListenerGroup(array);
	}
	
	/**
	 * Reads resource s, decoded with the charset named by TextStrings.strings[278], and returns
	 * its text with includes expanded and each line followed by StringTable2.strings[573], or null
	 * when the resource does not open. i is the file's index in list, 0 for the top file; list is
	 * shared by the whole read so each path keeps one index. The top call gets n 0, and each
	 * include level adds one, so a file nested ten includes deep throws.
	 */
	private static String readWithIncludes(final String s, final ResourcePack2 resourcePack2, final int i, final List<String> list, final int n) throws IOException {
		// limits the include depth
		if (n >= 10) {
			throw new IOException(StringConstants2.stringTable[12] + n + StringConstants2.stringTable[13] + s);
		}
		final int n2 = n + 1;
		final InputStream inputStream = resourcePack2.openStream(s);
		if (inputStream == null) {
			return null;
		}
		final InputStreamReader in = new InputStreamReader(inputStream, TextStrings.strings[278]);
		final BufferedReader bufferedReader;
		// processIncludes reads the file whole; it is closed after that, also when an include fails.
		try {
			bufferedReader = processIncludes(new BufferedReader(in), s, resourcePack2, i, list, n2);
		}
		finally {
			in.close();
		}
		final CharArrayWriter charArrayWriter = new CharArrayWriter();
		String line;
		while ((line = bufferedReader.readLine()) != null) {
			charArrayWriter.write(line);
			charArrayWriter.write(StringTable2.strings[573]);
		}
		return charArrayWriter.toString();
	}
	
	/**
	 * Copies the reader line by line into a buffer, expands include lines in place and, from the
	 * first section line on, collects include tokens that are inserted after the marker at the
	 * end. i2 counts lines from 1, so i2 + 1 is the number of the next line; written with i after
	 * inserted text, it lets numbering resume in the including file.
	 */
	public static BufferedReader processIncludes(final BufferedReader bufferedReader, final String str, final ResourcePack2 resourcePack2, final int i, final List<String> list, final int n) throws IOException {
		// The part of str before its last separator is the base for relative includes; without a
		// separator the separator itself is used.
		String string = StringTable2.strings[145];
		final int lastIndex;
		if ((lastIndex = str.lastIndexOf(StringTable2.strings[145])) >= 0) {
			string = str.substring(0, lastIndex);
		}
		final CharArrayWriter charArrayWriter = new CharArrayWriter();
		int size = -1;
		final LinkedHashSet<String> set = new LinkedHashSet<String>();
		int i2 = 1;
		while (true) {
			String s;
			if ((s = bufferedReader.readLine()) == null) {
				break;
			}
			// Only the first line matching the section pattern is handled, since size stays
			// non-negative afterwards.
			if (size < 0) {
				final Matcher matcher;
				if ((matcher = ViewSet.sectionPattern.matcher(s)).matches()) {
					final String marker = IncludeTokens.newMarker();
					final String str2 = s + StringTable2.strings[573] + marker;
					final String str3 = StringConstants2.stringTable[8] + (i2 + 1) + StringTable2.strings[123] + i;
					s = str2 + str3;
					// the collected tokens are inserted here, after the marker
					size = charArrayWriter.size() + str2.length();
				}
			}
			final Matcher matcher2;
			if ((matcher2 = ViewSet.includePattern.matcher(s)).matches()) {
				final String group = matcher2.group(1);
				final String str4;
				// A path starting with the separator resolves under the base root
				// StringConstants.stringTable[1011], any other path relative to this file's
				// directory.
				if (group.startsWith(StringTable2.strings[145])) {
					str4 = StringConstants.stringTable[1011] + group;
				}
				else {
					str4 = string + StringTable2.strings[145] + group;
				}
				// list keeps first-seen order, so a path included again reuses its index: the
				// first new path gets index 1, the next 2.
				if (!list.contains(str4)) {
					list.add(str4);
				}
				final int index = list.indexOf(str4) + 1;
				String s3;
				if ((s3 = readWithIncludes(str4, resourcePack2, index, list, n)) == null) {
					throw new IOException(StringConstants2.stringTable[9] + str);
				}
				// One trailing character is cut so the included text does not end in an empty line
				// before the resume text.
				if (s3.endsWith(StringTable2.strings[573])) {
					s3 = s3.substring(0, s3.length() - 1);
				}
				s = StringConstants2.stringTable[10] + index + StringTable2.strings[573] + s3 + StringConstants2.stringTable[11] + (i2 + 1) + StringTable2.strings[123] + i;
			}
			// Tokens are gathered only from the section line on, including those inside expanded
			// include text; the LinkedHashSet keeps each once in first-seen order.
			if (size >= 0 && s.contains(IncludeTokens.getIncludeToken())) {
				final String[] splitString = filterContained(s, IncludeTokens.separator());
				for (int j = 0; j < splitString.length; ++j) {
					set.add(splitString[j]);
				}
			}
			charArrayWriter.write(s);
			charArrayWriter.write(StringTable2.strings[573]);
			++i2;
		}
		char[] array3 = charArrayWriter.toCharArray();
		// Inserting at size is valid because only appends happened after size was set; nothing is
		// inserted when no section line or no token was seen.
		if (size >= 0 && set.size() > 0) {
			final StringBuilder sb = new StringBuilder();
			final Iterator<String> iterator = set.iterator();
			while (iterator.hasNext()) {
				final String s5 = iterator.next();
				sb.append(StringPool.strings[517]);
				sb.append(s5);
				sb.append(StringTable2.strings[573]);
			}
			final String s6 = sb.toString();
			final StringBuilder sb6 = new StringBuilder(new String(array3));
			sb6.insert(size, s6);
			array3 = sb6.toString().toCharArray();
		}
		return new BufferedReader(new CharArrayReader(array3));
	}
	
	/**
	 * Returns the elements of array that occur in s, in array order.
	 */
	private static String[] filterContained(final String s, final String[] array) {
		final ArrayList<String> list = new ArrayList<String>();
		for (int i = 0; i < array.length; ++i) {
			final String s2;
			if (s.contains(s2 = array[i])) {
				list.add(s2);
			}
		}
		return list.toArray(new String[list.size()]);
	}
	
	/**
	 * Builds the tree from the root key and returns null when the root property is absent, since
	 * then nothing is put in the map.
	 */
	public static Map<String, ModelNode> buildModels(final Properties properties, final PropertySet[] array, final OptionBase[] array2) {
		final HashMap<String, ModelNode> hashMap = new HashMap<String, ModelNode>();
		buildModel(ConstantStrings.strings[395], properties, hashMap, array, array2);
		if (hashMap.isEmpty()) {
			return null;
		}
		return hashMap;
	}
	
	static {
		// Patterns and keys are fixed here once and only read afterwards.
		ViewSet.sectionPattern = Pattern.compile(StringConstants2.stringTable[21]);
		ViewSet.includePattern = Pattern.compile(StringConstants2.stringTable[22]);
		final HashSet<String> set = new HashSet<String>();
		set.add(ConstantStrings.strings[456]);
		set.add(ConstantStrings.strings[458]);
		set.add(ConstantStrings.strings[460]);
		set.add(ConstantStrings.strings[462]);
		set.add(ConstantStrings.strings[464]);
		set.add(ConstantStrings.strings[466]);
		set.add(ConstantStrings.strings[468]);
		set.add(ConstantStrings.strings[470]);
		set.add(ConstantStrings.strings[472]);
		set.add(ConstantStrings.strings[473]);
		set.add(ConstantStrings.strings[474]);
		set.add(ConstantStrings.strings[475]);
		set.add(ConstantStrings.strings[476]);
		set.add(ConstantStrings.strings[477]);
		set.add(ConstantStrings.strings[478]);
		set.add(ConstantStrings.strings[479]);
		set.add(ConstantStrings.strings[480]);
		set.add(ConstantStrings.strings[481]);
		set.add(ConstantStrings.strings[482]);
		set.add(ConstantStrings.strings[483]);
		set.add(ConstantStrings.strings[484]);
		set.add(ConstantStrings.strings[485]);
		set.add(ConstantStrings.strings[486]);
		set.add(ConstantStrings.strings[487]);
		set.add(ConstantStrings.strings[488]);
		set.add(ConstantStrings.strings[489]);
		set.add(ConstantStrings.strings[490]);
		set.add(ConstantStrings.strings[491]);
		set.add(ConstantStrings.strings[492]);
		set.add(ConstantStrings.strings[494]);
		set.add(ConstantStrings.strings[496]);
		set.add(ConstantStrings.strings[498]);
		set.add(ConstantStrings.strings[500]);
		set.add(ConstantStrings.strings[502]);
		set.add(ConstantStrings.strings[504]);
		set.add(ConstantStrings.strings[506]);
		ViewSet.knownKeys = set;
	}
}
