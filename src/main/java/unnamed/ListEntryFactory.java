package unnamed;

public final class ListEntryFactory extends EntityDamageSource {

    private Entity nextEntry;

    public ListEntryFactory(final String entityName, final Entity displayedEntity, final Entity nextEntry) {
       super(entityName, displayedEntity);
       this.nextEntry = nextEntry;
    }

    @Override
    public final ArgumentNode resolve(final LivingEntity source) {
       // Without a next entry, the text comes from data.
       ArgumentNode nextText = this.nextEntry == null ? this.data.getDescriptionTag() : this.nextEntry.getDescriptionTag();
       ItemStack2 heldStack2 = this.nextEntry instanceof LivingEntity ? ((LivingEntity)this.nextEntry).getHeldItem() : null;
       String s = ConstantStringTable.stringTable[785] + this.damageType;
       String s1 = s + ConstantStringTable.stringTable[786];
       // s1 is s plus a suffix; it is used with the held item's title only when that stack has a
       // display name and a translation of s1 exists.
       return heldStack2 != null && heldStack2.hasDisplayName() && LanguageLoader.translateOrDefault(s1, null) != null ?
             new FormattedText2(s1, source.getDescriptionTag(), nextText, heldStack2.getDisplayComponent()) :
             new FormattedText2(s, source.getDescriptionTag(), nextText);
    }

    @Override
    public final Entity getParent() {
       return this.data;
    }

    @Override
    public final Entity findParent() {
       return this.nextEntry;
    }
}
