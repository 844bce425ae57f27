package unnamed;

/**
 * Named only as the type of an unused field of Mp3Player; nothing calls it, so it has no members.
 */
public final class PlaybackState
{
}
