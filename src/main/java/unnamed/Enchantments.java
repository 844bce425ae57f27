package unnamed;

/**
 * The kinds of items an enchantment can go on.
 */
public enum Enchantments
{
    all,
    armor,
    armorFeet,
    armorLegs,
    armorTorso,
    armorHead,
    weapon,
    digger,
    fishingRod,
    breakable,
    bow;

    /** Whether an enchantment of this kind can go on the item. */
    public boolean canApply(Actor item)
    {
        if (this == all)
        {
            return true;
        }
        else if (this == breakable && item.isDamageable())
        {
            return true;
        }
        else if (item instanceof ArmorItem)
        {
            // The slot: 0 head, 1 torso, 2 legs, 3 feet.
            int slot = ((ArmorItem)item).index;
            return this == armor || this == (slot == 0 ? armorHead : slot == 1 ? armorTorso : slot == 2 ? armorLegs : armorFeet);
        }
        else if (item instanceof WeaponItem)
        {
            return this == weapon;
        }
        else if (item instanceof ToolItem)
        {
            return this == digger;
        }
        else if (item instanceof BowItem)
        {
            return this == bow;
        }
        else
        {
            return item instanceof FishingRodItem && this == fishingRod;
        }
    }
}
