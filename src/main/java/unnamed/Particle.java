/*
 * A small coloured particle whose colour is randomly dimmed and whose size grows early in its
 * life. Each tick it drifts with drag, picks a texture frame from its age, and dies once its age
 * passes maxAge.
 */
package unnamed;

public final class Particle extends Particle2 {

	public Particle(World world1, double x, double y, double z,
			float water, float green, float blue) {
		this(world1, x, y, z, 1.0F, water, green, blue);
	}

	public Particle(World world1, double x, double y, double z,
			float scale, float red, float green, float blue) {
		super(world1, x, y, z, 0.0D, 0.0D, 0.0D);
		motionX *= 0.10000000149011612F;
		motionY *= 0.10000000149011612F;
		motionZ *= 0.10000000149011612F;
		// A zero red channel is read as full red.
		if (red == 0.0F)
			red = 1.0F;
		float brightness = (float) Math.random() * 0.4F + 0.6F;
		this.red = ((float) (Math.random() * 0.20000000298023224D) + 0.8F)
				* red * brightness;
		this.green = ((float) (Math.random() * 0.20000000298023224D) + 0.8F)
				* green * brightness;
		this.blue = ((float) (Math.random() * 0.20000000298023224D) + 0.8F)
				* blue * brightness;
		particleScale *= 0.75F;
		particleScale *= scale;
		baseScale = particleScale;
		// The divisor lies in [0.2, 1.0), so maxAge is 8 to 40 ticks before scaling; a random
		// value of 0.5 gives 13, and scale 2 then makes it 26.
		maxAge = (int) (8D / (Math.random() * 0.8D + 0.2D));
		maxAge = (int) ((float) maxAge * scale);
		noClip = false;
	}

	@Override
	public final void render(Tessellator tessellator, float partialTicks, float rotationX, float rotationZ,
			float rotationYZ, float rotationXY, float rotationXZ) {
		// Size reaches baseScale after 1/32 of the lifetime: with maxAge 32, full size is reached
		// at age 1.
		float ageFraction = ((float) age + partialTicks)
				/ (float) maxAge * 32F;
		if (ageFraction < 0.0F) {
			ageFraction = 0.0F;
		}
		if (ageFraction > 1.0F) {
			ageFraction = 1.0F;
		}
		particleScale = baseScale * ageFraction;
		super.render(tessellator, partialTicks, rotationX, rotationZ, rotationYZ, rotationXY, rotationXZ);
	}

	@Override
	public final void m_() {
		prevPosX = posX;
		prevPosY = posY;
		prevPosZ = posZ;
		// Age is tested before it is incremented; with maxAge 16 and age 8 after the increment,
		// the texture index is 7 - 64/16 = 3.
		if (age++ >= maxAge) {
			setDead();
		}

		// Texture index counts down from 7 as age approaches maxAge.
		setTextureIndex(7 - (age << 3) / maxAge);
		move(motionX,
				motionY, motionZ);
		// When the move leaves the height unchanged, horizontal speed is boosted by 1.1 before the
		// shared 0.96 drag.
		if (posY == prevPosY) {
			motionX *= 1.1;
			motionZ *= 1.1;
		}
		motionX *= 0.95999997854232788D;
		motionY *= 0.95999997854232788D;
		motionZ *= 0.95999997854232788D;
		if (onGround) {
			motionX *= 0.69999998807907104D;
			motionZ *= 0.69999998807907104D;
		}
	}

	private TickListener tickListener;
	private float baseScale;
	private AbstractStub stub;
	private ShortTag shortTag;
}
