package unnamed;

/**
 * Named only as the type of the unused field ConfigEntry3.builder; nothing calls it, so it has no
 * members.
 */
public final class Builder {
}
