package unnamed;

/**
 * Registry entry with an index and level. Each construction widens the static index and level
 * bounds in ItemRegistry.
 */
public class TrackedItem extends RegistryEntry3 {

    public boolean descending;
    private ThrownExpBottle texture;
    public int index;
    public TrackedItem parent4;
    public ItemStack2 sourceFactory;
    public StringFormatter formatter;
    private String key;
    public int level;


    @Override
    public final ArgumentNode buildNode() {
        ArgumentNode node;
        JsonNode json;
        TrackedItem group;

        json = (node = super.buildNode()).getJson();
        group = this;
        // The JSON format follows the descending flag: DESCENDING when it is set, ASCENDING
        // otherwise.
        json.setFormat(descending ? ChatFormat.DESCENDING : ChatFormat.ASCENDING);
        return node;
    }


    @Override
    public final RegistryEntry3 setElementType(final Class c) {
        return getAs(c);
    }


    /**
     * Wraps the actor in a new ItemStack2 and delegates to the main constructor.
     */
    public TrackedItem(final String name, final String langKey, final int idx, final int lvl, final Actor type, final TrackedItem unParent) {
        this(name, langKey, idx, lvl, new ItemStack2(type), unParent);
    }


    public final String getDisplayName() {
        if (formatter != null) {
            // With no formatter, the plain translation is returned unchanged.
            return formatter.formatString(LocalizedStrings.translate(key));
        }
        return LocalizedStrings.translate(key);
    }


    @Override
    public final RegistryEntry3 register() {
        return register2();
    }


    public TrackedItem(final String name, final String langKey, final int idx, final int lvl, final StackSource source, final TrackedItem unParent) {
        this(name, langKey, idx, lvl, new ItemStack2(source), unParent);
    }


    @Override
    public final RegistryEntry3 markIndependent() {
        independent = true;
        return this;
    }


    /**
     * The cast throws ClassCastException if the base method returns anything other than a
     * TrackedItem.
     */
    public final TrackedItem getAs(final Class c) {
        return (TrackedItem) super.setElementType(c);
    }


    public TrackedItem(final String subPath, final String translationKey, final int idx, final int lvlVal, final ItemStack2 stack, final TrackedItem upRef) {
        super(subPath, new FormattedText2(ItemStrings.VALUES[748] + translationKey));
        this.sourceFactory = stack;
        // The lookup key carries a trailing suffix that the display text passed to super does not.
        this.key = ItemStrings.VALUES[748] + translationKey + ItemStrings.VALUES[749];
        this.index = idx;
        this.level = lvlVal;
        // Widen the registry's index and level bounds to include this entry
        if (idx < ItemRegistry.minIndex) {
            ItemRegistry.minIndex = idx;
        }
        if (lvlVal < ItemRegistry.minLevel) {
            ItemRegistry.minLevel = lvlVal;
        }
        if (idx > ItemRegistry.maxIndex) {
            ItemRegistry.maxIndex = idx;
        }
        if (lvlVal > ItemRegistry.maxLevel) {
            ItemRegistry.maxLevel = lvlVal;
        }
        this.parent4 = upRef;
    }


    @Override
    public final boolean isResolved() {
        return true;
    }


    /**
     * Base registration runs before the entry is appended to ITEM_LIST.
     */
    public final TrackedItem register2() {
        super.register();
        ItemRegistry.ITEM_LIST.add(this);
        return this;
    }
}
