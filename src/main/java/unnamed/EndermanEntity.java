/*
 * Implements a hostile mob whose findTargetEntity picks a player only after that player has looked
 * straight at it for several calls; the mob then chases, teleports and moves blocks. entityInit
 * registers three data-watcher slots: 16 holds the carried block's id, 17 its metadata, and 18 the
 * flag read by isChargingAttack. Each tick, onLivingUpdate applies wall damage, a speed boost
 * while it has a target, block pickup and placement, daylight and stuck teleports, and the chase.
 * Every teleport goes through tryMoveTo, which either lands the mob on solid ground or puts it
 * back where it was.
 */
package unnamed;

import java.util.UUID;

public class EndermanEntity extends AbstractMob {
	/**
	 * Set when a player is seen looking at the mob or hits it, and cleared by the daylight and
	 * stuck teleports. Together with target, it decides whether the chase logic runs.
	 */
	private boolean isAggressive;
	/**
	 * The target seen on the previous tick, compared with target to detect a change that needs the
	 * speed modifier updated.
	 */
	private Entity attackTarget;
	private FolderState folderState;
	private InventoryState inventory;
	/**
	 * Ticks the target has stayed more than 16 blocks away without being seen. It resets only on a
	 * successful jump toward the target or when the player is seen.
	 */
	private int stuckCounter;
	/**
	 * Indexed by block id; only the ids set true in the static block can be picked up.
	 */
	private static boolean[] spawnableBlocks = new boolean[256];
	private static final UUID speedModifierId = UUID.fromString(StringTable.strings[707]);
	/**
	 * Counts consecutive findTargetEntity calls in which the nearest player was looking at the
	 * mob.
	 */
	private int attackTimer;
	private TurretRotator homeMarker;
	private CreativeTab2 lookHelper3;

	private static final PlayerProfile defaultProfile = new PlayerProfile(speedModifierId, StringTable.strings[708], +6.2F, 0);

	private boolean teleportRandomly() {
		// x and z land within 32 blocks either way, and y within 32 below to 31 above (nextInt(64)
		// - 32).
		return this.tryMoveTo(
				this.posX + (this.random.nextDouble() - 0.5D) * 64.0D,
				this.posY + (double)(this.random.nextInt(64) - 32),
				this.posZ + (this.random.nextDouble() - 0.5D) * 64.0D);
	}

	public final boolean isChargingAttack() {
		return this.dataWatcher.getByte(18) > 0;
	}

	public final int getVariant() {
		return this.dataWatcher.getByte(17);
	}

	private void setVariant(int v) {
		this.dataWatcher.updateObject(17, Byte.valueOf((byte)v));
	}

	public final Block getDataItem() {
		return Block.getById(this.dataWatcher.getByte(16));
	}

	private void setBlockType(Block block) {
		// The id is stored as a byte, so only its low 8 bits are kept.
		this.dataWatcher.updateObject(16, Byte.valueOf((byte)Block.getIdFromBlock(block)));
	}

	private void setAggressive(boolean b) {
		this.dataWatcher.updateObject(18, Byte.valueOf((byte)(b ? 1 : 0)));
	}

	private boolean canSeeTarget(AbstractPlayer target) {
		ItemStack2 armor = target.inventory.armorInventory[3];
		// a player wearing this block's item on the head is never noticed
		if (armor != null && armor.item == Actor.wrap(Blocks.clay)) {
			return false;
		}

		Vec3 look = target.getLook(1.0F).normalize();
		// Runs from the player's eye height to the mob's vertical middle, so the test aims at the
		// mob's body rather than its feet.
		Vec3 toSelf = Vec3.of(this.posX - target.posX, this.boundingBox.minY + this.height / 2.0F - (target.posY + (double)target.getEyeHeight()), this.posZ - target.posZ);
		double dist = toSelf.length();

		double dot = look.dot(toSelf.normalize());
		{
			// The look direction must point almost exactly at the mob, and the allowed cone
			// narrows with distance. At dist 10 the dot must exceed 0.9975, and at dist 1 only
			// 0.975. A line of sight check follows.
			return dot > 1.0D - 0.025D / dist ? target.canEntityBeSeen(this) : false;
		}
	}

	@Override
	public final Entity findTargetEntity() {
		AbstractPlayer player = this.world.getNearestPlayerWithinRadius(this, 64.0F);
		if (player != null) {
			if (this.canSeeTarget(player)) {
				this.isAggressive = true;
				// The sound plays only on the first sighted call of a run.
				if (this.attackTimer == 0) {
					this.world.playSoundAt(player.posX, player.posY, player.posZ, StringTable.strings[701], 1.0F, 1.0F);
				}

				// Post-increment returns the player on the sixth consecutive sighted call (the
				// timer reads 5 before increment), then restarts the count. One call without a
				// sighting resets it; a call with no player in range leaves it unchanged.
				if (this.attackTimer++ == 5) {
					this.attackTimer = 0;
					this.setAggressive(true);
					return player;
				}
			} else {
				this.attackTimer = 0;
			}
		}

		return null;
	}

