/*
 * A small passive creature that switches between hanging under a solid block and flying toward
 * random nearby points, with the state kept in bit 0 of data-watcher byte 16. updateAITasks
 * changes the state: hanging ends when the block above stops being a normal cube or an entity
 * comes within 4 blocks, and flying ends by a 1-in-100 chance each tick under a solid block.
 * attackEntityFrom also ends hanging on the server. onUpdate then zeroes motion while hanging, or
 * damps vertical motion while flying. The flag byte is saved to NBT and restored from it, and
 * spawning is limited to low, dark places.
 */
package unnamed;

import java.util.Calendar;

public class HangingCreature extends AbstractPassive {
	private BlockPos target;
	private ScreenshotCapture capture;
	private PathFollowTask pathTask;
	private SlotHolder3 slotHolder;
	private ModulatedEnvelope envelope;

	@Override
	public final boolean isAIEnabled() {
		return true;
	}

	@Override
	public final boolean canBePushed() {
		return true;
	}

	public HangingCreature(World world) {
		super(world);
		setSize(0.5F, 0.9F);
		setHanging(true);
	}

	@Override
	public final boolean canBeCollidedWith() {
		return false;
	}

	@Override
	public final float getSoundVolume() {
		return 0.1F;
	}

	@Override
	public final void collideWithNearbyEntities() {
	}

	@Override
	public final void updateAITasks() {
		super.updateAITasks();
		if (isHanging()) {
			// Drop off when the block above is no longer solid
			if (!world.getBlockState(MathHelper.floorToInt(posX), (int) posY + 1, MathHelper.floorToInt(posZ)).isNormalCube()) {
				setHanging(false);
				world.playAuxEffect(null, 1015, (int) posX, (int) posY, (int) posZ, 0);
				return;
			} else {
				if (rand.nextInt(200) == 0)
					rotationYawHead = rand.nextInt(360);
				if (world.findEntityNear(this, 4.0) != null) {
					setHanging(false);
					world.playAuxEffect(null, 1015, (int) posX, (int) posY, (int) posZ, 0);
					return;
				}
			}
		} else {
			// A target is dropped once its block is no longer air or it sits at or below y 0, so a
			// fresh one is picked just below.
			if (target != null && (!world.isAirBlock(target.x, target.y, target.z) || target.y <= 0))
				target = null;

			// Pick a new random nearby target when none is set, by chance, or when close to the current one
			if (target == null || rand.nextInt(30) == 0 || target.distanceSqr((int) posX, (int) posY, (int) posZ) < 4.0F) {
				// Each horizontal offset is nextInt(7) - nextInt(7), from -6 to 6, and the
				// vertical offset is from -2 to 3, so the creature tends to rise slightly.
				target = new BlockPos((int) posX + rand.nextInt(7) - rand.nextInt(7), (int) posY + rand.nextInt(6) - 2, (int) posZ + rand.nextInt(7) - rand.nextInt(7));
			}
			double dx = target.x + 0.5D - posX;
			double dy = target.y + 0.1D - posY;
			double dz = target.z + 0.5D - posZ;
			// Each axis eases 10% per tick toward a fixed speed in the target's direction: with
			// motionX 0 and the target east, motionX becomes 0.05, then 0.095, approaching 0.5.
			motionX += (Math.signum(dx) * 0.5D - motionX) * (double) 0.1F;
			motionY += (Math.signum(dy) * (double) 0.7F - motionY) * (double) 0.1F;
			motionZ += (Math.signum(dz) * 0.5D - motionZ) * (double) 0.1F;
			float targetYaw;
			// The heading comes from the current motion, not the target. Subtracting 90 turns the
			// atan2 angle into entity yaw, and the wrapped delta, from -180 to 180, is applied in
			// full, so the creature faces its motion at once.
			float yawDelta = MathHelper.wrapDegreesFloat((targetYaw = (float) (Math.atan2(motionZ, motionX) * 180.0D / Math.PI) - 90.0F) - rotationYaw);
			moveForward = 0.5F;
			rotationYaw += yawDelta;
			if (rand.nextInt(100) == 0 && world.getBlockState(MathHelper.floorToInt(posX), (int) posY + 1, MathHelper.floorToInt(posZ)).isNormalCube())
				setHanging(true);
		}

	}

