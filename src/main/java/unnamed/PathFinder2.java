/*
 * Finds a block-grid path for an entity using A* search. findPath and findPathToBlock turn a
 * target into a position. findPathToPosition picks the start height and goal cell and runs
 * runAStar. runAStar pops nodes from a float-keyed heap, expands each one through
 * countPassableNeighbors and findStepPoint, and turns the chain of neighbor links into a
 * BoundingBoxSet with buildPath. Whether a cell can be entered comes from evaluatePathState as an
 * integer code. The nodeMap, heap and neighbors buffer are instance state that each search resets,
 * so one instance cannot run two searches at once.
 */
package unnamed;

public final class PathFinder2
{

    private ImageDownloadThread navigator;
    private EntityIdMap nodeMap;
    /**
     * Scratch buffer for countPassableNeighbors, which fills at most four slots per call. runAStar
     * reads it right after that call, before the next one overwrites it.
     */
    private Point3i2[] neighbors;
    private boolean avoidDoors;
    private boolean canOpenDoors;
    private boolean canEnterDoors;
    private AccessFilter chunkCache;
    private BlockAccess world;
    private boolean canFloat;
    private PathfinderData pathfinderData;

    /**
     * Scans every block in the bounds box whose minimum corner is (x, y, z). Air is skipped.
     * Return codes: 1 means passable; 2 means passable but a trapdoor or water was seen; 0 means
     * blocked; -1 means water while avoidDoors is set; -2 means a WATER-colored block while
     * handleLavaMovement is false; -3 covers tick rate 9 when the entity is not in or on such a
     * block, and also tick rates 11 and 32 and fence gates; -4 means a trapdoor that fails
     * canPlaceBlockAt.
     */
    public static int evaluatePathState(Entity entity, int x, int y, int z, Point3i2 bounds, boolean avoidDoors, boolean canOpenDoors, boolean doors)
    {
        int i = 0;
        for (int x1 = x; x1 < x + bounds.x; x1++)
        {
            for (int y1 = y; y1 < y + bounds.y; y1++)
            {
                for (int z1 = z; z1 < z + bounds.z; z1++)
                {
                    Block block = entity.world.getBlock(x1, y1, z1);
                    // Early returns inside the loop win over the trapdoor/water marker, so one
                    // blocking block anywhere in the box decides the result.
                    if (block.mapColor == Block2.AIR)
                    {
                        continue;
                    }
                    if (block == Blocks.trapdoor)
                    {
                        i = 1;
                    } else if (block == Blocks.flowingWater || block == Blocks.water)
                    {
                        if (avoidDoors)
                        {
                            return -1;
                        }
                        i = 1;
                    } else if (!doors && block == Blocks.woodenDoor)
                    {
                        // A wooden door blocks outright unless the doors flag is set, before any
                        // other check.
                        return 0;
                    }
                    int j = block.getTickRate();
                    // For tick rate 9 the block only blocks (-3) if the entity's own feet block
                    // and the block below its feet are not also tick rate 9.
                    if (entity.world.getBlock(x1, y1, z1).getTickRate() == 9)
                    {
                        int entityX = MathHelper.floorToInt(entity.posX);
                        int entityY = MathHelper.floorToInt(entity.posY);
                        int entityZ = MathHelper.floorToInt(entity.posZ);
                        if (entity.world.getBlock(entityX, entityY, entityZ).getTickRate() != 9 && entity.world.getBlock(entityX, entityY - 1, entityZ).getTickRate() != 9)
                        {
                            return -3;
                        }
                    } else if (!block.canPlaceBlockAt((BlockAccess)entity.world, x1, y1, z1) && (!canOpenDoors || block != Blocks.woodenDoor))
                    {
                        if (j == 11 || block == Blocks.fenceGate || j == 32)
                        {
                            return -3;
                        }
                        if (block == Blocks.trapdoor)
                        {
                            return -4;
                        }
                        if (block.mapColor == Block2.WATER)
                        {
                            if (!entity.handleLavaMovement())
                            {
                                return -2;
                            }
                        } else
                        {
                            return 0;
                        }
                    }
                }

            }

        }

        if (i != 0)
        {
            return 2;
        } else
        {
            return 1;
        }
    }

    public final BoundingBoxSet findPath(Entity entity, Entity entity1, float f)
    {
        // Aims at the target entity's bottom face, not its eye or center.
        return findPathToPosition(entity, entity1.posX, entity1.boundingBox.minY, entity1.posZ, f);
    }

    private int evaluatePoint(Entity entity, int x, int y, int z, Point3i2 bounds)
    {
        // Passes in this instance's flags, so the temporary change to avoidDoors in
        // findPathToPosition affects every evaluation made during that search.
        return evaluatePathState(entity, x, y, z, bounds, avoidDoors, canOpenDoors, canEnterDoors);
    }

