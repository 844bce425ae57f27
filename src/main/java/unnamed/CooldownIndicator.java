package unnamed;

/**
 * Named only as the type of the unused field MapGenerator.cooldown; nothing calls it, so it has no
 * members.
 */
public final class CooldownIndicator {
}
