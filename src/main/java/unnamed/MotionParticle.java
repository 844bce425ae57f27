package unnamed;

public final class MotionParticle
extends Particle2 {

	private ExitAction exitAction;
	public int lifeLimit = 128;

	@Override
	public final void tick() {
		this.prevPosX = this.posX;
		this.prevPosY = this.posY;
		this.prevPosZ = this.posZ;
		// age counts ticks here; setDead runs once it has reached maxAge.
		if (this.age++ >= this.maxAge) {
			this.setDead();
		}
		// Light falls with age: with maxAge 16 and age 8, lifeLimit gets 7 - 64/16 = 3 added.
		this.setPackedLight(this.lifeLimit + (7 - this.age * 8 / this.maxAge));
		this.motionY += 0.004;
		this.move(this.motionX, this.motionY, this.motionZ);
		// the move left the height unchanged: speed up sideways
		if (this.posY == this.prevPosY) {
			this.motionX *= 1.1;
			this.motionZ *= 1.1;
		}
		this.motionX *= 0.9599999785423279;
		this.motionY *= 0.9599999785423279;
		this.motionZ *= 0.9599999785423279;
		if (this.onGround) {
			this.motionX *= 0.699999988079071;
			this.motionZ *= 0.699999988079071;
		}
	}

	@Override
	public final void render(Tessellator tessellator, float f, float f2, float f3, float f4, float f5, float f6) {
		super.render(tessellator, f, f2, f3, f4, f5, f6);
	}

	public MotionParticle(World world, double d, double d2, double d3, double d4, double d5, double d6) {
		super(world, d, d2, d3, d4, d5, d6);
		this.motionY *= 0.20000000298023224;
		if (d4 == 0.0 && d6 == 0.0) {
			this.motionX *= 0.10000000149011612;
			this.motionZ *= 0.10000000149011612;
		}
		this.particleScale *= 0.75f;
		// The divisor lies in [0.2, 1.0), so the lifetime is 8 to 40 ticks.
		this.maxAge = (int)(8.0 / (Math.random() * 0.8 + 0.2));
		this.noClip = false;
	}
}
