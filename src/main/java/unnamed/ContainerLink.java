package unnamed;

/**
 * Named only as the type of the unused field ContainerSlot.link; nothing calls it, so it has no
 * members.
 */
public final class ContainerLink {
}
