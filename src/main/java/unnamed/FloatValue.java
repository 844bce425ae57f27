/*
 * Holds a float that is returned as its weight, reports kind motionZ, and prints as a table string
 * followed by the value.
 */
package unnamed;

public final class FloatValue implements Weighted {
	public FloatValue(float value) {
		this.value = value;
	}

	@Override
	public final float getWeight() {
		return this.value;
	}

	@Override
	public final ValueKind getType() {
		return ValueKind.motionZ;
	}

	@Override
	public final String toString() {
		return LocalizedStrings.stringTable[29] + this.value;
	}

	private float value;
	private NumberSource source;
}
