package unnamed;

/**
 * Named only as the type of the unused field ArmorSettings.layer; nothing calls it, so it has no
 * members.
 */
public final class ArmorLayer {
}
