package unnamed;

/**
 * Named as the type of the unused fields SlotRenderer.stackInfo, TileEntityRenderer.model and
 * StubListIterator.model, and of a ResourceHolder's model; Model.keys is the one the pause menu
 * (GameOverScreen) warns about.
 */
public class Model {
    public static final Model keys = new Model();
}
