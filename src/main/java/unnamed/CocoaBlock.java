/*
 * Defines a block that hangs on the side of a Blocks.log neighbour and grows through stages kept
 * in its metadata, with bits 0-1 holding the facing and bits 2-3 the stage. onBlockPlacedBy sets
 * the facing from the placer's yaw, and updateTick and spawn advance the stage. updateTick and
 * onNeighborChanged remove the block with its loot once canBeConnectedTo fails. onBlockRemoved
 * turns stage and facing into bounds on the block instance, which getShape and getCollisionBox
 * refresh just before delegating to the superclass.
 */
package unnamed;

import java.util.Random;

public final class CocoaBlock extends HorizontalFacingBlock implements FeatureGenerator {
    private ConfigEntry2 SlotHolder5;
    public FloatStatsProvider[] screenTitle;
    private SignTextBlockEntity signButton;
    private SessionOwner pages;
    private TileEntityHolder doneButton;

    @Override
    public final int onBlockDestroyed( World world, int x, int y, int z, int metadata, float dropChance, int fortune) {
        // Metadata 0 and 1 are mapped to 2 before the table lookup, so they give the same result
        // as 2.
        if (metadata == 1 || metadata == 0)
            metadata = 2;

        return DirectionTables.DIR_OPPOSITE[DirectionTables.AXIS_INDEX[metadata]];
    }

    @Override
    public final void spawn( final World world, final Random random, final int x, final int y, final int z) {
        int metadata = world.getBlockMetadata(x, y, z);
        // Splits the metadata into facing and stage, then writes back the stage plus one with the
        // facing unchanged; e.g. metadata 6 (facing 2, stage 1) becomes 2 | 2 << 2 = 10.
        int facing = metadata & 3;
        int orientation = (metadata & 12) >> 2;

        ++orientation;
        world.setMetadataWithFlags(x, y, z, facing | orientation << 2, 2);
    }

    // Bits 2-3 of the metadata; the low two bits hold the facing.
    public static int getOrientation(final int metadata) {
        return (metadata & 12) >> 2;
    }

    @Override
    public final boolean isSolid() {
        return false;
    }

    @Override
    public final boolean canSpawnAt( final World world, final int x, final int y, final int z) {
        int metadata = world.getBlockMetadata(x, y, z);
        final int orientation = (metadata & 12) >> 2;
        // True only for stages 0 and 1.
        return orientation < 2;
    }

    @Override
    public final void registerBlockIcons( final LayerResolver register) {
        // Resolves three icons whose names end in 0, 1 and 2. getIcon reads index 2, so this must
        // run before getIcon or the array is still null.
        this.screenTitle = new FloatStatsProvider[3];

        for (int i = 0; i < this.screenTitle.length; ++i) {
            this.screenTitle[i] = register.resolveByName(this.getTexturePrefix() + LocalizedStrings.entries[399] + i);
        }
    }

    @Override
    public final int getTickRate() {
        return 28;
    }

    @Override
    public final boolean canSpawn( final World world, final Random random) {
        return true;
    }

    @Override
    public final void dropWithChance( World world, int x, int y, int z, int metadata, float dropChance, int fortune) {
        int orientation = (metadata & 12) >> 2;
        // Stage 2 or 3 drops three stacks and stages 0 and 1 drop one, each a single dye item with
        // damage 3; e.g. metadata 9 has stage 2 and drops three.
        int dropCount = orientation >= 2 ? 3 : 1;

        for (int k = 0; k < dropCount; ++k) {
            spawnAsEntity(world, x, y, z, new ItemStack2(SymbolRegistry.dye, 1, 3));
        }
    }

    @Override
    public final int getWeakPower( World world, int x, int y, int z) {
        return 3;
    }

    // The neighbour in the facing direction must be the expected block with low metadata bits equal to 3.
    @Override
    public final boolean canBeConnectedTo( World world, int x, int y, int z) {
        int metadata = world.getBlockMetadata(x, y, z);
        int facing = metadata & 3;
        // The x offset comes from DY and the z offset from DX, both indexed by the facing bits.
        int neighborX = x + DirectionTables.DY[facing];
        int neighborZ = z + DirectionTables.DX[facing];
        return world.getBlockState(neighborX, y, neighborZ) == Blocks.log && (world.getBlockMetadata(neighborX, y, neighborZ) & 3) == 3;
    }

