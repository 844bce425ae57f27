package unnamed;

public final class MotionParticle
extends Particle2 {

	private ExitAction exitAction;
	public int lifeLimit = 128;

	@Override
	public final void tick() {
		this.prevX = this.x;
		this.prevY = this.y;
		this.prevZ = this.z;
		// posY counts ticks here; effectListSetting runs once it has reached tickLimit.
		if (this.posY++ >= this.tickLimit) {
			this.effectListSetting();
		}
		// Light falls with age: with tickLimit 16 and posY 8, lifeLimit gets 7 - 64/16 = 3 added.
		this.setPackedLight(this.lifeLimit + (7 - this.posY * 8 / this.tickLimit));
		this.velocityZ += 0.004;
		this.setVelocity(this.velocityX, this.velocityZ, this.velocityY);
		// the move left the height unchanged: speed up sideways
		if (this.y == this.prevY) {
			this.velocityX *= 1.1;
			this.velocityY *= 1.1;
		}
		this.velocityX *= 0.9599999785423279;
		this.velocityZ *= 0.9599999785423279;
		this.velocityY *= 0.9599999785423279;
		if (this.onGround) {
			this.velocityX *= 0.699999988079071;
			this.velocityY *= 0.699999988079071;
		}
	}

	@Override
	public final void renderItem(Tessellator tessellator, float f, float f2, float f3, float f4, float f5, float f6) {
		super.renderItem(tessellator, f, f2, f3, f4, f5, f6);
	}

	public MotionParticle(World world, double d, double d2, double d3, double d4, double d5, double d6) {
		super(world, d, d2, d3, d4, d5, d6);
		this.velocityZ *= 0.20000000298023224;
		if (d4 == 0.0 && d6 == 0.0) {
			this.velocityX *= 0.10000000149011612;
			this.velocityY *= 0.10000000149011612;
		}
		this.particleScale *= 0.75f;
		// The divisor lies in [0.2, 1.0), so the lifetime is 8 to 40 ticks.
		this.tickLimit = (int)(8.0 / (Math.random() * 0.8 + 0.2));
		this.collided = false;
	}
}
