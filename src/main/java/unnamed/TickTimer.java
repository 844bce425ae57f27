package unnamed;

/**
 * Named only as the type of the unused fields ConductorBlock.tickTimer, LogContext.timer; nothing
 * calls it, so it has no members.
 */
public final class TickTimer {
}
