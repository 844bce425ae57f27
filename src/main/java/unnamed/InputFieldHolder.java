package unnamed;

/**
 * Named only as the type of the unused fields HudElement.layout, ChannelDispatcher.inputHolder and ClusterGenerator2.source; nothing calls it, so it has no
 * members.
 */
public final class InputFieldHolder {
}
