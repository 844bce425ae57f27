package unnamed;

/**
 * The cells of the 3x3 screen grid, with the bottom-centre cell split in a left and a right half.
 */
public enum GridRegion {
	TOP_LEFT,
	TOP,
	TOP_RIGHT,
	MID_LEFT,
	CENTER,
	MID_RIGHT,
	BOTTOM_LEFT,
	BOTTOM_CENTER_LEFT,
	BOTTOM_CENTER_RIGHT,
	BOTTOM_RIGHT;
}
