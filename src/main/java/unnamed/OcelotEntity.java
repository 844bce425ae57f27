/*
 * Defines an animal entity that registers its AI goals in the constructor, keeps one byte in data
 * watcher slot 18 (saved to and loaded from NBT), and lets a player within 3 blocks feed it fish
 * while its chase goal is active, with a 1-in-3 chance to set flag bit 2, record the player's uuid
 * and pick a slot-18 value of 1 to 3. Flag bit 2 then gates mating, what offspring inherit,
 * sounds, display name and despawning. Each AI tick copies the movement target's speed into flag 1
 * and the sprinting state.
 */
package unnamed;

public class OcelotEntity extends EntityBase
{
	public OcelotEntity(World world)
	{
		super(world);
		setSize(0.6F, 0.8F);
		navigator.allowSwim = true;
		goalSelector.addGoal(1, new FloatInWaterGoal(this));
		goalSelector.addGoal(2, dataWatcherHolder);
		// Kept in a field so canAttackEntity can check whether it is active, and its 0.6 speed is
		// the exact value updateAITick compares against.
		meleeAttackGoal = new ChaseGoal(this, 0.6D, SymbolRegistry.fish, true);
		goalSelector.addGoal(3, meleeAttackGoal);
		goalSelector.addGoal(4, new AvoidEntityGoal(this, AbstractPlayer.class, 16F, 0.8D, 1.33D));
		goalSelector.addGoal(5, new PathNavigation(this, 1.0D, 10F, 5F));
		goalSelector.addGoal(6, new FollowParentGoal(this, 1.33D));
		goalSelector.addGoal(7, new PathFollowGoal(this, 0.3F));
		goalSelector.addGoal(8, new TargetChaseTask(this));
		goalSelector.addGoal(9, new SpawnNearestTask(this, 0.8D));
		goalSelector.addGoal(10, new SpawnAttempt(this, 0.8D));
		goalSelector.addGoal(11, new ActionTask(this, AbstractPlayer.class, 10F));
		targetSelector.addGoal(1, new RandomTargetGoal(this, WingedAnimal.class, 750, false));
	}

	@Override
	public final boolean attackEntityAsMob(Entity target)
	{
		// Always deals a fixed 3 damage, with a source built from this entity.
		return target.attackEntityFrom(DamageSource.fromLivingEntity(this), 3.0F);
	}

	@Override
	public final void entityInit()
	{
		super.entityInit();
		// data slot 18 backs setTameFlags / getFollowRange
		this.dataWatcher.addObject(18, Byte.valueOf((byte)0));
	}

	@Override
	public final void writeEntityToNBT(NbtCompound nbt)
	{
		super.writeEntityToNBT(nbt);
		// readEntityFromNBT reads the same key back, so both must keep using index 753.
		nbt.putInt(ModeStrings.strings[753], getFollowRange());
	}

	@Override
	public final void readEntityFromNBT(NbtCompound nbt)
	{
		super.readEntityFromNBT(nbt);
		setTameFlags(nbt.getInt(ModeStrings.strings[753]));
	}

	@Override
	public final boolean isAIEnabled()
	{
		return true;
	}

	@Override
	public final boolean isBreedingItem(ItemStack2 stack)
	{
		// Null-safe, so an empty hand is never a breeding item.
		return stack != null && stack.item == SymbolRegistry.fish;
	}

	@Override
	public final void updateAITick()
	{
		// flags follow the speed the movement helper is currently using
		MoveTarget config;
		if((config = moveTarget).isUpdating)
		{
			// Exact double comparisons. A speed of exactly 0.6 sets flag 1, the second value sets
			// sprinting, and any other speed, or no update in progress, clears both.
			if(config.speed == 0.6D)
			{
				setFlag(1, true);
				setSprinting(false);
			} else
			if(config.speed == 1.3299999999999999D)
			{
				setFlag(1, false);
				setSprinting(true);
			} else
			{
				setFlag(1, false);
				setSprinting(false);
			}
		} else
		{
			setFlag(1, false);
			setSprinting(false);
		}
	}

	@Override
	public final boolean canMateWith(AnimalEntity other)
	{
		if(other == this)
		{
			return false;
		}
		// Mating needs both partners to be this type, both to have flag bit 2 and both to be
		// ready, and never pairs an entity with itself.
		if(!hasFlagBit2())
		{
			return false;
		}
		if(!(other instanceof OcelotEntity))
		{
			return false;
		}
		OcelotEntity otherAnimal = (OcelotEntity)other;
		if(!otherAnimal.hasFlagBit2())
		{
			return false;
		}
		return isReadyToMate() && otherAnimal.isReadyToMate();
	}

