/*
 * Hands out offsets from a list of BoundedBuffer sectors, filling the current sector before moving
 * on. When the current sector lacks room, the next existing sector is used or a new one is
 * appended. reset rewinds to the start and resets every buffer, so sectors are reused instead of
 * reallocated.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class SectorTable {

	public List<BoundedBuffer> sectors;
	public BoundedBuffer currentSector;
	public int currentIndex;

	public final int getOffset(int size) {
		// accepted sizes run from 1 to 16384
		if (size <= 0 || size > 16384) {
			throw new IllegalArgumentException(ConstantStringTable.stringTable[364] + size);
		}
		if (currentSector == null || !currentSector.hasRoom(size)) {
			if (currentIndex + 1 < sectors.size()) {
				++currentIndex;
				currentSector = sectors.get(currentIndex);
			} else {
				currentSector = new BoundedBuffer();
				// The index is the list size taken before adding, so it points at the appended
				// sector.
				currentIndex = sectors.size();
				sectors.add(currentSector);
			}
			// Fails when even a fresh or freshly reset sector cannot hold the size.
			if (!currentSector.hasRoom(size)) {
				throw new IllegalArgumentException(
					ConstantStringTable.stringTable[363] + size
				);
			}
		}
		return currentSector.allocate(size);
	}

	public final void reset() {
		currentSector = null;
		// With -1, the next allocation moves to index 0.
		currentIndex = -1;
		for(int i = 0; i < sectors.size(); 
			++i) {
			sectors.get(i).reset();
		}
	}

	public SectorTable() {
         {
			sectors = new ArrayList<>();
			currentSector = null;
			currentIndex = -1;
		}
	}
}