	@Override
	public final void entityInit() {
		super.entityInit();
		// These slots must exist before any getter or setter above runs; each starts at 0.
		this.dataWatcher.addObject(16, Byte.valueOf((byte)0));
		this.dataWatcher.addObject(17, Byte.valueOf((byte)0));
		this.dataWatcher.addObject(18, Byte.valueOf((byte)0));
	}

	@Override
	public final String getAmbientSound() {
		return StringTable.strings[705];
	}

	@Override
	public final void registerAttributes() {
		super.registerAttributes();
		this.getAttributeInstance(AttributeRegistry.maxHealth).setBaseValue(40.0F);
		this.getAttributeInstance(AttributeRegistry.movementSpeed).setBaseValue(0.3F);
		this.getAttributeInstance(AttributeRegistry.attackDamage).setBaseValue(7.0F);
	}

	/** Inside a solid block: the mob is hurt and teleports out. */
	private boolean isStuck() {
		return this.isEntityInsideOpaqueBlock();
	}

	/** The path being followed has reached its last point. */
	private boolean isPathDone() {
		return this.pathEntity != null && this.pathEntity.isFull();
	}

	/** The mob is after something: it has a target, or is still aggressive from one. */
	private boolean hasNearbyTarget() {
		return this.target != null || this.isAggressive;
	}

	@Override
	public final void onLivingUpdate() {
		if (this.isStuck()) {
			this.attackEntityFrom(DamageSource.inWall, 1.0F);
		}

		// Removing first means the modifier is never applied twice. It is re-added only while a
		// target exists, so speed drops back when the target is lost.
		if (this.attackTarget != this.target) {
			PlayerList speed = this.getAttributeInstance(AttributeRegistry.movementSpeed);
			speed.removeModifier(defaultProfile);
			if (this.target != null) {
				speed.applyModifier(defaultProfile);
			}
		}

		this.attackTarget = this.target;
		// Block moving happens only on the server, and only while a world rule looked up by name
		// is true.
		if (!this.world.isClientSide && this.world.worldInfo.getListenerSet().getBoolean(ApiStrings.strings[454])) {
			Block carried = this.getDataItem();
			if (carried.material == Block2.air) {
				// With empty hands, there is a 1 in 20 chance per tick to sample one spot within 2
				// blocks horizontally and up to 3 blocks above the feet. The block is taken only
				// if its id is marked in spawnableBlocks; its metadata is kept and the spot
				// becomes air.
				if (this.random.nextInt(20) == 0) {
					int x = MathHelper.floor(this.posX - 2.0D + this.random.nextDouble() * 4.0D);
					int y = MathHelper.floor(this.posY + this.random.nextDouble() * 3.0D);
					int z = MathHelper.floor(this.posZ - 2.0D + this.random.nextDouble() * 4.0D);
					Block block = this.world.getBlockState(x, y, z);
					if (spawnableBlocks[Block.getIdFromBlock(block)]) {
						this.setBlockType(block);
						this.setVariant(this.world.getBlockMetadata(x, y, z));
						this.world.setBlock(x, y, z, Blocks.air);
					}
				}
			} else if (this.random.nextInt(2000) == 0) {
				int x = MathHelper.floor(this.posX - 1.0D + this.random.nextDouble() * 2.0D);
				int y = MathHelper.floor(this.posY + this.random.nextDouble() * 2.0D);
				int z = MathHelper.floor(this.posZ - 1.0D + this.random.nextDouble() * 2.0D);
				Block block = this.world.getBlockState(x, y, z);
				Block below = this.world.getBlockState(x, y - 1, z);
				if (block.material == Block2.air && below.material != Block2.air && below.isFullCube()) {
					this.world.setBlockWithFlags(x, y, z, this.getDataItem(), this.getVariant(), 3);
					this.setBlockType(Blocks.air);
				}
			}
		}

		for (int i = 0; i < 2; ++i) {
			this.world.spawnParticle(StringTable3.strings[337], this.posX + (this.random.nextDouble() - 0.5D) * (double)this.width, this.posY + this.random.nextDouble() * (double)this.height - 0.25D, this.posZ + (this.random.nextDouble() - 0.5D) * (double)this.width, (this.random.nextDouble() - 0.5D) * 2.0D, -this.random.nextDouble(), (this.random.nextDouble() - 0.5D) * 2.0D);
		}

		if (this.world.isDaytime() && !this.world.isClientSide) {
			float brightness = this.getBrightness(1.0F);
			// The chance per tick is (brightness - 0.4) * 2 / 30. At full brightness 1.0 that is
			// 1.2 / 30, or 4%. At 0.5 or below, nothing happens.
			if (brightness > 0.5F && this.world.canSeeSky(MathHelper.floor(this.posX), MathHelper.floor(this.posY), MathHelper.floor(this.posZ)) && this.random.nextFloat() * 30.0F < (brightness - 0.4F) * 2.0F) {
				this.target = null;
				this.setAggressive(false);
				this.isAggressive = false;
				this.teleportRandomly();
			}
		}

		if (this.isStuck() || this.isPathDone()) {
			this.target = null;
			this.setAggressive(false);
			this.isAggressive = false;
			this.teleportRandomly();
		}

		// When the mob is no longer aggressive, the slot-18 flag is cleared only at random, 1 in
		// 100 per tick, so it lingers for a while.
		if (this.isChargingAttack() && !this.isAggressive && this.random.nextInt(100) == 0) {
			this.setAggressive(false);
		}

		this.isJumping = false;
		if (this.target != null) {
			this.faceEntity(this.target, 100.0F, 100.0F);
		}

		if (!this.world.isClientSide && this.hasNearbyTarget()) {
			if (this.target != null) {
				if (this.target instanceof AbstractPlayer && this.canSeeTarget((AbstractPlayer)this.target)) {
					// A visible player within 4 blocks (squared distance 16) makes the mob
					// teleport away.
					if (this.target.distanceSqTo(this) < 16.0D) {
						this.teleportRandomly();
					}

					this.stuckCounter = 0;
				} else if (this.target.distanceSqTo(this) > 256.0D) {
					// After 30 ticks more than 16 blocks away (squared 256), the mob tries a jump
					// every tick until one succeeds.
					if (this.stuckCounter++ >= 30) {
						// jump up to 16 blocks from here toward the target
						Entity chased = this.target;
						// The vector points from the target to the mob, so subtracting 16 times it
						// moves the mob toward the target, with up to 4 blocks of horizontal
						// scatter and 8 vertical.
						Vec3 direction = Vec3.of(this.posX - chased.posX, this.boundingBox.minY + this.height / 2.0F - chased.posY + (double)chased.getEyeHeight(), this.posZ - chased.posZ).normalize();
						if (this.tryMoveTo(this.posX + (this.random.nextDouble() - 0.5D) * 8.0D - direction.x * 16.0D, this.posY + (double)(this.random.nextInt(16) - 8) - direction.y * 16.0D, this.posZ + (this.random.nextDouble() - 0.5D) * 8.0D - direction.z * 16.0D)) {
							this.stuckCounter = 0;
						}
					}
				}
			} else {
				this.setAggressive(false);
				this.stuckCounter = 0;
			}
		}

		super.onLivingUpdate();
	}

