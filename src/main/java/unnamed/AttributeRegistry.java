/*
 * Builds five shared attribute curves in a static block and converts an AttributeMap's attributes
 * to and from an NbtList. saveAttributes writes one compound per attribute holding its label, base
 * value and active modifiers. loadAttributes reads such a list back: it finds each attribute by
 * label and swaps in modifiers by UUID, with readModifier rebuilding each modifier compound. After
 * class initialization, each uppercase field and its lowercase twin refer to the same instance.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.UUID;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public final class AttributeRegistry {
    private Log log;

    public static ValueCurve KNOCKBACK_RESISTANCE;
    public static ValueCurve MOVEMENT_SPEED;
    public static ValueCurve ATTACK_DAMAGE;
    private static Logger logger = LogManager.getLogger();
    private Angles angles;

    public static ValueCurve MAX_HEALTH;
    public static ValueCurve FOLLOW_RANGE;
    public static ValueCurve maxHealth;
    public static ValueCurve followRange;
    public static ValueCurve knockbackResistance;
    public static ValueCurve movementSpeed;
    public static ValueCurve attackDamage;

    static {
        // Each curve gets a label string and three numbers; here 20.0, 0.0 and Double.MAX_VALUE.
        // Only maxHealth and movementSpeed have enabled set to true.
        ClampedDoubleAttribute maxHealth = new ClampedDoubleAttribute(LocalizedStrings.strings[357], 20.0D, 0.0D, Double.MAX_VALUE);
        maxHealth.description = LocalizedStrings.strings[358];
        maxHealth.enabled = true;
        MAX_HEALTH = maxHealth;

        ClampedDoubleAttribute followRange = new ClampedDoubleAttribute(LocalizedStrings.strings[359], 32.0D, 0.0D, 2048.0D);
        followRange.description = LocalizedStrings.strings[360];
        FOLLOW_RANGE = followRange;

        ClampedDoubleAttribute knockbackResistance = new ClampedDoubleAttribute(LocalizedStrings.strings[361], 0.0D, 0.0D, 1.0D);
        knockbackResistance.description = LocalizedStrings.strings[362];
        KNOCKBACK_RESISTANCE = knockbackResistance;

        // This constant is the float literal 0.7f widened to double, so it equals 0.7f exactly
        // rather than the double 0.7.
        ClampedDoubleAttribute movementSpeed = new ClampedDoubleAttribute(LocalizedStrings.strings[363], 0.699999988079071D, 0.0D, Double.MAX_VALUE);
        movementSpeed.description = LocalizedStrings.strings[364];
        movementSpeed.enabled = true;
        MOVEMENT_SPEED = movementSpeed;

        // Unlike the other four, this curve gets no description and keeps the default enabled
        // value.
        ATTACK_DAMAGE = new ClampedDoubleAttribute(LocalizedStrings.strings[365], 2.0D, 0.0D, Double.MAX_VALUE);

        // The lowercase fields are aliases, so reassigning one of them leaves its uppercase twin
        // unchanged.
        AttributeRegistry.maxHealth = MAX_HEALTH;
        AttributeRegistry.followRange = FOLLOW_RANGE;
        AttributeRegistry.knockbackResistance = KNOCKBACK_RESISTANCE;
        AttributeRegistry.movementSpeed = MOVEMENT_SPEED;
        AttributeRegistry.attackDamage = ATTACK_DAMAGE;
    }

    public static void loadAttributes(AttributeMap attributeMap, NbtList list) {
        for(int i = 0; i < list.size(); ++i) {
            NbtCompound compound = list.getCompound(i);
            // Lookup uses the same label key that saveAttributes writes from curve.getLabel().
            PlayerList attribute = attributeMap.getAttribute(compound.getString(LocalizedStrings.strings[348]));
            if (attribute != null) {
                // Key 349 holds the value that saveAttributes wrote from getBase().
                attribute.setSpeed(compound.getDouble(LocalizedStrings.strings[349]));
                // Modifiers are read only when the tag exists with type id 9, and the list is then
                // read with element type id 10.
                if (compound.hasTag(LocalizedStrings.strings[350], 9)) {
                    NbtList modifiers = compound.getList(LocalizedStrings.strings[350], 10);

                    for(int j = 0; j < modifiers.size(); ++j) {
                        PlayerProfile modifier = readModifier(modifiers.getCompound(j));
                        // Any modifier with the same UUID is removed before the new one is added.
                        // If the list holds duplicate UUIDs, the last entry wins.
                        PlayerProfile existing = attribute.findByUuid(modifier.uuid);
                        if (existing != null) {
                            attribute.removePlayer(existing);
                        }

                        attribute.addPlayer(modifier);
                    }
                }
            } else {
                // Entries whose label has no match in the map are logged and skipped, so loading
                // continues.
                logger.warn(LocalizedStrings.strings[355] + compound.getString(LocalizedStrings.strings[348]) + LocalizedStrings.strings[356]);
            }
        }

    }

    public static NbtList saveAttributes(AttributeMap attributeMap) {
        NbtList list = new NbtList();
        Iterator attributes = attributeMap.getAttributes().iterator();

        while(attributes.hasNext()) {
            PlayerList attribute = (PlayerList)attributes.next();
            NbtCompound compound = new NbtCompound();
            ValueCurve curve = attribute.getCurve();
            compound.setString(LocalizedStrings.strings[348], curve.getLabel());
            compound.setDouble(LocalizedStrings.strings[349], attribute.getBase());
            Collection modifiers;
            // The modifier tag is written only when the attribute has modifiers. If none of them
            // are active, an empty list is still stored.
            if (!(modifiers = attribute.getModifiers()).isEmpty()) {
                NbtList modifierList = new NbtList();
                Iterator modifierIterator = modifiers.iterator();

                while(modifierIterator.hasNext()) {
                    PlayerProfile modifier;
                    // Inactive modifiers are dropped and do not survive a save and load round
                    // trip.
                    if ((modifier = (PlayerProfile)modifierIterator.next()).active) {
                        NbtCompound modifierCompound;
                        (modifierCompound = new NbtCompound()).setString(LocalizedStrings.strings[348], modifier.name);
                        modifierCompound.setDouble(LocalizedStrings.strings[351], modifier.weight);
                        modifierCompound.setInt(LocalizedStrings.strings[352], modifier.tier);
                        // The UUID is split into two longs under keys 353 and 354, and
                        // readModifier joins them back in the same order.
                        modifierCompound.setLong(LocalizedStrings.strings[353], modifier.uuid.getMostSignificantBits());
                        modifierCompound.setLong(LocalizedStrings.strings[354], modifier.uuid.getLeastSignificantBits());
                        modifierList.add(modifierCompound);
                    }
                }

                compound.setTag(LocalizedStrings.strings[350], modifierList);
            }

            list.add(compound);
        }

        return list;
    }

    public static PlayerProfile readModifier(NbtCompound compound) {
        UUID uuid = new UUID(compound.getLong(LocalizedStrings.strings[353]), compound.getLong(LocalizedStrings.strings[354]));
        return new PlayerProfile(uuid, compound.getString(LocalizedStrings.strings[348]), compound.getDouble(LocalizedStrings.strings[351]), compound.getInt(LocalizedStrings.strings[352]));
    }
}
