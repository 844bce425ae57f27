/*
 * A tiny weightless particle that moves with the motion passed to its constructor, slows by 2% per
 * axis each tick, and grows and shifts its light value as its age counter runs down to removal.
 */
package unnamed;

public final class DebrisParticle extends Particle2
{
    public DebrisParticle(final World world, final double n, final double n2, final double n3, final double motionX, final double motionY, final double motionZ) {
        super(world, n, n2, n3, 0.0, 0.0, 0.0);
        this.motionX *= 0.30000001192092896;
        this.motionY = (float)Math.random() * 0.2f + 0.1f;
        this.motionZ *= 0.30000001192092896;
        this.red = 1.0f;
        this.green = 1.0f;
        this.blue = 1.0f;
        this.setPackedLight(19);
        this.setSize(0.01f, 0.01f);
        // Random lifetime: the divisor lies in [0.2, 1.0), so age is between 8 and 40 ticks.
        this.age = (int)(8.0 / (Math.random() * 0.8 + 0.2));
        this.gravity = 0.0f;
        this.motionX = motionX;
        this.motionY = motionY;
        this.motionZ = motionZ;
    }

    @Override
    public final void updateParticle() {
        this.prevPosX = this.posX;
        this.prevPosY = this.posY;
        this.prevPosZ = this.posZ;
        this.motionY -= this.gravity;
        this.move(this.motionX, this.motionY, this.motionZ);
        this.motionX *= 0.9800000190734863;
        this.motionY *= 0.9800000190734863;
        this.motionZ *= 0.9800000190734863;
        final int b;
        final float n2;
        // b rises as age falls, so the size grows each tick: at age 40, b = 20 and the size is
        // 0.02. The light value cycles from 19 to 22 with b.
        this.setSize(n2 = (b = 60 - this.age) * 0.001f, n2);
        this.setPackedLight(19 + b % 4);
        // Post-decrement: the particle is removed on the update that finds age at 0 or below, so
        // it gets age + 1 updates.
        if (this.age-- <= 0) {
            this.setDead();
        }
    }
}
