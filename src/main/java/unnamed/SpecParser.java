/*
 * Parses a string split into pieces: an optional format number, an entry list, a version, and
 * sections of named key/value maps. It falls back to createDefault on null input, an out-of-range
 * format or an unusable entry list. parseEntry turns each entry piece into a SpecEntry,
 * assignOffsets sets each index to the sum of the earlier counts, and toString writes the pieces
 * back.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * A layered specification: a list of entries, a version number and keyed option
 * sections, read from and written to a delimited string.
 */
public final class SpecParser
{
	public List entries = new ArrayList();
	private SpecSource source;
	public Map sections = new HashMap();
	public int version;
	private SpecCache cache;
	private SpecOwner owner;
	/**
	 * Counts 1, 2 and 1 become indices 0, 1 and 3 after assignOffsets, and the spec also gets one
	 * empty section under StringPool2.values[774].
	 */
	public static SpecParser createDefault()
	{
		SpecParser spec;
		spec = new SpecParser();
		int version = Biome.biome1.id;
		spec.version = version;
		spec.entries.add(new SpecEntry(1, Blocks.bedrock));
		spec.entries.add(new SpecEntry(2, Blocks.dirt));
		spec.entries.add(new SpecEntry(1, Blocks.grass));
		spec.assignOffsets();
		spec.sections.put(StringPool2.values[774], new HashMap());
		return spec;
	}
	public static SpecParser parse(String s)
	{
		if (s == null) { return createDefault(); }
		// The limit of -1 keeps trailing empty pieces, so piece positions stay fixed even when
		// later pieces are blank.
		final String vars[] = s.split(Pattern.quote(StringPool.values[774]), -1);
		// A single piece means there is no header: format is 0 and the entries are piece 0; an
		// unreadable header also counts as 0.
		int format = vars.length == 1 ? 0 : MathHelper.parseIntOr(vars[0], 0);
		if (format < MIN_FORMAT || format > MAX_FORMAT) { return createDefault(); }
		int vidx = vars.length == 1 ? 0 : 1;
		final SpecParser spec;
		spec = new SpecParser();
		final List entries;
		if ((entries = parseEntries(vars[vidx++])) != null && !entries.isEmpty())
		{
			spec.entries.addAll(entries);
			spec.assignOffsets();
		}
		else { return createDefault(); }
		int version = Biome.biome1.id;
		// Version is only read for a format above 0; an unreadable value keeps the Biome.biome1
		// id.
		if (format > 0 && vidx < vars.length) { version = MathHelper.parseIntOr(vars[vidx++], version); }
		spec.version = version;
		if (format <= 0 || vidx >= vars.length) { spec.sections.put(StringPool2.values[774], new HashMap()); }
		else
		{
			final String sections[];
			// Lowercasing the whole piece makes section names, keys and values all lower case.
			String[] array = sections = vars[vidx].toLowerCase().split(Pattern.quote(StringPool.values[4]));
			int len = array.length;
			for (int k = 0; k < len; k++)
			{
				final String section;
				final String[] kvsec = (section = array[k]).split(StringPool2.values[773], 2);
				final Map kvs = new HashMap();
				if (kvsec[0].length() > 0)
				{
					spec.sections.put(kvsec[0], kvs);
					// A body is parsed only if it ends with StringPool.values[23] and is longer
					// than one character; that last character is cut off first.
					if (kvsec.length > 1 && kvsec[1].endsWith(StringPool.values[23]) && kvsec[1].length() > 1)
					{
						final String[] pairs = kvsec[1].substring(0, kvsec[1].length() - 1).split(Pattern.quote(StringPool.values[123]));
						for (int m = 0; m < pairs.length; m++)
						{
							final String[] kv;
							if ((kv = pairs[m].split(Pattern.quote(StringPool.values[763]), 2)).length == 2) { kvs.put(kv[0], kv[1]); }
						}
					}
				}
			}
		}
		return spec;
	}
	@Override
	public final String toString()
	{
		final StringBuilder builder;
		(builder = new StringBuilder()).append(MAX_FORMAT);
		builder.append(StringPool.values[774]);
		for (int i = 0; i < this.entries.size(); i++)
		{
			if (i > 0) { builder.append(StringPool.values[4]); }
			builder.append(((SpecEntry) this.entries.get(i)).toString());
		}
		builder.append(StringPool.values[774]);
		builder.append(this.version);
		if (!this.sections.isEmpty())
		{
			builder.append(StringPool.values[774]);
			int sec = 0;
			for (Map.Entry entry : (Set<Map.Entry>) this.sections.entrySet())
			{
				if (sec++ > 0) { builder.append(StringPool.values[4]); }
				builder.append(((String) entry.getKey()).toLowerCase());
				final Map kvsec;
				if (!(kvsec = (Map) entry.getValue()).isEmpty())
				{
					builder.append(StringPool.values[578]);
					int kv = 0;
					for (Map.Entry entry1 : (Set<Map.Entry>) kvsec.entrySet())
					{
						if (kv++ > 0) { builder.append(StringPool.values[123]); }
						builder.append((String) entry1.getKey());
						builder.append(StringPool.values[763]);
						builder.append((String) entry1.getValue());
					}
					builder.append(StringPool.values[23]);
				}
			}
		}
		else { builder.append(StringPool.values[774]); }
		return builder.toString();
	}
	private static List parseEntries(String string)
	{
		if (string != null && string.length() > 0)
		{
			final List entries = new ArrayList();
			final String entryList[];
			int blockIndex = 0;
			String[] array;
			int len = (array = (entryList = string.split(Pattern.quote(StringPool.values[4])))).length;
			for (int i = 0; i < len; i++)
			{
				final String entryString;
				SpecEntry entry;
				// blockIndex is the running start of each entry, which parseEntry uses to clamp
				// counts; one bad entry makes the whole list null.
				if ((entry = parseEntry((entryString = array[i]), blockIndex)) == null) { return null; }
				entries.add(entry);
				blockIndex += entry.count;
			}
			return entries;
		}
		return null;
	}
	private static SpecEntry parseEntry(String entryString, int cur)
	{
		final Block id;
		int amount;
		int meta;
		final String kv[];
		int ididx = 0;
		final String bUp[];
		if ((kv = entryString.split(Pattern.quote(StringTable2.stringTable[538]), 2)).length == 2)
		{
			try
			{
				amount = Integer.parseInt(kv[0]);
			}
			catch (Throwable no)
			{
				return null;
			}
			// Keeps cur + amount at most 256: with cur 250 and amount 10, amount becomes 6; a
			// start past 256 or a negative count ends at 0.
			if (cur + amount >= 256) { amount = 256 - cur; }
			if (amount < 0) { amount = 0; }
		}
		else { amount = 1; }
		try
		{
			final String idm;
			// The last piece holds the block id, optionally followed by meta after
			// StringPool3.values[209]; a non-numeric id or meta returns null.
			if ((bUp = (idm = kv[kv.length - 1]).split(StringPool3.values[209], 2)).length > 1) { meta = Integer.parseInt(bUp[1]); }
			else { meta = 0; }
			id = Block.getBlockById(ididx = Integer.parseInt(bUp[0]));
			// Air forces both id and meta to 0, and meta outside 0 to 15 is also reset to 0.
			if (id == Blocks.air) { meta = 0; ididx = 0; }
			if (meta < 0 || meta > 15) { meta = 0; }
		}
		catch (Throwable no)
		{
			return null;
		}

		final SpecEntry e;
		(e = new SpecEntry(amount, Block.getBlockById(ididx), meta)).index = cur;

		return e;
	}
	/**
	 * Recomputes every index from the current list order, so call it after entries change.
	 */
	public final void assignOffsets()
	{
		int offset = 0;
		for (Iterator i = this.entries.iterator(); i.hasNext();)
		{
			SpecEntry entry;
			(entry = (SpecEntry) i.next()).index = offset;
			offset += entry.count;
		}
	}
	private static final int MAX_FORMAT = 2;
	private static final int MIN_FORMAT = 0;
}
