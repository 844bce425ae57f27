/*
 * Gives AI-driven mobs their shared state and behaviour: five equipment slots with a drop chance
 * for each, leash state, a custom name kept in data watcher slots 10 and 11, and the target and
 * goal task queues together with the move, look and jump controllers. On the server each AI tick
 * in updateAITasks ages the mob and runs the despawn checks. It then ticks the target queue before
 * the goal queue and advances the path navigator, whose next waypoint goes into moveTarget.
 * MoveTarget then turns and drives the mob, and the look and jump controllers are applied last. A
 * leash read from NBT is parked in leashTagHolder and only bound to a real entity on a later
 * server onUpdate. Mobs without AI use updateEntityActionState instead.
 */
package unnamed;

import java.util.Iterator;
import java.util.UUID;

public abstract class CreatureEntity extends LivingEntity
{
	/**
	 * Chance for each equipment slot to drop on death, indexed like equipment. A value above 1.0
	 * marks a guaranteed drop: dropEquipment then skips the random roll and the durability damage,
	 * and getExperiencePoints gives that slot no bonus.
	 */
	public float[] dropChances;
	/**
	 * Ticked once per updateAITasks, after targetSelector, so goals see the target chosen that
	 * same tick.
	 */
	public TaskQueue goalSelector;
	/** The same queues and navigator under the names many creatures use. */
	public TaskQueue tasks;
	public TaskQueue targetTasks;
	public PathNavigator pathNavigator;
	/**
	 * When true, despawnEntity resets entityAge and returns before any despawn check. Picking up
	 * loot in updateAI sets it.
	 */
	public boolean persistenceRequired;
	/**
	 * Index 0 is the held item and indexes 1 to 4 are armor: 1 boots, 2 leggings, 3 chestplate, 4
	 * helmet, as tickRandomEquip fills them through getEquipmentAtOffset.
	 */
	public ItemStack2[] equipment = new ItemStack2[5];
	/**
	 * Counts up by one each onLivingUpdate, and the chance of an ambient sound that tick is its
	 * old value out of 1000. After a sound it is set to minus getTalkInterval.
	 */
	public int soundTimer;
	/**
	 * Remaining ticks the non-AI look logic keeps facing lookTarget. It is post-decremented, so a
	 * value of 10 lasts 11 ticks.
	 */
	public int lookTicks;
	public JumpControl jumpControl;
	private float moveForwardOld;
	public TaskQueue targetSelector;
	public boolean isLeashed;
	/**
	 * NBT leash compound held between readEntityFromNBT and the next server onUpdate.
	 * updateLeashedState consumes it once and then sets it to null.
	 */
	private NbtCompound leashTagHolder;
	private Entity lookTarget;
	public Entity leashEntity;
	public CameraController lookControl;
	private MobHelper mobHelper;
	/**
	 * Its denied and allowed collections are cleared at the start of every AI tick, so anything
	 * stored there lasts for one tick only.
	 */
	public AccessFilter accessFilter;
	public IntVector3 homePosition;
	public int experienceValue;
	private MotionLimiter motionLimiter;
	public PathNavigator navigator;
	public boolean canPickUpLoot;
	/**
	 * Waypoint for the current tick. The navigator sets isUpdating, and the move step in
	 * updateAITasks clears it after using it once.
	 */
	public MoveTarget moveTarget;
	public Biome biome;
	/**
	 * Non-negative int taken from the low 31 bits of the uuid's least significant half.
	 */
	public int uuidSeed;
	/**
	 * Besides targeting, a non-null value switches getMaxFallHeight from its fixed 3 to the
	 * health-based formula.
	 */
	public LivingEntity attackTarget;
	
	/**
	 * Builds the controllers before the aliases are assigned, so tasks, targetTasks and
	 * pathNavigator refer to the same objects as goalSelector, targetSelector and navigator. Later
	 * reassigning one name does not update the other.
	 */
	public CreatureEntity(World world)
	{
		super(world);
		this.dropChances = new float[5];
		this.uuidSeed = 0;
		this.biome = null;
		this.homePosition = null;
		// The queues accept a null profiler, which is used when the world or its profiler is
		// absent.
		this.goalSelector = new TaskQueue(world != null && world.profiler != null ? world.profiler : null);
		this.targetSelector = new TaskQueue(world != null && world.profiler != null ? world.profiler : null);
		this.lookControl = new CameraController(this);
		this.moveTarget = new MoveTarget(this);
		this.jumpControl = new JumpControl(this);
		this.motionLimiter = new MotionLimiter(this);
		this.navigator = new PathNavigator(this, world);
		this.tasks = this.goalSelector;
		this.targetTasks = this.targetSelector;
		this.pathNavigator = this.navigator;
		this.accessFilter = new AccessFilter(this);
		
		// Each slot starts at a drop chance of 0.085, which is below 1.0, so it is not guaranteed.
		for(int i = 0; i < this.dropChances.length; ++i)
			this.dropChances[i] = 0.085F;
		
		// Masking with 2147483647 clears the sign bit, so the result lies in 0 to 2147483647. It
		// needs uuid to be set already by the super constructor.
		this.uuidSeed = (int)(this.uuid.getLeastSignificantBits() & 2147483647L);
	}
	
	/**
	 * Returns false here, so interactFirst falls through to the parent's interaction unless a
	 * subclass overrides this.
	 */
	public boolean canAttackEntity(AbstractPlayer player)
	{
		return false;
	}
	
	/**
	 * interactFirst uses this as the gate for attaching a lead: a mob that is already leashed, or
	 * an EndermanEntity, cannot be leashed.
	 */
	public boolean isHostileCapable()
	{
		if(!this.isLeashed && !(this instanceof EndermanEntity))
			return true;
		else
			return false;
	}
	
	/**
	 * True only when the bounding box overlaps no entity, no block collision boxes and no liquid.
	 */
	public boolean canSpawnHere()
	{
		if(this.world.checkNoEntityCollision(this.boundingBox, (Entity)null) && this.world.getCollidingBoundingBoxes(this, this.boundingBox).isEmpty() && !this.world.isAnyLiquid(this.boundingBox))
			return true;
		else
			return false;
	}
	
	/**
	 * Moves angle f toward f1 by at most f2 degrees, taking the short way round through the
	 * wrapped difference. For example f=170, f1=-170, f2=10: the difference wraps to 20, is
	 * clamped to 10, and the result is 180.
	 */
	private static float approachAngle(float f, float f1, float f2)
    {
        float f3 = MathHelper.wrapDegreesFloat(f1 - f);

        if (f3 > f2)
        	f3 = f2;

        if (f3 < -f2)
        	f3 = -f2;

        return f + f3;
    }
	
	@Override
	public final ItemStack2 getHeldItem()
	{
		return this.equipment[0];
	}
	
