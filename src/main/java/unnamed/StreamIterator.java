package unnamed;

/**
 * Moves its owner toward a randomly chosen nearby position.
 */
public final class StreamIterator extends AbstractWidget2
{
    private WanderingEntity pathOwner;
    
    private double startX;
    private double prevRotationYaw;
    private double rotationYaw;
    private double prevPosX;
    
    private Widget widget;
    
    private PathSource pathSource;
    
    private PathNode pathNode;
    
    private Cursor cursor;
    
    /**
     * The speed is kept in rotationYaw and passed as the last navigator argument.
     */
    public StreamIterator(final WanderingEntity icommandsender, final double speed) {
        this.pathOwner = icommandsender;
        this.rotationYaw = speed;
        this.controlFlags = 1;
    }
    
    /**
     * Keeps running while the owner's navigator is still busy.
     */
    @Override
    public final boolean isActivated() {
        return !this.pathOwner.navigator.isRunning();
    }
    
    /**
     * Picks a random target around the owner; fails when none is found.
     */
    @Override
    public final boolean isInteractable() {
        // Fails only when there is no current target and the owner is not idle.
        if (this.pathOwner.currentTarget == null && !this.pathOwner.isIdle()) {
            return false;
        }
        final TargetPoint target = RandomTargetFinder.findTarget(this.pathOwner, 5, 4);
        if (target == null) {
            return false;
        }
        // x, y and z go to prevPosX, prevRotationYaw and startX. They are passed back in that
        // order when moving starts.
        this.prevPosX = target.x;
        this.prevRotationYaw = target.y;
        this.startX = target.z;
        return true;
    }
    
    /**
     * Starts moving to the chosen target.
     */
    @Override
    public final void onUnfocus() {
        this.pathOwner.navigator.play(this.prevPosX, this.prevRotationYaw, this.startX, this.rotationYaw);
    }
    
}
