package unnamed;

/**
 * What a tool or sword is made of: the hardest blocks it can harvest, how many uses it lasts,
 * how fast it digs, how much damage it adds, how well it takes enchantments, and the item that
 * repairs it.
 */
public enum ToolMaterial
{
    wood(0, 59, 2.0F, 0.0F, 15),
    stone(1, 131, 4.0F, 1.0F, 5),
    iron(2, 250, 6.0F, 2.0F, 14),
    diamond(3, 1561, 8.0F, 3.0F, 10),
    gold(0, 32, 12.0F, 0.0F, 22);

    public final int harvestLevel;
    public final int maxUses;
    public final float efficiency;
    public final float damageBonus;
    /**
     * The enchantability: higher values get better enchantments for the same levels.
     */
    public final int durability;

    ToolMaterial(int harvestLevel, int maxUses, float efficiency, float damageBonus, int durability)
    {
        this.harvestLevel = harvestLevel;
        this.maxUses = maxUses;
        this.efficiency = efficiency;
        this.damageBonus = damageBonus;
        this.durability = durability;
    }

    public Actor getRepairItem()
    {
        return this == wood ? Actor.wrap(Blocks.planks)
            : (this == stone ? Actor.wrap(Blocks.cobblestone)
            : (this == gold ? SymbolRegistry.goldIngot
            : (this == iron ? SymbolRegistry.ironIngot
            : (this == diamond ? SymbolRegistry.diamond : null))));
    }
}
