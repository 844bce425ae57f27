/*
 * Models an exploding mob whose fuse counts up each tick by a swell direction held in data-watcher
 * slot 16, and which explodes once the fuse reaches maxFuse. Slot 17 is set by lightning and
 * doubles the blast radius, while slot 18 is set by flint and steel and forces the swell direction
 * to 1 every tick. onUpdate advances the fuse and fall pushes it forward. The NBT methods save and
 * restore both flags, the fuse length and the radius. entityInit must define slots 16 to 18 before
 * any getter reads them.
 */
package unnamed;

public class Creeper extends AbstractMob
{
    /**
     * Base blast radius, set to 3 by the constructor and overwritten by a saved value. It is
     * shifted left by one (doubled) when isIgnited is true.
     */
    private int explosionRadius;
    private int fuse; //counts up towards the explosion, 0 when idle
    /**
     * Fuse value from the previous tick, so getSwellProgress can interpolate between ticks.
     */
    private int oldFuse;
    /**
     * Tick count at which onUpdate detonates; a saved value replaces the default of 30.
     */
    private int maxFuse = 30;

    /**
     * Always reports success and does nothing with the entity.
     */
    @Override
    public final boolean attackEntityAsMob(Entity entity)
    {
        return true;
    }

    /**
     * Reads back the byte written by setSwellDir: -1 by default from entityInit, and 1 once the
     * mob is powered.
     */
    public final int getSwellDir()
    {
        return this.dataWatcher.getByte(16);
    }

    @Override
    public final boolean isAIEnabled()
    {
        return true;
    }

    /**
     * Interacting while holding flint and steel plays a sound and swings the item on both sides.
     * Only the server powers the mob, damages the item and returns true. Any other case, and the
     * client side, falls through to super.
     */
    @Override
    public final boolean canAttackEntity(AbstractPlayer player)
    {
        ItemStack2 stack;
        if((stack = player.inventory.getCurrentItem()) != null && stack.item == SymbolRegistry.flintAndSteel)
        {
            this.world.playSound(this.posX + 0.5D, this.posY + 0.5D, this.posZ + 0.5D, CommonStrings.literals[387], 1.0F, this.random.nextFloat() * 0.4F + 0.8F);
            player.swingItem();

            if(!this.world.isClientSide)
            {
                this.setPowered();
                stack.damageItem(1, player);
                return true;
            }
        }
        return super.canAttackEntity(player);
    }

    @Override
    public final void onStruckByLightning(TimedSpawnEntity lightning)
    {
        super.onStruckByLightning(lightning);
        // Sets the flag that isIgnited reads, which doubles the explosion radius.
        this.dataWatcher.updateObject(17, Byte.valueOf((byte)1));
    }

    @Override
    public final void registerAttributes()
    {
        super.registerAttributes();
        this.getAttributeInstance(AttributeRegistry.movementSpeed).setBaseValue(0.25D);
    }

    @Override
    public final void writeEntityToNBT(NbtCompound compoundTag)
    {
        super.writeEntityToNBT(compoundTag);

        // The flag is written only when set.
        if(this.dataWatcher.getByte(17) == 1)
        {
            compoundTag.setBoolean(StringConstants.stringTable[753], true);
        }

        compoundTag.setShort(StringConstants.stringTable[754], (short)this.maxFuse);
        compoundTag.setByte(StringConstants.stringTable[755], (byte)this.explosionRadius);
        compoundTag.setBoolean(StringConstants.stringTable[756], this.isPowered());
    }

    @Override
    public final String getAmbientSound()
    {
        return StringConstants.stringTable[758];
    }

    /**
     * Returns the fuse progress, interpolated by the partial tick.
     */
    public final float getSwellProgress(float partialTicks)
    {
        // With maxFuse 30, oldFuse 13, fuse 14 and partialTicks 0.5, this gives 13.5 / 28, about
        // 0.48.
        return ((float)this.oldFuse + (float)(this.fuse - this.oldFuse) * partialTicks) / (float)(this.maxFuse - 2);
    }

    @Override
    public final int getMaxFallHeight()
    {
        Creeper self = this;
        if(self.attackTarget == null)
        {
            return 3;
        }
        else
        {
            // With a target, health 20 gives 3 + 19 = 22; health 0.5 gives 3 + (int)(-0.5) = 3.
            return 3 + (int)(self.getHealth() - 1.0F);
        }
    }

    @Override
    public final void entityInit()
    {
        super.entityInit();
        // Slot 16 starts at -1, so an idle fuse shrinks toward 0; slots 17 and 18 start cleared.
        this.dataWatcher.define(16, Byte.valueOf((byte)-1));
        this.dataWatcher.define(17, Byte.valueOf((byte)0));
        this.dataWatcher.define(18, Byte.valueOf((byte)0));
    }