	/**
	 * Maps armor index 0 to 3 onto equipment 1 to 4. An argument outside 0 to 3 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public final ItemStack2 getEquipmentAtOffset(int i)
    {
        return this.equipment[i + 1];
    }
	
	@Override
	public final ItemStack2 getEquipmentAt(int i)
    {
        return this.equipment[i];
    }
	
	@Override
	public final ItemStack2[] getEquipment()
    {
        return this.equipment;
    }
	
	@Override
	public void setEquipmentAt(int i, ItemStack2 stack)
    {
        this.equipment[i] = stack;
    }
	
	/**
	 * With AI enabled it drives body rotation through motionLimiter and returns f1 unchanged. The
	 * motionLimiter's stepHeight holds the head yaw last snapshotted and its age counts idle
	 * ticks. Without AI it defers to the parent.
	 */
	@Override
	public final float applyTurnSpeed(float f, float f1)
    {
        if(this.isAIEnabled())
        {
            MotionLimiter body = this.motionLimiter;
            double d = body.bounds.posX - body.bounds.prevPosX;
            double d1 = body.bounds.posZ - body.bounds.prevPosZ;

            // The threshold is a squared horizontal movement of about 0.0005 blocks per tick.
            // Above it the body snaps to the facing yaw and the head is kept within 75 degrees of
            // the body.
            if(d * d + d1 * d1 > 2.500000277905201E-7D)
            {
            	body.bounds.renderYawOffset = body.bounds.rotationYaw;
            	body.bounds.rotationYawHead = MotionLimiter.clampDelta(body.bounds.renderYawOffset, body.bounds.rotationYawHead, 75.0F);
            	body.stepHeight = body.bounds.rotationYawHead;
            	body.age = 0;
            }
            else
            {
                float f2 = 75.0F;

                // A head turn of more than 15 degrees from the snapshot restarts the idle count,
                // so the body holds still while the mob is looking around.
                if(Math.abs(body.bounds.rotationYawHead - body.stepHeight) > 15.0F)
                {
                	body.age = 0;
                	body.stepHeight = body.bounds.rotationYawHead;
                }
                else
                {
                	++body.age;
                	if (body.age > 10)
                    {
                		// After 10 idle ticks the allowed gap between head and body shrinks
                		// linearly to 0 over the next 10 ticks. At age 15 it is (1 - 5/10) * 75 =
                		// 37.5 degrees.
                		f2 = Math.max(1.0F - (float)(body.age - 10) / 10.0F, 0.0F) * 75.0F;
                    }
                }

                // The body is pulled to within f2 of the head, so a fully idle mob ends with its
                // body facing where its head looks.
                body.bounds.renderYawOffset = MotionLimiter.clampDelta(body.bounds.rotationYawHead, body.bounds.renderYawOffset, f2);
            }
            return f1;
        }
        else
            return super.applyTurnSpeed(f, f1);
    }
	
	@Override
	public void registerAttributes()
	{
		super.registerAttributes();
		// Every such mob starts with a follow range of 16. onInitialSpawn then adds a small random
		// modifier to it.
		this.getAttributeMap().registerAttribute(AttributeRegistry.FOLLOW_RANGE).setBaseValue(16.0D);
	}
	
	/**
	 * Reads the byte entityInit registers in slot 11. Only the exact value 1 counts as visible.
	 */
	public final boolean isNameTagAlwaysVisible()
    {
        if(this.dataWatcher.getByte(11) == 1)
            return true;
        else
            return false;
    }
	
	/**
	 * Spawns 20 particles at random points across twice the width and the full height of the mob.
	 * Each has a Gaussian velocity with spread 0.02 and is placed ten velocity steps behind its
	 * direction of travel.
	 */
	public final void spawnParticles()
    {
        for (int i = 0; i < 20; ++i)
        {
            double d = this.rand.nextGaussian() * 0.02D;
            double d1 = this.rand.nextGaussian() * 0.02D;
            double d2 = this.rand.nextGaussian() * 0.02D;
            this.world.spawnParticle(SharedStrings.values[142], this.posX + (double)(this.rand.nextFloat() * this.width * 2.0F) - (double)this.width - d * 10.0D, this.posY + (double)(this.rand.nextFloat() * this.height) - d1 * 10.0D, this.posZ + (double)(this.rand.nextFloat() * this.width * 2.0F) - (double)this.width - d2 * 10.0D, d, d1, d2);
        }
    }
	
	public final String getCustomNameString()
    {
        return this.dataWatcher.getString(10);
    }
	
	public boolean isSilentMob()
	{
		return false;
	}
	
	/** hasCustomNameSet and getCustomNameString, under the names the random mob textures read them by. */
	public final boolean hasCustomName()
	{
		return this.hasCustomNameSet();
	}

	public final String getCustomName()
	{
		return this.getCustomNameString();
	}

	/**
	 * True for any non-empty string in watcher slot 10. entityInit seeds that slot, and
	 * setCustomName or readEntityFromNBT change it.
	 */
	public final boolean hasCustomNameSet()
    {
        if(this.dataWatcher.getString(10).length() > 0)
            return true;
        else
            return false;
    }
	
	/**
	 * Assigns the target before firing the hook, so listeners read the new value on this mob.
	 */
	public void setAttackTarget(LivingEntity target)
    {
        this.attackTarget = target;
        Hooks.fire(Hooks.SET_ATTACK_TARGET, this, target);
    }
	
	/**
	 * Does nothing unless leashed. A lead item drops only on the server and only when dropLead is
	 * set. Tracking players are sent an attach packet with no holder only when sendPacket is set
	 * and the world is a ServerLevel.
	 */
	public final void clearLeashed(boolean sendPacket, boolean dropLead)
    {
        if(this.isLeashed)
        {
            this.isLeashed = false;
            this.leashEntity = null;

            if(!this.world.isClientSide && dropLead)
                this.dropItemWithOffset(SymbolRegistry.lead, 1, 0.0F);

            if(!this.world.isClientSide && sendPacket && this.world instanceof ServerLevel)
            	((ServerLevel)this.world).entityTracker.sendToTracking(this, new AttachEntityPacket(1, this, null));
        }
    }
	
	public void tickIdleStatus()
	{
	}
	
	/**
	 * A null ambient sound means no sound. Volume and pitch come from the overridable getters.
	 */
	public final void playAmbientSound()
    {
        String s;

        if((s = this.getAmbientSound()) != null)
            this.playSound(s, this.getSoundVolume(), this.getSoundPitch());
    }
	
