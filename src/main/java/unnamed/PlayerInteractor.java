/*
 * Tracks a server-side player's block breaking and item use. Each call to update advances one tick
 * and drives up to two progress sequences: one begun by startBreaking, using the breaking flag and
 * the target coordinates, and one handed over by continueBreaking, using the started flag and the
 * break coordinates. Each sequence sends partial-destroy stages and calls breakBlock when progress
 * reaches 1. breakBlock, useItem and useOnBlock branch on gameType: in networked mode, stack count
 * and damage are restored after use, and a tile packet is sent instead of harvesting.
 */
package unnamed;

public class PlayerInteractor {

	/**
	 * True while update is finishing a break that continueBreaking handed over. In that case
	 * update works on breakX/Y/Z rather than the target.
	 */
	private boolean started;

	/**
	 * Current block breaking variables
	 */
	public boolean breaking;
	/**
	 * Set by startBreaking. continueBreaking acts only when its coordinates match these.
	 */
	public int targetX;
	public int targetY;
	public int targetZ;

	/**
	 * Tracks the previous block break stage for sending
	 * block breaking progress updates.
	 */
	private int lastStage = -1;

	/**
	 * The tick which a block was started breaking.
	 */
	private int startTick;
	
	/**
	 * Parent entity.
	 */
	public ServerPlayer player;

	/**
	 * The move type of this interactor.
	 */
	public FacingDirection gameType = FacingDirection.NOT_SET;

	public final boolean isCreative() {
		return this.gameType == FacingDirection.CREATIVE;
	}

	private KeyValuePair pendingEntry;
	
	/**
	 * Number of ticks the interactor has existed for.
	 */
	private int ticks;
	
	/**
	 * World of the interactor.
	 */
	public World world;
	
	/**
	 * Only the world is set here. The player must be assigned before any breaking or game-type
	 * method runs, because they dereference it.
	 */
	public PlayerInteractor(World world) {
		this.world = world;
	}

	/**
	 * Sets the move type of the interactor and performs
	 * neccesary updating.
	 * @param type
	 */
	public final void setGameType(FacingDirection type) {
		gameType = type;
		type.applyAbilities(player.abilities);
		// Sent after the abilities are applied, so the packet carries the new values.
		player.sendPlayerAbilities();
	}

	public void update() {
		ticks++;
		if (started) {
			// lockTick is copied from startTick, so the handed-over sequence keeps the ticks
			// already spent.
			int passed = ticks - lockTick;
			Block block = world.getBlockState(breakX, breakY, breakZ);
			if (block.mapColor != Block2.AIR) {
				int stage;
				// Progress is the block's per-tick factor times the elapsed ticks plus one. For
				// example, a factor of 0.05 after 9 ticks gives 0.5, which is stage 5; the block
				// breaks at 19 ticks.
				float prog = block.getExplosionResistance(player, player.world, breakX, breakY, breakZ) * (float)(passed + 1);
				// A stage is sent only when it differs from the last one, so an unchanged stage
				// costs no packet.
				if ((stage = (int)(prog * 10.0F)) != lastStage) {
					world.destroyBlockInWorldPartially(player.entityId, breakX, breakY, breakZ, stage);
					lastStage = stage;
				}
				if (prog >= 1.0F) {
					started = false;
					breakBlock(breakX, breakY, breakZ);
				}
			} else {
				/**
				 * The block was replaced by air while being broken.
				 * Cancel breaking sequence.
				 */
				started = false;
			}
		} else if (breaking) {
			Block block;
			if ((block = world.getBlockState(targetX, targetY, targetZ)).mapColor == Block2.AIR) {
				// Stage -1 clears the crack display. lastStage is reset so that the next
				// sequence's first stage is sent.
				world.destroyBlockInWorldPartially(player.entityId, targetX, targetY, targetZ, -1);
				lastStage = -1;
				breaking = false;
			} else {
				int passed = ticks - startTick;
				int stage;
				float prog = block.getExplosionResistance(player, player.world, targetX, targetY, targetZ) * (passed + 1);
				if ((stage = (int)(prog * 10.0F)) != lastStage) {
					world.destroyBlockInWorldPartially(player.entityId, targetX, targetY, targetZ, stage);
					lastStage = stage;
				}
			}
		}
	}

	/**
	 * Various break variables used in the server's block breaking
	 * process.
	 */
	private int breakX;
	private int breakY;
	private int breakZ;
	private int lockTick;
	/**
	 * Returns whether the world removal succeeded. Adventure-mode denial, or holding a WeaponItem
	 * in networked mode, refuses before the world is touched.
	 */
	public boolean breakBlock(int x, int y, int z) {
		boolean destroyed;
		if (gameType.isAdventure() && !player.canInteractAt(x, y, z)) {
			return false;
		}
		if (gameType.isNetworked()) {
			if (player.inventory.getHeldItem() != null) {
				if (player.inventory.getHeldItem().item instanceof WeaponItem) {
					return false;
				}
			}
		}
		Block block = world.getBlockState(x, y, z);
		int meta = world.getBlockMetadata(x, y, z);
		// Read before removal. The metadata is shifted above bit 12 and added to the block id to
		// form the effect data.
		world.playAuxEffect(player, 2001, x, y, z, Block.getIdOf(block) + (world.getBlockMetadata(x, y, z) << 12));
		Block blockInPos = world.getBlockState(x, y, z);
		int metadata = world.getBlockMetadata(x, y, z);
		blockInPos.onBlockDestroyed(world, x, y, z, metadata, player);
		if (destroyed = world.setBlockDefault(x, y, z)) {
			blockInPos.onBlockAdded(world, x, y, z, metadata);
		}
		if (gameType.isNetworked()) {
			player.netHandler.sendPacket(new TileEntityPacket(x, y, z, world));
		} else {
			ItemStack2 stack = player.inventory.getHeldItem();
			// Checked before useOnBlock, so a change to the held stack cannot affect harvest
			// eligibility.
			boolean tool = player.canHarvest(block);
			if (stack != null) {
				stack.useOnBlock(world, block, x, y, z, player);
				if (stack.count == 0) {
					player.clearEatingState();
				}
			}
			if (destroyed && tool) {
				// Uses the metadata captured before removal, since the position no longer holds
				// it.
				block.harvestBlock(world, player, x, y, z, meta);
			}
		}
		return destroyed;
	}

