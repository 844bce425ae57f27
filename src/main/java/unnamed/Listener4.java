package unnamed;

/**
 * Contract for storing a chunk of a world (which may fail with I/O or setup errors), fetching one
 * by column coordinates, and closing.
 */
public interface Listener4 {
	
	void onAccept(World world, Chunk chunk) throws java.io.IOException, SetupException;
	
	void onClose();
	
	Chunk onQuery(World world, int x, int z);
}
