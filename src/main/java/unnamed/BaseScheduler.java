package unnamed;

/**
 * Named only as the superclass of TickScheduler, which uses none of its members, so it has no
 * members.
 */
public abstract class BaseScheduler {
}
