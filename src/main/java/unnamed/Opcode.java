/*
 * Defines twelve fixed instances, ordinals 0 to 11, and each one stores itself in the static
 * registry at its ordinal when constructed. Static code runs in textual order: registry is
 * allocated, then nullOpcode fills slot 0. The first static block fills slots 1 to 11 and sets
 * elements, descriptions and flags, and the second block copies each slot's values into
 * enchantmentTypes and hasScroll. collectInto gathers stacks for actors bound to this instance
 * plus enchanted books of the listed types, and getDescriptor lazily builds one ItemStack2.
 */
package unnamed;

import java.util.List;

public abstract class Opcode {
    
    public static Opcode flagOpcode;
    public static Opcode chunkOpcode;
    private Tracker tracker;
    public static Opcode textOpcode;
    public static Opcode groupOpcode;
    private ItemStack2 descriptor;
    private Gate resolver;
    public boolean active;
    public static Opcode fallbackOpcode;
    private String name;
    public String description = LangKeys.stringTable[438];
    public static Opcode intOpcode;
    public static Opcode emptyOpcode;
    private ModelPlayerWings binding;
    /**
     * There are twelve slots, one for each ordinal from 0 to 11. The constructor writes
     * registry[i], so an ordinal of 12 or more throws ArrayIndexOutOfBoundsException. This line
     * must stay above nullOpcode, whose constructor already writes into the array.
     */
    public static Opcode[] registry = new Opcode[12];
    public static Opcode nullOpcode = new EmptyOpcode(0, LangKeys.stringTable[440]);
    public Enchantments[] elements;
    public static Opcode mapOpcode;
    public static Opcode arrayOpcode;
    public static Opcode boolOpcode;
    public static Opcode stringOpcode;
    public int ordinal;
    public boolean visible = true;

    static {
        intOpcode = new KeyMap(1, LangKeys.stringTable[441]);
        boolOpcode = new ItemTypeHolder(2, ModeStrings.stringTable[79]);
        textOpcode = new NamedBlockType(3, LangKeys.stringTable[442]);

        Opcode opcode = new ObjectOpcode(4, LangKeys.stringTable[443]);
        Enchantments[] flags = new Enchantments[]{Enchantments.all};
        opcode.elements = flags;
        arrayOpcode = opcode;

        opcode = new TypedEntry(5, LangKeys.stringTable[444]);
        String text = LangKeys.stringTable[445];
        opcode.description = text;
        stringOpcode = opcode;

        flagOpcode = new CreativeTab2(6, CommandMessages.stringTable[222]);

        opcode = new ResourceKind(7, LangKeys.stringTable[446]);
        flags = new Enchantments[]{Enchantments.digger, Enchantments.fishingRod, Enchantments.breakable};
        opcode.elements = flags;
        mapOpcode = opcode;

        opcode = new TypedEntry2(8, LangKeys.stringTable[447]);
        flags = new Enchantments[]{Enchantments.armor, Enchantments.armorFeet, Enchantments.armorHead, Enchantments.armorLegs, Enchantments.armorTorso, Enchantments.bow, Enchantments.weapon};
        opcode.elements = flags;
        groupOpcode = opcode;

        chunkOpcode = new RegistryEntry(9, LangKeys.stringTable[448]);
        fallbackOpcode = new VariantItem(10, LangKeys.stringTable[449]);

        // Ordinal 11 is the only instance made invisible and inactive, so after the second static
        // block it is also the only one whose hasScroll is false.
        opcode = new ItemWrapper2(11, LangKeys.stringTable[450]);
        text = LangKeys.stringTable[451];
        opcode.description = text;
        opcode.visible = false;
        opcode.active = false;
        emptyOpcode = opcode;
    }

    /** The search tab (ordinal 5, with its own background), as the creative screen names it. */
    public static Opcode hoverOpcode = stringOpcode;
    /** The enchantment targets whose books the tab lists, read by the creative screen. */
    public Enchantments[] enchantmentTypes;
    /** Whether the tab scrolls; false only for the inventory tab, like visible. */
    public boolean hasScroll;

    static {
        // Every slot is filled by now, so no null is met. enchantmentTypes gets the same array
        // reference as elements, and later changes to visible are not copied over.
        for (Opcode tab : registry) {
            tab.enchantmentTypes = tab.elements;
            tab.hasScroll = tab.visible;
        }
    }

    /** True for the tabs drawn on the top row (ordinals 0 to 5). */
    public final boolean isActive() {
        return this.isBelowLimit();
    }

    /** The translation key of the tab's name. */
    public final String getLabelKey() {
        return this.describe();
    }

    // Adds an entry for every enchantment whose type is one of the given elements.
    private static void collectMatching(List list, Enchantments... flags) {
        // Skips null slots of Enchantment.all and enchantments with no type. The inner loop stops
        // at the first matching type, so each enchantment adds at most one book, at its maximum
        // level. With flags digger, fishingRod and breakable, an enchantment typed breakable adds
        // one stack and one typed bow adds none.
        Enchantment[] enchantments;
        int i;
        int length = (enchantments = Enchantment.all).length;

        for (i = 0; i < length; ++i) {
            Enchantment enchantment;
            if ((enchantment = enchantments[i]) != null && enchantment.type != null) {
                boolean matched = false;

                for (int j = 0; j < flags.length && !matched; ++j) {
                    if (enchantment.type == flags[j]) {
                        matched = true;
                    }
                }

                if (matched) {
                    list.add(SymbolRegistry.enchantedBook.createStack(new StyledElement(enchantment, enchantment.getMaxLevel())));
                }
            }
        }

    }

    public abstract Actor createOperation();

    public final String describe() {
        String prefix = LangKeys.stringTable[439];
        return prefix + this.name;
    }

    public final boolean isBelowLimit() {
        // Ordinals 0 to 5 give true and 6 to 11 give false; isActive returns this same result.
        if (this.ordinal < 6) {
            return true;
        } else {
            return false;
        }
    }

    public final ItemStack2 getDescriptor() {
        // The descriptor is built on the first call and reused afterwards, so createOperation and
        // getWeight are read only once per instance.
        if (this.descriptor == null) {
            this.descriptor = new ItemStack2(this.createOperation(), 1, this.getWeight());
        }
        return this.descriptor;
    }

    public Opcode(int i, String string) {
        this.active = true;
        this.ordinal = i;
        this.name = string;
        // A later instance with the same ordinal replaces the earlier one in the registry.
        registry[i] = this;
    }

    public int getWeight() {
        return 0;
    }

    public final void collectInto(List list) {
        for (Actor actor : (Iterable<Actor>) Actor.itemRegistry) {
            // Behavior is compared by reference, so only actors bound to this exact instance add
            // their variants.
            if (actor != null && actor.getBehavior() == this) {
                actor.addVariants(actor, this, list);
            }
        }

        // Instances without an elements array, such as ordinals 1 to 3, add no enchanted books.
        if (this.elements != null) {
            collectMatching(list, this.elements);
        }

    }
}
