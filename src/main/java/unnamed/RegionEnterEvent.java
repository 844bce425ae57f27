package unnamed;

/**
 * Named only as the type of the unused fields BaseHandler.owner, ItemLoader.store and of the
 * parameter of ElementVisitor.visit(RegionEnterEvent); nothing calls it, so it has no members.
 */
public final class RegionEnterEvent {
}
