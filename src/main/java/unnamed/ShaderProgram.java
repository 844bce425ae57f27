package unnamed;

/**
 * Named only as the type of fields nothing reads (Angles.shaderProgram,
 * CameraController2.shaderPrograms, CameraController2.activeShader); nothing calls it, so it has
 * no members.
 */
public interface ShaderProgram {
}