	@Override
	public final boolean canSpawnHere() {
		int y;
		// Any spawn whose bounding box starts at y 63 or above is refused.
		if ((y = MathHelper.floorToInt(this.boundingBox.minY)) >= 63) {
			return false;
		} else {
			int x = MathHelper.floorToInt(this.posX);
			int z = MathHelper.floorToInt(this.posZ);
			int light = this.world.getLightValue(x, y, z);
			int maxLight = 4;
			Calendar calendar;
			// From October 20 to November 3 spawning is allowed at higher light levels
			if ((calendar = this.world.getCalendar()).get(2) + 1 == 10 && calendar.get(5) >= 20 || calendar.get(2) + 1 == 11 && calendar.get(5) <= 3) {
				maxLight = 7;
			} else if (rand.nextBoolean()) {
				return false;
			}

			// Light must not exceed nextInt(maxLight). With maxLight 4, light 0 always passes,
			// light 3 passes one time in four, and light 4 never does.
			if (light <= rand.nextInt(maxLight) && super.canSpawnHere()) {
				return true;
			} else {
				return false;
			}
		}
	}

	@Override
	public final void entityInit() {
		super.entityInit();
		this.dataWatcher.addObject(16, Byte.valueOf((byte) 0));
	}

	@Override
	public final void writeEntityToNBT(NbtCompound tag) {
		super.writeEntityToNBT(tag);
		tag.setByte(ModeStrings.strings[870], this.dataWatcher.getByte(16));
	}

	@Override
	public final void readEntityFromNBT(NbtCompound tag) {
		super.readEntityFromNBT(tag);
		this.dataWatcher.updateObject(16, Byte.valueOf(tag.getByte(ModeStrings.strings[870])));
	}

	@Override
	public final String getAmbientSound() {
		return ModeStrings.strings[869];
	}

	@Override
	public final String getHurtSound() {
		// While hanging, only about one hit in four plays a hurt sound.
		if (isHanging() && rand.nextInt(4) != 0) {
			return null;
		} else {
			return ModeStrings.strings[867];
		}
	}

	@Override
	public final String getDeathSound() {
		return ModeStrings.strings[868];
	}

	@Override
	public final boolean canTriggerWalking() {
		return false;
	}

	@Override
	public final void updateFallState(double distance, boolean onGround) {
	}

	@Override
	public final void fall(float distance) {
	}

	@Override
	public final void onUpdate() {
		super.onUpdate();
		if (isHanging()) {
			motionZ = 0.0D;
			motionY = 0.0D;
			motionX = 0.0D;
			// Keeps posY pinned to the same value each tick so the creature stays
			// fixed while hanging.
			posY = (double) MathHelper.floorToInt(posY) + 1.0D - height;
		} else {
			// Vertical motion keeps 60% per tick while flying, so climbing and sinking stay slow.
			motionY *= 0.6000000238418579D;
		}

	}

	@Override
	public final float getSoundPitch() {
		return super.getSoundPitch() * 0.95F;
	}

	public final boolean isHanging() {
		if ((dataWatcher.getByte(16) & 1) != 0) {
			return true;
		} else {
			return false;
		}
	}

	private void setHanging(boolean hanging) {
		byte flags;
		if (hanging) {
			flags = dataWatcher.getByte(16);
			dataWatcher.updateObject(16, Byte.valueOf((byte) (flags | 1)));
		} else {
			flags = dataWatcher.getByte(16);
			// Masking with -2 clears only bit 0 and keeps any other flag bits in byte 16.
			dataWatcher.updateObject(16, Byte.valueOf((byte) (flags & -2)));
		}
	}

	@Override
	public final boolean attackEntityFrom(DamageSource source, float amount) {

		if (invulnerable) {
			return false;
		} else {
			// Only the server clears the flag, so the change reaches clients through the data
			// watcher.
			if (!world.isClientSide && isHanging()) {
				setHanging(false);
			}
			return super.attackEntityFrom(source, amount);
		}
	}

	@Override
	public final void registerAttributes() {
		super.registerAttributes();
		getAttributeInstance(AttributeRegistry.MAX_HEALTH).setBaseValue(6.0D);
	}

	@Override
	public final void onAttackedBy(Entity entity) {
	}

}
