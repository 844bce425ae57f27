/*
 * A firework rocket entity that climbs faster each tick, turns to face its motion and, on the
 * server, is removed once its tick count passes its lifetime. The launching item stack is kept in
 * data watcher slot 8. The constructor or readEntityFromNBT fills that slot, and writeEntityToNBT
 * saves it. The server signals removal with status 17, and the client answers in
 * handleHealthUpdate by spawning particles from a sub-compound of that stack's tag. Lifetime is
 * ten ticks per unit of a byte read from that tag, plus a random 0 to 11.
 */
package unnamed;

/**
 * Firework rocket that climbs with growing speed and, on the server, is removed with status 17
 * once its tick counter passes lifetime.
 */
public class FireworkRocketEntity extends Entity {
	/**
	 * Ticks since spawn. While it is still 0, onUpdate plays the launch sound, and the server
	 * compares it against lifetime to decide removal.
	 */
	private int 	  fireworkAge 		  = 0;
	/**
	 * Only the five-argument constructor and readEntityFromNBT set this. Otherwise it stays 0, and
	 * the server removes the rocket on its first tick, when the age becomes 1.
	 */
	private int 	  lifetime 		  	  ;
	private DelegatingContainer 	  entityRenderMap 	  ;
	private Listener2 	  stateData 	  ;
	
	
	@Override
	public final boolean isInRangeToRender(final double distance) {
		// A distance of exactly 4096 is not rendered.
		if (distance < 4096.0D) {
			return true;
		}
		return false;
	}
	public FireworkRocketEntity(final World world) {
		super(world);
		this.setSize(0.25F, 0.25F);
	}
	