	/**
	 * Sets the leash state on both sides, but only the server sends the attach packet, and only
	 * when asked to.
	 */
	public final void setLeashedToEntity(Entity entity, boolean sendPacket)
    {
        this.isLeashed = true;
        this.leashEntity = entity;

        if(!this.world.isClientSide && sendPacket && this.world instanceof ServerLevel)
        	((ServerLevel)this.world).entityTracker.sendToTracking(this, new AttachEntityPacket(1, this, this.leashEntity));
    }
	
	/**
	 * The comparison is by class identity, so only exactly Creeper and FloatingFireballMob are
	 * refused and their subclasses still pass.
	 */
	public boolean canAttackClass(Class c)
    {
        if(Creeper.class != c && FloatingFireballMob.class != c)
            return true;
        else
            return false;
    }
	
	/**
	 * After each ambient sound soundTimer becomes -80, so around 80 ticks pass before the chance
	 * of another sound rises above zero.
	 */
	public int getTalkInterval()
    {
        return 80;
    }
	
	public final void setCustomName(String s)
    {
        this.dataWatcher.updateObject(10, s);
    }
	
	public boolean canDespawn()
    {
        return true;
    }
	
	public int getVerticalFaceSpeed()
    {
        return 40;
    }
	
	/**
	 * Delegates, so overriding getVerticalFaceSpeed changes both values.
	 */
	public final int getVerticalLookSpeed()
    {
        return this.getVerticalFaceSpeed();
    }
	
	/**
	 * Resolves or drops the leash only on the server and only after the parent's update has run.
	 */
	@Override
	public void onUpdate()
    {
        super.onUpdate();

        if(!this.world.isClientSide)
            this.updateLeashedState();
    }
	
	public int getMaxSpawnedInChunk()
    {
        return 4;
    }

	/** A mob's eyes sit at 0.85 of its height, unless its kind says otherwise. */
	@Override
	public float getEyeHeight()
	{
		return this.height * 0.85F;
	}
	
	public Actor getDropItem()
    {
        return Actor.forCapacity(0);
    }
	
	/**
	 * On the first call after loading it resolves the stored leash holder. Stored uuid halves mean
	 * searching living entities within 10 blocks for that uuid. Stored coordinates mean finding
	 * the knot at that position or spawning one. Anything else clears the leash and drops the
	 * lead. Afterwards, any leashed mob whose holder is missing or dead is unleashed with a packet
	 * and a dropped lead. So an unfound uuid ends in unleashing on the same tick.
	 */
	public void updateLeashedState()
    {
        if(this.leashTagHolder != null)
        {
            if(this.isLeashed && this.leashTagHolder != null)
            {
                if(this.leashTagHolder.hasKey(CommonStrings.values[353], 4) && this.leashTagHolder.hasKey(CommonStrings.values[354], 4))
                {
                    UUID uuid = new UUID(this.leashTagHolder.getLong(CommonStrings.values[353]), this.leashTagHolder.getLong(CommonStrings.values[354]));
                    // The search box is the mob's box grown by 10 in every direction, so a holder
                    // farther away is not found.
                    Iterator iterator = this.world.getEntitiesOfClass(LivingEntity.class, this.boundingBox.expand(10.0D, 10.0D, 10.0D)).iterator();

                    while(iterator.hasNext())
                    {
                        LivingEntity candidate = (LivingEntity)iterator.next();

                        if(candidate.uuid.equals(uuid))
                        {
                            this.leashEntity = candidate;
                            break;
                        }
                    }
                }
                else if(this.leashTagHolder.hasKey(CommonStrings.values[439], 99) && this.leashTagHolder.hasKey(SharedStrings.values[406], 99) && this.leashTagHolder.hasKey(MobStrings.values[451], 99))
                {
                	int x = this.leashTagHolder.getInt(CommonStrings.values[439]);
                    int y = this.leashTagHolder.getInt(SharedStrings.values[406]);
                    int z = this.leashTagHolder.getInt(MobStrings.values[451]);
                    FireBlockEntity knot;

                    // Reuses an existing knot at those coordinates and creates one only when none
                    // is found.
                    if((knot = FireBlockEntity.findAt(this.world, x, y, z)) == null)
                        knot = FireBlockEntity.spawnAt(this.world, x, y, z);

                    this.leashEntity = knot;
                }
                else
                {
                    this.clearLeashed(false, true);
                }
            }

            // Cleared whether or not resolution succeeded, so the stored tag is tried only once.
            this.leashTagHolder = null;
        }

        // Runs on every server update, so a holder that dies or is removed releases the mob on the
        // next tick.
        if(this.isLeashed && (this.leashEntity == null || this.leashEntity.dead))
            this.clearLeashed(true, true);
    }
	
	/**
	 * f is the local difficulty scale. The held item is enchanted with chance 0.25*f and each
	 * armor piece with chance 0.5*f. The level is (int)(5 + f * nextInt(18)), so at f=1 with a
	 * roll of 10 it is 15, and it ranges from 5 to 5 + 17*f.
	 */
	public final void enchantEquipment()
    {
        float f = this.world.getDifficultyScale(this.posX, this.posY, this.posZ);

        if(this.equipment[0] != null && this.rand.nextFloat() < 0.25F * f)
        	EnchantmentHelper.enchantItem(this.rand, this.equipment[0], (int)(5.0F + f * this.rand.nextInt(18)));

        for (int i = 0; i < 4; ++i)
        {
            ItemStack2 stack;

            if((stack = this.getEquipmentAtOffset(i)) != null && this.rand.nextFloat() < 0.5F * f)
            {
            	EnchantmentHelper.enchantItem(this.rand, stack, (int)(5.0F + f * this.rand.nextInt(18)));
            }
        }
    }
	
	public String getAmbientSound()
    {
        return null;
    }
	
