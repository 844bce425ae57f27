package unnamed;

/**
 * Named only as the type of the unused fields RailBlock.tickTimer, LogContext.timer; nothing
 * calls it, so it has no members.
 */
public final class TickTimer {
}
