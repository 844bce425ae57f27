/*
 * Animates a block entity once per tick and keeps an optional name in NBT. Each onUpdate steers
 * yaw toward the closest player within 3 units of the block centre, or lets it drift when no
 * player is there. It ramps speed up or down within [0, 1]. Random changes to wanderYaw drive
 * rotation through a damped turn velocity. The prev* fields keep last tick's values beside the
 * current ones.
 */
package unnamed;

import java.util.Random;

public class EnchantingTableBlockEntity extends BlockEntity {
    /**
     * One static generator is shared by every instance.
     */
    private static Random random = new Random();
    public float prevYaw;
    public float yaw;
    public int tickCount;
    private float turnVelocity;
    public float prevRotation;
    public float rotation;
    private float wanderYaw;
    private float targetYaw;
    public float prevSpeed;
    public float speed;
    public String name;

    /**
     * Null and the empty string both count as no name.
     */
    public final boolean hasName() {
        if (this.name != null && this.name.length() > 0) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void onUpdate() {
        super.onUpdate();
        this.prevSpeed = this.speed;
        this.prevYaw = this.yaw;
        // The search is centred on the middle of the block, with a radius of 3.
        Object player = this.world.getClosestPlayer((double)((float)this.x + 0.5F), (double)((float)this.y + 0.5F), (double)((float)this.z + 0.5F), 3.0D);
        float angle;
        if (player != null) {
            double f;
            double d = ((Entity)player).posX - (double)((float)this.x + 0.5F);
            f = ((Entity)player).posZ - (double)((float)this.z + 0.5F);
            // atan2 takes z then x, so the angle is measured from the +x axis toward +z.
            this.targetYaw = (float)Math.atan2(f, d);
            this.speed += 0.1F;
            // When speed is below 0.5, or on a 1-in-40 roll, wanderYaw is nudged by a random step
            // from -3 to +3. The loop repeats until the step is non-zero.
            if (this.speed < 0.5F || random.nextInt(40) == 0) {
                angle = wanderYaw;
                do {
                    wanderYaw += (float)(random.nextInt(4) - random.nextInt(4));
                } while (angle == wanderYaw);
            }
        } else {
            // With no player nearby, targetYaw creeps by 0.02 rad per tick and speed winds down.
            targetYaw += 0.02F;
            speed -= 0.1F;
        }

        // Both angles are wrapped into [-π, π) so that their difference below stays small.
        while(this.yaw >= 3.1415927F) {
            this.yaw -= 6.2831855F;
        }

        while(this.yaw < -3.1415927F) {
            this.yaw += 6.2831855F;
        }

        while(this.targetYaw >= 3.1415927F) {
            this.targetYaw -= 6.2831855F;
        }

        while(this.targetYaw < -3.1415927F) {
            this.targetYaw += 6.2831855F;
        }

        // The shortest signed gap is used, so the yaw turns the near way round. For example, a
        // target of 3.0 and a yaw of -3.0 give a gap of about -0.28, not 6.0.
        for(angle = this.targetYaw - this.yaw; angle >= 3.1415927F; angle -= 6.2831855F) {
        }

        while(angle < -3.1415927F) {
            angle += 6.2831855F;
        }

        // Each tick closes 40% of the gap: a gap of 1.0 rad adds 0.4 to yaw.
        this.yaw += angle * 0.4F;
        // Speed is clamped to [0, 1] after the ±0.1 step.
        if (this.speed < 0.0F) {
            this.speed = 0.0F;
        }

        if (this.speed > 1.0F) {
            this.speed = 1.0F;
        }

        ++this.tickCount;
        this.prevRotation = this.rotation;
        // The per-tick rotation step is capped at ±0.2. Turn velocity then moves 90% of the way
        // toward that step, which smooths changes in direction.
        float f1 = (this.wanderYaw - this.rotation) * 0.4F;
        if (f1 < -0.2F) {
            f1 = -0.2F;
        }

        if (f1 > 0.2F) {
            f1 = 0.2F;
        }

        this.turnVelocity += (f1 - this.turnVelocity) * 0.9F;
        this.rotation += this.turnVelocity;
    }

    @Override
    public final void readFromNbt(NbtCompound nbttagcompound) {
        super.readFromNbt(nbttagcompound);
        // Type 8 is the NBT string tag, so a key of any other type is ignored and the name stays
        // unchanged.
        if (nbttagcompound.hasKeyOfType(CommonStrings.literals[558], 8)) {
            this.name = nbttagcompound.getString(CommonStrings.literals[558]);
        }
    }

    @Override
    public final void writeToNbt(NbtCompound nbttagcompound) {
        super.writeToNbt(nbttagcompound);
        // An empty or null name writes no key, so a reload leaves name as it was.
        if (this.hasName()) {
            nbttagcompound.setString(CommonStrings.literals[558], this.name);
        }
    }
}
