/*
 * Drives a creature along a path each tick, toward a chosen target or a randomly sampled spot, and
 * makes it follow whoever holds its leash. updateEntityActionState picks or drops the target and
 * refreshes pathEntity. It then skips past waypoints already within reach, turns toward the next
 * one and sets forward, strafe and jump input; without a path it defers to the superclass.
 * Subclasses supply findTargetEntity, attackTarget, getBlockPathWeight and onJump, which are empty
 * or zero here. updateLeashedState writes pathPosition and attackRange, which isPathable reads as
 * a home area, and resets the range to -1 once the leash is gone.
 */
package unnamed;

import java.util.UUID;

public abstract class PathfindingCreature extends CreatureEntity
{
    /**
     * Goal added to goalSelector at priority 2 while leashed and removed once the leash is gone.
     */
    private AbstractWidget2 moveHelper;
    private ShadowRenderer shadowRenderer;
    private ArmRaiseAnimation raiseAnimation;
    private TimedMessagePacket messagePacket;
    /**
     * True while moveHelper is registered and navigator recalculation is off, so the goal is added
     * only once per leash.
     */
    private boolean isStuck;
    public Entity target;
    public BoundingBoxSet pathEntity;
    public BlockPos pathPosition;
    /**
     * Radius around pathPosition; -1 means no limit for isPathable and hasMaxPathDistance.
     */
    public float attackRange;
    public int attackCooldown;
    public static UUID sharedUuid;
    public static PlayerProfile defaultProfile;
    /**
     * Cleared at the start of every action update, so only attackTarget during that tick can set
     * it; when set, the path is not refreshed and the creature strafes.
     */
    public boolean hasAttacked;

    public PathfindingCreature(final World world) {
        super(world);
        this.pathPosition = new BlockPos(0, 0, 0);
        this.attackRange = -1.0f;
        this.moveHelper = new PathToTargetGoal(this, 1.0);
    }

    public void onJump(final float distance) {
    }

    public void attackTarget(final Entity entity, final float distance) {
    }

    /**
     * canSpawnHere rejects negative weights and findTarget keeps the highest, so a subclass ranks
     * spots here.
     */
    public float getBlockPathWeight(final int x, final int y, final int z) {
        return 0.0f;
    }

    public final boolean hasPath() {
        return this.pathEntity != null;
    }

    @Override
    public final void updateLeashedState() {
        super.updateLeashedState();
        // Acts only while the holder is in the same world; otherwise the leash branch does
        // nothing.
        if (this.isLeashed && this.leashEntity != null && this.leashEntity.world == this.world) {
            // Re-centres a home area of radius 5 on the holder every tick; the int casts truncate
            // toward zero.
            this.setPathTarget((int)this.leashEntity.posX, (int)this.leashEntity.posY, (int)this.leashEntity.posZ, 5);
            final float distance = this.distanceToEntity(this.leashEntity);
            // A sneaking player holder gets no pull or navigation, only the break past 10 blocks.
            if (this.leashEntity instanceof AbstractPlayer && this.leashEntity.isSneaking()) {
                if (distance > 10.0f) {
                    this.clearLeashed(true, true);
                }
                return;
            }
            if (!this.isStuck) {
                this.goalSelector.addTask(2, this.moveHelper);
                this.navigator.shouldRecalc = false;
                this.isStuck = true;
            }
            this.onJump(distance);
            // Thresholds stack: at distance 8 the creature both navigates (over 4) and is pulled
            // (over 6); past 10 the leash breaks.
            if (distance > 4.0f) {
                this.navigator.tryNavigateTo(this.leashEntity, 1.0);
            }
            if (distance > 6.0f) {
                // Unit direction components; multiplying each by its own absolute value keeps the
                // sign, so dx 0.6 adds 0.6*0.6*0.4 = 0.144 to motionX.
                final double dx = (this.leashEntity.posX - this.posX) / distance;
                final double dy = (this.leashEntity.posY - this.posY) / distance;
                final double dz = (this.leashEntity.posZ - this.posZ) / distance;
                this.motionX += dx * Math.abs(dx) * 0.4;
                this.motionY += dy * Math.abs(dy) * 0.4;
                this.motionZ += dz * Math.abs(dz) * 0.4;
            }
            if (distance > 10.0f) {
                this.clearLeashed(true, true);
            }
        }
        else if (!this.isLeashed && this.isStuck) {
            this.isStuck = false;
            this.goalSelector.removeOwner(this.moveHelper);
            this.navigator.shouldRecalc = true;
            this.attackRange = -1.0f;
        }
    }

