/*
 * Moves a widget with the mouse. startDrag stores where it was grabbed and arms dragging, then
 * each updateDrag call moves the widget there until the left button is up.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

import org.lwjgl.input.Mouse;

public abstract class AbstractDragHandler extends AbstractWidget {
	private Vec2d dragOffset = new Vec2d();
	private EnumerationWrapper wrapper;
	private WindowCloseListener listener;
	private MipmapTexture texture;

	private AtomicBoolean dragging = new AtomicBoolean();
	private LayoutHint layoutHint;
	private SoundCue soundCue;

	public final void updateDrag(float x, float y) {
		if(this.dragging.get()) {
			if(!Mouse.isButtonDown(0)) {
				this.dragging.set(false);
				return;
			}

			// For example, grabbing at (110,60) on a widget at (100,50) gives an offset of
			// (10,10), so updateDrag(200,100) places it at (190,90) with the same size.
			this.setBounds((float)(x - this.dragOffset.x), (float)(y - this.dragOffset.y), this.width, this.height);
		}
	}

	public final void startDrag(float x, float y) {
		// Keeps the grab point relative to x and y, so dragging preserves that offset.
		this.dragOffset.set(x - this.x, y - this.y);
		this.dragging.set(true);
	}
}
