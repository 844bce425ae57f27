package unnamed;

/**
 * Named only as the type of unused fields (AbstractView.tile, EntryListDeserializer.contextFactory,
 * GlassBlock.sourceTile); nothing calls it, so it has no members.
 */
public final class Tile {
}
