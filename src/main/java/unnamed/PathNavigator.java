/*
 * Plans and tracks movement for a CreatureEntity in a World. Callers ask for a path to a point or
 * to an entity; computePath and computePathTo hand the search to the World, using the follow-range
 * attribute as the range and the four boolean fields as options. setPath then installs the result,
 * recording the speed, the start tick and the start position. Each tryNavigateTo, tryMoveTo and
 * alias ends in setPath. isPathClear separately tests whether a box of blocks ahead of a point is
 * passable and has a floor.
 */
package unnamed;

public final class PathNavigator
{

    /**
     * The exact x and z are kept, but y is a whole block from findSafeHeight, so a swimmer's start
     * point can sit above the water surface.
     */
    public final Vec3 getPosition()
    {
        return Vec3.of(entity.posX, findSafeHeight(), entity.posZ);
    }
    
    /**
     * The range is the follow-range attribute value, narrowed from double to float.
     */
    private float getPathSearchRange()
    {
        return (float)attributes.getValue();
    }

    /**
     * Runs only when the entity's feet cannot see the sky, and sets capacity to one less than the
     * index of the first path point that can; for example, if point 3 is the first, capacity
     * becomes 2. Under open sky, or if no point sees the sky, the path is unchanged.
     */
    private void advancePathIndex()
    {
        if(!nodeProcessor.canSeeSky(MathHelper.floorToInt(entity.posX), (int)(entity.boundingBox.minY + 0.5D), MathHelper.floorToInt(entity.posZ)))
        {
            for(int i = 0; i < currentPath.capacity; i++)
            {
                Point3i2 world = currentPath.boxes[i];
                if(nodeProcessor.canSeeSky(world.x, world.y, world.z))
                {
                    currentPath.capacity = i - 1;
                    return;
                }
            }

        }
    }

    /**
     * x and z are floored and y truncated before the search; null is returned when canNavigate is
     * false.
     */
    public final BoundingBoxSet computePath(double i, double j, double k)
    {
        if(!canNavigate())
        {
            return null;
        } else
        {
            return nodeProcessor.findPath(entity, MathHelper.floorToInt(i), (int)j, MathHelper.floorToInt(k), getPathSearchRange(), shouldRecalc, isStuck, allowSwim, needsRepath);
        }
    }

    public final boolean isIdle()
    {
        return currentPath == null || currentPath.isFull();
    }

    /**
     * Movement is allowed on the ground, in water or lava when needsRepath is set, or for a Zombie
     * riding a WingedAnimal.
     */
    public final boolean canNavigate()
    {
        return entity.onGround || (needsRepath && canHandleLiquid()) || (entity.isRiding() && entity instanceof Zombie && entity.ridingEntity instanceof WingedAnimal);
    }

    private boolean canHandleLiquid()
    {
        return entity.isInWater() || entity.isInLava();
    }

    /**
     * Outside water, or with needsRepath off, this is the feet height rounded to the nearest
     * block.
     */
    private int findSafeHeight()
    {
        if(!entity.isInWater() || !needsRepath)
        {
            return (int)(entity.boundingBox.minY + 0.5D);
        }
        // Climb up through water, at most 16 extra blocks
        int i = (int)entity.boundingBox.minY;
        Block block = nodeProcessor.getBlockState(MathHelper.floorToInt(entity.posX), i, MathHelper.floorToInt(entity.posZ));
        int j = 0;
        do
        {
            // The first block that is not water ends the climb. For example, with feet
            // at 60 and water up to 62, this returns 63.
            if(block != Blocks.water)
            {
                return i;
            }
            i++;
            block = nodeProcessor.getBlockState(MathHelper.floorToInt(entity.posX), i, MathHelper.floorToInt(entity.posZ));
            j++;
        } while(j <= 16);
        // If all 17 blocks from the feet upward are water, the truncated feet height is used.
        return (int)entity.boundingBox.minY;
    }

    /**
     * When no path is found this returns false and leaves currentPath as it was, unlike
     * setPath(null).
     */
    public final boolean tryNavigateTo(Entity entity1, double d)
    {
        BoundingBoxSet pathentity = computePathTo(entity1);
        return pathentity != null && setPath(pathentity, d);
    }


    /** tryNavigateTo under the names the villager's goals call it by. */
    public final boolean pathToEntity(Entity entity, double speed)
    {
        return tryNavigateTo(entity, speed);
    }

    public final boolean tryMoveTo(Entity entity, double speed)
    {
        return tryNavigateTo(entity, speed);
    }

    public final boolean follow(Entity entity, double speed)
    {
        return tryNavigateTo(entity, speed);
    }

    /**
     * These position aliases go through tryMoveTo, which passes a null search result to setPath
     * and so clears the current path.
     */
    public final boolean pathToPosition(double x, double y, double z, double speed)
    {
        return tryMoveTo(x, y, z, speed);
    }

    public final boolean moveTo(double x, double y, double z, double speed)
    {
        return tryMoveTo(x, y, z, speed);
    }

    public final boolean isDone()
    {
        return isIdle();
    }

