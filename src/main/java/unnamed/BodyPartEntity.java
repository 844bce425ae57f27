package unnamed;

public final class BodyPartEntity extends Entity {
    public Predicate2 predicate;
    private ParallelSortTask2 sortTask;
    private String label;

    @Override
    public final void readEntityFromNBT(NbtCompound nbt) {
    }

    @Override
    public final void entityInit() {
    }

    @Override
    public final boolean canBePushed() {
        return true;
    }

    /** A part is hit by picks and projectiles, which hand the hit to its predicate. */
    @Override
    public final boolean canBeCollidedWith() {
        return true;
    }

    /**
     * Forwards the hit to predicate only while alive. A dead part reports the damage as not
     * taken.
     */
    @Override
    public final boolean attackEntityFrom(DamageSource source, float amount) {
        if(!this.dead) {
            this.predicate.canTrigger(this, source, amount);

            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void writeEntityToNBT(NbtCompound nbt) {
    }

    /**
     * Counts both itself and its predicate as owners.
     */
    @Override
    public final boolean isEntityEqual(Entity entity) {
        return this == entity || this.predicate == entity;
    }

    public BodyPartEntity(Predicate2 predicate, String str, float f, float f1) {
        super(predicate.getSpawnInfo());
        this.setSize(f, f1);
        this.predicate = predicate;
    }
}
