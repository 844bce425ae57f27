package unnamed;

/**
 * Named only as the type of the unused fields PairKey.state and NamedKey.state; nothing calls it,
 * so it has no members.
 */
public final class KeyState {
}
