/*
 * Ice block that, when harvested, either yields its own item under silk touch or drops loot and
 * leaves flowing water, and that melts into still water under enough block light. In the nether,
 * both the harvest and the melt paths just clear the block. It is slippery (0.98), renders in pass
 * 1 and reports no normal drop count.
 */
package unnamed;

import java.util.Random;

public final class BlockIce extends NamedBlock {
    private IceData iceData;

    public BlockIce(){
        super(AttributeStrings.strings[397], Block2.ice, false);
        this.slipperiness = 0.98F;
        this.isBlockContainer = true;
        parent = Opcode.nullOpcode;
    }

    @Override
    public final int getTickRate(){
        return 0;
    }

    @Override
    public final int getRenderBlockPass(){
        return 1;
    }

    @Override
    public final void harvestBlock(World worldObj, AbstractPlayer player, int x, int y, int z, int metadata){
        // Credits the stat entry indexed by this block's id and adds a small exhaustion cost,
        // whichever branch follows.
        player.addStat(EntryRegistry.entryArray[Block.getIdOf(this)], 1);
        player.addExhaustion(0.025F);
        if(this.canSilkHarvest() && EnchantmentHelper.hasSilkTouch(player)){
            ItemStack2 item = this.createItemStack(metadata);
            if(item != null){
                spawnAsEntity(worldObj, x, y, z, item);
            }
        }
        else{
            // In the nether the block is just cleared: no drops, no water.
            if(worldObj.provider.isNether()){
                worldObj.setBlockDefault(x, y, z);
                return;
            }
            int fortune = EnchantmentHelper.getFortuneLevel(player);
            this.dropLoot(worldObj, x, y, z, metadata, fortune);
            // Looks at the block directly below; its properties decide whether water replaces the
            // ice.
            Block2 material = worldObj.getBlockState(x, y - 1, z).mapColor;

            // If the block below is neither opaque nor transparent, no water is placed here.
            if(material.isOpaque() || material.isTransparent()){
                worldObj.setBlock(x, y, z, Blocks.flowingWater);
            }
        }
    }

    @Override
    public final void updateTick(World world, int x, int y, int z, Random rand){
        // Melts when block light exceeds 11 minus lightLevel; with lightLevel 0 that means block
        // light 12 or more.
        if(world.getLightValue(LightType.BLOCK, x, y, z) > 11 - this.lightLevel){
            if(world.provider.isNether()){
                world.setBlockDefault(x, y, z);
                return;
            }
            int metadata = world.getBlockMetadata(x, y, z);
            this.dropLoot(world, x, y, z, metadata, 0);
            world.setBlock(x, y, z, Blocks.water);
        }
    }

    @Override
    public final boolean shouldSideBeRendered(BlockAccess world, int x, int y, int z, int side){
        // Delegates with the side index mirrored as 1 - side, so side 0 is checked as 1 and side 1
        // as 0.
        return super.shouldSideBeRendered(world, x, y, z, 1 - side);
    }

    @Override
    public final int getQuantityDropped(Random rand){
        // Zero items for the normal drop count; silk touch and water placement are handled in
        // harvestBlock.
        return 0;
    }
}
