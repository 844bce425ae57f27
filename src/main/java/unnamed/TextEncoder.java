package unnamed;

/**
 * Named only as the type of the unused field CdataEscaper.encoder; nothing calls it, so it has no
 * members.
 */
public final class TextEncoder {
}
