/*
 * Renders zombies by picking a texture per entity and swapping the body and armor models between a
 * villager set and a normal set before every render call. Each public entry point casts its entity
 * to Zombie and goes through renderItemAtFor, getRenderPassFor or renderHeldItemsFor, which call
 * applyShading before delegating to the parent. The model fields are shared by every zombie drawn
 * with this renderer, so that call must come first on each path, or a zombie would be drawn with
 * the previous one's models. initModels must have run, because it fills the normal-set fields that
 * applyShading restores.
 */
package unnamed;

public final class ZombieRenderer extends HeldItemLayer {
    
    
    private SettingsOptions flatShade;
    private ModelPlayerWings flatShadeBackup;
    private static ResourceLocation wanderingLocation = new ResourceLocation(StringPool.strings[779]);
    private ModelPlayerWings smoothShade;
    private ValueParser2 shadeMode;
    private ModelPlayerWings smoothShadeBackup;
    private static ResourceLocation villagerLocation;
    /**
     * Any value other than 10 means the villager models have not been built yet; applyShading sets
     * it to 10 once it builds them.
     */
    private int shadeStateKey = 1;
    private CoordinateTagStore shadeState;
    /**
     * Captures the parent's baseModel from when the object is constructed, so the non-villager
     * branch can put it back after a villager has replaced it.
     */
    private ModelPlayerWings shadeDefault = baseModel;
    private ModelPlayerWings shadeDefaultBackup;
    private static ResourceLocation defaultLocation = new ResourceLocation(StringTable2.strings[559]);
    private HumanoidModel2 fallbackModel = new HumanoidModel2();
    
    static {
        villagerLocation = new ResourceLocation(StringPool.strings[780]);
    }
    
    public ZombieRenderer() {
        super(new AnimatedLimbModel(), 0.5F, 1.0F);
    }
    
    private static ResourceLocation selectTexture(final Zombie zombie) {
        // WanderingEntity is tested first, so it gets its own texture even when isVillager is
        // true.
        return (zombie instanceof WanderingEntity) ? ZombieRenderer.wanderingLocation : (zombie.isVillager() ? ZombieRenderer.villagerLocation : ZombieRenderer.defaultLocation);
    }
    
    @Override
    public final void initModels() {
        this.largeArmorModel = new AnimatedLimbModel(1.0f, true);
        this.smallArmorModel = new AnimatedLimbModel(0.5f, true);
        // Keeps the normal armor models aside, because applyShading overwrites largeArmorModel and
        // smallArmorModel whenever a villager is drawn.
        this.flatShadeBackup = this.largeArmorModel;
        this.smoothShade = this.smallArmorModel;
        this.smoothShadeBackup = new HumanoidModel2(1.0f, 0.0f, true);
        this.shadeDefaultBackup = new HumanoidModel2(0.5f, 0.0f, true);
    }
    
    @Override
    public final void setupRotations(final LivingEntity entity, final float limbSwing, float limbSwingAmount, final float partialTicks) {
        final Zombie zombie = (Zombie)entity;
        if (zombie.isConverting()) {
            // Adds a wobble of at most ±π/4 (about ±0.785) to the swing amount; at ticksSinceSpawn 0 it
            // adds about 0.785.
            limbSwingAmount += (float)(Math.cos(zombie.ticksSinceSpawn * 3.25) * 3.141592653589793 * 0.25);
        }
        super.setupRotations(zombie, limbSwing, limbSwingAmount, partialTicks);
    }
    
    @Override
    public final void doRender(final Entity entity, final double n, final double n2, final double n3, final float n4, final float n5) {
        this.renderItemAtFor((Zombie)entity, n, n2, n3, n4, n5);
    }
    
    @Override
    public final int getRenderPass(final LivingEntity entity, final int n, final float n2) {
        return this.getRenderPassFor((Zombie)entity, n, n2);
    }
    
    @Override
    public final ResourceLocation getModel(final CreatureEntity creatureEntity) {
        return selectTexture((Zombie)creatureEntity);
    }
    
    @Override
    public final void doRenderLiving(final LivingEntity entity, final double n, final double n2, final double n3, final float n4, final float n5) {
        this.renderItemAtFor((Zombie)entity, n, n2, n3, n4, n5);
    }
    
    @Override
    public final void doRenderCreature(final CreatureEntity creatureEntity, final double n, final double n2, final double n3, final float n4, final float n5) {
        this.renderItemAtFor((Zombie)creatureEntity, n, n2, n3, n4, n5);
    }
    
    @Override
    public final void renderHeldItems(final CreatureEntity creatureEntity, final float n) {
        this.renderHeldItemsFor((Zombie)creatureEntity, n);
    }
    
    @Override
    public final ResourceLocation getModel(final Entity entity) {
        return selectTexture((Zombie)entity);
    }
    
    private int getRenderPassFor(final Zombie zombie, final int n, final float n2) {
        this.applyShading(zombie);
        // The call goes to super because this class overrides shouldRenderCreaturePass to call
        // back into this method; without super it would recurse.
        return super.shouldRenderCreaturePass(zombie, n, n2);
    }
    
    private void renderItemAtFor(final Zombie zombie, final double n, final double n2, final double n3, final float n4, final float n5) {
        this.applyShading(zombie);
        // super is required here: this class overrides doRenderCreature to reach this method, so a
        // plain call would loop.
        super.doRenderCreature(zombie, n, n2, n3, n4, n5);
    }
    
    private void applyShading(final Zombie zombie) {
        if (zombie.isVillager()) {
            // Fresh villager models are built only for the first villager seen, since the key
            // starts at 1. They replace the ones made in initModels, and later villagers reuse
            // them.
            if (this.shadeStateKey != 10) {
                this.fallbackModel = new HumanoidModel2();
                this.shadeStateKey = 10;
                this.smoothShadeBackup = new HumanoidModel2(1.0f, 0.0f, true);
                this.shadeDefaultBackup = new HumanoidModel2(0.5f, 0.0f, true);
            }
            this.aggressive = this.fallbackModel;
            this.largeArmorModel = this.smoothShadeBackup;
            this.smallArmorModel = this.shadeDefaultBackup;
        }
        else {
            this.aggressive = this.shadeDefault;
            this.largeArmorModel = this.flatShadeBackup;
            this.smallArmorModel = this.smoothShade;
        }
        // baseModel is set to the chosen body model so the parent draws with the same model as
        // aggressive.
        this.baseModel = (ModelPlayerWings)this.aggressive;
    }
    
    private void renderHeldItemsFor(final Zombie zombie, final float n) {
        this.applyShading(zombie);
        // As above, super avoids this class's renderHeldItems override, which would lead back
        // here.
        super.renderHeldItems(zombie, n);
    }
    
    @Override
    public final void renderLayer(final LivingEntity entity, final float n) {
        this.renderHeldItemsFor((Zombie)entity, n);
    }
    
    @Override
    public final int shouldRenderCreaturePass(final CreatureEntity creatureEntity, final int n, final float n2) {
        return this.getRenderPassFor((Zombie)creatureEntity, n, n2);
    }
}