	/**
	 * Returns false when the right-click returned the same stack with its count and damage
	 * unchanged and metadata at most 0. Otherwise the result goes into the current slot.
	 */
	public boolean useItem(AbstractPlayer player, World world, ItemStack2 stack) {
		int size = stack.count;
		ItemStack2 in = stack;
		int dmg = stack.damage;
		if ((stack = stack.useItemRightClick(world, player)) == in) {
			if (stack == null) {
				return false;
			} else if (stack.count == size && stack.getMetadata() <= 0 && stack.damage == dmg) {
				return false;
			}
		}
		player.inventory.slots[player.inventory.currentSlot] = stack;
		// Networked mode undoes consumption; for example, a stack of 5 stays 5 after use.
		if (gameType.isNetworked()) {
			stack.count = size;
			if (stack.isDamageable()) {
				stack.setDamage(dmg);
			}
		}
		if (stack.count == 0) {
			player.inventory.slots[player.inventory.currentSlot] = null;
		}
		if (!player.isUsingItem()) {
			((ServerPlayer)player).sendContainerToPlayer(player.inventoryContainer);
		}
		return true;
	}

	public boolean useOnBlock(AbstractPlayer player, World world, ItemStack2 stack, int x, int y, int z, int side, float x2, float y2, float z2) {
		// Activation is skipped only when the player sneaks with an item in hand. A successful
		// activation prevents placement.
		if (!player.isSneaking() || player.inventory.getHeldItem() == null) {
			// Block activation.
			if (world.getBlockState(x, y, z).onBlockActivated(world, x, y, z, player, side, x2, y2, z2)) {
				return true;
			}
		}
		if (stack == null) {
			return false;
		} else if (gameType.isNetworked()) {
			// Restore the stack's damage and count after placing.
			int dmg = stack.damage;
			int count = stack.count;
			boolean placed = stack.tryPlaceBlock(player, world, x, y, z, side, x2, y2, z2);
			stack.setDamage(dmg);
			stack.count = count;
			return placed;
		} else {
			return stack.tryPlaceBlock(player, world, x, y, z, side, x2, y2, z2);
		}
	}

	public void startBreaking(int x, int y, int z, int side) {
		if (gameType.isAdventure() && !player.canInteractAt(x, y, z)) {
			return;
		}
		if (gameType.isNetworked()) {
			// In networked mode, an event that consumes the click ends it; otherwise the block is
			// broken at once, with no progress.
			if (world.tryTriggerEvent(null, x, y, z, side)) {
				return;
			} else if (breakBlock(x, y, z)) {
				return;
			}
		} else {
			world.tryTriggerEvent(null, x, y, z, side);
			startTick = ticks;
			// Air keeps 1.0 and reaches the else branch, which sends stage 10. The next update
			// then sees air and clears it.
			float prog = 1.0F;
			Block block = world.getBlockState(x, y, z);
			if (block.mapColor != Block2.AIR) {
				block.onBlockClicked(world, x, y, z, player);
				prog = block.getExplosionResistance(player, player.world, x, y, z);
			}
			// A factor of at least 1 breaks the block on the first click.
			if (block.mapColor != Block2.AIR && prog >= 1.0F) {
				if (breakBlock(x, y, z)) {
					return;
				}
			} else {
				breaking = true;
				targetX = x;
				targetY = y;
				targetZ = z;
				lastStage = (int)(prog * 10.0F);
				world.destroyBlockInWorldPartially(player.entityId, x, y, z, (int)(prog * 10.0F));
			}
		}
	}

	/**
	 * A break is accepted at 0.7 progress. For example, with a factor of 0.1, 6 ticks gives 0.7
	 * and breaks now; 4 ticks gives 0.5, which is handed to update, and update breaks it at 9
	 * ticks.
	 */
	public void continueBreaking(int x, int y, int z) {
		if (x == targetX && y == targetY && z == targetZ) {
			int passed = ticks - startTick;
			Block block = world.getBlockState(x, y, z);
			if (block.mapColor != Block2.AIR) {
				float prog;
				if ((prog = block.getExplosionResistance(player, player.world, x, y, z) * (float)(passed + 1)) >= 0.7F) {
					breaking = false;
					world.destroyBlockInWorldPartially(player.entityId, x, y, z, -1);
					breakBlock(x, y, z);
				} else if (!started) {
					breaking = false;
					started = true;
					breakX = x;
					breakY = y;
					breakZ = z;
					// Keeps the original start tick, so update counts the time from the first
					// click.
					lockTick = startTick;
				}
			}
		}
	}
}
