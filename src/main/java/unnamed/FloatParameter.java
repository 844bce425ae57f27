/*
 * Holds one mutable float value, which the constructor sets.
 */
package unnamed;

public class FloatParameter extends ContextHolder {
	public float value;
	private TimedLabel listener;
	private ResourceProvider context;
	private Envelope envelope;

	public FloatParameter(float value) {
		this.value = value;
	}
}
