package unnamed;

/**
 * Named only as the type of the unused field MethodLookup.component; nothing calls it, so it has
 * no members.
 */
public final class ScreenComponent {
}
