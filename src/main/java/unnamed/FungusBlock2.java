/*
 * Block behaviour that acts only for the lava material. On a tick it spreads FUNGUS blocks upward
 * and sideways near emissive blocks. When a neighbour changes, it swaps itself for the block one
 * place lower in the registry and schedules a tick for that block. updateTick decides where fungus
 * goes, and onNeighborChanged performs the replacement.
 */
package unnamed;

import java.util.Random;

public final class FungusBlock2 extends SnowLayer {
    private TextureMap atlas;
    private DropTable dropTable;
    private StepSound stepSound;
    private RenderLayer renderLayer;

    public FungusBlock2(Block2 material) {
        super(material);

        // Only lava-material instances are flagged as block containers.
        if(material == Block2.lava) {
            this.isBlockContainer = true;
        } else {
            this.isBlockContainer = false;
        }
    }

    /**
     * True when the block at this position has a material that burns.
     */
    private static boolean isFungusAt(World world, int x, int y, int z) {
        Block block = world.getBlockState(x, y, z);
        Block2 material = block.statusText;
        return material.emissive;
    }

    @Override
    public final void updateTick(World world, int centerX, int centerY, int centerZ, Random random) {
        // Each climb step shifts x and z by -1, 0 or 1 and raises y by one, so a max of 2 can end
        // two blocks higher. The first air cell with an emissive face neighbour gets fungus, which
        // ends the tick. An opaque cell stops the climb.
        if(this.statusText == Block2.lava) {
            int max = random.nextInt(3);

            for(int i = 0; i < max; ++i) {
                centerX += random.nextInt(3) - 1;
                ++centerY;
                centerZ += random.nextInt(3) - 1;
                Block block = world.getBlockState(centerX, centerY, centerZ);
                if(block.statusText == Block2.AIR) {
                    if(FungusBlock2.isFungusAt(world, centerX - 1, centerY, centerZ) || FungusBlock2.isFungusAt(world, centerX + 1, centerY, centerZ) || FungusBlock2.isFungusAt(world, centerX, centerY, centerZ - 1) || FungusBlock2.isFungusAt(world, centerX, centerY, centerZ + 1) || FungusBlock2.isFungusAt(world, centerX, centerY - 1, centerZ) || FungusBlock2.isFungusAt(world, centerX, centerY + 1, centerZ)) {
                        world.setBlock(centerX, centerY, centerZ, Blocks.FUNGUS);
                        return;
                    }
                } else if(block.statusText.isOpaque()) {
                    return;
                }
            }

            // With no climb, the start position is unchanged. Three tries place fire on top of
            // flammable blocks within one block sideways.
            if(max == 0) {
                int nodeX = centerX;
                int nodeZ = centerZ;

                for(int i = 0; i < 3; ++i) {
                    centerX = nodeX + random.nextInt(3) - 1;
                    centerZ = nodeZ + random.nextInt(3) - 1;
                    // Fungus goes above the chosen cell, and that cell must itself be emissive.
                    // All three tries may each place a block.
                    if(world.isEmptyAt(centerX, centerY + 1, centerZ) && FungusBlock2.isFungusAt(world, centerX, centerY, centerZ)) {
                        world.setBlock(centerX, centerY + 1, centerZ, Blocks.FUNGUS);
                    }
                }
            }
        }
    }

    @Override
    public final void onNeighborChanged(World world, int x, int y, int z, Block neighborBlock) {
        super.onNeighborChanged(world, x, y, z, neighborBlock);
        // Skips the swap if another block already occupies this position.
        if(world.getBlockState(x, y, z) == this) {
            int blockZ = z;
            int blockY = y;
            int blockX = x;
            World targetWorld = world;
            FungusBlock2 block = this;
            
            int metadata = targetWorld.getBlockMetadata(blockX, blockY, blockZ);
            // For example, if this block is at registry index 51, the block at index 50 takes its
            // place with the same metadata. A tick is then scheduled for it after
            // getFireSpreadSpeed ticks.
            targetWorld.setBlockWithFlags(blockX, blockY, blockZ, Block.getById(Block.blockRegistry.indexOf(block) - 1), metadata, 2);
            targetWorld.scheduleBlockUpdate(blockX, blockY, blockZ, Block.getById(Block.blockRegistry.indexOf(block) - 1), block.getFireSpreadSpeed(targetWorld));
        }
    }
}