	/**
	 * Runs with chance 0.15 times the difficulty scale. The tier i starts at 0 or 1 and gains up
	 * to three more at 0.095 each, giving 0 to 4, which selects leather, chainmail, iron, golden
	 * or diamond. It only fills empty slots.
	 */
	public void tickRandomEquip()
    {
        if(this.rand.nextFloat() < 0.15F * this.world.getDifficultyScale(this.posX, this.posY, this.posZ))
        {
            int i = this.rand.nextInt(2);
            // Chance to stop before each slot below the helmet: 0.1 on HARD and 0.25 otherwise.
            // The helmet is always considered, and each lower slot is reached less often.
            float f = this.world.difficulty == Difficulty.HARD ? 0.1F : 0.25F;

            if(this.rand.nextFloat() < 0.095F)
                ++i;

            if(this.rand.nextFloat() < 0.095F)
                ++i;

            if(this.rand.nextFloat() < 0.095F)
                ++i;

            for (int i1 = 3; i1 >= 0; --i1)
            {
                ItemStack2 stack = this.getEquipmentAtOffset(i1);

                // This return ends the whole method, not just this slot, so boots are only reached
                // after three passed rolls.
                if(i1 < 3 && this.rand.nextFloat() < f)
                {
                    return;
                }

                if(stack == null)
                {
                    Actor armor = null;

                    // i1 + 1 is the equipment slot, so case 1 fills boots and case 4 the helmet. A
                    // tier outside 0 to 4 leaves armor null and the slot empty.
                    switch(i1 + 1)
                    {
                        case 1:
                            if(i == 0)
                                armor = SymbolRegistry.leatherBoots;
                            else if(i == 1)
                                armor = SymbolRegistry.chainmailBoots;
                            else if(i == 2)
                                armor = SymbolRegistry.ironBoots;
                            else if(i == 3)
                                armor = SymbolRegistry.goldenBoots;
                            else if(i == 4)
                                armor = SymbolRegistry.diamondBoots;

                            break;

                        case 2:
                            if(i == 0)
                                armor = SymbolRegistry.leatherLeggings;
                            else if(i == 1)
                                armor = SymbolRegistry.chainmailLeggings;
                            else if(i == 2)
                                armor = SymbolRegistry.ironLeggings;
                            else if(i == 3)
                                armor = SymbolRegistry.goldenLeggings;
                            else if(i == 4)
                                armor = SymbolRegistry.diamondLeggings;

                            break;

                        case 3:
                            if(i == 0)
                                armor = SymbolRegistry.leatherChestplate;
                            else if(i == 1)
                                armor = SymbolRegistry.chainmailChestplate;
                            else if(i == 2)
                                armor = SymbolRegistry.ironChestplate;
                            else if(i == 3)
                                armor = SymbolRegistry.goldenChestplate;
                            else if(i == 4)
                                armor = SymbolRegistry.diamondChestplate;

                            break;

                        case 4:
                            if(i == 0)
                                armor = SymbolRegistry.leatherHelmet;
                            else if(i == 1)
                                armor = SymbolRegistry.chainmailHelmet;
                            else if(i == 2)
                                armor = SymbolRegistry.ironHelmet;
                            else if(i == 3)
                                armor = SymbolRegistry.goldenHelmet;
                            else if(i == 4)
                                armor = SymbolRegistry.diamondHelmet;
                    }

                    if(armor != null)
                        this.setEquipmentAt(i1 + 1, new ItemStack2(armor));
                }
            }
        }
    }
	
	/**
	 * Aims at eye height for living entities and at the vertical centre of the bounding box
	 * otherwise. Yaw is atan2(dz, dx) in degrees minus 90, so a target straight along +Z gives yaw
	 * 0. Pitch is negative when the target is higher. Yaw turns at most f and pitch at most f1
	 * degrees per call.
	 */
	public final void faceEntity(Entity entity, float f, float f1)
    {
        double d = entity.posX - this.posX;
        double d1 = entity.posZ - this.posZ;
        double d2;

        if(entity instanceof LivingEntity)
        {
            LivingEntity living = (LivingEntity)entity;
            d2 = living.posY + living.getEyeHeight() - (this.posY + this.getEyeHeight());
        }
        else
        {
            d2 = (entity.boundingBox.minY + entity.boundingBox.maxY) / 2.0D - (this.posY + this.getEyeHeight());
        }

        double d3 = MathHelper.sqrtToFloat(d * d + d1 * d1);
        float f2 = (float)(Math.atan2(d1, d) * 180.0D / 3.141592653589793D) - 90.0F;
        float f3 = (float)(-(Math.atan2(d2, d3) * 180.0D / 3.141592653589793D));
        this.rotationPitch = approachAngle(this.rotationPitch, f3, f1);
        this.rotationYaw = approachAngle(this.rotationYaw, f2, f);
    }
	
	/**
	 * Order matters. Persistence wins outright. Every 32nd age tick, where (entityAge & 31) == 31,
	 * the CAN_DESPAWN hook may decide: DENY resets the age and any other non-default result kills
	 * the mob. Otherwise distance to the nearest player decides. With no player found nothing
	 * changes.
	 */
	public void despawnEntity()
    {
        Object defaultResult = Hooks.resolve(Hooks.RESULT_DEFAULT);
        Object denyResult = Hooks.resolve(Hooks.RESULT_DENY);

        if(this.persistenceRequired)
        {
            this.entityAge = 0;
            return;
        }

        Object result;

        if((this.entityAge & 31) == 31 && (result = Hooks.query(Hooks.CAN_DESPAWN, this)) != defaultResult)
        {
            if(result == denyResult)
            {
                this.entityAge = 0;
                return;
            }

            this.setDead();
            return;
        }

        AbstractPlayer player;

        // A range of -1 is passed here, and that player's squared distance drives all three checks
        // below.
        if((player = this.world.findEntityNear(this, -1.0D)) != null)
        {
            double d = player.posX - this.posX;
            double d1 = player.posY - this.posY;
            double d2 = player.posZ - this.posZ;
            double d3 = d * d + d1 * d1 + d2 * d2;

            // 16384 is 128 squared: beyond 128 blocks a despawnable mob is removed at once.
            if(this.canDespawn() && d3 > 16384.0D)
                this.setDead();

            // Between 32 and 128 blocks, a mob older than 600 ticks has a 1 in 800 chance per call
            // of being removed.
            if(this.entityAge > 600 && this.rand.nextInt(800) == 0 && d3 > 1024.0D && this.canDespawn())
            {
                this.setDead();
                return;
            }

            // Within 32 blocks (1024 squared) the age resets, so the random removal above only
            // begins after 600 ticks away from every player.
            if(d3 < 1024.0D)
                this.entityAge = 0;
        }
    }
	
	/**
	 * Drops 0 to 2 copies of getDropItem, plus 0 to i more when i is above zero. With i=2 that is
	 * 0 to 4 copies, each dropped as a separate single item.
	 */
	@Override
	public void dropLoot(boolean flag, int i)
    {
        Actor drop;

        if((drop = this.getDropItem()) != null)
        {
            int count = this.rand.nextInt(3);

            if(i > 0)
                count += this.rand.nextInt(i + 1);

            for (int i1 = 0; i1 < count; ++i1)
            	this.dropItemWithOffset(drop, 1, 0.0F);
        }
    }
	
	/**
	 * Returns the equipment slot for an item. Pumpkin and skull go to 4, the head slot. Armor
	 * indexes 0 to 3 map to slots 4 down to 1. Everything else, including armor with an unknown
	 * index, goes to 0, the hand. It never returns a negative number.
	 */
	public static int getArmorSlotIndex(ItemStack2 stack)
    {
        if(stack.item != Actor.wrap(Blocks.PUMPKIN))
        {
            if(stack.item != SymbolRegistry.skull)
            {
                if(stack.item instanceof ArmorItem)
                {
                    switch(((ArmorItem)stack.item).index)
                    {
                        case 0:
                            return 4;

                        case 1:
                            return 3;

                        case 2:
                            return 2;

                        case 3:
                            return 1;

                        default:
                            break;
                    }
                }

                return 0;
            }
        }

        return 4;
    }
	
