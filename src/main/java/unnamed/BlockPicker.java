package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Walks a creature through the village it stands in: it heads for the nearest door of the village
 * it has not reached lately, and remembers the last ten doors it reached. A creature that only
 * does this at night stays put by day.
 */
public final class BlockPicker extends AbstractWidget2 {
    private final PathfindingCreature creature;
    private final double speed;
    private final boolean onlyAtNight;
    private PathLink door;
    private final List visited = new ArrayList();

    public BlockPicker(PathfindingCreature creature, double speed, boolean onlyAtNight) {
        this.creature = creature;
        this.speed = speed;
        this.onlyAtNight = onlyAtNight;
        this.hoverState = 1;
    }

    @Override
    public final boolean isInteractable() {
        if (this.onlyAtNight && this.creature.world.isDaytime()) {
            return false;
        }
        int x = MathHelper.floorToInt(this.creature.posX);
        int y = MathHelper.floorToInt(this.creature.posY);
        int z = MathHelper.floorToInt(this.creature.posZ);
        TexturePacker village = this.creature.world.findTarget(x, y, z, 0);
        if (village == null) {
            return false;
        }
        this.door = null;
        int nearest = Integer.MAX_VALUE;
        for (Iterator it = village.items.iterator(); it.hasNext(); ) {
            PathLink link = (PathLink)it.next();
            int distance = link.distanceTo(x, y, z);
            if (distance < nearest && !this.visited.contains(link)) {
                this.door = link;
                nearest = distance;
            }
        }
        if (this.door == null) {
            this.visited.clear();
            return false;
        }
        return true;
    }

    @Override
    public final void onUnfocus() {
        this.creature.pathNavigator.tryMoveTo((double)this.door.x, (double)this.door.y, (double)this.door.z, this.speed);
    }

    /** Goes on while there is a path and the door is more than two blocks off. */
    @Override
    public final boolean isActivated() {
        if (this.creature.pathNavigator.isIdle()) {
            return false;
        }
        return this.door.distanceTo(MathHelper.floorToInt(this.creature.posX), MathHelper.floorToInt(this.creature.posY), MathHelper.floorToInt(this.creature.posZ)) > 4;
    }

    /** The door is counted as reached, whether the creature got there or gave up. */
    @Override
    public final void onClick() {
        this.visited.add(this.door);
        if (this.visited.size() > 10) {
            this.visited.remove(0);
        }
    }
}
