/*
 * Controls a creeper's swelling toward its attack target. isInteractable reports true when it is
 * already swelling or the target is within distance 3 (squared 9). onUnfocus clears the current
 * path and records the target, onRelease sets the swell direction to 1 or -1, and onClick forgets
 * the target.
 */
package unnamed;

public final class PathFollowTask2 extends AbstractWidget2 {

    private Creeper entity;
    private LivingEntity target;

    @Override
    public final void onUnfocus() {
        PathNavigator navigator;
        (navigator = this.entity.navigator).currentPath = null;
        this.target = this.entity.attackTarget;
    }

    @Override
    public final void onClick() {
        this.target = null;
    }

    @Override
    public final boolean isInteractable() {
        LivingEntity attackTarget = this.entity.attackTarget;
        return this.entity.getSwellDir() > 0 || attackTarget != null && this.entity.distanceSqTo(attackTarget) < 9.0D;
    }

    @Override
    public final void onRelease() {
        // Keep swelling only while the target is close and visible.
        if(this.target == null) {
            this.entity.setSwellDir(-1);
        } else if(this.entity.distanceSqTo(this.target) > 49.0D) {
            this.entity.setSwellDir(-1);
        } else if(!this.entity.accessFilter.isAllowed(this.target)) {
            this.entity.setSwellDir(-1);
        } else {
            this.entity.setSwellDir(1);
        }
    }

    public PathFollowTask2(Creeper entity) {
        this.entity = entity;
        this.hoverState = 1;
    }
}
