/*
 * Turns an integer flag word into a list of effect slots and a blended colour, using small spec
 * strings that score the word's bits. The static initializer fills nameIndex and colorCache with
 * one spec per potion id. buildItems walks Potion.potionRegistry and scores each effect's specs
 * with parseRange to get a level and an amplifier. It then derives a duration and collects
 * ItemSlot objects, which averageColor blends into one packed RGB value that lookupValue caches
 * per flag word. applySpec edits a flag word with its own grammar, and nameFor picks one of 32
 * labels from five of its bits.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class ItemStatTable {
    private static String pendingKey;
    private static String defaultSpec = "+0-1-2-3&4-4+13";
    /**
     * Maps a flag word to the colour lookupValue computed for it; it is private and only ever
     * added to, so it grows by one entry per distinct key.
     */
    private static HashMap intCache;
    /**
     * Maps a potion id to its level spec. Effects with no entry, or whose spec scores 0 or less,
     * are left out of buildItems.
     */
    private static HashMap nameIndex;
    /**
     * Holds exactly 32 entries, one for each 5-bit index that nameFor can build.
     */
    private static String[] levelNames;
    /**
     * Maps a potion id to the spec buildItems scores for the amplifier; an id with no entry gets
     * amplifier 0.
     */
    private static HashMap colorCache;
    public static String titleLabel;
    public static String headerLabel;
    public static String prefixLabel;
    public static String middleLabel;
    public static String suffixLabel;
    public static String footerLabel;
    public static String rawLabel;
    public static String iconLabel;
    public static String glyphWidths;
    public static String tooltipLabel;
    public static String lineLabel;
    private ChannelRegistry channelRegistry;
    private RowComparator comparator;
    /**
     * Stops at the first slot whose locked field is false and returns false; otherwise returns
     * true, including for an empty collection. Each element is cast to ItemSlot, so any other
     * element type throws ClassCastException.
     */
    public static boolean allFlagged(Collection items) {
        Iterator iter = items.iterator();
        ItemSlot it;
        do {
            if (!iter.hasNext())
                return true;
            it = (ItemSlot) iter.next();
        } while (it.locked);
        return false;
    }
    public static int lookupValue(int key, boolean builtinRef) {
        // Checks the cache first, so each key's list is built and blended at most once.
        if (intCache.containsKey(key)) {
            return (Integer) intCache.get(key);
        }
        // buildItems returns null when no effect scores above 0; averageColor turns that into its
        // fixed default, so such keys are cached as well.
        List items = buildItems(key, false);
        int color = averageColor(items);
        intCache.put(key, color);
        return color;
    }
    public static String nameFor(int flags) {
        // Copies bits 1 to 5 of flags into bits 0 to 4 of idx, which equals (flags >> 1) & 0x1F.
        // Bit 0 and bits above 5 are ignored. For flags 6 (bits 1 and 2 set), idx is 0x01 | 0x02 =
        // 3.
        int idx = 0;
        if (isBitSet(flags, 5)) {
            idx |= 0x10;
        }
        if (isBitSet(flags, 4)) {
            idx |= 0x08;
        }
        if (isBitSet(flags, 3)) {
            idx |= 0x04;
        }
        if (isBitSet(flags, 2)) {
            idx |= 0x02;
        }
        if (isBitSet(flags, 1)) {
            idx |= 0x01;
        }
        return levelNames[idx];
    }
    /**
     * Counts set bits by clearing the lowest one each pass: 6 becomes 4, then 0, giving 2. Because
     * the loop needs n > 0, a negative word returns 0.
     */
    private static int bitCount(int n) {
        int c;
        for (c = 0; n > 0; ++c) {
            n &= n - 1;
        }
        return c;
    }
    /**
     * Applies one applySpec term at bit pos, with the checks in fixed precedence: toggle, then
     * invert, then unset, then plain set.
     */
    private static int applyBit(int flags, int pos, boolean invert, boolean unset, boolean toggle) {
        if (toggle) {
            // A required bit that is missing wipes the whole word to 0; if the bit is present,
            // flags passes through unchanged.
            if (!isBitSet(flags, pos)) {
                return 0;
            }
        } else if (invert) {
            flags &= ~(1 << pos);
        } else if (unset && (flags & (1 << pos)) != 0) {
            flags &= ~(1 << pos);
        } else {
            flags |= (1 << pos);
        }
        return flags;
    }
    /**
     * Scores one parseRange term as 0 or 1. The first test that applies decides it: a bit that
     * must be clear, then a bit-count comparison against lo (0 equal, 1 greater, 2 less), then a
     * bit that must be set. The result is then weighted by hi and negated if needed. For flags 6
     * with cmpType 1 and lo 1, bitCount is 2 > 1, so the result is 1.
     */
    private static int applyTerm(boolean invertCheck, boolean rangeMode, boolean negate, int cmpType, int lo, int hi, int flags) {
        int result = 0;
        if (invertCheck) {
            if (!isBitSet(flags, lo)) {
                result = 1;
            } else {
                result = 0;
            }
        } else if (cmpType != -1) {
            if (cmpType == 0 && bitCount(flags) == lo) {
                result = 1;
            } else if (cmpType == 1 && bitCount(flags) > lo) {
                result = 1;
            } else if (cmpType == 2 && bitCount(flags) < lo) {
                result = 1;
            }
        } else {
            if (isBitSet(flags, lo))
                result = 1;
        }
        // A weight of 0 zeroes the term, because hi holds only the single digit written after '*'.
        if (rangeMode)
            result *= hi;
        if (negate)
            result = -result;
        return result;
    }
    private static boolean isBitSet(int word, int pos) {
        return (word & (1 << pos)) != 0;
    }
    static {
        // Runs once at class load, so every static map, label and levelNames entry is filled
        // before any static method reads them. A later put for the same potion id would replace an
        // earlier one.
        ItemStatTable.nameIndex = new HashMap();
        
        Potion resistance = Potion.resistanceEffect;
        ItemStatTable.nameIndex.put(resistance.potionId, ElementStrings.strings[298]);
        
        ItemStatTable.headerLabel = ElementStrings.strings[299];
        
        Potion speed = Potion.speedEffect;
        ItemStatTable.nameIndex.put(speed.potionId, ElementStrings.strings[300]);
        
        ItemStatTable.tooltipLabel = ElementStrings.strings[301];
        
        Potion waterBreathing = Potion.waterBreathingEffect;
        ItemStatTable.nameIndex.put(waterBreathing.potionId, ElementStrings.strings[302]);
        
        ItemStatTable.titleLabel = ElementStrings.strings[303];
        
        Potion instantDamage = Potion.instantDamageEffect;
        ItemStatTable.nameIndex.put(instantDamage.potionId, ElementStrings.strings[304]);
        
        ItemStatTable.rawLabel = ElementStrings.strings[305];
        
        Potion unluck = Potion.reservedEffectH;
        ItemStatTable.nameIndex.put(unluck.potionId, ElementStrings.strings[306]);
        
        ItemStatTable.iconLabel = ElementStrings.strings[307];
        
        Potion weakness = Potion.weaknessEffect;
        ItemStatTable.nameIndex.put(weakness.potionId, ElementStrings.strings[308]);
        
        Potion jumpBoost = Potion.jumpBoostEffect;
        ItemStatTable.nameIndex.put(jumpBoost.potionId, ElementStrings.strings[309]);
        
        Potion slowness = Potion.slownessEffect;
        ItemStatTable.nameIndex.put(slowness.potionId, ElementStrings.strings[310]);
        
        ItemStatTable.prefixLabel = ElementStrings.strings[311];
        
        Potion strength = Potion.strengthEffect;
        ItemStatTable.nameIndex.put(strength.potionId, ElementStrings.strings[312]);
        
        ItemStatTable.glyphWidths = ElementStrings.strings[313];
        
        Potion hunger = Potion.hungerEffect;
        ItemStatTable.nameIndex.put(hunger.potionId, ElementStrings.strings[314]);
        
        Potion blindness = Potion.blindnessEffect;
        ItemStatTable.nameIndex.put(blindness.potionId, ElementStrings.strings[315]);
        
        ItemStatTable.lineLabel = ElementStrings.strings[316];
        
        Potion invisibility = Potion.invisibilityEffect;
        ItemStatTable.nameIndex.put(invisibility.potionId, ElementStrings.strings[317]);
        
        ItemStatTable.middleLabel = ElementStrings.strings[318];
        
        // Every listed effect shares the same amplifier spec, so they differ only through their
        // level specs.
        ItemStatTable.colorCache = new HashMap();
        Potion speedTint = Potion.speedEffect;
        ItemStatTable.colorCache.put(speedTint.potionId, ModeStrings.strings[0x3D5]);
        Potion hasteTint = Potion.hasteEffect;
        ItemStatTable.colorCache.put(hasteTint.potionId, ModeStrings.strings[0x3D5]);
        Potion strengthTint = Potion.strengthEffect;
        ItemStatTable.colorCache.put(strengthTint.potionId, ModeStrings.strings[0x3D5]);
        Potion resistanceTint = Potion.resistanceEffect;
        ItemStatTable.colorCache.put(resistanceTint.potionId, ModeStrings.strings[0x3D5]);
        Potion jumpBoostTint = Potion.jumpBoostEffect;
        ItemStatTable.colorCache.put(jumpBoostTint.potionId, ModeStrings.strings[0x3D5]);
        Potion instantDamageTint = Potion.instantDamageEffect;
        ItemStatTable.colorCache.put(instantDamageTint.potionId, ModeStrings.strings[0x3D5]);
        Potion fireResistanceTint = Potion.fireResistanceEffect;
        ItemStatTable.colorCache.put(fireResistanceTint.potionId, ModeStrings.strings[0x3D5]);
        Potion unluckTint = Potion.reservedEffectH;
        ItemStatTable.colorCache.put(unluckTint.potionId, ModeStrings.strings[0x3D5]);
        
        ItemStatTable.suffixLabel = ElementStrings.strings[319];
        
        ItemStatTable.footerLabel = ElementStrings.strings[320];
        
        ItemStatTable.intCache = new HashMap();
        // The order of this array is the index order that nameFor computes.
        ItemStatTable.levelNames = new String[] { ElementStrings.strings[321], ElementStrings.strings[322], ElementStrings.strings[323], ElementStrings.strings[324], ElementStrings.strings[325], ElementStrings.strings[326], ElementStrings.strings[327], ElementStrings.strings[328], ElementStrings.strings[329], ElementStrings.strings[330], ElementStrings.strings[331], ElementStrings.strings[332], ElementStrings.strings[333], ElementStrings.strings[334], ElementStrings.strings[335], ElementStrings.strings[336], ElementStrings.strings[337], ElementStrings.strings[338], ElementStrings.strings[339], ElementStrings.strings[340], ElementStrings.strings[341], ElementStrings.strings[342], ElementStrings.strings[343], ElementStrings.strings[344], ElementStrings.strings[345], ElementStrings.strings[346], ElementStrings.strings[347], ElementStrings.strings[348], ElementStrings.strings[349], ElementStrings.strings[350], ElementStrings.strings[351], ElementStrings.strings[352] };
    }
    /**
     * The returned list follows registry order, skips null registry entries, and is null rather
     * than empty when nothing qualifies.
     */
    public static List buildItems(int sourceIdx, boolean flag) {
        List items = null;
        Potion[] effects;
        for (int count = (effects = Potion.potionRegistry).length, index = 0; index < count; ++index) {
            Potion effect;
            if ((effect = effects[index]) != null) {
                String name;
                int level;
                // The level is the score of the effect's own spec against sourceIdx; only positive
                // scores go on.
                if ((name = (String) ItemStatTable.nameIndex.get(effect.potionId)) != null && (level = parseRange(name, 0, name.length(), sourceIdx)) > 0) {
                    int amplifier = 0;
                    String color;
                    if ((color = (String) ItemStatTable.colorCache.get(effect.potionId)) != null) {
                        // Negative amplifier scores are clamped to 0, so they never shift the
                        // duration left.
                        if ((amplifier = parseRange(color, 0, color.length(), sourceIdx)) < 0) {
                            amplifier = 0;
                        }
                    }
                    int duration;
                    if (effect.isInstant()) {
                        duration = 1;
                    } else {
                        // Multiplication binds before >>, and (level - 1) << 1 is parsed as shown.
                        // Level 1 gives 1200 * 3 = 3600, halved once per amplifier step, so
                        // amplifier 1 gives 1800. Level 2 gives 1200 * (6 + 2) = 9600.
                        duration = 1200 * (level * 3 + (level - 1 << 1)) >> amplifier;
                        duration = (int) Math.round(duration * effect.effectScale);
                        // With bit 0x4000 set the duration is cut to three quarters, rounded up at
                        // .5: 3600 becomes 2700.5, which rounds to 2701.
                        if ((sourceIdx & 0x4000) != 0x0) {
                            duration = (int) Math.round(duration * 0.75 + 0.5);
                        }
                    }
                    // The list is created lazily, so a key that matches nothing returns null.
                    if (items == null) {
                        items = new ArrayList();
                    }
                    ItemSlot slot = new ItemSlot(effect.potionId, duration, amplifier);
                    if ((sourceIdx & 0x4000) != 0x0) {
                        // The same 0x4000 bit that shortens the duration also marks the slot.
                        slot.enchanted = true;
                    }
                    items.add(slot);
                }
            }
        }
        return items;
    }
    // Scores a spec against the flag bits: terms joined by '+', '-' or '!', weighted with '*'
    // and compared by bit count with '=', '<' or '>'; '|' takes the first positive side, '&' needs both.
    private static int parseRange(String spec, int builtinRef, int groupStart, int matchVal) {
        // groupStart is an exclusive end index. An empty or out-of-range window scores 0, which
        // also ends the recursion.
        if (builtinRef >= spec.length() || groupStart < 0 || builtinRef >= groupStart) {
            return 0;
        }
        int pipe;
        // '|' is split before '&', so it binds loosest. The left side wins whenever it scores
        // above 0; otherwise the right side is tried.
        if ((pipe = spec.indexOf(124, builtinRef)) >= 0 && pipe < groupStart) {
            int first;
            if ((first = parseRange(spec, builtinRef, pipe - 1, matchVal)) > 0) {
                return first;
            }
            int second;
            if ((second = parseRange(spec, pipe + 1, groupStart, matchVal)) > 0) {
                return second;
            }
            return 0;
        } else {
            int amp;
            // '&' needs both sides above 0 and returns the larger one; for sides scoring 1 and 3
            // the result is 3.
            if ((amp = spec.indexOf(38, builtinRef)) >= 0 && amp < groupStart) {
                int lo;
                if ((lo = parseRange(spec, builtinRef, amp - 1, matchVal)) <= 0) {
                    return 0;
                }
                int hi;
                if ((hi = parseRange(spec, amp + 1, groupStart, matchVal)) <= 0) {
                    return 0;
                }
                return (lo > hi) ? lo : hi;
            } else {
                boolean rangeMode = false;
                boolean shiftMode = false;
                int shiftN = 0;
                boolean negate = false;
                boolean invertCheck = false;
                int cmpType = -1;
                int result = 0;
                int lo = 0;
                int hi = 0;
                // Digits build lo until a '*' is seen. After that, each digit replaces hi, so only
                // the last digit counts as the weight. Any pending term is closed by the next '!',
                // '-', comparison sign or '+'. Unknown characters are ignored.
                for (int i = builtinRef; i < groupStart; ++i) {
                    char ch;
                    if ((ch = spec.charAt(i)) >= '0' && ch <= '9') {
                        if (rangeMode) {
                            hi = ch - '0';
                            shiftMode = true;
                        } else {
                            lo = lo * 10 + (ch - '0');
                            shiftN = 1;
                        }
                    } else if (ch == '*') {
                        rangeMode = true;
                    } else if (ch == '!') {
                        if (shiftN != 0) {
                            result += applyTerm(negate, shiftMode, invertCheck, cmpType, lo, hi, matchVal);
                            invertCheck = false;
                            rangeMode = (shiftMode = (shiftN = 0) != 0);
                            hi = (lo = 0);
                            cmpType = -1;
                        }
                        // '!' makes the next term test that bit lo is clear; the term's weight and
                        // sign are handled separately.
                        negate = true;
                    } else if (ch == '-') {
                        if (shiftN != 0) {
                            result += applyTerm(negate, shiftMode, invertCheck, cmpType, lo, hi, matchVal);
                            negate = false;
                            rangeMode = (shiftMode = (shiftN = 0) != 0);
                            hi = (lo = 0);
                            cmpType = -1;
                        }
                        // '-' makes the next term's score subtracted from the total, so "3-4" is 1
                        // - 1 = 0 when bits 3 and 4 are both set.
                        invertCheck = true;
                    } else if (ch == '=' || ch == '<' || ch == '>') {
                        if (shiftN != 0) {
                            result += applyTerm(negate, shiftMode, invertCheck, cmpType, lo, hi, matchVal);
                            negate = (invertCheck = false);
                            rangeMode = (shiftMode = (shiftN = 0) != 0);
                            hi = (lo = 0);
                            cmpType = -1;
                        }
                        // After a comparison sign, the digits that follow are a count compared
                        // with bitCount of matchVal: "=2" scores 1 for flags 6.
                        if (ch == '=') {
                            cmpType = 0;
                        } else if (ch == '<') {
                            cmpType = 2;
                        } else if (ch == '>') {
                            cmpType = 1;
                        }
                    } else if (ch == '+' && shiftN != 0) {
                        // A '+' with no pending number does nothing, so a leading or doubled '+'
                        // is harmless.
                        result += applyTerm(negate, shiftMode, invertCheck, cmpType, lo, hi, matchVal);
                        negate = (invertCheck = false);
                        rangeMode = (shiftMode = (shiftN = 0) != 0);
                        hi = (lo = 0);
                        cmpType = -1;
                    }
                }
                // The last term has no trailing operator and is closed here.
                if (shiftN != 0) {
                    result += applyTerm(negate, shiftMode, invertCheck, cmpType, lo, hi, matchVal);
                }
                return result;
            }
        }
    }
    // Sets the bits named in the spec; '-' clears a bit, '!' toggles it, '&' requires it to be set.
    public static int applySpec(int flags, String spec) {
        int len = spec.length();
        boolean negate = false;
        boolean invert = false;
        boolean range = false;
        int num = 0;
        boolean parsing = false;
        // Terms are read left to right. applySpec(0, "1+3") sets bit 1 and then bit 3, giving 10,
        // and applySpec(10, "-1") then gives 8.
        for (int i = 0; i < len; ++i) {
            char ch;
            if ((ch = spec.charAt(i)) >= '0' && ch <= '9') {
                num = num * 10 + (ch - '0');
                parsing = true;
            } else if (ch == '!') {
                // Each operator first closes any pending number with the modifiers seen so far,
                // then sets its own modifier for the next number.
                if (parsing) {
                    flags = applyBit(flags, num, invert, negate, range);
                    range = (parsing = (num = 0) != 0);
                    invert = false;
                }
                negate = true;
            } else if (ch == '-') {
                if (parsing) {
                    flags = applyBit(flags, num, invert, negate, range);
                    negate = (parsing = (num = 0) != 0);
                    range = false;
                }
                invert = true;
            } else if (ch == '+') {
                if (parsing) {
                    flags = applyBit(flags, num, invert, negate, range);
                    invert = (negate = ((num = 0) != 0));
                    parsing = false;
                    range = false;
                }
            } else if (ch == '&') {
                if (parsing) {
                    flags = applyBit(flags, num, invert, negate, range);
                    invert = (negate = ((num = 0) != 0));
                    parsing = false;
                }
                // '&' is reset only by '+' or '!', so applySpec(0, "&1+3") first wipes to 0 and
                // then sets bit 3, giving 8.
                range = true;
            }
        }
        if (parsing) {
            flags = applyBit(flags, num, invert, negate, range);
        }
        // Only the low 15 bits survive, so bits 15 and above set by the spec are dropped.
        return flags & 0x7FFF;
    }
    /**
     * Averages the registry colours of the slots' effects, counting each slot getLevel() + 1
     * times, and packs the result as 0xRRGGBB.
     */
    public static int averageColor(Collection items) {
        if (items == null || items.isEmpty()) {
            // A null or empty collection returns this fixed value instead of an average.
            return 3694022;
        }
        float accR = 0.0f;
        float accG = 0.0f;
        float accB = 0.0f;
        float total = 0.0f;
        for (Iterator it = items.iterator(); it.hasNext();) {
            ItemSlot stat = (ItemSlot) it.next();
            Potion effect = Potion.potionRegistry[stat.id];
            int color = effect.color;
            // Higher levels add the same colour several times, pulling the average toward it.
            for (int i = 0; i <= stat.getLevel(); ++i) {
                accR += ((color >> 16 & 0xFF) / 255.0f);
                accG += ((color >> 8 & 0xFF) / 255.0f);
                accB += ((color & 0xFF) / 255.0f);
                ++total;
            }
        }
        // Each channel average is truncated on the way back to 0 to 255. Two level-0 slots
        // coloured 0xFF0000 and 0x0000FF give red 0.5 * 255 = 127.5, truncated to 127, so the
        // result is 0x7F007F.
        return (int) (accR / total * 255.0f) << 16 | (int) (accG / total * 255.0f) << 8 | (int) (accB / total * 255.0f);
    }
}