    @Override
    public final void updateTick( World world, int x, int y, int z, Random random) {
        // A detached block drops its loot for the current metadata and is replaced by getById(0)
        // with flag 2.
        if (!this.canBeConnectedTo(world, x, y, z)) {
            int metadata = world.getBlockMetadata(x, y, z);
            this.dropLoot(world, x, y, z, metadata, 0);
            world.setBlockWithFlags(x, y, z, getById(0), 0, 2);
        } else if (world.rand.nextInt(5) == 0) {
            int metadata = world.getBlockMetadata(x, y, z);
            int facing = metadata & 3;
            int orientation = (metadata & 12) >> 2;

            if (orientation < 2) {
                ++orientation;
                world.setMetadataWithFlags(x, y, z, facing | orientation << 2, 2);
            }
        }
    }

    @Override
    public final boolean isOpaqueCube() {
        return false;
    }

    @Override
    public final void onBlockPlacedBy( World world, int x, int y, int z, LivingEntity entityliving,  ItemStack2 itemstack) {
        // Rounds the yaw to the nearest quarter turn: yaw 90 gives 1.5 and facing 1, and yaw 350
        // gives about 4.39, whose 4 masks to 0. The stage bits start at 0.
        int facing = MathHelper.floorToInt(entityliving.rotationYaw * 4.0F / 360.0F + 0.5D) & 3;
        world.setMetadataWithFlags(x, y, z,  facing % 4, 2);
    }

    @Override
    public final void onNeighborChanged( World world, int x, int y, int z, Block neighbor) {
        if (!this.canBeConnectedTo(world, x, y, z)) {
            int metadata = world.getBlockMetadata(x, y, z);
            this.dropLoot(world, x, y, z, metadata, 0);
            world.setBlockWithFlags(x, y, z, getById(0), 0, 2);
        }
    }

    public CocoaBlock() {
        super(Block2.material);
        this.isBlockContainer = true;
    }

    @Override
    public final void onBlockRemoved( final BlockAccess access, final int x, final int y, final int z) {
        int metadata = access.getBlockMetadata(x, y, z);
        int facing = metadata & 3;
        int orientation = (metadata & 12) >> 2;
        // The size in sixteenths grows by 2 per stage, so stage 0 gives width 4 and height 5 and
        // stage 2 gives 8 and 9. The top stays at 12/16, so the box extends downward, and the
        // facing picks which side it sits against. For example, facing 0 at stage 0 spans x 6/16
        // to 10/16, y 7/16 to 12/16 and z 11/16 to 15/16.
        int width = 4 + orientation * 2;
        int height = 5 + orientation * 2;
        float halfWidth = width / 2.0F;
        switch (facing) {
            case 0:
                this.setBlockBounds((8.0F - halfWidth) / 16.0F, (12.0F - (float) height) / 16.0F, (15.0F - (float) width) / 16.0F, (8.0F + halfWidth) / 16.0F, 0.75F, 0.9375F);
                break;
            case 1:
                this.setBlockBounds(0.0625F, (12.0F - (float) height) / 16.0F, (8.0F - halfWidth) / 16.0F, (1.0F + (float) width) / 16.0F, 0.75F, (8.0F + halfWidth) / 16.0F);
                break;
            case 2:
                this.setBlockBounds((8.0F - halfWidth) / 16.0F, (12.0F - (float) height) / 16.0F, 0.0625F, (8.0F + halfWidth) / 16.0F, 0.75F, (1.0F + (float) width) / 16.0F);
                break;
            case 3:
                this.setBlockBounds((15.0F - (float) width) / 16.0F, (12.0F - (float) height) / 16.0F, (8.0F - halfWidth) / 16.0F, 0.9375F, 0.75F, (8.0F + halfWidth) / 16.0F);
        }
    }

    @Override
    public final Actor getPickBlock( World world, int x, int y, int z) {
        return SymbolRegistry.dye;
    }

    @Override
    public final FloatStatsProvider getIcon( final int i, final int metadata) {
        // Ignores both arguments and returns the third registered icon.
        return this.screenTitle[2];
    }

    @Override
    public final BoundingBox getShape( World world,  int x,  int y,  int z) {
        // Bounds live on the block instance shared by every position, so they are recomputed from
        // this position's metadata before the superclass reads them.
        this.onBlockRemoved((BlockAccess) world, x, y, z);
        return super.getShape(world, x, y, z);
    }

    @Override
    public final BoundingBox getCollisionBox( World world,  int x,  int y,  int z) {
        this.onBlockRemoved((BlockAccess) world, x, y, z);
        return super.getCollisionBox(world, x, y, z);
    }
}
