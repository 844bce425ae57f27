package unnamed;

/**
 * Named only as the type of the unused fields EmptyPayload.context and TimedSwitchCommand.context;
 * nothing calls it, so it has no members.
 */
public final class CommandContext {
}