	/**
	 * A stored name is applied only when present and non-empty, so otherwise the default from
	 * entityInit stays. The leash compound is kept only when the leashed flag is true, and it is
	 * resolved later by updateLeashedState.
	 */
	@Override
	public void readEntityFromNBT(NbtCompound tag)
    {
        super.readEntityFromNBT(tag);
        this.canPickUpLoot = tag.getBoolean(MobStrings.values[445]);
        this.persistenceRequired = tag.getBoolean(MobStrings.values[446]);

        if(tag.hasKey(SharedStrings.values[558], 8) && tag.getString(SharedStrings.values[558]).length() > 0)
            this.setCustomName(tag.getString(SharedStrings.values[558]));

        boolean flag1 = tag.getBoolean(MobStrings.values[449]);
        this.dataWatcher.updateObject(11, Byte.valueOf((byte)(flag1 ? 1 : 0)));

        if(tag.hasKey(MobStrings.values[447], 9))
        {
            NbtList list = tag.getList(MobStrings.values[447], 10);

            // Each of the five slots is overwritten from the list entry at the same position,
            // which writeEntityToNBT keeps aligned by writing an empty compound for an empty slot.
            for (int j = 0; j < this.equipment.length; ++j)
                this.equipment[j] = ItemStack2.fromTag(list.getCompound(j));
        }

        if(tag.hasKey(MobStrings.values[448], 9))
        {
            NbtList list = tag.getList(MobStrings.values[448], 5);

            // Drop chances are copied by position for as many entries as the list holds.
            for (int k = 0; k < list.size(); ++k)
                this.dropChances[k] = list.getFloat(k);
        }

        this.isLeashed = tag.getBoolean(MobStrings.values[450]);

        if(this.isLeashed && tag.hasKey(MobStrings.values[452], 10))
            this.leashTagHolder = tag.getCompound(MobStrings.values[452]);
    }
	
	/**
	 * Writes one compound per equipment slot and one float per drop chance, in slot order. For the
	 * leash holder it writes uuid halves for living holders and offset coordinates for hanging
	 * ones. For any other holder it writes an empty compound, which on load takes the unleash
	 * branch in updateLeashedState.
	 */
	@Override
	public void writeEntityToNBT(NbtCompound tag)
	{
		super.writeEntityToNBT(tag);
		tag.setBoolean(MobStrings.values[445], this.canPickUpLoot);
		tag.setBoolean(MobStrings.values[446], this.persistenceRequired);
		NbtList equipmentList = new NbtList();

		for (int i = 0; i < this.equipment.length; ++i)
		{
			NbtCompound itemTag = new NbtCompound();

			if(this.equipment[i] != null)
				this.equipment[i].writeToNbt(itemTag);

			equipmentList.add(itemTag);
		}

		tag.setTag(MobStrings.values[447], equipmentList);
		NbtList chanceList = new NbtList();

		for (int i = 0; i < this.dropChances.length; ++i)
			chanceList.add(new FloatTag(this.dropChances[i]));

		tag.setTag(MobStrings.values[448], chanceList);
		tag.setString(SharedStrings.values[558], this.getCustomNameString());
		tag.setBoolean(MobStrings.values[449], this.isNameTagAlwaysVisible());
		tag.setBoolean(MobStrings.values[450], this.isLeashed);

		if(this.leashEntity != null)
		{
			NbtCompound leashTag = new NbtCompound();

			if(this.leashEntity instanceof LivingEntity)
			{
				leashTag.setLong(CommonStrings.values[353], this.leashEntity.uuid.getMostSignificantBits());
				leashTag.setLong(CommonStrings.values[354], this.leashEntity.uuid.getLeastSignificantBits());
			}
			else if(this.leashEntity instanceof HangingEntity)
			{
				HangingEntity hanging = (HangingEntity)this.leashEntity;
				leashTag.setInteger(CommonStrings.values[439], hanging.offsetX);
				leashTag.setInteger(SharedStrings.values[406], hanging.offsetY);
				leashTag.setInteger(MobStrings.values[451], hanging.canConnectZ);
			}

			tag.setTag(MobStrings.values[452], leashTag);
		}
	}
	
	/**
	 * The check uses the pre-increment value: with soundTimer at 5 the chance is 5 in 1000, and it
	 * grows by 1 in 1000 per tick until a sound plays.
	 */
	@Override
	public void onLivingUpdate()
    {
        super.onLivingUpdate();
        this.world.profiler.push(MobStrings.values[444]);

        if(this.isEntityAlive() && this.rand.nextInt(1000) < this.soundTimer++)
        {
        	this.soundTimer = -this.getTalkInterval();
        	this.playAmbientSound();
        }

        this.world.profiler.pop();
    }
	
	/**
	 * Registers watcher slot 11, the always-visible byte starting at 0, and slot 10, the name
	 * string. The name getters and readEntityFromNBT read or update these slots, so they must
	 * exist first.
	 */
	@Override
	public void entityInit()
    {
        super.entityInit();
        this.dataWatcher.addObject(11, Byte.valueOf((byte)0));
        this.dataWatcher.addObject(10, CommonStrings.values[29]);
    }
	
	/**
	 * Also sets moveForward, so the forward input matches the speed MoveTarget asked for.
	 */
	@Override
	public final void setAIMoveSpeed(float f)
    {
    	super.setAIMoveSpeed(f);
    	this.moveForward = f;
    }
	
	/**
	 * A player holding this mob's leash unleashes it, and the lead drops unless the player is in
	 * creative mode. Otherwise a held lead attaches the mob if isHostileCapable allows it, and
	 * consumes one lead. An EntityBase with flag bit 2 set accepts the lead only from its owner.
	 * Failing both, canAttackEntity or the parent interaction decide.
	 */
	@Override
	public final boolean interactFirst(AbstractPlayer player)
    {
        if(this.isLeashed && this.leashEntity == player)
        {
        	this.clearLeashed(true, !player.abilities.creativeMode);
            return true;
        }

        ItemStack2 held;

        if((held = player.inventory.getCurrentItem()) != null && held.item == SymbolRegistry.lead && this.isHostileCapable())
        {
            if(!(this instanceof EntityBase) || !((EntityBase)this).hasFlagBit2())
            {
            	this.setLeashedToEntity(player, true);
            	--held.count;
                return true;
            }

            if(((EntityBase)this).isOwner((LivingEntity)player))
            {
            	this.setLeashedToEntity(player, true);
            	--held.count;
                return true;
            }
        }

        if(!this.canAttackEntity(player) && !super.interactFirst(player))
            return false;
        else
            return true;
    }
	
