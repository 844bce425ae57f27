package unnamed;

/**
 * Named only as the type of the unused field AbstractDragHandler.soundCue; nothing calls it, so it
 * has no members.
 */
public interface SoundCue {
}