	@Override
	public final boolean canAttackEntity(AbstractPlayer player)
	{
		ItemStack2 held = player.inventory.getCurrentItem();
		// With flag bit 2 set, the owner on the server side without a breeding item flips
		// hasTarget to the opposite of flag bit 0, and the call still falls through to super.
		if(hasFlagBit2())
		{
			if(isOwner((LivingEntity)player) && !world.isClientSide)
			{
				if(!isBreedingItem(held))
				{
					dataWatcherHolder.hasTarget = !hasFlagBit0();
				}
			}
		} else
		if(meleeAttackGoal.active && held != null && held.item == SymbolRegistry.fish && player.distanceSqTo(this) < 9D)
		{
			if(!player.abilities.invulnerable)
			{
				// Players with invulnerable abilities keep their fish.
				held.count--;
			}
			if(held.count <= 0)
			{
				player.inventory.set(player.inventory.currentSlot, null);
			}
			if(!world.isClientSide)
			{
				// nextInt(3) gives 0 to 2, so the stored value ranges from 1 to 3. Success sends
				// state 7 and failure sends state 6, and both paths return true.
				if(rand.nextInt(3) == 0)
				{
					setFlagBit2(true);
					setTameFlags(1 + world.rand.nextInt(3));
					setUuidString(player.uuid.toString());
					spawnParticles(true);
					dataWatcherHolder.hasTarget = true;
					world.setEntityState(this, (byte)7);
				} else
				{
					spawnParticles(false);
					world.setEntityState(this, (byte)6);
				}
			}
			return true;
		}
		return super.canAttackEntity(player);
	}

	@Override
	public final Actor getDropItem()
	{
		return SymbolRegistry.leather;
	}

	@Override
	public final boolean attackEntityFrom(DamageSource source, float amount)
	{
		if(invulnerable)
		{
			return false;
		} else
		{
			// Any accepted damage clears hasTarget before super applies it.
			dataWatcherHolder.hasTarget = false;
			return super.attackEntityFrom(source, amount);
		}
	}

	@Override
	public final void dropLoot(boolean flag, int index)
	{
	}

	@Override
	public final boolean canSpawnHere()
	{
		// A third of the attempts are refused before any collision check.
		if(world.rand.nextInt(3) == 0)
		{
			return false;
		}
		if(world.isFree(boundingBox, (Entity)null) && world.getCollidingBoxes(this, boundingBox).isEmpty() && !world.collidesWithAnyBlock(boundingBox))
		{
			// The floored bottom of the bounding box picks the block row the entity stands on.
			int i = MathHelper.floorToInt(posX);
			int j = MathHelper.floorToInt(boundingBox.minY);
			int k = MathHelper.floorToInt(posZ);
			// Positions below y 63 are always refused, and the block underneath must not be air
			// and must have grass material.
			if(j < 63)
			{
				return false;
			}
			Block block = world.getBlockState(i, j - 1, k);
			return block != Blocks.air && block.material == Block2.grass;
		} else
		{
			return false;
		}
	}

	@Override
	public final LivingEntity2 createCopy(LivingEntity2 mate)
	{
		OcelotEntity copy = new OcelotEntity(world);
		// Only a parent with flag bit 2 passes on its uuid string, the bit and its slot-18 value.
		// The mate's state is not consulted.
		if(hasFlagBit2())
		{
			copy.setUuidString(getText());
			copy.setFlagBit2(true);
			copy.setTameFlags(getFollowRange());
		}
		return copy;
	}

	@Override
	public final String getAmbientSound()
	{
		if(hasFlagBit2())
		{
			// When not ready to mate there is a 1-in-4 chance of string 755, and otherwise string
			// 756.
			if(isReadyToMate())
			{
				return ModeStrings.strings[754];
			}
			return rand.nextInt(4) != 0 ? ModeStrings.strings[756] : ModeStrings.strings[755];
		} else
		{
			return LocalizedStrings.strings[29];
		}
	}

	@Override
	public final String getHurtSound()
	{
		return ModeStrings.strings[757];
	}

	@Override
	public final String getDeathSound()
	{
		return ModeStrings.strings[757];
	}

	@Override
	public final EventListener onInitialSpawn(EventListener data)
	{
		EventListener result = super.onInitialSpawn(data);
		// There is a 1-in-7 chance of adding two more entities at this position and yaw.
		if(world.rand.nextInt(7) == 0)
		{
			for(int i = 0; i < 2; i++)
			{
				OcelotEntity kitty = new OcelotEntity(world);
				kitty.setLocationAndAngles(posX, posY, posZ, rotationYaw, 0.0F);
				kitty.setHealthAndDamage(-24000);
				world.addEntity(kitty);
			}
		}
		return result;
	}

	@Override
	public final void fall(float distance)
	{
	}

	@Override
	public final float getEyeHeight()
	{
		return 0.4F;
	}

	private void setTameFlags(int flags)
	{
		// The cast keeps only the low 8 bits, and getFollowRange reads the value back as a signed
		// byte.
		this.dataWatcher.updateObject(18, Byte.valueOf((byte)flags));
	}

	public final int getFollowRange()
	{
		return this.dataWatcher.getByte(18);
	}

	@Override
	public final String getTypeName()
	{
		// A custom name wins, then the translated name for flag bit 2, then the default from
		// super.
		if(hasCustomNameSet())
		{
			return getCustomNameString();
		}
		if(hasFlagBit2())
		{
			return LanguageLoader.translate(ModeStrings.strings[758]);
		} else
		{
			return super.getTypeName();
		}
	}

	@Override
	public final void registerAttributes()
	{
		super.registerAttributes();
		getAttributeInstance(AttributeRegistry.maxHealth).setBaseValue(10D);
		getAttributeInstance(AttributeRegistry.movementSpeed).setBaseValue(0.30000001192092896D);
	}

	@Override
	public final boolean canDespawn()
	{
		// Entities with flag bit 2 never despawn, and others only do so once their age passes
		// 2400.
		return !hasFlagBit2() && entityAge > 2400;
	}

	/**
	 * Assigned in the constructor, which runs before any interaction reads it.
	 */
	private ChaseGoal meleeAttackGoal;
}
