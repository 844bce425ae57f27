package unnamed;

/**
 * Named only as the type of the unused field VillageComponent.pieceInfo; nothing calls it, so it
 * has no members.
 */
public final class NameScope {
}
