package unnamed;

/**
 * Named only as the type of the unused field NamedKey.listener; nothing calls it, so it has no
 * members.
 */
public final class KeyListener {
}
