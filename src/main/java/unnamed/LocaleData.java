package unnamed;

/**
 * Named only as the type of the unused field CharBuilder.locale; nothing calls it, so it has no
 * members.
 */
public final class LocaleData {
}
