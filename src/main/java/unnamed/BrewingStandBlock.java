/*
 * Block with a thin base: a full-width slab 0.125 high, plus a central rod that is added only to
 * collision. Each position gets its own BrewingStandBlockEntity. On the server, activation opens
 * that entity for the player, and a named item stack passes its display name to the entity on
 * placement. Destroying the block spills every occupied slot as item entities. Redstone output is
 * derived from the entity's inventory.
 */
package unnamed;

import java.util.List;
import java.util.Random;

/**
 * Block backed by a BrewingStandBlockEntity. It drops no item of its own, and its slot contents are spilled
 * when destroyed.
 */
public final class BrewingStandBlock extends AbstractBlock
{

    public BrewingStandBlock()
    {
        super(Block2.material);
    }

    @Override
    public final void onAwake()
    {
        // Full-width base bounds. addCollisionBoxes calls this again afterwards, so the block is
        // left with these bounds for selection and rendering.
        setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.125F, 1.0F);
    }

    @Override
    public final boolean renderAsNormalBlock()
    {
        return false;
    }

    @Override
    public final BlockEntity getRegion(int i)
    {
        // The argument is ignored, and every call builds a fresh entity with empty slots.
        return new BrewingStandBlockEntity();
    }

    @Override
    public final void registerBlockIcons(LayerResolver resolver)
    {
        super.registerBlockIcons(resolver);
        // Runs after the superclass has registered its icons. particleName is resolved from the
        // block's own icon name plus a fixed suffix.
        particleName = resolver.resolveByName((new StringBuilder()).append(getIconName()).append(StringTable5.stringTable[663]).toString());
    }

    @Override
    public final Actor getItemDropped(int i, Random random, int j)
    {
        // Returns the same item whatever the metadata, random source or third argument.
        return SymbolRegistry.brewingStand;
    }

    @Override
    public final void onPlayerDestroy(World world, int i, int j, int k, Block block, int l)
    {
        // The instanceof check skips spilling when the position has no entity or a different kind
        // of entity.
        BlockEntity tileentity = world.getTileEntity(i, j, k);
        if (tileentity instanceof BrewingStandBlockEntity)
        {
            BrewingStandBlockEntity itemloader = (BrewingStandBlockEntity) tileentity;
            for (int i1 = 0; i1 < ((BrewingStandBlockEntity) (itemloader)).slots.length; i1++)
            {
                ItemStack2 itemstack = itemloader.peek(i1);
                if (itemstack != null)
                {
                    // Each offset falls in [0.1, 0.9), so drops appear inside the block cell
                    // rather than on its faces. All chunks from one slot share these offsets.
                    float f = random.nextFloat() * 0.8F + 0.1F;
                    float f1 = random.nextFloat() * 0.8F + 0.1F;
                    float f2 = random.nextFloat() * 0.8F + 0.1F;
                    // drop the slot contents as item entities in randomly sized stacks
                    do
                    {
                        // Ends the loop once the slot stack is used up. The loop reduces that
                        // stack's count in place until it reaches 0.
                        if (itemstack.count <= 0)
                        {
                            break;
                        }
                        // Chunk size is 10 to 30 inclusive, clamped to what remains. Example:
                        // count 25, first draw 17, so 17 drop and 8 remain; the next draw is at
                        // least 10 and clamps to 8, leaving 0.
                        int j1 = random.nextInt(21) + 10;
                        if (j1 > itemstack.count)
                        {
                            j1 = itemstack.count;
                        }
                        itemstack.count -= j1;
                        ItemStack2 itemstack1 = itemstack;
                        Actor item = itemstack.item;
                        itemstack = itemstack;
                        // Each chunk is a new stack carrying the slot's item and damage value.
                        ItemEntity entityitem = new ItemEntity(world, (float)i + f, (float)j + f1, (float)k + f2, new ItemStack2(item, j1, itemstack.damage));
                        float f3 = 0.05F;
                        // Gaussian spread with scale 0.05 on each axis, plus a fixed upward push
                        // of 0.2.
                        entityitem.motionX = (float) random.nextGaussian() * f3;
                        entityitem.motionY = (float) random.nextGaussian() * f3 + 0.2F;
                        entityitem.motionZ = (float) random.nextGaussian() * f3;
                        world.addEntity(entityitem);
                    }
                    while (true);
                }
            }
        }
        // The superclass handler runs only after the tile entity has been read and spilled.
        super.onPlayerDestroy(world, i, j, k, block, l);
    }

    @Override
    public final boolean isOpaqueCube()
    {
        return false;
    }

    @Override
    public final boolean onBlockActivated(World world,
            int i, int j, int k, AbstractPlayer entityplayer, int facing, float hitX, float hitY, float hitZ)
    {
        // The client reports the click as handled without opening anything. On the server the
        // result is also always true, even when no entity is found.
        if (world.isClientSide)
        {
            return true;
        }
        // A null entity skips opening the screen. An entity of another type makes this cast throw.
        BrewingStandBlockEntity router = (BrewingStandBlockEntity) world.getTileEntity(i, j, k);
        if (router != null)
        {
            entityplayer.displayBrewingStand(router);
        }
        return true;
    }

    @Override
    public final boolean requiresUpdates()
    {
        return true;
    }

    @Override
    public final void randomDisplayTick(World world, int i, int j, int k, Random random)
    {
        // Particle positions: x and z fall in [0.4, 0.6), y in [0.7, 1.0), which is a narrow
        // column above the centre.
        double d = (float)i + 0.4F + random.nextFloat() * 0.2F;
        double d1 = (float)j + 0.7F + random.nextFloat() * 0.3F;
        double d2 = (float)k + 0.4F + random.nextFloat() * 0.2F;
        world.spawnParticle(StringTable2.strings[444], d, d1, d2, 0.0D, 0.0D, 0.0D);
    }

    @Override
    public final int getStrongPower(World world, int i, int j, int k)
    {
        // The cast assumes the tile at this position is an Inventory.
        return Container.calcRedstoneFromInventory((Inventory) world.getTileEntity(i, j, k));
    }

    @Override
    public final void addCollisionBoxes(World world, int i, int j, int k, BoundingBox axisalignedbb1, List list, Entity par1Entity)
    {
        // Two boxes are added. The first is the rod, 0.125 wide and 0.875 tall, centred in the
        // cell; the second is the base, set via onAwake. This order leaves the base bounds in
        // place when the method returns.
        setBlockBounds(0.4375F, 0.0F, 0.4375F, 0.5625F, 0.875F, 0.5625F);
        super.addCollisionBoxes(world, i, j, k, axisalignedbb1, list, par1Entity);
        onAwake();
        super.addCollisionBoxes(world, i, j, k, axisalignedbb1, list, par1Entity);
    }

    @Override
    public final int getTickRate()
    {
        return 25;
    }

    @Override
    public final void onBlockPlacedBy(World world, int i, int j, int k, LivingEntity entityliving, ItemStack2 itemStack)
    {
        // A custom name is copied only from stacks that carry a display name. Otherwise the entity
        // keeps its default.
        if (itemStack.hasDisplayName())
        {
            BrewingStandBlockEntity router = (BrewingStandBlockEntity) world.getTileEntity(i, j, k);
            router.customName = itemStack.getDisplayName();
        }
    }

    /**
     * Random source used only for spilling slot contents; randomDisplayTick uses the one passed
     * in.
     */
    private Random random = new Random();
    private EmitterState emitterState;
    private ShaderFloatUniform pages;
    private TerrainLayerGenerator layerGenerator;
    private EmitterSettings settings;
    private EmitterCache cache;
    /**
     * Icon assigned in registerBlockIcons; it is not set before icons are registered.
     */
    public FloatStatsProvider particleName;
    private KeySetView keySetView;
    private ToggleWidget2 toggle;

    @Override
    public final Actor getPickBlock(World world, int i, int j, int k)
    {
        return SymbolRegistry.brewingStand;
    }
}
