package unnamed;

/**
 * Named only as the parameter type of ElementVisitor.visit(RenderSwitchMap); nothing calls it, so
 * it has no members.
 */
public final class RenderSwitchMap {
}
