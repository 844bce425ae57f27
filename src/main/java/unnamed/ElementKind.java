package unnamed;

/**
 * The kinds of creatures a chunk provider and a biome spawn.
 */
public enum ElementKind
{
    MONSTER,
    CREATURE,
    AMBIENT,
    WATER_CREATURE;
}
