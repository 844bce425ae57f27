package unnamed;

import java.util.List;
import java.util.Random;

public class Block
{
    public double minX;

    public double minY;

    public float slipperiness;

    public FloatStatsProvider blockIcon;

    public String blockName;

    public float blastResistance;

    public double maxZ;

    public BlockGroup group;

    public int lightLevel;

    public boolean enabled;

    public NamedOffset blockEntityType;

    public static NameIndexMap blockRegistry = new DefaultingMap(StringTable.strings[341]);

    public double maxX;

    public float blockHardnessValue;

    public static NamedOffset dummyPart;

    public double maxY;

    private boolean active;

    public MapColor mapColor;

    public double minZ;

    public FloatStatsProvider getFloatStats(final BlockAccess blockAccess, final int x, final int y, final int z, final int n) {
        return this.createStats(n, blockAccess.getBlockMetadata(x, y, z));
    }

    public int getWeakPower(final BlockAccess world, final int n, final int n2, final int n3) {
        final Block block;
        int n4;
        // A wall with no signal of its own reports the signal of the block directly below it.
        if ((n4 = world.getBlockSignal(n, n2, n3, (block = world.getBlockState(n, n2, n3)).getMetaValue())) == 0 && block instanceof BlockWall) {
            return world.getBlockSignal(n, n2 - 1, n3, world.getBlockState(n, n2 - 1, n3).getMetaValue());
        }
        return n4;
    }

    /**
     * Blast resistance is raised to at least five times the hardness and is never lowered here.
     * For example, hardness 2.0 lifts a resistance of 3.0 to 10.0 but leaves 15.0 unchanged.
     */
    public final Block setHardness(final float blockHardnessValue) {
        this.blockHardnessValue = blockHardnessValue;
        if (this.blastResistance < blockHardnessValue * 5.0f) {
            this.blastResistance = blockHardnessValue * 5.0f;
        }
        return this;
    }

    public final Block setLightLevel(final int lightLevel) {
        this.lightLevel = lightLevel;
        return this;
    }

    /**
     * The stack is built even when no item maps to this block. The damage value is kept only for
     * items with subtypes.
     */
    public ItemStack2 createItemStack(final int n) {
        int damage = 0;
        Actor item;
        if ((item = Actor.fromBlock(this)) != null) {
            Actor itemCopy = item;
            if (item.hasSubtypes) {
                damage = n;
            }
        }
        return new ItemStack2(item, 1, damage);
    }

    public boolean canPlaceBlock(final World world, final int n, final int n2, final int n3, final int n4, final int n5) {
        return false;
    }

    public final boolean isOpaque() {
        return this.active;
    }

    public final MapColor getMapColor() {
        return this.mapColor;
    }

    public void onNeighborChanged(final World world, final int n, final int n2, final int n3, final Block block) {
    }

    public final Block makeUnbreakable() {
        // A hardness of -1 only lowers the floor to -5, so any blast resistance set earlier stays
        // as it was.
        return this.setHardness(-1.0f);
    }

    public boolean isSolidMapColor(final World world, final int n, final int n2, final int n3) {
        final MapColor mapColor;
        return (mapColor = world.getBlockState(n, n2, n3).mapColor).solidOnMap;
    }

    public int getColorMultiplier() {
        // 0xFFFFFF, white, which leaves colours untinted.
        return 16777215;
    }

    /**
     * Checks only x and y because it is used for hits on the Z planes. A null vector counts as out
     * of bounds.
     */
    private boolean isWithinBounds2(final Vec3 vec3) {
        if (vec3 != null && vec3.x >= this.minX && vec3.x <= this.maxX && vec3.y >= this.minY && vec3.y <= this.maxY) {
            return true;
        }
        return false;
    }

    public final double getMaxY() {
        return this.maxY;
    }

