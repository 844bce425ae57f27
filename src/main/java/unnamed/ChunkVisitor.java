package unnamed;

/**
 * An entry of a list of rows (AbstractSlotGrid): draws itself into its row and takes the mouse
 * presses and releases that reach it.
 */
public interface ChunkVisitor {

	/**
	 * Draws the entry in its row: slot index, row position, row width and height, the mouse, and
	 * whether the mouse is over this row.
	 */
	public void onRegionUpdate(int slotIndex, int x, int y, int listWidth, int slotHeight, int mouseX, int mouseY, boolean isSelected);

	/**
	 * A press on this row, with the mouse also given relative to the row; returns whether the
	 * entry used it.
	 */
	public boolean canPlace(int slotIndex, int mouseX, int mouseY, int relativeX, int relativeY);

	// The mouse button was let go.
	public void onBlockChanged(int mouseX, int mouseY);
}
