package unnamed;

/**
 * Named only as the type of the unused field SwitchMapHolder.node; nothing calls it, so it has no
 * members.
 */
public final class LayoutNode {
}
