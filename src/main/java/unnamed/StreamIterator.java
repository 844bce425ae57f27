package unnamed;

/**
 * Moves its owner toward a randomly chosen nearby position.
 */
public final class StreamIterator extends AbstractWidget2
{
    private PathfindingCreature pathOwner;
    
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
    public StreamIterator(final PathfindingCreature icommandsender, final double speed) {
        this.pathOwner = icommandsender;
        this.rotationYaw = speed;
        this.hoverState = 1;
    }
    
    /**
     * Keeps running while the owner's navigator is still busy.
     */
    @Override
    public final boolean isActivated() {
        return !this.pathOwner.navigator.isIdle();
    }
    
    /**
     * Picks a random target around the owner; fails when none is found.
     */
    @Override
    public final boolean isInteractable() {
        // Fails when nothing has hurt the owner and it is not burning.
        if (this.pathOwner.getAttacker() == null && !this.pathOwner.isBurning()) {
            return false;
        }
        final Vec3 target = SpawnSearch.findSpawn(this.pathOwner, 5, 4);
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
        this.pathOwner.navigator.tryMoveTo(this.prevPosX, this.prevRotationYaw, this.startX, this.rotationYaw);
    }
    
}