	@Override
	public final void writeEntityToNBT(NbtCompound tag) {
		super.writeEntityToNBT(tag);
		// Saved as shorts under two keys. readEntityFromNBT reads the same keys back through the
		// byte-storing setters.
		tag.setShort(StringTable.strings[699], (short) Block.getIdFromBlock(this.getDataItem()));
		tag.setShort(StringTable.strings[700], (short) this.getVariant());
	}

	@Override
	public final void readEntityFromNBT(NbtCompound tag) {
		super.readEntityFromNBT(tag);
		this.setBlockType(Block.getById(tag.getShort(StringTable.strings[699])));
		this.setVariant(tag.getShort(StringTable.strings[700]));
	}

	@Override
	public final String getHurtSound() {
		return StringTable.strings[706];
	}

	@Override
	public final String getDeathSound() {
		// The sound depends on whether the slot-18 flag is set at death.
		return this.isChargingAttack() ? StringTable.strings[703] : StringTable.strings[704];
	}

	@Override
	public final void dropLoot(boolean villager, int level) {
		Actor item = SymbolRegistry.enderPearl;
		if (item != null) {
			// Drops 0 to level + 1 items, one at a time; at level 0 that is 0 or 1.
			int count = this.random.nextInt(level + 2);

			for (int i = 0; i < count; ++i) {
				this.dropItemWithOffset(item, 1, 0.0F);
			}
		}
	}

	@Override
	public final Actor getDropItem() {
		return SymbolRegistry.enderPearl;
	}

