/*
 * Models a small projectile that ignores fire, damage and water and acts only when it hits
 * something. On the server, a hit damages the struck entity: with a flock leader set, 8 damage is
 * credited to the leader, who heals 5 if the target dies; otherwise 5 magic damage is dealt.
 * Living targets may also get wither, and then the projectile explodes and removes itself. A
 * powered flag in data watcher slot 10 lowers friction and caps the explosion resistance of most
 * blocks.
 */
package unnamed;

public class ProjectileEntity extends FlockingMob {

    @Override
    public final boolean isBurning() {
        return false;
    }

    @Override
    public final boolean attackEntityFrom(DamageSource entityIn, float damage) {
        return false;
    }

    @Override
    public final void onHit(RegionEntry movingobjectposition) {
        // Only the server side runs the hit logic; on the client this method does nothing and does
        // not remove the entity.
        if (!this.world.isClientSide) {
            if (movingobjectposition.type != null) {
                if (this.flockLeader != null) {
                    // The heal needs both a landed hit (true return) and a dead target, e.g. a
                    // target hit for 8 that survives gives no heal.
                    if (movingobjectposition.type.attackEntityFrom(DamageSource.fromLivingEntity(flockLeader), 8.0f) && !movingobjectposition.type.isEntityAlive()) {
                        this.flockLeader.heal(5.0f);
                    }
                } else {
                    movingobjectposition.type.attackEntityFrom(DamageSource.magic, 5.0f);
                }
                if (movingobjectposition.type instanceof LivingEntity) {
                    int i = 0;
                    if (this.world.difficulty == Difficulty.NORMAL) {
                        i = 10;
                    } else if (this.world.difficulty == Difficulty.HARD) {
                        i = 40;
                    }
                    // Only NORMAL and HARD add wither; other difficulties leave i at 0. Duration
                    // is i * 20, so 200 for NORMAL and 800 for HARD.
                    if (i > 0) {
                        ((LivingEntity) movingobjectposition.type).addEffect(new ItemSlot(Potion.witherEffect.potionId, i * 20, 1));
                    }
                }
            }
            // Runs even when the hit has no type, so every impact explodes and removes the
            // projectile.
            this.world.createExplosion(this, posX, posY, posZ, 1.0f, false, this.world.worldInfo.getListenerSet().getBoolean(ApiStrings.strings[454]));
            // Removed after exploding, so each projectile acts on at most one hit.
            this.setDead();
        }
    }

    @Override
    public final float getFriction() {
        // When powered, 0.73 replaces whatever value the parent class would give.
        if (this.isPowered()) {
            return 0.73f;
        }
        return super.getFriction();
    }

    @Override
    public final boolean isInWater() {
        return false;
    }

    @Override
    public final float getExplosionResistance(Explosion explosionIn, World worldIn, int x, int y, int z, Block parBlock) {
        // The parent's value is kept for the four listed blocks, and for every block when
        // unpowered.
        float f = super.getExplosionResistance(explosionIn, worldIn, x, y, z, parBlock);
        if (this.isPowered()) {
            if (parBlock != Blocks.bedrock && parBlock != Blocks.endPortal && parBlock != Blocks.endPortalFrame && parBlock != Blocks.commandBlock) {
                // A block resisting 2.0 drops to 0.8, while one at 0.5 stays 0.5.
                f = Math.min(0.8f, f);
            }
            return f;
        }
        return f;
    }

    private StringArrayTag renderState;
    private BlockModelStore renderBuffer;

    @Override
    public final void entityInit() {
        // Slot 10 starts at 0 (unpowered); isPowered and setPowered rely on this registration.
        this.dataWatcher.addObject(10, Byte.valueOf((byte) 0));
    }

    /** The renderer's name for isPowered: a powered one is drawn with the second texture. */
    public final boolean hasAlternateTexture() {
        return this.isPowered();
    }

    public final boolean isPowered() {
        try {
            // Only a stored 1 counts as powered; any other byte reads as unpowered.
            if (this.dataWatcher.getByte(10) == 1) {
                return true;
            }
        } catch (Exception e) {
            // an unreadable flag counts as powered
            return true;
        }
        return false;
    }

    public final void setPowered(boolean powered) {
        this.dataWatcher.updateObject(10, Byte.valueOf((byte) (powered ? 1 : 0)));
    }

    public ProjectileEntity(World worldIn) {
        super(worldIn);
        // All three constructors give the same 0.3125 by 0.3125 size after the parent sets up the
        // entity.
        this.setSize(0.3125f, 0.3125f);
    }

    public ProjectileEntity(World worldIn, double x, double y, double z, double dx,
            double dy, double dz) {
        super(worldIn, x, y, z, dx, dy, dz);
        this.setSize(0.3125f, 0.3125f);
    }

    public ProjectileEntity(World worldIn, LivingEntity shootingEntity, double velX, double velY, double velZ) {
        super(worldIn, shootingEntity, velX, velY, velZ);
        this.setSize(0.3125f, 0.3125f);
    }

}
