package unnamed;

/**
 * Named only as the type of the unused field FontRendererBase.rotationYaw; nothing calls it, so it
 * has no members.
 */
public final class EnumOrdinalMap8 {
}
