package unnamed;

/**
 * How an attempt to lie down in a bed turned out.
 */
public enum SleepResult {
   OK,
   NOT_POSSIBLE_HERE,
   NOT_POSSIBLE_NOW,
   TOO_FAR_AWAY,
   OTHER_PROBLEM,
   NOT_SAFE;
}
