package unnamed;

/**
 * Named only as the type of the unused field TimedEffect.listener; nothing calls it, so it has no
 * members.
 */
public final class EffectListener {
}
