package unnamed;

/** The base of SceneLayer, a holder of scene state that nothing reads. */
public abstract class BaseLayer
{
}
