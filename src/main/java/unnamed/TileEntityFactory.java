package unnamed;

/**
 * Named only as the type of the unused field EnchantmentHelper.tileFactory and of the parameter of
 * ElementVisitor.visit(TileEntityFactory); nothing calls it, so it has no members.
 */
public final class TileEntityFactory {
}
