package unnamed;

/**
 * Named only as the type of the unused field ValueParser3.button; nothing calls it, so it has no members.
 */
public final class ButtonRect {
}