    public PathFinder2(BlockAccess iblockaccess, boolean flag, boolean flag1, boolean flag2, boolean flag3)
    {
        nodeMap = new EntityIdMap();
        neighbors = new Point3i2[32];
        world = iblockaccess;
        canEnterDoors = flag;
        canOpenDoors = flag1;
        avoidDoors = flag2;
        canFloat = flag3;
    }

    private BoundingBoxSet findPathToPosition(Entity entity, double d, double d1, double d2, float f)
    {
        // Resets the shared heap and node cache so nodes and visited flags from an earlier search
        // are not reused.
        heap.size = 0;
        nodeMap.clear();
        boolean flag = this.avoidDoors;
        // Rounds the feet height to the nearest block: a minY of 64.3 gives floor(64.8) = 64, and
        // 64.6 gives 65.
        int i = MathHelper.floorToInt(entity.boundingBox.minY + 0.5D);
        // A floating entity that starts in water is moved up to the first non-water block above
        // it. avoidDoors is also cleared for this search, so water cells do not return -1 while it
        // escapes.
        if (canFloat && entity.isInWater())
        {
            Block id;
            // Starts at the entity's y and moves upward past water blocks to
            // find the start height.
            for (i = (int)entity.boundingBox.minY; (id = world.getBlock(MathHelper.floorToInt(entity.posX), i, MathHelper.floorToInt(entity.posZ))) == Blocks.flowingWater || id == Blocks.water; i++) { }
            flag = avoidDoors;
            avoidDoors = false;
        } else
        {
            i = MathHelper.floorToInt(entity.boundingBox.minY + 0.5D);
        }
        // The goal cell is offset by half the entity width so the box lines up with its minimum
        // corner; for a target x of 10.5 and width 0.6, floor(10.2) gives 10. Box size is
        // floor(width + 1) by floor(height + 1), so width 0.6 and height 1.8 give 1×2×1.
        BoundingBoxSet path = runAStar(entity, getOrCreatePoint(MathHelper.floorToInt(entity.boundingBox.minX), i, MathHelper.floorToInt(entity.boundingBox.minZ)), getOrCreatePoint(MathHelper.floorToInt(d - (double)(entity.width / 2.0F)), MathHelper.floorToInt(d1), MathHelper.floorToInt(d2 - (double)(entity.width / 2.0F))), new Point3i2(MathHelper.floorFloatToInt(entity.width + 1.0F), MathHelper.floorFloatToInt(entity.height + 1.0F), MathHelper.floorFloatToInt(entity.width + 1.0F)), f);
        // Restores the flag saved before the water case changed it.
        avoidDoors = flag;
        return path;
    }

    private Point3i2 getOrCreatePoint(int x, int y, int z)
    {
        // Interns nodes by packed coordinates, so every visit to a cell returns the same object.
        // runAStar relies on this for the visible flag, its stored costs and the equals(goal)
        // check.
        int i = Point3i2.pack(x, y, z);
        Point3i2 point = (Point3i2)nodeMap.get(i);
        if (point == null)
        {
            point = new Point3i2(x, y, z);
            nodeMap.put(i, point);
        }
        return point;
    }

    public final BoundingBoxSet findPathToBlock(Entity entity, int x, int y, int z, float maxDistance)
    {
        // Aims at the block's center so the half-width offset in findPathToPosition lands back on
        // the block.
        return findPathToPosition(entity, (float)x + 0.5F, (float)y + 0.5F, (float)z + 0.5F, maxDistance);
    }

    private int countPassableNeighbors(Entity actor, Point3i2 current, Point3i2 size, Point3i2 goal, float maxDistance)
    {
        int neighborCount = 0;
        int jumpHeight = 0;
        // Stepping up one block is allowed only if the cell directly above the current node is
        // plain passable (code 1).
        if (evaluatePoint(actor, current.x, current.y + 1, current.z, size) == 1)
        {
            jumpHeight = 1;
        }
        Point3i2 northNeighbor = findStepPoint(actor, current.x, current.y, current.z + 1, size, jumpHeight);
        Point3i2 westNeighbor = findStepPoint(actor, current.x - 1, current.y, current.z, size, jumpHeight);
        Point3i2 eastNeighbor = findStepPoint(actor, current.x + 1, current.y, current.z, size, jumpHeight);
        Point3i2 southNeighbor = findStepPoint(actor, current.x, current.y, current.z - 1, size, jumpHeight);
        // Only candidates not yet expanded (visible false) and closer to the goal than maxDistance
        // are kept. Order is north, west, east, south.
        if (northNeighbor != null && !northNeighbor.visible && northNeighbor.distance(goal) < maxDistance)
        {
            neighbors[neighborCount++] = northNeighbor;
        }
        if (westNeighbor != null && !westNeighbor.visible && westNeighbor.distance(goal) < maxDistance)
        {
            neighbors[neighborCount++] = westNeighbor;
        }
        if (eastNeighbor != null && !eastNeighbor.visible && eastNeighbor.distance(goal) < maxDistance)
        {
            neighbors[neighborCount++] = eastNeighbor;
        }
        if (southNeighbor != null && !southNeighbor.visible && southNeighbor.distance(goal) < maxDistance)
        {
            neighbors[neighborCount++] = southNeighbor;
        }
        return neighborCount;
    }

