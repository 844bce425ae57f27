/*
 * Reads and writes enchantment id and level pairs stored as NBT compounds on item stacks, looks up
 * levels on an entity's equipment or held item, and rolls random enchantments and enchanting
 * costs. Level queries go through the single-stack lookup; the array overload takes the maximum
 * over all stacks. Effects are applied by walking each stack's entries with applyToStack, which
 * hands every enchantment and level to one of the static visitor objects whose fields the caller
 * sets first. buildEnchantmentList turns an item's enchantability and a base level into an
 * adjusted level, gathers the enchantments that fit it and makes weighted picks that can apply
 * together. enchantItem then stores those picks on the stack, or on an enchanted book.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public final class EnchantmentHelper
{
    private ReflectionCache random;
    private CycleOption scratchLevels;
    private TileEntityFactory tileFactory;
    /**
     * Shared generator used only by rollEnchantmentDamage for its random half; the other random
     * methods take the caller's Random.
     */
    private static Random rng = new Random();
    private MenuButton3 menuButton;
    private WorldGenerator worldGen;
    private EnchantCache cache;
    /**
     * The accumulators, slotHolder and childLink are single shared visitor objects: each entry
     * point writes their fields just before walking the stacks.
     */
    private static TotalAccumulator totalAccumulator = new TotalAccumulator(null);
    private static ValueAccumulator valueAccumulator = new ValueAccumulator(null);
    private static SlotHolder2 slotHolder = new SlotHolder2(null);
    private static ChildLink childLink = new ChildLink();
    
    /**
     * Builds a map, keyed by effect id, of every enchantment whose enchantability window contains
     * n at some level; it returns null rather than an empty map when nothing qualifies, and
     * buildEnchantmentList checks for that.
     */
    private static Map getEnchantmentsAtLevel(final int n, final ItemStack2 itemStack) {
        Map<Object, StyledElement> map = null;
        final Actor item = itemStack.item;
        // Plain books skip the type check, so every registered enchantment is a candidate for
        // them.
        final boolean b = itemStack.item == SymbolRegistry.book;
        final Enchantment[] enchantments = Enchantment.enchantments;
        int i = enchantments.length;
        int j = 0;
        while (j < i) {
            final Enchantment enchantment = enchantments[j];
            if (enchantment != null) {
                if (enchantment.type.canApply(item) || b) {
                    // Levels are scanned upward and put replaces the earlier entry for the same
                    // id, so the highest level whose window contains n is kept; e.g. windows 1..21
                    // for level 1 and 11..31 for level 2 give level 2 at n = 15.
                    for (int k = 1; k <= enchantment.getMaxLevel(); ++k) {
                        if (n >= enchantment.getMinEnchantability(k) && n <= enchantment.getMaxEnchantability(k)) {
                            if (map == null) {
                                map = new HashMap<Object, StyledElement>();
                            }
                            map.put(enchantment.effectId, new StyledElement(enchantment, k));
                        }
                    }
                }
            }
            ++j;
        }
        return map;
    }
    
    public static int getRespirationLevel(final LivingEntity entityLiving) {
        return getEnchantmentLevel(Enchantment.respiration.effectId, entityLiving.getEquipmentSlots());
    }
    
    public static boolean hasAquaAffinity(final LivingEntity entityLiving) {
        return getEnchantmentLevel(Enchantment.aquaAffinity.effectId, entityLiving.getEquipmentSlots()) > 0;
    }
    
    /**
     * Points slotHolder at both entities, then runs it over the wearer's equipment; the held item
     * is visited too only when the other entity is a player.
     */
    public static void applyEntityEnchantments(final LivingEntity entityLiving, final Entity entity) {
        EnchantmentHelper.slotHolder.slotCheck = entity;
        EnchantmentHelper.slotHolder.slotHandler = entityLiving;
        applyToStacks(EnchantmentHelper.slotHolder, entityLiving.getEquipmentSlots());
        if (entity instanceof AbstractPlayer) {
            applyToStack(EnchantmentHelper.slotHolder, entityLiving.getHeldItem());
        }
    }
    
    /**
     * Returns the highest level of effect n over all stacks; a null array, an empty array or no
     * match gives 0, and null slots count as 0 via the single-stack overload.
     */
    public static int getEnchantmentLevel(final int n, final ItemStack2[] array) {
        if (array == null) {
            return 0;
        }
        int max = 0;
        final ItemStack2[] array2 = array;
        for (int length = array2.length, i = 0; i < length; ++i) {
            final int enchantmentLevel = getEnchantmentLevel(n, array2[i]);
            if (enchantmentLevel > max) {
                max = enchantmentLevel;
            }
        }
        return max;
    }
    
    /**
     * Enchanted books keep their entries in their own item list, so they are read from there;
     * other items use the stack's enchantment list.
     */
    public static Map readEnchantments(final ItemStack2 itemStack) {
        // LinkedHashMap keeps NBT order; if an id appears twice, the later level wins.
        final LinkedHashMap<Integer, Integer> map = new LinkedHashMap<Integer, Integer>();
        NbtList list;
        if (itemStack.item == SymbolRegistry.enchantedBook) {
            list = SymbolRegistry.enchantedBook.getItemList(itemStack);
        }
        else {
            list = itemStack.getEnchantmentList();
        }
        final NbtList list2 = list;
        if (list != null) {
            for (int i = 0; i < list2.size(); ++i) {
                // Each compound holds an id short and a level short under keys from the string
                // table; both are widened to Integer for the map.
                final short short1 = list2.getCompound(i).getShort(LocalizedStrings.strings[959]);
                final short short2 = list2.getCompound(i).getShort(LocalizedStrings.strings[968]);
                map.put((int)short1, (int)short2);
            }
        }
        return map;
    }
    
    /**
     * Returns the level of the first entry whose id equals n, so with duplicate ids this can
     * differ from readEnchantments, which keeps the last.
     */
    public static int getEnchantmentLevel(final int n, final ItemStack2 itemStack) {
        if (itemStack == null) {
            return 0;
        }
        final NbtList enchantmentList;
        if ((enchantmentList = itemStack.getEnchantmentList()) == null) {
            return 0;
        }
        for (int i = 0; i < enchantmentList.size(); ++i) {
            final short short1 = enchantmentList.getCompound(i).getShort(LocalizedStrings.strings[959]);
            final short short2 = enchantmentList.getCompound(i).getShort(LocalizedStrings.strings[968]);
            if (short1 == n) {
                return short2;
            }
        }
        return 0;
    }
    
    /**
     * Writes the map back as NBT; ids and levels are narrowed to short, so values outside the
     * short range wrap.
     */
    public static void writeEnchantments(final Map map, final ItemStack2 itemStack) {
        final NbtList tagList = new NbtList();
        for (final int intValue : (Set<Integer>)map.keySet()) {
            final NbtCompound entryTag = new NbtCompound();
            entryTag.setShort(LocalizedStrings.strings[959], (short)intValue);
            entryTag.setShort(LocalizedStrings.strings[968], (short)(int)map.get(intValue));
            tagList.add(entryTag);
            // Enchanted books get each entry through updateSlot instead of through the sub tag
            // list built here.
            if (itemStack.item != SymbolRegistry.enchantedBook) {
                continue;
            }
            SymbolRegistry.enchantedBook.updateSlot(itemStack, new StyledElement(intValue, (int)map.get(intValue)));
        }
        // An empty map clears the enchantment key from an existing tag instead of leaving an empty
        // list behind.
        if (tagList.size() > 0) {
            if (itemStack.item != SymbolRegistry.enchantedBook) {
                itemStack.setSubTag(LocalizedStrings.strings[965], tagList);
            }
        }
        else if (itemStack.hasNbt()) {
            itemStack.tag.remove(LocalizedStrings.strings[965]);
        }
    }
    
    public static int getSmiteLevel(final LivingEntity entityLiving) {
        return getEnchantmentLevel(Enchantment.fortune.effectId, entityLiving.getHeldItem());
    }
    
    public static ItemStack2 findStackWith(final Enchantment enchantment, final LivingEntity entityLiving) {
        // Returns the first equipment stack, in slot order, that carries the enchantment at any
        // level, or null.
        for (final ItemStack2 stack : entityLiving.getEquipmentSlots()) {
            if (stack != null && getEnchantmentLevel(enchantment.effectId, stack) > 0) {
                return stack;
            }
        }
        return null;
    }
    
    public static ItemStack2 getEnchantedItem(final Enchantment enchantment, final LivingEntity entityLiving) {
        return findStackWith(enchantment, entityLiving);
    }
    
    public static int getWaterBreathingLevel(final LivingEntity entityLiving) {
        return getRespirationLevel(entityLiving);
    }
    
    public static Map getEnchantments(final ItemStack2 itemStack) {
        return readEnchantments(itemStack);
    }
    
    /**
     * Mutates and returns the same stack; a plain book is switched to an enchanted book before
     * entries are added, so updateSlot stores them on the book item.
     */
    public static ItemStack2 enchantItem(final Random random, final ItemStack2 itemStack, int n) {
        final List buildEnchantmentList = buildEnchantmentList(random, itemStack, n);
        final boolean b = itemStack.item == SymbolRegistry.book;
        if (b) {
            itemStack.item = SymbolRegistry.enchantedBook;
        }
        if (buildEnchantmentList != null) {
            for (final StyledElement styledElement : (List<StyledElement>)buildEnchantmentList) {
                if (b) {
                    SymbolRegistry.enchantedBook.updateSlot(itemStack, styledElement);
                }
                else {
                    itemStack.addEnchantment(styledElement.style, styledElement.depth);
                }
            }
        }
        return itemStack;
    }
    
    /**
     * Rolls a list of enchantments for a stack at base level n; returns null when the item has no
     * enchantability or no enchantment fits the adjusted level.
     */
    public static List buildEnchantmentList(final Random random, final ItemStack2 itemStack, int n) {
        final int index = itemStack.item.getEnchantability();
        if (index <= 0) {
            return null;
        }
        final int n2 = index / 2;
        // Adds a bonus from the item's enchantability e: with e = 10, n2 = 5 and each nextInt(3)
        // gives 0..2, so the bonus is 1..5.
        int n3 = random.nextInt((n2 >> 1) + 1) + 1 + random.nextInt((n2 >> 1) + 1);
        // Scales by a triangular factor between 0.85 and 1.15, then rounds: base 30 plus bonus 3
        // with factor 1.0 gives (int)(33.5) = 33.
        n = (int)((n3 + n) * ((random.nextFloat() + random.nextFloat() - 1.0f) * 0.15f + 1.0f) + 0.5f);
        // Clamped to at least 1, so getEnchantmentsAtLevel never sees zero or less.
        if (n <= 0) {
            n = 1;
        }
        ArrayList<StyledElement> list = null;
        final Map enchantmentsAtLevel;
        if ((enchantmentsAtLevel = getEnchantmentsAtLevel(n, itemStack)) != null && !enchantmentsAtLevel.isEmpty()) {
            final StyledElement styledElement = (StyledElement)WeightedRandom.selectByWeight(random, enchantmentsAtLevel.values());
            if (styledElement != null) {
                list = new ArrayList<StyledElement>();
                list.add(styledElement);
                int n4 = n;
                // Each further pick happens when nextInt(50) <= n4, and n4 halves after every
                // round: at 33 the chances run 34/50, 17/50, 9/50 and so on; once n4 reaches 0,
                // each round still passes with chance 1/50.
                while (random.nextInt(50) <= n4) {
                    // drop every candidate that clashes with one already chosen
                    final Iterator iterator = enchantmentsAtLevel.keySet().iterator();
                    while (iterator.hasNext()) {
                        final Integer n5 = (Integer)iterator.next();
                        boolean b = true;
                        final ArrayList<StyledElement> list2 = list;
                        for (int size = list2.size(), i = 0; i < size; ++i) {
                            final StyledElement styledElement2 = list2.get(i);
                            // A candidate stays only if canApplyTogether returns true against every
                            // entry already chosen. Otherwise its key is removed from the shared
                            // candidate map.
                            if (!styledElement2.style.canApplyTogether(Enchantment.enchantments[n5])) {
                                b = false;
                                break;
                            }
                        }
                        if (!b) {
                            iterator.remove();
                        }
                    }
                    // Filtering can empty the map; the round then adds nothing, but the loop still
                    // runs until the roll fails.
                    if (!enchantmentsAtLevel.isEmpty()) {
                        list.add((StyledElement)WeightedRandom.selectByWeight(random, enchantmentsAtLevel.values()));
                    }
                    n4 >>= 1;
                }
            }
        }
        return list;
    }
    
    public static boolean hasSilkTouch(final LivingEntity entityLiving) {
        return getEnchantmentLevel(Enchantment.silkTouch.effectId, entityLiving.getEquipmentSlots()) > 0;
    }
    
    public static int getFireAspectLevel(final LivingEntity entityLiving) {
        return getEnchantmentLevel(Enchantment.fireAspect.effectId, entityLiving.getHeldItem());
    }
    
    /**
     * Visits every stack in order; the array must not be null here, unlike in
     * getEnchantmentLevel(int, ItemStack2[]).
     */
    private static void applyToStacks(final BlockAction blockEvent, final ItemStack2[] array) {
        final ItemStack2[] array2 = array;
        for (int length = array2.length, i = 0; i < length; ++i) {
            applyToStack(blockEvent, array2[i]);
        }
    }
    
    /**
     * Calls the visitor once per enchantment entry, in NBT order, with the enchantment object and
     * its level; null stacks, stacks without a list and ids with no registered enchantment are
     * skipped.
     */
    private static void applyToStack(final BlockAction blockEvent, final ItemStack2 itemStack) {
        if (itemStack != null) {
            final NbtList enchantmentList;
            if ((enchantmentList = itemStack.getEnchantmentList()) != null) {
                for (int i = 0; i < enchantmentList.size(); ++i) {
                    final short short1 = enchantmentList.getCompound(i).getShort(LocalizedStrings.strings[959]);
                    final short short2 = enchantmentList.getCompound(i).getShort(LocalizedStrings.strings[968]);
                    if (Enchantment.enchantments[short1] != null) {
                        blockEvent.accept(Enchantment.enchantments[short1], short2);
                    }
                }
            }
        }
    }
    
    public static int getLuckOfTheSeaLevel(final LivingEntity entityLiving) {
        return getEnchantmentLevel(Enchantment.luckOfTheSea.effectId, entityLiving.getHeldItem());
    }
    
    public static int getLureLevel(final LivingEntity entityLiving) {
        return getEnchantmentLevel(Enchantment.lure.effectId, entityLiving.getHeldItem());
    }
    
    public static int getKnockbackLevel(final LivingEntity entityLiving) {
        return getEnchantmentLevel(Enchantment.knockback.effectId, entityLiving.getHeldItem());
    }
    
    public static int getEfficiencyLevel(final LivingEntity entityLiving) {
        return getEnchantmentLevel(Enchantment.efficiency.effectId, entityLiving.getHeldItem());
    }
    
    public static int getLootingLevel(final LivingEntity entityLiving) {
        return getEnchantmentLevel(Enchantment.looting.effectId, entityLiving.getHeldItem());
    }
    
    public static int getFortuneLevel(final LivingEntity entityLiving) {
        return getEnchantmentLevel(Enchantment.fortune.effectId, entityLiving.getHeldItem());
    }
    
    /**
     * Cost for option n from a count n2 capped at 15: n3 = 1..8 + n2/2 + 0..n2, so at 15 it spans
     * 8..30.
     */
    public static int getEnchantmentCost(final Random random, final int n, int n2, final ItemStack2 itemStack) {
        final int index = itemStack.item.getEnchantability();
        if (index <= 0) {
            return 0;
        }
        if (n2 > 15) {
            n2 = 15;
        }
        final int n3 = random.nextInt(8) + 1 + (n2 >> 1) + random.nextInt(n2 + 1);
        // Option 0 gives a third of n3 (at least 1) and option 1 gives two thirds plus one; any
        // other option gives at least 2*n2, which with n2 = 15 is always 30 because n3 tops out at
        // 30.
        if (n == 0) {
            return Math.max(n3 / 3, 1);
        }
        if (n == 1) {
            return (n3 << 1) / 3 + 1;
        }
        return Math.max(n3, n2 << 1);
    }
    
    /**
     * Resets the shared total and sets its type before summing what the visitor adds for each
     * enchantment on the stack.
     */
    public static float accumulateValue(final ItemStack2 itemStack, final MaterialType entityLiving) {
        EnchantmentHelper.valueAccumulator.total = 0.0f;
        EnchantmentHelper.valueAccumulator.modifier = entityLiving;
        applyToStack(EnchantmentHelper.valueAccumulator, itemStack);
        return EnchantmentHelper.valueAccumulator.total;
    }
    
    public static float getDamageModifier(final LivingEntity entityLiving, final LivingEntity entityLiving2) {
        return accumulateValue(entityLiving.getHeldItem(), entityLiving2.getMobType());
    }
    
    /**
     * Sums the visitor's per-enchantment values over all stacks, caps the sum at 25, then returns
     * ceil(total/2) plus a random 0..total/2: a total of 25 gives 13..25 and a total of 0 gives 0.
     */
    public static int rollEnchantmentDamage(final ItemStack2[] array, final DamageSource scorer) {
        EnchantmentHelper.totalAccumulator.total = 0;
        EnchantmentHelper.totalAccumulator.scorer = scorer;
        applyToStacks(EnchantmentHelper.totalAccumulator, array);
        if (EnchantmentHelper.totalAccumulator.total > 25) {
            EnchantmentHelper.totalAccumulator.total = 25;
        }
        return (EnchantmentHelper.totalAccumulator.total + 1 >> 1) + EnchantmentHelper.rng.nextInt((EnchantmentHelper.totalAccumulator.total >> 1) + 1);
    }
    
    /**
     * Same pattern as applyEntityEnchantments but with childLink; here the held item is added when
     * the wearer, not the other entity, is a player.
     */
    public static void applyEnchantmentsTo(final LivingEntity livingEntity, final Entity targetLabel) {
        EnchantmentHelper.childLink.targetNode = livingEntity;
        EnchantmentHelper.childLink.targetLabel = targetLabel;
        applyToStacks(EnchantmentHelper.childLink, livingEntity.getEquipmentSlots());
        if (livingEntity instanceof AbstractPlayer) {
            applyToStack(EnchantmentHelper.childLink, livingEntity.getHeldItem());
        }
    }
}
