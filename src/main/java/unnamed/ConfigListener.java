package unnamed;

/**
 * Named only as the type of the unused fields ConfigHolder3.listener and SslConfig.listener;
 * nothing calls it, so it has no members.
 */
public final class ConfigListener {
}
