package unnamed;

/**
 * How rare an item is; an item's name is shown in its rarity's colour.
 */
public enum ItemRarity
{
    COMMON(ChatFormat.WHITE),
    UNCOMMON(ChatFormat.YELLOW),
    RARE(ChatFormat.AQUA),
    EPIC(ChatFormat.LIGHT_PURPLE);

    public final ChatFormat color;

    ItemRarity(ChatFormat color)
    {
        this.color = color;
    }
}