    private Point3i2 findStepPoint(Entity actor, int x, int y, int z, Point3i2 size, int baseHeightOffset)
    {
        Point3i2 resultPoint = null;
        int pathState = evaluatePoint(actor, x, y, z, size);
        // Code 2 cells are returned as they are, with no step-up or drop check.
        if (pathState == 2)
        {
            return getOrCreatePoint(x, y, z);
        }
        if (pathState == 1)
        {
            resultPoint = getOrCreatePoint(x, y, z);
        }
        // If the cell itself is not usable, the step-up is tried, except when the cell returned -3
        // or -4.
        if (resultPoint == null && baseHeightOffset > 0 && pathState != -3 && pathState != -4 && evaluatePoint(actor, x, y + baseHeightOffset, z, size) == 1)
        {
            resultPoint = getOrCreatePoint(x, y + baseHeightOffset, z);
            y += baseHeightOffset;
        }
        if (resultPoint != null)
        {
            int dropCount = 0;
            int newState = 0;
            // Walks down while the cell below is plain passable, so the node lands on the first
            // supporting surface. With a max fall height of 3, three descents are allowed and the
            // fourth check (dropCount 3 >= 3) returns null.
            while (y > 0)
            {
                newState = evaluatePoint(actor, x, y - 1, z, size);
                if (avoidDoors && newState == -1)
                {
                    return null;
                }
                if (newState != 1)
                {
                    break;
                }
                if (dropCount++ >= actor.getMaxFallHeight())
                {
                    return null;
                }
                if (--y > 0)
                {
                    resultPoint = getOrCreatePoint(x, y, z);
                }
            }

            // A drop that ends above a -2 cell is rejected.
            if (newState == -2)
            {
                return null;
            }
        }
        return resultPoint;
    }

    private BoundingBoxSet runAStar(Entity actor, Point3i2 start, Point3i2 goal, Point3i2 size, float maxDistance)
    {
        // weight is the cost from the start, scale is the squared distance to the goal, and radius
        // holds their sum, which is the heap key on insert.
        start.weight = 0.0F;
        start.scale = start.distanceSquared(goal);
        start.radius = start.scale;
        heap.size = 0;
        heap.insert(start);
        Point3i2 bestPoint = start;
        while (!heap.isEmpty())
        {
            Point3i2 current = heap.pop();
            if (current.equals(goal))
            {
                return buildPath(goal);
            }
            // Remembers the popped node closest to the goal as a fallback target if the goal is
            // never reached.
            if (current.distanceSquared(goal) < bestPoint.distanceSquared(goal))
            {
                bestPoint = current;
            }
            // Marks the node as expanded, so countPassableNeighbors skips it from now on.
            current.visible = true;
            int neighborCount = countPassableNeighbors(actor, current, size, goal, maxDistance);
            for (int i = 0; i < neighborCount; i++)
            {
                Point3i2 neighbor = neighbors[i];
                float tentativeWeight = current.weight + current.distanceSquared(neighbor);
                // When hasIndex is false the neighbor is inserted with key weight + scale.
                // Otherwise its key is only changed by updateKey when the new route costs less.
                if (!neighbor.hasIndex() || tentativeWeight < neighbor.weight)
                {
                    neighbor.neighbor = current;
                    neighbor.weight = tentativeWeight;
                    neighbor.scale = neighbor.distanceSquared(goal);
                    if (neighbor.hasIndex())
                    {
                        heap.updateKey(neighbor, neighbor.weight + neighbor.scale);
                    } else
                    {
                        neighbor.radius = neighbor.weight + neighbor.scale;
                        heap.insert(neighbor);
                    }
                }
            }

        }
        // If no node got closer than the start, there is no useful partial path and the result is
        // null.
        if (bestPoint == start)
        {
            return null;
        } else
        {
            return buildPath(bestPoint);
        }
    }

    private static BoundingBoxSet buildPath(Point3i2 goal)
    {
        // First pass counts the nodes on the neighbor chain. The second pass fills the array from
        // the back, so it runs from start to goal; for a chain goal→b→start, points is {start, b,
        // goal}.
        int pathLength = 1;
        for (Point3i2 current = goal; current.neighbor != null; current = current.neighbor)
        {
            pathLength++;
        }

        Point3i2[] points = new Point3i2[pathLength];
        Point3i2 current = goal;
        points[--pathLength] = goal;
        while (current.neighbor != null)
        {
            current = current.neighbor;
            points[--pathLength] = current;
        }
        return new BoundingBoxSet(points);
    }

    /**
     * Reused across searches; findPathToPosition and runAStar empty it by setting size to 0 rather
     * than making a new heap.
     */
    private FloatKeyHeap heap = new FloatKeyHeap();

}
