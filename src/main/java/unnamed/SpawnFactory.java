/*
 * Creates an arrow at the spawn's coordinates with its inTileState set to 1.
 */
package unnamed;

public final class SpawnFactory extends AbstractMover {
    
    @Override
    public Projectile create(World world, SpawnSpec spawn) {
    	EntityArrow arrow;
    	(arrow = new EntityArrow(world, spawn.getX(), spawn.getY(), spawn.getZ())).inTileState = 1;
        return arrow;
    }

}
