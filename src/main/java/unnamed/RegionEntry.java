/*
 * Holds one hit result. Block-style entries store four integers and a vector, tagged BLOCK or MISS
 * by the flag. Entity entries store the entity and a vector, tagged ENTITY.
 */
package unnamed;

public final class RegionEntry
{

    public RegionEntry(int i, int j, int k, int l, Vec3 vec3d, boolean flag)
    {
        kind = flag ? HitType.BLOCK : HitType.MISS;
        x = i;
        y = j;
        width = k;
        index = l;
        // Stores a value built from the vector's coordinates, whereas the entity constructor
        // stores the given reference itself.
        source = Vec3.of(vec3d.x, vec3d.y, vec3d.z);
    }

    public RegionEntry(int i, int j, int k, int l, Vec3 vec3d)
    {
        this(i, j, k, l, vec3d, true);
    }

    public RegionEntry(Entity entity, Vec3 vec3d)
    {
        kind = HitType.ENTITY;
        type = entity;
        source = vec3d;
    }

    public RegionEntry(Entity entity)
    {
        // Uses the entity's current position as the vector.
        this(entity, Vec3.of(entity.posX, entity.posY, entity.posZ));
    }

    @Override
    public final String toString()
    {
        return (new StringBuilder()).append(CommonStrings.literals[253]).append(kind).append(CommonStrings.literals[254]).append(x).append(StringTable2.literals[828]).append(y).append(StringTable2.literals[829]).append(width).append(CommonStrings.literals[255]).append(index).append(CommonStrings.literals[256]).append(source).append(CommonStrings.literals[257]).append(type).append('}').toString();
    }

    public int index;
    public Entity type;
    public Vec3 source;
    public HitType kind;
    private BlockModelStore store;
    public int width;
    public int x;
    public int y;
}