    /**
     * Intersects the segment from vec3 to vec4 with the six face planes of this block's bounds and
     * returns the hit nearest to vec3, or null if the segment misses every face.
     */
    public RegionEntry rayTrace(final World world, final int n, final int n2, final int n3, final Vec3 vec3, final Vec3 vec4) {
        // Runs before any bounds field is read below.
        this.onBlockRemoved((BlockAccess) world, n, n2, n3);
        // Both endpoints are moved into block-local coordinates so they can be compared with the
        // min/max fields directly.
        final Vec3 addVector = vec3.add(-n, -n2, -n3);
        final Vec3 addVector2 = vec4.add(-n, -n2, -n3);
        Vec3 intermediateWithXValue = addVector.intermediateWithXValue(addVector2, this.minX);
        Vec3 intermediateWithXValue2 = addVector.intermediateWithXValue(addVector2, this.maxX);
        Vec3 intermediateWithYValue = addVector.intermediateWithYValue(addVector2, this.minY);
        Vec3 intermediateWithYValue2 = addVector.intermediateWithYValue(addVector2, this.maxY);
        Vec3 intermediateWithZValue = addVector.intermediateWithZValue(addVector2, this.minZ);
        Vec3 intermediateWithZValue2 = addVector.intermediateWithZValue(addVector2, this.maxZ);
        // A plane hit only counts if it lies inside that face's rectangle on the other two axes.
        if (!this.isVecInXZ(intermediateWithXValue)) {
            intermediateWithXValue = null;
        }
        if (!this.isVecInXZ(intermediateWithXValue2)) {
            intermediateWithXValue2 = null;
        }
        if (!this.isWithinBounds(intermediateWithYValue)) {
            intermediateWithYValue = null;
        }
        if (!this.isWithinBounds(intermediateWithYValue2)) {
            intermediateWithYValue2 = null;
        }
        if (!this.isWithinBounds2(intermediateWithZValue)) {
            intermediateWithZValue = null;
        }
        if (!this.isWithinBounds2(intermediateWithZValue2)) {
            intermediateWithZValue2 = null;
        }
        // nearest of the six face intersections
        Vec3 vec11 = null;
        // Strict less-than means an earlier candidate wins ties, so the order of these checks
        // decides which face is reported on an edge or corner.
        if (intermediateWithXValue != null && (vec11 == null || addVector.squaredDistanceTo(intermediateWithXValue) < addVector.squaredDistanceTo(vec11))) {
            vec11 = intermediateWithXValue;
        }
        if (intermediateWithXValue2 != null && (vec11 == null || addVector.squaredDistanceTo(intermediateWithXValue2) < addVector.squaredDistanceTo(vec11))) {
            vec11 = intermediateWithXValue2;
        }
        if (intermediateWithYValue != null && (vec11 == null || addVector.squaredDistanceTo(intermediateWithYValue) < addVector.squaredDistanceTo(vec11))) {
            vec11 = intermediateWithYValue;
        }
        if (intermediateWithYValue2 != null && (vec11 == null || addVector.squaredDistanceTo(intermediateWithYValue2) < addVector.squaredDistanceTo(vec11))) {
            vec11 = intermediateWithYValue2;
        }
        if (intermediateWithZValue != null && (vec11 == null || addVector.squaredDistanceTo(intermediateWithZValue) < addVector.squaredDistanceTo(vec11))) {
            vec11 = intermediateWithZValue;
        }
        if (intermediateWithZValue2 != null && (vec11 == null || addVector.squaredDistanceTo(intermediateWithZValue2) < addVector.squaredDistanceTo(vec11))) {
            vec11 = intermediateWithZValue2;
        }
        if (vec11 == null) {
            return null;
        }
        // side index of the face that was hit
        int n4 = -1;
        // Side indices are minY 0, maxY 1, minZ 2, maxZ 3, minX 4, maxX 5. Identity comparison
        // works because each candidate is a separate object or null.
        if (vec11 == intermediateWithXValue) {
            n4 = 4;
        }
        if (vec11 == intermediateWithXValue2) {
            n4 = 5;
        }
        if (vec11 == intermediateWithYValue) {
            n4 = 0;
        }
        if (vec11 == intermediateWithYValue2) {
            n4 = 1;
        }
        if (vec11 == intermediateWithZValue) {
            n4 = 2;
        }
        if (vec11 == intermediateWithZValue2) {
            n4 = 3;
        }
        // The hit point is moved back to world coordinates.
        return new RegionEntry(n, n2, n3, n4, vec11.add(n, n2, n3));
    }