    @Override
    public void updateEntityActionState() {
        this.world.profiler.startSection(Namespace.literals[161]);
        // Decrements only positive values, so the speed modifier is removed exactly on the tick
        // the count reaches zero.
        if (this.attackCooldown > 0 && --this.attackCooldown == 0) {
            final PlayerList speedAttribute = this.getAttribute(AttributeRegistry.movementSpeed);
            speedAttribute.removeModifier(PathfindingCreature.defaultProfile);
        }
        this.hasAttacked = false;
        if (this.target == null) {
            this.target = this.findTargetEntity();
            if (this.target != null) {
                this.pathEntity = this.world.findPathTo(this, this.target, 16.0f, true, false, false, true);
            }
        }
        else if (this.target.isAlive()) {
            final float distance = this.target.distanceToEntity(this);
            if (this.canEntityBeSeen(this.target)) {
                this.attackTarget(this.target, distance);
            }
        }
        else {
            this.target = null;
        }
        // Creative-mode players are dropped after selection, even one just found this tick.
        if (this.target instanceof ServerPlayer) {
            if (((ServerPlayer)this.target).interactionManager.isCreative()) {
                this.target = null;
            }
        }
        this.world.profiler.endSection();
        // With a target and no attack this tick, repaths when there is no path or on a 1-in-20
        // roll.
        if (!this.hasAttacked && this.target != null && (this.pathEntity == null || this.random.nextInt(20) == 0)) {
            this.pathEntity = this.world.findPathTo(this, this.target, 16.0f, true, false, false, true);
        }
        else if (!this.hasAttacked && ((this.pathEntity == null && this.random.nextInt(180) == 0) || this.random.nextInt(120) == 0 || this.attackCooldown > 0)) {
            if (this.entityAge < 100) {
                this.findTarget();
            }
        }
        final int feetY = MathHelper.floor(this.boundingBox.minY + 0.5);
        final boolean inWater = this.isInWater();
        final boolean flagged = this.isInLava();
        this.rotationPitch = 0.0f;
        // On a 1-in-100 roll the superclass handles the tick instead and the path is discarded.
        if (this.pathEntity != null && this.random.nextInt(100) != 0) {
            this.world.profiler.startSection(Namespace.literals[858]);
            Vec3 point = this.pathEntity.getOffset(this);
            // A waypoint counts as reached inside twice the width: width 0.6 gives reach 1.2, so
            // squared distance under 1.44.
            final double reach = this.width * 2.0f;
            while (point != null) {
                final double dx = this.posX - point.x;
                // height is ignored: the point is measured against its own y
                final double dy = point.y - point.y;
                final double dz = this.posZ - point.z;
                if (!(dx * dx + dy * dy + dz * dz < reach * reach)) {
                    break;
                }
                // Advances past the reached waypoint; once isFull reports the end, the path is
                // dropped.
                ++this.pathEntity.index;
                if (this.pathEntity.isFull()) {
                    point = null;
                    this.pathEntity = null;
                }
                else {
                    point = this.pathEntity.getOffset(this);
                }
            }
            this.isJumping = false;
            if (point != null) {
                final double toPointX = point.x - this.posX;
                final double toPointZ = point.z - this.posZ;
                final double toPointY = point.y - feetY;
                // atan2 in degrees minus 90; a point straight along +X gives 0 - 90 = -90.
                final float targetYaw = (float)(Math.atan2(toPointZ, toPointX) * 180.0 / 3.141592653589793) - 90.0f;
                float yawChange = MathHelper.wrapDegreesFloat(targetYaw - this.rotationYaw);
                // Forward input is the full movement speed attribute; turning is capped at 30
                // degrees per tick below.
                this.moveForward = (float)this.getAttribute(AttributeRegistry.movementSpeed).getValue();
                if (yawChange > 30.0f) {
                    yawChange = 30.0f;
                }
                if (yawChange < -30.0f) {
                    yawChange = -30.0f;
                }
                this.rotationYaw += yawChange;
                // While attacking, the body faces the target and speed is split by the angle
                // between path and target headings: a yawDelta of 0 gives 90 degrees, so strafing
                // is -speed and forward about 0.
                if (this.hasAttacked && this.target != null) {
                    final double toTargetX = this.target.posX - this.posX;
                    final double toTargetZ = this.target.posZ - this.posZ;
                    final float previousYaw = this.rotationYaw;
                    this.rotationYaw = (float)(Math.atan2(toTargetZ, toTargetX) * 180.0 / 3.141592653589793) - 90.0f;
                    final float yawDelta = previousYaw - this.rotationYaw;
                    final float strafeAngle = (yawDelta + 90.0f) * 3.1415927f / 180.0f;
                    this.moveStrafing = -MathHelper.sinFloat(strafeAngle) * this.moveForward;
                    this.moveForward = MathHelper.cosFloat(strafeAngle) * this.moveForward;
                }
                // Jumps when the waypoint lies above the feet row.
                if (toPointY > 0.0) {
                    this.isJumping = true;
                }
            }
            if (this.target != null) {
                this.faceEntity(this.target, 30.0f, 30.0f);
            }
            // hasPath can be false here if the loop above just consumed the path.
            if (this.horizontalCollision && !this.hasPath()) {
                this.isJumping = true;
            }
            // Jumps on about 80% of ticks while in water or lava.
            if (this.random.nextFloat() < 0.8f && (inWater || flagged)) {
                this.isJumping = true;
            }
            this.world.profiler.endSection();
        }
        else {
            super.updateEntityActionState();
            this.pathEntity = null;
        }
    }

