/*
 * Carries a DataBuffer and a QueuedMessage in private fields, with no methods.
 */
package unnamed;

public final class ModelHolder3 {
    private DataBuffer buffer;
    private QueuedMessage context;
}
