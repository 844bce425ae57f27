/*
 * Places the block held in world when used on a block face. onUseOnBlock first picks the target
 * cell: a snow layer whose low three metadata bits are zero is filled in place with side forced to
 * 1, water and lava cells stay as clicked, and any other block shifts the target one step toward
 * the clicked side. It then checks player and stack, asks the world whether placement is allowed,
 * sets the block, runs its hooks, plays its step sound and takes one item.
 */
package unnamed;

public final class BlockPlacerItem extends Actor {
    private Block world;
    private GuiMainMenu stepState;
    private StepHolder pendingStep;
    private MoveQueue moveQueue;

    @Override
    public final boolean onUseOnBlock(ItemStack2 stack, AbstractPlayer entity, World worldIn, int x, int y, int z, int side, float hitX,
                                 float hitY, float hitZ) {
        Block iBlockstate = worldIn.getBlockState(x, y, z);
        if (iBlockstate == Blocks.snowLayer && (worldIn.getBlockMetadata(x, y, z) & 7) <= 0) {
            side = 1;
        } else if (iBlockstate != Blocks.WATER && iBlockstate != Blocks.LAVA && iBlockstate != Blocks.FLOWING_LAVA) {
            // Move the target position to the neighbour on the clicked side
            if (side == 0) {
                --y;
            }

            if (side == 1) {
                ++y;
            }

            if (side == 2) {
                --z;
            }

            if (side == 3) {
                ++z;
            }

            // Example: side 4 on (10, 64, 5) targets (9, 64, 5).
            if (side == 4) {
                --x;
            }

            if (side == 5) {
                ++x;
            }
        }

        if (!entity.canAcceptItem(stack)) {
            return false;
        } else if (stack.count == 0) {
            return false;
        } else {
            if (worldIn.canPlace(world, x, y, z, false, side, null, stack)) {
                int meta = this.world.onBlockDestroyed(worldIn, x, y, z, side, hitY, 0);
                if (worldIn.setBlockWithFlags(x, y, z, this.world, meta, 3)) {
                    if (worldIn.getBlockState(x, y, z) == this.world) {
                        this.world.onBlockPlacedBy(worldIn, x, y, z, entity, stack);
                        this.world.onBlockDestroyedBy(worldIn, x, y, z, meta);
                    }

                    worldIn.playSoundAt((float) x + 0.5F, (float) y + 0.5F,
                                        (float) z + 0.5F, this.world.stepSound.getSoundName(),
                                        (this.world.stepSound.offsetX + 1.0F) / 2.0F,
                                        this.world.stepSound.offsetY * 0.8F);
                    --stack.count;
                }
            }

            // Once the player and stack checks pass, true is returned even when canPlace or
            // setBlockWithFlags fails.
            return true;
        }
    }

    public BlockPlacerItem(Block block) {
        world = block;
    }
}
