package unnamed;

/**
 * Named only as the type of the unused fields Angles.proxySettings, PluginLoader.modDirectory,
 * PriorityLevel.displayListCache; nothing calls it, so it has no members.
 */
public final class ProxySettings {
}
