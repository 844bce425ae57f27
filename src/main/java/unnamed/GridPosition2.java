package unnamed;

/**
 * Three numeric parts with an optional suffix.
 */
public final class GridPosition2
{
	public GridPosition2(int hundreds, int tens)
	{
		this(hundreds, tens, 0);
	}
	
	public GridPosition2(int hundreds, int tens, int units)
	{
		this(hundreds, tens, units, (String) null);
	}
	
	public GridPosition2(int hundreds, int tens, int units, String suffix)
	{
		this.hundreds = hundreds;
		this.tens = tens;
		this.units = units;
		this.suffix = suffix;
	}
	
	@Override
	public final String toString()
	{
		// The suffix is added only when set, so no "null" text appears.
		return this.suffix == null
			? StringPool.values[29] +
			this.hundreds +
			StringPool.values[118] +
			this.tens +
			StringPool.values[118] +
			this.units
			: StringPool.values[29] +
			this.hundreds +
			StringPool.values[118] +
			this.tens +
			StringPool.values[118] +
			this.units +
			this.suffix;
	}
	
	/**
	 * Packs the parts into one number. A second part above 9 takes the place of
	 * both lower digits; a third part above 9 counts as 9.
	 */
	public final int toCode()
	{
		// For example (1, 12, x) gives 112. A second part above 99 would spill into the first
		// part's digit.
		if (this.tens > 9)
		{
			return this.hundreds * 100 +
				this.tens;
		}
		else if (this.units > 9)
		{
			// For example (1, 2, 15) gives 129.
			return this.hundreds * 100 +
				this.tens * 10 +
				9;
		}
		else
		{
			return this.hundreds * 100 +
				this.tens * 10 +
				this.units;
		}
	}
	
	private String suffix;
	
	public int hundreds;
	
	public int tens;
	
	public int units;
	
	private AttributeMap kind;
	private BoneNode metadata;
}
