package unnamed;

/**
 * Named only as the type of the unused field StackSnapshot.component; nothing calls it, so it has
 * no members.
 */
public final class ItemComponent {
}
