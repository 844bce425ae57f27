/*
 * Thrown projectile that, on impact, strikes any hit entity for zero damage, may spawn
 * WingedAnimal entities on the server, emits particles, and then removes itself on the server
 * side.
 */
package unnamed;

public class SpecOptions extends ThrowableEntity
{
    private LeavesBlock leavesBlock;
    private FadingQuadParticle fadingParticle;
    private ItemKind itemKind;
    private SaveListScreen saveListScreen;
    
    public SpecOptions(final World world) {
        super(world);
    }
    
    public SpecOptions(final World world, final LivingEntity flockLeader) {
        super(world, flockLeader);
    }
    
    public SpecOptions(final World world, final double n, final double n2, final double n3) {
        super(world, n, n2, n3);
    }
    
    @Override
    public final void onImpact(final RegionEntry event) {
        // a direct hit deals zero damage attributed to this projectile
        if (event.type != null) {
            event.type.attackEntityFrom(DamageSource.fromProjectile(this, this.getThrower()), 0.0f);
        }
        // Spawning runs only on the server, with odds of 1 in 8; within that, a 1 in 32 roll
        // raises the count from 1 to 4, so four appear 1 time in 256.
        if (!this.world.isClientSide && this.random.nextInt(8) == 0) {
            int n = 1;
            if (this.random.nextInt(32) == 0) {
                n = 4;
            }
            for (int i = 0; i < n; ++i) {
                final WingedAnimal particle;
                (particle = new WingedAnimal(this.world)).setGrowingAge(-24000);
                particle.setLocationAndAngles(this.posX, this.posY, this.posZ, this.rotationYaw, 0.0f);
                this.world.spawnEntity(particle);
            }
        }
        // Particles are emitted on both client and server, eight per impact.
        for (int j = 0; j < 8; ++j) {
            this.world.spawnParticle(LocalizedStrings.strings[366], this.posX, this.posY, this.posZ, 0.0, 0.0, 0.0);
        }
        // The egg is removed on the server side only.
        if (!this.world.isClientSide) {
            this.setDead();
        }
    }
}
