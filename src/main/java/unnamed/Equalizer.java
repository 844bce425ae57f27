package unnamed;

/**
 * Named only as the type of the unused field Angles.equalizer; nothing calls it, so it has no
 * members.
 */
public interface Equalizer {
}
