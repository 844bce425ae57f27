/*
 * Named option bounded by a float min and max; getName and getText return fixed entries of the
 * shared string table, not the constructor name.
 */
package unnamed;

public final class FloatOption extends NamedOffset {
	public FloatOption(final String name, final float min, final float max) {
		super(name, min, max);
	}

	@Override
	public final java.lang.String getName() {
		return CommonStrings.literals[854];
	}

	@Override
	public final java.lang.String getText() {
		return CommonStrings.literals[855];
	}
}