	static {
		defaultProfile.active = false;
		// Any block not listed keeps false, so the mob never picks it up.
		spawnableBlocks[Block.getIdFromBlock(Blocks.grass)] = true;
		spawnableBlocks[Block.getIdFromBlock(Blocks.sand)] = true;
		spawnableBlocks[Block.getIdFromBlock(Blocks.gravel)] = true;
		spawnableBlocks[Block.getIdFromBlock(Blocks.dirt)] = true;
		spawnableBlocks[Block.getIdFromBlock(Blocks.stone)] = true;
		spawnableBlocks[Block.getIdFromBlock(Blocks.cobble)] = true;
		spawnableBlocks[Block.getIdFromBlock(Blocks.wood)] = true;
		spawnableBlocks[Block.getIdFromBlock(Blocks.leaves)] = true;
		spawnableBlocks[Block.getIdFromBlock(Blocks.glass)] = true;
		spawnableBlocks[Block.getIdFromBlock(Blocks.ice)] = true;
		spawnableBlocks[Block.getIdFromBlock(Blocks.snow)] = true;
		spawnableBlocks[Block.getIdFromBlock(Blocks.clay)] = true;
		spawnableBlocks[Block.getIdFromBlock(Blocks.water)] = true;
		spawnableBlocks[Block.getIdFromBlock(Blocks.lava)] = true;
	}

	private boolean tryMoveTo(double x, double y, double z) {
		double oldX = this.posX;
		double oldY = this.posY;
		double oldZ = this.posZ;
		// The fields are set directly so the floor calls below use the new spot. setPosition is
		// called only once a landing is found.
		this.posX = x;
		this.posY = y;
		this.posZ = z;
		boolean moved = false;
		int blockX = MathHelper.floor(this.posX);
		int blockY = MathHelper.floor(this.posY);
		int blockZ = MathHelper.floor(this.posZ);
		// Fails when no block exists at the chosen spot.
		if (this.world.blockExists(blockX, blockY, blockZ)) {
			boolean onGround = false;

			// sink down until standing on a solid block
			while (!onGround && blockY > 0) {
				Block below = this.world.getBlockState(blockX, blockY - 1, blockZ);
				if (below.material.isSolid()) {
					onGround = true;
				} else {
					--this.posY;
					--blockY;
				}
			}

			if (onGround) {
				this.setPosition(this.posX, this.posY, this.posZ);
				// The move is accepted only if getEntitiesWithin returns nothing for the new box
				// and the box holds no liquid.
				if (this.world.getEntitiesWithin(this, this.boundingBox).isEmpty() && !this.world.isAnyLiquid(this.boundingBox)) {
					moved = true;
				}
			}
		}

		if (!moved) {
			// On failure, setPosition restores the bounding box as well as the coordinates.
			this.setPosition(oldX, oldY, oldZ);
			return false;
		} else {
			for (int i = 0; i < 128; ++i) {
				// progress runs from 0 at the old spot (i = 0) to 1 at the new one (i = 127), so
				// the particles trail along the whole jump.
				double progress = (double) i / 127.0D;
				float motionX = (this.random.nextFloat() - 0.5F) * 0.2F;
				float motionY = (this.random.nextFloat() - 0.5F) * 0.2F;
				float motionZ = (this.random.nextFloat() - 0.5F) * 0.2F;
				double particleX = oldX + (this.posX - oldX) * progress + (this.random.nextDouble() - 0.5D) * (double)this.width * 2.0D;
				double particleY = oldY + (this.posY - oldY) * progress + this.random.nextDouble() * (double)this.height;
				double particleZ = oldZ + (this.posZ - oldZ) * progress + (this.random.nextDouble() - 0.5D) * (double)this.width * 2.0D;
				this.world.spawnParticle(StringTable3.strings[337], particleX, particleY, particleZ, motionX, motionY, motionZ);
			}

			// The sound plays once at the departure point and once at the arrival point.
			this.world.playSoundAt(oldX, oldY, oldZ, StringTable.strings[702], 1.0F, 1.0F);
			this.playSound(StringTable.strings[702], 1.0F, 1.0F);
			return true;
		}
	}

	@Override
	public final boolean attackEntityFrom(DamageSource source, float amount) {
		if (this.dead) {
			return false;
		} else {
			// Any damage to a living mob sets the slot-18 flag, even when the damage is then
			// dodged by teleporting.
			this.setAggressive(true);
			if (source instanceof EntityDamageSource && source.getEntity() instanceof AbstractPlayer) {
				this.isAggressive = true;
			}

			// For this source type, the mob takes no damage and instead tries up to 64 random
			// teleports. It returns true on the first success and false if all fail.
			if (source instanceof ListEntryFactory) {
				this.isAggressive = false;

				for (int i = 0; i < 64; ++i) {
					if (this.teleportRandomly()) {
						return true;
					}
				}

				return false;
			} else {
				return super.attackEntityFrom(source, amount);
			}
		}
	}

	public EndermanEntity(World world) {
		super(world);
		// Sets the collision box to 0.6 wide and 2.9 tall.
		this.setSize(0.6F, 2.9F);
		this.yOffset = 1.0F;
	}

}
