package unnamed;

/**
 * Which side the scoreboard sits on: as its setting says, always the right, or always the left.
 */
public enum ScoreboardMode {
    SETTING,
    ALWAYS,
    NEVER
}
