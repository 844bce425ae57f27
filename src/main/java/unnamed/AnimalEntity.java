package unnamed;

/**
 * An animal that breeds: a breeding item puts it in love for 600 ticks, and two animals in love
 * that may mate make a child (see SpawnNearestTask). Being hurt or growing ends the love time.
 */
public abstract class AnimalEntity extends LivingEntity2 implements Marker4 {
    public int loveTicks;
    public AbstractPlayer breedingPlayer;

    public AnimalEntity(World world) {
        super(world);
    }

    @Override
    public void updateAITick() {
        if (this.getGrowingAge() != 0) {
            this.loveTicks = 0;
        }
        super.updateAITick();
    }

    @Override
    public void onLivingUpdate() {
        super.onLivingUpdate();
        if (this.getGrowingAge() != 0) {
            this.loveTicks = 0;
        }
        if (this.loveTicks > 0) {
            --this.loveTicks;
            if (this.loveTicks % 10 == 0) {
                this.spawnHeart();
            }
        }
    }

    @Override
    public boolean damageEntity(DamageSource source, float amount) {
        if (this.invulnerable) {
            return false;
        }
        this.loveTicks = 0;
        return super.damageEntity(source, amount);
    }

    @Override
    public float getBlockPathWeight(int x, int y, int z) {
        if (this.world.getBlockState(x, y - 1, z) == Blocks.grass) {
            return 10.0F;
        }
        return this.world.getLightBrightness(x, y, z) - 0.5F;
    }

    @Override
    public void writeEntityToNBT(NbtCompound tag) {
        super.writeEntityToNBT(tag);
        tag.setInt(StringTable.strings[89], this.loveTicks);
    }

    @Override
    public void readEntityFromNBT(NbtCompound tag) {
        super.readEntityFromNBT(tag);
        this.loveTicks = tag.getInt(StringTable.strings[89]);
    }

    @Override
    public int getTalkInterval() {
        return 120;
    }

    @Override
    public boolean canDespawn() {
        return false;
    }

    @Override
    public int getExperiencePoints(AbstractPlayer player) {
        return 1 + this.world.rand.nextInt(3);
    }

    public boolean isBreedingItem(ItemStack2 stack) {
        return stack != null && stack.item == SymbolRegistry.wheat;
    }

    /**
     * A breeding item given to a grown animal out of love puts it in love; given to a child it
     * shortens the time the child takes to grow. Either way one item is used up, unless in
     * creative mode.
     */
    @Override
    public boolean canAttackEntity(AbstractPlayer player) {
        ItemStack2 held = player.inventory.getCurrentItem();
        if (held != null && this.isBreedingItem(held)) {
            if (this.getGrowingAge() == 0 && this.loveTicks <= 0) {
                this.useItem(player, held);
                this.setInLove(player);
                return true;
            }
            if (this.getGrowingAge() < 0) {
                this.useItem(player, held);
                this.addHealthDelta((int)((float)(-this.getGrowingAge() / 20) * 0.1F));
                return true;
            }
        }
        return super.canAttackEntity(player);
    }

    private void useItem(AbstractPlayer player, ItemStack2 stack) {
        if (!player.abilities.creativeMode) {
            --stack.count;
            if (stack.count <= 0) {
                player.inventory.set(player.inventory.currentSlot, null);
            }
        }
    }

    public void setInLove(AbstractPlayer player) {
        this.loveTicks = 600;
        this.breedingPlayer = player;
        this.target = null;
        this.world.setEntityState(this, (byte)18);
    }

    public boolean isReadyToMate() {
        return this.loveTicks > 0;
    }

    public boolean canMateWith(AnimalEntity other) {
        return other != this && other.getClass() == this.getClass() && this.isReadyToMate() && other.isReadyToMate();
    }

    private void spawnHeart() {
        double dx = this.rand.nextGaussian() * 0.02D;
        double dy = this.rand.nextGaussian() * 0.02D;
        double dz = this.rand.nextGaussian() * 0.02D;
        this.world.spawnParticle(StringTable.strings[88], this.posX + (double)(this.rand.nextFloat() * this.width * 2.0F) - (double)this.width, this.posY + 0.5D + (double)(this.rand.nextFloat() * this.height), this.posZ + (double)(this.rand.nextFloat() * this.width * 2.0F) - (double)this.width, dx, dy, dz);
    }

    @Override
    public void handleHealthUpdate(byte status) {
        if (status == 18) {
            for (int i = 0; i < 7; ++i) {
                this.spawnHeart();
            }
        } else {
            super.handleHealthUpdate(status);
        }
    }
}
