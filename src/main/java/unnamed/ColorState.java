/*
 * A shader uniform that keeps four floats, allocated in the constructor and set back to zero each
 * time onLocationChanged is called.
 */
package unnamed;

public final class ColorState extends ShaderUniform {

	private WindowCloseListener4 listener;
	private ObsidianBlock loot;
	private Angles angles;
	private UniformTag tag;
	private float[] buffer2;
	private ColorState next;

	public ColorState(String s) {
		super(s);
		this.buffer2 = new float[4];
	}

	@Override
	public final void onLocationChanged() {
		this.buffer2[0] = 0.0f;
		this.buffer2[1] = 0.0f;
		this.buffer2[2] = 0.0f;
		this.buffer2[3] = 0.0f;
	}

}
