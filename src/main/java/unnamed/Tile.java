package unnamed;

/**
 * Named only as the type of unused fields (AbstractView.tile, EntryListDeserializer.contextFactory,
 * NullEntry.sourceTile); nothing calls it, so it has no members.
 */
public final class Tile {
}
