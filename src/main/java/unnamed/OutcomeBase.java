package unnamed;

/**
 * Named only as the superclass of ToggleOutcome, which nothing uses; it has no members.
 */
public abstract class OutcomeBase {
}
