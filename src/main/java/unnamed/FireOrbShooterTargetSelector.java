package unnamed;

/**
 * Chooses what the wither attacks: any living creature that is not undead.
 */
public final class FireOrbShooterTargetSelector implements EntityFilter {

    @Override
    public final boolean test(Entity entity) {
        return entity instanceof LivingEntity && ((LivingEntity)entity).getMobType() != MaterialType.UNDEAD;
    }
}
