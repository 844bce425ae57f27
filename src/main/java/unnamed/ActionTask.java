/*
 * Makes a creature keep its gaze on a chosen entity for a limited time. isInteractable rolls
 * against chance and, on success, picks the nearest player or nearest entity of targetClass within
 * range. onUnfocus sets a random timer, onRelease turns the head toward the target's eyes and
 * counts the timer down, and isActivated stays true while the target lives, stays in range and
 * time remains. Those methods dereference entity, so they need a prior successful search; onClick
 * clears it.
 */
package unnamed;

public class ActionTask extends AbstractWidget2
{
    private int              timer;
    private Class            targetClass;
    private CreatureEntity   creature;
    public Entity            entity;
    private float            range;
    private float            chance;
    
    @Override
    public final boolean isActivated() {
        // Squared distances are compared, so no square root is needed: with range 8, the look ends
        // once the target is more than 64 squared units away.
        return this.entity.isAlive() && !(this.creature.distanceSqTo(this.entity) > this.range * this.range) && this.timer > 0;
    }
    
    @Override
    public final void onClick() {
        this.entity = null;
    }
    
    @Override
    public boolean isInteractable() {
        // With the default chance of 0.02, about one call in fifty goes on to search.
        if (this.creature.random.nextFloat() >= this.chance) {
            return false;
        }
        if (this.creature.attackTarget != null) {
            this.entity = this.creature.attackTarget;
        }
        if (this.targetClass == AbstractPlayer.class) {
            this.entity = this.creature.world.findNearestPlayer(this.creature, this.range);
        }
        else {
            this.entity = this.creature.world.findNearestEntity(this.targetClass, this.creature.boundingBox.expand(this.range, 3.0, this.range), this.creature);
        }
        return this.entity != null;
    }
    
    @Override
    public final void onRelease() {
        this.creature.lookControl.setPosition(this.entity.posX, this.entity.posY + this.entity.getEyeHeight(), this.entity.posZ, 10.0f, (float)this.creature.getVerticalFaceSpeed());
        --this.timer;
    }
    
    @Override
    public final void onUnfocus() {
        // nextInt(40) gives 0 to 39, so the timer runs 40 to 79.
        this.timer = 40 + this.creature.random.nextInt(40);
    }
    
    public ActionTask(final CreatureEntity creature, final Class targetClass, final float range) {
        this.creature = creature;
        this.targetClass = targetClass;
        this.range = range;
        this.chance = 0.02f;
        this.hoverState = 2;
    }
    
    public ActionTask(final CreatureEntity creature, final Class targetClass, final float range, final float chance) {
        this.creature = creature;
        this.targetClass = targetClass;
        this.range = range;
        this.chance = chance;
        this.hoverState = 2;
    }
}
