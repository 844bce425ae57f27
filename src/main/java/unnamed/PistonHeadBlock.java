/*
 * Handles a thin plate-and-rod block that stands in front of a piston or sticky piston base. The
 * facing is decoded through metaToDirection, and the base is reached by stepping one cell along
 * the FaceOffsets tables. Neighbour changes clear the head when no base is behind it and otherwise
 * forward the change to the base, while destroying the head drops and clears an extended base.
 * Collision boxes are built by reshaping the block with setShape and resetting it to a full cube
 * afterwards, so the shape is mutable state shared across these calls.
 */
package unnamed;

import java.util.List;
import java.util.Random;

/**
 * Thin block made of a plate and a rod, facing one of six directions kept in the lower three
 * metadata bits; bit 8 selects the alternate icon and item.
 */
public final class PistonHeadBlock extends Block {
    public PistonHeadBlock() {
        super(Block2.material);
        stepSound = stoneTexture;
        setHardness(0.5F);
    }

    @Override
    public final void onPlayerDestroy(World world, int i, int j, int k, Block block, int l) {
        super.onPlayerDestroy(world, i, j, k, block, l);
        // Facing is decoded from the metadata argument l rather than read back from the world.
        int direction = metaToDirection(l);
        // x, y, z is the cell one step from the head toward the side opposite its facing, using
        // the opposite-face index into each offset table.
        int x = i + FaceOffsets.xOffsets[FaceOffsets.oppositeFaces[direction]];
        int y = j + FaceOffsets.yOffsets[FaceOffsets.oppositeFaces[direction]];
        int z = k + FaceOffsets.zOffsets[FaceOffsets.oppositeFaces[direction]];
        Block edge;
        int m;
        // The block on the side opposite the facing is dropped and cleared only when it is a piston
        // or sticky piston and its metadata passes validMeta.
        if (((edge = world.getBlockState(x, y, z)) == Blocks.piston || edge == Blocks.stickyPiston)
                && PistonBlock.isExtended(m = world.getBlockMetadata(x, y, z))) {
            // Loot uses the base's own metadata m, read in the condition above, and is dropped
            // before the cell is reset with setBlockDefault.
            edge.dropLoot(world, x, y, z, m, 0);
            world.setBlockDefault(x, y, z);
        }
    }

    @Override
    public final int getQuantityDropped(Random random) {
        // Breaking the head drops nothing of its own; any item comes from the base's loot in
        // onPlayerDestroy.
        return 0;
    }

    @Override
    public final boolean renderAsNormalBlock() {
        // False because the shape is a thin plate and rod, not a full cube; isNormalCube below
        // answers the same way.
        return false;
    }

    @Override
    public final boolean isNormalCube() {
        return false;
    }

    private StringPairTag RemoteDataLoader;

    // ---- Bounding box -----------------------------------------------------------------------------------

