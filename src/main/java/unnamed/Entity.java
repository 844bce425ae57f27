/*
 * Holds the shared state and behaviour of every object placed in a World: position with last-tick
 * copies, motion, rotation, and a bounding box that setPosition keeps in step with the position,
 * plus fire, air, fall, portal and riding state. Each tick, onUpdate runs tickEntity, which saves
 * the previous position and handles portals, particles, water, burning, lava and the void.
 * moveEntity clips a displacement against colliding boxes in the order Y, X, Z, may retry one step
 * higher, then updates walking, step sounds, block contacts and fire contact. writeToNBT and
 * readFromNBT save and restore the shared fields around the subclass hooks.
 */
package unnamed;

import java.util.List;
import java.util.Random;
import java.util.UUID;

public abstract class Entity {
    /**
     * Horizontal distance moved, summed by moveEntity at 0.6 per block while walking can trigger;
     * tickEntity copies it into prevDistanceWalkedModified first.
     */
    public float distanceWalkedModified;
    public double lastTickY;
    /**
     * When set, burning time runs down by 4 a tick with no damage, lava and fire contact deal
     * nothing, and isBurning reports false.
     */
    public boolean fireImmune;
    public double motionX;
    /**
     * Yaw change of the mount not yet followed, summed in updateRidden, wrapped into [-180, 180)
     * and halved away each ridden tick; mountEntity zeroes it and rotationPitchDelta.
     */
    private double rotationYawDelta;
    public int ticksSinceSpawn;
    /**
     * Extra height added to the box bottom in setPosition and taken off again when moveEntity
     * reads posY back from the box; each moveEntity call multiplies it by 0.4, and a step up is
     * tried only while it is below 0.05 or the player is sneaking.
     */
    public float ySize;
    public boolean horizontalCollision;
    /**
     * Chosen by setSize from the width modulo 2; the constructor starts at SIZE_2, which is also
     * what a 0.6 width gives.
     */
    public EntitySize entitySize;
    public boolean beenAttacked;
    public boolean positionDirty;
    public double posX;
    public float rotationYaw;
    public float height;
    public boolean verticalCollision;
    private double rotationPitchDelta;
    /**
     * Like distanceWalkedModified but also counting vertical movement on a ladder; a step sound
     * plays each time it passes nextStepDistance.
     */
    private float stepDistanceWalked;
    public float rotationPitch;
    /**
     * Slot 0 is a byte of flags read by getFlag and written by setFlag (bit 0 burning, 1 sneaking,
     * 3 sprinting, 4 eating, 5 invisible); slot 1 is the air supply as a short, starting at 300.
     */
    public DataStore dataWatcher;
    public double posY;
    /**
     * True from the constructor; when false, any axis cut short by a collision in moveEntity stops
     * the movement on all three axes.
     */
    private boolean slideOnCollision;
    public double prevPosX;
    public double prevPosZ;
    public float width;
    /**
     * Ticks spent in a portal: counts up while inPortal is set, otherwise down by 4 a tick, and
     * never below 0.
     */
    public int portalCounter;
    private boolean saved;
    public int hurtCooldown;
    public float swimAmount;
    public int airTicks;
    public int ticksOffset;
    public float prevRotationPitch;
    public double prevPosY;
    /**
     * Height of posY above the box bottom: setPosition puts minY at posY - yOffset + ySize, and
     * setLocationAndAngles adds it to the given y.
     */
    public float yOffset;
    public UUID uuid;
    public int lastHurtTime;
    public boolean onGround;
    /**
     * The stepDistanceWalked value at which the next step sound plays; starts at 1 and is set to
     * the whole part of the distance plus 1 after each step.
     */
    private int nextStepDistance;
    public Entity ridingEntity;
    public boolean glowing;
    /**
     * The constructor points both rand and random at the same Random instance.
     */
    public Random rand;
    public Random random;
    /**
     * Scales the render range computed in isInRangeToRender; 1 by default.
     */
    public double renderDistanceWeight;
    /** Set for an entity drawn even where its box lies outside the view (being larger than it looks). */
    public boolean ignoreFrustumCheck;
    public boolean hasTeleported;
    public double lastTickZ;
    /**
     * Positive: ticks left to burn. Zero or negative: fire contact counts up from -fireResistance,
     * and the entity catches fire on reaching 0, so with the default resistance of 1 it ignites on
     * the second tick touching fire.
     */
    public int fireTicks;
    public World world;
    private TagHolder tagHolder;
    /**
     * How many ticks of fire contact it takes to catch fire; moveEntity resets fireTicks to minus
     * this value once the entity is out of fire.
     */
    public int fireResistance;
    public float prevRotationYaw;
    public double lastTickX;
    public boolean noClip;
    public BoundingBox boundingBox;
    public int invulnerableTime;
    public float portalTime;
    private ModelHolder renderHandler;
    /**
     * Starts as the world provider's dimensionId, is saved to NBT, and is changed by
     * travelToDimension.
     */
    public int dimension;
    /**
     * Grows by each downward move in updateFallState; it is reset on landing, in water and in
     * webs, and halved each tick in lava.
     */
    public float fallDistance;
    public boolean inGround;
    private EntityAttachment attachment;
    public boolean invulnerable;
    /**
     * Portal cooldown in ticks, counted down on the server each tick; set to getPortalCooldown
     * after a portal trip and renewed by setInPortal while the cooldown lasts.
     */
    public int timeUntilPortal;
    public boolean velocityChanged;
    /**
     * Set by setInPortal on each tick the entity touches a portal; tickEntity clears it after use,
     * so it must be set again every tick for portalCounter to keep rising.
     */
    public boolean inPortal;
    private boolean isInWeb;
    /**
     * Set on the server from the last-tick horizontal displacement the first time setInPortal runs
     * while not already in a portal.
     */
    public int teleportDirection;
    public double motionZ;
    public int stepsRemaining;
    public double motionY;
    public boolean dead;
    /** Lets World.addEntity add this entity even where its chunk is not loaded. */
    public boolean forceSpawn;
    /**
     * Taken from a static counter as each entity is constructed, so ids rise in creation order;
     * equals and hashCode rely on it alone.
     */
    public int entityId = Entity.nextEntityId++;
    public Entity riddenBy;
    /**
     * Height moveEntity may climb when a horizontal move is blocked; 0 turns the step-up retry
     * off.
     */
    public float stepHeight;
    public double posZ;
    /**
     * True until the first tickEntity finishes; while set, handleWaterMovement plays no splash and
     * setSize does not push the entity back.
     */
    private boolean firstUpdate;
    private static int nextEntityId;
    public float prevDistanceWalkedModified;
    public boolean inWater;
    /** Whether the entity is listed in a chunk, and in which chunk and section. */
    public boolean addedToChunk;
    public int chunkX;
    public int sectionIndex;
    public int chunkZ;
    /** On a client, where the server last placed the entity, in 32 steps a block: move packets step from it (PacketHandler2). */
    public int serverPosX;
    public int serverPosY;
    public int serverPosZ;
    /** Set for entities that keep blocks from being placed where they stand. */
    public boolean preventEntitySpawning;

    public boolean canTriggerWalking() {
        return true;
    }

    /**
     * Blends pitch and yaw between the last tick and this one; with prev yaw 0, yaw 90 and
     * partialTicks 0.5 the look uses yaw 45, and 1.0 takes the current angles directly.
     */
    public Vec3 getLook(float partialTicks) {
        if (partialTicks == 1.0F) {
            return getVectorForRotation(rotationPitch, rotationYaw);
        }
        return getVectorForRotation(prevRotationPitch + (rotationPitch - prevRotationPitch) * partialTicks,
                prevRotationYaw + (rotationYaw - prevRotationYaw) * partialTicks);
    }

    /**
     * Restores the shared fields, then the subclass's own through readEntityFromNBT, and wraps any
     * failure in a crash report carrying this entity's details.
     */
    public final void readFromNBT(NbtCompound tag) {
        try {
            // Position and motion are read as lists of double tags (type 6) and rotation as float
            // tags (type 5), matching what writeToNBT stores.
            NbtList position = tag.getTagList(EntityStrings.strings[291], 6);
            NbtList motion = tag.getTagList(EntityStrings.strings[292], 6);
            NbtList rotation = tag.getTagList(SharedStrings.strings[898], 5);
            motionX = motion.getDouble(0);
            motionY = motion.getDouble(1);
            motionZ = motion.getDouble(2);
            // A motion component above 10 in magnitude is replaced by 0 rather than kept.
            if (Math.abs(motionX) > 10.0) {
                motionX = 0.0;
            }
            if (Math.abs(motionY) > 10.0) {
                motionY = 0.0;
            }
            if (Math.abs(motionZ) > 10.0) {
                motionZ = 0.0;
            }
            // Current, last-tick and previous coordinates all get the loaded value, so nothing
            // blends from an old spot on the first frame.
            double x = position.getDouble(0);
            posX = x;
            lastTickX = x;
            prevPosX = x;
            double y = position.getDouble(1);
            posY = y;
            lastTickY = y;
            prevPosY = y;
            double z = position.getDouble(2);
            posZ = z;
            lastTickZ = z;
            prevPosZ = z;
            prevRotationYaw = rotationYaw = rotation.getFloat(0);
            prevRotationPitch = rotationPitch = rotation.getFloat(1);
            fallDistance = tag.getFloat(EntityStrings.strings[293]);
            fireTicks = tag.getShort(EntityStrings.strings[294]);
            // The air value saved by writeToNBT goes back into data watcher slot 1.
            setMotionNoCheck(tag.getShort(StringTable.strings[761]));
            onGround = tag.getBoolean(EntityStrings.strings[295]);
            dimension = tag.getInteger(GeneralStrings.strings[236]);
            invulnerable = tag.getBoolean(EntityStrings.strings[296]);
            timeUntilPortal = tag.getInteger(EntityStrings.strings[297]);
            // The UUID is replaced only when both long halves (type 4) are present; otherwise the
            // random one from the constructor stays.
            if (tag.hasKey(MiscStrings.strings[353], 4) && tag.hasKey(MiscStrings.strings[354], 4)) {
                uuid = new UUID(tag.getLong(MiscStrings.strings[353]), tag.getLong(MiscStrings.strings[354]));
            }
            // Rebuilds the box from the loaded position before subclass data is read.
            setPosition(posX, posY, posZ);
            setRotation(rotationYaw, rotationPitch);
            readEntityFromNBT(tag);
            // Runs again after the subclass has loaded, since it may have changed size or yOffset.
            if (shouldSetPosAfterLoading()) {
                setPosition(posX, posY, posZ);
            }
        } catch (Throwable e) {
            CrashReport report = CrashReport.makeCrashReport(e, EntityStrings.strings[300]);
            addEntityCrashInfo(report.makeCategory(EntityStrings.strings[301], 1));
            throw new ReportedException(report);
        }
    }

