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
        else if (item instanceof WeaponItem)
        {
            return this == weapon;
        }
        else if (item instanceof BowItem)
        {
            return this == fishingRod;
        }
        else
        {
            return item.isDamageable() ? this == breakable : false;
        }
    }
}
