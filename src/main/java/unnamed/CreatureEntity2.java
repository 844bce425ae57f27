package unnamed;

/**
 * A grazing animal: it breeds on wheat and follows a player holding wheat, drops leather and
 * beef (cooked when it dies burning), and fills an empty bucket with milk.
 */
public class CreatureEntity2 extends AnimalEntity {
    public CreatureEntity2(World world) {
        super(world);
        this.setSize(0.9F, 1.3F);
        this.navigator.allowSwim = true;
        this.goalSelector.addGoal(0, new FloatInWaterGoal(this));
        this.goalSelector.addGoal(1, new StreamIterator(this, 2.0D));
        this.goalSelector.addGoal(2, new SpawnNearestTask(this, 1.0D));
        this.goalSelector.addGoal(3, new ChaseGoal(this, 1.25D, SymbolRegistry.wheat, false));
        this.goalSelector.addGoal(4, new PathingTask(this, 1.25D));
        this.goalSelector.addGoal(5, new SpawnAttempt(this, 1.0D));
        this.goalSelector.addGoal(6, new ActionTask(this, AbstractPlayer.class, 6.0F));
        this.goalSelector.addGoal(7, new SparkParticle(this));
    }

    @Override
    public boolean isAIEnabled() {
        return true;
    }

    @Override
    public void registerAttributes() {
        super.registerAttributes();
        this.getAttribute(AttributeRegistry.maxHealth).setBaseValue(10.0D);
        this.getAttribute(AttributeRegistry.movementSpeed).setBaseValue(0.20000000298023224D);
    }

    @Override
    public float getSoundVolume() {
        return 0.4F;
    }

    @Override
    public Actor getDropItem() {
        return SymbolRegistry.leather;
    }

    /**
     * Up to two leather and one to three beef, each plus up to looting more.
     */
    @Override
    public void dropLoot(boolean recentlyHit, int looting) {
        int count = this.rand.nextInt(3) + this.rand.nextInt(1 + looting);
        for (int i = 0; i < count; ++i) {
            this.dropItemWithOffset(SymbolRegistry.leather, 1, 0.0F);
        }
        count = this.rand.nextInt(3) + 1 + this.rand.nextInt(1 + looting);
        for (int i = 0; i < count; ++i) {
            this.dropItemWithOffset(this.isBurning() ? SymbolRegistry.cookedBeef : SymbolRegistry.beef, 1, 0.0F);
        }
    }

    /**
     * An empty bucket is milked: one bucket from the held stack becomes a milk bucket, unless in
     * creative mode.
     */
    @Override
    public boolean canAttackEntity(AbstractPlayer player) {
        ItemStack2 held = player.inventory.getCurrentItem();
        if (held != null && held.item == SymbolRegistry.bucket && !player.abilities.creativeMode) {
            if (held.count-- == 1) {
                player.inventory.setInventorySlot(player.inventory.currentSlot, new ItemStack2(SymbolRegistry.milkBucket));
            } else if (!player.inventory.addItem(new ItemStack2(SymbolRegistry.milkBucket))) {
                player.dropItemStack(new ItemStack2(SymbolRegistry.milkBucket, 1, 0), 0.0F);
            }
            return true;
        }
        return super.canAttackEntity(player);
    }

    public CreatureEntity2 createChild(LivingEntity2 other) {
        return new CreatureEntity2(this.world);
    }

    @Override
    public LivingEntity2 createCopy(LivingEntity2 other) {
        return this.createChild(other);
    }
}