    public void onPlace(final World world, final int n, final int n2, final int n3) {
    }

    public void onEntityCollision(final World world, final int n, final int n2, final int n3, final int n4, final AbstractPlayer entityLivingBase) {
    }

    public void harvestBlock(final World world, final AbstractPlayer player, final int n, final int n2, final int n3, final int n4) {
        // The stat array is indexed by this block's registry id.
        player.addStat(StatList.minedBlockStats[Block.blockRegistry.getId(this)], 1);
        player.addExhaustion(0.025f);
        // Silk touch drops the block itself and skips the fortune-based loot.
        if (this.canSilkHarvest() && EnchantmentHelper.hasSilkTouch(player)) {
            final ItemStack2 itemStack;
            if ((itemStack = this.createItemStack(n4)) != null) {
                this.dropItemStack(world, n, n2, n3, itemStack);
            }
            return;
        }
        this.dropLoot(world, n, n2, n3, n4, EnchantmentHelper.getFortuneLevel(player));
    }

    public void dropWithChance(final World world, final int n, final int n2, final int n3, final int n4, final float chance, final int n5) {
        // Drops are only spawned on the server side.
        if (!world.isClientSide) {
            final int count = this.getQuantityDroppedWithBonus(n5, world.rand);
            for (int i = 0; i < count; i++) {
                final Actor item;
                // Each unit is rolled separately. nextFloat is below 1.0, so a chance of 1.0
                // always drops.
                if (world.rand.nextFloat() <= chance && (item = this.getItemDropped(n4, world.rand, n5)) != null) {
                    this.dropItemStack(world, n, n2, n3, new ItemStack2(item, 1, this.damageDropped(n4)));
                }
            }
        }
    }

    public boolean isCollidable() {
        return true;
    }

    public static void spawnExperience(final World world, final int n, final int n2, final int n3, int n4) {
        if (!world.isClientSide) {
            // Zero or negative experience spawns nothing. The loop ends only if each split is
            // positive.
            while (n4 > 0) {
                final int splitExperience = SeekerMob.splitExperience(n4);
                n4 -= splitExperience;
                // Orbs spawn at the centre of the block.
                world.addEntity(new SeekerMob(world, n + 0.5, n2 + 0.5, n3 + 0.5, splitExperience));
            }
        }
    }

    public int getQuantityDropped(final Random random) {
        return 1;
    }

    public final void dropLoot(final World world, final int n, final int n2, final int n3, final int n4, final int n5) {
        this.dropWithChance(world, n, n2, n3, n4, 1.0f, n5);
    }

    public void addCollisionBoxes(final World world, final int n, final int n2, final int n3, final BoundingBox axisAlignedBB, final List list, final Entity entity) {
        // A null shape adds nothing. The event is still posted so listeners can add or cancel.
        final BoundingBox shape = this.getShape(world, n, n2, n3);
        final Event event = new CollisionBoxEvent(list, n, n2, n3);
        final Client client;
        (client = Client.getInstance()).eventBus.post(event);
        final CollisionBoxEvent collisionEvent = (CollisionBoxEvent) event;
        // a cancelled event keeps the block's own box out of the list
        if (!event.cancelled && shape != null && axisAlignedBB.intersectsWith(shape)) {
            list.add(shape);
        }
    }

    public int getFireSpreadSpeed(final World world) {
        return 10;
    }

    public BoundingBox getShape(final World world, final int n, final int n2, final int n3) {
        return BoundingBox.create(n + this.minX, n2 + this.minY, n3 + this.minZ, n + this.maxX, n2 + this.maxY, n3 + this.maxZ);
    }

    public void onExplosion(final World world, final int n, final int n2, final int n3, final LivingEntity entityLivingBase, final ItemStack2 itemStack) {
    }

    public static Block getBlock(final Actor actor) {
        return getById(Actor.getId(actor));
    }

    public boolean isRandomlyTicking() {
        return true;
    }
}
