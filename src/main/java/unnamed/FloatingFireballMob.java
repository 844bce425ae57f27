/*
 * Defines a large flying mob that drifts between random waypoints and fires a ScoredWidget at a
 * nearby entity. Each AI tick, updateEntityActionState first steers toward a waypoint, checking
 * the path every few ticks by sweeping a copy of the bounding box. It then keeps or replaces its
 * attack target and advances chargeCounter, firing when the counter reaches 20. On the server the
 * charging state is mirrored into watched slot 16, which entityInit registers. explosionPower is
 * copied onto each projectile, and it is saved and restored through the NBT methods under one
 * shared key.
 */
package unnamed;

public class FloatingFireballMob extends MovingEntity implements WorldAccess {
    /**
     * Set to 1 in the constructor and changed afterwards only by readEntityFromNBT.
     */
    private int explosionPower;
    private LogContext pathNavigator;
    /**
     * Rises while the target is visible, fires at 20 and then resets to -40, so 60 visible ticks
     * pass between shots. It decays toward 0 while the target is out of sight or out of range.
     */
    public int chargeCounter;
    public int prevChargeCounter;
    private double targetX;
    private double targetY;
    private double targetZ;
    /**
     * Ticks left before the target is searched for again; set to 20 after each successful search.
     */
    private int targetTimer;
    /**
     * Ticks until the next path check; 2 to 6 is added to it each time it runs out.
     */
    private int retargetTimer;
    private Entity attackTarget;

    @Override
    public final String getAmbientSound() {
        return ErrorStrings.strings[508];
    }

    public FloatingFireballMob(World world) {
        super(world);
        explosionPower = 1;
        setSize(4.0F, 4.0F);
        fireImmune = true;
        experienceValue = 5;
    }

    @Override
    public final String getHurtSound() {
        return ErrorStrings.strings[506];
    }

    @Override
    public final boolean attackEntityFrom(DamageSource damagesource, float amount) {
        // An invulnerable mob takes no damage and reports failure.
        if (this.invulnerable) return false;
        // One damage type, when its source entity is a player, becomes 1000 damage, far above the
        // base health of 10, and adds a stat to that player.
        if (ModeStrings.strings[180].equals(damagesource.damageType)
                && damagesource.getEntity() instanceof AbstractPlayer) {
            super.attackEntityFrom(damagesource, 1000.0F);
            ((AbstractPlayer)damagesource.getEntity()).addStat(ItemRegistry.armorItem, 1);
            return true;
        } else {
            return super.attackEntityFrom(damagesource, amount);
        }
    }

    @Override
    public final float getEyeHeight() {
        return 10.0F;
    }

    @Override
    public final void registerAttributes() {
        super.registerAttributes();
        getAttributeInstance(AttributeRegistry.maxHealth).setBaseValue(10.0D);
    }

    @Override
    public final int getMaxSpawnedInChunk() {
        return 1;
    }

    @Override
    public final void writeEntityToNBT(NbtCompound nbttagcompound) {
        super.writeEntityToNBT(nbttagcompound);
        nbttagcompound.setInteger(ErrorStrings.strings[509], explosionPower);
    }

    @Override
    public final boolean canSpawnHere() {
        // Only about one in 20 spawn checks passes the random roll, and none pass on peaceful
        // difficulty.
        return this.rand.nextInt(20) == 0 && super.canSpawnHere() && this.world.difficulty != Difficulty.PEACEFUL;
    }

    @Override
    public final void readEntityFromNBT(NbtCompound nbttagcompound) {
        super.readEntityFromNBT(nbttagcompound);
        // Tags lacking the key leave the power at its default of 1.
        if (nbttagcompound.hasKey(ErrorStrings.strings[509], 99)) explosionPower = nbttagcompound.getInteger(ErrorStrings.strings[509]);
    }

