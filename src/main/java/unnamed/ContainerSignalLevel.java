/*
 * Counts the entities inside a block's collision box and scales that count against a fixed maximum
 * into a level from 0 to 15; the other overrides return their argument unchanged or a constant.
 */
package unnamed;

import java.util.List;

public final class ContainerSignalLevel extends AbstractSupportedBlock
{
    private ChatScreen4 sourceState;
    private int maxCount;

    public ContainerSignalLevel(final String name, final Block2 block, final int maxCount) {
        super(name, block);
        this.maxCount = maxCount;
    }

    @Override
    public final int getSupportMeta(final int n) {
        return n;
    }

    @Override
    public final int getConnectionValue(final int n) {
        return n;
    }

    @Override
    public final int getFireSpreadSpeed(final World world) {
        return 10;
    }

    @Override
    public final int getGrowthLevel(final World world, final int n, final int n2, final int n3) {
        final Class clazz = Entity.class;
        final BoundingBox collisionBox = this.getCollisionBox(n, n2, n3);
        final Class clazz2 = clazz;
        final World world2 = world;
        final List entitiesOfClass = world.getEntitiesOfClass(clazz2, collisionBox, (EntityFilter)null);
        final int min;
        // An empty box, or a maxCount of zero or less, returns 0 here, before the division below
        // can run.
        if ((min = Math.min(entitiesOfClass.size(), this.maxCount)) <= 0) {
            return 0;
        }
        final float n4;
        // Filled fraction of the cap times 15, rounded up: with maxCount 4 and one entity, 1/4 *
        // 15 = 3.75 gives 4.
        float n5 = (n4 = (float)Math.min(this.maxCount, min) / this.maxCount) * 15.0f;
        return MathHelper.ceilFloatToInt(n5);
    }
}
