package unnamed;

/** A render or map layer; held by LayerManager and StateHolder2, which never read it. */
public final class Layer {
}
