/*
 * A short-lived particle that sinks slightly and slows each tick, fades in the second half of its
 * life, and can also blend towards a fade colour, flicker, or drop trail copies. The renderer
 * passed in receives those copies. Each copy starts half-aged and leaves persistent false, so it
 * spawns no copies of its own.
 */
package unnamed;

public final class FadingParticle extends Particle2 {

	private float blueComponent;
	private OctaveNoiseGenerator noise;
	public boolean persistent;
	private float greenComponent;
	private boolean colorSet;
	public boolean flicker;
	private DeflatedChunks chunks;
	private float redComponent;
	private ParticleRenderer particleRenderer;
	private int ageTicks;

	public final void setColor(int rgb) {
		setColor((rgb >> 16 & 0xFF) / 255.0F, (rgb >> 8 & 0xFF) / 255.0F, (rgb & 0xFF) / 255.0F);
	}

	// colour the particle fades towards during the second half of its life
	public final void setFadeColor(int rgb) {
		redComponent = (rgb >> 16 & 0xFF) / 255.0F;
		greenComponent = (rgb >> 8 & 0xFF) / 255.0F;
		blueComponent = (rgb & 0xFF) / 255.0F;
		colorSet = true;
	}

	public FadingParticle(World world, double x, double y, double z, double motionX, double motionY, double motionZ, ParticleRenderer renderer) {
		super(world, x, y, z);
		this.motionX = motionX;
		this.motionY = motionY;
		this.motionZ = motionZ;
		particleRenderer = renderer;
		particleScale *= 0.75F;
		// The lifetime is 48 to 59 ticks.
		maxAge = 48 + random.nextInt(12);
		noClip = false;
	}

	@Override
	public final boolean canTriggerWalking() {
		return false;
	}

	@Override
	public final void renderParticle(Tessellator tessellator, float partialTicks, float rotationX, float rotationZ, float rotationYZ, float rotationXY, float rotationXZ) {
		// The particle is always drawn in its first third; after that it is drawn only while (age
		// + maxAge) / 3 is even, so it shows and hides in runs of three ticks.
		if (!flicker || age < maxAge / 3 || (age + maxAge) / 3 % 2 == 0) {
			super.renderParticle(tessellator, partialTicks, rotationX, rotationZ, rotationYZ, rotationXY, rotationXZ);
		}
	}

	@Override
	public final BoundingBox getBoundingBox() {
		return null;
	}

	@Override
	public final void updateParticle() {
		prevPosX = posX;
		prevPosY = posY;
		prevPosZ = posZ;
		if (age++ >= maxAge) {
			setDead();
		}
		if (age > maxAge / 2) {
			// maxAge / 2 is integer division, so with maxAge 50 and age 40 alpha is 1 - 15 / 50 =
			// 0.7, and it is still about 0.5 when the particle dies.
			float f = 1.0F - ((float) age - maxAge / 2) / maxAge;
			FadingParticle self = this;
			alpha = f;
			if (colorSet) {
				// Each tick closes a fifth of the remaining gap to the fade colour.
				red += (redComponent - red) * 0.2F;
				green += (greenComponent - green) * 0.2F;
				blue += (blueComponent - blue) * 0.2F;
			}
		}
		getClass();
		// Packed light falls with age: 167 at age 0 and 163 at age 25 of 50.
		setPackedLight(160 + (7 - (age << 3) / maxAge));
		motionY -= 0.004D;
		move(motionX, motionY, motionZ);
		// Damping comes after the move, and touching the ground slows horizontal motion further.
		motionX *= 0.9100000262260437D;
		motionY *= 0.9100000262260437D;
		motionZ *= 0.9100000262260437D;
		if (onGround) {
			motionX *= 0.699999988079071D;
			motionZ *= 0.699999988079071D;
		}
		// leave a trail of half-aged copies behind
		if (persistent && age < maxAge / 2 && (age + maxAge) % 2 == 0) {
			FadingParticle trail;
			(trail = new FadingParticle(world, posX, posY, posZ, 0.0D, 0.0D, 0.0D, particleRenderer)).setColor(red, green, blue);
			// The copy uses its own random maxAge, so it begins fading at once.
			trail.age = trail.maxAge / 2;
			if (colorSet) {
				trail.colorSet = true;
				trail.redComponent = redComponent;
				trail.greenComponent = greenComponent;
				trail.blueComponent = blueComponent;
			}
			trail.flicker = flicker;
			particleRenderer.addParticle(trail);
		}
	}

	@Override
	public final int getBrightnessForRender(float partialTicks) {
		return 15728880;
	}

	@Override
	public final float getBrightness(float partialTicks) {
		return 1.0F;
	}
}
