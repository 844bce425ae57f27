/*
 * Packs offset and limit through IntPair2.pack and returns the result as a decimal string. The
 * feature generator passed to the constructor is not stored.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class ValueStringTask2 implements Callable<Object>
{
	private int limit;
	private int offset;

	//-------------------------------------------
	// Methods
	//-------------------------------------------

	@Override
	public final Object call()
	{
		return String.valueOf(IntPair2.pack(this.offset, this.limit));
	}

	public ValueStringTask2(FeatureGenerator2 featureGenerator, int offset, int limit)
	{
		this.offset = offset;
		this.limit = limit;
	}
}
