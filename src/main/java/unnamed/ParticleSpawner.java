/*
 * Short-lived particle that draws nothing itself and instead spawns six particles per update
 * around its position, dying after eight updates. Each update scatters the new particles within
 * four blocks on every axis. The fourth argument passed to spawnParticle grows with tickCount. The
 * constructor starts it with zero velocity.
 */
package unnamed;

public final class ParticleSpawner extends Particle2
{
    private int lifetime;
    private Variant variant;
    private int tickCount;
    private MessageScreen2 particleType;
    private BoneNode spriteSet;
    private PositionFlags sprite;
    

    @Override
    public final int getParticleScale() {
        return 1;
    }
    
    
    @Override
    public final void updateParticle() {
        for (int i = 0; i < 6; ++i) {
            // A difference of two nextDouble values lies in (-1, 1) and clusters near zero, so
            // times 4 each offset is under four blocks and tends toward the centre.
            final double preset = this.posX + (rand.nextDouble() - rand.nextDouble()) * 4.0;final double preset3 = this.posY + (rand.nextDouble() - rand.nextDouble()) * 4.0;final double preset4 = this.posZ + (rand.nextDouble() - rand.nextDouble()) * 4.0;
            // This argument is tickCount / 8 before the increment, so it runs 0, 0.125, … 0.875
            // across the particle's life.
            this.world.spawnParticle(CommonStrings.literals[620], preset, preset3, preset4, this.tickCount / 8.0f, 0.0, 0.0);
        }
        ++this.tickCount;
        // tickCount reaches 8 on the eighth update, so 48 particles are spawned in total. Equality
        // rather than >= only works because the count rises by exactly one per call.
        if (this.tickCount == 8) {
            this.setDead();
        }
    }
    
    
    @Override
    public final void render(final Tessellator buffer, final float n, final float n2, final float n3, final float n4, final float n5, final float n6) {
    }
    
    
    /**
     * Only the position is forwarded: n4 to n6 are not passed on, and the superclass always
     * receives zero velocity.
     */
    public ParticleSpawner(final World world, final double n, final double n2, final double n3, final double n4, final double n5, final double n6) {
        super(world, n, n2, n3, 0.0, 0.0, 0.0);
    }
}
