package unnamed;

/**
 * The villager: an ageable mob of one of five professions (its variant, drawn by the renderer),
 * that trades with a player, mates when its village has room for more, plays with other
 * children and follows an iron golem offering a flower.
 */
public class VillagerEntity extends LivingEntity2 implements WorldAccessor, Marker4 {
    /** Set while a child plays with another (PathFollowTask). */
    public boolean canBreed;
    /** Set while it mates (WanderTask). */
    public boolean navigating;
    /** Set on a villager cured from a zombie. */
    public boolean isVillagerConverted;
    /** The player trading with this villager, null when none. */
    public AbstractPlayer attackTarget;
    /** The navigator and look control under the names the villager's goals use. */
    public PathNavigator pathFinder;
    public PathNavigator effectsHud;
    public CameraController lookHelper;
    private StateListener offers;
    /** Ticks until the villager next reports its place to the villages. */
    private int villageCheckTicks;
    /** The village it lives in, null when none is near. */
    public TexturePacker village;

    public VillagerEntity(World world) {
        this(world, 0);
    }

    public VillagerEntity(World world, int profession) {
        super(world);
        this.setVariant(profession);
        this.setSize(0.6F, 1.8F);
        this.pathFinder = this.navigator;
        this.effectsHud = this.navigator;
        this.lookHelper = this.lookControl;
        this.navigator.allowSwim = true;
        this.goalSelector.addGoal(0, new FloatInWaterGoal(this));
        this.goalSelector.addGoal(1, new AvoidEntityGoal(this, Zombie.class, 8.0F, 0.6D, 0.6D));
        this.goalSelector.addGoal(1, new WireNeighborCheck(this));
        this.goalSelector.addGoal(2, new RandomStrollTask(this));
        this.goalSelector.addGoal(3, new ReachTargetGoal(this));
        this.goalSelector.addGoal(6, new WanderTask(this));
        this.goalSelector.addGoal(7, new PickUpItemGoal(this));
        this.goalSelector.addGoal(8, new PathFollowTask(this, 0.32D));
        this.goalSelector.addGoal(9, new SpawnAttempt(this, 0.6D));
        this.goalSelector.addGoal(10, new ActionTask(this, AbstractPlayer.class, 8.0F));
    }

    @Override
    public boolean isAIEnabled() {
        return true;
    }

    @Override
    public void registerAttributes() {
        super.registerAttributes();
        this.getAttribute(AttributeRegistry.maxHealth).setBaseValue(20.0D);
        this.getAttribute(AttributeRegistry.movementSpeed).setBaseValue(0.5D);
    }

    @Override
    public void entityInit() {
        super.entityInit();
        this.dataWatcher.addObject(16, 0);
    }

    /** The profession, 0 to 4. */
    public int getVariant() {
        return this.dataWatcher.getInt(16);
    }

    public void setVariant(int profession) {
        this.dataWatcher.updateObject(16, profession);
    }

    /** The growing age under the names the villager's goals and renderer read it by. */
    public int getTicksLeft() {
        return this.getGrowingAge();
    }

    public int getAge() {
        return this.getGrowingAge();
    }

    public void setTimer(int age) {
        this.setGrowingAge(age);
    }

    public void setGrowingAge(int age) {
        this.setHealthAndDamage(age);
    }

    /** Alive, as the trading goal checks it. */
    public boolean isValid() {
        return this.isAlive();
    }

    /** Takes the place and angles of the given entity (a zombie being cured). */
    public void copyFrom(Entity other) {
        this.setPositionFrom(other);
    }

    /** A spawn without a profession set takes a random one. */
    @Override
    public EventListener onInitialSpawn(EventListener data) {
        data = super.onInitialSpawn(data);
        this.setVariant(this.random.nextInt(5));
        return data;
    }

    /** A child villager of a random profession. */
    public VillagerEntity createChild() {
        VillagerEntity child = new VillagerEntity(this.world);
        child.onInitialSpawn((EventListener)null);
        return child;
    }

    @Override
    public LivingEntity2 createCopy(LivingEntity2 other) {
        return this.createChild();
    }

