package unnamed;

/**
 * Named only as the type of the unused field NamedText.color; nothing calls it, so it has no
 * members.
 */
public final class TextColor {
}
