package unnamed;

import java.util.Comparator;

public final class ValueComparator implements Comparator {
    private Entity valueSource;

    public ValueComparator(Entity source) {
        this.valueSource = source;
    }

    /**
     * Orders nearest to valueSource first, by squared distance; a NaN compares equal to anything.
     */
    @Override
    public final int compare(Object o, Object o1) {
        Entity first = (Entity) o;
        Entity second = (Entity) o1;
        double firstValue = this.valueSource.distanceSqTo(first);
        double secondValue = this.valueSource.distanceSqTo(second);
        if (firstValue < secondValue) {
            return -1;
        } else {
            return firstValue > secondValue ? 1 : 0;
        }
    }
}
