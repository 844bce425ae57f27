package unnamed;

/**
 * By day the creature's paths leave out the stretches under open sky.
 */
public final class AvoidSunGoal extends AbstractWidget2 {
    private PathfindingCreature creature;

    public AvoidSunGoal(PathfindingCreature creature) {
        this.creature = creature;
    }

    @Override
    public final boolean isInteractable() {
        return this.creature.world.isDaytime();
    }

    @Override
    public final void onUnfocus() {
        this.creature.navigator.canPath = true;
    }

    @Override
    public final void onClick() {
        this.creature.navigator.canPath = false;
    }
}
