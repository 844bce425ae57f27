/*
 * A subclass of ModelPlayerWings that adds only three private fields.
 */
package unnamed;

public final class ItemHandlerHolder extends ModelPlayerWings {
   private MovingEntity pending;
   private SlotIterator stack;
   private HandlerMode mode;
}
