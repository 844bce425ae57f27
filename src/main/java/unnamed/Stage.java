package unnamed;

/**
 * Six stages in order; StageSwitchMap numbers them 1 to 6.
 */
public enum Stage {
    FIRST,
    SECOND,
    THIRD,
    FOURTH,
    FIFTH,
    SIXTH;
}
