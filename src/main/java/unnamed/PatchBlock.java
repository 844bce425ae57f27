package unnamed;

/**
 * Named only as the type of the unused field PatchFeature.patchBlock; nothing calls it, so it has
 * no members.
 */
public final class PatchBlock {
}