    public BoundingBox getBoundingBox() {
        return null;
    }

    /**
     * Tests one bit of the slot 0 byte; flag 3 checks mask 8.
     */
    public final boolean getFlag(int flag) {
        return (this.dataWatcher.getByte(0) & 1 << flag) != 0;
    }

    public boolean interact(AbstractPlayer player) {
        return false;
    }

    public final int getAirSupply() {
        return this.dataWatcher.getShort(1);
    }

    public final void setAirSupply(int air) {
        this.dataWatcher.updateObject(1, Short.valueOf((short)air));
    }

    /**
     * Sets the width and height of the entity and picks the matching size category.
     */
    public void setSize(float newWidth, float newHeight) {
        // The box grows from its minimum corner; if it widens on the server after the first tick,
        // the entity is moved by the negative growth on X and Z through moveEntity so collisions
        // are checked.
        if (newWidth != width || newHeight != height) {
            float oldWidth = width;
            width = newWidth;
            height = newHeight;
            boundingBox.maxX = boundingBox.minX + width;
            boundingBox.maxZ = boundingBox.minZ + width;
            boundingBox.maxY = boundingBox.minY + height;
            if (width > oldWidth && !firstUpdate && !world.isClientSide) {
                moveEntity(oldWidth - width, 0.0, oldWidth - width);
            }
        }
        float remainder;
        // Classifies by the width modulo 2 even when the size did not change: 0.6 gives SIZE_2,
        // 2.9 leaves 0.9 and gives SIZE_3, 1.5 gives SIZE_5.
        if ((remainder = newWidth % 2.0F) < 0.375) {
            entitySize = EntitySize.SIZE_1;
            return;
        }
        if (remainder < 0.75) {
            entitySize = EntitySize.SIZE_2;
            return;
        }
        if (remainder < 1.0) {
            entitySize = EntitySize.SIZE_3;
            return;
        }
        if (remainder < 1.375) {
            entitySize = EntitySize.SIZE_4;
            return;
        }
        if (remainder < 1.75) {
            entitySize = EntitySize.SIZE_5;
            return;
        }
        entitySize = EntitySize.SIZE_6;
    }

    public boolean isOnHorse() {
        return false;
    }

    /**
     * Asks the world to apply water push to a slightly altered box; the first tick of contact
     * plays a splash and particles, and every tick in water clears the fall distance and fire.
     */
    public boolean handleWaterMovement() {
        if (world.applyFluidPush(boundingBox.expand(0.0, -0.4000000059604645, 0.0).contract(0.001, 0.001, 0.001),
                Block2.WATER, this)) {
            if (!inWater && !firstUpdate) {
                // Vertical speed counts fully and horizontal at 0.2 weight, times 0.2, capped at
                // 1; falling at motionY -1 with no horizontal speed gives volume 0.2.
                float f = MathHelper.sqrtDouble(motionX * motionX * 0.20000000298023224 + motionY * motionY
                        + motionZ * motionZ * 0.20000000298023224) * 0.2F;

                if (f > 1.0F) {
                    f = 1.0F;
                }

                playSound(getSplashSound(), f, 1.0F + (rand.nextFloat() - rand.nextFloat()) * 0.4F);
                float f1 = MathHelper.floorDouble(this.boundingBox.minY);

                // Each of the two particle loops runs 1 + width*20 times, rounded up: 13 for the
                // default width 0.6, spread within the width around the entity.
                for (int j = 0; (float) j < 1.0F + width * 20.0F; ++j) {
                    float f2 = (rand.nextFloat() * 2.0F - 1.0F) * width;
                    float f3 = (rand.nextFloat() * 2.0F - 1.0F) * width;
                    world.spawnParticle(AuxStrings.strings[140], posX + (double) f2, f1 + 1.0F, posZ + (double) f3, motionX, motionY - (double) (rand.nextFloat() * 0.2F), motionZ);
                }

                for (int l = 0; (float) l < 1.0F + width * 20.0F; ++l) {
                    float f4 = (rand.nextFloat() * 2.0F - 1.0F) * width;
                    float f5 = (rand.nextFloat() * 2.0F - 1.0F) * width;
                    world.spawnParticle(AuxStrings.strings[282], posX + (double) f4, f1 + 1.0F, posZ + (double) f5, motionX, motionY, motionZ);
                }
            }

            fallDistance = 0.0F;
            inWater = true;
            fireTicks = 0;
        } else {
            inWater = false;
        }

        return inWater;
    }

    /** distanceToSquaredOf under the name some callers use. */
    public final double distanceSq(double x, double y, double z) {
        return this.distanceToSquaredOf(x, y, z);
    }

    public final double distanceSqTo(double x, double y, double z) {
        return this.distanceToSquaredOf(x, y, z);
    }

    /**
     * Squared distance with no square root, for range comparisons; distanceSq and distanceSqTo
     * give the same result.
     */
    public final double distanceToSquaredOf(double x, double y, double z) {
        double d = this.posX - x;
        double d1 = this.posY - y;
        double d2 = this.posZ - z;
        return d * d + d1 * d1 + d2 * d2;
    }

    public int getPortalWaitTime() {
        return 3;
    }

    /**
     * distance is the vertical move just made; falling adds its size to fallDistance, so six ticks
     * of -0.5 give 3.0. Landing with a positive fallDistance reports it through fall and resets
     * it; landing with 0 does nothing.
     */
    public void updateFallState(double distance, boolean landed) {
        if (landed) {
            if (fallDistance > 0.0F) {
                if (this instanceof LivingEntity) {
                    // The block landed on hears of the fall first (farmland is trampled).
                    int x = MathHelper.floorDouble(posX), y = MathHelper.floorDouble(posY - 0.20000000298023224D - yOffset), z = MathHelper.floorDouble(posZ);
                    world.getBlockState(x, y, z).onFallenUpon(world, x, y, z, this, fallDistance);
                }
                fall(fallDistance);
                fallDistance = 0.0F;
                return;
            }
        } else if (distance < 0.0) {
            fallDistance = (float) (fallDistance - distance);
        }
    }

    /**
     * Sets the entity on fire for the given number of seconds, reduced by fire protection.
     */
    public final void setFire(int seconds) {
        // Seconds become ticks at 20 per second before the enchantment adjusts them, and fireTicks
        // only grows, so a shorter fire never cuts a longer burn.
        int ticks = ProtectionEnchantment.getFireTimeForEntity(this, seconds * 20);
        if (fireTicks < ticks) {
            fireTicks = ticks;
        }
    }

    /**
     * Stores the first two values as float tags; writeToNBT passes yaw then pitch, and fewer than
     * two values throw an index error.
     */
    private static NbtList createRelativeVector(float... points) {
        NbtList t = new NbtList();
        float[] values = points;

        for (int index = 0; index < 2; ++index) {
            float value = values[index];
            t.add(new FloatTag(value));
        }

        return t;
    }

    /**
     * Samples light at 66% of the box height above the feet; an unloaded chunk gives 0.
     */
    public int getBrightnessForRender(float partialTicks) {
        int i = MathHelper.floorDouble(posX);
        int j = MathHelper.floorDouble(posZ);

        if (world.isChunkLoaded(i, 0, j)) {
            double d = (boundingBox.maxY - boundingBox.minY) * 0.66D;
            int k = MathHelper.floorDouble(posY - (double) yOffset + d);
            return world.getLightFor(i, k, j, 0);
        } else {
            return 0;
        }
    }

    public boolean isEntityEqual(Entity entity) {
        return this == entity;
    }

    /**
     * Copies another entity's position and angles through setLocationAndAngles, so this entity's
     * yOffset is added to the y.
     */
    public final void setPositionFrom(Entity entity) {
        this.setLocationAndAngles(entity.posX, entity.posY, entity.posZ, entity.rotationYaw, entity.rotationPitch);
    }

    public void setCurrentItemOrArmor(int slot, ItemStack2 stack) {}

