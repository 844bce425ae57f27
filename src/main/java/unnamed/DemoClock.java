package unnamed;

/**
 * Named only as the type of the unused field DemoWorld.demoClock; nothing calls it, so it has no
 * members.
 */
public final class DemoClock {
}
