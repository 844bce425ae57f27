package unnamed;

/**
 * Named only as the type of the unused field ShaderUniform.buffer; nothing calls it, so it has no
 * members.
 */
public interface UniformBuffer {
}
