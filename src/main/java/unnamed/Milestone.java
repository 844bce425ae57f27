package unnamed;

/**
 * Registry entry with an index and level. Each construction widens the static index and level
 * bounds in ItemRegistry.
 */
public class Milestone extends RegistryEntry3 {

    public boolean highlighted;
    private ThrownExpBottle texture;
    public int column;
    public Milestone parent4;
    public ItemStack2 sourceFactory;
    public StringFormatter formatter;
    private String key;
    public int row;


    @Override
    public final ArgumentNode buildNode() {
        ArgumentNode node;
        JsonNode json;
        Milestone group;

        json = (node = super.buildNode()).getContext();
        group = this;
        // The JSON format follows the descending flag: DESCENDING when it is set, ASCENDING
        // otherwise.
        json.setColor(highlighted ? ChatFormat.DESCENDING : ChatFormat.ASCENDING);
        return node;
    }


    @Override
    public final RegistryEntry3 setElementType(final Class c) {
        return getAs(c);
    }


    /**
     * Wraps the actor in a new ItemStack2 and delegates to the main constructor.
     */
    public Milestone(final String name, final String langKey, final int idx, final int lvl, final Actor type, final Milestone unParent) {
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
    public final Milestone register() {
        return register2();
    }


    public Milestone(final String name, final String langKey, final int idx, final int lvl, final Block source, final Milestone unParent) {
        this(name, langKey, idx, lvl, new ItemStack2(source), unParent);
    }


    @Override
    public final Milestone setResolved() {
        resolved = true;
        return this;
    }


    /**
     * The cast throws ClassCastException if the base method returns anything other than a
     * Milestone.
     */
    public final Milestone getAs(final Class c) {
        return (Milestone) super.setElementType(c);
    }


    public Milestone(final String subPath, final String translationKey, final int idx, final int lvlVal, final ItemStack2 stack, final Milestone upRef) {
        super(subPath, new FormattedText2(ItemStrings.VALUES[748] + translationKey));
        this.sourceFactory = stack;
        // The lookup key carries a trailing suffix that the display text passed to super does not.
        this.key = ItemStrings.VALUES[748] + translationKey + ItemStrings.VALUES[749];
        this.column = idx;
        this.row = lvlVal;
        // Widen the registry's index and level bounds to include this entry
        if (idx < ItemRegistry.foodLevel) {
            ItemRegistry.foodLevel = idx;
        }
        if (lvlVal < ItemRegistry.woodLevel) {
            ItemRegistry.woodLevel = lvlVal;
        }
        if (idx > ItemRegistry.stoneLevel) {
            ItemRegistry.stoneLevel = idx;
        }
        if (lvlVal > ItemRegistry.ironLevel) {
            ItemRegistry.ironLevel = lvlVal;
        }
        this.parent4 = upRef;
    }


    @Override
    public final boolean isSpecial() {
        return true;
    }


    /**
     * Base registration runs before the entry is appended to ITEM_LIST.
     */
    public final Milestone register2() {
        super.register();
        ItemRegistry.ITEM_LIST.add(this);
        return this;
    }
}
