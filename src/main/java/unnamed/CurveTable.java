package unnamed;

/**
 * The section that CurveTableDeserializer reads: three values for each of the 256 entries.
 */
public final class CurveTable implements Resource
{
	public final float[] firstValues;
	public final float[] thirdValues;
	public final float[] secondValues;

	public CurveTable(float[] firstValues, float[] thirdValues, float[] secondValues)
	{
		this.firstValues = firstValues;
		this.thirdValues = thirdValues;
		this.secondValues = secondValues;
	}
}
