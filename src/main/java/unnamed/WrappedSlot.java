package unnamed;

/**
 * The button a ModelPart stands on: a MenuButton that keeps the part it was made for (delegate),
 * which EntryListOverlay hands on to its owner in place of the button.
 */
public class WrappedSlot extends MenuButton {
	public ModelPart delegate;

	public WrappedSlot(ModelPart delegate, int id, int x, int y, String text) {
		super(id, x, y, text);
		this.delegate = delegate;
	}

	public WrappedSlot(ModelPart delegate, int id, int x, int y, String text, int width, int height) {
		super(id, x, y, width, height, text);
		this.delegate = delegate;
	}

	/** The part asks for the button's own hover state through this name. */
	public int getSuperWidth(boolean flag) {
		return super.getHoverState(flag);
	}

	@Override
	public int getHoverState(boolean flag) {
		return this.delegate.getChildCount(flag);
	}

	/** The part draws over the button through setVisible, with the mouse x. */
	@Override
	public void mouseDragged(GameClient minecraft, int i, int j) {
		this.delegate.setVisible(i);
	}

	@Override
	public void mouseReleased(int i, int j) {
		this.delegate.onRelease();
	}

	/** A press on the button reaches the part through setRotationPoint, with the mouse x. */
	@Override
	public boolean isMouseOver(GameClient minecraft, int i, int j) {
		if (super.isMouseOver(minecraft, i, j)) {
			this.delegate.setRotationPoint(i);
			return true;
		}
		return false;
	}
}
