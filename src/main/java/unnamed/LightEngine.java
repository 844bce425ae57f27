/*
 * Adds dynamic light from light-emitting entities into packed brightness values. updateLighting
 * runs at most once per 50 ms. Each run gives every lit entity in the world's pending list a
 * PathNode2 in the shared static Gate cache, keyed by entity id, and drops the nodes of entities
 * gone dark. It then refreshes each node's position, level and dampened flag and visits the
 * neighbouring 16-block cells. computeBrightness samples the strongest falloff from all cached
 * nodes at a block and writes it into the brightness's low byte. Every access to the cache is
 * synchronized on it.
 */
package unnamed;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class LightEngine {

    /**
     * Reach of a light in blocks: a node's influence falls linearly from its full level at
     * distance zero to nothing at this distance.
     */
    private static double maxRadius = 7.5;

    /**
     * Squared once at class load, giving 56.25, so sampleInfluence can reject far nodes before
     * taking a square root; it does not follow later changes to maxRadius.
     */
    private static double maxInfluenceDistSq = maxRadius * maxRadius;

    private static int minLightLevel = 8;

    private static int maxSkyLevel = 15;

    /**
     * Upper bound for a dampened node's weight and for the sampled influence.
     */
    private static int maxBlockLevel = 15;

    /**
     * Level given to blaze rods and blaze powder.
     */
    private static int defaultLightLevel = 10;

    private static int highLightLevel = 13;

    private static int dimLightLevel = 8;

    /**
     * Level given to glowstone dust and magma cream.
     */
    private static int smallLightLevel = 8;

    private World world;
    private TreeBiome blockSource;
    /**
     * Holds one PathNode2 per lit entity, keyed by entity id; it is also the monitor every method
     * locks before reading or changing nodes.
     */
    private static Gate cache = new Gate();

    private ColoredBlock lightListener;

    /**
     * Time in milliseconds of the last accepted updateLighting call; being static, it is shared by
     * all providers.
     */
    private static long lastUpdateTime = 0;

    /**
     * Reflective handle to the Block-typed field inside BlockItem, looked up once by type so
     * getLightEmission can read a held block's light value.
     */
    private static FieldHandle handlers = ReflectUtil.fieldHandleByType(BlockItem.class, Block.class);

    /**
     * Returns the light an item stack gives off. A block item uses its block's own light value, a
     * few listed items map to fixed levels, and anything else, including a null stack, gives 0. A
     * block item whose block field reads null falls through to the item checks.
     */
    private static int getLightEmission(ItemStack2 itemStack2) {
        if (itemStack2 == null) return 0;

        Actor item = itemStack2.item;
        if (item instanceof BlockItem) {
            BlockItem itemBlock = (BlockItem) item;
            Block block = (Block) ReflectUtil.readField(itemBlock, handlers);
            if (block != null) {
                return block.getLightValue();
            }
        }

        if (item == SymbolRegistry.lavaBucket) {
            return Blocks.blockLightSource.getLightValue();
        }

        if (item == SymbolRegistry.blazeRod) {
            return defaultLightLevel;
        }

        if (item == SymbolRegistry.blazePowder) {
            return defaultLightLevel;
        }

        if (item == SymbolRegistry.glowstoneDust) {
            return smallLightLevel;
        }

        if (item == SymbolRegistry.magmaCream) {
            return smallLightLevel;
        }

        if (item == SymbolRegistry.netherStar) {
            // Integer division, so an odd light value rounds down; for example, 15 gives 7.
            return Blocks.halfLightSource.getLightValue() / 2;
        }

        return 0;
    }

    public static void clearCache() {
        synchronized (LightEngine.cache) {
            Gate cache = LightEngine.cache;
            cache.entries.clear();
            cache.pending = true;
        }
    }

    /**
     * For example, a node of level 12 three blocks away samples as 7.2, which mergeBrightness
     * turns into 115 in the low byte if that beats the block's own value.
     */
    public static int computeBrightness(int tx, int ty, int tz, int brightness) {
        double v = sampleInfluence(tx, ty, tz);
        int i = mergeBrightness(v, brightness);
        return i;
    }

    public static void dispatchUpdate(ChunkProvider2 provider) {
        synchronized (cache) {
            // Each node is visited with the provider, then the list that values() returned is
            // cleared, all under the lock.
            List list = cache.values();
            for (int i = 0; i < list.size(); i++) {
                PathNode2 lightCacheNode = (PathNode2) list.get(i);
                lightCacheNode.visitAll(provider);
            }
            list.clear();
        }
    }

    /**
     * Returns a level from 0 to 15 for an entity. The checks run in order, so a burning entity
     * gives 15 whatever its type, and a creeper that is not swelling falls through to the later
     * checks. The view entity gives 0 when Config2 turns its light off.
     */
    public static int getLightLevelOf(Entity e) {
        if (e == Config2.getDisplayWidth().viewEntity && !Config2.isViewEntityLit()) {
            return 0;
        }
        if (e.isBurning()) {
            return 15;
        }
        if (e instanceof FlockingMob) {
            return 15;
        }
        if (e instanceof PrimedTnt) {
            return 15;
        }
        if (e instanceof HoveringShooter) {
            HoveringShooter blaze = (HoveringShooter) e;
            if (blaze.isCharged()) {
                return 15;
            } else {
                return 10;
            }
        }
        if (e instanceof MagmaCubeEntity) {
            MagmaCubeEntity magmaCube = (MagmaCubeEntity) e;
            // Above 0.6 squish the cube glows at 13, otherwise at 8.
            if (magmaCube.squish > 0.6D) {
                return 13;
            } else {
                return 8;
            }
        }
        if (e instanceof Creeper) {
            Creeper creeper = (Creeper) e;
            if (creeper.getSwellDir() > 0) {
                return 15;
            }
        }
        if (e instanceof LivingEntity) {
            // Takes the brighter of the held item and equipment slot 4.
            return Math.max(getLightEmission(((LivingEntity) e).getHeldItem()), getLightEmission(((LivingEntity) e).getEquipmentAt(4)));
        }
        if (e instanceof ItemEntity) {
            // The dropped stack is read from data watcher slot 10.
            return getLightEmission(((ItemEntity) e).dataWatcher.getItemStack(10));
        }

        return 0;
    }

    /**
     * Returns the brightest contribution any cached node makes at the block, as weight times (1 -
     * distance / maxRadius), clamped to 0..15. Nodes with depth 0 or less are skipped.
     */
    private static double sampleInfluence(int px, int py, int pz) {
        double maxValue = 0;
        synchronized (cache) {
            List list = cache.values();
            for (int i = 0; i < list.size(); i++) {
                PathNode2 cacheNode = (PathNode2) list.get(i);
                int weight = cacheNode.depth;
                if (weight > 0) {
                    double x = cacheNode.bestScore;
                    double y = cacheNode.maxCost;
                    double z = cacheNode.minCost;
                    double distanceX = px - x;
                    double distanceY = py - y;
                    double distanceZ = pz - z;
                    double distanceSq = distanceX * distanceX + distanceY * distanceY + distanceZ * distanceZ;
                    // a dampened light is weaker and reaches only half as far
                    if (cacheNode.visited && !Config2.isDampeningDisabled()) {
                        // For example, weight 12 at 3 blocks normally gives 12 * (1 - 3/7.5) =
                        // 7.2. Dampened, the weight is 10 and the squared distance 18, so about
                        // 4.24 blocks and 10 * 0.434 = 4.34.
                        weight = Config2.clampInt(weight - 2, 0, maxBlockLevel);
                        distanceSq *= 2;
                    }
                    // At exactly 7.5 blocks the factor is already 0, so this test only saves the
                    // square root for nodes out of reach.
                    if (distanceSq > maxInfluenceDistSq) continue;

                    double distance = Math.sqrt(distanceSq);
                    double dist8r = 1 - distance / maxRadius;
                    double lightVal = dist8r * weight;
                    if (lightVal > maxValue) maxValue = lightVal;
                }
            }
        }
        double i = Config2.clampDouble(maxValue, 0, (double) maxBlockLevel);
        return i;
    }

    // raises the low byte (block light) of the packed brightness when the dynamic light is brighter
    private static int mergeBrightness(double val, int brightness) {
        if (val > 0) {
            // Scales the 0..15 level to 0..240, so 7.2 becomes 115. With a low byte of 80, the
            // upper bits are kept and the low byte becomes 115; a low byte already at 115 or above
            // is left alone.
            int brightness2 = (int) (val * 16);
            if (brightness2 > ((brightness) & 255)) {
                brightness &= 0xFFFFFF00;
                brightness |= brightness2;
            }
        }
        return brightness;
    }

    /**
     * Syncs the cache with the world's pending entities, then refreshes the cached nodes. A node
     * is rebuilt and its cells revisited only when its light has moved by more than 0.1 on some
     * axis or its level has changed.
     */
    public static void updateLighting(ChunkProvider2 provider) {
        // 20/sec scheduling/consumption
        long cur = System.currentTimeMillis();
        if (cur < lastUpdateTime + 50) return;
        lastUpdateTime = cur;

        synchronized (cache) {
            World world = provider.world;

            if (world != null) {
                List list = world.pendingUpdates;
                // A lit entity gets a node only if none exists yet, so an existing node keeps its
                // old position until the refresh loop below; an entity gone dark has its node
                // visited before it is dropped.
                for (Iterator iterator = list.iterator(); iterator.hasNext();) {
                    Entity entity = (Entity) iterator.next();
                    int level = getLightLevelOf(entity);
                    if (level > 0) {
                        int blockPos = entity.entityId;
                        PathNode2 node = cache.entries.get(blockPos);
                        if (node == null) {
                            node = new PathNode2(entity);
                            cache.entries.put(blockPos, node);
                            cache.pending = true;
                        }
                    } else {
                        int blockPos = entity.entityId;
                        // The node is removed from the cache here.
                        PathNode2 node = cache.get(blockPos);
                        if (node != null) {
                            node.visitAll(provider);
                            cache.entries.remove(blockPos);
                            cache.pending = true;
                        }
                    }
                }
            }

            if (cache.size() > 0) {
                List blocks = cache.values();
                for (int i = 0; i < blocks.size(); i++) {
                    PathNode2 blockPos = (PathNode2) blocks.get(i);
                    // With the stale check on, each node is refreshed at most once per 500 ms,
                    // tracked by its own timestamp.
                    if (Config2.isStaleCheckEnabled()) {
                        long currentTime;
                        if ((currentTime = System.currentTimeMillis()) < blockPos.timestamp + 500L)
                            continue;
                        blockPos.timestamp = currentTime;
                    }
                    // The light's point is the entity position shifted by -0.5 on each axis, with
                    // the node's weight added to y.
                    double pX = blockPos.source.posX - 0.5D;
                    double pY = blockPos.source.posY - 0.5D + blockPos.weight;
                    double pZ = blockPos.source.posZ - 0.5D;
                    int brightness = getLightLevelOf(blockPos.source);

                    double distX = pX - blockPos.bestScore;
                    double distY = pY - blockPos.maxCost;
                    double distZ = pZ - blockPos.minCost;
                    if (Math.abs(distX) > 0.1D || Math.abs(distY) > 0.1D || Math.abs(distZ) > 0.1D || blockPos.depth != brightness) {
                        blockPos.bestScore = pX;
                        blockPos.maxCost = pY;
                        blockPos.minCost = pZ;
                        blockPos.depth = brightness;

                        // Reset first, so a missing world leaves the node undampened.
                        blockPos.visited = false;
                        ServerWorld world2 = provider.world;
                        if (world2 != null) {
                            blockPos.visited = world2.getBlock(MathHelper.floor(pX), MathHelper.floor(pY), MathHelper.floor(pZ)) == Blocks.dampeningBlock;
                        }

                        // Cells found in this pass collect here and replace the node's old set
                        // only after visitAll runs; a level of 0 leaves the set empty.
                        HashSet children = new HashSet();
                        if (brightness > 0) {
                            // Steps toward the neighbour cell on the side of the light's
                            // half-cell: floor(x) & 15 of 8 or more picks +x, otherwise -x. For
                            // example, x = 37 gives 5, so NEG_X; y and z work the same way.
                            Direction random = (MathHelper.floor(pX) & 0xf) >= 8 ? Direction.POS_X : Direction.NEG_X;
                            Direction dirY = (MathHelper.floor(pY) & 0xf) >= 8 ? Direction.POS_Y : Direction.NEG_Y;
                            Direction dirZ = (MathHelper.floor(pZ) & 0xf) >= 8 ? Direction.POS_Z : Direction.NEG_Z;
                            Direction sideDir;
                            // sideDir is looked up in ActionSwitchMap's table from the x
                            // direction, with NEG_Y as the fallback.
                            switch (ActionSwitchMap.ordinalMap[random.ordinal()]) {
                                case 1:
                                    sideDir = Direction.POS_Y;
                                    break;
                                case 2:
                                    sideDir = Direction.NEG_Y;
                                    break;
                                case 3:
                                    sideDir = Direction.POS_Z;
                                    break;
                                case 4:
                                    sideDir = Direction.NEG_Z;
                                    break;
                                case 5:
                                    sideDir = Direction.NEG_X;
                                    break;
                                case 6:
                                    sideDir = Direction.POS_X;
                                    break;
                                default:
                                    sideDir = Direction.NEG_Y;
                            }

                            // visit the eight neighbouring 16-block cells around the light
                            IntVector3 place = new IntVector3(MathHelper.floor(pX), MathHelper.floor(pY), MathHelper.floor(pZ));
                            // floorDiv keeps negative coordinates in the right cell: x = -3 gives
                            // -1, shifted to -16, where plain division would give 0.
                            IntVector3 start = new IntVector3(MathHelper.floorDiv(place.blockX, 16) << 4,
                                    MathHelper.floorDiv(place.blockY, 16) << 4,
                                    MathHelper.floorDiv(place.blockZ, 16) << 4);
                            // The eight cells are start and its step along sideDir, each of these
                            // stepped along dirZ, dirY or both.
                            IntVector3 e = PathNode2.step(start, sideDir);
                            IntVector3 startZ = PathNode2.step(start, dirZ);
                            IntVector3 eZ = PathNode2.step(e, dirZ);
                            IntVector3 startY = PathNode2.step(start, dirY);
                            IntVector3 eY = PathNode2.step(startY, sideDir);
                            IntVector3 startYZ = PathNode2.step(startY, dirZ);
                            IntVector3 eYZ = PathNode2.step(eY, dirZ);
                            // Each call is given both the node's previous child set and the new
                            // one being filled.
                            PathNode2.visitCell(provider, start, blockPos.children, children);
                            PathNode2.visitCell(provider, e, blockPos.children, children);
                            PathNode2.visitCell(provider, startZ, blockPos.children, children);
                            PathNode2.visitCell(provider, eZ, blockPos.children, children);
                            PathNode2.visitCell(provider, startY, blockPos.children, children);
                            PathNode2.visitCell(provider, eY, blockPos.children, children);
                            PathNode2.visitCell(provider, startYZ, blockPos.children, children);
                            PathNode2.visitCell(provider, eYZ, blockPos.children, children);
                        }
                        blockPos.visitAll(provider);

                        blockPos.children = children;
                    }
                }
            }
        }
    }

    /**
     * Reads the size while holding the cache lock.
     */
    public static int getCacheSize() {
        int i;
        synchronized (cache) {
            i = cache.size();
        }
        return i;
    }

    public static void initialize() {
    }

    /**
     * Merges the entity's own level without any distance falloff, so level 15 becomes 240 in the
     * low byte.
     */
    public static int getLightAt(Entity e, int brightness) {
        double v = getLightLevelOf(e);
        int i = mergeBrightness(v, brightness);
        return i;
    }

    /** The same as getLightAt, under the name ServerWorld calls. */
    public static int applyLevel(LivingEntity entity, int brightness) {
        return getLightAt(entity, brightness);
    }

    /**
     * Visits the entity's node, if it has one, without changing the node or the cache.
     */
    public static void scheduleUpdate(Entity entity, ChunkProvider2 provider) {
        synchronized (cache) {
            Gate gate = cache;
            PathNode2 node = gate.get(entity.entityId);
            if (node != null) {
                node.visitAll(provider);
            }
        }
    }

}
