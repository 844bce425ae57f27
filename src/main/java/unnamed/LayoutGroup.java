package unnamed;

/**
 * Named only as the type of the unused field SwitchMapHolder.group; nothing calls it, so it has no
 * members.
 */
public final class LayoutGroup {
}
