package unnamed;

/**
 * A thrown snowball: it hurts only blazes (3 damage), merely knocks other entities, and bursts
 * into powder wherever it lands.
 */
public class ThrownSnowball extends ThrowableEntity {

    public ThrownSnowball(World world) {
        super(world);
    }

    public ThrownSnowball(World world, LivingEntity thrower) {
        super(world, thrower);
    }

    public ThrownSnowball(World world, double x, double y, double z) {
        super(world, x, y, z);
    }

    @Override
    public void onImpact(RegionEntry hit) {
        if (hit.type != null) {
            float damage = hit.type instanceof HoveringShooter ? 3.0F : 0.0F;
            hit.type.attackEntityFrom(DamageSource.fromProjectile(this, this.getThrower()), damage);
        }
        for (int i = 0; i < 8; ++i) {
            this.world.spawnParticle("snowballpoof", this.posX, this.posY, this.posZ, 0.0D, 0.0D, 0.0D);
        }
        if (!this.world.isClientSide) {
            this.setDead();
        }
    }
}
