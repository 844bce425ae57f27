/*
 * Pairs an entity with its eye height as weight, along with scoring fields and a set of child
 * positions. Static helpers step a position by 16 blocks per Direction unit, and visit a position
 * by marking the block 8 past it on each axis while moving it from a pending set to a done set.
 */
package unnamed;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class PathNode2 {

	public PathNode2(Entity entity) {
		source = null;

		weight = 0.0D;

		// The score and cost fields start at Integer.MIN_VALUE as a double.
		bestScore = -2.147483648E09D;

		maxCost = -2.147483648E09D;

		minCost = -2.147483648E09D;

		depth = 0;

		visited = false;

		timestamp = 0L;

		children = new HashSet();

		source = entity;

		// entity must be non-null, since its eye height is read here.
		weight = entity.getEyeHeight();
	}

	public static IntVector3 offset(IntVector3 chunkposition,
			Direction direction) {
		// Each direction offset is shifted left by 4, so blockX 32 with offsetX -1 gives 16.
		return new IntVector3(chunkposition.blockX
				+ (direction.offsetX << 4), chunkposition.blockY
				+ (direction.offsetY << 4),
				chunkposition.blockZ
						+ (direction.offsetZ << 4));
	}

	public static void visitNode(BlockMarker marker,
			IntVector3 chunkposition, Set<IntVector3> pending, Set<IntVector3> done) {
		// A null position is ignored, and either set may be null to skip that bookkeeping.
		if (chunkposition != null) {
			marker.markBlock(chunkposition.blockX + 8,
					chunkposition.blockY + 8, chunkposition.blockZ + 8);
			if (pending != null) {
				pending.remove(chunkposition);
			}
			if (done != null) {
				done.add(chunkposition);
			}
		}
	}

	/** LightEngine's name for offset. */
	public static IntVector3 step(IntVector3 chunkposition, Direction direction) {
		return offset(chunkposition, direction);
	}

	/** LightEngine's name for visitNode. */
	public static void visitCell(BlockMarker marker,
			IntVector3 chunkposition, Set<IntVector3> pending, Set<IntVector3> done) {
		visitNode(marker, chunkposition, pending, done);
	}

	public final void visitAll(BlockMarker marker) {
		// The visit runs in the for loop's update step; the sets passed are null, so children are
		// only marked.
		for (Iterator iterator = children.iterator(); iterator.hasNext(); visitNode(
				marker, (IntVector3) iterator.next(), (Set) null,
				(Set) null))
			;
	}

	@Override
	public final String toString() {
		return StringTable5.stringTable[865] + source + StringTable5.stringTable[866] + weight;
	}

	public Entity source;
	public double weight;
	public double bestScore;
	public double maxCost;
	public double minCost;
	public int depth;
	public boolean visited;
	public long timestamp;
	public Set<IntVector3> children;
	private NativeFileIO fileIo;
	private ContainerScreen container;
	private ServerPingHandler pingHandler;
}