	/**
	 * Each non-empty slot drops when flag is set or the slot is guaranteed, and the roll nextFloat
	 * - i*0.01 beats its chance. So each level of i adds 0.01: 0.085 with i=3 acts as 0.115.
	 * Non-guaranteed damageable items get random wear first.
	 */
	@Override
	public final void dropEquipment(boolean flag, int i)
    {
        for (int i1 = 0; i1 < this.equipment.length; ++i1)
        {
            ItemStack2 stack = this.equipment[i1];
            boolean guaranteed = this.dropChances[i1] > 1.0F;

            if(stack != null && (flag || guaranteed) && this.rand.nextFloat() - (float)i * 0.01F < this.dropChances[i1])
            {
                if(!guaranteed && stack.isDamageable())
                {
                    // j is maxDamage - 25, at least 1. k is maxDamage minus a random amount,
                    // clamped to 1..j. With maxDamage 250, j=225 and k lands between 26 and 225.
                    int j = Math.max(stack.item.maxDamage - 25, 1);
                    int k = stack.item.maxDamage - this.rand.nextInt(this.rand.nextInt(j) + 1);

                    if(k > j)
                        k = j;

                    if(k <= 0)
                        k = 1;

                    stack.setDamage(k);
                }

                this.dropItemStack(stack, 0.0F);
            }
        }
    }
	
	/**
	 * Adds a Gaussian follow-range modifier with spread 0.05 and returns the data unchanged.
	 */
	public EventListener onInitialSpawn(EventListener data)
    {
        this.getAttribute(AttributeRegistry.FOLLOW_RANGE).applyModifier(new PlayerProfile(MobStrings.values[464], this.rand.nextGaussian() * 0.05D, 1));
        return data;
    }
	
	@Override
	public String getTypeName()
    {
        // A custom name replaces the type name wherever this getter is used.
        if(this.hasCustomNameSet())
            return this.getCustomNameString();
        else
            return super.getTypeName();
    }

    @Override
    public boolean isAIEnabled()
    {
        // False here, so applyTurnSpeed uses the parent's turning and subclasses opt in to the
        // task-based AI.
        return false;
    }

    @Override
    public int getExperiencePoints(AbstractPlayer player)
    {
        // Each equipped slot that is not guaranteed adds 1 to 3. Base 5 with a sword and a helmet
        // gives 7 to 11. A value of zero or less is returned unchanged with no bonus.
        if(this.experienceValue > 0)
        {
            int i = this.experienceValue;
            ItemStack2[] items = this.equipment;

            for(int i1 = 0; i1 < items.length; i1++)
            {
                if(items[i1] != null && this.dropChances[i1] <= 1.0F)
                {
                    i += 1 + this.rand.nextInt(3);
                }
            }

            return i;
        }
        else
        {
            return this.experienceValue;
        }
    }

    @Override
    public int getMaxFallHeight()
    {
        if(this.attackTarget == null)
            return 3;

        // Health above one third of max, minus 4 per step below difficulty id 3, floored at 0,
        // plus 3. At 20 of 20 health on id 2: 20 - 6.6 gives 13, minus 4 gives 9, so 12.
        int i = (int)(this.getHealth() - this.getMaxHealth() * 0.33F);
        int i1 = i - ((3 - this.world.difficulty.id) << 2);

        if(i1 < 0)
            i1 = 0;

        return i1 + 3;
    }

    /**
     * Behaviour for mobs without task AI. Movement inputs are zeroed and the despawn checks run.
     * Then, with a 2% chance, the mob either picks a player within 8 blocks to stare at for 10 to
     * 29 ticks or takes a new random spin of up to 10 degrees per tick.
     */
    @Override
    public void updateEntityActionState()
    {
        super.updateEntityActionState();
        this.moveStrafing = 0.0F;
        this.moveForward = 0.0F;
        this.despawnEntity();

        if(this.rand.nextFloat() < 0.02F)
        {
            AbstractPlayer player;

            if((player = this.world.findEntityNear(this, 8.0D)) != null)
            {
                this.lookTarget = player;
                this.lookTicks = 10 + this.rand.nextInt(20);
            }
            else
            {
                this.randomYawVelocity = (this.rand.nextFloat() - 0.5F) * 20.0F;
            }
        }

        if(this.lookTarget != null)
        {
            this.faceEntity(this.lookTarget, 10.0F, (float)this.getVerticalFaceSpeed());

            // The stare ends when the ticks run out, the target dies, or it moves beyond 8 blocks
            // (64 squared).
            if(this.lookTicks-- <= 0 || this.lookTarget.dead || this.lookTarget.distanceSqTo(this) > 64.0D)
                this.lookTarget = null;
        }
        else
        {
            if(this.rand.nextFloat() < 0.05F)
                this.randomYawVelocity = (this.rand.nextFloat() - 0.5F) * 20.0F;

            this.rotationYaw += this.randomYawVelocity;
            this.rotationPitch = 0.0F;
        }

        boolean inWater = this.isInWater();
        boolean inLava = this.isInLava();

        // In water or lava the mob jumps on about 80% of ticks, which keeps it rising.
        if(inWater || inLava)
            this.isJumping = this.rand.nextFloat() < 0.8F;
    }

