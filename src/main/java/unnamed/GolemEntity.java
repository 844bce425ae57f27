package unnamed;

/**
 * A made creature: it takes no fall damage, makes no ambient sound, hurts and dies silently,
 * and never despawns.
 */
public abstract class GolemEntity extends PathfindingCreature implements Marker4 {
    public GolemEntity(World world) {
        super(world);
    }

    @Override
    public void fall(float distance) {
    }

    @Override
    public String getAmbientSound() {
        return null;
    }

    @Override
    public String getHurtSound() {
        return LiteralStrings.literals[397];
    }

    @Override
    public String getDeathSound() {
        return LiteralStrings.literals[397];
    }

    @Override
    public int getTalkInterval() {
        return 120;
    }

    @Override
    public boolean canDespawn() {
        return false;
    }
}
