/*
 * A mutable stack of one item: it holds the item, a count, a damage value and an optional NBT
 * compound, and hands most behaviour (use, hits, dig speed, rarity, base name) to the item object.
 * Features stored in the compound create it on first write and treat a null tag as having no data.
 * These include the custom name, enchantment list, attribute modifiers, repair cost and
 * hidden-section flags. saveToNbt and fromTag write and read the same four keys, and copy and
 * split give the new stack its own tag copy. getTooltip builds hover text section by section, and
 * shouldShowFlag decides whether each section appears.
 */
package unnamed;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class ItemStack2 {

    public int cooldown;
    /**
     * A non-null holder is what isOnItemFrame reports as true.
     */
    public ControlledEntity holder;
    /**
     * Kept at zero or above by the constructors, setDamage and fromTag; attemptDamage raises it,
     * and the stack counts as broken once it passes item.maxDamage.
     */
    public int damage;
    public Actor item;
    /**
     * Shared formatter for modifier amounts in tooltips, built from a pattern in the string table.
     */
    public static DecimalFormat percentFormat = new DecimalFormat(LocalizedStrings.strings[983]);
    private JsonCache itemStats;
    private TorchPowerNode fallbackName;
    private SimplexNoise owner;
    /**
     * Null means no extra data; writers below create it on demand, and removeDisplayName can set
     * it back to null.
     */
    public NbtCompound tag;
    public int count;

    public final FloatStatsProvider getRarity() {
        return item.getIconForStack(this);
    }

    /**
     * Uses the same key and int type that getRepairCost reads back.
     */
    public final void setTagInt(int i) {
        if (!hasNbt()) {
            tag = new NbtCompound();
        }
        tag.putInt(LocalizedStrings.strings[980], i);
    }

    /**
     * Returns the hover lines in a fixed order: name, the item's own lines, enchantments, display
     * extras, lore, attribute modifiers, a flag line and durability.
     */
    public final List<String> getTooltip(AbstractPlayer player, boolean advanced) {
        String text = getDisplayName();
        ArrayList lines = new ArrayList();
        if (shouldShowFlag(ItemFlag.HIDE_NAME)) {
            if (hasDisplayName()) {
                // Only a custom name is wrapped in the prefix and suffix codes.
                text = ChatFormat.prefix + text + ChatFormat.suffix;
            }
            // Advanced mode appends the numeric item id, and for items with subtypes the damage
            // too, using one of two format patterns; extend switches to a second string when the
            // name is non-empty.
            if (advanced) {
                String extend = LocalizedStrings.strings[29];
                if (text.length() > 0) {
                    text += LocalizedStrings.strings[940];
                    extend = LocalizedStrings.strings[23];
                }
                int i = Actor.idOf(item);
                text = item.hasSubtypes ? (text + String.format(LocalizedStrings.strings[966], new Object[]{Integer.valueOf(i), Integer.valueOf(this.damage), extend}))
                       : (text + String.format(LocalizedStrings.strings[967], new Object[]{Integer.valueOf(i), extend}));
            } else if (!hasDisplayName()) if (item == SymbolRegistry.filledMap) {
                text += (LocalizedStrings.strings[957] + this.damage);
            }
            lines.add(text);
        }
        if (shouldShowFlag(ItemFlag.ENCHANTS)) {
            item.addTooltipLines(this, player, lines, advanced);
        }
        if (hasNbt()) {
            NbtList enchList = getEnchantmentList();
            // Ids are range-checked against the enchantment table, so an unknown or negative id is
            // skipped instead of throwing.
            if (shouldShowFlag(ItemFlag.UNBREAKABLE)) if (enchList != null) {
                for (int i = 0; i < enchList.size(); ++i) {
                    short enchId = enchList.getCompound(i).getShort(LocalizedStrings.strings[959]);
                    short enchLvl = enchList.getCompound(i).getShort(LocalizedStrings.strings[968]);
                    if ((enchId >= 0) && (enchId < Enchantment.enchantments.length) && (Enchantment.enchantments[enchId] != null)) {
                        lines.add(Enchantment.enchantments[enchId].getName(enchLvl));
                    }
                }
            }
            // Type 10 is a compound. Inside it, an int (type 3) is shown as upper-case hex in
            // advanced mode; for example, 16711680 prints as FF0000. The else binds to the
            // advanced check, so the translated line appears only when the flag allows and the int
            // is present.
            if (tag.hasKeyOfType(LocalizedStrings.strings[110], 10)) {
                NbtCompound lvlTag = tag.getCompound(LocalizedStrings.strings[110]);
                if (shouldShowFlag(ItemFlag.DEBUG)) if (lvlTag.hasKeyOfType(LocalizedStrings.strings[969], 3)) if (advanced) {
                    lines.add(LocalizedStrings.strings[970] + Integer.toHexString(lvlTag.getInt(LocalizedStrings.strings[969])).toUpperCase());
                } else {
                    lines.add(ChatFormat.prefix + LocalizedStrings.translate(LocalizedStrings.strings[971]));
                }
                // getList asks for string entries (type 8), and the extra check that the key
                // really holds a list (type 9) keeps a same-named tag of another type from
                // printing.
                NbtList loreList = lvlTag.getList(LocalizedStrings.strings[972], 8);
                if (shouldShowFlag(ItemFlag.LORE)) if ((lvlTag.getTagType(LocalizedStrings.strings[972]) == 9) && (loreList.size() > 0)) for (int i = 0; i < loreList.size(); ++i) {
                    lines.add(ChatFormat.gold + LocalizedStrings.strings[29] + ChatFormat.prefix + loreList.getString(i));
                }
            }
        }
        Multimap modifiers = getAttributeModifiers();
        // Modifiers print only when the flag allows, the map is non-empty and the client setting
        // is on; a blank line comes first.
        if (shouldShowFlag(ItemFlag.MODIFIERS)) if (!modifiers.isEmpty()) if (GameClient.getInstance().settings.showModifiers) {
            lines.add(LocalizedStrings.strings[29]);
            for (Map.Entry entry : (Collection<Map.Entry>) (Collection) modifiers.entries()) {
                PlayerProfile modifier = (PlayerProfile) entry.getValue();
                double amount = modifier.weight;
                // The modifier whose uuid is the very Actor.sessionId object (compared by
                // reference) gets the enchantment bonus added before display.
                if (modifier.uuid == Actor.sessionId) {
                    amount += EnchantmentHelper.accumulateValue(this, MaterialType.NONE);
                }
                double shown;
                // Tiers 1 and 2 are shown as percentages: an amount of 0.15 becomes 15 before
                // formatting, while other tiers show the raw amount.
                if ((modifier.tier != 1) && (modifier.tier != 2)) {
                    shown = amount;
                } else {
                    shown = amount * 100.0D;
                }
                // Positive amounts print in blue with one key; negative ones print in red with
                // another key and the sign flipped, so -0.5 shows as 0.5. Zero prints nothing.
                if (amount > 0.0D) {
                    lines.add(ChatFormat.blue + UpdateInfo.translate(LocalizedStrings.strings[973] + modifier.tier, percentFormat.format(shown), LocalizedStrings.translate(LocalizedStrings.strings[974] + ((String) entry.getKey()))));
                } else if (amount < 0.0D) {
                    lines.add(ChatFormat.red + UpdateInfo.translate(LocalizedStrings.strings[975] + modifier.tier, percentFormat.format(-shown), LocalizedStrings.translate(LocalizedStrings.strings[974] + ((String) entry.getKey()))));
                }
            }
        }
        // A true boolean under the key isDamageable also checks adds one translated blue line.
        if (shouldShowFlag(ItemFlag.DYE)) if (hasNbt()) if (tag.getBoolean(LocalizedStrings.strings[963])) {
            lines.add(ChatFormat.blue + LocalizedStrings.translate(LocalizedStrings.strings[976]));
        }
        // Durability shows remaining over max; maxDamage 250 with damage 10 gives 240 and 250
        // around the two strings. It appears only in advanced mode and only once damage is above
        // zero.
        if (shouldShowFlag(ItemFlag.ADVANCED)) if (advanced) if (isDamageableNow()) lines.add(LocalizedStrings.strings[977] + (item.maxDamage - this.damage) + LocalizedStrings.strings[978] + item.maxDamage);
        return lines;
    }

    public final boolean isEnchanted() {
        // True only when the enchantment key holds a list (type 9).
        return (this.tag != null) && (this.tag.hasKeyOfType(LocalizedStrings.strings[965], 9));
    }

    public final void useOnBlock(World world, Block block, int i, int j, int k, AbstractPlayer player) {
        boolean flag;
        // The item's secondary stat entry is bumped only when the item reports the block was
        // destroyed.
        if (flag = item.onBlockDestroyed(this, world, block, i, j, k, player)) {
            player.addStat(EntryRegistry.secondaryEntries[Actor.idOf(item)], 1);
        }
    }

    /**
     * Two nulls match. Otherwise count, item (by reference) and damage must agree. A null first
     * tag matches only a null second tag, and a non-null first tag must equal the second by
     * equals.
     */
    public static boolean stacksMatch(ItemStack2 itemstack, ItemStack2 itemstack1) {
        if ((itemstack == null) && (itemstack1 == null)) return true;
        return (itemstack != null) && (itemstack1 != null) && (itemstack.count == itemstack1.count) && (itemstack.item == itemstack1.item) && (itemstack.damage == itemstack1.damage) && ((itemstack.tag != null) || (itemstack1.tag == null)) && (((itemstack.tag == null) || (itemstack.tag.equals(itemstack1.tag))));
    }

    public final ArgumentNode getDisplayComponent() {
        // The display name sits between two text pieces. When an item is set, the whole stack,
        // serialized by saveToNbt, is attached as a show-item hover and coloured by rarity.
        ArgumentNode component = new NamedNode(LocalizedStrings.strings[126]).appendText(getDisplayName()).appendText(LocalizedStrings.strings[2]);
        if (item != null) {
            NbtCompound itemTag = new NbtCompound();
            saveToNbt(itemTag);
            component.getStyle().setTileEntity(new PairKey2(ClipboardFlavors.SHOW_ITEM, new NamedNode(itemTag.toString())));
            component.getStyle().setColor(getItemDataLink().color);
        }
        return component;
    }

    public ItemStack2(Block block) {
        this(block, 1);
    }

    /**
     * The new stack gets i, the same item and damage, and its own copy of the tag; i is taken as
     * given, so splitting 3 from a stack of 5 leaves 2 here.
     */
    public final ItemStack2 split(int i) {
        ItemStack2 itemstack;
        (itemstack = new ItemStack2(item, i, this.damage)).tag = (this.tag == null ? null : (NbtCompound) this.tag.copy());
        this.count -= i;
        return itemstack;
    }

    public final boolean isSameItem(ItemStack2 itemstack) {
        // Ignores count and tag; a null argument throws.
        return (this.item == itemstack.item) && (this.damage == itemstack.damage);
    }

    public final ItemStack2 useItemRightClick(World world, AbstractPlayer abstractplayer) {
        return item.normalize(this, world, abstractplayer);
    }

    public final boolean isDamageable() {
        // Only items with a positive maxDamage can take damage.
        if (this.item != null) if (this.item.maxDamage > 0) {
            // an unbreakable tag keeps the stack from taking damage
            if (hasNbt()) if (tag.getBoolean(LocalizedStrings.strings[963])) return false;
            return true;
        }
        return false;
    }

    public final void rightClickAt(World world, AbstractPlayer player, int i) {
        item.onStopUsing(this, world, player, i);
    }

    public final boolean canBeDepleted() {
        return item.hasEffect(this);
    }

    public final ItemStack2 copy() {
        ItemStack2 itemstack;
        (itemstack = new ItemStack2(this.item, this.count, this.damage)).tag = (this.tag == null ? null : (NbtCompound) this.tag.copy());
        return itemstack;
    }

    public static ItemStack2 fromTag(NbtCompound nbt) {
        ItemStack2 itemstack;
        (itemstack = new ItemStack2()).item = Actor.forCapacity(nbt.getShort(LocalizedStrings.strings[959]));
        itemstack.count = nbt.getByte(LocalizedStrings.strings[960]);
        itemstack.damage = nbt.getShort(LocalizedStrings.strings[961]);
        if (itemstack.damage < 0) itemstack.damage = 0;
        if (nbt.hasKeyOfType(LocalizedStrings.strings[962], 10)) itemstack.tag = nbt.getCompound(LocalizedStrings.strings[962]);
        return itemstack.item == null ? null : itemstack;
    }

    public final boolean isRepairable() {
        // True when the item accepts enchanting and the stack has no enchantment list yet.
        return (item.isEnchantable(this) && (!isEnchanted()));
    }

    public final boolean tryPlaceBlock(AbstractPlayer abstractplayer, World world, int i, int j, int k, int l, float f, float f1, float f2) {
        boolean flag;
        // The stat is bumped only on a successful use, and that result is returned.
        if (flag = item.onUseOnBlock(this, abstractplayer, world, i, j, k, l, f, f1, f2)) abstractplayer.addStat(EntryRegistry.secondaryEntries[Actor.idOf(item)], 1);
        return flag;
    }

    public final boolean isStackable() {
        // Requires a stack capacity above 1 and no damage taken.
        return ((item.capacity > 1) && ((!isDamageableNow()) || (!isDamageableNow())));
    }

    public ItemStack2() {
    }

    public ItemStack2(Actor actor, int i, int j) {
        this.item = actor;
        this.count = i;
        this.damage = j;
        // Negative damage is raised to zero here as in setDamage.
        if (this.damage < 0) this.damage = 0;
    }

    public ItemStack2(Block block, int i, int j) {
        this(Actor.wrap(block), i, j);
    }

    public final int getMaxStackSize() {
        return item.capacity;
    }

    public final float getDestroySpeed(Block block) {
        return item.getDigSpeed(this, block);
    }

    /**
     * Creates the tag and the list as needed, then appends an id and level entry. An existing
     * entry for the same enchantment is not replaced, so repeated calls add entries. The level
     * passes through a byte cast, so 300 is stored as 44.
     */
    public final void addEnchantment(Enchantment enchantment, int i) {
        if (tag == null) tag = new NbtCompound();
        if (!tag.hasKeyOfType(LocalizedStrings.strings[965], 9)) tag.put(LocalizedStrings.strings[965], new NbtList());
        NbtList list = tag.getList(LocalizedStrings.strings[965], 10);
        NbtCompound enchTag;
        (enchTag = new NbtCompound()).putShort(LocalizedStrings.strings[959], (short) enchantment.effectId);
        enchTag.putShort(LocalizedStrings.strings[968], (short) (byte) i);
        list.add(enchTag);
    }

    public final void interactWith(LivingEntity flock, AbstractPlayer entityplayer) {
        boolean flag;
        if (flag = item.hitEntity(this, flock, entityplayer)) entityplayer.addStat(EntryRegistry.secondaryEntries[Actor.idOf(item)], 1);
    }

    public final String getDisplayName() {
        String text = item.getDisplayName(this);
        NbtCompound displayTag;
        // A string (type 8) inside the display compound overrides the item's own name.
        if (tag != null) if (tag.hasKeyOfType(LocalizedStrings.strings[110], 10)) if ((displayTag = tag.getCompound(LocalizedStrings.strings[110])).hasKeyOfType(LocalizedStrings.strings[348], 8)) text = displayTag.getString(LocalizedStrings.strings[348]);
        return text;
    }

    public final boolean canHarvest(AbstractPlayer abstractplayer, LivingEntity entitylivingbase) {
        return item.interactWithEntity(this, abstractplayer, entitylivingbase);
    }

    /**
     * Invulnerable players take no wear. When attemptDamage reports a break, the entity is told,
     * one item is removed, a stat is recorded and damage resets to zero for the next item in the
     * stack.
     */
    public final void damageItem(int i, LivingEntity entityliving) {
        if ((entityliving instanceof AbstractPlayer) && ((AbstractPlayer) entityliving).abilities.invulnerable) return;
        if (isDamageable()) if (attemptDamage(i, entityliving.random)) {
            entityliving.onDamageItem(this);
            --this.count;
            if (entityliving instanceof AbstractPlayer) {
                AbstractPlayer entityplayer;
                (entityplayer = (AbstractPlayer) entityliving).addStat(EntryRegistry.overlayEntries[Actor.idOf(item)], 1);
                // Breaking the last item of a BowItem also clears the player's eating state.
                if (this.count == 0) if (item instanceof BowItem) entityplayer.clearEatingState();
            }
            if (this.count < 0) this.count = 0;
            this.damage = 0;
        }
    }

    /**
     * Each point of i gets one roll at the unbreaking level, and every success cancels a point; i
     * of 3 with two successes applies 1. Returns true only when damage exceeds maxDamage, so a
     * stack at exactly maxDamage is still whole.
     */
    public final boolean attemptDamage(int i, Random random) {
        if (!isDamageable()) return false;
        if (i > 0) {
            int level = EnchantmentHelper.getEnchantmentLevel(Enchantment.unbreaking.effectId, this);
            int negated = 0;
            for (int l = 0; (level > 0) && (l < i); ++l) {
                if (UnbreakingEnchantment.canSpawn(this, level, random)) ++negated;
            }
            i -= negated;
            if (i <= 0) return false;
        }
        this.damage += i;
        return this.damage > item.maxDamage;
    }

    /**
     * A modifier list in the tag replaces the item's defaults entirely. Each entry is keyed by a
     * string read from its own compound.
     */
    public final Multimap<String, PlayerProfile> getAttributeModifiers() {
        Multimap multimap;
        if ((hasNbt()) && (tag.hasKeyOfType(LocalizedStrings.strings[981], 9))) {
            multimap = HashMultimap.create();
            NbtList list = tag.getList(LocalizedStrings.strings[981], 10);
            for (int i = 0; i < list.size(); ++i) {
                NbtCompound modifierTag;
                PlayerProfile modifier = AttributeRegistry.readModifier(modifierTag = list.getCompound(i));
                // An entry is dropped if either half of its uuid is zero.
                if (modifier.uuid.getLeastSignificantBits() != 0L) if (modifier.uuid.getMostSignificantBits() != 0L) multimap.put(modifierTag.getString(LocalizedStrings.strings[982]), modifier);
            }
        } else {
            multimap = item.getIndex();
        }
        return multimap;
    }

    public ItemStack2(Actor actor, int i) {
        this(actor, i, 0);
    }

    public final int getMetadata() {
        return item.getSpriteNumber();
    }

    // A flag is hidden when the flags compound stores it with the value 1.
    private boolean shouldShowFlag(ItemFlag flag) {
        // With no tag or no flags compound, every section is shown.
        if (!hasNbt()) return true;
        if (!tag.hasKey(LocalizedStrings.strings[979])) return true;
        NbtCompound flags;
        if ((flags = tag.getCompound(LocalizedStrings.strings[979])).hasKey(flag.name())) if (flags.getByte(flag.name()) == 1) return false;
        return true;
    }

    public final void setDamage(int i) {
        this.damage = i;
        if (this.damage < 0) this.damage = 0;
    }

    /**
     * Creates the tag if needed; an existing value under s is replaced.
     */
    public final void setSubTag(String s, Tag2 value) {
        if (tag == null) tag = new NbtCompound();
        tag.put(s, value);
    }

    public final ItemRarity getItemDataLink() {
        return item.getRarity(this);
    }

    public final ItemRarity getRarityInfo() {
        return this.getItemDataLink();
    }

    /**
     * The name as a chat node that shows the stack when hovered.
     */
    public final ArgumentNode getTooltipTitle() {
        return this.getDisplayComponent();
    }

    public final NbtList getEnchantmentList() {
        // Null without a tag; otherwise the enchantment list read as compounds (type 10).
        return tag == null ? null : tag.getList(LocalizedStrings.strings[965], 10);
    }

    public final boolean canHarvestBlock(Block block) {
        return item.canHarvest(block);
    }

    public ItemStack2(Block block, int i) {
        this(block, i, 0);
    }

    public final int getUseDuration() {
        return item.countChildren();
    }

    public final boolean isOnItemFrame() {
        return holder != null;
    }

    public static boolean areTagsEqual(ItemStack2 itemstack, ItemStack2 itemstack1) {
        // Applies the same tag rule as stacksMatch but ignores item, count and damage.
        return ((itemstack == null) && (itemstack1 == null)) || ((itemstack != null) && (itemstack1 != null) && ((itemstack.tag != null) || (itemstack1.tag == null)) && ((itemstack.tag == null) || (itemstack.tag.equals(itemstack1.tag))));
    }

    /**
     * Adds i to the item's primary stat entry, then lets the item update the stack; trackChange
     * and leftClickOn forward here.
     */
    public final void onCrafting(World world, AbstractPlayer player, int i) {
        player.addStat(EntryRegistry.primaryEntries[Actor.idOf(item)], i);
        item.onStackUpdate(this, world);
    }

    public final void trackChange(World world, AbstractPlayer player, int i) {
        this.onCrafting(world, player, i);
    }

    public final void leftClickOn(World world, AbstractPlayer player, int i) {
        this.onCrafting(world, player, i);
    }

    public ItemStack2(Actor actor) {
        this(actor, 1);
    }

    public final int getRepairCost() {
        // Zero unless the key holds an int (type 3).
        if (hasNbt() && tag.hasKeyOfType(LocalizedStrings.strings[980], 3)) return tag.getInt(LocalizedStrings.strings[980]);
        return 0;
    }

    public final boolean isDamageableNow() {
        // Damageable and already worn by at least one point.
        return isDamageable() && (this.damage > 0);
    }

    public final int getMaxDamage() {
        return item.maxDamage;
    }

    public final NbtCompound writeToNbt(NbtCompound nbt) {
        return this.saveToNbt(nbt);
    }

    public final NbtCompound saveToTag(NbtCompound nbt) {
        return this.saveToNbt(nbt);
    }

    public final NbtCompound writeToTag(NbtCompound nbt) {
        return this.saveToNbt(nbt);
    }

    /**
     * A copy of this stack, as a trade hands out its result.
     */
    public final ItemStack2 getStack() {
        return this.copy();
    }

    public final boolean hasTag() {
        return this.hasNbt();
    }

    public final void setItemDamage(int i) {
        this.setDamage(i);
    }

    /**
     * The id of this stack's item in the item registry.
     */
    public final int getId() {
        return Actor.idOf(this.item);
    }

    public final NbtCompound saveToNbt(NbtCompound nbt) {
        // Writes the item id as a short, the count narrowed to a byte, the damage as a short and
        // the tag only when present. A count of 200 would read back as -56.
        nbt.putShort(LocalizedStrings.strings[959], (short) Actor.idOf(item));
        nbt.putByte(LocalizedStrings.strings[960], (byte) this.count);
        nbt.putShort(LocalizedStrings.strings[961], (short) this.damage);
        if (tag != null) nbt.put(LocalizedStrings.strings[962], tag);
        return nbt;
    }

    /**
     * Creates the tag and the display compound as needed; returns this for chaining.
     */
    public final ItemStack2 setDisplayName(String s) {
        if (tag == null) tag = new NbtCompound();
        if (!tag.hasKeyOfType(LocalizedStrings.strings[110], 10)) tag.put(LocalizedStrings.strings[110], new NbtCompound());
        tag.getCompound(LocalizedStrings.strings[110]).putString(LocalizedStrings.strings[348], s);
        return this;
    }

    public static ItemStack2 copyOf(ItemStack2 itemstack) {
        return itemstack == null ? null : itemstack.copy();
    }

    public final boolean hasNbt() {
        return tag != null;
    }

    public final void removeDisplayName() {
        // After removing the name, an empty display compound is removed, and an empty tag becomes
        // null, so hasNbt turns false again.
        if (tag != null) if (tag.hasKeyOfType(LocalizedStrings.strings[110], 10)) {
            NbtCompound displayTag;
            (displayTag = tag.getCompound(LocalizedStrings.strings[110])).remove(LocalizedStrings.strings[348]);
            if (displayTag.isEmpty()) {
                tag.remove(LocalizedStrings.strings[110]);
                if (tag.isEmpty()) tag = null;
            }
        }
    }

    @Override
    public String toString() {
        // Count, the item's qualified name and damage, joined by two strings from the table.
        return this.count + LocalizedStrings.strings[538] + item.getQualifiedName() + LocalizedStrings.strings[964] + this.damage;
    }

    public final boolean hasDisplayName() {
        // Follows the same path that getDisplayName reads.
        return (tag != null) && (tag.hasKeyOfType(LocalizedStrings.strings[110], 10)) && (tag.getCompound(LocalizedStrings.strings[110]).hasKeyOfType(LocalizedStrings.strings[348], 8));
    }

}
