package unnamed;

public final class SpawnFactory extends AbstractMover {
    
    @Override
    public Projectile create(World world, SpawnSpec spawn) {
    	FishingHook hook;
    	(hook = new FishingHook(world, spawn.getX(), spawn.getY(), spawn.getZ())).inTileState = 1;
        return hook;
    }

}
