package unnamed;

/**
 * How an attempt to lie down in a bed turned out.
 */
public enum SleepResult {
   OK,
   NOT_POSSIBLE_NOW,
   NOT_SAFE;
}
