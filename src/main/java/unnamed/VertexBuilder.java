package unnamed;

/**
 * Named only as the type of the unused field Angles.vertexBuilder; nothing calls it, so it has no
 * members.
 */
public interface VertexBuilder {
}
