package unnamed;

/**
 * What a ray trace struck: nothing, a block or an entity.
 */
public enum HitType
{
    MISS,
    BLOCK,
    ENTITY;
}
