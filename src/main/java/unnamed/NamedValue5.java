package unnamed;

/**
 * Named only as the type of the unused field CdataEscaper.value; nothing calls it, so it has no
 * members.
 */
public final class NamedValue5 {
}
