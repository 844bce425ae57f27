package unnamed;

/**
 * Named only as the type of the unused field ModelDefinition.geometry; nothing calls it, so it has
 * no members.
 */
public interface Geometry {
}
