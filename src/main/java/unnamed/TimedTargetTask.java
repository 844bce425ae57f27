/*
 * Timed villager-targeting behaviour for a WanderingMobEntity. isInteractable gates the start
 * (daytime, a 1-in-8000 roll, a villager nearby) and stores the target. onUnfocus then starts a
 * 400-step countdown and sets panicking. Each onRelease looks at the target and counts down,
 * isActivated stays true while the count is positive, and onClick clears panicking and the target.
 */
package unnamed;

public final class TimedTargetTask extends AbstractWidget2 {
    private OverlayRenderer2 overlayRenderer;
    private SharedState sharedState;
    private VillagerEntity target;
    private NibbleArray2 nibbles;
    private EnumOrdinalMap10 ordinalMap;
    private WanderingMobEntity owner;
    private int cooldown;

    @Override
    public final boolean isActivated()
    {
        if(cooldown > 0)
            return true;
        else
            return false;
    }

    @Override
    public final void onClick()
    {
        this.owner.setPanicking(false);
        this.target = null;
    }

    @Override
    public final void onRelease()
    {
        this.owner.lookControl.copyFrom(this.target, 30.0F, 30.0F);
        this.cooldown--;
    }

    @Override
    public final void onUnfocus()
    {
        this.cooldown = 400;
        this.owner.setPanicking(true);
    }

    public TimedTargetTask(WanderingMobEntity owner)
    {
        this.owner = owner;
        hoverState = 3;
    }

    @Override
    public final boolean isInteractable()
    {
        if(!this.owner.world.isDaytime())
            return false;
        if(this.owner.random.nextInt(8000) != 0)
            return false;
        
        // Searches a box around the owner grown by 6 along x and z and by 2 along y.
        this.target = (VillagerEntity)this.owner.world.findNearestEntity(VillagerEntity.class, this.owner.boundingBox.expand(6D, 2D, 6D), this.owner);
        if(this.target != null)
            return true;
        
        return false;
    }
}
