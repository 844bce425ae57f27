package unnamed;

/**
 * Biome subclass that clears an inherited list and sets fixed values.
 */
public final class IntSparseArray extends Biome {

	private ToStringTask keys;

	private RoomPiece2 values;

	private Config sizes;


	public IntSparseArray( int capacity ) {

		super( capacity );
		// Resets shared static state, which affects every other user of these classes.
		AnimationState.clear();
		green = ObjectRegistry2.defaultValue;
		blue = ObjectRegistry2.defaultValue;
		FloatParameter.missingKey = -999;
		FloatParameter.size = 0;
		FloatParameter.scaleFactor = 0;
		FloatParameter.capacity = 0;

	}
}
