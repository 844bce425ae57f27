/*
 * A small grey particle that drifts slowly upward, fades in right after spawning and loses light
 * as it ages. The constructor scales whatever motion the superclass set by 0.1, adds the given
 * velocity, and derives alpha and lifetime from scaleBase. updateParticle moves and ages it each
 * tick, and renderParticle recomputes alpha from baseAlpha every frame before handing the draw to
 * the superclass.
 */
package unnamed;

public final class FadingParticle2 extends Particle2 {

	private ChatScreen3 textureRegion;
	private float baseAlpha;

	@Override
	public final void renderParticle(Tessellator worldRendererIn, float dt, float incrementX, float incrementY, float incrementZ, float multiplyX, float multiplyZ) {
		// Fades in over the first 1/32 of the lifetime. age counts ticks here; with maxAge 32 the
		// alpha is full after one tick.
		float agePercent = ((float) this.age + dt) / (float) this.maxAge;
		agePercent *= 32.0F;
		if(agePercent < 0.0F) {
			agePercent = 0.0F;
		} else if(agePercent > 1.0F) {
			agePercent = 1.0F;
		}
		
		// Derived from baseAlpha rather than the current alpha, so repeated frames don't compound
		// the fade.
		this.alpha = this.baseAlpha * agePercent;
		
		super.renderParticle(worldRendererIn, dt, incrementX, incrementY, incrementZ, multiplyX, multiplyZ);
	}

	public FadingParticle2(World world, double posX, double posY, double posZ, double motionX, double motionY, double motionZ) {
		this(world, posX, posY, posZ, motionX, motionY, motionZ, 1.0F);
	}

	public FadingParticle2(World world, double posX, double posY, double posZ, double motionX,
			double motionY, double motionZ, float scaleBase) {
		super(world, posX, posY, posZ, 0.0D, 0.0D, 0.0D);
		
		this.motionX *= 0.10000000149011612D;
		this.motionY *= 0.10000000149011612D;
		this.motionZ *= 0.10000000149011612D;
		this.motionX += motionX;
		this.motionY += motionY;
		this.motionZ += motionZ;
		// One random grey shade between 0 and 0.3 is used for all three channels.
		this.red = this.green = this.blue = (float) (Math.random() * 0.30000001192092896D);
		this.alpha *= 0.75F;
		this.alpha *= scaleBase;
		this.baseAlpha = this.alpha;
		// The divisor lies in [0.2, 1.0), so the lifetime is 8 to 40 ticks before scaleBase; with
		// scaleBase 0.5 it becomes 4 to 20.
		this.maxAge = (int) (8.0D / (Math.random() * 0.8D + 0.2D));
		this.maxAge = (int) (this.maxAge * scaleBase);
		this.noClip = false;
	}

	@Override
	public final void updateParticle() {
		this.prevPosX = this.posX;
		this.prevPosY = this.posY;
		this.prevPosZ = this.posZ;
		// Compares before incrementing, so the particle dies on the tick its counter reaches maxAge.
		if (this.age++ >= this.maxAge) {
			this.setDead();
		}
		// Light runs from 7 down toward 0: maxAge 16 at tick 8 gives 3.
		this.setPackedLight(7 - this.age * 8 / this.maxAge);
		this.motionY += 0.004D;
		this.moveEntity(this.motionX, this.motionY, this.motionZ);

		// When the move left the height unchanged, horizontal motion gets a 10% boost before the
		// 4% drag below.
		if (this.posY == this.prevPosY) {
			this.motionX *= 1.10000000000000000;
			this.motionZ *= 1.10000000000000000;
		}
		this.motionX *= 0.9599999785423279;
		this.motionY *= 0.9599999785423279;
		this.motionZ *= 0.9599999785423279;
		// Ground contact adds a further 30% horizontal damping.
		if (this.onGround) {
			this.motionX *= 0.699999988079071;
			this.motionZ *= 0.699999988079071;
		}
	}
}