    @Override
    public boolean canSpawnHere() {
        // Samples the block at the feet, using the bounding box bottom rather than posY.
        final int x = MathHelper.floor(this.posX);
        final int y = MathHelper.floor(this.boundingBox.minY);
        final int z = MathHelper.floor(this.posZ);
        return super.canSpawnHere() && this.getBlockPathWeight(x, y, z) >= 0.0f;
    }

    public Entity findTargetEntity() {
        return null;
    }

    /**
     * Samples 10 random blocks within 6 horizontally and 3 vertically and paths to the highest
     * weight; ties keep the earlier sample, so with every weight 0 the first one wins.
     */
    public final void findTarget() {
        this.world.profiler.startSection(Namespace.literals[859]);
        float bestWeight = -99999.0f;
        int bestX = -1;
        int bestY = -1;
        int bestZ = -1;
        boolean found = false;
        for (int attempt = 0; attempt < 10; ++attempt) {
            final int x = MathHelper.floor(this.posX + this.random.nextInt(13) - 6.0);
            final int y = MathHelper.floor(this.posY + this.random.nextInt(7) - 3.0);
            final int z = MathHelper.floor(this.posZ + this.random.nextInt(13) - 6.0);
            final float weight = this.getBlockPathWeight(x, y, z);
            if (weight > bestWeight) {
                bestWeight = weight;
                bestX = x;
                bestY = y;
                bestZ = z;
                found = true;
            }
        }
        if (found) {
            // Searches up to 10 blocks, shorter than the 16 used for targets.
            this.pathEntity = this.world.findPath(this, bestX, bestY, bestZ, 10.0f, true, false, false, true);
        }
        this.world.profiler.endSection();
    }

    public final boolean isPathable(final int x, final int y, final int z) {
        // Compares squared distances: range 5 admits blocks under 25 squared units from
        // pathPosition.
        return this.attackRange == -1.0f || this.pathPosition.distanceSqr(x, y, z) < this.attackRange * this.attackRange;
    }

    public final void setPathTarget(final int x, final int y, final int z, final int range) {
        this.pathPosition.set(x, y, z);
        this.attackRange = (float)range;
    }

    /** setPathTarget, under the name the village siege gives its zombies a home by. */
    public final void setHomeArea(final int x, final int y, final int z, final int range) {
        this.setPathTarget(x, y, z, range);
    }

    public final boolean hasMaxPathDistance() {
        return this.attackRange != -1.0f;
    }

    static {
        // The profile built here is the modifier removed from movement speed when attackCooldown
        // runs out.
        PathfindingCreature.sharedUuid = UUID.fromString(Namespace.literals[860]);
        (PathfindingCreature.defaultProfile = new PlayerProfile(PathfindingCreature.sharedUuid, Namespace.literals[861], 2.0, 2)).active = false;
    }
}
