/*
 * Widget whose render derives its far edges and whose click handler never reports a click as
 * handled.
 */
package unnamed;

public final class DraggableWidget extends AbstractWidget {

	private ColorBlender exploreBiomes;
	private boolean recalc;
	private Timer3 timer3;
	private FlagListener listener3;
	private CountLabel countLabel;
	private ColorBlender blender2;

	@Override
	public final void render(float f, float f2, boolean flag) {
		float f3 = this.x;
		float f4 = this.y;
		// Position plus size gives the far corner, e.g. x 10 with width 50 gives 60.
		f3 += this.width;
		f4 += this.height;
		// always fails with a NullPointerException
		throw null;
	}

	@Override
	public final boolean mouseClicked(float c, float o, int n5, boolean b) {
		if (!b) {
			return false;
		}
		return false;
	}
}