    public Creeper(World world)
    {
        super(world);
        this.explosionRadius = 3;
        // Behaviour goals and target goals are registered with priorities; two goals share
        // priority 6.
        this.goalSelector.addGoal(1, new FloatInWaterGoal(this));
        this.goalSelector.addGoal(2, new PathFollowTask2(this));
        this.goalSelector.addGoal(3, new AvoidEntityGoal(this, OcelotEntity.class, 6.0F, 1.0D, 1.2D));
        this.goalSelector.addGoal(4, new EntityChaseAI(this, 1.0D, false));
        this.goalSelector.addGoal(5, new SpawnAttempt(this, 0.8D));
        this.goalSelector.addGoal(6, new ActionTask(this, AbstractPlayer.class, 8.0F));
        this.goalSelector.addGoal(6, new SparkParticle(this));
        this.targetSelector.addGoal(1, new NearestTargetGoal(this, AbstractPlayer.class, 0, true));
        this.targetSelector.addGoal(2, new ConditionalPathTask(this, false));
    }

    public boolean isPowered()
    {
        if(this.dataWatcher.getByte(18) != 0)
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    @Override
    public final void onDeath(DamageSource damageSource)
    {
        super.onDeath(damageSource);
        if(damageSource.getEntity() instanceof SeasonalMonster)
        {
            int lowestId = Actor.idOf(SymbolRegistry.record13);
            int highestId = Actor.idOf(SymbolRegistry.recordWait);
            // nextInt(high - low + 1) yields 0 to high - low, so the id is picked inclusively
            // between the two records. With ids 10 and 21, nextInt(12) gives 10 to 21.
            Actor actor = Actor.forCapacity(lowestId + this.random.nextInt(highestId - lowestId + 1));
            int one = 1; //forwarded to spawn call
            Actor actorCopy = actor;
            Creeper self = this;
            self.dropItemWithOffset(actorCopy, one, 0.0F);
        }
    }

    @Override
    public final Actor getDropItem()
    {
        return SymbolRegistry.gunpowder;
    }

    @Override
    public final String getHurtSound()
    {
        return StringConstants.stringTable[759];
    }

    public final void setSwellDir(int swell)
    {
        this.dataWatcher.updateObject(16, Byte.valueOf((byte)swell));
    }

    @Override
    public final void onUpdate()
    {
        if(this.isAlive())
        {
            // Saved before any change so the interpolation spans exactly one tick.
            this.oldFuse = this.fuse;
            int swell;
            if(this.isPowered())
            {
                // A powered mob swells on every tick, so its fuse only climbs until it detonates.
                this.setSwellDir(1);
            }

            // The sound plays only when swelling starts from an idle fuse.
            if((swell = this.getSwellDir()) > 0 && this.fuse == 0)
            {
                this.playSound(StringConstants.stringTable[757], 1.0F, 0.5F);
            }

            this.fuse += swell;
            // Negative swell drains the fuse but never below 0.
            if(this.fuse < 0)
            {
                this.fuse = 0;
            }

            // With swell 1 and maxFuse 30, an idle fuse reaches this point after 30 ticks. The
            // client only clamps here; the explosion and death happen on the server.
            if(this.fuse >= this.maxFuse)
            {
                this.fuse = this.maxFuse;
                Creeper self = this;
                if(this.world.isClientSide)
                {
                    ;
                }
                else
                {
                    World worldRef;
                    // A boolean from the world's settings is passed straight through as the
                    // explosion's last argument.
                    boolean z = (worldRef = self.world).worldInfo.getListenerSet().getBoolean(ApiStrings.strings[454]);

                    if(self.isIgnited())
                    {
                        self.world.createExplosion(self, self.posX, self.posY, self.posZ, self.explosionRadius << 1, z);
                    }
                    else
                    {
                        self.world.createExplosion(self, self.posX, self.posY, self.posZ, self.explosionRadius, z);
                    }

                    // Removing the mob ends further ticks, so it explodes once.
                    self.setDead();
                }
            }
        }
        super.onUpdate();
    }

    /**
     * Falling advances the fuse, capped short of the explosion.
     */
    @Override
    public final void fall(float fallDistance)
    {
        super.fall(fallDistance);
        // Falling 10 from an idle fuse adds 15. Falling 20 adds 30, which is capped to 25 with
        // maxFuse 30, so a fall alone never detonates; only onUpdate can.
        this.fuse = (int)((float)this.fuse + fallDistance * 1.5F);

        if(this.fuse > this.maxFuse - 5)
        {
            this.fuse = this.maxFuse - 5;
        }
    }

    private void setPowered()
    {
        this.dataWatcher.updateObject(18, Byte.valueOf((byte)1));
    }

    public final boolean isIgnited()
    {
        if(this.dataWatcher.getByte(17) == 1)
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    @Override
    public final void readEntityFromNBT(NbtCompound compoundTag)
    {
        super.readEntityFromNBT(compoundTag);
        // Slot 17 is always overwritten from the tag.
        this.dataWatcher.updateObject(17, Byte.valueOf((byte)(compoundTag.getBoolean(StringConstants.stringTable[753]) ? 1 : 0)));

        // When a key is absent, the defaults of maxFuse 30 and radius 3 stay.
        if(compoundTag.hasKey(StringConstants.stringTable[754], 99))
        {
            this.maxFuse = compoundTag.getShort(StringConstants.stringTable[754]);
        }

        if(compoundTag.hasKey(StringConstants.stringTable[755], 99))
        {
            this.explosionRadius = compoundTag.getByte(StringConstants.stringTable[755]);
        }

        // Loading can set the powered flag but never clears it.
        if(compoundTag.getBoolean(StringConstants.stringTable[756]))
        {
            this.setPowered();
        }
    }
}