    /**
     * Follows the ridden entity, accumulating its rotation changes.
     */
    public void updateRidden() {
        if (this.ridingEntity.dead) {
            this.ridingEntity = null;
            return;
        }
        this.motionX = 0.0D;
        this.motionY = 0.0D;
        this.motionZ = 0.0D;
        this.onUpdate();
        if (this.ridingEntity != null) {
            this.ridingEntity.updateRiddenOffset();
            this.rotationYawDelta += (double) (this.ridingEntity.rotationYaw - this.ridingEntity.prevRotationYaw);
            this.rotationPitchDelta += (double) (this.ridingEntity.rotationPitch - this.ridingEntity.prevRotationPitch);

            while (rotationYawDelta >= 180.0D) {
                rotationYawDelta -= 360.0D;
            }

            while (rotationYawDelta < -180.0D) {
                rotationYawDelta += 360.0D;
            }

            while (rotationPitchDelta >= 180.0D) {
                rotationPitchDelta -= 360.0D;
            }

            while (rotationPitchDelta < -180.0D) {
                rotationPitchDelta += 360.0D;
            }

            // A mount turn of 30 degrees leaves a delta of 30, of which 15 is taken now and 7.5
            // next tick.
            double d = rotationYawDelta * 0.5D;
            double d1 = rotationPitchDelta * 0.5D;

            if (d > 10.0D) {
                d = 10.0D;
            }

            if (d < -10.0D) {
                d = -10.0D;
            }

            if (d1 > 10.0D) {
                d1 = 10.0D;
            }

            if (d1 < -10.0D) {
                d1 = -10.0D;
            }

            this.rotationYawDelta -= d;
            this.rotationPitchDelta -= d1;
        }
    }

    public void handleHealthUpdate(byte status) {}

    /**
     * True in water or when it rains at the block of the feet or of the head.
     */
    public final boolean isWet() {
        if (!inWater
                && !world.isRainingAt(MathHelper.floorDouble(posX), MathHelper.floorDouble(posY),
                MathHelper.floorDouble(posZ))
                && !world.isRainingAt(MathHelper.floorDouble(posX), MathHelper.floorDouble(posY + height),
                MathHelper.floorDouble(posZ))) {
            return false;
        }
        return true;
    }

    public boolean shouldSetPosAfterLoading() {
        return true;
    }

    public boolean canExplosionDestroyBlock(Explosion explosion, World world, int x, int y, int z, Block block,
            float power) {
        return true;
    }

    /**
     * A stack with count 0 or no item gives null; otherwise an item entity spawns offsetY above
     * the feet with a pickup delay of 10.
     */
    public final ItemEntity entityDropItem(ItemStack2 stack, float offsetY) {
        if (stack.count != 0) {
            if (stack.item != null) {
                ItemEntity itemEntity = new ItemEntity(world, posX, posY + offsetY, posZ, stack);
                itemEntity.pickupDelay = 10;
                world.spawnEntity(itemEntity);
                return itemEntity;
            }
        }
        return null;
    }

    /**
     * Takes the offset to the viewer and passes its squared length to isInRangeToRender.
     */
    public boolean isInRangeToRender3d(double x, double y, double z) {
        double d = posX - x;
        double d1 = posY - y;
        double d2 = posZ - z;
        return isInRangeToRender(d * d + d1 * d1 + d2 * d2);
    }

    public float getExplosionResistance(Explosion explosion, World world, int x, int y, int z, Block block) {
        return block.getExplosionResistance(this);
    }

    public void onUpdate() {
        tickEntity();
    }

    /**
     * Two entities are equal when their ids match, whatever their other state; hashCode returns
     * the same id.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof Entity && ((Entity) o).entityId == entityId) {
            return true;
        }
        return false;
    }

    /**
     * Runs only on a live entity on the server. It removes this entity, transfers it, builds a
     * fresh entity of the same registry name in the target world, copies state with a
     * writeToNBT/readFromNBT round trip plus the portal fields, and spawns the copy; this object
     * ends dead even when no copy could be made.
     */
    public void travelToDimension(int newDimension) {
        if (!world.isClientSide && !dead) {
            world.profiler.startSection(EntityStrings.strings[305]);
            ClientCacheWorker server = ClientCacheWorker.getServer();
            int oldDimension = this.dimension;
            ServerLevel oldWorld = server.worldServerForDimension(oldDimension);
            ServerLevel newWorld = server.worldServerForDimension(newDimension);
            this.dimension = newDimension;

            // leaving the end returns to the overworld
            if (oldDimension == 1 && newDimension == 1) {
                newWorld = server.worldServerForDimension(0);
                this.dimension = 0;
            }

            world.removeEntity(this);
            // Clears dead between removal and the copy; it is set again once the copy is spawned.
            this.dead = false;
            world.profiler.startSection(EntityStrings.strings[306]);
            PlayerList2.transferEntityToWorld(this, oldDimension, oldWorld, newWorld);
            world.profiler.endStartSection(EntityStrings.strings[307]);
            Entity copy = EntityRegistry.createEntityByName(EntityRegistry.getEntityName(this), newWorld);

            if (copy != null) {
                NbtCompound tag = new NbtCompound();
                this.writeToNBT(tag);
                copy.readFromNBT(tag);
                copy.timeUntilPortal = this.timeUntilPortal;
                copy.teleportDirection = this.teleportDirection;

                if (oldDimension == 1 && newDimension == 1) {
                    // In this case the copy goes to the spawn point column, at the height
                    // getTopSolidOrLiquidBlock gives there.
                    BlockPos spawn = newWorld.getSpawnPoint();
                    spawn.y = world.getTopSolidOrLiquidBlock(spawn.x, spawn.z);
                    copy.setLocationAndAngles(spawn.x, spawn.y, spawn.z, copy.rotationYaw, copy.rotationPitch);
                }

                newWorld.spawnEntity(copy);
            }

            this.dead = true;
            world.profiler.endSection();
            oldWorld.resetUpdateEntityTick();
            newWorld.resetUpdateEntityTick();
            world.profiler.endSection();
        }
    }

    /**
     * Sets the Air Supply Timer
     */
    public final void setMotionNoCheck(int value) {
        this.dataWatcher.updateObject(1, Short.valueOf((short) value));
    }

    /**
     * Called to update the entity's position/logic.
     */
    public void tickEntity() {
        world.profiler.startSection(EntityStrings.strings[283]);

        if (this.ridingEntity != null && this.ridingEntity.dead) {
            this.ridingEntity = null;
        }

        prevDistanceWalkedModified = distanceWalkedModified;
        prevPosX = posX;
        prevPosY = this.posY;
        prevPosZ = posZ;
        prevRotationPitch = rotationPitch;
        prevRotationYaw = rotationYaw;

        if (!world.isClientSide && world instanceof ServerLevel) {
            world.profiler.startSection(MiscStrings.strings[337]);
            // Portal travel happens on the tick portalCounter, which rises only while not riding,
            // reaches getMaxInPortalTime; with the default 0 that is the first tick. The target is
            // dimension -1, or 0 when already in -1.
            int maxInPortalTime = getMaxInPortalTime();

            if (inPortal) {
                if (this.ridingEntity == null && portalCounter++ >= maxInPortalTime) {
                    portalCounter = maxInPortalTime;
                    timeUntilPortal = getPortalCooldown();
                    int targetDimension;
                    if (world.provider.dimensionId == -1) {
                        targetDimension = 0;
                    } else {
                        targetDimension = -1;
                    }
                    travelToDimension(targetDimension);
                }
                inPortal = false;
            } else {
                // Out of a portal the counter falls by 4 a tick and stops at 0, so a brief exit
                // does not reset it.
                if (portalCounter > 0) {
                    portalCounter -= 4;
                }
                if (portalCounter < 0) {
                    portalCounter = 0;
                }
            }

            if (timeUntilPortal > 0) {
                timeUntilPortal--;
            }

            world.profiler.endSection();
        }

        // sprinting particles
        if (getFlag(3) && !isInWater()) {
            int i = MathHelper.floorDouble(posX);
            // The sprint particle comes from the block 0.2 below the feet and flies opposite the
            // horizontal motion, four times faster, and upward at 1.5.
            int j = MathHelper.floorDouble(this.posY - 0.20000000298023224D - yOffset);
            int k = MathHelper.floorDouble(posZ);
            Block block = this.world.getBlockAt(i, j, k);
            SprintParticleSetting sprintParticles = ClientMod.getInstance().settings.sprintParticles;

            if (!sprintParticles.hidden || sprintParticles.override.isEnabled()) {
                if (block.material != Block2.AIR) {
                    this.world.spawnParticle(ExtraStrings.strings[998] + Block.getIdFromBlock(block)
                            + MiscStrings.strings[831] + this.world.getBlockMetadata(i, j, k),
                            posX + (rand.nextFloat() - 0.5) * width,
                            boundingBox.minY + 0.1,
                            posZ + (rand.nextFloat() - 0.5) * width,
                            -motionX * 4.0, 1.5, -motionZ * 4.0);
                }
            }
        }

        handleWaterMovement();

        // Clients zero fireTicks each tick and rely on flag 0 from the server instead. On the
        // server a burning entity takes 1 damage whenever fireTicks is a multiple of 20:
        // setFire(8) gives 160 ticks and 8 hits.
        if (world.isClientSide) {
            fireTicks = 0;
        } else if (fireTicks > 0) {
            if (fireImmune) {
                fireTicks -= 4;

                if (fireTicks < 0) {
                    fireTicks = 0;
                }
            } else {
                if (fireTicks % 20 == 0) {
                    damageEntity(DamageSource.onFire, 1.0F);
                }

                fireTicks--;
            }
        }

        // Lava deals 4 damage and sets 15 seconds of fire unless immune; fall distance is halved
        // either way.
        if (handleLavaMovement()) {
            if (!fireImmune) {
                damageEntity(DamageSource.lava, 4.0F);
                setFire(15);
            }

            fallDistance *= 0.5F;
        }

        // Below y -64 the entity is removed through outOfWorldKill.
        if (this.posY < -64.0D) {
            outOfWorldKill();
        }

        // The server publishes burning as flag 0 so clients can draw the flames.
        if (!world.isClientSide) {
            setFlag(0, fireTicks > 0);
        }

        firstUpdate = false;
        world.profiler.endSection();
    }

