/*
 * Holds four private references and adds no methods to what ProtocolConstants provides.
 */
package unnamed;

public final class RenderContext extends ProtocolConstants {
    private shArrayReader vertexBuffer;
    private NamedValue4 textureCache;
    private ScrollPaneLayout shaderProgram;
    private ScrollPaneEntry sceneState;
}