    /**
     * One AI tick in a fixed order: age, despawn, clear the access filter, target tasks, goal
     * tasks, path following, updateAITick, then the move, look and jump controllers. Goals run
     * before the navigator, so a path they set is followed on the same tick.
     */
    @Override
	public void updateAITasks()
    {
        ++this.entityAge;
        this.world.profiler.push(MobStrings.values[455]);
        this.despawnEntity();
        this.world.profiler.pop();
        this.world.profiler.push(MobStrings.values[456]);
        this.accessFilter.denied.clear();
        this.accessFilter.allowed.clear();
        this.world.profiler.pop();
        this.world.profiler.push(MobStrings.values[457]);
        this.targetSelector.tick();
        this.world.profiler.pop();
        this.world.profiler.push(MobStrings.values[458]);
        this.goalSelector.tick();
        this.world.profiler.pop();
        this.world.profiler.push(MobStrings.values[459]);
        PathNavigator nav = this.navigator;
        ++nav.lastUpdateTick;

        if(!nav.isIdle())
        {
            if(nav.canNavigate())
            {
                Vec3 pos = nav.getPosition();
                // end marks the first path point whose y differs from the mob's block y. Shortcuts
                // below only look within this same-level run.
                int end = nav.currentPath.capacity;

                for(int k = nav.currentPath.index; k < nav.currentPath.capacity; k++)
                {
                    if(nav.currentPath.boxes[k].y != (int)pos.y)
                    {
                        end = k;
                        break;
                    }
                }

                // Points closer than the squared width are counted as reached, and the index moves
                // past the last such point.
                float f = nav.entity.width * nav.entity.width;

                for(int k = nav.currentPath.index; k < end; k++)
                {
                    if(pos.distanceSquared(nav.currentPath.getOffset(nav.entity, k)) < f)
                        nav.currentPath.index = k + 1;
                }

                // The clearance box is the width rounded up on both horizontal axes and the whole
                // height plus one block.
                int sizeX = MathHelper.ceilFloat(nav.entity.width);
                int sizeY = (int)nav.entity.height + 1;
                int sizeZ = sizeX;

                // Skip ahead to the farthest point that can be reached in a straight line
                for(int j = end - 1; j >= nav.currentPath.index; j--)
                {
                    Vec3 point = nav.currentPath.getOffset(nav.entity, j);
                    int scanX = sizeX;
                    int scanZ = sizeZ;
                    int blockX = MathHelper.floorDouble(pos.x);
                    int blockZ = MathHelper.floorDouble(pos.z);
                    double dx = point.x - pos.x;
                    double dz = point.z - pos.z;
                    boolean direct;

                    check:
                    {
                        double distSq = dx * dx + dz * dz;

                        // A point almost on top of the mob counts as not directly reachable, which
                        // also avoids dividing by zero below.
                        if(distSq < 1.0E-8D)
                        {
                            direct = false;
                        }
                        else
                        {
                            double inv = 1.0D / Math.sqrt(distSq);
                            double dirX = dx * inv;
                            double dirZ = dz * inv;
                            // The first clearance check uses a box two blocks wider on each
                            // horizontal axis. The later walk uses the normal size.
                            scanX += 2;
                            scanZ += 2;

                            if(nav.isPathClear(blockX, (int)pos.y, blockZ, scanX, sizeY, scanZ, pos, dirX, dirZ))
                            {
                                scanX -= 2;
                                scanZ -= 2;
                                // A grid walk along the ray. stepX and stepZ are the ray lengths
                                // per block on each axis, and nextX and nextZ are the ray lengths
                                // to the first block boundary. Each step moves into the
                                // neighbouring column whose boundary is nearer.
                                double stepX = 1.0D / Math.abs(dirX);
                                double stepZ = 1.0D / Math.abs(dirZ);
                                double offsetX = blockX - pos.x;
                                double offsetZ = blockZ - pos.z;

                                if(dirX >= 0.0D)
                                    offsetX += 1.0D;

                                if(dirZ >= 0.0D)
                                    offsetZ += 1.0D;

                                double nextX = offsetX / dirX;
                                double nextZ = offsetZ / dirZ;
                                int signX = dirX < 0.0D ? -1 : 1;
                                int signZ = dirZ < 0.0D ? -1 : 1;
                                int endX = MathHelper.floorDouble(point.x);
                                int endZ = MathHelper.floorDouble(point.z);
                                int remainingX = endX - blockX;
                                int remainingZ = endZ - blockZ;

                                do
                                {
                                    // The line counts as direct once both axes have reached or
                                    // passed the target's block. Any blocked step leaves the loop
                                    // with direct false.
                                    if(remainingX * signX <= 0 && remainingZ * signZ <= 0)
                                    {
                                        direct = true;
                                        break check;
                                    }

                                    if(nextX < nextZ)
                                    {
                                        nextX += stepX;
                                        blockX += signX;
                                        remainingX = endX - blockX;
                                    }
                                    else
                                    {
                                        nextZ += stepZ;
                                        blockZ += signZ;
                                        remainingZ = endZ - blockZ;
                                    }
                                }
                                while(nav.isPathClear(blockX, (int)pos.y, blockZ, scanX, sizeY, scanZ, pos, dirX, dirZ));

                                direct = false;
                            }
                            else
                            {
                                direct = false;
                            }
                        }
                    }

                    // Points are tried from farthest to nearest, so the first direct one becomes
                    // the new index and skips all points between.
                    if(direct)
                    {
                        nav.currentPath.index = j;
                        break;
                    }
                }

                // Every 100 ticks it compares the position with the last snapshot. Less than 1.5
                // blocks of movement (2.25 squared) drops the path as stuck, and the snapshot then
                // moves to the current position.
                if(nav.lastUpdateTick - nav.lastPathTick > 100)
                {
                    if(pos.distanceSquared(nav.position) < 2.25D)
                    {
                        nav.currentPath = null;
                    }

                    nav.lastPathTick = nav.lastUpdateTick;
                    nav.position.x = pos.x;
                    nav.position.y = pos.y;
                    nav.position.z = pos.z;
                }
            }

            Vec3 next;

            // Only a path still present after the stuck check sets a waypoint, so a dropped path
            // leaves moveTarget inactive this tick.
            if(!nav.isIdle() && (next = nav.currentPath.getOffset(nav.entity)) != null)
            {
                MoveTarget target = nav.entity.moveTarget;
                target.targetX = next.x;
                target.targetY = next.y;
                target.targetZ = next.z;
                target.speed = nav.speed;
                target.isUpdating = true;
            }
        }

        this.world.profiler.pop();
        this.world.profiler.push(MobStrings.values[460]);
        this.updateAITick();
        this.world.profiler.pop();
        this.world.profiler.push(MobStrings.values[461]);
        this.world.profiler.push(MobStrings.values[462]);
        MoveTarget move = this.moveTarget;
        // Forward input is zeroed every tick, so the mob stops unless a waypoint was set this
        // tick.
        move.owner.moveForward = 0.0F;

        if(move.isUpdating)
        {
            move.isUpdating = false;
            // Target height is measured from the block at the feet, using minY plus 0.5 rounded
            // down.
            int feetY = MathHelper.floorDouble(move.owner.boundingBox.minY + 0.5D);
            double d = move.targetX - move.owner.posX;
            double d1 = move.targetZ - move.owner.posZ;
            double d2 = move.targetY - feetY;

            if(d * d + d2 * d2 + d1 * d1 >= 2.500000277905201E-7D)
            {
                float yaw = (float)(Math.atan2(d1, d) * 180.0D / 3.141592653589793D) - 90.0F;
                float currentYaw = move.owner.rotationYaw;
                float change = MathHelper.wrapDegreesFloat(yaw - currentYaw);

                // Yaw turns at most 30 degrees per tick toward the waypoint. Speed is the path
                // speed times the movement speed attribute.
                if(change > 30.0F)
                    change = 30.0F;

                if(change < -30.0F)
                    change = -30.0F;

                move.owner.rotationYaw = currentYaw + change;
                move.owner.setAIMoveSpeed((float)(move.speed * move.owner.getAttribute(AttributeRegistry.MOVEMENT_SPEED).getValue()));

                // It jumps when the waypoint is above the feet and less than one block away
                // horizontally.
                if(d2 > 0.0D && d * d + d1 * d1 < 1.0D)
                {
                    move.owner.jumpControl.jumping = true;
                }
            }
        }

        this.world.profiler.popPush(MobStrings.values[463]);
        CameraController look = this.lookControl;
        // Pitch is reset every tick, so the mob looks level unless the look controller was
        // activated this tick.
        look.owner.rotationPitch = 0.0F;

        if(look.active)
        {
            look.active = false;
            double d = look.posX - look.owner.posX;
            double d1 = look.posY - (look.owner.posY + look.owner.getEyeHeight());
            double d2 = look.posZ - look.owner.posZ;
            double d3 = MathHelper.sqrtToFloat(d * d + d2 * d2);
            float yaw = (float)(Math.atan2(d2, d) * 180.0D / 3.141592653589793D) - 90.0F;
            float pitch = (float)(-(Math.atan2(d1, d3) * 180.0D / 3.141592653589793D));
            look.owner.rotationPitch = CameraController.moveToward(look.owner.rotationPitch, pitch, look.rotation);
            look.owner.rotationYawHead = CameraController.moveToward(look.owner.rotationYawHead, yaw, look.size);
        }
        else
        {
            // When idle, the head drifts back toward the body at 10 degrees per tick.
            look.owner.rotationYawHead = CameraController.moveToward(look.owner.rotationYawHead, look.owner.renderYawOffset, 10.0F);
        }

        float headOffset = MathHelper.wrapDegreesFloat(look.owner.rotationYawHead - look.owner.renderYawOffset);

        // Only while a path is active is the head kept within 75 degrees of the body.
        if(!look.owner.navigator.isIdle())
        {
            if(headOffset < -75.0F)
                look.owner.rotationYawHead = look.owner.renderYawOffset - 75.0F;

            if(headOffset > 75.0F)
                look.owner.rotationYawHead = look.owner.renderYawOffset + 75.0F;
        }

        this.world.profiler.popPush(SharedStrings.values[164]);
        JumpControl jump = this.jumpControl;
        // The jump request is one-shot: it is copied to isJumping and then cleared, so it must be
        // set again each tick.
        jump.owner.isJumping = jump.jumping;
        jump.jumping = false;
        this.world.profiler.pop();
        this.world.profiler.pop();
    }

