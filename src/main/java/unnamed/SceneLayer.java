/*
 * Extends BaseLayer with scene-related fields and declares no behaviour of its own.
 */
package unnamed;

public final class SceneLayer extends BaseLayer
{
    private SceneConfig config;
    private SceneRenderer renderer;
    private SceneCamera camera;
    private SceneState state;
    private boolean active;
    private SceneSource source;
    private SceneNode secondNode;
    private SceneNode firstNode;
}
