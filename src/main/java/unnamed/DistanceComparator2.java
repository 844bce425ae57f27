/*
 * Orders server players by squared distance to a fixed block position, nearest first; squared
 * values keep the same order as true distances without a square root, and equal distances compare
 * as 0.
 */
package unnamed;

import java.util.Comparator;

public final class DistanceComparator2 implements Comparator {
	private GameDialog frame;
	private BlockPos source;
	private NameHolder anchor;

	public DistanceComparator2(BlockPos picker) {
		source = picker;
	}

	@Override
	public final int compare(Object a, Object b) {
		ServerPlayer p1 = (ServerPlayer) a;
		ServerPlayer p2 = (ServerPlayer) b;
		double d1 = p1.distanceSqTo(source.x, source.y, source.z);
		double d2 = p2.distanceSqTo(source.x, source.y, source.z);
		if (d1 < d2)
			return -1;
		if (d1 > d2) {
			return 1;
		}
		return 0;
	}
}
