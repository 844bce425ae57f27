/*
 * Renders a short-lived particle that draws the source entity itself, moving it from its own
 * position toward the target's interpolated position raised by scale. updateParticle advances age2
 * each tick and kills the particle when it equals maxAge2. render turns age2 plus partialTicks
 * into squared progress toward the target. When shaders are enabled, the GL state is saved and the
 * source entity bound before drawing, and restored afterwards.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public final class TimedParticle extends Particle2 {

	private float scale;
	private int maxAge2;
	private int age2;
	private Entity source;
	private Entity target;
	private ChunkGenerator2 shape;

	@Override
	public final void updateParticle() {
		this.age2++;
		// Age starts at 0 and maxAge2 is 3, so the particle dies on the third update.
		if(this.age2 == this.maxAge2) {
			this.markDead();
		}

	}

	public TimedParticle(World world, Entity source, Entity target, float scale) {
		// The particle starts at the source's position and motion.
		super(world, source.posX, source.posY, source.posZ, source.motionX, source.motionY, source.motionZ);
		this.source = source;
		this.target = target;
		this.maxAge2 = 3;
		this.scale = scale;
	}

	@Override
	public final int getParticleScale() {
		return 3;
	}

	@Override
	public final void render(Tessellator tessellator, float partialTicks, float rotationX, float rotationZ, float rotationYZ, float rotationXY, float rotationXZ) {
		int savedState = 0;
		if(Config2.isShadersEnabled()) {
			savedState = GlStateHelper.savedState;
			GlStateHelper.bindEntity(this.source);
		}

		// Move the source entity towards the target's interpolated position, eased by the squared progress
		float progress;
		// For example, age2=1 and partialTicks=0.5 give progress 0.5 and eased 0.25, a quarter of
		// the way to the target.
		float eased = (progress = ((float) this.age2 + partialTicks) / (float) this.maxAge2) * progress;
		double x = this.source.posX;
		double y = this.source.posY;
		double z = this.source.posZ;
		double targetX = this.target.lastTickX + (this.target.posX - this.target.lastTickX) * (double) partialTicks;
		double interpY;
		// The target point sits scale above the target's interpolated Y.
		double targetY = (interpY = this.target.lastTickY + (this.target.posY - this.target.lastTickY) * (double) partialTicks) + (double) this.scale;
		double targetZ = this.target.lastTickZ + (this.target.posZ - this.target.lastTickZ) * (double) partialTicks;
		x += (targetX - x) * (double) eased;
		y += (targetY - y) * (double) eased;
		z += (targetZ - z) * (double) eased;
		int brightness;
		// Packed brightness splits into a low part (modulo 65536) and a high part (divided by
		// 65536), so 0x00F000F0 gives 240 and 240.
		int lightU = (brightness = this.getBrightnessForRender(partialTicks)) % 65536;
		int lightV = brightness / 65536;
		GLCompat.multiTexCoord2i(GLCompat.textureUnit1, lightU, lightV);
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		// Offsets are relative to the camera (Particle2.interpPos), the dispatcher's render origin.
		double renderX = x - interpPosX;
		double renderY = y - interpPosY;
		double renderZ = z - interpPosZ;
		// The source entity is drawn with its own yaw at the eased point, not as a textured quad.
		EntityRenderDispatcher.instance.renderEntity(this.source, (float) renderX, (float) renderY, (float) renderZ, this.source.rotationYaw, partialTicks);
		if(Config2.isShadersEnabled()) {
			// The state is restored only when shaders were enabled, matching the save at the top.
			GlStateHelper.restoreState(savedState);
		}

	}
}
