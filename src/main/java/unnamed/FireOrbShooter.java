/*
 * Runs a flying undead mob with a central segment and two side segments, each of which can fire
 * projectiles. Data-watcher slot 20 holds a charge countdown, and slots 17 to 19 hold one entity
 * id per segment, with 0 meaning none. While the charge is above zero, updateAITasks only counts
 * it down, heals, and explodes at the end. Otherwise it picks and fires at targets for the side
 * segments and copies the attack target into slot 0. onLivingUpdate flies toward the slot 0 entity
 * and turns each side head, and attackEntityFrom starts block breaking and raises the side attack
 * counters.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public class FireOrbShooter extends AbstractMob implements SpeedListener, FlyingMobMarker {
	/**
	 * Set to 20 by a hit that lands while it is not already running. When updateAITasks counts it
	 * down to 0, blocks around the body are broken.
	 */
	private int cooldownTicks;
	/**
	 * Yaw per side head, indices 0 and 1 for segments 1 and 2. Each tick it turns at most 10
	 * degrees toward the tracked entity, or toward renderYawOffset when nothing is tracked.
	 */
	public float[] limbAngles;
	private float[] prevLimbAngles;
	private int[] nextAttackTick ;
	/**
	 * Pitch per side head, turned at most 40 degrees per tick toward the tracked entity and left
	 * as is when nothing is tracked.
	 */
	public float[] headAngles = new float[2];
	private float[] prevHeadAngles;
	private CountdownButton doneButton;
	private GoalSelectorImpl extraSelector;
	/**
	 * Per side segment, raised by 1 on each due attack tick above easy difficulty and by 3 on each
	 * accepted hit. The tick that finds it above 15 fires a powered shot at a random point and
	 * resets it.
	 */
	private int[] attackCounters;
	private static EntityFilter targetPredicate = new WingedEntityPredicate();
	@Override
	public final String getHurtSound() {
		return StringPool.strings[749];
	}
	public final int getChargeLevel() {
		return this.dataWatcher.getInt(20);
	}
	@Override
	public final void addEffect(ItemSlot slot) {
	}
	/**
	 * Segment 0 is the body centre. Segment 1 sits 1.3 blocks out at renderYawOffset, and segment
	 * 2 sits 180 degrees further round. For example, with yaw 0, segment 1 gets sin(0), so its Z
	 * offset is 0.
	 */
	private double getSegmentZ(int segment) {
		if(segment > 0) {
			float angle = (float)(this.renderYawOffset + 180 * (segment - 1)) / 180.0F * 3.1415927F;
			float offset = MathHelper.fastSinRaw(angle);
			return this.posZ + (double)offset * 1.3D;
		}
		return this.posZ;
	}
	@Override
	public final void updateAITasks() {
		// The charge branch replaces all normal AI: no targeting, firing, block breaking or
		// regular healing happens until the charge runs out.
		if(this.getChargeLevel() > 0) {
			int remaining = this.getChargeLevel() - 1;
			// The explosion fires on the tick the count goes from 1 to 0, with strength 7. Its
			// last flag comes from a world setting read through the listener set.
			if(remaining <= 0) {
				this.world.createExplosion(this, this.posX, this.posY + (double)this.getEyeHeight(), this.posZ, 7.0F, false, this.world.worldInfo.getListenerSet().getBoolean(ApiStrings.strings[454]));
				this.world.broadcastEvent(1013, (int)this.posX, (int)this.posY, (int)this.posZ, 0);
			}

			this.setChargeLevel(remaining);
			// A heal of 10 every tenth tick. Over the 220-tick charge set by resetCharge, that is
			// about 22 heals.
			if(this.ticksSinceSpawn % 10 == 0) {
				this.heal(10.0F);
				return;
			}
		} else {
			super.updateAITasks();
			for(int segment = 1; segment < 3; ++segment) {
				if(this.ticksSinceSpawn >= this.nextAttackTick[segment - 1]) {
					// The next attempt is scheduled 10 to 19 ticks ahead before the outcome is
					// known, so even a failed target search waits for the next attempt.
					this.nextAttackTick[segment - 1] = this.ticksSinceSpawn + 10 + this.random.nextInt(10);
					if(this.world.difficulty != Difficulty.PEACEFUL && this.world.difficulty != Difficulty.EASY) {
						int counterIndex = segment - 1;
						// The old value is what is compared, so a counter that starts at 0 fires
						// on the 17th increment without hits.
						int previousCount = this.attackCounters[segment - 1];
						int[] counters = this.attackCounters;
						counters[counterIndex] = counters[segment - 1] + 1;
						if(previousCount > 15) {
							// The random point lies within ±10 on X and Z and ±5 on Y of the body.
							// spawnProjectile aims from the segment toward that point.
							this.spawnProjectile(segment + 1, MathHelper.randomInRange(this.random, this.posX - 10.0D, this.posX + 10.0D), MathHelper.randomInRange(this.random, this.posY - 5.0D, this.posY + 5.0D), MathHelper.randomInRange(this.random, this.posZ - 10.0D, this.posZ + 10.0D), true);
							this.attackCounters[segment - 1] = 0;
						}
					}

					int targetId;
					if((targetId = this.getStoredCharge(segment)) <= 0) {
						// The search only runs when the segment tracks nothing. It looks within 20
						// blocks horizontally and 8 blocks vertically, using the shared predicate.
						List candidates = this.world.getEntitiesOfClass(LivingEntity.class, this.boundingBox.expand(20.0D, 8.0D, 20.0D), targetPredicate);

						for(int attempt = 0; attempt < 10 && !candidates.isEmpty(); ++attempt) {
							LivingEntity candidate;
							// Up to 10 random picks are tried. A creative-mode player ends the
							// search without being tracked, so the slot stays 0 until a later
							// attempt.
							if((candidate = (LivingEntity)candidates.get(this.random.nextInt(candidates.size()))) != this && candidate.isAlive() && this.canEntityBeSeen(candidate)) {
								if(candidate instanceof AbstractPlayer) {
									if(!((AbstractPlayer)candidate).abilities.creativeMode) {
										this.setSlotValue(segment, candidate.entityId);
									}
								} else {
									this.setSlotValue(segment, candidate.entityId);
								}
								break;
							}

							// Rejected candidates are removed so that later picks cannot choose
							// them again.
							candidates.remove(candidate);
						}
						continue;
					}

					Entity tracked;
					// 900 is 30 squared, so a tracked entity farther than 30 blocks, dead or out
					// of sight is dropped. It is then replaced at the next due attempt.
					if((tracked = this.world.getEntityById(targetId)) != null && tracked.isAlive() && this.distanceSqTo(tracked) <= 900.0D && this.canEntityBeSeen(tracked)) {
						this.spawnAtEntity(segment + 1, (LivingEntity)tracked);
						// A hit delays this segment by 40 to 59 ticks and clears its counter, so
						// regular shots and counter shots do not stack.
						this.nextAttackTick[segment - 1] = this.ticksSinceSpawn + 40 + this.random.nextInt(20);
						this.attackCounters[segment - 1] = 0;
						continue;
					}

					this.setSlotValue(segment, 0);
				}
			}

			if(this.attackTarget != null) {
				LivingEntity current;
				// Slot 0 mirrors attackTarget every tick, and onLivingUpdate reads it to steer
				// flight.
				this.setSlotValue(0, (current = this.attackTarget).entityId);
			} else {
				this.setSlotValue(0, 0);
			}

			if(this.cooldownTicks > 0) {
				--this.cooldownTicks;
				// Blocks are broken only on the tick the cooldown reaches 0, and only when the
				// same world setting used for the explosion is true.
				if(this.cooldownTicks == 0 && this.world.worldInfo.getListenerSet().getBoolean(ApiStrings.strings[454])) {
					int blockY = MathHelper.floor(this.posY);
					int blockX = MathHelper.floor(this.posX);
					int blockZ = MathHelper.floor(this.posZ);
					boolean destroyed = false;

					// Covers a 3×3 column from the block the body stands in up to 3 blocks above,
					// skipping air and four listed blocks.
					for(int dx = -1; dx <= 1; ++dx) {
						for(int dz = -1; dz <= 1; ++dz) {
							for(int dy = 0; dy <= 3; ++dy) {
								int x = blockX + dx;
								int y = blockY + dy;
								int z = blockZ + dz;
								Block block = this.world.getBlockState(x, y, z);
								if(block.material != Block2.AIR && block != Blocks.excludedBlockA && block != Blocks.excludedBlockB && block != Blocks.excludedBlockC && block != Blocks.excludedBlockD) {
									// destroyBlock comes before the OR, so every block in range is
									// broken even after an earlier one has set the flag.
									destroyed = this.world.destroyBlock(x, y, z, true) || destroyed;
								}
							}
						}
					}

					if(destroyed) {
						this.world.playAuxEffect((AbstractPlayer)null, 1012, (int)this.posX, (int)this.posY, (int)this.posZ, 0);
					}
				}
			}

			// Outside charging, the mob heals 1 every 20 ticks.
			if(this.ticksSinceSpawn % 20 == 0) {
				this.heal(1.0F);
			}
		}

	}
	/**
	 * The motion passed to the projectile is the target point minus the segment position. Its
	 * position is then overwritten with the segment position, so it starts at the segment and
	 * heads toward (x, y, z).
	 */
	private void spawnProjectile(int segment, double x, double y, double z, boolean powered) {
		this.world.playAuxEffect((AbstractPlayer)null, 1014, (int)this.posX, (int)this.posY, (int)this.posZ, 0);
		double segmentX = this.getSegmentX(segment);
		double segmentY = this.getSegmentY(segment);
		double segmentZ = this.getSegmentZ(segment);
		ProjectileEntity projectile = new ProjectileEntity(this.world, this, x - segmentX, y - segmentY, z - segmentZ);
		if(powered) {
			projectile.setPowered(true);
		}

		projectile.posY = segmentY;
		projectile.posX = segmentX;
		projectile.posZ = segmentZ;
		this.world.spawnEntity(projectile);
	}
	@Override
	public final void despawnEntity() {
		this.entityAge = 0;
	}
	@Override
	public final String getAmbientSound() {
		return StringPool.strings[748];
	}
	@Override
	public final void fall(float distance) {
	}
	@Override
	public final float getShadowSize() {
		// With the height of 4.0 set in the constructor, this gives 0.5.
		return this.height / 8.0F;
	}
	@Override
	public final void mountEntity(Entity target) {
		this.target = null;
	}
	@Override
	public final void entityInit() {
		super.entityInit();
		this.dataWatcher.addObject(17, Integer.valueOf(0));
		this.dataWatcher.addObject(18, Integer.valueOf(0));
		this.dataWatcher.addObject(19, Integer.valueOf(0));
		this.dataWatcher.addObject(20, Integer.valueOf(0));
	}
	@Override
	public final boolean attackEntityFrom(DamageSource source, float amount) {
		// The order of checks matters. Out-of-world damage passes even while charging, and every
		// other immunity is checked before the cooldown and counters change.
		if(this.invulnerable) {
			return false;
		}
		if(source == DamageSource.outOfWorld) {
			return super.attackEntityFrom(source, amount);
		} else if(this.getChargeLevel() > 0) {
			return false;
		} else {
			// The arrow immunity applies from half health down, because isBelowHalfHealth includes
			// exact equality.
			if(this.isBelowHalfHealth() && source.getEntity() instanceof EntityArrow) {
				return false;
			}
			Entity sourceEntity;
			// Undead living attackers are ignored unless they are players.
			if((sourceEntity = source.getEntity()) != null && !(sourceEntity instanceof AbstractPlayer) && sourceEntity instanceof LivingEntity && ((LivingEntity)sourceEntity).getMobType() == MaterialType.UNDEAD) {
				return false;
			}
			if(this.cooldownTicks <= 0) {
				this.cooldownTicks = 20;
			}
			// Each accepted hit adds 3 to both counters, so about six hits can bring a random
			// powered shot forward.
			for(int i = 0; i < this.attackCounters.length; ++i) {
				this.attackCounters[i] += 3;
			}
			return super.attackEntityFrom(source, amount);
		}
	}
	/**
	 * Turns current toward target by at most maxTurn degrees, using the wrapped difference. For
	 * example, if the wrapped difference is 25 and maxTurn is 10, it returns current + 10.
	 */
	private static float approachAngle(float current, float target, float maxTurn) {
		float delta = MathHelper.wrapDegreesFloat(target - current);
		if(delta > maxTurn) {
			delta = maxTurn;
		}

		if(delta < -maxTurn) {
			delta = -maxTurn;
		}

		return current + delta;
	}
	private double getSegmentY(int segment) {
		return segment <= 0 ? this.posY + 3.0D : this.posY + 2.2D;

	}
	@Override
	public final void onLivingUpdate() {
		// Vertical speed decays to 60% every tick, so a segment without a target sinks slowly
		// instead of hovering.
		this.motionY *= (double)0.6F;
		Entity watched;
		// Steering runs only on the server and only while slot 0 holds an entity that can be
		// found.
		if(!this.world.isClientSide && this.getStoredCharge(0) > 0 && (watched = this.world.getEntityById(this.getStoredCharge(0))) != null) {
			// The mob climbs while it is below the target. Above half health, it also climbs until
			// it is 5 blocks above the target.
			if(this.posY < watched.posY || !this.isBelowHalfHealth() && this.posY < watched.posY + 5.0D) {
				if(this.motionY < 0.0D) {
					this.motionY = 0.0D;
				}

				// Downward speed is cleared first, then motionY moves 60% of the way toward 0.5.
				this.motionY += (0.5D - this.motionY) * (double)0.6F;
			}

			double deltaX = watched.posX - this.posX;
			double deltaZ = watched.posZ - this.posZ;
			double distanceSq;
			// 9 is 3 squared: the mob stops closing in horizontally within 3 blocks. Farther out,
			// horizontal motion moves 60% of the way toward a speed of 0.5 pointed at the target.
			if((distanceSq = deltaX * deltaX + deltaZ * deltaZ) > 9.0D) {
				double distance = MathHelper.sqrtToFloat(distanceSq);
				this.motionX += (deltaX / distance * 0.5D - this.motionX) * (double)0.6F;
				this.motionZ += (deltaZ / distance * 0.5D - this.motionZ) * (double)0.6F;
			}
		}

		if(this.motionX * this.motionX + this.motionZ * this.motionZ > (double)0.05F) {
			// The mob faces its direction of travel once the squared horizontal speed passes 0.05.
			this.rotationYaw = (float)Math.atan2(this.motionZ, this.motionX) * 57.295776F - 90.0F;
		}

		super.onLivingUpdate();

		// The previous angles are saved before the update below, so they hold the last tick's
		// values.
		for(int head = 0; head < 2; ++head) {
			this.prevLimbAngles[head] = this.limbAngles[head];
			this.prevHeadAngles[head] = this.headAngles[head];
		}

		for(int head = 0; head < 2; ++head) {
			int trackedId = this.getStoredCharge(head + 1);
			Entity tracked = null;
			if(trackedId > 0) {
				tracked = this.world.getEntityById(trackedId);
			}

			if(tracked != null) {
				double headX = this.getSegmentX(head + 1);
				double headY = this.getSegmentY(head + 1);
				double headZ = this.getSegmentZ(head + 1);
				double deltaX = tracked.posX - headX;
				double deltaY = tracked.posY + (double)tracked.getEyeHeight() - headY;
				double deltaZ = tracked.posZ - headZ;
				double horizontal = MathHelper.sqrtToFloat(deltaX * deltaX + deltaZ * deltaZ);
				float yaw = (float)(Math.atan2(deltaZ, deltaX) * 180.0D / 3.141592653589793D) - 90.0F;
				float pitch = (float)(-(Math.atan2(deltaY, horizontal) * 180.0D / 3.141592653589793D));
				this.headAngles[head] = approachAngle(this.headAngles[head], pitch, 40.0F);
				this.limbAngles[head] = approachAngle(this.limbAngles[head], yaw, 10.0F);
			} else {
				this.limbAngles[head] = approachAngle(this.limbAngles[head], this.renderYawOffset, 10.0F);
			}
		}

		boolean weakened = this.isBelowHalfHealth();

		for(int segment = 0; segment < 3; ++segment) {
			double segmentX = this.getSegmentX(segment);
			double segmentY = this.getSegmentY(segment);
			double segmentZ = this.getSegmentZ(segment);
			// Every segment emits one particle per tick, scattered with a Gaussian spread of 0.3.
			// At half health or below, a second kind appears on about one tick in four.
			this.world.spawnParticle(SharedStrings.strings[444], segmentX + this.random.nextGaussian() * (double)0.3F, segmentY + this.random.nextGaussian() * (double)0.3F, segmentZ + this.random.nextGaussian() * (double)0.3F, 0.0D, 0.0D, 0.0D);
			if(weakened && this.world.rand.nextInt(4) == 0) {
				this.world.spawnParticle(CommonStrings.strings[152], segmentX + this.random.nextGaussian() * (double)0.3F, segmentY + this.random.nextGaussian() * (double)0.3F, segmentZ + this.random.nextGaussian() * (double)0.3F, (double)0.7F, (double)0.7F, 0.5D);
			}
		}

		if(this.getChargeLevel() > 0) {
			for(int i = 0; i < 3; ++i) {
				// While charging, three more particles per tick are spread over 3.3 blocks of
				// height around the body.
				this.world.spawnParticle(CommonStrings.strings[152], this.posX + this.random.nextGaussian(), this.posY + (double)(this.random.nextFloat() * 3.3F), this.posZ + this.random.nextGaussian(), (double)0.7F, (double)0.7F, (double)0.9F);
			}
		}

	}
	@Override
	public final boolean isAIEnabled() {
		return true;
	}
	/**
	 * Reads slot index + 17, which holds a tracked entity id, not a charge.
	 */
	private int getStoredCharge(int index) {
		return this.dataWatcher.getInt(index + 17);
	}
	public FireOrbShooter(World world) {
		super(world);
		this.limbAngles = new float[2];
		this.prevHeadAngles = new float[2];
		this.prevLimbAngles = new float[2];
		this.nextAttackTick = new int[2];
		this.attackCounters = new int[2];
		// Follows super(world), so getMaxHealth can use the 300 set in registerAttributes, if
		// super runs that step.
		this.setHealth(this.getMaxHealth());
		this.setSize(0.9F, 4.0F);
		this.persistenceRequired = true;
		this.pathNavigator.needsRepath = true;
		this.goalSelector.addGoal(0, new FloatInWaterGoal(this));
		this.goalSelector.addGoal(2, new TimedEffect(this, 1.0D, 40, 20.0F));
		this.goalSelector.addGoal(5, new SpawnAttempt(this, 1.0D));
		this.goalSelector.addGoal(6, new ActionTask(this, AbstractPlayer.class, 8.0F));
		this.goalSelector.addGoal(7, new SparkParticle(this));
		this.targetSelector.addGoal(1, new ConditionalPathTask(this, false));
		this.targetSelector.addGoal(2, new NearestTargetGoal(this, CreatureEntity.class, 0, false, false, targetPredicate));
		this.experienceValue = 50;
	}
	@Override
	public final int getTotalArmorValue() {
		return 4;
	}
	@Override
	public final void writeEntityToNBT(NbtCompound nbtBase) {
		super.writeEntityToNBT(nbtBase);
		// Saves only the charge level. Tracked ids and counters start fresh after loading.
		nbtBase.setInteger(StringPool.strings[746], this.getChargeLevel());
	}
	@Override
	public final void readEntityFromNBT(NbtCompound nbtBase) {
		super.readEntityFromNBT(nbtBase);
		this.setChargeLevel(nbtBase.getInteger(StringPool.strings[746]));
	}
	@Override
	public final void dropLoot(boolean flag, int count) {
		this.dropItemWithOffset(SymbolRegistry.netherStar, 1, 0.0F);
		if(!this.world.isClientSide) {
			// Runs only on the server. Each player within 50 blocks horizontally and 100 blocks
			// vertically gets the stat once, whatever flag and count are.
			Iterator players = this.world.getEntitiesOfClass(AbstractPlayer.class, this.boundingBox.expand(50.0D, 100.0D, 50.0D), (EntityFilter)null).iterator();

			while(players.hasNext()) {
				AbstractPlayer player = (AbstractPlayer)players.next();
				player.addStat(ItemRegistry.glowBlock, 1);
			}
		}

	}
	// slots 17 to 19 hold the entity id each head is tracking
	private void setSlotValue(int slot, int value) {
		this.dataWatcher.updateObject(slot + 17, Integer.valueOf(value));
	}
	@Override
	public final void setInWeb() {
	}
	@Override
	public final MaterialType getMobType() {
		return MaterialType.UNDEAD;
	}
	private void spawnAtEntity(int segment, LivingEntity entity) {
		// Aims at the target's mid height. A powered shot is possible only from segment 0, with a
		// 0.1% chance, because side segments pass 2 or 3 here.
		this.spawnProjectile(segment, entity.posX, entity.posY + (double)entity.getEyeHeight() * 0.5D, entity.posZ, segment == 0 && this.random.nextFloat() < 0.001F);
	}
	private double getSegmentX(int segment) {
		if(segment > 0) {
			float angle = (float)(this.renderYawOffset + 180 * (segment - 1)) / 180.0F * 3.1415927F;
			float offset = MathHelper.fastCosRaw(angle);
			return this.posX + (double)offset * 1.3D;
		}
		return this.posX;

	}
	@Override
	public final int getBrightnessForRender(float partialTick) {
		return 15728880;
	}
	@Override
	public final void registerAttributes() {
		super.registerAttributes();
		this.getAttribute(AttributeRegistry.maxHealth).setBaseValue(300.0D);
		this.getAttribute(AttributeRegistry.movementSpeed).setBaseValue((double)0.6F);
		this.getAttribute(AttributeRegistry.followRange).setBaseValue(40.0D);
	}
	private void setChargeLevel(int level) {
		this.dataWatcher.updateObject(20, Integer.valueOf(level));
	}
	public final void resetCharge() {
		// Starts a 220-tick charge at one third of max health, which is 100 with the registered
		// 300.
		this.setChargeLevel(220);
		this.setHealth(this.getMaxHealth() / 3.0F);
	}
	public final boolean isBelowHalfHealth() {
		return this.getHealth() <= this.getMaxHealth() / 2.0F;
	}
	@Override
	public final void setSpeed(LivingEntity target, float pullProgress) {
		// Ignores pullProgress and fires a single shot from segment 0 at the target.
		this.spawnAtEntity(0, target);
	}
	@Override
	public final String getDeathSound() {
		return StringPool.strings[747];
	}
}
