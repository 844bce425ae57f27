/*
 * A ShapeSettings subtype that only adds one private SafeToolTipTree field.
 */
package unnamed;

public final class SlotContentsHolder extends ShapeSettings {
   private SafeToolTipTree slotContents;
}
