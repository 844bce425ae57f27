package unnamed;

/**
 * Named only as the type of the unused field SkullRenderer.ownerEntity; nothing calls it, so it
 * has no members.
 */
public interface SkullOwnerRef {
}
