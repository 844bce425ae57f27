/*
 * Tightens the inherited canAdd check so it also requires values greater than 4.
 */
package unnamed;

public final class BoundedRange extends SlotLimit {
    @Override
    public final boolean canAdd(int value) {
        return super.canAdd(value) && value > 4;
    }

    public BoundedRange(Class range, int min, int max) {
        super(range, min, max);
    }
}
