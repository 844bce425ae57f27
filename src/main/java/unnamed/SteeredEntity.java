/*
 * A fuel-boosted vehicle that extends EntityBoat. Interacting while holding SymbolRegistry.coal
 * adds 3600 boost ticks, and every interaction sets a push vector pointing away from the player.
 * onUpdate counts the boost down, zeroes the push once it runs out, and mirrors the boost state
 * into bit 0 of watched byte 16, which drives particle spawning. applyDrag and moveOnRail
 * normalize the push each movement step, and moveOnRail then realigns it to the current motion or
 * clears it. The push and boost count are saved to NBT.
 */
package unnamed;

public class SteeredEntity extends EntityBoat {
	
	@Override
	public final int getBoatPassengerCount() {
		return 2;
	}
	
	@Override
	public final int getBoatTypeDefault() {
		return 2;
	}
	
	@Override
	public final Block getBoatItem() {
		return Blocks.litFurnace;
	}
	
	/**
	 * Horizontal push vector, set unnormalized by interact and normalized before use.
	 */
	private double pushX;
	private double pushZ;
	/**
	 * Remaining boost ticks: each coal adds 3600 and onUpdate removes one per tick.
	 */
	private int boostTicks;
	
	public SteeredEntity(final World world) {
		super(world);
	}
	
	public SteeredEntity(final World world, final double x, final double y, final double z) {
		super(world, x, y, z);
	}
	
	@Override
	public final void onUpdate() {
		super.onUpdate();
		// Count down the remaining boost.
		if( boostTicks > 0 ) {
			boostTicks--;
		}
		// With no boost left the push is zeroed every tick, so a push given to an unfuelled entity
		// is dropped on the next update.
		if( boostTicks <= 0 ) {
			pushX = pushZ = 0.0;
		}
		// Bit 0 of watched byte 16 marks an active boost.
		if( boostTicks > 0 ) {
			this.dataWatcher.updateObject( 16, Byte.valueOf( (byte)( this.dataWatcher.getByte( 16 ) | 0x1 ) ) );
		} else {
			this.dataWatcher.updateObject( 16, Byte.valueOf( (byte)( this.dataWatcher.getByte( 16 ) & ~0x1 ) ) );
		}
		// nextInt(4) == 0 spawns a particle on roughly one boosted tick in four.
		if( ( this.dataWatcher.getByte( 16 ) & 0x1 ) != 0 && this.random.nextInt( 4 ) == 0 ) {
			this.world.spawnParticle( LocalizedStrings.strings[340], this.posX, this.posY + 0.8D, this.posZ, 0.0D, 0.0D, 0.0D );
		}
	}
	
	@Override
	public final boolean interact( final AbstractPlayer holder ) {
		ItemStack2 heldItem = null;
		// Feeding the matching item consumes one and extends the boost.
		if( ( heldItem = holder.inventory.getHeldItem() ) != null && heldItem.item == SymbolRegistry.coal ) {
			// Deduction from inventory count.
			if( !holder.abilities.creativeMode && --heldItem.count == 0 ) {
				holder.inventory.setInventorySlot( holder.inventory.currentSlot, null );
			}
			this.boostTicks += 3600;
		}
		// Push away from the interacting entity.
		this.pushX = posX - holder.posX;
		this.pushZ = posZ - holder.posZ;
		return true;
	}
	
	@Override
	public final void interact( final DamageSource node ) {
		super.interact( node );
		// Non-explosion damage also drops one furnace block item after super's handling.
		if( !node.isExplosion() ) {
			this.entityDropItem( new ItemStack2( Blocks.furnace, 1 ), 0.0F );
		}
	}
	
	@Override
	public final void entityInit() {
		super.entityInit();
		// Watched byte 16 must be registered here before onUpdate reads and updates it.
		this.dataWatcher.addObject( 0x10, (byte)0 );
	}
	
	@Override
	public final void readEntityFromNBT(final NbtCompound nbt) {
		super.readEntityFromNBT(nbt);
		// These keys must match the ones writeEntityToNBT uses.
		this.pushX = nbt.getDouble( LocalizedStrings.strings[341] );
		this.pushZ = nbt.getDouble( LocalizedStrings.strings[342] );
		this.boostTicks = nbt.getShort( LocalizedStrings.strings[343] );
	}
	
	@Override
	public final void writeEntityToNBT(final NbtCompound nbt) {
		super.writeEntityToNBT(nbt);
		nbt.setDouble( LocalizedStrings.strings[341], this.pushX );
		nbt.setDouble( LocalizedStrings.strings[342], this.pushZ );
		// The boost count is narrowed to a short when saved.
		nbt.setShort( LocalizedStrings.strings[343], (short)this.boostTicks );
	}
	
	@Override
	public final void applyDrag() {
		double length;
		// Near-zero pushes skip normalization. For example, push (3,4) has length 5, normalizes to
		// (0.6,0.8), and adds 0.03 and 0.04 to motion. Vertical motion is zeroed in both branches.
		if( ( length = this.pushX * this.pushX + this.pushZ * this.pushZ ) > 1.0E-4D ) {
            length = MathHelper.sqrtToFloat( length );
            this.pushX /= length;
            this.pushZ /= length;
            // Pushed: damp velocity and accelerate along the push direction.
            this.motionX *= 0.800000011920929D;
            this.motionY *= 0.0D;
            this.motionZ *= 0.800000011920929D;
            this.motionX += this.pushX * 0.05;
            this.motionZ += this.pushZ * 0.05;
        } else {
            // Not pushed: coast with light damping.
            this.motionX *= 0.9800000190734863D;
            this.motionY *= 0.0D;
            this.motionZ *= 0.9800000190734863D;
        }
		super.applyDrag();
	}
	
	@Override
	public final void moveOnRail( final int x, final int y, final int z, final double xA, final double yA, final Block block, final int face ) {
		super.moveOnRail( x, y, z, xA, yA, block, face );
		double length;
		// Acts only when there is both a push and horizontal speed squared above 0.001.
		if( ( length = this.pushX * this.pushX + this.pushZ * this.pushZ ) > 1.0E-4D && this.motionX * this.motionX + this.motionZ * this.motionZ > 0.001D ) {
			length = MathHelper.sqrtToFloat( length );
			this.pushX /= length;
			this.pushZ /= length;
			// Stop pushing when moving against the push direction.
			if( this.pushX * this.motionX + this.pushZ * this.motionZ < 0.0D ) {
				this.pushX = 0.0D;
				this.pushZ = 0.0D;
			} else {
				this.pushX = this.motionX;
				this.pushZ = this.motionZ;
			}
		}
	}

}
