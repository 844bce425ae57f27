/*
 * Maps each ArgumentNode input to the iterator it returns, as a Guava Function.
 */
package unnamed;

import com.google.common.base.Function;

/**
 * Just for recontextualizing iterator()
 */
public final class IteratorFunction implements Function
{
	@Override
	public final Object apply(Object input) {
		return ((ArgumentNode) input).iterator();
	}
}
