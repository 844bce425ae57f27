/*
 * Orders strings by collating the results of Angles.translate for each, rather than the raw
 * strings themselves.
 */
package unnamed;

import java.text.Collator;
import java.util.Comparator;

public final class LocalizedStringComparator implements Comparator
{
	private Collator collator;

	@Override
	public final int compare(Object first, Object second)
	{
		// A non-String argument fails here with ClassCastException.
		String s = (String) first;
		String s1 = (String) second;
		return collator.compare(Angles.translate(s), Angles.translate(s1));
	}

	/**
	 * The first argument is ignored; only the collator is kept.
	 */
	public LocalizedStringComparator(OptionList iStringNormalizer, Collator collator)
	{
		this.collator = collator;
	}
}
