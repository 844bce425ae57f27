/*
 * Holds the fixed table of status effects, each keyed by a numeric id. The static initializer
 * builds every entry once, and the constructor stores each one in potionRegistry at its id. Each
 * effect carries a harmful flag, a colour, an effect scale, an icon index and a map from attribute
 * to template modifier. shouldApplyAtTick decides whether a given tick counts, and performEffect
 * then does one act of the effect. addAttributes and removeAttributes install and withdraw the
 * scaled modifiers on an entity's attribute map, and getTranslatedName turns an effect's count
 * into display text.
 */
package unnamed;

import com.google.common.collect.Maps;

import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class Potion
{
    /**
     * Indexed by potionId and sized 32, so ids 0 to 31 fit; a larger id makes the constructor
     * throw ArrayIndexOutOfBoundsException. Slot 0 and any unregistered id stay null, and a second
     * effect with the same id replaces the first.
     */
    public static Potion[] potionRegistry;
    /**
     * Name tag used as the modifier name in addAttributeModifier and as the prefix of the
     * per-amplifier name in addAttributes.
     */
    public String tag_PotionsSpeed;
    public boolean harmful;
    /**
     * The constructor sets 0.5 for harmful effects and 1.0 otherwise; some entries in the static
     * block then overwrite it with 1.5 or 0.25.
     */
    public double effectScale;
    /**
     * -1 means no icon; hasIcon tests for a non-negative value.
     */
    public int iconIndex;
    /**
     * Maps each attribute to one template modifier; put replaces, so adding a second modifier for
     * the same attribute keeps only the last.
     */
    public Map attributeModifiers;
    public static Potion speedEffect;
    public static Potion slownessEffect;
    public static Potion hasteEffect;
    public static Potion strengthEffect;
    public static Potion instantHealthEffect;
    public static Potion miningFatigueEffect;
    public static Potion instantDamageEffect;
    public static Potion jumpBoostEffect;
    public static Potion nauseaEffect;
    public static Potion regenerationEffect;
    public static Potion resistanceEffect;
    public static Potion fireResistanceEffect;
    public static Potion waterBreathingEffect;
    public static Potion invisibilityEffect;
    public static Potion blindnessEffect;
    public static Potion poisonEffect;
    public static Potion hungerEffect;
    public static Potion weaknessEffect;
    public static Potion reservedEffectH;
    public static Potion witherEffect;
    public static Potion saturationEffect;
    public static Potion absorptionEffect;
    private BasePacket alpha;
    private boolean hidden;
    public int color;
    private static Potion reservedEffectB;
    private static Potion reservedEffectE;
    private static Potion reservedEffectF;
    private static Potion reservedEffectG;
    private static Potion reservedEffectI;
    private static Potion reservedEffectJ;
    private static Potion reservedEffectK;
    private static Potion reservedEffectL;
    private static Potion reservedEffectM;
    private static Potion reservedEffectN;
    public int potionId;
    private LoggingEventInfo effectIcon;
    
    static {
        // Must come first because every constructor call below writes into this array.
        Potion.potionRegistry = new Potion[32];
        Potion potion = new Potion(1, false, 8171462);
        // The tag must be set before addAttributeModifier, because that call copies the current
        // tag into the modifier's name.
        potion.tag_PotionsSpeed = StringTable3.strings[109];
        // With amount 0.2, amplifier 1 yields 0.2 * 2 = 0.4 through getAttributeAmount.
        Potion.speedEffect = potion.setIconIndex(0, 0).addAttributeModifier(AttributeRegistry.movementSpeed, StringTable3.strings[110], 0.20000000298023224, 2);
        potion = new Potion(2, true, 5926017);
        potion.tag_PotionsSpeed = StringTable3.strings[111];
        Potion.slownessEffect = potion.setIconIndex(1, 0).addAttributeModifier(AttributeRegistry.movementSpeed, StringTable3.strings[112], -0.15000000596046448, 2);
        potion = new Potion(3, false, 14270531);
        potion.tag_PotionsSpeed = StringTable3.strings[113];
        potion.setIconIndex(2, 0);
        // Overrides the constructor's default of 1.0 for a non-harmful effect.
        potion.effectScale = 1.5;
        Potion.hasteEffect = potion;
        potion = new Potion(4, true, 4866583);
        potion.tag_PotionsSpeed = StringTable3.strings[114];
        Potion.miningFatigueEffect = potion.setIconIndex(3, 0);
        potion = new AttackDamagePotion(5, false, 9643043);
        potion.tag_PotionsSpeed = StringTable3.strings[115];
        Potion.strengthEffect = potion.setIconIndex(4, 0).addAttributeModifier(AttributeRegistry.attackDamage, StringTable3.strings[116], 3.0, 2);
        potion = new InstantPotion(6, false, 16262179);
        potion.tag_PotionsSpeed = StringTable3.strings[117];
        Potion.instantHealthEffect = potion;
        potion = new InstantPotion(7, true, 4393481);
        potion.tag_PotionsSpeed = StringTable3.strings[118];
        Potion.instantDamageEffect = potion;
        potion = new Potion(8, false, 7889559);
        potion.tag_PotionsSpeed = StringTable3.strings[119];
        Potion.jumpBoostEffect = potion.setIconIndex(2, 1);
        potion = new Potion(9, true, 5578058);
        potion.tag_PotionsSpeed = StringTable3.strings[120];
        potion.setIconIndex(3, 1);
        potion.effectScale = 0.25;
        Potion.nauseaEffect = potion;
        potion = new Potion(10, false, 13458603);
        potion.tag_PotionsSpeed = StringTable3.strings[121];
        potion.setIconIndex(7, 0);
        potion.effectScale = 0.25;
        Potion.regenerationEffect = potion;
        potion = new Potion(11, false, 10044730);
        potion.tag_PotionsSpeed = StringTable3.strings[122];
        Potion.resistanceEffect = potion.setIconIndex(6, 1);
        potion = new Potion(12, false, 14981690);
        potion.tag_PotionsSpeed = StringTable3.strings[123];
        Potion.fireResistanceEffect = potion.setIconIndex(7, 1);
        potion = new Potion(13, false, 3035801);
        potion.tag_PotionsSpeed = StringTable3.strings[124];
        Potion.waterBreathingEffect = potion.setIconIndex(0, 2);
        potion = new Potion(14, false, 8356754);
        potion.tag_PotionsSpeed = StringTable3.strings[125];
        Potion.invisibilityEffect = potion.setIconIndex(0, 1);
        potion = new Potion(15, true, 2039587);
        potion.tag_PotionsSpeed = StringTable3.strings[126];
        potion.setIconIndex(5, 1);
        potion.effectScale = 0.25;
        Potion.blindnessEffect = potion;
        potion = new Potion(16, false, 2039713);
        potion.tag_PotionsSpeed = StringTable3.strings[127];
        Potion.poisonEffect = potion.setIconIndex(4, 1);
        potion = new Potion(17, true, 5797459);
        potion.tag_PotionsSpeed = StringTable3.strings[128];
        Potion.hungerEffect = potion.setIconIndex(1, 1);
        potion = new AttackDamagePotion(18, true, 4738376);
        potion.tag_PotionsSpeed = StringTable3.strings[129];
        // Attack damage template of 2.0 with operation 0; at amplifier 0 the applied amount is
        // 2.0.
        Potion.weaknessEffect = potion.setIconIndex(5, 0).addAttributeModifier(AttributeRegistry.attackDamage, StringTable3.strings[130], 2.0, 0);
        potion = new Potion(19, true, 5149489);
        potion.tag_PotionsSpeed = StringTable3.strings[131];
        potion.setIconIndex(6, 0);
        potion.effectScale = 0.25;
        Potion.reservedEffectH = potion;
        potion = new Potion(20, true, 3484199);
        potion.tag_PotionsSpeed = StringTable3.strings[132];
        potion.setIconIndex(1, 2);
        potion.effectScale = 0.25;
        Potion.witherEffect = potion;
        // Not kept in a static field, so this entry is reachable only as potionRegistry[21].
        potion = new HealthBoostPotion(21, false, 16284963);
        potion.tag_PotionsSpeed = StringTable3.strings[133];
        potion.setIconIndex(2, 2).addAttributeModifier(AttributeRegistry.maxHealth, StringTable3.strings[134], 4.0, 0);
        potion = new AbsorptionPotion(22, false, 2445989);
        potion.tag_PotionsSpeed = StringTable3.strings[135];
        Potion.absorptionEffect = potion.setIconIndex(2, 2);
        // Shares its colour value with the instant health entry.
        potion = new InstantPotion(23, false, 16262179);
        potion.tag_PotionsSpeed = StringTable3.strings[136];
        Potion.saturationEffect = potion;
    }
    
    public Potion(final int id, final boolean harmful, final int color) {
        this.tag_PotionsSpeed = StringTable2.strings[29];
        this.iconIndex = -1;
        this.attributeModifiers = Maps.newHashMap();
        this.potionId = id;
        // Registering inside the constructor means subclass instances register as well, through
        // the super call.
        Potion.potionRegistry[id] = this;
        this.harmful = harmful;
        if (harmful) {
            this.effectScale = 0.5;
        }
        else {
            this.effectScale = 1.0;
        }
        this.color = color;
    }
    
    // The interval between applications halves with each amplifier level.
    public boolean shouldApplyAtTick(final int tick, final int amplifier) {
        // Regeneration: amplifier 0 gives every 50 ticks, 1 gives 25, 2 gives 12. At amplifier 6
        // the interval is 0, so the effect applies on every tick.
        if (this.potionId == Potion.regenerationEffect.potionId) {
            final int interval = 50 >> amplifier;
            // The interval <= 0 test avoids a modulo by zero. Java masks an int shift count to
            // five bits, so amplifier 32 shifts by 0 and brings back the 50-tick interval.
            return interval <= 0 || tick % interval == 0;
        }
        if (this.potionId == Potion.reservedEffectH.potionId) {
            // Amplifier 0 gives every 25 ticks, 1 gives 12, and 5 or more gives every tick.
            final int interval = 25 >> amplifier;
            return interval <= 0 || tick % interval == 0;
        }
        if (this.potionId == Potion.witherEffect.potionId) {
            // Wither at amplifier 0 fires every 40 ticks, at 1 every 20.
            final int interval = 40 >> amplifier;
            return interval <= 0 || tick % interval == 0;
        }
        // The hunger entry applies on every tick. Any other effect never applies periodically.
        return this.potionId == Potion.hungerEffect.potionId;
    }
    
    // One act of the effect, on a tick that shouldApplyAtTick allows: the instant heal and harm swap
    // for the undead, as a splash does.
    public void performEffect(final LivingEntity entity, final int amplifier) {
        // Heals only while below maximum health; at full health the chain falls through, and no
        // later branch matches this id.
        if (this.potionId == Potion.regenerationEffect.potionId && entity.getHealth() < entity.getMaxHealth()) {
            entity.heal(1.0f);
        }
        else if (this.potionId == Potion.reservedEffectH.potionId && entity.getHealth() > 1.0f) {
            entity.attackEntityFrom(DamageSource.magic, 1.0f);
        }
        else if (this.potionId == Potion.witherEffect.potionId) {
            entity.attackEntityFrom(DamageSource.decay, 1.0f);
        }
        else if (this.potionId == Potion.hungerEffect.potionId && entity instanceof AbstractPlayer) {
            ((AbstractPlayer)entity).addExhaustion(0.025f * (amplifier + 1));
        }
        else if (this.potionId == Potion.saturationEffect.potionId && entity instanceof AbstractPlayer) {
            ((AbstractPlayer)entity).foodStats.addStats(amplifier + 1, 1.0f);
        }
        else if (this.potionId == Potion.instantHealthEffect.potionId && !entity.isBeneficial() || this.potionId == Potion.instantDamageEffect.potionId && entity.isBeneficial()) {
            entity.heal((float)(4 << amplifier));
        }
        else if (this.potionId == Potion.instantDamageEffect.potionId || this.potionId == Potion.instantHealthEffect.potionId) {
            entity.attackEntityFrom(DamageSource.magic, (float)(6 << amplifier));
        }
    }
    
    /**
     * The base class reports false.
     */
    public boolean isInstant() {
        return false;
    }
    
    /**
     * When the slot is enabled, returns a fixed string; otherwise it formats the count as time
     * through TextUtil2.formatTime.
     */
    public static String getTranslatedName(final ItemSlot effect) {
        if (effect.enabled) {
            return StringTable3.strings[108];
        }
        final int count = effect.getCount();
        return TextUtil2.formatTime(count);
    }
    
    // Icons are laid out eight to a row.
    private Potion setIconIndex(final int column, final int row) {
        // Column 2, row 2 gives 2 + 16 = 18.
        this.iconIndex = column + (row << 3);
        return this;
    }
    
    public final boolean hasIcon() {
        return this.iconIndex >= 0;
    }
    
    /**
     * Scales the template weight by amplifier + 1, so strength's 3.0 becomes 6.0 at amplifier 1.
     */
    public double getAttributeAmount(final int amplifier, final PlayerProfile modifier) {
        return modifier.weight * (amplifier + 1);
    }
    
    private Potion addAttributeModifier(final ValueCurve attribute, final String uuidString, final double amount, final int operation) {
        // UUID.fromString throws IllegalArgumentException on a malformed string. Here that happens
        // during static initialization, so the class itself would fail to initialize.
        final UUID uuid = UUID.fromString(uuidString);
        final PlayerProfile modifier = new PlayerProfile(uuid, this.tag_PotionsSpeed, amount, operation);
        this.attributeModifiers.put(attribute, modifier);
        return this;
    }
    
    /**
     * Invisibility sets the flag before the loop, so it is set even when the map has no modifiers.
     */
    public void addAttributes(final LivingEntity entity, final AttributeMap attributeMap, final int amplifier) {
        // Invisibility (14) sets the entity's invisible flag, which the renderers read, while it lasts.
        if (this.potionId == Potion.invisibilityEffect.potionId) {
            entity.setFlag(5, true);
        }
        for (final Map.Entry entry : (Set<Map.Entry>) this.attributeModifiers.entrySet()) {
            final ValueCurve attribute = (ValueCurve) entry.getKey();
            // Attributes missing from this entity's map come back null and are skipped.
            final PlayerList instance = attributeMap.getAttributeInstance(attribute);
            if (instance != null) {
                final PlayerProfile modifier = (PlayerProfile) entry.getValue();
                // The template is removed from the instance before the scaled copy is added, in
                // that order.
                instance.removePlayer(modifier);
                final UUID uuid = modifier.uuid;
                // The name is the tag, then a separator string, then the amplifier number.
                final String name = new StringBuilder().append(this.tag_PotionsSpeed).append(StringTable2.strings[123]).append(amplifier).toString();
                final double amount = this.getAttributeAmount(amplifier, modifier);
                // Keeps the template's UUID and tier and changes only the name and the amount.
                instance.addPlayer(new PlayerProfile(uuid, name, amount, modifier.tier));
            }
        }
    }
    
    /**
     * Reverses addAttributes: clears the invisibility flag and removes each template modifier from
     * every attribute the map holds.
     */
    public void removeAttributes(final LivingEntity entity, final AttributeMap attributeMap, final int amplifier) {
        if (this.potionId == Potion.invisibilityEffect.potionId) {
            entity.setFlag(5, false);
        }
        for (final Map.Entry entry : (Set<Map.Entry>) this.attributeModifiers.entrySet()) {
            final ValueCurve attribute = (ValueCurve) entry.getKey();
            final PlayerList instance = attributeMap.getAttributeInstance(attribute);
            if (instance != null) {
                // Removes the template object itself, not a scaled copy, so the instance decides
                // which entry this matches.
                instance.removePlayer((PlayerProfile) entry.getValue());
            }
        }
    }
}