    /**
     * Same gate as computePath, but the search targets the other entity's position directly.
     */
    public final BoundingBoxSet computePathTo(Entity entity)
    {
        if(!canNavigate())
        {
            return null;
        } else
        {
            return nodeProcessor.findPathTo(this.entity, entity, getPathSearchRange(), shouldRecalc, isStuck, allowSwim, needsRepath);
        }
    }

    public final boolean setPath(BoundingBoxSet pathentity, double d)
    {
        if(pathentity == null)
        {
            currentPath = null;
            return false;
        }
        // If the new path matches the current one, the current object is kept and the new one is
        // dropped.
        if(!pathentity.matches(currentPath))
        {
            currentPath = pathentity;
        }
        if(canPath)
        {
            advancePathIndex();
        }
        // A path emptied to zero points is refused, yet it remains as currentPath.
        if(currentPath.capacity == 0)
        {
            return false;
        }
        speed = d;
        Vec3 vec3d = getPosition();
        // setPath copies lastUpdateTick into lastPathTick, and copies the start point into the
        // existing position Vec3 field by field.
        lastPathTick = lastUpdateTick;
        position.x = vec3d.x;
        position.y = vec3d.y;
        position.z = vec3d.z;
        return true;
    }

    /**
     * A null search result still reaches setPath, which clears currentPath and returns false.
     */
    public final boolean tryMoveTo(double d, double d1, double d2, double d3)
    {
        return setPath(computePath(MathHelper.floorToInt(d), (int)d1, MathHelper.floorToInt(d2)), d3);
    }

    // Only blocks on the side of the given direction (d, d1) from vec3d are checked
    public final boolean isPathClear(int i, int j, int k, int l, int i1, int j1, Vec3 vec3d, double d, double d1)
    {
        // The box is centred on i and k: with i=10 and width l=3, columns 9 to 11 are tested;
        // vertically it starts at j and is i1 high.
        i -= l / 2;
        k -= j1 / 2;
        if(!isAreaClear(i, j, k, l, i1, j1, vec3d, d, d1))
        {
            return false;
        }
        // Floor check: each forward column needs a block at j-1 that isn't air or lava, and isn't
        // water unless the entity is already in water.
        for(int k1 = i; k1 < i + l; k1++)
        {
            for(int l1 = k; l1 < k + j1; l1++)
            {
                double d2 = ((double)k1 + 0.5D) - vec3d.x;
                double d3 = ((double)l1 + 0.5D) - vec3d.z;
                // A negative dot product means the column centre lies behind vec3d; with
                // vec3d.x=10 and direction (1, 0), column 9 gives -0.5 and is skipped. Zero counts
                // as ahead.
                if(d2 * d + d3 * d1 < 0.0D)
                {
                    continue;
                }
                Block block = nodeProcessor.getBlockState(k1, j - 1, l1);
                Block2 material = block.mapColor;
                if(material == Block2.air)
                {
                    return false;
                }
                if(material == Block2.water && !entity.isInWater())
                {
                    return false;
                }
                if(material == Block2.lava)
                {
                    return false;
                }
            }

        }

        return true;
    }

    /**
     * shouldRecalc starts true and the other flags false; the follow-range attribute instance is
     * looked up once here and read on every search.
     */
    public PathNavigator(CreatureEntity entityliving, World world)
    {
        position = Vec3.of(0.0D, 0.0D, 0.0D);
        shouldRecalc = true;
        entity = entityliving;
        nodeProcessor = world;
        attributes = entityliving.getAttributeInstance(AttributeRegistry.FOLLOW_RANGE);
    }

    /**
     * Each block of the l by i1 by j1 box on the forward side must pass canPlaceBlockAt; the first
     * failure returns false.
     */
    private boolean isAreaClear(int i, int j, int k, int l, int i1, int j1, Vec3 vec3d, double d, double d1)
    {
        for(int k1 = i; k1 < i + l; k1++)
        {
            for(int l1 = j; l1 < j + i1; l1++)
            {
                for(int i2 = k; i2 < k + j1; i2++)
                {
                    double d2 = ((double)k1 + 0.5D) - vec3d.x;
                    double d3 = ((double)i2 + 0.5D) - vec3d.z;
                    if(d2 * d + d3 * d1 < 0.0D)
                    {
                        continue;
                    }
                    Block block = nodeProcessor.getBlockState(k1, l1, i2);
                    if(!block.canPlaceBlockAt((BlockAccess)nodeProcessor, k1, l1, i2))
                    {
                        return false;
                    }
                }

            }

        }

        return true;
    }

    /**
     * These four flags are passed unchanged to every path search.
     */
    public boolean isStuck;
    public boolean needsRepath;
    public boolean canPath;
    public boolean shouldRecalc;
    public double speed;
    public Vec3 position;
    public int lastPathTick;
    public int lastUpdateTick;
    public CreatureEntity entity;
    /**
     * The World given at construction; it answers the block, sky and path queries.
     */
    private World nodeProcessor;
    private PlayerList attributes;
    private GlTextureUtil pathFilter;
    public BoundingBoxSet currentPath;
    private WorldRef levelView;
    private SoundButton blockAccess;
    public boolean allowSwim;
    private CocoaBlock world;
}
