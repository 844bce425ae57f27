package unnamed;

/**
 * Named only as the type of the unused field VillageHouse.wallBlock; nothing calls it, so it has no members.
 */
public final class WallBlockSet {
}
