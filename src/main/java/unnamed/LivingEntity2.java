/*
 * An age-tracked creature whose growing age lives in data-watcher slot 12. A negative age marks a
 * child. Each time the age is written, the collision size is rescaled: half of the stored base
 * width and height for a child, full size otherwise. On the server side, onUpdate moves the age
 * one step toward zero each tick. The age is saved to and loaded from NBT under a single key.
 */
package unnamed;

public abstract class LivingEntity2 extends PathfindingCreature
{
	public LivingEntity2(final World _Dev)
	{
		super(_Dev);
	}
	
	public final int getGrowingAge()
	{
		return this.dataWatcher.getInt(12);
	}
	
	/**
	 * This records the base size. It is applied at once only if no positive width was stored
	 * before (ageWidth starts at -1). Otherwise the new base takes effect at the next age write.
	 */
	public final void setSize( float oper, float delta)
	{
		final boolean _Permit = this.ageWidth > 0.0F;
		
		this.ageWidth = oper;
		
		this.ageHeight = delta;
		
		if(!_Permit)
		{
			this.moveRelative(1.0F);
		}
	}
	
	/**
	 * Returns true whenever the held item is a spawn egg, even on the client side or when no copy
	 * is made, and false for any other item or an empty hand. On the server side, the egg's damage
	 * value selects an entity class. If this creature is of that class or a subclass, a copy is
	 * spawned at this position with age -24000 (a child) and is given the egg's name if it has
	 * one. Outside creative mode, one egg is used up, and the slot is cleared when the stack
	 * reaches zero.
	 */
	public boolean canAttackEntity(final AbstractPlayer _Einental)
	{
		final ItemStack2 zs = _Einental.inventory.getCurrentItem();
		
		if(zs != null)
		{
			if(zs.item != SymbolRegistry.spawnEgg)
			{
				return false;
			}
			
			if(!this.world.isClientSide)
			{
				final Class in = EntityRegistry.getClassForId(zs.damage);
				
				if(in != null)
				{
					final LivingEntity2 rh;
					
					if(in.isAssignableFrom(this.getClass()))
					{
						if( ( rh = this.createCopy(this) ) != null)
						{
							rh.setHealthAndDamage(-24000);
							
							rh.setLocationAndAngles(this.posX, this.posY, this.posZ, 0.0F, 0.0F);
							
							this.world.spawnEntity(rh);
							
							if(zs.hasDisplayName())
							{
								rh.setCustomName(zs.getDisplayName());
							}
							
							if(!_Einental.abilities.creativeMode)
							{
								if(--zs.count <= 0)
								{
									_Einental.inventory.set(_Einental.inventory.currentSlot, null);
								}
							}
						}
					}
				}
			}
			
			return true;
		}
		
		return false;
	}
	
	public void setSneaking(final boolean in)
	{
		this.moveRelative( ( in ? 0.5F : 1.0F) );
	}
	
	public abstract LivingEntity2 createCopy(final LivingEntity2 targetWorld);
	
	/** The child of this animal and its partner, as the breeding task calls createCopy. */
	public LivingEntity2 createChild(final LivingEntity2 partner)
	{
		return this.createCopy(partner);
	}
	
	/** The growing age, under the name the breeding task uses. */
	public void setGrowingAge(final int age)
	{
		this.setHealthAndDamage(age);
	}
	
	/**
	 * The new value is written first, and then the size is rescaled. Because of this order, the
	 * size always matches the sign of the new age.
	 */
	public final void setHealthAndDamage(final int _Loglevel)
	{
		this.dataWatcher.updateObject(12, _Loglevel);
		
		this.setSneaking( this.isDead() );
	}
	
	public void onUpdate()
	{
		super.onUpdate();
		
		final int it;
		
		if(!this.world.isClientSide)
		{
			// Each tick moves the age one step toward zero: -3 becomes -2, 5 becomes 4, and 0
			// stays 0. Clients only resize from the synced value.
			if((it = this.getGrowingAge() ) < 0)
			{
				this.setHealthAndDamage(it + 1);
			}
			else if(it > 0)
			{
				this.setHealthAndDamage(it - 1);
			}
		}
		else
		{
			this.setSneaking( this.isDead() );
		}
	}
	 
	public void entityInit()
	{
		super.entityInit();
		
		// Slot 12 must be registered, starting at 0 (adult), before getGrowingAge can read it.
		this.dataWatcher.addObject(12, 0);
	}
	
	public final void addHealthDelta(final int in)
	{
		// Adds 20 ticks per unit, capped at 0. An age of -100 plus 3 gives -40. An age of -30 plus
		// 2 gives 10, which is cut to 0, so this never makes the age positive.
		int _Supply = this.getGrowingAge() + in * 20;
		
		if(_Supply > 0)
		{
			_Supply = 0;
		}
		
		this.setHealthAndDamage(_Supply);
	}
	
	public void writeEntityToNBT(final NbtCompound _Text)
	{
		super.writeEntityToNBT(_Text);
		
		_Text.setInt(ConstantKeys.stringTable[98], this.getGrowingAge() );
	}
	
	public void readEntityFromNBT(final NbtCompound _Instant)
	{
		super.readEntityFromNBT(_Instant);
		
		this.setHealthAndDamage ( _Instant.getInt(ConstantKeys.stringTable[98] ) );
	}
	
	public final boolean isDead()
	{
		return this.getGrowingAge() < 0;
	}
	
	@Override
	public boolean isChild()
	{
		return this.isDead();
	}
	
	public final void moveRelative(final float condition)
	{
		super.setSize(this.ageWidth * condition, this.ageHeight * condition);
	}
	
	private float ageHeight;
	private StructurePiece2 piece;
	private ChunkColumn chunk;
	private float ageWidth = -1.0F;
	private TeleportCommand navigatorState;
	private LogContext logContext;
}