	public FireworkRocketEntity(final World world, final double signButton2, final double potionTimerSetting2, final double d2, final ItemStack2 stack) {
		super(world);
		this.setSize(0.25F, 0.25F);
		this.setPosition(signButton2, potionTimerSetting2, d2);
		this.yOffset  = 0.0F;
		// Starts at 1, so the lifetime is at least 10 ticks even without a tag.
		int i = 1;
		if (stack != null && stack.hasNbt()) {
			// The stack goes into slot 8 only when it carries NBT. Otherwise the slot keeps the
			// empty value set in entityInit.
			this.dataWatcher.updateObject(8, stack);
			final NbtCompound compoundtag = stack.tag;
			NbtCompound compoundtag2;
			if ((compoundtag2 = compoundtag
					.getCompound(NbtKeys.stringTable[
				614 ])) != null) {
				// The byte from the sub-compound is added. For example, a byte of 2 makes i equal
				// 3.
				i += compoundtag2.getByte(NbtKeys.stringTable[
						613 ]);
			}
		}
		this.motionX  = this.random.nextGaussian() * 0.001D;
		this.motionZ  = this.random.nextGaussian() * 0.001D;
		this.motionY  = 0.05D;
		// With i = 3, this gives 30 plus 0..5 plus 0..6, so a lifetime from 30 to 41 ticks.
		this.lifetime  = i * 10 + this.random.nextInt(6) + this.random.nextInt(7)
				;
	}
	@Override
	public final void handleHealthUpdate(final byte byte1) {
		// Only the client reacts to status 17, and the tag passed on may be null. Every status, 17
		// included, still reaches super.
		if (byte1 == 17 && this.world.isClientSide) {
			final ItemStack2 stack = this.dataWatcher.getObject(8);
			NbtCompound compoundtag = null;
			if (stack != null && stack.hasNbt()) {
				compoundtag = stack.tag.getCompound(
						NbtKeys.stringTable[
						614 ]);
			}
			this.world.spawnParticle(this.posX,
					this.posY, this.posZ, this.motionX, this.motionY, this.motionZ,
					compoundtag);
		}
		super.handleHealthUpdate(byte1);
	}
	@Override
	public final void readEntityFromNBT(final NbtCompound compoundtag) {
		this.fireworkAge  = compoundtag.getInt(LangKeys.stringTable[
				825 ]);
		this.lifetime  = compoundtag.getInt(LangKeys.stringTable[
				826 ]);
		NbtCompound compoundtag2;
		ItemStack2 stack;
		// Slot 8 is replaced only when the compound exists and a stack can be built from it.
		// Otherwise the current value stays.
		if ((compoundtag2 = compoundtag
				.getCompound(
						LangKeys.stringTable[
				827 ])) != null
				&& (stack = ItemStack2.fromTag(compoundtag2)) != null) {
			this.dataWatcher.updateObject(8, stack);
		}
	}
	@Override
	public final void writeEntityToNBT(final NbtCompound compoundtag) {
		compoundtag.setInt(LangKeys.stringTable[
				825 ], this.fireworkAge);
		compoundtag.setInt(LangKeys.stringTable[
				826 ], this.lifetime);
		final ItemStack2 stack = this.dataWatcher.getObject(8);
		if (stack != null) {
			final NbtCompound compoundtag2 = new NbtCompound();
			stack.saveToNbt(compoundtag2);
			compoundtag.setTag(LangKeys.stringTable[
					827 ], compoundtag2);
		}
	}
	@Override
	public final int getBrightnessForRender(final float f) {
		return super.getBrightnessForRender(f);
	}
	@Override
	public final boolean canAttackWithItem() {
		return false;
	}
	@Override
	public final void entityInit() {
		// Registers slot 8 as empty, so the constructor and NBT reading can later fill it by
		// index.
		this.dataWatcher.setNull(8, 5);
	}
	@Override
	public final float getEyeHeight() {
		return 0.0F;
	}
	@Override
	public final void onUpdate() {
		// prevPosX, prevPosY and prevPosZ take the position before this tick's move.
		this.prevPosX  = this.posX;
		this.prevPosY  = this.posY;
		this.prevPosZ  = this.posZ;
		// Runs after the previous position is saved, so super sees this tick's starting point.
		super.onUpdate();
		// Horizontal speed grows by 15% each tick and vertical speed by 0.04. For example, motionY
		// goes 0.05, 0.09, 0.13 across the first moves.
		this.motionX  *= 1.15D;
		this.motionZ  *= 1.15D;
		this.motionY  += 0.040000000000000001D;
		this.moveEntity(this.motionX , this.motionY , this.motionZ );
		final float f = MathHelper
				.sqrtToFloat(this.motionX  * this.motionX
						+ this.motionZ  * this.motionZ);
		// Yaw comes from the horizontal direction in degrees. Pitch comes from vertical speed
		// against horizontal speed.
		this.rotationYaw  = (float) (Math
				.atan2(this.motionX , this.motionZ ) * 180D / 3.1415926535897931D)
						;
		this.rotationPitch  = (float) (Math
				.atan2(this.motionY , f) * 180D / 3.1415926535897931D);
		// These loops shift the previous angles by 360 until the gap lies in [-180, 180). For
		// example, a new 170 against a previous -170 makes the previous 190, a gap of -20, so the
		// smoothing below turns the short way.
		for (; this.rotationPitch  - this.prevRotationPitch  < -180F; this.prevRotationPitch  -= 360F) {
			;
		}
		for (; this.rotationPitch
				- this.prevRotationPitch  >= 180F; this.prevRotationPitch  += 360F) {
			;
		}
		for (; this.rotationYaw  - this.prevRotationYaw  < -180F; this.prevRotationYaw  -= 360F) {
			;
		}
		for (; this.rotationYaw
				- this.prevRotationYaw  >= 180F; this.prevRotationYaw  += 360F) {
			;
		}
		// Each angle moves only 20% of the way from its previous value toward the new one.
		this.rotationPitch  = this.prevRotationPitch
				+ (this.rotationPitch
						- this.prevRotationPitch )
				* 0.2F;
		this.rotationYaw  = this.prevRotationYaw
				+ (this.rotationYaw
						- this.prevRotationYaw )
				* 0.2F;
		if (this.fireworkAge  == 0) {
			this.world.playSoundAtEntity(this,
					LangKeys.stringTable[
							824 ], 3.0F, 1.0F);
		}
		this.fireworkAge ++;
		// The modulo test holds for every age, so the client spawns a trail particle each tick.
		if (this.world.isClientSide && this.fireworkAge  % 2 < 2) {
			// The particle starts 0.3 below the rocket and moves down at half the rocket's
			// vertical speed.
			this.world.spawnParticle(ElementStrings.stringTable[
					951 ], this.posX , this.posY  - 0.3D,
					this.posZ , this.random.nextGaussian() * 0.050000000000000003D,
					-this.motionY  * 0.5D,
					this.random.nextGaussian() * 0.050000000000000003D);
		}
		// once the lifetime is over, notify clients with status 17 and remove the entity
		if (!this.world.isClientSide
				&& this.fireworkAge  > this.lifetime ) {
			// The event is sent before removal so clients get status 17. With lifetime 30, this
			// runs on the tick the age reaches 31.
			this.world.sendEvent(this, (byte) 17);
			this.setDead();
		}
	}
	@Override
	public final float getBrightness(final float f) {
		return super.getBrightness(f);
	}
	@Override
	public final void setVelocity(final double d, final double d2,
			final double d3) {
		this.motionX  = d;
		this.motionY  = d2;
		this.motionZ  = d3;
		// The angles are set from the velocity only while both previous angles are exactly 0.
		if (this.prevRotationPitch  == 0.0F
				&& this.prevRotationYaw  == 0.0F) {
			final float f = MathHelper.sqrtToFloat(d * d + d3 * d3);
			this.prevRotationYaw  = this.rotationYaw  = (float) (Math
					.atan2(d, d3) * 180D / 3.1415926535897931D);
			this.prevRotationPitch  = this.rotationPitch  = (float) (Math
					.atan2(this.motionY , f) * 180D / 3.1415926535897931D)
							;
		}
	}
}
