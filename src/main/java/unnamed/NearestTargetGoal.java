package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * Sets the target to the first entity of a specific class within range, in the order given by the comparator.
 */
public class NearestTargetGoal extends AbstractTargetSensor {
    /**
     * The currently selected target.
     */
    private LivingEntity target;

    /**
     * The class of the target.
     */
    private Class targetClass;

    /**
     * Chance that this task will be performed on ticking.
     */
    private int chance;

    /** Holds a reference to the entity filter (custom candicate filter) in use. */
    private EntityFilter targetSelector;

    
    /**
     * Orders the candidate targets.
     */
    private Attributes2 comparator;

    private TargetData targetData;
    
    /**
     * Defaults rememberTargets to false.
     */
    public NearestTargetGoal(PathfindingCreature creature, Class targetClass, int chance, boolean isShouldCheckSight) {
        this(creature, targetClass, chance, isShouldCheckSight, false);
    }
    
    @Override
    public boolean isInteractable() {
        // A chance of zero or less searches on every call; otherwise roughly one call in chance
        // searches, e.g. chance 10 gives about one in ten.
        if ( this.chance > 0 && this.navigator.random.nextInt(this.chance) != 0 ) {
            return false;
        } else {
            double range = this.getRange();
            // The search box is the creature's box grown by range on x and z and by 4.0 on y.
            List candidates = this.navigator.world.getEntitiesOfClass(this.targetClass, this.navigator.boundingBox.expand(range, 4.0D, range), this.targetSelector);
            // Sorts in place, so the returned list must be mutable; an empty list sorts
            // harmlessly.
            Collections.sort(candidates, this.comparator);

            if ( candidates.isEmpty() ) {
                return false;
            } else {
                // After sorting, the first candidate is the chosen one; the cast requires every
                // match to be a LivingEntity.
                this.target = (LivingEntity) candidates.get(0);
                return true;
            }
        }
    }
    
    private VersionStringCallable sourceSelector;
    
    public NearestTargetGoal(PathfindingCreature creature, Class checkClass, int chance, boolean checkSight, boolean rememberTargets) {
        // Passes no custom filter, so MatchFilter receives null.
        this(creature, checkClass, chance, checkSight, rememberTargets, null);
    }
    
    public NearestTargetGoal(PathfindingCreature navigator, Class targetClass, int chance, boolean checkSight, boolean rememberTargets, EntityFilter targetSelector) {
        super(navigator, checkSight, rememberTargets);
        this.targetClass = targetClass;
        this.chance = chance;
        this.comparator = new Attributes2(navigator);
        
        int count = 1;      
        this.hoverState = count;
        // The caller's selector, possibly null, is wrapped together with this goal.
        this.targetSelector = new MatchFilter(this, targetSelector);
    }
    
    @Override
    public final void onUnfocus() {
        // Hands the stored target to the navigator before the parent runs.
        this.navigator.setAttackTarget(this.target);
        super.onUnfocus();
    }
}
