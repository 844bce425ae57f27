package unnamed;

/**
 * Which entities press a pressure plate: any entity, living ones only, or players only.
 */
public enum PlateSensitivity
{
    everything,
    mobs,
    players;
}
