package unnamed;

/**
 * Named only as the type of the unused field EntityModelRenderer2.model; nothing calls it, so it
 * has no members.
 */
public final class ModelData {
}
