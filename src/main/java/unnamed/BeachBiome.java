package unnamed;

/**
 * Biome subclass that clears an inherited list and sets fixed values.
 */
public final class BeachBiome extends Biome {

	private ToStringTask keys;

	private RoomPiece2 values;

	private Config sizes;


	public BeachBiome( int capacity ) {

		super( capacity );
		ambientSpawns.clear();
		topBlock = Blocks.sand;
		surfaceBlock = Blocks.sand;
		decorator.treeCount = -999;
		decorator.clusterCount = 0;
		decorator.heightCount = 0;
		decorator.mushroomCount = 0;

	}
}