    /**
     * Whether living entities push this one when they touch it.
     */
    public boolean canBePushed() {
        return false;
    }

    public boolean isPushedByWater() {
        return true;
    }

    public void fillCrashReport(DebugTrace category) {
        this.addEntityCrashInfo(category);
    }

    /**
     * Adds type, id, name, exact and block position, and motion to a crash category; read, write
     * and move failures all use it.
     */
    public void addEntityCrashInfo(DebugTrace category) {
        category.addDetail(EntityStrings.strings[308], new EntityNameCall(this));
        category.addEntry(EntityStrings.strings[309], Integer.valueOf(entityId));
        category.addDetail(EntityStrings.strings[310], new EntityNameCallable(this));
        category.addEntry(EntityStrings.strings[311], String.format(EntityStrings.strings[312],
                Double.valueOf(posX), Double.valueOf(posY), Double.valueOf(posZ)));
        category.addEntry(EntityStrings.strings[313], DebugTrace.formatBlockPosition(
                MathHelper.floorDouble(posX), MathHelper.floorDouble(posY), MathHelper.floorDouble(posZ)));
        category.addEntry(EntityStrings.strings[314], String.format(EntityStrings.strings[312],
                Double.valueOf(motionX), Double.valueOf(motionY), Double.valueOf(motionZ)));
    }

    public BoundingBox getCollisionBox(Entity entity) {
        return null;
    }

    /**
     * Sets defaults, places the default 0.6 by 1.8 box at the origin, registers data watcher slots
     * 0 and 1, and calls entityInit last so subclasses can register more slots. Java runs that
     * before the subclass's field initializers and constructor body.
     */
    public Entity(World world) {
        renderDistanceWeight = 1.0;
        boundingBox = BoundingBox.create(0.0, 0.0, 0.0, 0.0, 0.0, 0.0);
        slideOnCollision = true;
        width = 0.6F;
        height = 1.8F;
        nextStepDistance = 1;
        rand = new Random();
        random = rand;
        fireResistance = 1;
        firstUpdate = true;
        uuid = UUID.randomUUID();
        entitySize = EntitySize.SIZE_2;
        this.world = world;
        setPosition(0.0, 0.0, 0.0);
        if (world != null) {
            dimension = world.provider.dimensionId;
        }
        dataWatcher = new DataStore(this);
        dataWatcher.addObject(0, Byte.valueOf((byte) 0));
        dataWatcher.addObject(1, Short.valueOf((short) 300));
        entityInit();
    }

    /**
     * The range is the box's getAverageEdgeLength times 64 times renderDistanceWeight; d is
     * already squared, so it is compared with the range squared: a value of 1.0 gives 64 blocks
     * and a limit of 4096.
     */
    public boolean isInRangeToRender(double d) {
        double d1 = this.boundingBox.getAverageEdgeLength();
        d1 *= 64.0D * this.renderDistanceWeight;
        return d < d1 * d1;
    }

    /**
     * Returns true if the entity is riding another entity.
     */
    public final boolean isRiding() {
        return this.ridingEntity != null;
    }

    public boolean canBeCollidedWith() {
        return false;
    }

    public abstract void readEntityFromNBT(NbtCompound tag);

    /**
     * Works in float precision, unlike distanceSqTo.
     */
    public final float distanceToEntity(Entity entity) {
        float f = (float) (this.posX - entity.posX);
        float f1 = (float) (this.posY - entity.posY);
        float f2 = (float) (this.posZ - entity.posZ);
        return MathHelper.sqrtFloat(f * f + f1 * f1 + f2 * f2);
    }

    /**
     * Degrees become radians, and yaw is offset by pi so yaw 0 with pitch 0 gives (0, 0, 1),
     * facing +Z; pitch 90 gives a vector pointing straight down.
     */
    private static Vec3 getVectorForRotation(float pitch, float yaw) {
        float cosYaw = MathHelper.cosFloat(-yaw * 0.017453292F - 3.1415927F);
        float sinYaw = MathHelper.sinFloat(-yaw * 0.017453292F - 3.1415927F);
        float negCosPitch = -MathHelper.cosFloat(-pitch * 0.017453292F);
        float sinPitch = MathHelper.sinFloat(-pitch * 0.017453292F);
        return new Vec3(sinYaw * negCosPitch, sinPitch, cosYaw * negCosPitch);
    }

    /**
     * Uses the registry name, or a fallback when the class has none, wrapped in a prefix and
     * suffix and passed through translation.
     */
    public String getEntityName() {
        String s = EntityRegistry.getEntityName(this);
        if (s == null) {
            s = EntityStrings.strings[302];
        }
        return LanguageLoader.translate(BaseStrings.strings[437] + s + MiscStrings.strings[585]);
    }

    /**
     * Checks if the offset position from the entity's current position is free of collisions and liquid. Args: x, y, z
     */
    public final boolean isCollidingWithBoxes(double d, double d1, double d2) {
        // Returns true only when the box, shifted by the offset, meets no boxes from
        // getCollidingBoxesList and collidesWithAnyBlock finds nothing.
        BoundingBox boundingbox = this.boundingBox.copy(d, d1, d2);
        List list = this.world.getCollidingBoxesList(this, boundingbox);
        return !list.isEmpty() ? false : !this.world.collidesWithAnyBlock(boundingbox);
    }

    /** The renderer's name for isInsideOfMaterial. */
    public final boolean isInsideMaterial(Block2 material) {
        return this.isInsideOfMaterial(material);
    }

    /**
     * The eye position, blended between the last tick and this one; the camera's ray tests and
     * sky code start from it.
     */
    public Vec3 getEyePosition(float partialTicks) {
        // With partialTicks 0.5, prevPosY 64 and posY 65, the eye sits at 64.5 plus getEyeHeight.
        return Vec3.of(prevPosX + (posX - prevPosX) * partialTicks,
                prevPosY + (posY - prevPosY) * partialTicks + getEyeHeight(),
                prevPosZ + (posZ - prevPosZ) * partialTicks);
    }

    public Vec3 getPosition(float partialTicks) {
        return this.getEyePosition(partialTicks);
    }

