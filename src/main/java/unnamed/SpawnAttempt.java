/*
 * Moves a creature toward a nearby spot found at random. isInteractable may pick a destination,
 * onUnfocus starts the move at the speed given to the constructor, and isActivated stays true
 * while the navigator is still busy.
 */
package unnamed;

public final class SpawnAttempt extends AbstractWidget2 {
    
    
    
    @Override
    public boolean isInteractable() {
        // The host stops once its age reaches 100; otherwise each call has a 1 in 120 chance to search.
        if(host.entityAge >= 100) return false; 
        if(host.random.nextInt(120) != 0) return false; 
        // A null result leaves the task inactive and the stored position unchanged.
        Vec3 dest = SpawnSearch.findSpawn(host, 10, 7);
        if(dest == null) return false; 
        
        posY = dest.x;
        posX = dest.y;
        posZ = dest.z;
        return true;
    }
    
    
    @Override
    public boolean isActivated() {
        if(!host.navigator.isIdle()) return true; 
        return false;
    }
    
    
    @Override
    public void onUnfocus() {
        host.navigator.tryMoveTo(posY, posX, posZ, speed);
    }
    
    public SpawnAttempt(PathfindingCreature creature, double d) {
        host = creature;
        speed = d;
        hoverState = 1;
    }
    
    private double posX;
    
    private double posY;
    
    private double posZ;
    
    private double speed;
    
    private ImageComposer target;
    
    private PathfindingCreature host;
}
