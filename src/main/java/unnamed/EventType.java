package unnamed;

/**
 * Posted once on the overlay's event bus when the client has finished starting, before the first
 * tick (ShutdownRegistrar selects the packs then).
 */
public class EventType extends ContextHolder {
}
