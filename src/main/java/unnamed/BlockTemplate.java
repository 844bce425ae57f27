package unnamed;

/**
 * Named only as the type of the unused field StructureStart.template; nothing calls it, so it has
 * no members.
 */
public final class BlockTemplate {
}
