package unnamed;

/**
 * Named as the type of the unused fields SlotRenderer.stackInfo, TileEntityRenderer.model and
 * StubListIterator.model; nothing calls it through them, so it has no members.
 */
public class Model {
}