    @Override
    public final void onBlockRemoved(BlockAccess il, int i, int j, int k) {
        // Sets the shape to the plate alone for the stored facing, with no rod; a facing outside 0
        // to 5 leaves the shape unchanged.
        switch (metaToDirection(il.getBlockMetadata(i, j, k))) {
            case 0: // plate along y = 0..0.25
                setShape(0.0F, 0.0F, 0.0F, 1.0F, 0.25F, 1.0F);
                break;
            case 1: // plate along y = 0.75..1
                setShape(0.0F, 0.75F, 0.0F, 1.0F, 1.0F, 1.0F);
                break;
            case 2: // plate along z = 0..0.25
                setShape(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 0.25F);
                break;
            case 3: // plate along z = 0.75..1
                setShape(0.0F, 0.0F, 0.75F, 1.0F, 1.0F, 1.0F);
                break;
            case 4: // plate along x = 0..0.25
                setShape(0.0F, 0.0F, 0.0F, 0.25F, 1.0F, 1.0F);
                break;
            case 5: // plate along x = 0.75..1
                setShape(0.75F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
                break;
        }
    }

    @Override
    public final void onNeighborChanged(World world, int x, int y, int z, Block neighbor) {
        // Facing is read from the world, since only the position is passed in.
        int direction = metaToDirection(world.getBlockMetadata(x, y, z));
        Block base;
        // Without its base behind it the block removes itself; otherwise the base is notified.
        if ((base = world.getBlockState(
                x - FaceOffsets.xOffsets[direction],
                y - FaceOffsets.yOffsets[direction],
                z - FaceOffsets.zOffsets[direction]
        )) != Blocks.piston && base != Blocks.stickyPiston) {
            // Reached when the block behind the plate is neither piston nor sticky piston.
            world.setBlockDefault(x, y, z);
            // Returning here stops the update from being forwarded to a block that is no longer a
            // base.
            return;
        }
        // Here the block behind is a piston or sticky piston, and it gets the neighbour change at its own
        // position.
        base.onNeighborChanged(
                world,
                x - FaceOffsets.xOffsets[direction],
                y - FaceOffsets.yOffsets[direction],
                z - FaceOffsets.zOffsets[direction],
                neighbor
        );
    }

    @Override
    public final void addCollisionBoxes(World world, int x, int y, int z, BoundingBox bounds, List boxes, Entity entity) {
        // Each facing adds two boxes, the plate then the rod; super.addCollisionBoxes uses
        // whatever shape was set just before it, so each setShape must come before its call.
        switch (metaToDirection(world.getBlockMetadata(x, y, z))) {

            case 0: {
                setShape(0.000f, 0.000f, 0.000f, 1.000f, 0.250f, 1.000f); // plate
                super.addCollisionBoxes(world, x, y, z, bounds, boxes, entity);
                // The rod is 0.25 wide (0.375 to 0.625 on x and z) and runs from the plate's top
                // at y = 0.25 to the far face at y = 1.
                setShape(0.375f, 0.250f, 0.375f, 0.625f, 1.000f, 0.625f); // rod
                super.addCollisionBoxes(world, x, y, z, bounds, boxes, entity);
                break;
            }

            case 1: {
                setShape(0.000f, 0.750f, 0.000f, 1.000f, 1.000f, 1.000f); // plate
                super.addCollisionBoxes(world, x, y, z, bounds, boxes, entity);
                setShape(0.375f, 0.000f, 0.375f, 0.625f, 0.750f, 0.625f); // rod
                super.addCollisionBoxes(world, x, y, z, bounds, boxes, entity);
                break;
            }

            case 2: {
                setShape(0.000f, 0.000f, 0.000f, 1.000f, 1.000f, 0.250f); // plate
                super.addCollisionBoxes(world, x, y, z, bounds, boxes, entity);
                setShape(0.250f, 0.375f, 0.250f, 0.750f, 0.625f, 1.000f); // rod
                super.addCollisionBoxes(world, x, y, z, bounds, boxes, entity);
                break;
            }

            case 3: {
                setShape(0.000f, 0.000f, 0.750f, 1.000f, 1.000f, 1.000f); // plate
                super.addCollisionBoxes(world, x, y, z, bounds, boxes, entity);
                setShape(0.250f, 0.375f, 0.000f, 0.750f, 0.625f, 0.750f); // rod
                super.addCollisionBoxes(world, x, y, z, bounds, boxes, entity);
                break;
            }

            case 4: {
                setShape(0.000f, 0.000f, 0.000f, 0.250f, 1.000f, 1.000f); // plate
                super.addCollisionBoxes(world, x, y, z, bounds, boxes, entity);
                setShape(0.375f, 0.250f, 0.250f, 0.625f, 0.750f, 1.000f); // rod
                super.addCollisionBoxes(world, x, y, z, bounds, boxes, entity);
                break;
            }

            case 5: {
                setShape(0.750f, 0.000f, 0.000f, 1.000f, 1.000f, 1.000f); // plate
                super.addCollisionBoxes(world, x, y, z, bounds, boxes, entity);
                setShape(0.000f, 0.375f, 0.250f, 0.750f, 0.625f, 0.750f); // rod
                super.addCollisionBoxes(world, x, y, z, bounds, boxes, entity);
                break;
            }
        }

        // Reset to a full cube
        setShape(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
    }

    @Override
    public final boolean canPlaceBlockOn(World ill, int i, int j, int k, int l) {
        return false;
    }

    @Override
    public final boolean isSolidMapColor(World ill, int i, int j, int k) {
        return false;
    }

    @Override
    public final void onEntityCollision(World ill, int i, int j, int k, int l, AbstractPlayer il) {
        // Only a flying player triggers the check; the cell one step behind the plate is cleared
        // to its default when it holds air or water, and the default collision handling runs
        // afterwards in every case.
        if (il.abilities.flying) {
            int direction = metaToDirection(l);
            Block block1;
            if (
                    (block1 = ill.getBlockState(
                            i - FaceOffsets.xOffsets[direction],
                            j - FaceOffsets.yOffsets[direction],
                            k - FaceOffsets.zOffsets[direction]
                    )) == Blocks.air || block1 == Blocks.water
            ) {
                ill.setBlockDefault(
                        i - FaceOffsets.xOffsets[direction],
                        j - FaceOffsets.yOffsets[direction],
                        k - FaceOffsets.zOffsets[direction]
                );
            }
        }
        super.onEntityCollision(ill, i, j, k, l, il);
    }

    // ---- Texture -----------------------------------------------------------------------------------------------

    public FloatStatsProvider screenTitle;
    private ErrorCodeException signButton;
    private ChatSyncHandler pages;
    private StringPairTag2 pairTag;
    private TaskEvent taskEvent;

    @Override
    public final void registerBlockIcons(LayerResolver ii) {
        // Icons are looked up by key in getIcon.
    }

    @Override
    public final FloatStatsProvider getIcon(int face, int l) {
        // Worked example: l = 9 gives direction 1 with bit 8 set, so face 1 gets key 404 unless
        // screenTitle is set, face oppositeFaces[1] gets key 405, and every other face gets key
        // 406.
        int direction = metaToDirection(l);
        if (face == direction) {
            // A non-null screenTitle overrides the front icon regardless of bit 8.
            if (screenTitle != null) return screenTitle;
            if ((l & 8) != 0) return PistonBlock.ofKey(ApiStrings.values[404]);
            return PistonBlock.ofKey(ApiStrings.values[405]);
        } else if (direction < 6 && face == FaceOffsets.oppositeFaces[direction]) {
            return PistonBlock.ofKey(ApiStrings.values[405]);
        }
        return PistonBlock.ofKey(ApiStrings.values[406]);
    }

    @Override
    public final Actor getPickBlock(World ill, int i, int j, int k) {
        int l;
        // Bit 8, the same bit that switches the front icon, picks water over air as the wrapped
        // block.
        if (((l = ill.getBlockMetadata(i, j, k)) & 8) != 0) return Actor.wrap(Blocks.water);
        return Actor.wrap(Blocks.air);
    }

    @Override
    public final int getTickRate() {
        return 17;
    }

    /** Extracts the facing from the lower three metadata bits, clamped to the offset table. */
    public static int metaToDirection(int metadata) {
        // Example: metadata 13 (binary 1101) masks to 5; masking alone can yield 6 or 7, which the
        // clamp lowers to the last index of xOffsets when that table is shorter.
        return MathHelper.clamp(metadata & 7, 0, FaceOffsets.xOffsets.length - 1);
    }
}
