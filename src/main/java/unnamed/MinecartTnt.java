/*
 * A vehicle entity carrying TNT that explodes on a fall of three blocks or more, on horizontal
 * impact, on fire or explosion damage, or when its fuse runs out. Fuse state lives in one field:
 * -1 is unlit, ignite sets it to 80, and onUpdate counts it down each tick and explodes at zero.
 * The fuse is saved to and loaded from NBT under one key, and the server sends state byte 10 so
 * clients call ignite too.
 */
package unnamed;

public class MinecartTnt extends EntityBoat {

	/**
	 * Any value of zero or more counts as lit.
	 */
	public int fuse = -1;
	private StructureRoomPiece pendingSource;
	private BlockState cartMaterial;

	public MinecartTnt(World world) {
		super(world);
	}

	public MinecartTnt(World world, double x, double y, double z) {
		super(world, x, y, z);
	}

	@Override
	public final int getBoatPassengerCount() {
		return 3;
	}

	/**
	 * Power is 4 plus a random share of up to 1.5 times speed, with speed capped at 5, so it is at
	 * most 4 + 7.5 = 11.5.
	 */
	private void explodeByVelocity(double velSq) {
		if (!this.world.isClientSide) {
			double vel = Math.sqrt(velSq);
			if (vel > 5) {
				vel = 5;
			}
			
			this.world.createExplosion(this, this.posX, this.posY, this.posZ, (float) (4.0 + this.rand.nextDouble() * 1.5 * vel), true);
			this.setDead();
		}
	}


	@Override
	public final void readEntityFromNBT(NbtCompound nbttagcompound) {
		super.readEntityFromNBT(nbttagcompound);
		// Type 99 accepts any numeric tag, and without one the fuse keeps its current value.
		if (nbttagcompound.hasKey(CommandMessages.stringTable[42], 99)) {
			this.fuse = nbttagcompound.getInt(CommandMessages.stringTable[42]);
		}

	}

	private boolean isFuseLit() {
		if (this.fuse >= 0) {
			return true;
		}
		return false;
	}

	@Override
	public final void fall(float distance) {
		// A 10-block fall gives 1.0 squared, so speed 1 and power 4 to 5.5.
		if (distance >= 3f) {
			float scaled = distance / 10f;
			this.explodeByVelocity(scaled * scaled);
		}

		super.fall(distance);
	}

	@Override
	public final void interact(DamageSource node) {
		super.interact(node);
		double d0 = this.motionX * this.motionX + this.motionZ * this.motionZ;

		// Only damage that is not an explosion drops a TNT item.
		if (!node.isExplosion()) {
			this.entityDropItem(new ItemStack2(Blocks.TNT, 1), 0f);
		}

		// 0.01 squared speed means 0.1 blocks per tick horizontally.
		if (node.fireDamage || node.isExplosion() || d0 >= 0.01f) {
			this.explodeByVelocity(d0);
		}

	}

	@Override
	public final float getExplosionResistance(Explosion explosion, World world, int i, int j, int k, Block block) {
		// While lit, rail blocks and blocks whose space above is passable get zero resistance, but
		// the next method keeps them from being destroyed.
		return this.isFuseLit() && (RailBaseBlock.isPlaceable(block) || RailBaseBlock.isPassable(world, i, j + 1, k)) ? 0f : super.getExplosionResistance(explosion, world, i, j, k, block);
	}

	@Override
	public final boolean canExplosionDestroyBlock(Explosion explosion, World world, int i, int j, int k, Block block, float f) {
		return this.isFuseLit() && (RailBaseBlock.isPlaceable(block) || RailBaseBlock.isPassable(world, i, j + 1, k)) ? false : super.canExplosionDestroyBlock(explosion, world, i, j, k, block, f);
	}

	@Override
	public final void writeEntityToNBT(NbtCompound nbttagcompound) {
		super.writeEntityToNBT(nbttagcompound);
		nbttagcompound.setInt(CommandMessages.stringTable[42], this.fuse);
	}

	@Override
	public final void onUpdate() {
		super.onUpdate();

		if (this.fuse > 0) {
			--this.fuse;
			this.world.spawnParticle(LocalizedStrings.stringTable[444], this.posX, this.posY + 0.5, this.posZ, 0f, 0f, 0f);
		} else if (this.fuse == 0) {
			// At zero the fuse is not decremented, so this runs on the tick after the count ends.
			this.explodeByVelocity(this.motionX * this.motionX + this.motionZ * this.motionZ);
		}

		if (this.horizontalCollision) {
			double d0 = this.motionX * this.motionX + this.motionZ * this.motionZ;
			if (d0 >= 0.01f) {
				this.explodeByVelocity(d0);
			}
		}

	}

	@Override
	public final void setPowered(boolean flag) {
		if (flag) {
			// Ignition happens only on an unlit cart, so repeated power never resets the
			// countdown.
			if (this.fuse < 0) {
				this.ignite();
			}
		}

	}

	@Override
	public final void handleHealthUpdate(byte b0) {
		// Byte 10 matches what ignite sends, so clients start their own fuse and particles.
		if (b0 == 10) {
			this.ignite();
		} else {
			super.handleHealthUpdate(b0);
		}

	}

	private void ignite() {
		this.fuse = 80;
		if (!this.world.isClientSide) {
			this.world.setEntityState(this, (byte) 10);
			this.world.playSoundAtEntity(this, StringPool.stringTable[679], 1f, 1f);
		}

	}
	
	@Override
	public final Block getBoatItem() {
		return Blocks.TNT;
	}
}