    @Override
	public void updateAI()
    {
        super.updateAI();
        this.world.profiler.push(MobStrings.values[453]);

        if(!this.world.isClientSide)
        {
            // Pickup runs only on the server, for a living mob allowed to pick up loot, and only
            // when the world's boolean setting is on. It scans items within 1 block horizontally
            // and none vertically beyond the box.
            if(this.canPickUpLoot && !this.dead && this.world.worldInfo.getListenerSet().getBoolean(ApiStrings.strings[454]))
            {
                Iterator iterator = this.world.getEntitiesOfClass(ItemEntity.class, this.boundingBox.expand(1.0D, 0.0D, 1.0D), (EntityFilter)null).iterator();

                do
                {
                    if(!iterator.hasNext())
                        break;

                    ItemEntity item = (ItemEntity)iterator.next();

                    if(!item.dead && item.getItemStack() != null)
                    {
                        ItemStack2 stack = item.getItemStack();
                        int slot = getArmorSlotIndex(stack);

                        // getArmorSlotIndex never returns a negative number, so this check always
                        // passes.
                        if(slot >= 0)
                        {
                            boolean shouldPick = true;
                            ItemStack2 current = this.equipment[slot];

                            // The held slot prefers any sword over a non-sword, then higher attack
                            // damage. Armor slots prefer armor, then higher damage reduction. Ties
                            // fall back to the damage value and to having a tag.
                            if(current != null)
                            {
                                if(slot == 0)
                                {
                                    if(stack.item instanceof WeaponItem && !(current.item instanceof WeaponItem))
                                    {
                                        shouldPick = true;
                                    }
                                    else if(stack.item instanceof WeaponItem && current.item instanceof WeaponItem)
                                    {
                                        WeaponItem newSword = (WeaponItem)stack.item;
                                        WeaponItem oldSword = (WeaponItem)current.item;

                                        // On equal attack damage the higher damage value wins, or
                                        // an item with a tag over one without.
                                        if(newSword.getAttackDamage() == oldSword.getAttackDamage())
                                            shouldPick = stack.damage > current.damage || stack.hasNbt() && !current.hasNbt();
                                        else
                                            shouldPick = newSword.getAttackDamage() > oldSword.getAttackDamage();
                                    }
                                    else
                                    {
                                        shouldPick = false;
                                    }
                                }
                                else
                                {
                                    if(stack.item instanceof ArmorItem && !(current.item instanceof ArmorItem))
                                    {
                                        shouldPick = true;
                                    }
                                    else if(stack.item instanceof ArmorItem && current.item instanceof ArmorItem)
                                    {
                                        ArmorItem newArmor = (ArmorItem)stack.item;
                                        ArmorItem oldArmor = (ArmorItem)current.item;

                                        if(newArmor.size == oldArmor.size)
                                            shouldPick = stack.damage > current.damage || stack.hasNbt() && !current.hasNbt();
                                        else
                                            shouldPick = newArmor.size > oldArmor.size;
                                    }
                                    else
                                    {
                                        shouldPick = false;
                                    }
                                }
                            }

                            if(shouldPick)
                            {
                                // The old item drops with its chance plus 0.1, so a default 0.085
                                // slot drops it when nextFloat < 0.185. A guaranteed slot always
                                // drops it.
                                if(current != null && this.rand.nextFloat() - 0.1F < this.dropChances[slot])
                                    this.dropItemStack(current, 0.0F);

                                // When the item is a diamond whose thrower is still in the world
                                // by name, that player is credited with one count of a stat.
                                if(stack.item == SymbolRegistry.diamond && item.throwerName != null)
                                {
                                    AbstractPlayer thrower;

                                    if((thrower = this.world.getPlayerByName(item.throwerName)) != null)
                                        thrower.addStat(ItemRegistry.ironIngot, 1);
                                }

                                this.setEquipmentAt(slot, stack);
                                // 2.0 makes the picked-up item a guaranteed, undamaged drop with
                                // no experience bonus. Persistence also keeps the mob from
                                // despawning.
                                this.dropChances[slot] = 2.0F;
                                this.persistenceRequired = true;
                                this.onItemPickup(item, 1);
                                item.setDead();
                            }
                        }
                    }
                }
                while(true);
            }
        }

        this.world.profiler.pop();
    }
}