    /**
     * An adult villager that trades with nobody else opens its offers to the player.
     */
    @Override
    public boolean canAttackEntity(AbstractPlayer player) {
        if (this.isAlive() && this.attackTarget == null && !this.isChild()) {
            if (!this.world.isClientSide) {
                this.setPlayer(player);
                player.displayMerchant(this, this.getCustomNameString());
            }
            return true;
        }
        return super.canAttackEntity(player);
    }

    /**
     * Every few seconds the villager's block is queued for the door search, and its home becomes
     * the middle of the nearest village, within half the village's size; with none near it has no
     * home.
     */
    @Override
    public void updateAITick() {
        if (--this.villageCheckTicks <= 0 && this.world.villages != null) {
            this.villageCheckTicks = 60 + this.random.nextInt(60);
            int x = MathHelper.floorToInt(this.posX);
            int y = MathHelper.floorToInt(this.posY);
            int z = MathHelper.floorToInt(this.posZ);
            this.world.villages.addPosition(x, y, z);
            this.village = this.world.findTarget(x, y, z, 32);
            if (this.village == null) {
                this.attackRange = -1.0F;
            } else {
                this.setPathTarget(this.village.offset.x, this.village.offset.y, this.village.offset.z, this.village.atlasSize / 2);
            }
        }
        super.updateAITick();
    }

    /** Whoever hurts a villager is remembered by its village, for the guards to go after. */
    @Override
    public void setRevengeTarget(LivingEntity attacker) {
        super.setRevengeTarget(attacker);
        if (attacker != null && this.village != null) {
            this.village.entries.add(new SlotContext(this.village, attacker, this.village.tick));
        }
    }

    @Override
    public void onLivingUpdate() {
        // A customer who died, left or walked off is let go.
        if (this.attackTarget != null && (!this.attackTarget.isAlive() || this.attackTarget.world != this.world
                || this.getDistanceSq(this.attackTarget) > 64.0D)) {
            this.attackTarget = null;
        }
        super.onLivingUpdate();
    }

    @Override
    public void setPlayer(AbstractPlayer player) {
        this.attackTarget = player;
    }

    @Override
    public AbstractPlayer getPalette() {
        return this.attackTarget;
    }

    /**
     * The offers: each profession buys one of its goods for an emerald and sells one product for
     * emeralds. They are made on first use.
     */
    @Override
    public StateListener getTransferResult() {
        if (this.offers == null) {
            this.offers = new StateListener();
            Actor[][] goods = {
                {SymbolRegistry.wheat, SymbolRegistry.bread},
                {SymbolRegistry.paper, SymbolRegistry.book},
                {SymbolRegistry.goldIngot, SymbolRegistry.compass},
                {SymbolRegistry.coal, SymbolRegistry.ironIngot},
                {SymbolRegistry.beef, SymbolRegistry.cookedBeef}
            };
            int profession = this.getVariant();
            Actor[] trade = goods[profession >= 0 && profession < goods.length ? profession : 0];
            this.offers.add(new RangedSetting(new ItemStack2(trade[0], 16 + this.random.nextInt(8), 0),
                    SymbolRegistry.emerald));
            this.offers.add(new RangedSetting(new ItemStack2(SymbolRegistry.emerald, 1 + this.random.nextInt(3), 0),
                    new ItemStack2(trade[1], 1 + this.random.nextInt(4), 0)));
        }
        return this.offers;
    }

    @Override
    public void setTransferResult(StateListener offers) {
        this.offers = offers;
    }

    /** A trade was made: the offer counts one more use. */
    @Override
    public void setRange(RangedSetting offer) {
        ++offer.count;
    }

    /** The item placed in the sell slot; the villager keeps no note of it. */
    @Override
    public void setStack(ItemStack2 stack) {
    }

    @Override
    public void writeEntityToNBT(NbtCompound tag) {
        super.writeEntityToNBT(tag);
        tag.setInt("variant", this.getVariant());
    }

    @Override
    public void readEntityFromNBT(NbtCompound tag) {
        super.readEntityFromNBT(tag);
        this.setVariant(tag.getInt("variant"));
    }
}
