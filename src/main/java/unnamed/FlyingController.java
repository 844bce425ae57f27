/*
 * Drives a creature that a player is riding. Each onRelease call turns the mob toward the rider's
 * yaw and eases currentSpeed toward maxSpeed. While flapping it adds a sine-shaped boost, then
 * probes the block ahead to request a jump, may wear down a held carrot on a stick, and finally
 * moves the mob. isInteractable reports whether the controller can act, and onClick and onUnfocus
 * reset the speed that onRelease builds up.
 */
package unnamed;

public final class FlyingController extends AbstractWidget2 {

    public CreatureEntity mob;
    public float maxSpeed;
    /**
     * Grows by 1% of the remaining gap to maxSpeed on each onRelease call, so it approaches
     * maxSpeed without reaching it.
     */
    public float currentSpeed;
    public boolean flapping;
    public int flapTicks;
    /**
     * Number of calls a flap lasts; it also sets the phase of the sine boost.
     */
    public int flapDuration;

    /**
     * True when the block's tick rate is 10 or the block is a wall; the jump check is skipped when
     * the mob stands in such a block.
     */
    private static boolean isValidNode(Block id) {
        return id.getTickRate() == 10 || id instanceof BlockWall;
    }

    public FlyingController(CreatureEntity mob2, float maxSpeed2) {
        this.mob = mob2;
        this.maxSpeed = maxSpeed2;
        this.hoverState = 7;
    }

    @Override
    public final boolean isInteractable() {
        // Needs a living mob with a player rider, and the mob must also be flapping or report
        // isSilentMob.
        return this.mob.isAlive() && this.mob.riddenBy != null && this.mob.riddenBy instanceof AbstractPlayer && (this.flapping || this.mob.isSilentMob());
    }

    @Override
    public final void onClick() {
        this.flapping = false;
        this.currentSpeed = 0;
    }

    @Override
    public final void onUnfocus() {
        // Unlike onClick, this leaves any flap in progress running.
        this.currentSpeed = 0;
    }

