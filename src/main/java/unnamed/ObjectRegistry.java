/*
 * Declares a final holder for several index references and a concurrent String-keyed map of
 * PersistableMarker values, all of them private fields.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public final class ObjectRegistry {

	private LootRoomPiece ownerTable;
	private RedstoneItem itemIndex;
	private MenuEntry blockIndex;
	private PairKey chunkIndex;
	private ProfileSample tileIndex;
	private ButtonBase entityIndex;
	private BlockBox boundsIndex;
	/**
	 * Being a ConcurrentMap, it can be read and updated from several threads without external
	 * locking.
	 */
	private ConcurrentMap<String, PersistableMarker> cacheMap;
	private DefaultSettings loaded;
	private WrappedSlot pending;

	public ObjectRegistry() {
		new ConcurrentHashMap<String, PersistableMarker>();
	}
}