    /**
     * Looks at the block holding the eyes; if it is of the given material, the eyes count as
     * inside only when below that block's top less an amount from SnowLayer.getSnowHeight of its
     * metadata, minus 0.11111111.
     */
    public final boolean isInsideOfMaterial(Block2 material) {
        double eyeY = posY + getEyeHeight();
        int x = MathHelper.floorDouble(posX);
        int y = MathHelper.floorFloat(MathHelper.floorDouble(eyeY));
        int z = MathHelper.floorDouble(posZ);
        Block block = world.getBlockAt(x, y, z);
        if (block.material == material) {
            if (eyeY < y + 1 - (SnowLayer.getSnowHeight(world.getBlockMetadata(x, y, z)) - 0.11111111F)) {
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * Tests 8 points around the eyes, one per bit pattern of i: each bit picks -0.5 or +0.5 for X,
     * Y or Z, scaled to 0.8 of the width horizontally and 0.1 vertically. For i = 5 the point is
     * +0.4w, -0.05, +0.4w.
     */
    public boolean isEntityInsideOpaqueBlock() {
        for (int i = 0; i < 8; i++) {
            float offsetX = (i % 2 - 0.5F) * width * 0.8F;
            float offsetY = ((i >> 1) % 2 - 0.5F) * 0.1F;
            float offsetZ = ((i >> 2) % 2 - 0.5F) * width * 0.8F;
            int x = MathHelper.floorDouble(posX + offsetX);
            int y = MathHelper.floorDouble(posY + getEyeHeight() + offsetY);
            int z = MathHelper.floorDouble(posZ + offsetZ);
            if (world.getBlockAt(x, y, z).isNormalCube()) {
                return true;
            }
        }
        return false;
    }

    public void setVelocity(double x, double y, double z) {
        this.motionX = x;
        this.motionY = y;
        this.motionZ = z;
    }

    /**
     * The base version takes no damage and returns false in every case; a non-invulnerable entity
     * only gets velocityChanged set.
     */
    public boolean damageEntity(DamageSource source, float amount) {
        if (invulnerable) {
            return false;
        }
        setBeenAttacked();
        return false;
    }

    public boolean attackEntityFrom(DamageSource source, float amount) {
        return this.damageEntity(source, amount);
    }

    /** The thrown entities' name for attackEntityFrom. */
    public final boolean attack(DamageSource source, float amount) {
        return this.attackEntityFrom(source, amount);
    }

    /**
     * Previous values equal the new ones, so the move shows with no blending, and ySize is cleared
     * before the box is rebuilt.
     */
    public final void setPositionAndRotation(double x, double y, double z, float yaw, float pitch) {
        this.posX = x;
        prevPosX = x;
        this.posY = y;
        prevPosY = y;
        posZ = z;
        prevPosZ = z;
        rotationYaw = yaw;
        prevRotationYaw = yaw;
        rotationPitch = pitch;
        prevRotationPitch = pitch;
        ySize = 0.0F;
        double yawDifference;
        if ((yawDifference = prevRotationYaw - yaw) < -180.0) {
            prevRotationYaw += 360.0F;
        }
        if (yawDifference >= 180.0) {
            prevRotationYaw -= 360.0F;
        }
        setPosition(this.posX, this.posY, posZ);
        setRotation(yaw, pitch);
    }

    /**
     * Puts the entity where the server says it is, lifted out of any block it would stand in.
     * Living entities ease toward the position over the given number of ticks instead.
     */
    public void setPositionAndRotation2(double x, double y, double z, float yaw, float pitch, int increments) {
        // The check box is 1/32 narrower on each horizontal side, and the entity is raised so its
        // bottom meets the highest colliding top: with a bottom at 64.2 and a top at 65, it rises
        // 0.8.
        this.setPosition(x, y, z);
        this.setRotation(yaw, pitch);
        List boxes = this.world.getCollidingBoundingBoxes(this, this.boundingBox.contract(0.03125D, 0.0D, 0.03125D));
        if (!boxes.isEmpty()) {
            double top = 0.0D;
            for (int i = 0; i < boxes.size(); ++i) {
                BoundingBox box = (BoundingBox) boxes.get(i);
                if (box.maxY > top) {
                    top = box.maxY;
                }
            }
            y += top - this.boundingBox.minY;
            this.setPosition(x, y, z);
        }
    }

    /** distanceToEntity and distanceSqTo under the names some callers use. */
    public final float getDistanceTo(Entity entity) {
        return this.distanceToEntity(entity);
    }

    public final double getDistanceSq(Entity entity) {
        return this.distanceSqTo(entity);
    }

    /**
     * Squared distance between the two positions, the same formula as distanceToSquaredOf.
     */
    public final double distanceSqTo(Entity entity) {
        double d = this.posX - entity.posX;
        double d1 = this.posY - entity.posY;
        double d2 = this.posZ - entity.posZ;
        return d * d + d1 * d1 + d2 * d2;
    }

    public abstract void writeEntityToNBT(NbtCompound tag);

    /**
     * Scans each block cell overlapped by the adjusted box, from floor(min) up to but not
     * including floor(max + 1): a box from x 10.3 to 10.9 covers only cell 10. Returns true at the
     * first lava material.
     */
    public boolean handleLavaMovement() {
        BoundingBox box = boundingBox.expand(-0.10000000149011612, -0.4000000059604645, -0.10000000149011612);
        Block2 material = Block2.LAVA;
        int minX = MathHelper.floorDouble(box.minX);
        int maxX = MathHelper.floorDouble(box.maxX + 1.0);
        int minY = MathHelper.floorDouble(box.minY);
        int maxY = MathHelper.floorDouble(box.maxY + 1.0);
        int minZ = MathHelper.floorDouble(box.minZ);
        int maxZ = MathHelper.floorDouble(box.maxZ + 1.0);
        for (int x = minX; x < maxX; x++) {
            for (int y = minY; y < maxY; y++) {
                for (int z = minZ; z < maxZ; z++) {
                    if (world.getBlockAt(x, y, z).material == material) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public float getShadowSize() {
        return 0.0F;
    }

    /**
     * The web flag lasts for one moveEntity call, which clears it after slowing that move.
     */
    public void setInWeb() {
        this.isInWeb = true;
        this.fallDistance = 0.0F;
    }

    /** setInWeb, under the name the web block calls it by. */
    public void onBlockContact() {
        this.setInWeb();
    }

    /**
     * Ticks before another portal trip; setInPortal keeps renewing it while the entity stays in
     * the portal.
     */
    public int getPortalCooldown() {
        return 300;
    }

    /**
     * Gets the distance to the position. Args: x, y, z
     */
    public final double getDistanceTo(double d, double d1, double d2) {
        double d3 = this.posX - d;
        double d4 = this.posY - d1;
        double d5 = posZ - d2;
        return MathHelper.sqrtDouble(d3 * d3 + d4 * d4 + d5 * d5);
    }

    /**
     * Riders and their mounts do not push each other. When the offsets are far enough apart, both
     * are divided by the root of MathHelper.absMax's value d2 and scaled by min(1, 1/root) and
     * 0.05: with d2 at 4, each offset is halved twice and then multiplied by 0.05. The two
     * entities then get equal, opposite pushes.
     */
    public void pushAwayFrom(Entity entity) {
        if (entity.riddenBy != this && entity.ridingEntity != this) {
            double d = entity.posX - this.posX;
            double d1 = entity.posZ - posZ;
            double d2 = MathHelper.absMax(d, d1);

            if (d2 >= 0.009999999776482582D) {
                double d3 = MathHelper.sqrtDouble(d2);
                d /= d3;
                d1 /= d3;
                double d4 = 1.0D / d3;

                if (d4 > 1.0D) {
                    d4 = 1.0D;
                }

                d *= d4;
                d1 *= d4;
                d *= 0.05000000074505806D;
                d1 *= 0.05000000074505806D;
                this.addVelocity(-d, 0.0D, -d1);
                entity.addVelocity(d, 0.0D, d1);
            }

        }
    }

    /**
     * Adds to the current velocity of the entity.
     */
    public void addVelocity(double x, double y, double z) {
        this.motionX += x;
        this.motionY += y;
        this.motionZ += z;
        this.velocityChanged = true;
    }

    /**
     * Works like setPositionAndRotation2 but gathers boxes with getCollidingBoxesList.
     */
    public void lockToEntity(double x, double y, double z, float yaw, float pitch, int increments) {
        setPosition(x, y, z);
        setRotation(yaw, pitch);
        List list = world.getCollidingBoxesList(this, boundingBox.contract(0.03125, 0.0, 0.03125));
        if (!list.isEmpty()) {
            double top = 0.0;
            for (int i = 0; i < list.size(); i++) {
                BoundingBox box = (BoundingBox) list.get(i);
                if (box.maxY > top) {
                    top = box.maxY;
                }
            }
            setPosition(x, y + (top - boundingBox.minY), z);
        }
    }

    /**
     * The one place the box is derived from the position: at x 10 with width 0.6 it spans 9.7 to
     * 10.3, and its bottom is y - yOffset + ySize, with height added on top.
     */
    public final void setPosition(double x, double y, double z) {
        this.posX = x;
        this.posY = y;
        posZ = z;
        float f = width / 2.0F;
        float f1 = height;
        boundingBox.setBounds(x - f, y - yOffset + ySize, z - f, x + f, y - yOffset + ySize + f1, z + f);
    }

    /**
     * Set riding entity.
     */
    public void mountEntity(Entity entity) {
        this.rotationPitchDelta = 0.0D;
        this.rotationYawDelta = 0.0D;

        if (entity == null) {
            if (this.ridingEntity != null) {
                setLocationAndAngles(this.ridingEntity.posX, this.ridingEntity.boundingBox.minY + (double) this.ridingEntity.height, this.ridingEntity.posZ, this.rotationYaw, this.rotationPitch);
                this.ridingEntity.riddenBy = null;
            }

            this.ridingEntity = null;
            return;
        }

        if (this.ridingEntity != null) {
            this.ridingEntity.riddenBy = null;
        }

        if (entity != null) {
            // refuse to mount an entity that already rides this one
            for (Entity mount = entity.ridingEntity; mount != null; mount = mount.ridingEntity) {
                if (mount == this) {
                    return;
                }
            }
        }

        this.ridingEntity = entity;
        entity.riddenBy = this;
    }

    public boolean canRenderOnFire() {
        return isBurning();
    }

    public double getYOffset() {
        return yOffset;
    }

    /**
     * Sets or clears one bit of the flags byte; setting flag 3 on 0 stores 8.
     */
    public final void setFlag(int flag, boolean value) {
        byte flags = dataWatcher.getByte(0);
        if (value) {
            dataWatcher.updateObject(0, Byte.valueOf((byte) (flags | 1 << flag)));
            return;
        }
        dataWatcher.updateObject(0, Byte.valueOf((byte) (flags & ~(1 << flag))));
    }

    public float getCollisionBorderSize() {
        return 0.1F;
    }

    public void setEating(boolean eating) {
        setFlag(4, eating);
    }

    @Override
    public int hashCode() {
        // Matches equals, which compares only entityId.
        return entityId;
    }

    public float getEyeHeight() {
        return 0.0F;
    }

    public String getSplashSound() {
        return EntityStrings.strings[290];
    }

    /**
     * Puts the rider at the mount's position, raised by getMountedYOffset plus the rider's own
     * getYOffset.
     */
    public void updateRiddenOffset() {
        if (this.riddenBy != null) {
            riddenBy.setPosition(
                    this.posX,
                    this.posY + this.getMountedYOffset() + riddenBy.getYOffset(),
                    this.posZ);
        }
    }

    public void playSound(String sound, float volume, float pitch) {
        world.playSoundAtEntity(this, sound, volume, pitch);
    }

    public boolean isCollidedInAir() {
        return false;
    }

    public String getSwimSound() {
        return EntityStrings.strings[287];
    }

    public void setHurtTime(int time) {}

    /**
     * Deals 5 fire damage, then counts fireTicks up as fire contact does, catching fire for 8
     * seconds when the count reaches 0.
     */
    public void onStruckByLightning(TimedSpawnEntity lightningBolt) {
        dealFireDamage(5);
        fireTicks++;
        if (fireTicks == 0) {
            setFire(8);
        }
    }

    public boolean isInvisibleToPlayer(AbstractPlayer player) {
        return getFlag(5);
    }

    /**
     * Shows that this entity was hit; nothing by default.
     */
    public void performHurtAnimation() {
    }

    public void setBeenAttacked() {
        velocityChanged = true;
    }

    public void setSprinting(boolean sprinting) {
        setFlag(3, sprinting);
    }

    /**
     * Mouse deltas are scaled by 0.15 and pitch is clamped to ±90. Previous angles move by the
     * same applied amount, so the turn shows at once: pitch 85 with input -50 becomes 90 and
     * prevRotationPitch rises by 5.
     */
    public final void setAngles(float yaw, float pitch) {
        float oldPitch = rotationPitch;
        float oldYaw = rotationYaw;
        rotationYaw = (float) (rotationYaw + yaw * 0.15);
        rotationPitch = (float) (rotationPitch - pitch * 0.15);
        if (rotationPitch < -90.0F) {
            rotationPitch = -90.0F;
        }
        if (rotationPitch > 90.0F) {
            rotationPitch = 90.0F;
        }
        prevRotationPitch += rotationPitch - oldPitch;
        prevRotationYaw += rotationYaw - oldYaw;
    }

    /** The same as setAngles, under the name the camera turns the player by with the mouse. */
    public final void turn(float yaw, float pitch) {
        setAngles(yaw, pitch);
    }

    public boolean isSneaking() {
        return getFlag(1);
    }

    public void outOfWorldKill() {
        setDead();
    }

    @Override
    public String toString() {
        // Formats class name, entity name, id, world label (or a fallback when there is no world)
        // and position.
        return String.format(EntityStrings.strings[303], getClass().getSimpleName(), getEntityName(),
                Integer.valueOf(entityId),
                this.world == null ? EntityStrings.strings[304] : this.world.worldInfo.getLabel(),
                Double.valueOf(posX), Double.valueOf(posY), Double.valueOf(posZ));
    }

    public void onItemPickup(Entity entity, int count) {}

    /**
     * Stores the first three values as double tags; fewer than three values throw an index error.
     */
    public static NbtList createDoubleList(double... values) {
        NbtList list = new NbtList();
        double[] source = values;
        for (int index = 0; index < 3; index++) {
            double value = source[index];
            list.add(new DoubleTag(value));
        }
        return list;
    }

    public boolean isEntityInside(Entity entity) {
        return false;
    }

    /**
     * Writes the mount for its rider; unlike writeToNBTOptional it does not check riddenBy, since
     * the mount is ridden by the entity saving it.
     */
    private boolean writeMountToNBT(NbtCompound tag) {
        String name = EntityRegistry.getEntityName(this);
        if (!dead && name != null) {
            tag.setString(MiscStrings.strings[959], name);
            writeToNBT(tag);
            return true;
        }
        return false;
    }

    public boolean isBurning() {
        // Clients zero fireTicks and read flag 0 instead; an immune entity is never reported
        // burning.
        boolean clientSide = world != null && world.isClientSide;
        if (!fireImmune && (fireTicks > 0 || clientSide && getFlag(0))) {
            return true;
        }
        return false;
    }

    public final void setRotation(float yaw, float pitch) {
        // The remainder keeps the sign: -370 becomes -10 and 725 becomes 5.
        rotationYaw = yaw % 360.0F;
        rotationPitch = pitch % 360.0F;
    }

    public void setDead() {
        this.dead = true;
    }

    /**
     * Moves the entity up until it no longer collides with anything.
     */
    public void preparePlayerToSpawn() {
        // Raises the entity a whole block at a time until its box collides with nothing, stopping
        // early if posY is not above 0, then clears motion and pitch.
        if (world != null) {
            while (posY > 0.0) {
                setPosition(posX, posY, posZ);
                if (world.getCollidingBoxesList(this, boundingBox).isEmpty()) {
                    break;
                }
                posY += 1.0;
            }
            motionZ = 0.0;
            motionY = 0.0;
            motionX = 0.0;
            rotationPitch = 0.0F;
        }
    }

    /**
     * Same sampling as getBrightnessForRender but returns brightness; an unloaded chunk gives 0.
     */
    public float getBrightness(float partialTicks) {
        int i = MathHelper.floorDouble(this.posX);
        int j = MathHelper.floorDouble(this.posZ);

        if (this.world.isChunkLoaded(i, 0, j)) {
            double d = (boundingBox.maxY - boundingBox.minY) * 0.66D;
            int k = MathHelper.floorDouble(this.posY - yOffset + d);
            return this.world.getLightBrightness(i, k, j);
        } else {
            return 0.0F;
        }
    }

    public void onChunkLoad() {}

    /**
     * A snow layer on top of the block sets the sound. Otherwise only blocks whose material is not
     * transparent play, at volume offsetX times 0.15 and pitch offsetY.
     */
    public void playStepSound(int x, int y, int z, Block block) {
        NamedOffset sound = block.stepSound;
        if (world.getBlockAt(x, y + 1, z) == Blocks.snowLayer) {
            NamedOffset snowSound = Blocks.snowLayer.stepSound;
            playSound(snowSound.getLabel(), snowSound.offsetX * 0.15F, snowSound.offsetY);
            return;
        }
        if (!block.material.isTransparent()) {
            playSound(sound.getLabel(), sound.offsetX * 0.15F, sound.offsetY);
        }
    }

    public boolean isInWater() {
        return inWater;
    }

    public final ItemEntity dropItemWithOffset(Actor item, int count, float offsetY) {
        // Builds a stack with metadata 0 and drops it through entityDropItem.
        return entityDropItem(new ItemStack2(item, count, 0), offsetY);
    }

    public final void setLocationAndAngles(double x, double y, double z, float yaw, float pitch) {
        // The y given is shifted up by yOffset (64 with a yOffset of 0.5 gives 64.5), and previous
        // and last-tick values match, so nothing blends.
        this.posX = x;
        prevPosX = x;
        lastTickX = x;
        double adjustedY = y + yOffset;
        posY = adjustedY;
        prevPosY = adjustedY;
        lastTickY = adjustedY;
        posZ = z;
        prevPosZ = z;
        lastTickZ = z;
        rotationYaw = yaw;
        rotationPitch = pitch;
        setPosition(this.posX, posY, posZ);
    }

    /**
     * Hands the fall on to the rider; subclasses add their own handling.
     */
    public void fall(float distance) {
        if (riddenBy != null) {
            riddenBy.fall(distance);
        }
    }

    public void moveEntity(double dx, double dy, double dz) {
        // With noClip the box moves freely and the position is read back from it, skipping
        // collision, walking and fire checks.
        if (noClip) {
            boundingBox.offset(dx, dy, dz);
            this.posX = (boundingBox.minX + boundingBox.maxX) / 2.0;
            this.posY = boundingBox.minY + yOffset - ySize;
            posZ = (boundingBox.minZ + boundingBox.maxZ) / 2.0;
            return;
        }
        this.world.profiler.startSection(BaseStrings.strings[462]);
        ySize *= 0.4F;
        double startX = this.posX;
        double startY = this.posY;
        double startZ = posZ;
        // A web slows this one move to a quarter horizontally and a twentieth vertically, and
        // stops all motion.
        if (isInWeb) {
            isInWeb = false;
            dx *= 0.25;
            dy *= 0.05000000074505806;
            dz *= 0.25;
            motionX = 0.0;
            motionY = 0.0;
            motionZ = 0.0;
        }
        // The requested offsets are kept so that any axis a collision shortens can be found by
        // comparing afterwards.
        double originalX = dx;
        double originalY = dy;
        double originalZ = dz;
        BoundingBox originalBox = boundingBox.duplicate();
        boolean sneaking = onGround && isSneaking() && this instanceof AbstractPlayer;
        // sneaking players do not walk off edges
        if (sneaking) {
            // Each pass probes one block below the box shifted by dx; if that finds nothing, the
            // step shrinks by 0.05 toward zero, so 0.12 goes to 0.07 and then, under 0.05, to 0.
            // The third loop does the same for diagonal moves.
            while (dx != 0.0 && this.world.getCollidingBoxesList(this, boundingBox.copy(dx, -1.0, 0.0)).isEmpty()) {
                if (dx < 0.05 && dx >= -0.05) {
                    dx = 0.0;
                } else if (dx > 0.0) {
                    dx -= 0.05;
                } else {
                    dx += 0.05;
                }
                originalX = dx;
            }
            while (dz != 0.0 && this.world.getCollidingBoxesList(this, boundingBox.copy(0.0, -1.0, dz)).isEmpty()) {
                if (dz < 0.05 && dz >= -0.05) {
                    dz = 0.0;
                } else if (dz > 0.0) {
                    dz -= 0.05;
                } else {
                    dz += 0.05;
                }
                originalZ = dz;
            }
            while (dx != 0.0 && dz != 0.0
                    && this.world.getCollidingBoxesList(this, boundingBox.copy(dx, -1.0, dz)).isEmpty()) {
                if (dx < 0.05 && dx >= -0.05) {
                    dx = 0.0;
                } else if (dx > 0.0) {
                    dx -= 0.05;
                } else {
                    dx += 0.05;
                }
                if (dz < 0.05 && dz >= -0.05) {
                    dz = 0.0;
                } else if (dz > 0.0) {
                    dz -= 0.05;
                } else {
                    dz += 0.05;
                }
                originalX = dx;
                originalZ = dz;
            }
        }
        // Boxes are gathered once over the whole swept volume; Y is clipped and applied first so
        // horizontal clipping sees where the entity actually ends up.
        List list = this.world.getCollidingBoxesList(this, boundingBox.addCoord(dx, dy, dz));
        for (int i = 0; i < list.size(); i++) {
            dy = ((BoundingBox) list.get(i)).calculateYOffset(boundingBox, dy);
        }
        boundingBox.offset(0.0, dy, 0.0);
        if (!slideOnCollision && originalY != dy) {
            dz = 0.0;
            dy = 0.0;
            dx = 0.0;
        }
        // A step up is allowed from the ground, or when a downward move was stopped by something
        // during this call.
        boolean canStep = onGround || originalY != dy && originalY < 0.0;
        for (int i = 0; i < list.size(); i++) {
            dx = ((BoundingBox) list.get(i)).calculateXOffset(boundingBox, dx);
        }
        boundingBox.offset(dx, 0.0, 0.0);
        if (!slideOnCollision && originalX != dx) {
            dz = 0.0;
            dy = 0.0;
            dx = 0.0;
        }
        for (int i = 0; i < list.size(); i++) {
            dz = ((BoundingBox) list.get(i)).calculateZOffset(boundingBox, dz);
        }
        boundingBox.offset(0.0, 0.0, dz);
        if (!slideOnCollision && originalZ != dz) {
            dz = 0.0;
            dy = 0.0;
            dx = 0.0;
        }
        // retry the horizontal move raised by stepHeight and keep whichever goes further
        if (stepHeight > 0.0F && canStep && (sneaking || ySize < 0.05F) && (originalX != dx || originalZ != dz)) {
            // The first result is kept aside; the retry starts from the original box, rises by
            // stepHeight, moves horizontally, then settles back down by up to stepHeight. With
            // stepHeight 0.5 and a ledge 0.5 high, the first try ends at dx 0 and the retry
            // crosses the full dx.
            double collidedX = dx;
            double collidedY = dy;
            double collidedZ = dz;
            dx = originalX;
            double stepY = stepHeight;
            dz = originalZ;
            BoundingBox collidedBox = boundingBox.duplicate();
            boundingBox.setBB(originalBox);
            List stepList = this.world.getCollidingBoxesList(this, boundingBox.addCoord(originalX, stepY, originalZ));
            for (int i = 0; i < stepList.size(); i++) {
                stepY = ((BoundingBox) stepList.get(i)).calculateYOffset(boundingBox, stepY);
            }
            boundingBox.offset(0.0, stepY, 0.0);
            if (!slideOnCollision && originalY != stepY) {
                dz = 0.0;
                stepY = 0.0;
                dx = 0.0;
            }
            for (int i = 0; i < stepList.size(); i++) {
                dx = ((BoundingBox) stepList.get(i)).calculateXOffset(boundingBox, dx);
            }
            boundingBox.offset(dx, 0.0, 0.0);
            if (!slideOnCollision && originalX != dx) {
                dz = 0.0;
                stepY = 0.0;
                dx = 0.0;
            }
            for (int i = 0; i < stepList.size(); i++) {
                dz = ((BoundingBox) stepList.get(i)).calculateZOffset(boundingBox, dz);
            }
            boundingBox.offset(0.0, 0.0, dz);
            if (!slideOnCollision && originalZ != dz) {
                dz = 0.0;
                stepY = 0.0;
                dx = 0.0;
            }
            if (!slideOnCollision && originalY != stepY) {
                dz = 0.0;
                dy = 0.0;
                dx = 0.0;
            } else {
                dy = -stepHeight;
                for (int i = 0; i < stepList.size(); i++) {
                    dy = ((BoundingBox) stepList.get(i)).calculateYOffset(boundingBox, dy);
                }
                boundingBox.offset(0.0, dy, 0.0);
            }
            // The retry is kept only if it goes further horizontally; a tie keeps the first
            // result.
            if (collidedX * collidedX + collidedZ * collidedZ >= dx * dx + dz * dz) {
                dx = collidedX;
                dy = collidedY;
                dz = collidedZ;
                boundingBox.setBB(collidedBox);
            }
        }
        this.world.profiler.endSection();
        this.world.profiler.startSection(EntityStrings.strings[284]);
        // The position is read back from the box: centre on X and Z, bottom plus yOffset minus
        // ySize on Y.
        this.posX = (boundingBox.minX + boundingBox.maxX) / 2.0;
        this.posY = boundingBox.minY + yOffset - ySize;
        posZ = (boundingBox.minZ + boundingBox.maxZ) / 2.0;
        horizontalCollision = originalX != dx || originalZ != dz;
        verticalCollision = originalY != dy;
        // On ground only when a downward move was shortened; bumping a ceiling sets
        // verticalCollision but not onGround.
        onGround = originalY != dy && originalY < 0.0;
        updateFallState(dy, onGround);
        if (originalX != dx) {
            motionX = 0.0;
        }
        if (originalY != dy) {
            motionY = 0.0;
        }
        if (originalZ != dz) {
            motionZ = 0.0;
        }
        double movedX = this.posX - startX;
        double movedY = this.posY - startY;
        double movedZ = posZ - startZ;
        // Walking effects are skipped while sneaking, riding, or when canTriggerWalking is false.
        if (canTriggerWalking() && !sneaking && ridingEntity == null) {
            int x = MathHelper.floorDouble(this.posX);
            int y = MathHelper.floorDouble(this.posY - 0.20000000298023224 - yOffset);
            int z = MathHelper.floorDouble(posZ);
            Block block = this.world.getBlockAt(x, y, z);
            int renderType;
            // If the block below the one under the feet has render type 11, 32 or 21, that lower
            // block is used for the sound and the walk callback instead.
            if ((renderType = this.world.getBlockAt(x, y - 1, z).getRenderType()) == 11 || renderType == 32
                    || renderType == 21) {
                block = this.world.getBlockAt(x, y - 1, z);
            }
            // Vertical movement counts toward step distance only on a ladder.
            if (block != Blocks.ladder) {
                movedY = 0.0;
            }
            distanceWalkedModified = (float) (distanceWalkedModified
                    + MathHelper.sqrtDouble(movedX * movedX + movedZ * movedZ) * 0.6);
            this.stepDistanceWalked = (float) (this.stepDistanceWalked
                    + MathHelper.sqrtDouble(movedX * movedX + movedY * movedY + movedZ * movedZ) * 0.6);
            // A distance of 1.3 passes the threshold of 1, plays a step and sets the next
            // threshold to 2; air blocks play nothing and leave the threshold as it is.
            if (this.stepDistanceWalked > nextStepDistance) {
                if (block.material != Block2.AIR) {
                    nextStepDistance = (int) this.stepDistanceWalked + 1;
                    if (isInWater()) {
                        float volume;
                        // The swim volume uses the same weighting as the splash, times 0.35,
                        // capped at 1.
                        if ((volume = MathHelper.sqrtDouble(motionX * motionX * 0.20000000298023224
                                + motionY * motionY
                                + motionZ * motionZ * 0.20000000298023224) * 0.35F) > 1.0F) {
                            volume = 1.0F;
                        }
                        playSound(getSwimSound(), volume,
                                1.0F + (rand.nextFloat() - rand.nextFloat()) * 0.4F);
                    }
                    playStepSound(x, y, z, block);
                    block.onEntityWalking(this.world, x, y, z, this);
                }
            }
        }
        try {
            doBlockCollisions();
        } catch (Throwable e) {
            CrashReport report = CrashReport.makeCrashReport(e, EntityStrings.strings[285]);
            addEntityCrashInfo(report.makeCategory(EntityStrings.strings[286], 1));
            throw new ReportedException(report);
        }
        boolean wet = isWet();
        // The box shrinks by 0.001 so blocks only touching its faces do not count as fire contact;
        // nothing is scanned unless every covered chunk exists.
        BoundingBox box = boundingBox.contract(0.001, 0.001, 0.001);
        int minX = MathHelper.floorDouble(box.minX);
        int maxX = MathHelper.floorDouble(box.maxX + 1.0);
        int minY = MathHelper.floorDouble(box.minY);
        int maxY = MathHelper.floorDouble(box.maxY + 1.0);
        int minZ = MathHelper.floorDouble(box.minZ);
        int maxZ = MathHelper.floorDouble(box.maxZ + 1.0);
        boolean touchingFire = false;
        if (this.world.checkChunksExist(minX, minY, minZ, maxX, maxY, maxZ)) {
            search:
            for (int x = minX; x < maxX; x++) {
                for (int y = minY; y < maxY; y++) {
                    for (int z = minZ; z < maxZ; z++) {
                        Block block = this.world.getBlockAt(x, y, z);
                        if (block == Blocks.fire || block == Blocks.flowingLava || block == Blocks.lava) {
                            touchingFire = true;
                            break search;
                        }
                    }
                }
            }
        }
        // Fire contact deals 1 damage; when dry it counts fireTicks up toward ignition. Out of
        // fire and not burning, the count resets to -fireResistance.
        if (touchingFire) {
            dealFireDamage(1);
            if (!wet) {
                fireTicks++;
                if (fireTicks == 0) {
                    setFire(8);
                }
            }
        } else if (fireTicks <= 0) {
            fireTicks = -fireResistance;
        }
        // Rain or water puts out a burning entity with a hiss and restarts the ignition count.
        if (wet && fireTicks > 0) {
            playSound(AuxStrings.strings[316], 0.7F,
                    1.6F + (rand.nextFloat() - rand.nextFloat()) * 0.4F);
            fireTicks = -fireResistance;
        }
        this.world.profiler.endSection();
    }

    /**
     * Saves the shared fields, then the subclass's through writeEntityToNBT, then the mount as a
     * nested compound; readFromNBT reads the same keys. Position y is stored with ySize added.
     */
    public final void writeToNBT(NbtCompound tag) {
        try {
            tag.setTag(EntityStrings.strings[291],
                    createDoubleList(new double[]{posX, posY + ySize, posZ}));
            tag.setTag(EntityStrings.strings[292],
                    createDoubleList(new double[]{motionX, motionY, motionZ}));
            tag.setTag(SharedStrings.strings[898],
                    createRelativeVector(new float[]{rotationYaw, rotationPitch}));
            tag.setFloat(EntityStrings.strings[293], fallDistance);
            tag.setShort(EntityStrings.strings[294], (short) fireTicks);
            // Air goes under the key readFromNBT passes to setMotionNoCheck, which puts it back
            // into data watcher slot 1.
            tag.setShort(StringTable.strings[761], (short) getAirSupply());
            tag.setBoolean(EntityStrings.strings[295], onGround);
            tag.setInteger(GeneralStrings.strings[236], dimension);
            tag.setBoolean(EntityStrings.strings[296], invulnerable);
            tag.setInteger(EntityStrings.strings[297], timeUntilPortal);
            tag.setLong(MiscStrings.strings[353], uuid.getMostSignificantBits());
            tag.setLong(MiscStrings.strings[354], uuid.getLeastSignificantBits());
            writeEntityToNBT(tag);
            if (ridingEntity != null) {
                NbtCompound mountTag = new NbtCompound();
                // The mount is nested only when writeMountToNBT accepts it: alive and with a
                // registry name.
                if (ridingEntity.writeMountToNBT(mountTag)) {
                    tag.setTag(StringTable5.stringTable[44], mountTag);
                }
            }
        } catch (Throwable e) {
            CrashReport report = CrashReport.makeCrashReport(e, EntityStrings.strings[298]);
            addEntityCrashInfo(report.makeCategory(EntityStrings.strings[299], 1));
            throw new ReportedException(report);
        }
    }

    public void onCollideWithPlayer(AbstractPlayer player) {}

    /**
     * Moves the entity based on the specified heading. Args: strafe, forward, friction
     */
    public void moveFlying(float strafe, float forward, float friction) {
        // Inputs whose squared length is under 0.0001 are ignored; longer than 1 they are
        // normalized, then scaled by friction and turned by yaw. Forward 1, friction 0.1 and yaw
        // 90 give motionX -0.1 and no change to motionZ.
        float speed;
        if ((speed = strafe * strafe + forward * forward) >= 0.0001F) {
            float length;
            if ((length = MathHelper.sqrtFloat(speed)) < 1.0F) {
                length = 1.0F;
            }
            float scale = friction / length;
            float scaledStrafe = strafe * scale;
            float scaledForward = forward * scale;
            float sin = MathHelper.sinFloat(rotationYaw * 3.1415927F / 180.0F);
            float cos = MathHelper.cosFloat(rotationYaw * 3.1415927F / 180.0F);
            motionX += (double) (scaledStrafe * cos - scaledForward * sin);
            motionZ += (double) (scaledForward * cos + scaledStrafe * sin);
        }
    }

    public abstract void entityInit();

    public int getMaxInPortalTime() {
        return 0;
    }

    public final void doBlockCollisions() {
        // Block bounds are pulled 0.001 inward and the loops include both ends, so a box from x
        // 10.0 to 11.0 touches only column 10. Each overlapped block gets onEntityCollided, and a
        // failure becomes a crash report naming that block.
        int minX = MathHelper.floorDouble(boundingBox.minX + 0.001);
        int minY = MathHelper.floorDouble(boundingBox.minY + 0.001);
        int minZ = MathHelper.floorDouble(boundingBox.minZ + 0.001);
        int maxX = MathHelper.floorDouble(boundingBox.maxX - 0.001);
        int maxY = MathHelper.floorDouble(boundingBox.maxY - 0.001);
        int maxZ = MathHelper.floorDouble(boundingBox.maxZ - 0.001);
        if (world.checkChunksExist(minX, minY, minZ, maxX, maxY, maxZ)) {
            for (int x = minX; x <= maxX; x++) {
                for (int y = minY; y <= maxY; y++) {
                    int z = minZ;
                    while (z <= maxZ) {
                        Block block = world.getBlockAt(x, y, z);
                        try {
                            block.onEntityCollided(world, x, y, z, this);
                            z++;
                        } catch (Throwable e) {
                            CrashReport report = CrashReport.makeCrashReport(e, EntityStrings.strings[288]);
                            DebugTrace category = report.makeCategory(EntityStrings.strings[289], 1);
                            DebugTrace.describeBlock(category, x, y, z, block, world.getBlockMetadata(x, y, z));
                            throw new ReportedException(report);
                        }
                    }
                }
            }
        }
    }

    public boolean canAttackWithItem() {
        return true;
    }

    /**
     * Dead, unregistered or ridden entities are not written here; a ridden mount is saved nested
     * inside its rider's tag by writeToNBT. Returns whether anything was written.
     */
    public boolean writeToNBTOptional(NbtCompound tag) {
        String name = EntityRegistry.getEntityName(this);
        if (!dead && name != null && riddenBy == null) {
            tag.setString(MiscStrings.strings[959], name);
            writeToNBT(tag);
            return true;
        }
        return false;
    }

    /**
     * Pushes the entity out of a solid block towards the nearest open side.
     */
    public boolean pushOutOfBlocks(double x, double y, double z) {
        // Acts only when the box overlaps block bounds or the cell itself is a normal cube. It
        // picks the nearest face with a non-cube neighbour, defaulting to up, and sets motion of
        // 0.1 to 0.3 that way: at x fraction 0.2 with the west side open, motionX becomes
        // negative.
        int i = MathHelper.floorDouble(x);
        int j = MathHelper.floorDouble(y);
        int k = MathHelper.floorDouble(z);
        double d3 = x - (double) i;
        double d4 = y - (double) j;
        double d5 = z - (double) k;
        List list = this.world.getCollidingBlockBounds(boundingBox);

        if (list.isEmpty() && !this.world.isBlockNormalCube(i, j, k)) {
            return false;
        }

        boolean flag = !this.world.isBlockNormalCube(i - 1, j, k);
        boolean flag1 = !this.world.isBlockNormalCube(i + 1, j, k);
        this.world.isBlockNormalCube(i, j - 1, k);
        boolean flag3 = !this.world.isBlockNormalCube(i, j + 1, k);
        boolean flag4 = !this.world.isBlockNormalCube(i, j, k - 1);
        boolean flag5 = !this.world.isBlockNormalCube(i, j, k + 1);
        byte byte0 = 3;
        double d6 = 9999.0D;

        if (flag && d3 < d6) {
            d6 = d3;
            byte0 = 0;
        }

        if (flag1 && 1.0D - d3 < d6) {
            d6 = 1.0D - d3;
            byte0 = 1;
        }

        if (flag3 && 1.0D - d4 < d6) {
            d6 = 1.0D - d4;
            byte0 = 3;
        }

        if (flag4 && d5 < d6) {
            d6 = d5;
            byte0 = 4;
        }

        if (flag5 && 1.0D - d5 < d6) {
            byte0 = 5;
        }

        float f = rand.nextFloat() * 0.2F + 0.1F;

        if (byte0 == 0) {
            motionX = -f;
        }

        if (byte0 == 1) {
            motionX = f;
        }

        if (byte0 == 2) {
            motionY = -f;
        }

        if (byte0 == 3) {
            motionY = f;
        }

        if (byte0 == 4) {
            motionZ = -f;
        }

        if (byte0 == 5) {
            motionZ = f;
        }

        return true;
    }

    public Entity[] getParts() {
        return null;
    }

    /** The chunk's name for getParts. */
    public final Entity[] getSubEntities() {
        return this.getParts();
    }

    /**
     * Routes through damageEntity with the in-fire source unless the entity is immune.
     */
    public void dealFireDamage(int amount) {
        if (!fireImmune) {
            damageEntity(DamageSource.inFire, amount);
        }
    }

    public float getHalfHeight() {
        return height / 2.0F;
    }

    public void onKillEntity(LivingEntity entity) {}

    /** The killer of a player is given the score; an entity other than a player keeps none. */
    public void addToPlayerScore(Entity killed, int score) {}

    public final void setInPortal() {
        // During cooldown, touching a portal only renews the cooldown, so standing in one keeps it
        // from running out.
        if (timeUntilPortal > 0) {
            timeUntilPortal = getPortalCooldown();
            return;
        }
        double dx = prevPosX - posX;
        double dz = prevPosZ - posZ;
        if (!world.isClientSide && !inPortal) {
            teleportDirection = Direction.getMovementDirection(dx, dz);
        }
        inPortal = true;
    }

    public ItemStack2[] getLastActiveItems() {
        return null;
    }

    public double getMountedYOffset() {
        // Where a rider sits above the mount's position: 1.35 for the default height 1.8.
        return height * 0.75;
    }

    public boolean isAlive() {
        if (!dead) {
            return true;
        }
        return false;
    }

    /**
     * How far the entity may drop at one step of a path.
     */
    public int getMaxFallHeight() {
        return 3;
    }

    public boolean isEntityAlive() {
        return this.isAlive();
    }

    public Vec3 getLookVec() {
        return null;
    }

    /**
     * Wraps the translated entity name in a named node.
     */
    public ArgumentNode getDescriptionTag() {
        return new NamedNode(getEntityName());
    }

    public void setRotationYawHead(float yaw) {}

    /**
     * Called by the data watcher after the value in a slot has changed.
     */
    public void onSlotChanged(int slotId) {}
}
