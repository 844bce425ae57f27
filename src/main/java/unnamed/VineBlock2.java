/*
 * Reed-like plant that grows upward in columns up to three blocks tall and breaks when it loses
 * support. Support means the block below is another of these, or grass, dirt or sand with water
 * beside it. breakIfUnsupported checks this on neighbour changes and on ticks, dropping loot and
 * clearing the block when support fails. Growth advances a metadata counter on each tick and
 * places a new block above when the counter is full.
 */
package unnamed;

import java.util.Random;

public final class VineBlock2 extends Block {

    @Override
    public final int getTickRate() {
        return 1;
    }

    @Override
    public final boolean isOpaqueCube() {
        return false;
    }

    @Override
    public final int getBlockColor(BlockAccess access, int x, int y, int z) {
    	// The tint is the biome colour at this position.
    	return access.getBiome(x, z).getBiomeColor(x, y, z);
    }

    @Override
    public final boolean renderAsNormalBlock() {
        return false;
    }
    
    @Override
    public final void updateTick(World world, int x, int y, int z, Random random) {
        // With reeds directly below, the support check is skipped by short-circuit; otherwise an
        // unsupported block is removed here and growth stops.
        if (world.getBlockState(x, y - 1, z) == Blocks.reeds || this.breakIfUnsupported(world, x, y, z)) {
            if (world.isAirBlock(x, y + 1, z)) {
                int height;

                // Counts this block plus the run of the same block directly under it, so a lone
                // block gives 1 and one with a single block below gives 2.
                for (height = 1; world.getBlockState(x, y - height, z) == this; ++height) {
                    ;
                }

                // Only columns shorter than three grow, so a column tops out at three blocks.
                if (height < 3) {
                    int meta = world.getBlockMetadata(x, y, z);

                    // The metadata works as an age counter from 0 to 15. Each tick adds one, and
                    // at 15 a new block goes above and the age resets to 0, so each new block
                    // takes sixteen updateTick calls.
                    if (meta == 15) {
                        world.setBlock(x, y + 1, z, this);
                        world.setBlockWithFlags(x, y, z, 0, 4);
                    } else {
                        world.setBlockWithFlags(x, y, z, meta + 1, 4);
                    }
                }
            }
        }
    }

    @Override
    public final void onNeighborChanged(World world, int x, int y, int z, Block neighbor) {
        this.breakIfUnsupported(world, x, y, z);
    }

    private boolean breakIfUnsupported(World world, int x, int y, int z) {
    	if (!this.canBeConnectedTo(world, x, y, z)) {
            int meta = world.getBlockMetadata(x, y, z);
            // Loot is dropped with the current metadata before the block is cleared.
            this.dropLoot(world, x, y, z, meta, 0);
            world.setBlockDefault(x, y, z);
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final BoundingBox getShape(World world, int x, int y, int z) {
        return null;
    }

    // Supported by the same block below, or by grass, dirt or sand with water next to it.
    @Override
    public final boolean isSolidMapColor(World world, int x, int y, int z) {
        Block below = world.getBlockState(x, y - 1, z);
        return below == this || (below == Blocks.grass || below == Blocks.dirt || below == Blocks.sand) && (world.getBlockState(x - 1, y - 1, z).blockMaterial == Block2.water || world.getBlockState(x + 1, y - 1, z).blockMaterial == Block2.water || world.getBlockState(x, y - 1, z - 1).blockMaterial == Block2.water || world.getBlockState(x, y - 1, z + 1).blockMaterial == Block2.water);
    }

    @Override
    public final boolean canBeConnectedTo(World world, int x, int y, int z) {
    	return this.isSolidMapColor(world, x, y, z);
    	
    }

    @Override
    public final Actor getItemDropped(int metadata, Random random, int fortune) {
        // Both the drop and the picked item are the reeds item rather than this block.
        return SymbolRegistry.reeds;
    }

    @Override
    public final Actor getPickBlock(World world, int x, int y, int z) {
        return SymbolRegistry.reeds;
    }

    public VineBlock2() {
        super(Block2.plants);
        // The bounds are inset by 0.125 on each horizontal side and span the full height.
        this.setBlockBounds(0.125F, 0.0F, 0.125F, 0.875F, 1.0F, 0.875F);
        this.isBlockContainer = true;
    }
}
