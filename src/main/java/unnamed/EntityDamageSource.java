package unnamed;

public class EntityDamageSource extends DamageSource {

    private EnderCrystalEntity owner;
    private MotionParticle label;
    private PathNavigation icon;
    private StatusBarRenderer tooltip;
    private ValidatedStateScreen hoverTexture;
    private PatternLayoutConfig actionTarget;

    public Entity data;

    @Override
    public Entity findParent() {
        return this.data;
    }

    public EntityDamageSource(String s, Entity entity) {
        super(s);
        data = entity;
    }

    @Override
    public final boolean isReadOnly() {
        // True only when data is a LivingEntity that is not an AbstractPlayer. Null data gives
        // false.
        return !(this.data == null || !(this.data instanceof LivingEntity) || this.data instanceof AbstractPlayer);
    }

    @Override
    public ArgumentNode resolve(LivingEntity livingEntity) {
        ItemStack2 itemstack1 = this.data instanceof LivingEntity ? ((LivingEntity) this.data).getHeldItem() : null;
        String s = ConstantStringTable.stringTable[785] + this.damageType +
                ConstantStringTable.stringTable[786];

        // The suffixed key s is used only when the inventory has a display name and s exists.
        // Otherwise the base key is formatted without the item's name.
        if(itemstack1 == null || !itemstack1.hasDisplayName() || LanguageLoader.translateOrDefault(s, null) == null) {
            return new FormattedText2(
                    ConstantStringTable.stringTable[785] + this.damageType,
                    livingEntity.getDescriptionTag(),
                    this.data.getDescriptionTag()
            );
        }

        return new FormattedText2(
                s,
                livingEntity.getDescriptionTag(),
                this.data.getDescriptionTag(),
                itemstack1.getDisplayComponent()
        );
    }
}
