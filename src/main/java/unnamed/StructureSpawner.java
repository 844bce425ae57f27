/*
 * Builds child structure pieces by a weighted random pick from a static pool of SlotLimit entries.
 * Each entry has a class, a weight (size), a count and a limit. resetEntries must run before
 * generateChild, because activeEntries is null until then. generateChild rejects children beyond
 * depth 50 or more than 112 from the start box's min corner in x or z. It tries a pending class
 * first, then up to five weighted rolls, then a RoomPiece4 fallback. All pool state is static and
 * shared by every caller.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public final class StructureSpawner {
	private SlotIndex pieces;
	private ResourceHolder2 rootEntry;
	private SyncedUuidPacket spawnContext;
	private PieceTracker tracker;
	private SpawnSettings settings;

	// --- Static state ---
	private static RandomVariantPicker instance = new RandomVariantPicker(null);
	/**
	 * When set, the next generateChild that finds a free slot tries this class first.
	 */
	private static Class pendingClass = null;
	/**
	 * Recomputed from scratch on each generateChild call.
	 */
	private static int totalWeight = 0;

	/**
	 * The master table of piece types; each is a SlotLimit, so its canAdd gates it by depth during
	 * the pick.
	 */
	private static SlotLimit[] entries = {
		new SlotLimit(BuildingPiece.class, 40, 0),
		new SlotLimit(SimplePiece.class, 5, 5),
		new SlotLimit(ChamberPiece.class, 20, 0),
		new SlotLimit(TunnelPiece.class, 20, 0),
		new SlotLimit(StairPiece.class, 10, 6),
		new SlotLimit(RoomPiece3.class, 5, 5),
		new SlotLimit(StructurePiece3.class, 5, 5),
		new SlotLimit(StructureHutPiece.class, 5, 4),
		new SlotLimit(SwampHut.class, 5, 4),
		new BoundedRange(RarePiece.class, 10, 2),
		new ThresholdCheck(LootRoomPiece.class, 20, 1)
	};
	/**
	 * Holds the same SlotLimit objects as entries, so count changes persist across calls; entries
	 * leave this list once their limit is reached.
	 */
	private static List activeEntries;

	// --- Accessors ---
	public static RandomVariantPicker getInstance() {
		return instance;
	}

	public static Class setPendingClass(Class pieceClass) {
		return StructureSpawner.pendingClass = pieceClass;
	}

	// --- Generation ---
	private static GeneratedPiece createChild(Class pieceClass, List pieceList, Random random, int x, int y, int z, int orientation, int depth) {
		// A class with no branch here, such as RoomPiece4, yields null.
		GeneratedPiece piece = null;
		if (pieceClass == BuildingPiece.class) {
			piece = BuildingPiece.create(pieceList, random, x, y, z, orientation, depth);
		} else if (pieceClass == SimplePiece.class) {
			piece = SimplePiece.createPiece(pieceList, random, x, y, z, orientation, depth);
		} else if (pieceClass == ChamberPiece.class) {
			piece = ChamberPiece.createPiece(pieceList, random, x, y, z, orientation, depth);
		} else if (pieceClass == TunnelPiece.class) {
			piece = TunnelPiece.createPiece(pieceList, random, x, y, z, orientation, depth);
		} else if (pieceClass == StairPiece.class) {
			piece = StairPiece.createPiece(pieceList, random, x, y, z, orientation, depth);
		} else if (pieceClass == RoomPiece3.class) {
			piece = RoomPiece3.create(pieceList, random, x, y, z, orientation, depth);
		} else if (pieceClass == StructurePiece3.class) {
			piece = StructurePiece3.createPiece(pieceList, random, x, y, z, orientation, depth);
		} else if (pieceClass == StructureHutPiece.class) {
			piece = StructureHutPiece.createPiece(pieceList, random, x, y, z, orientation, depth);
		} else if (pieceClass == SwampHut.class) {
			piece = SwampHut.createPiece(pieceList, random, x, y, z, orientation, depth);
		} else if (pieceClass == RarePiece.class) {
			piece = RarePiece.createPiece(pieceList, random, x, y, z, orientation, depth);
		} else if (pieceClass == LootRoomPiece.class) {
			piece = LootRoomPiece.createPiece(pieceList, random, x, y, z, orientation, depth);
		}
		return piece;
	}

	public static StructurePiece generateChild(StructureWorldAccess start, List pieceList, Random random, int x, int y, int z, int orientation, int depth) {
		// A start at depth 50 still yields a child at depth 51; depth 51 yields null.
		if (depth <= 50) {
			// Distance is taken from minX and minZ, not the box centre; for example, minX 100 and
			// x 213 differ by 113, so no piece is made.
			if (Math.abs(x - start.boundingBox.minX) <= 112) {
				if (Math.abs(z - start.boundingBox.minZ) <= 112) {
					int childDepth = depth + 1;
					boolean hasFreeSlot = false;
					totalWeight = 0;

					for (SlotLimit entry : (List<SlotLimit>) activeEntries) {
						// An entry with limit 0 never counts as free, so a pool of only limit-0
						// entries skips straight to null.
						if (entry.limit > 0 && entry.count < entry.limit) {
							hasFreeSlot = true;
						}
						totalWeight += entry.size;
					}

					GeneratedPiece piece;
					pick: {
						if (hasFreeSlot) {
							if (pendingClass != null) {
								GeneratedPiece pendingPiece = createChild(pendingClass, pieceList, random, x, y, z, orientation, childDepth);
								// Cleared before the null check, so a pending class that fails is
								// not retried.
								pendingClass = null;
								if (pendingPiece != null) {
									piece = pendingPiece;
									break pick;
								}
							}

							// weighted pick of a piece type, up to five tries
							int attempt = 0;
							while (attempt < 5) {
								++attempt;
								// Roll subtracts each size in order; for example, with sizes 40
								// then 5 and roll 42, 42 - 40 = 2 stays non-negative, then 2 - 5 =
								// -3 selects the second entry.
								int roll = random.nextInt(totalWeight);
								for (SlotLimit entry : (List<SlotLimit>) activeEntries) {
									if ((roll -= entry.size) < 0) {
										// A rejected pick ends this attempt rather than trying
										// later entries. Rejecting start.lastEntry keeps a type
										// from being picked twice in a row.
										if (!entry.canAdd(childDepth) || entry == start.lastEntry) {
											break;
										}
										GeneratedPiece created = createChild(entry.clazz, pieceList, random, x, y, z, orientation, childDepth);
										if (created != null) {
											++entry.count;
											start.lastEntry = entry;
											// Entries with limit 0 are never removed here.
											if (entry.limit != 0 && entry.count >= entry.limit) {
												activeEntries.remove(entry);
											}
											piece = created;
											break pick;
										}
									}
								}
							}

							// no type fitted: fall back to a RoomPiece4
							BlockBox bounds = RoomPiece4.createBounds(pieceList, x, y, z, orientation);
							// The fallback is only built when the box's minY is above 1.
							if (bounds != null && bounds.minY > 1) {
								// The fallback piece is not counted against any entry and does not
								// update lastEntry.
								piece = new RoomPiece4(childDepth, random, bounds, orientation);
							} else {
								piece = null;
							}
						} else {
							// With no free slot, no fallback is tried.
							piece = null;
						}
					}

					if (piece != null) {
						// Each built piece is recorded both in the caller's list and in the
						// start's children.
						pieceList.add(piece);
						start.children.add(piece);
					}

					return piece;
				}
			}
		}

		return null;
	}

	// --- Entry pool ---
	public static void resetEntries() {
		// Each reset gives a fresh list but zeroes counts on the shared SlotLimit objects.
		activeEntries = new ArrayList();
		SlotLimit[] all = entries;
		int length = all.length;

		for(int i = 0; i < length; ++i) {
			SlotLimit entry;
			(entry = all[i]).count = 0;
			activeEntries.add(entry);
		}

		// A pending class is discarded so it cannot carry over into the next structure.
		pendingClass = null;
	}

	public static void registerEntries() {
		// Registers 13 classes, each under a StringPool entry, including the RoomPiece4 fallback
		// and StructureWorldAccess, which are not in the pool.
		PacketRegistry2.register(SwampHut.class, StringPool.values[984]);
		PacketRegistry2.register(RoomPiece4.class, StringPool.values[985]);
		PacketRegistry2.register(StructureHutPiece.class, StringPool.values[986]);
		PacketRegistry2.register(ChamberPiece.class, StringPool.values[987]);
		PacketRegistry2.register(RarePiece.class, StringPool.values[988]);
		PacketRegistry2.register(LootRoomPiece.class, StringPool.values[989]);
		PacketRegistry2.register(SimplePiece.class, StringPool.values[990]);
		PacketRegistry2.register(TunnelPiece.class, StringPool.values[991]);
		PacketRegistry2.register(StairPiece.class, StringPool.values[992]);
		PacketRegistry2.register(StructurePiece3.class, StringPool.values[993]);
		PacketRegistry2.register(StructureWorldAccess.class, StringPool.values[994]);
		PacketRegistry2.register(BuildingPiece.class, StringPool.values[995]);
		PacketRegistry2.register(RoomPiece3.class, StringPool.values[996]);
	}


}
