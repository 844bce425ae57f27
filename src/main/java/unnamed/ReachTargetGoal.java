/*
 * Steers a pathfinding creature toward a nearby path link at night. isInteractable searches the
 * nearest group found within 16 blocks, picks the link closest to the creature and stores it. It
 * succeeds only when the creature is near the cell one step past that link. isActivated and
 * onRelease then read the stored link. onClick turns both navigator flags on and drops the link,
 * and onUnfocus turns them off.
 */
package unnamed;

import java.util.List;

public final class ReachTargetGoal extends AbstractWidget2 {

    @Override
    public final boolean isActivated() {
        // Stays active while the dot product of the creature's offset from the link with the
        // link's (dx, dz) is not negative; at x 10 with link x 8 and dx 1, the x term is 2.
        return !this.creature.world.isDaytime() && !this.pathLink.removed && (MathHelper.floorToInt(this.creature.posX) - this.pathLink.x) * this.pathLink.dx + (MathHelper.floorToInt(this.creature.posZ) - this.pathLink.z) * this.pathLink.dz >= 0;
    }

    private Draw draw;

    @Override
    public final void onClick() {
        this.creature.navigator.isStuck = true;
        this.creature.navigator.shouldRecalc = true;
        this.pathLink = null;
    }

    private PathfindingCreature creature;

    @Override
    public final void onRelease() {
        this.pathLink.cooldown++;
    }

    private TileGrid grid;

    @Override
    public final void onUnfocus() {
        this.creature.navigator.isStuck = false;
        this.creature.navigator.shouldRecalc = false;
    }

    private PathLink pathLink;

    public ReachTargetGoal(PathfindingCreature creature) {
        this.creature = creature;
    }

    @Override
    public final boolean isInteractable() {
        if (this.creature.world.isDaytime()) return false;
        TexturePacker xz = this.creature.world.villages.findNearestWalker(MathHelper.floorToInt(this.creature.posX), MathHelper.floorToInt(this.creature.posY), MathHelper.floorToInt(this.creature.posZ), 16);
        if (xz == null) return false;
        PathLink link = null;
        int d = Integer.MAX_VALUE;
        for (PathLink l : (List<PathLink>) xz.items) {
            int dx;
            if ((dx = l.distanceTo(MathHelper.floorToInt(this.creature.posX), MathHelper.floorToInt(this.creature.posY), MathHelper.floorToInt(this.creature.posZ))) < d) {
                link = l;
                d = dx;
            }
        }

        this.pathLink = link;

        if (this.pathLink != null) {
            // An offset of a = 1, b = 0, c = 1 sums to 2 and passes, while any single axis off by
            // 2 gives at least 4 and fails.
            int a = MathHelper.floorToInt(this.creature.posX) - this.pathLink.x - this.pathLink.dx;
            int b = MathHelper.floorToInt(this.creature.posY) - this.pathLink.y;
            int c = MathHelper.floorToInt(this.creature.posZ) - this.pathLink.z - this.pathLink.dz;

            // within 1.5 blocks of the link
            return (a * a + b * b + c * c) < 2.25;
        }

        return false;
    }
}
