/*
 * Defines an animal entity that a player can feed, mount, fit with a saddle and armor, give a
 * chest and breed, and that is saved to and loaded from NBT. Most of its state lives in the data
 * watcher: slot 16 is a bit field read by hasFlag and written by setHorseFlag, slot 19 holds the
 * mood byte, slot 20 the packed color bytes, slot 21 a string and slot 22 an armor tier from 0 to
 * 3. The inventory keeps the saddle in slot 0, armor in slot 1 and chest contents from slot 2 on.
 * updateCollarState copies slots 0 and 1 into the watcher. Short timers start a flag, and
 * onLivingUpdate clears it after a fixed number of updates while easing the animation amounts
 * toward it.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public class HorseEntity extends AnimalEntity implements Tickable {

	/**
	 * Holds lieDownAmount as it was before the latest onLivingUpdate step, not sitAmount;
	 * updateRiddenOffset reads it to shift the rider.
	 */
	public float prevSitAmount;
	public float sitAmount;
	/**
	 * Holds sitAmount as it was before the latest onLivingUpdate step.
	 */
	public float prevLieDownAmount;
	public float lieDownAmount;
	
	/**
	 * onLivingUpdate clears this whenever flag 64 is unset; while it is false, a grounded rider
	 * with flag 64 set and no pending jump cannot move.
	 */
	public boolean wagRequested;
	/**
	 * Pending jump strength, used once by moveEntityWithHeading as a multiplier for vertical and
	 * forward launch speed and then reset to zero.
	 */
	public float biteStrength;
	/**
	 * Kept between 0 and 100 by getVariantBits and saved to NBT.
	 */
	public int moodLevel;
	private float prevShakeProgress;
	/**
	 * Eased toward 1 while flag 0x20 is set and toward 0 otherwise; getTailAngle interpolates it
	 * with prevShakeProgress.
	 */
	private float shakeProgress;
	
	/**
	 * onUpdate sets this to 1 with a 1-in-200 chance, and onLivingUpdate resets it to 0 once it
	 * passes 8.
	 */
	public int emoteTicks;
	/**
	 * Once positive, it counts up on each living update and returns to 0 after passing 300.
	 */
	private int emoteCooldown;
	
	/**
	 * Set to 1 by startShaking; after 20 server updates onLivingUpdate clears it and unsets flag
	 * 64.
	 */
	private int shakeTimer;
	/**
	 * Set to 1 together with flag 0x80 by resetIdleTimer; it clears that flag after 30 more living
	 * updates.
	 */
	private int idleTicks;
	/**
	 * Counts living updates while flag 32 is set and clears the flag after 50.
	 */
	private int wanderTicks;
	/**
	 * Counts ridden steps in onNeighborBlockChange to pick which step sound plays;
	 * moveEntityWithHeading resets it when the rider stops or backs up.
	 */
	private int warnCount;

	/**
	 * Built by updateDescription and set back to null whenever the mood, color or armor tier
	 * changes.
	 */
	public String description;
	/**
	 * The three parts filled by updateDescription: color, secondary color and armor variant.
	 */
	public String lines[] = new String[3];
	/**
	 * Replaced as a whole by initInventory whenever its required size may change.
	 */
	private ConfigOption inventory;
	private LogContext logContext;

	/**
	 * Attribute created in the static block with default 0.7 clamped to 0 to 2;
	 * moveEntityWithHeading multiplies it by biteStrength to get the launch speed.
	 */
	private static ValueCurve maxHealthAttr;
	/**
	 * variantNames, variantTitles and variantOffsets are indexed by the armor tier 0 to 3 from
	 * getFoodValue; tier 0 gives a null variant name.
	 */
	private static String variantNames[] = {null, CommandMessages.stringTable[480], CommandMessages.stringTable[481], CommandMessages.stringTable[482]};
	private static String variantTitles[] = {LocalizedStrings.stringTable[29], CommandMessages.stringTable[483], CommandMessages.stringTable[484], CommandMessages.stringTable[485]};
	private static int variantOffsets[] = {0, 5, 7, 11};
	/**
	 * Indexed by the low byte of the color value; the seven entries match random.nextInt(7) in
	 * onInitialSpawn and createCopy.
	 */
	private static String colorNames[] = {CommandMessages.stringTable[486], StringTable4.stringTable[738], CommandMessages.stringTable[487], CommandMessages.stringTable[488], CommandMessages.stringTable[489], CommandMessages.stringTable[490], CommandMessages.stringTable[491]};
	private static String colorSuffixes[] = {CommandMessages.stringTable[492], CommandMessages.stringTable[493], CommandMessages.stringTable[494], CommandMessages.stringTable[495], CommandMessages.stringTable[496], CommandMessages.stringTable[497], CommandMessages.stringTable[498]};
	/**
	 * Indexed by bits 8 to 15 of the color value; the five entries match random.nextInt(5) shifted
	 * left by 8.
	 */
	private static String secondaryNames[] = {null, CommandMessages.stringTable[499], CommandMessages.stringTable[500], CommandMessages.stringTable[501], CommandMessages.stringTable[502]};
	private static String colorLabels[] = {LocalizedStrings.stringTable[29], CommandMessages.stringTable[503], CommandMessages.stringTable[504], CommandMessages.stringTable[505], CommandMessages.stringTable[506]};

	/**
	 * Filter passed to getEntitiesInBox in onUpdate when searching for the nearest entity to path
	 * toward.
	 */
	private static EntityFilter targetFilter = new FlaggedEntityFilter();

	/**
	 * True from the tick a ridden jump launches until the entity is back on the ground, so
	 * biteStrength cannot launch a second time in mid-air.
	 */
	private boolean wagging;
	private StateChangeHandler stateHandler;
	private boolean collarFlag;

	static {
		// The 0.7 default lies inside the 0 to 2 range; each entity registers the attribute in
		// registerAttributes.
		ClampedDoubleAttribute attr = new ClampedDoubleAttribute(CommandMessages.stringTable[478], 0.7D, 0.0D, 2D);
		attr.description = CommandMessages.stringTable[479];
		attr.enabled = true;
		maxHealthAttr = attr;
	}

	/**
	 * Adds nine AI tasks at priorities 0 to 8, two of them sharing priority 1, then builds the
	 * inventory.
	 */
	public HorseEntity(World world) {
		super(world);
		setSize(1.4F, 1.6F);
		fireImmune = false;
		// Flag 8 must be clear before initInventory so that getPathWeight returns 2 and the new
		// inventory has only the saddle and armor slots.
		setHorseFlag(8, false);
		navigator.allowSwim = true;
		goalSelector.addTask(0, new FloatInWaterGoal(this));
		goalSelector.addTask(1, new StreamIterator(this, 1.2D));
		goalSelector.addTask(1, new RiderTask(this, 1.2D));
		goalSelector.addTask(2, new SpawnNearestTask(this, 1.0D));
		goalSelector.addTask(4, new PathingTask(this, 1.0D));
		goalSelector.addTask(6, new SpawnAttempt(this, 0.7D));
		goalSelector.addTask(7, new ActionTask(this, AbstractPlayer.class, 6.0F));
		goalSelector.addTask(8, new SparkParticle(this));
		initInventory();
	}
	
	/**
	 * Server only. Restarts the 30-update window in which flag 0x80 stays set and sitAmount eases
	 * toward 1.
	 */
	private void resetIdleTimer() {
		if (!world.isClientSide) {
			idleTicks = 1;
			setHorseFlag(0x80, true);
		}
	}

	/**
	 * Rejects itself, any other class, and pairs where either side fails canSitCheck. Because
	 * canSitCheck excludes moods 2 to 4, only 0 with 0, 1 with 1 and 0 with 1 pass; for example
	 * moods 1 and 0 return true through the mixed-pair check.
	 */
	public final boolean canMateWith(AnimalEntity t) {
		if (t == this) {
			return false;
		}
		if (t.getClass() != getClass()) {
			return false;
		}
		HorseEntity c = (HorseEntity)t;
		if (!canSitCheck() || !c.canSitCheck()) {
			return false;
		}

		int m0 = getMoodState();
		int m1 = c.getMoodState();
		if (m0 == m1) {
			return true;
		}
		if (m0 == 0 && m1 == 1) {
			return true;
		}
		if (m0 == 1 && m1 == 0) {
			return true;
		}

		return false;
	}

	public final boolean isTamable() {
		return true;
	}

	public final boolean isAIEnabled() {
		return isTamable();
	}

	private void setSittingFlag(boolean a1) {
		setHorseFlag(32, a1);
	}
	
	/**
	 * Maps the three armor items to tiers 1, 2 and 3; null and every other item give 0. The tier
	 * lands in watcher slot 22 and indexes the variant arrays.
	 */
	private static int getFoodValue(ItemStack2 itemstack) {
		if (itemstack == null) {
			return 0;
		}
		Actor foodItem = itemstack.item;
		if (foodItem == SymbolRegistry.ironHorseArmor) {
			return 1;
		}
		if (foodItem == SymbolRegistry.goldenHorseArmor) {
			return 2;
		}
		if (foodItem == SymbolRegistry.diamondHorseArmor) {
			return 3;
		}
		return 0;
	}

	/**
	 * Sum of 0.4 and three uniform draws of 0 to 0.2, so the result lies in 0.4 to 1.0 and
	 * clusters near 0.7; used as a base jump value.
	 */
	private double randomJitter() {
		return 0.4000000059604645D + random.nextDouble() * 0.2D + random.nextDouble() * 0.2D + random.nextDouble() * 0.2D;
	}

	
	/**
	 * Server only. setSittingState(true) clears flag 32 and sets flag 64, and onLivingUpdate
	 * clears flag 64 again 20 updates later.
	 */
	public final void startShaking() {
		if (!world.isClientSide) {
			shakeTimer = 1;
			setSittingState(true);
		}
	}

	/**
	 * A custom name takes precedence; moods 1 to 4 each have their own translation key, and mood 0
	 * or any other value uses the default key.
	 */
	public final String getDisplayName() {
		if (hasCustomNameSet()) {
			return getCustomNameString();
		}
		switch (getMoodState()) {
		case 1:
			return UpdateInfo.translate(CommandMessages.stringTable[438]);
		case 2:
			return UpdateInfo.translate(CommandMessages.stringTable[439]);
		case 3:
			return UpdateInfo.translate(CommandMessages.stringTable[440]);
		case 4:
			return UpdateInfo.translate(CommandMessages.stringTable[441]);
		default:
			return UpdateInfo.translate(CommandMessages.stringTable[437]);
		}
	}

	/**
	 * (0.45 plus three draws of 0 to 0.3) times 0.25 gives 0.1125 to 0.3375; used as a movement
	 * speed base.
	 */
	private double randomJitterSmall() {
		return (0.44999998807907104D + random.nextDouble() * 0.3D + random.nextDouble() * 0.3D + random.nextDouble() * 0.3D) * 0.25D;
	}

	/**
	 * Rebuilds description and lines from scratch. For mood 0 the color value splits into low and
	 * second bytes; for example 0x0302 gives color index 2 and secondary index 3. The low byte
	 * must be 0 to 6 and the second 0 to 4, or the array lookups throw. Other moods write the mood
	 * number between two copies of one string. The armor tier is appended last.
	 */
	public final void updateDescription() {
		description = CommandMessages.stringTable[464];
		lines[0] = null;
		lines[1] = null;
		lines[2] = null;

		int mood = getMoodState();
		int color = getCollarFlagValue();

		if (mood == 0) {
			int l = color & 0xff;
			int i1 = (color >> 8) & 0xff;
			lines[0] = colorNames[l];
			description += colorSuffixes[l];
			lines[1] = secondaryNames[i1];
			description += colorLabels[i1];
		} else {
			lines[0] = LocalizedStrings.stringTable[29];
			description += LocalizedStrings.stringTable[831] + mood + LocalizedStrings.stringTable[831];
		}
		int index = getVariantIndex();
		lines[2] = variantNames[index];
		description += variantTitles[index];
	}

	/**
	 * True while ridden with flag 4 set, or whenever flag 32 or flag 64 is set.
	 */
	public final boolean hasNoEffect() {
		if (riddenBy != null && hasFlag(4)) {
			return true;
		}
		if (!hasFlag(32) && !hasFlag(64)) {
			return false;
		}
		return true;
	}

	/**
	 * Damage whose source entity is the current rider is ignored and reports false.
	 */
	public final boolean attackEntityFrom(DamageSource damagesource, float i) {
		Entity entity = damagesource.getEntity();
		if (riddenBy != null && riddenBy.equals(entity)) {
			return false;
		}
		return super.attackEntityFrom(damagesource, i);
	}

	/**
	 * Picks a step sound from the block. Snow directly above replaces the sound, and a transparent
	 * material plays nothing. When ridden and mood is not 1 or 2, the first five steps play one
	 * sound; after that only counts divisible by 3 play, such as 6, 9 and 12, and mood 0 adds a
	 * 1-in-10 extra sound. Unridden entities and moods 1 and 2 choose by whether the sound is the
	 * grass one.
	 */
	public final void onNeighborBlockChange(int x, int y, int z, Block blockid) {
		NamedOffset sound = blockid.stepSound;
		if (world.getBlock(x, y + 1, z) == Blocks.SNOW) {
			sound = Blocks.SNOW.stepSound;
		}
		if (blockid.material.isTransparent()) {
			return;
		}
		int moodState = getMoodState();
		if (riddenBy != null && moodState != 1 && moodState != 2) {
			warnCount++;
			if (warnCount > 5 && warnCount % 3 == 0) {
				playSound(CommandMessages.stringTable[460], sound.offsetX * 0.15F, sound.offsetY);
				if (moodState == 0 && random.nextInt(10) == 0) {
					playSound(CommandMessages.stringTable[461], sound.offsetX * 0.6F, sound.offsetY);
				}
			} else {
				if (warnCount <= 5) {
					playSound(CommandMessages.stringTable[462], sound.offsetX * 0.15F, sound.offsetY);
				}
			}
		} else if (sound == Block.grassTexture) {
			playSound(CommandMessages.stringTable[462], sound.offsetX * 0.15F, sound.offsetY);
		} else {
			playSound(CommandMessages.stringTable[463], sound.offsetX * 0.15F, sound.offsetY);
		}
	}

	/**
	 * The ridden path runs only with a LivingEntity rider and flag 4 set; the entity then takes
	 * the rider's yaw and half the rider's pitch.
	 */
	public final void moveEntityWithHeading(float f, float f1) {
		if (riddenBy != null && riddenBy instanceof LivingEntity && hasFlag(4)) {
			prevRotationYaw = rotationYaw = riddenBy.rotationYaw;
			rotationPitch = riddenBy.rotationPitch * 0.5F;
			setRotation(rotationYaw, rotationPitch);
			rotationYawHead = renderYawOffset = rotationYaw;
			// Strafing is halved; a zero or backward forward input is cut to a quarter and resets
			// the step counter.
			f = ((LivingEntity)riddenBy).moveStrafing * 0.5F;
			f1 = ((LivingEntity)riddenBy).moveForward;
			if (f1 <= 0.0F) {
				f1 *= 0.25F;
				warnCount = 0;
			}
			
			// A grounded entity with flag 64 set and no pending jump ignores rider input unless
			// wagRequested is set.
			if (onGround && biteStrength == 0.0F && hasFlag(64) && !wagRequested) {
				f = 0;
				f1 = 0;
			}
			if (biteStrength > 0.0F && !wagging && onGround) {
				// Launch speed is the attribute value times biteStrength; for example 0.7 times
				// 1.0 gives 0.7, and jump boost at level 0 adds 0.1 for 0.8.
				motionY = getAttribute(maxHealthAttr).getValue() * (double) biteStrength;
				if (hasEffect(Potion.jumpBoostEffect)) {
					motionY += (double) ((getEffect(Potion.jumpBoostEffect).getLevel() + 1) * 0.1F);
				}
				wagging = true;
				velocityChanged = true;
				// A forward-moving jump also pushes along the facing yaw by 0.4 times
				// biteStrength.
				if (f1 > 0.0F) {
					float f3 = MathHelper.sinRad((rotationYaw * 3.1415927F) / 180F);
					float f5 = MathHelper.cosRad((rotationYaw * 3.1415927F) / 180F);
					motionX += (double) (-0.4F * f3 * biteStrength);
					motionZ += (double) (0.4F * f5 * biteStrength);
					playSound(CommandMessages.stringTable[466], 0.4F, 1.0F);
				}
				biteStrength = 0.0F;
			}

			stepHeight = 1.0F;
			// Reads getAIMoveSpeed before setAIMoveSpeed below, so it uses the speed set on the
			// previous call.
			jumpMovementFactor = getAIMoveSpeed() * 0.1F;
			// Only the server applies the movement itself; both sides still update limb swing
			// below.
			if (!world.isClientSide) {
				setAIMoveSpeed((float) getAttribute(AttributeRegistry.movementSpeed).getValue());
				super.moveEntityWithHeading(f, f1);
			}
			if (onGround) {
				biteStrength = 0.0F;
				wagging = false;
			}
			
			prevLimbSwingAmount = limbSwingAmount;
			double d1 = posX - prevPosX;
			double d2 = posZ - prevPosZ;
			// Horizontal distance moved this tick times 4, capped at 1, eased 40 percent per tick;
			// a 0.1 block move gives a target of 0.4.
			float f4 = MathHelper.sqrtToFloat(d1 * d1 + d2 * d2) * 4F;
			if (f4 > 1.0F) {
				f4 = 1.0F;
			}
			limbSwingAmount += (f4 - limbSwingAmount) * 0.4F;
			limbSwing += limbSwingAmount;
		} else {
			// Unridden movement uses a smaller step height and a fixed jump factor.
			stepHeight = 0.5F;
			jumpMovementFactor = 0.02F;
			super.moveEntityWithHeading(f, f1);
		}
	}

	/**
	 * Armor tier 0 to 3 written by setHeldItem.
	 */
	public final int getVariantIndex() {
		return dataWatcher.getInt(22);
	}

	/**
	 * Adds i to moodLevel and clamps the sum to 0 to 100; for example 98 plus 5 stores and returns
	 * 100.
	 */
	public final int getVariantBits(int i) {
		moodLevel = MathHelper.clamp(moodLevel + i, 0, 100);
		return moodLevel;
	}

	/**
	 * Calls resetIdleTimer and startShaking as side effects. Moods 3 and 4 return null, which
	 * updateDescriptionSound treats as no sound.
	 */
	private String getDescriptionText() {
		resetIdleTimer();
		startShaking();
		int moodState = getMoodState();
		if (moodState == 3 || moodState == 4) {
			return null;
		} else if (moodState == 1 || moodState == 2) {
			return CommandMessages.stringTable[459];
		} else {
			return CommandMessages.stringTable[458];
		}
	}

	private int getCollarFlagValue() {
		return dataWatcher.getInt(20);
	}

	/**
	 * True only for mood 0; armor is accepted and shown only in that mood.
	 */
	public final boolean isStandingStill() {
		if (getMoodState() == 0) {
			return true;
		}
		return false;
	}

	/**
	 * Server only. Drops every non-null slot, including saddle and armor, then a chest item if
	 * flag 8 was set, clearing the flag.
	 */
	public final void onDeath(DamageSource damagesource) {
		super.onDeath(damagesource);
		if (!world.isClientSide) {
			if (inventory != null && !world.isClientSide) {
				for (int i = 0; i < inventory.size; i++) {
					ItemStack2 slot = inventory.get(i);
					if (slot != null) {
						entityDropItem(slot, 0F);
					}
				}
			}

			if (!world.isClientSide && hasFlag(8)) {
				dropItemWithOffset(Actor.wrap(Blocks.CHEST), 1, 0F);
				setHorseFlag(8, false);
			}
		}
	}

	/**
	 * The stored value is a byte, so setMoodState truncates larger ints.
	 */
	public final int getMoodState() {
		return dataWatcher.getByte(19);
	}
	
	/**
	 * Linear blend for a partial tick f from 0 to 1; with previous 0.2, current 0.6 and f 0.5 it
	 * returns 0.4.
	 */
	public final float getTailAngle(float f) {
		return prevShakeProgress + (shakeProgress - prevShakeProgress) * f;
	}

	public final LivingEntity2 createCopy(LivingEntity2 p) {
		HorseEntity other = (HorseEntity) p;
		HorseEntity pet = new HorseEntity(world);

		int mood0 = getMoodState();
		int mood1 = other.getMoodState();
		int mood = 0;
		// Matches canMateWith: equal moods pass on, and a 0/1 pair yields 2. Other pairs are
		// rejected there and never get here.
		if (mood0 == mood1) {
			mood = mood0;
		} else if (mood0 == 0 && mood1 == 1 || mood0 == 1 && mood1 == 0) {
			mood = 2;
		}

		// Colors are inherited only for mood 0. The low byte comes from this parent 4 times in 9,
		// the other parent 4 times in 9, and random 0 to 6 once in 9. The second byte comes from
		// this parent 2 times in 5, the other 2 times in 5, and random 0 to 4 once in 5.
		if (mood == 0) {
			int rng = random.nextInt(9);
			int value;
			if (rng < 4) {
				value = getCollarFlagValue() & 0xff;
			} else {
				if (rng < 8) {
					value = other.getCollarFlagValue() & 0xff;
				} else {
					value = random.nextInt(7);
				}
			}
			rng = random.nextInt(5);
			if (rng < 2) {
				value |= getCollarFlagValue() & 0xff00;
			} else {
				if (rng < 4) {
					value |= other.getCollarFlagValue() & 0xff00;
				} else {
					value |= (random.nextInt(5) << 8) & 0xff00;
				}
			}
			pet.setColorAndVariant(value);
		}

		pet.setMoodState(mood);
		// Each child attribute is the mean of both parents' bases and a random third value. For
		// health, parents at 20 and 20 with a draw of 23 give 63 divided by 3, which is 21.
		double d = getAttribute(AttributeRegistry.maxHealth).getBase() + p.getAttribute(AttributeRegistry.maxHealth).getBase() + getHealAmount();
		pet.getAttribute(AttributeRegistry.maxHealth).setBaseValue(d / 3D);
		d = getAttribute(maxHealthAttr).getBase() + p.getAttribute(maxHealthAttr).getBase() + randomJitter();
		pet.getAttribute(maxHealthAttr).setBaseValue(d / 3D);
		d = getAttribute(AttributeRegistry.movementSpeed).getBase() + p.getAttribute(AttributeRegistry.movementSpeed).getBase() + randomJitterSmall();
		pet.getAttribute(AttributeRegistry.movementSpeed).setBaseValue(d / 3D);
		return pet;
	}

	public final void setDescriptionText(String text) {
		dataWatcher.setValue(21, text);
	}

	public final boolean isHealthy() {
		return false;
	}

	/**
	 * The base health of 53 and speed of 0.225 are defaults that onInitialSpawn or NBT loading
	 * overwrite.
	 */
	public final void registerAttributes() {
		super.registerAttributes();
		getAttributeMap().registerAttribute(maxHealthAttr);
		getAttribute(AttributeRegistry.maxHealth).setBaseValue(53.0D);
		getAttribute(AttributeRegistry.movementSpeed).setBaseValue(0.22499999403953552D);
	}

	/**
	 * Reads flags, mood, color and moodLevel before the inventory, because getPathWeight depends
	 * on flag 8 and mood when initInventory sizes the chest.
	 */
	public final void readEntityFromNBT(NbtCompound nbttagcompound) {
		super.readEntityFromNBT(nbttagcompound);
		setSittingFlag(nbttagcompound.getBoolean(CommandMessages.stringTable[467]));
		setHorseFlag(16, nbttagcompound.getBoolean(CommandMessages.stringTable[470]));
		setHorseFlag(8, nbttagcompound.getBoolean(CommandMessages.stringTable[468]));
		collarFlag = nbttagcompound.getBoolean(CommandMessages.stringTable[469]);
		setMoodState(nbttagcompound.getInt(LocalizedStrings.stringTable[176]));
		setColorAndVariant(nbttagcompound.getInt(CommandMessages.stringTable[471]));
		moodLevel = nbttagcompound.getInt(CommandMessages.stringTable[472]);
		setHorseFlag(2, nbttagcompound.getBoolean(CommandMessages.stringTable[473]));
		if (nbttagcompound.hasKey(CommandMessages.stringTable[474], 8)) {
			setDescriptionText(nbttagcompound.getString(CommandMessages.stringTable[474]));
		}
		// If the attribute map holds an attribute under this key, movement speed takes a quarter
		// of that attribute's base.
		PlayerList oldSpeed = getAttributeMap().getAttribute(CommandMessages.stringTable[477]);
		if (oldSpeed != null) {
			getAttribute(AttributeRegistry.movementSpeed).setBaseValue(oldSpeed.getBase() * 0.25D);
		}
		// Rebuilds the inventory at its chest size, then restores only entries whose masked slot
		// byte is from 2 to size minus 1; others are skipped.
		if (hasFlag(8)) {
			NbtList nbttaglist = nbttagcompound.getList(LocalizedStrings.stringTable[80], 10);
			initInventory();
			for (int i = 0; i < nbttaglist.size(); i++) {
				NbtCompound nbttagcompound1 = nbttaglist.getCompound(i);
				int j = nbttagcompound1.getByte(ChatStrings.stringTable[559]) & 0xff;
				if (j >= 2 && j < inventory.size) {
					inventory.set(j, ItemStack2.fromTag(nbttagcompound1));
				}
			}

		}
		ItemStack2 itemstack;
		// An armor entry is accepted into slot 1 only if isWolfLike recognizes its item.
		if (nbttagcompound.hasKey(CommandMessages.stringTable[475], 10) && (itemstack = ItemStack2.fromTag(nbttagcompound.getCompound(CommandMessages.stringTable[475]))) != null && isWolfLike(itemstack.item)) {
			inventory.set(1, itemstack);
		}
		// A saddle compound takes precedence; without one, a boolean key gives a fresh saddle in
		// slot 0.
		if (nbttagcompound.hasKey(CommandMessages.stringTable[476], 10)) {
			if ((itemstack = ItemStack2.fromTag(nbttagcompound.getCompound(CommandMessages.stringTable[476]))) != null && itemstack.item == SymbolRegistry.saddle) {
				inventory.set(0, itemstack);
			}
		} else if (nbttagcompound.getBoolean(ConstantStrings.stringTable[733])) {
			inventory.set(0, new ItemStack2(SymbolRegistry.saddle));
		}
		// Syncs flag 4 and the armor tier with the restored slots.
		updateCollarState();
	}

	/**
	 * Calls resetIdleTimer; with a 1-in-10 chance it also calls startShaking, unless hasNoEffect
	 * is true. It then picks a key by mood.
	 */
	public final String getName() {
		resetIdleTimer();
		if (random.nextInt(10) == 0 && !hasNoEffect()) {
			startShaking();
		}
		int moodState = getMoodState();
		if (moodState == 3) {
			return CommandMessages.stringTable[454];
		}
		if (moodState == 4) {
			return CommandMessages.stringTable[455];
		}
		if (moodState == 1 || moodState == 2) {
			return CommandMessages.stringTable[457];
		}
		return CommandMessages.stringTable[456];
	}

	/**
	 * Server only. Flag 4 mirrors whether slot 0 holds an item; only mood 0 copies the slot 1
	 * armor tier to the watcher, so other moods keep their previous tier.
	 */
	private void updateCollarState() {
		if (!world.isClientSide) {
			setHorseFlag(4, inventory.peek(0) != null);
			if (isStandingStill()) {
				setHeldItem(inventory.peek(1));
			}
		}
	}

	/**
	 * Returns true while isDead() is false.
	 */
	public final boolean isDeadState() {
		if (!isDead()) {
			return true;
		}
		return false;
	}

	/**
	 * 15 plus 0 to 7 plus 0 to 8, giving 15 to 30.
	 */
	private float getHealAmount() {
		return 15F + random.nextInt(8) + random.nextInt(9);
	}

	public final int getMaxSpawnAge() {
		return 400;
	}

	/**
	 * Distances above 1 play a sound. Damage is ceil(f times 0.5 minus 3), so 10 blocks gives 2,
	 * and 6 or fewer gives none. The rider takes the same amount.
	 */
	public final void fall(float f) {
		if (f > 1.0F) {
			playSound(CommandMessages.stringTable[443], 0.4F, 1.0F);
		}
		int i = MathHelper.ceilFloatToInt(f * 0.5F - 3F);
		if (i > 0) {
			attackEntityFrom(DamageSource.fall, i);
			if (riddenBy != null) {
				riddenBy.attackEntityFrom(DamageSource.fall, i);
			}
			Block block = world.getBlock(MathHelper.floorDouble(posX), MathHelper.floorDouble(posY - 0.2D - prevRotationYaw), MathHelper.floorDouble(posZ));
			if (block.material != Block2.AIR) {
				NamedOffset sound = block.stepSound;
				world.playSoundAtEntity(this, sound.getLabel(), sound.offsetX * 0.5F, sound.offsetY * 0.75F);
			}
		}
	}

	/**
	 * Like getName, but startShaking runs with a 1-in-3 chance and without the hasNoEffect check.
	 */
	public final String getDescriptionTagName() {
		resetIdleTimer();
		if (random.nextInt(3) == 0) {
			startShaking();
		}
		int moodState = getMoodState();
		if (moodState == 3) {
			return CommandMessages.stringTable[450];
		}
		if (moodState == 4) {
			return CommandMessages.stringTable[451];
		}
		if (moodState == 1 || moodState == 2) {
			return CommandMessages.stringTable[453];
		}
		return CommandMessages.stringTable[452];
	}

	/**
	 * Inventory size: 17 (saddle, armor and 15 chest slots) when flag 8 is set for mood 1 or 2,
	 * otherwise 2.
	 */
	private int getPathWeight() {
		int i = getMoodState();
		if (hasFlag(8) && (i == 1 || i == 2)) {
			return 17;
		}
		return 2;
	}

	public final void onLivingUpdate() {
		super.onLivingUpdate();
		// On the client, any watcher change drops the cached description so that it is rebuilt.
		if (world.isClientSide && dataWatcher.modified) {
			dataWatcher.modified = false;
			description = null;
		}
		// Starting from 1, the flag stays set through 30 updates.
		if (idleTicks > 0 && ++idleTicks > 30) {
			idleTicks = 0;
			setHorseFlag(0x80, false);
		}
		if (!world.isClientSide && shakeTimer > 0 && ++shakeTimer > 20) {
			shakeTimer = 0;
			setSittingState(false);
		}
		if (emoteTicks > 0 && ++emoteTicks > 8) {
			emoteTicks = 0;
		}
		if (emoteCooldown > 0) {
			++emoteCooldown;
			if (emoteCooldown > 300) {
				emoteCooldown = 0;
			}
		}
		prevShakeProgress = shakeProgress;
		if (hasFlag(0x20)) {
			// Eases by 40 percent of the gap plus 0.05 and clamps, so starting from 0 it goes
			// 0.45, 0.72, 0.88, 0.98 and then reaches 1 on the fifth update.
			shakeProgress += (1.0F - shakeProgress) * 0.4F + 0.05F;
			if (shakeProgress > 1.0F) {
				shakeProgress = 1.0F;
			}
		} else {
			shakeProgress += (0.0F - shakeProgress) * 0.4F - 0.05F;
			if (shakeProgress < 0.0F) {
				shakeProgress = 0.0F;
			}
		}
		prevSitAmount = lieDownAmount;
		// Flag 64 resets shakeProgress and its previous value each update, so both stay at 0 while
		// it is set.
		if (hasFlag(64)) {
			shakeProgress = 0.0F;
			prevShakeProgress = 0.0F;
			lieDownAmount += (1.0F - lieDownAmount) * 0.4F + 0.05F;
			if (lieDownAmount > 1.0F) {
				lieDownAmount = 1.0F;
			}
		} else {
			wagRequested = false;
			// Decays along a cubic curve; from 1 it drops by 0.17 to 0.83, and the drop per update
			// grows as the value falls.
			lieDownAmount += ((0.8F * lieDownAmount * lieDownAmount * lieDownAmount - lieDownAmount) * 0.6F) - 0.05F;
			if (lieDownAmount < 0.0F) {
				lieDownAmount = 0.0F;
			}
		}
		prevLieDownAmount = sitAmount;
		if (hasFlag(0x80)) {
			// Uses a 70 percent step, so from 0 it goes 0.75 and then reaches 1 on the second
			// update.
			sitAmount += (1.0F - sitAmount) * 0.7F + 0.05F;
			if (sitAmount > 1.0F) {
				sitAmount = 1.0F;
			}
		} else {
			sitAmount += (0.0F - sitAmount) * 0.7F - 0.05F;
			if (sitAmount < 0.0F) {
				sitAmount = 0.0F;
			}
		}
	}

	/**
	 * Spawns seven particles with small Gaussian velocities within the bounding width and height;
	 * the flag picks which of two particle names to use.
	 */
	private void playWhine(boolean flag) {
		String s = flag ? ConstantStrings.stringTable[88] : LocalizedStrings.stringTable[444];
		for (int i = 0; i < 7; i++) {
			double d = random.nextGaussian() * 0.02D;
			double d1 = random.nextGaussian() * 0.02D;
			double d2 = random.nextGaussian() * 0.02D;
			world.spawnParticle(s, (posX + (double) (random.nextFloat() * width * 2.0F)) - (double) width, posY + 0.5D + (double) (random.nextFloat() * height), (posZ + (double) (random.nextFloat() * width * 2.0F)) - (double) width, d, d1, d2);
		}
	}

	public final boolean isAttackable(ItemStack2 itemstack) {
		return false;
	}

	public final int getMaxLeashes() {
		return 6;
	}

	/**
	 * A fall of more than 6 clears flag 32.
	 */
	public final void fallDistanceCheck(float f) {
		if (f > 6F && hasFlag(32)) {
			setSittingFlag(false);
		}
	}
	
	/**
	 * Setting flag 64 through this path first clears flag 32.
	 */
	private void setSittingState(boolean flag) {
		if (flag) {
			setSittingFlag(false);
		}
		setHorseFlag(64, flag);
	}

	/**
	 * While the previous lie-down amount is positive, moves the rider forward along the body yaw
	 * by 0.7 times that amount and up by 0.15 times it; at 1.0 that is 0.7 forward and 0.15 up.
	 */
	public final void updateRiddenOffset() {
		super.updateRiddenOffset();
		if (prevSitAmount > 0.0F) {
			float f = MathHelper.sinRad((renderYawOffset * 3.1415927F) / 180F);
			float f1 = MathHelper.cosRad((renderYawOffset * 3.1415927F) / 180F);
			float f2 = 0.7F * prevSitAmount;
			float f3 = 0.15F * prevSitAmount;
			riddenBy.setPosition(posX + (double) (f2 * f), posY + getEyeHeight() + riddenBy.getYOffset() + f3, posZ - (double) (f2 * f1));
			if (riddenBy instanceof LivingEntity) {
				((LivingEntity) riddenBy).renderYawOffset = renderYawOffset;
			}
		}
	}
	
	/**
	 * Also invalidates the cached description, which depends on this value.
	 */
	private void setColorAndVariant(int i) {
		dataWatcher.setValue(20, Integer.valueOf(i));
		description = null;
	}

	/**
	 * Server only, and only with flag 2 set and either no rider or this player riding. It names
	 * the inventory after the display name before showing it.
	 */
	public final void setSpecialFlag(AbstractPlayer entityplayer) {
		if (!world.isClientSide && (riddenBy == null || riddenBy == entityplayer) && hasFlag(2)) {
			inventory.setName(getDisplayName());
			entityplayer.displayHorse(this, inventory);
		}
	}

	/**
	 * Reuses mood and low color byte from an IntPair passed in, with a fresh random second byte.
	 * Otherwise mood 1 has a 1-in-10 chance with color 0, and mood 0 gets random bytes. In that
	 * case it wraps the result in a new IntPair returned to the caller.
	 */
	public final EventListener onInitialSpawn(EventListener ns) {
		ns = super.onInitialSpawn(ns);
		int moodState = 0;
		int color = 0;
		if (ns instanceof IntPair) {
			moodState = ((IntPair) ns).major;
			color = (((IntPair) ns).minor & 0xff) | (random.nextInt(5) << 8);
		} else {
			if (random.nextInt(10) == 0) {
				moodState = 1;
			} else {
				moodState = 0;
				color = random.nextInt(7) | (random.nextInt(5) << 8);
			}
			ns = new IntPair(moodState, color);
		}
		setMoodState(moodState);
		setColorAndVariant(color);
		if (random.nextInt(5) == 0) {
			setHealthAndDamage(-24000);
		}
		// Moods 3 and 4 get fixed health and speed; the others draw health from getHealAmount, and
		// mood 0 also draws its speed. Moods 1 and 2 get a fixed 0.5 jump value.
		if (moodState == 4 || moodState == 3) {
			getAttribute(AttributeRegistry.maxHealth).setBaseValue(15D);
			getAttribute(AttributeRegistry.movementSpeed).setBaseValue(0.20000000298023224D);
		} else {
			getAttribute(AttributeRegistry.maxHealth).setBaseValue(getHealAmount());
			if (moodState == 0) {
				getAttribute(AttributeRegistry.movementSpeed).setBaseValue(randomJitterSmall());
			} else {
				getAttribute(AttributeRegistry.movementSpeed).setBaseValue(0.17499999701976776D);
			}
		}
		if (moodState == 2 || moodState == 1) {
			getAttribute(maxHealthAttr).setBaseValue(0.5D);
		} else {
			getAttribute(maxHealthAttr).setBaseValue(randomJitter());
		}
		// Starts at full health for the maximum just set.
		setHealth(getMaxHealth());
		return ns;
	}

	/**
	 * Builds an inventory of getPathWeight slots and copies overlapping slots from the old one,
	 * e.g. shrinking from 17 to 2 keeps only slots 0 and 1. The old inventory stops notifying this
	 * entity before the new one starts.
	 */
	private void initInventory() {
		ConfigOption oldInventory = inventory;
		inventory = new ConfigOption(CommandMessages.stringTable[444], getPathWeight());
		inventory.setName(getDisplayName());
		if (oldInventory != null) {
			oldInventory.removeListener(this);
			int min = Math.min(oldInventory.size, inventory.size);
			for (int i = 0; i < min; i++) {
				ItemStack2 itemstack = oldInventory.get(i);
				if (itemstack != null) {
					inventory.set(i, itemstack.copy());
				}
			}
		}
		inventory.addListener(this);
		updateCollarState();
	}

	/**
	 * Decides the player interaction in a fixed order: spawn eggs defer to the parent; moods 3 and
	 * 4 refuse untamed use; sneaking opens a tamed inventory; a live ridden entity defers to the
	 * parent. A held item is then tried as armor, food, chest or saddle, and an empty hand or
	 * unused item may mount the player.
	 */
	public final boolean canAttackEntity(AbstractPlayer player) {
		ItemStack2 itemstack = player.inventory.getCurrentItem();
		if (itemstack != null && itemstack.item == SymbolRegistry.spawnEgg) {
			return super.canAttackEntity(player);
		}
		if (!hasFlag(2) && isSpecialState()) {
			return false;
		}
		if (hasFlag(2) && isDeadState() && player.isSneaking()) {
			setSpecialFlag(player);
			return true;
		}
		if (isDeadState() && riddenBy != null) {
			return super.canAttackEntity(player);
		}
		if (itemstack != null) {
			boolean used = false;
			// For mood 0, any armor item opens the inventory if tamed; untamed, it plays the
			// reaction sound and still reports handled.
			if (isStandingStill()) {
				int armor = -1;
				if (itemstack.item == SymbolRegistry.ironHorseArmor) {
					armor = 1;
				} else if (itemstack.item == SymbolRegistry.goldenHorseArmor) {
					armor = 2;
				} else if (itemstack.item == SymbolRegistry.diamondHorseArmor) {
					armor = 3;
				}
				if (armor >= 0) {
					if (!hasFlag(2)) {
						updateDescriptionSound();
						return true;
					}
					setSpecialFlag(player);
					return true;
				}
			}
			// Food is ignored for moods 3 and 4. The golden items also start breeding mode for a
			// tamed entity whose growing age is 0.
			if (!isSpecialState()) {
				float healAmount = 0.0F;
				int growth = 0;
				int temper = 0;
				if (itemstack.item == SymbolRegistry.wheat) {
					healAmount = 2.0F;
					growth = 60;
					temper = 3;
				} else if (itemstack.item == SymbolRegistry.sugar) {
					healAmount = 1.0F;
					growth = 30;
					temper = 3;
				} else if (itemstack.item == SymbolRegistry.bread) {
					healAmount = 7.0F;
					growth = 180;
					temper = 3;
				} else if (Block.fromItem(itemstack.item) == Blocks.FEED_BLOCK) {
					healAmount = 20.0F;
					growth = 180;
				} else if (itemstack.item == SymbolRegistry.apple) {
					healAmount = 3.0F;
					growth = 60;
					temper = 3;
				} else if (itemstack.item == SymbolRegistry.goldenCarrot) {
					healAmount = 4.0F;
					growth = 60;
					temper = 5;
					if (hasFlag(2) && getGrowingAge() == 0) {
						used = true;
						setInLove(player);
					}
				} else if (itemstack.item == SymbolRegistry.goldenApple) {
					healAmount = 10.0F;
					growth = 240;
					temper = 10;
					if (hasFlag(2) && getGrowingAge() == 0) {
						used = true;
						setInLove(player);
					}
				}
				// Healing counts as use only when health is below maximum.
				if (getHealth() < getMaxHealth() && healAmount > 0.0F) {
					heal(healAmount);
					used = true;
				}
				if (!isDeadState() && growth > 0) {
					addHealthDelta(growth);
					used = true;
				}
				// an already tamed animal only gains temper together with another effect
				if (temper > 0 && (used || !hasFlag(2)) && temper < 100) {
					used = true;
					getVariantBits(temper);
				}
				if (used) {
					resetIdleTimer();
					world.playSoundAtEntity(this, CommandMessages.stringTable[442], 1.0F, 1.0F + (random.nextFloat() - random.nextFloat()) * 0.2F);
				}
			}
			// Food that had no effect on an untamed entity still reports handled, after the item's
			// own handling or the reaction sound.
			if (!hasFlag(2) && !used) {
				if (itemstack != null && itemstack.canHarvest(player, this)) {
					return true;
				}
				updateDescriptionSound();
				return true;
			}
			if (!used) {
				int moodState = getMoodState();
				// Moods 1 and 2 without a chest accept a chest item; initInventory then grows the
				// inventory to 17 slots.
				if ((moodState == 2 || moodState == 1) && !hasFlag(8) && itemstack.item == Actor.wrap(Blocks.CHEST)) {
					setHorseFlag(8, true);
					playSound(CommandMessages.stringTable[465], 1.0F, (random.nextFloat() - random.nextFloat()) * 0.2F + 1.0F);
					used = true;
					initInventory();
				}
			}
			if (!used && isDeadState() && !hasFlag(4) && itemstack.item == SymbolRegistry.saddle) {
				setSpecialFlag(player);
				return true;
			}
			if (used) {
				// Consumes one item outside creative mode and empties the held slot when the count
				// reaches 0.
				if (!player.abilities.creativeMode && --itemstack.count == 0) {
					player.inventory.setInventorySlot(player.inventory.currentSlot, null);
				}
				return true;
			}
		}
		// Mounting copies the entity's rotation to the player and clears flags 32 and 64; only the
		// server performs the mount.
		if (isDeadState() && riddenBy == null) {
			if (itemstack != null && itemstack.canHarvest(player, this)) {
				return true;
			}
			player.rotationYaw = rotationYaw;
			player.rotationPitch = rotationPitch;
			setSittingFlag(false);
			setSittingState(false);
			if (!world.isClientSide) {
				player.mountEntity((Entity) this);
			}
			return true;
		}
		return super.canAttackEntity(player);
	}

	public final boolean canSpawnHere() {
		int i = MathHelper.floorDouble(posX);
		int j = MathHelper.floorDouble(posZ);
		world.getChunkFromBlockCoords(i, j);
		return super.canSpawnHere();
	}

	/**
	 * Moods 3 and 4 return false without asking the parent class.
	 */
	public final boolean isHostileCapable() {
		if (!isSpecialState() && super.isHostileCapable()) {
			return true;
		}
		return false;
	}

	/**
	 * The random roll is drawn before the mood check; only mood 3 uses it, giving a 1-in-4
	 * alternative item.
	 */
	public final Actor getDefaultType() {
		boolean flag = random.nextInt(4) == 0;
		int i = getMoodState();
		if (i == 4) {
			return SymbolRegistry.bone;
		}
		if (i == 3) {
			if (flag) {
				return Actor.forCapacity(0);
			} else {
				return SymbolRegistry.rottenFlesh;
			}
		} else {
			return SymbolRegistry.leather;
		}
	}

	/**
	 * i is a bit mask, so several flags can change at once; clearing 0x20 from 0x24 leaves 0x04.
	 */
	public final void setHorseFlag(int i, boolean flag) {
		int j = dataWatcher.getInt(16);
		if (flag) {
			dataWatcher.setValue(16, j | i);
		} else {
			dataWatcher.setValue(16, j & ~i);
		}
	}

	/**
	 * Records tier and flag 4 before updateCollarState, then plays one sound if the tier changed
	 * and another if flag 4 became set. Changes in the first 20 ticks after spawn play nothing.
	 */
	public final void tick() {
		int i = getVariantIndex();
		boolean flag = hasFlag(4);
		updateCollarState();
		if (ticksSinceSpawn > 20) {
			if (i == 0 && i != getVariantIndex()) {
				playSound(CommandMessages.stringTable[445], 0.5F, 1.0F);
			} else if (i != getVariantIndex()) {
				playSound(CommandMessages.stringTable[445], 0.5F, 1.0F);
			}
			if (!flag && hasFlag(4)) {
				playSound(SoundStrings.stringTable[299], 0.5F, 1.0F);
			}
		}
	}

	/**
	 * True for the three armor items, the same set getFoodValue maps to tiers 1 to 3.
	 */
	public static boolean isWolfLike(Actor item) {
		return item == SymbolRegistry.ironHorseArmor || item == SymbolRegistry.goldenHorseArmor || item == SymbolRegistry.diamondHorseArmor;
	}

	/**
	 * Mirrors readEntityFromNBT. Chest slots from 2 up are written only with flag 8 set, each
	 * tagged with its index as a byte, which holds all sizes used here.
	 */
	public final void writeEntityToNBT(NbtCompound nbttagcompound) {
		super.writeEntityToNBT(nbttagcompound);
		nbttagcompound.setBoolean(CommandMessages.stringTable[467], hasFlag(32));
		nbttagcompound.setBoolean(CommandMessages.stringTable[468], hasFlag(8));
		nbttagcompound.setBoolean(CommandMessages.stringTable[469], collarFlag);
		nbttagcompound.setBoolean(CommandMessages.stringTable[470], hasFlag(16));
		nbttagcompound.setInt(LocalizedStrings.stringTable[176], getMoodState());
		nbttagcompound.setInt(CommandMessages.stringTable[471], getCollarFlagValue());
		nbttagcompound.setInt(CommandMessages.stringTable[472], moodLevel);
		nbttagcompound.setBoolean(CommandMessages.stringTable[473], hasFlag(2));
		nbttagcompound.setString(CommandMessages.stringTable[474], dataWatcher.getString(21));
		if (hasFlag(8)) {
			NbtList nbttaglist = new NbtList();
			for (int i = 2; i < inventory.size; i++) {
				ItemStack2 itemstack = inventory.peek(i);
				if (itemstack != null) {
					NbtCompound nbttagcompound1 = new NbtCompound();
					nbttagcompound1.setByte(ChatStrings.stringTable[559], (byte) i);
					itemstack.writeToNbt(nbttagcompound1);
					nbttaglist.add(nbttagcompound1);
				}
			}

			nbttagcompound.setTag(LocalizedStrings.stringTable[80], nbttaglist);
		}
		if (inventory.peek(1) != null) {
			nbttagcompound.setTag(CommandMessages.stringTable[475], inventory.peek(1).writeToNbt(new NbtCompound()));
		}
		if (inventory.peek(0) != null) {
			nbttagcompound.setTag(CommandMessages.stringTable[476], inventory.peek(0).writeToNbt(new NbtCompound()));
		}
	}

	private boolean isSpecialState2() {
		return isSpecialState() || getMoodState() == 2;
	}

	/**
	 * The emote roll happens before the parent update. On the server there is a 1-in-900 chance to
	 * heal 1 while deathTime is 0, and an unridden entity standing on grass sets flag 32 with a
	 * 1-in-300 chance.
	 */
	public final void onUpdate() {
		if (random.nextInt(200) == 0) {
			emoteTicks = 1;
		}
		super.onUpdate();
		if (!world.isClientSide) {
			if (random.nextInt(900) == 0 && deathTime == 0) {
				heal(1.0F);
			}
			if (!hasFlag(32) && riddenBy == null && random.nextInt(300) == 0 && world.getBlock(MathHelper.floorDouble(posX), MathHelper.floorDouble(posY) - 1, MathHelper.floorDouble(posZ)) == Blocks.GRASS) {
				setSittingFlag(true);
			}
			if (hasFlag(32) && ++wanderTicks > 50) {
				wanderTicks = 0;
				setSittingFlag(false);
			}
			if (hasFlag(16) && !isDeadState() && !hasFlag(32)) {
				double d = 16D;
				Entity entity = this;
				Entity nearest = null;
				double distance = Double.MAX_VALUE;
				
				// Picks the candidate with the smallest distance; with an empty result nearest
				// stays null and no path is set. The cast requires the filter to yield HorseEntity
				// instances.
				List llst = world.getEntitiesInBox(entity, entity.boundingBox.expand(16D, 16D, 16D), targetFilter);
				for (Iterator iterator = llst.iterator(); iterator.hasNext();) {
					Entity distEntity = (Entity) iterator.next();
					double distance2 = distEntity.getDistanceTo(entity.posX, entity.posY, entity.posZ);
					if (distance2 < distance) {
						nearest = distEntity;
						distance = distance2;
					}
				}

				HorseEntity tamedcanine = (HorseEntity) nearest;
				if (tamedcanine != null && distanceToEntity(tamedcanine) > 4D) {
					BoundingBoxSet pathentity = world.findPathTo(this, tamedcanine, 16F, true, false, false, true);
					pathEntity = pathentity;
				}
			}
		}
	}

	/**
	 * True if any bit of the mask is set.
	 */
	public final boolean hasFlag(int i) {
		if ((dataWatcher.getInt(16) & i) != 0) {
			return true;
		}
		return false;
	}

	public final void setSitting(boolean flag) {
		setHorseFlag(32, flag);
	}

	/**
	 * Non-negative age gives 1. A negative age scales from 0.5 at -24000 toward 1 near 0; for
	 * example -12000 gives 0.75.
	 */
	public final float getSunBrightness() {
		int time = getGrowingAge();
		if (time >= 0) {
			return 1.0F;
		}
		return 0.5F + (-24000 - time) / -24000.0F * 0.5F;
	}

	/**
	 * Stores the armor tier rather than the stack, and invalidates the description.
	 */
	private void setHeldItem(ItemStack2 itemstack) {
		dataWatcher.setValue(22, Integer.valueOf(getFoodValue(itemstack)));
		description = null;
	}

	/**
	 * startShaking runs here and again inside getDescriptionText; moods 3 and 4 play no sound.
	 */
	public final void updateDescriptionSound() {
		startShaking();
		String s = getDescriptionText();
		if (s != null) {
			playSound(s, 0.8F, getSoundPitch());
		}
	}

	public final void setSneaking(boolean flag) {
		if (flag) {
			moveRelative(getSunBrightness());
		} else {
			moveRelative(1.0F);
		}
	}

	/**
	 * Returns 0, 5, 7 or 11 for tiers 0 to 3; the tier must stay in that range.
	 */
	public final int getSoundTimer() {
		return variantOffsets[getVariantIndex()];
	}

	/**
	 * Calls resetIdleTimer before picking a key by mood.
	 */
	public final String getSoundName() {
		resetIdleTimer();
		int moodState = getMoodState();
		if (moodState == 3) {
			return CommandMessages.stringTable[446];
		}
		if (moodState == 4) {
			return CommandMessages.stringTable[447];
		}
		if (moodState == 1 || moodState == 2) {
			return CommandMessages.stringTable[449];
		}
		return CommandMessages.stringTable[448];
	}

	private boolean isSpecialState() {
		int ms = getMoodState();
		if (ms == 3 || ms == 4) {
			return true;
		}
		return false;
	}

	/**
	 * Casts to byte, so values outside -128 to 127 wrap; it also invalidates the description.
	 */
	private void setMoodState(int i) {
		dataWatcher.setValue(19, Byte.valueOf((byte) i));
		description = null;
	}

	public final boolean isPending() {
		if (riddenBy == null) {
			return true;
		}
		return false;
	}

	/**
	 * Registers the watcher slots with the types their getters expect: int flags in 16, mood byte
	 * in 19, color int in 20, string in 21 and armor tier int in 22.
	 */
	public final void entityInit() {
		super.entityInit();
		dataWatcher.addObject(16, Integer.valueOf(0));
		dataWatcher.addObject(19, Byte.valueOf((byte)0));
		dataWatcher.addObject(20, Integer.valueOf(0));
		dataWatcher.addObject(21, LocalizedStrings.stringTable[29]);
		dataWatcher.addObject(22, Integer.valueOf(0));
	}

	public final float getEyeHeightOffset() {
		return 0.8F;
	}

	/**
	 * Status 7 and status 6 spawn the two particle kinds from playWhine; every other status goes
	 * to the parent.
	 */
	public final void handleHealthUpdate(byte b) {
		if (b == 7) {
			playWhine(true);
			return;
		}
		if (b == 6) {
			playWhine(false);
			return;
		}
		super.handleHealthUpdate(b);
	}
	
	/**
	 * Both partners must pass this in canMateWith, so createCopy only sees moods 0 and 1.
	 */
	private boolean canSitCheck() {
		// Breeding requires a tamed animal (flag 2) with no rider, not riding, not of
		// moods 2, 3 or 4, and at full health.
		return riddenBy == null && ridingEntity == null && hasFlag(2) && isDeadState() && !isSpecialState2() && getHealth() >= getMaxHealth();
	}
}