    @Override
    public final void updateEntityActionState() {
        // The server removes the mob on peaceful difficulty, but the rest of this tick still runs.
        if (!this.world.isClientSide && this.world.difficulty == Difficulty.PEACEFUL) this.setDead();
        this.despawnEntity();
        this.prevChargeCounter = this.chargeCounter;
        double dx = this.targetX - this.posX;
        double dy = this.targetY - this.posY;
        double dz = this.targetZ - this.posZ;
        // 3600 is 60 squared, so a waypoint farther than 60 blocks is replaced.
        double distanceSq;
        // Pick a new random waypoint when the current one is reached or too far away
        if ((distanceSq = dx * dx + dy * dy + dz * dz) < 1.0D || distanceSq > 3600.0D) {
            // Each axis offset is uniform in -16 to 16; for example, nextFloat 0.75 gives (1.5 -
            // 1) * 16 = +8 blocks.
            this.targetX = this.posX + (double)((this.rand.nextFloat() * 2.0F - 1.0F) * 16.0F);
            this.targetY = this.posY + (double)((this.rand.nextFloat() * 2.0F - 1.0F) * 16.0F);
            this.targetZ = this.posZ + (double)((this.rand.nextFloat() * 2.0F - 1.0F) * 16.0F);
        }

        if (this.retargetTimer-- <= 0) {
            this.retargetTimer += this.rand.nextInt(5) + 2;
            double distance;
            // step starts at 1 and the loop ends clear once step reaches the distance, so at a
            // distance of 5 the box is moved and tested 4 times.
            double stepLimit = (distance = (double)MathHelper.sqrtToFloat(distanceSq)) * 1.0D;
            double xStep = (this.targetX - this.posX) / stepLimit;
            double yStep = (this.targetY - this.posY) / stepLimit;
            double zStep = (this.targetZ - this.posZ) / stepLimit;
            // A copy is moved so that the mob's own box stays where it is.
            BoundingBox boundingBox = this.boundingBox.copy();
            int step = 1;

            // Sweep the bounding box towards the waypoint; true when nothing is in the way
            boolean collision;
            while(true) {
                if (step >= stepLimit) {
                    collision = true;
                    break;
                }

                boundingBox.offset(xStep, yStep, zStep);
                if (!this.world.getCollidingBoxes(this, boundingBox).isEmpty()) {
                    collision = false;
                    break;
                }

                ++step;
            }

            if (collision) {
                // A clear path adds 0.1 times the normalised direction to the velocity.
                this.motionX += dx / distance * 0.1D;
                this.motionY += dy / distance * 0.1D;
                this.motionZ += dz / distance * 0.1D;
            } else {
                // A blocked path makes the current spot the waypoint, so the short distance on a
                // later tick makes a new waypoint get rolled.
                this.targetX = this.posX;
                this.targetY = this.posY;
                this.targetZ = this.posZ;
            }
        }

        if (this.attackTarget != null && this.attackTarget.dead) this.attackTarget = null;

        // Thanks to the post-decrement, a held target is kept for 21 ticks before a fresh search.
        // A failed search leaves the timer alone, so the search runs again every tick.
        if (this.attackTarget == null || this.targetTimer-- <= 0) {
            this.attackTarget = this.world.findEntityNear(this, 100.0D);
            if (this.attackTarget != null) this.targetTimer = 20;
        }

        // 4096 is 64 squared, so the mob only aims and charges at targets within 64 blocks.
        if (this.attackTarget != null && this.attackTarget.distanceSqTo(this) < 4096.0D) {
            dx = this.attackTarget.posX - this.posX;
            // Aims from the mob's vertical centre to the target's vertical centre.
            dy = this.attackTarget.boundingBox.minY + (double)(this.attackTarget.height / 2.0F) - (this.posY + (double)(this.height / 2.0F));
            dz = this.attackTarget.posZ - this.posZ;
            this.rotationYaw = -(float)Math.atan2(dx, dz) * 180.0F / 3.1415927F;
            if (this.canEntityBeSeen(this.attackTarget)) {
                // When the counter is at 10, halfway to the shot, an effect plays first.
                if (this.chargeCounter == 10) this.world.playAuxEffect((AbstractPlayer)null, 1007, (int)this.posX, (int)this.posY, (int)this.posZ, 0);

                ++this.chargeCounter;
                if (this.chargeCounter == 20) {
                    this.world.playAuxEffect((AbstractPlayer)null, 1008, (int)this.posX, (int)this.posY, (int)this.posZ, 0);
                    ScoredWidget fireball = new ScoredWidget(this.world, this, dx, dy, dz);
                    fireball.level = explosionPower;
                    Vec3 look = this.getLook(1.0F);
                    // The projectile starts 4 blocks out along the look vector and half a block
                    // above the mob's middle.
                    fireball.posX = this.posX + look.x * 4.0D;
                    fireball.posY = this.posY + (double)(this.height / 2.0F) + 0.5D;
                    fireball.posZ = this.posZ + look.z * 4.0D;
                    this.world.spawnEntity(fireball);
                    // Counting up from -40 delays the next shot until 60 more ticks with the
                    // target visible.
                    this.chargeCounter = -40;
                }
            } else if (this.chargeCounter > 0) --this.chargeCounter;
        } else {
            // With no target in range, the yaw follows the current motion instead.
            this.rotationYaw = -(float)Math.atan2(this.motionX, this.motionZ) * 180.0F / 3.1415927F;
            if (this.chargeCounter > 0) --this.chargeCounter;
        }

        // Watched slot 16 holds whether the mob is about to fire
        if (!this.world.isClientSide) {
            byte current = this.dataWatcher.getWatchedByte(16);
            // Counts above 10 are charging, the same point at which the warning plays.
            byte charging = (byte)(this.chargeCounter > 10 ? 1 : 0);
            if (current != charging) this.dataWatcher.updateWatchedObject(16, charging);
        }

    }

    @Override
    public final void dropLoot(boolean recentlyHit, int lootingLevel) {
        // Drops 0 or 1 tear plus 0 to lootingLevel more; with looting 2, for example, that is 0 to
        // 3. Gunpowder below uses 0 to 2 plus the same looting bonus.
        int count = this.rand.nextInt(2) + this.rand.nextInt(lootingLevel + 1);

        int j;
        for(j = 0; j < count; ++j) this.dropItemWithOffset(SymbolRegistry.ghastTear, 1, 0.0F);
        count = this.rand.nextInt(3) + this.rand.nextInt(lootingLevel + 1);

        for(j = 0; j < count; ++j) this.dropItemWithOffset(SymbolRegistry.gunpowder, 1, 0.0F);

    }

    @Override
    public final Actor getDropItem() {
        return SymbolRegistry.gunpowder;
    }

    @Override
    public final void entityInit() {
        super.entityInit();
        // Slot 16 must exist before updateEntityActionState reads it on the server.
        this.dataWatcher.addObject(16, (byte)0);
    }

    @Override
    public final String getDeathSound() {
        return ErrorStrings.strings[507];
    }
}
