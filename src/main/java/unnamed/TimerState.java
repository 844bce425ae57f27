package unnamed;

/**
 * When a SpriteLayer event is posted: before a player's model is drawn (active), or after it
 * (inactive).
 */
public enum TimerState {
    active,
    inactive;
}
