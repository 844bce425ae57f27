package unnamed;

/**
 * Named only as the type of the unused field ProfileJsonAdapter.profileFactory; nothing calls it,
 * so it has no members.
 */
public final class ProfileFactory {
}
