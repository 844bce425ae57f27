/*
 * A mob that looks for targets only in dim light and leaps at targets in mid range. On its first
 * spawn it may get a rider, and on hard difficulty a lasting random effect. Its climbing state
 * goes through bit 0 of data entry 16: entityInit registers the entry, onUpdate on the server
 * writes horizontalCollision into it, and isOnLadder reads it on either side.
 */
package unnamed;

import java.util.Random;

public class SpiderEntity extends AbstractMob {

	private ResetFlagsCommand navigator;
	private NameComparator2 lookHelper;
	private ChannelDispatcher jumpHelper;
	private MagicCircleEffect targetSelector;

	@Override
	public final MaterialType getMobType() {
		return MaterialType.motionZ;
	}

	@Override
	public final Actor getDropItem() {
		return SymbolRegistry.string;
	}

	@Override
	public final String getDeathSound() {
		return ModeStrings.strings[793];
	}

	@Override
	public final String getAmbientSound() {
		return ModeStrings.strings[792];
	}

	@Override
	public final Entity findTargetEntity() {
		// Light below 0.5 lets it search within 16 units. Brighter light gives no target.
		if (getBrightness(1.F) < 0.5F) {
			return world.findEntityNear(this, 16.D);
		}
		return null;
	}

	@Override
	public EventListener onInitialSpawn(EventListener event) {
		EventListener result = super.onInitialSpawn(event);
		// One chance in 100 spawns a SeasonalMonster at the same position and yaw and mounts it on
		// this entity.
		if (world.random.nextInt(100) == 0) {
			SeasonalMonster creature = new SeasonalMonster(world);
			creature.setLocationAndAngles(posX, posY, posZ,
					rotationYaw, 0.F);
			creature.onInitialSpawn((EventListener) null);
			world.spawnEntity(creature);
			creature.mountEntity(this);
		}
		if (result == null) { // no data given: create it, sometimes with a random effect
			result = new IndexedPoint();
			// Only on hard difficulty. The odds are 0.1 times the local difficulty, so a difficulty
			// of 0.5 gives 5%.
			boolean findMate = world.difficulty == Difficulty.HARD
					&& world.random.nextFloat() < 0.1F
							* world.getDifficultyScale(posX, posY,
									posZ);
			if (findMate) {
				Random random = world.random;
				IndexedPoint point = (IndexedPoint) result;
				int choice;
				// Choices 0 and 1 both give speed, so speed comes 2 times in 5. Regeneration,
				// resistance and strength each come 1 time in 5.
				if ((choice = random.nextInt(5)) <= 1) {
					point.index = Potion.speedEffect.potionId;
				} else if (choice <= 2) {
					point.index = Potion.regenerationEffect.potionId;
				} else if (choice <= 3) {
					point.index = Potion.resistanceEffect.potionId;
				} else if (choice <= 4) {
					point.index = Potion.strengthEffect.potionId;
				}
			}
		}
		int effectByID;
		// Apply the chosen effect permanently
		if (result instanceof IndexedPoint
				&& (effectByID = ((IndexedPoint) result).index) > 0
				&& Potion.potionRegistry[effectByID] != null) {
			addEffect(new ItemSlot(effectByID, Integer.MAX_VALUE));
		}
		return result;
	}

	@Override
	public final void dropLoot(boolean spawnedByPlayer,
			int dropLevel) {
		super.dropLoot(spawnedByPlayer, dropLevel);
		if (spawnedByPlayer) {
			// The eye drops when a 1-in-3 roll hits or when a random number from 0 to dropLevel is
			// above zero. With dropLevel 0 only the 1-in-3 roll counts. With dropLevel 2 the
			// chance is 1 - (1/3 × 2/3) = 7/9.
			if (random.nextInt(3) == 0
					|| random.nextInt(dropLevel + 1) > 0) {
				dropItemWithOffset(SymbolRegistry.spiderEye, 1, 0.F);
			}
		}
	}

	@Override
	public final void attackTarget(Entity target, float distance) {
		float chance;
		// In bright light each call has a 1-in-100 chance to drop the current target.
		if ((chance = getBrightness(1.F)) > 0.5F) {
			if (random.nextInt(100) == 0) {
				this.target = null;
				return;
			}
		}
		// When the leap roll passes but the entity is airborne, nothing happens on this call. The
		// normal attack runs only when the distance or the roll fails.
		if (distance > 2.F && distance < 6.F && random.nextInt(10) == 0) {
			if (onGround) {
				double dx = (double) target.posX - this.posX;
				double dz = (double) target.posZ - this.posZ;
				float sqrXZ = MathHelper.sqrtDouble(dx * dx + dz * dz);
				// Horizontal speed is the unit direction to the target times 0.4, plus a fifth of
				// the current motion. From rest with the target due east, motionX is 0.4 and
				// motionZ is 0.
				motionX = dx / (double) sqrXZ * 0.5D * 0.800000011920929D + motionX * 0.20000000298023224D;
				motionZ = dz / (double) sqrXZ * 0.5D * 0.800000011920929D + motionZ * 0.20000000298023224D;
				motionY = 0.4000000059604645D;
			}
		} else {
			super.attackTarget(target, distance);
		}
	}

	@Override
	public final String getHurtSound() {
		return ModeStrings.strings[792];
	}

	@Override
	public final boolean isOnLadder() {
		// Bit 0 of data entry 16 is written in onUpdate, so clients read the sitting state from
		// it.
		if ((dataWatcher.getByte(16) & 1) != 0) {
			return true;
		}
		return false;
	}

	public SpiderEntity(World world) {
		super(world);
		setSize(1.4F, 0.9F);
	}

	/**
	 * Mirrors the sitting flag into bit 0 of data entry 16.
	 */
	@Override
	public final void onUpdate() {
		super.onUpdate();
		if (!world.isClientSide) {
			boolean sitting = this.horizontalCollision;
			byte b = dataWatcher.getByte(16);
			byte value;
			if (sitting) {
				value = (byte) (b | 1);
			} else {
				// Masking with -2 clears only bit 0 and keeps the other bits of the entry.
				value = (byte) (b & -2);
			}
			dataWatcher.updateObject(16, value);
		}
	}

	@Override
	public void registerAttributes() {
		super.registerAttributes();
		PlayerList distance;
		(distance = getAttribute(AttributeRegistry.maxHealth))
				.setBaseValue(16.D);
		(distance = getAttribute(AttributeRegistry.movementSpeed))
				.setBaseValue(0.800000011920929D);
	}

	@Override
	public final void playStepSound(int sound, int x, int y, Block block) {
		playSound(ModeStrings.strings[794], 0.15F, 1.F);
	}

	/**
	 * Intentionally does nothing.
	 */
	@Override
	public final void setInWeb() {
	}

	@Override
	public final boolean isPotionApplicable(ItemSlot itemSlot) {
		// Rejects one specific effect id and leaves every other id to the parent.
		return itemSlot.id != Potion.reservedEffectH.potionId
				&& super.isPotionApplicable(itemSlot);
	}

	@Override
	public final void entityInit() {
		super.entityInit();
		// Registers entry 16 with 0, which onUpdate and isOnLadder rely on.
		dataWatcher.addObject(16, Byte.valueOf((byte) 0));
	}
}