    @Override
    public final void onRelease() {
        // The casts require a player rider and a mob that is a PathfindingCreature.
        final AbstractPlayer entityPlayer = (AbstractPlayer)this.mob.riddenBy;
        final PathfindingCreature entityPathFinding = (PathfindingCreature)this.mob; //Cast to pathfindingcreature to access pathfinding members
        float n;
        // The mob turns half the yaw gap, clamped to ±5 degrees; for a rider at 30 and a mob at 0,
        // the gap of 30 halves to 15 and is clamped to 5.
        if ((n = MathHelper.wrapDegreesFloat(entityPlayer.rotationYaw - this.mob.rotationYaw) * 0.5f) > 5.0f) {
            n = 5.0f;
        }
        if (n < -5.0f) {
            n = -5.0f;
        }
        this.mob.rotationYaw = MathHelper.wrapDegreesFloat(this.mob.rotationYaw + n);
        if (this.currentSpeed < maxSpeed) {
            this.currentSpeed += (maxSpeed - this.currentSpeed) * 0.01f;
        }
        // The ease-in alone never overshoots, so this clamp only matters when currentSpeed is
        // already above maxSpeed.
        if (this.currentSpeed > maxSpeed) {
            this.currentSpeed = maxSpeed;
        }
        final int floor_double = MathHelper.floorToInt(this.mob.posX);
        final int floor = MathHelper.floorToInt(this.mob.posY);
        final int floor_double2 = MathHelper.floorToInt(this.mob.posZ);
        float n2 = this.currentSpeed;
        // Friction defaults to 0.91 while airborne.
        float n3 = 0.91f;
        if (this.flapping) {
            // The post-increment compares the old count, so the flap ends once flapTicks passes
            // flapDuration; the boost is n2 × 1.15 × fastSinRaw of a phase running from 0 to π.
            if (this.flapTicks++ > this.flapDuration) {
                this.flapping = false;
            }
            n2 += n2 * 1.15f * MathHelper.fastSinRaw(this.flapTicks / (float)this.flapDuration * 3.1415927f);
        }
        if (this.mob.onGround) {
            n3 = this.mob.world.getBlock(MathHelper.floorFloatToInt(floor_double), MathHelper.floorFloatToInt(floor) - 1, MathHelper.floorFloatToInt(floor_double2)).slipperiness * 0.91f;
        }
        // n4 grows as friction drops; with n3 = 0.91, n3³ ≈ 0.7536, so n4 ≈ 0.216.
        final float n4 = 0.16277136f / (n3 * n3 * n3);
        final float fastSinRaw = MathHelper.fastSinRaw(entityPathFinding.rotationYaw * 3.1415927f / 180.0f);
        final float cos = MathHelper.cos(entityPathFinding.rotationYaw * 3.1415927f / 180.0f);
        // Dividing by max(n2, 1) caps the step at getAIMoveSpeed() * n4 once n2 reaches 1.
        final float n5 = n2 * (entityPathFinding.getAIMoveSpeed() * n4 / Math.max(n2, 1.0f));
        // n6 and n7 are the x and z parts of a step along the mob's facing.
        float n6 = -(n5 * fastSinRaw);
        float n7 = n5 * cos;
        // Only the dominant axis is kept and it is pushed out by half the width, so the probe
        // lands past the mob's leading edge; at yaw 90, n6 = -n5 - width/2 and n7 = 0.
        if (MathHelper.absFloat(n6) > MathHelper.absFloat(n7)) {
            if (n6 < 0.0f) {
                n6 -= this.mob.width / 2.0f;
            }
            if (n6 > 0.0f) {
                n6 += this.mob.width / 2.0f;
            }
            n7 = 0.0f;
        }
        else {
            n6 = 0.0f;
            if (n7 < 0.0f) {
                n7 -= this.mob.width / 2.0f;
            }
            if (n7 > 0.0f) {
                n7 += this.mob.width / 2.0f;
            }
        }
        int floor2 = MathHelper.floorToInt(this.mob.posX + n6);
        int floor3 = MathHelper.floorToInt(this.mob.posZ + n7);
        // Clearance box for the probe: mob width + 1 on x and z, and the mob's and rider's heights
        // + 1 on y.
        final Point3i2 t = new Point3i2(MathHelper.floorFloatToInt(this.mob.width + 1.0f), MathHelper.floorFloatToInt(this.mob.height + entityPlayer.height + 1.0f), MathHelper.floorFloatToInt(this.mob.width + 1.0f));

        // The check runs only when the probe lands in a column other than the mob's own.
        if (floor_double != floor2 || floor_double2 != floor3) {
            final Block block = this.mob.world.getBlock(floor_double, floor, floor_double2);
            final boolean flag_ = !isValidNode(block) && (block.mapColor != Block2.AIR || !isValidNode(this.mob.world.getBlock(floor_double, floor - 1, floor_double2)));
            // A jump is requested when the probe column gives 0 at the current height, and both
            // columns give 1 one block up.
            if (flag_ && PathFinder2.evaluatePathState(this.mob, floor2, floor, floor3, t, false, false, true) == 0
                    && PathFinder2.evaluatePathState(this.mob, floor_double, floor + 1, floor_double2, t, false, false, true) == 1
                    && PathFinder2.evaluatePathState(this.mob, floor2, floor + 1, floor3, t, false, false, true) == 1) {
                entityPathFinding.jumpControl.jumping = true;
            }
        }
        // Wear happens only when the rider isn't flying, speed is at least half of maxSpeed, no
        // flap is running, and a 0.6% roll succeeds.
        if (!entityPlayer.abilities.flying && this.currentSpeed >= this.maxSpeed * 0.5f && this.mob.random.nextFloat() < 0.006f && !this.flapping) {
            final ItemStack2 getCurrent = entityPlayer.inventory.getCurrentItem();
            if (getCurrent != null && getCurrent.item == SymbolRegistry.carrotOnAStick) {
                getCurrent.damageItem(1, entityPlayer);
                // When damage reads 0 after damageItem, the held slot gets a fishing rod that
                // keeps the old tag.
                if (getCurrent.damage == 0) {
                    final ItemStack2 itemStack = new ItemStack2(SymbolRegistry.fishingRod);
                    itemStack.tag = getCurrent.tag;
                    entityPlayer.inventory.slots[entityPlayer.inventory.currentSlot] = itemStack;
                }
            }
        }
        // Moves the mob with no strafe and a forward input equal to this call's boosted speed n2.
        this.mob.moveEntityWithHeading(0.0f, n2);
    }
}
