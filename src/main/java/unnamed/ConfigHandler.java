package unnamed;

/**
 * Named only as the type of the unused field OptionBase.handler; nothing calls it, so it has no members.
 */
public final class ConfigHandler {
}
