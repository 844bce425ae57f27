/*
 * A short-lived emitter that sprays named particles around an entity's middle and then removes
 * itself. Both constructors that take an effect name set lifetime to 3 and call updateParticle at
 * once, so the first burst happens during construction. The two-argument constructor passes a
 * fixed name from ParticleStrings. render draws nothing, so only the spawned particles are
 * visible.
 */
package unnamed;

public final class ParticleSpawner2 extends Particle2 {
  private PlacedSprite particleType;
  private float density;
  private BoneNode region;
  private EffectRenderer effectRenderer;
  private int ticks;
  private int lifetime;
  private String texture;
  private Entity sourceState;

  @Override
  public final int getParticleScale() {
    return 3;
  }

  @Override
  public final void render(Tessellator part, float partialTicks, float rotX, float rotZ, float rotYZ, float rotXY, float rotXZ) {
  }

  public ParticleSpawner2(World world, Entity entity) {
    this(world, entity, ParticleStrings.literals[238]);
  }

  public ParticleSpawner2(World world, Entity state, String effect, float density) {
    super(world, state.posX, state.boundingBox.minY + state.height / 2.0F, state.posZ, state.motionX, state.motionY, state.motionZ);
    this.sourceState = state;
    this.lifetime = 3;
    this.texture = effect;
    this.density = density;
    this.updateParticle();
  }

  @Override
  public final void updateParticle() {
    // Tries 16 × density directions, rounded up: density 1.0 gives 16, 0.5 gives 8, and 0.3 gives
    // 5 because i = 4 is still below 4.8. Zero or negative density spawns nothing.
    for (int i = 0; (float) i < 16.0F * this.density; ++i) {
      // Each component is uniform in [-1, 1). Rejecting points outside the sphere keeps about π/6,
      // roughly 52%, of the tries.
      double velX = this.rand.nextFloat() * 2.0F - 1.0F;
      double velY = this.rand.nextFloat() * 2.0F - 1.0F;
      double velZ = this.rand.nextFloat() * 2.0F - 1.0F;
      // only directions inside the unit sphere are used
      if (velX * velX + velY * velY + velZ * velZ <= 1.0D) {
        // Offsets are a quarter of the entity's width or height times the direction. For example,
        // width 0.6 keeps posX within ±0.15 of the entity. The same direction is reused as
        // velocity, with 0.2 added upward.
        double posX = this.sourceState.posX + velX * (double) this.sourceState.width / 4.0D;
        double posY = this.sourceState.boundingBox.minY + (double) (this.sourceState.height / 2.0F) + velY * (double) this.sourceState.height / 4.0D;
        double posZ = this.sourceState.posZ + velZ * (double) this.sourceState.width / 4.0D;
        String effectName = this.texture;
        this.world.spawnParticle(effectName, posX, posY, posZ, velX, velY + 0.2D, velZ);
      }
    }

    // ticks counts every update, including the one the constructor runs. With lifetime 3, the
    // emitter is removed at the end of its third update.
    ++this.ticks;
    if (this.ticks >= this.lifetime) {
      this.remove();
    }

  }

  public ParticleSpawner2(World world, Entity state, String effect) {
    super(world, state.posX, state.boundingBox.minY + state.height / 2.0F, state.posZ, state.motionX, state.motionY, state.motionZ);
    this.sourceState = state;
    this.lifetime = 3;
    this.texture = effect;
    this.density = 1.0F;
    this.updateParticle();
  }

}
