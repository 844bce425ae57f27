package unnamed;

import java.util.Comparator;

/**
 * Orders entities nearest to the given entity first, comparing squared distances.
 */
public class Attributes2 implements Comparator {
    private final Entity entity;

    public Attributes2(Entity entity) {
        this.entity = entity;
    }

    @Override
    public int compare(Object a, Object b) {
        double d1 = this.entity.distanceSqTo((Entity)a);
        double d2 = this.entity.distanceSqTo((Entity)b);
        return d1 < d2 ? -1 : (d1 > d2 ? 1 : 0);
    }
}
