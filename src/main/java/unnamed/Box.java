package unnamed;

/**
 * Named only as the type of the unused field TextInputScreen3.game4; nothing calls it, so it has
 * no members.
 */
public final class Box {
}
