/*
 * Defines a block that becomes a PrimedTnt entity in four cases: when it is indirectly powered,
 * when a burning arrow hits it, when it is clicked with flint and steel, or when harvestBlock is
 * given an Explosion. The first three paths call spawnFallingBlock with a value whose low bit is
 * set, then clear the block with setBlockDefault. harvestBlock builds the entity itself and
 * shortens its fuse at random. Entities are created only when the world is not the client side.
 */
package unnamed;

import java.util.Random;

public final class DroppingBlock extends Block
{

    public DroppingBlock()
    {
        super(Block2.tnt);
        parent = Opcode.boolOpcode;
    }

    @Override
    public final int getQuantityDropped(Random random)
    {
        return 1;
    }

    @Override
    public final boolean isCollidable()
    {
        return false;
    }

    @Override
    public final void onNeighborChanged(World world, int x, int y, int z, Block block)
    {
        // Passing 1 sets the low bit that spawnFallingBlock checks, so a powered neighbor update
        // primes the block on the server before clearing it.
        if (world.isBlockIndirectlyGettingPowered(x, y, z))
        {
            onBlockAdded(world, x, y, z, 1);
            world.setBlockDefault(x, y, z);
        }
    }

    @Override
    public final void onPlace(World world, int x, int y, int z)
    {
        // Runs the base placement logic first, then primes at once if the block was placed where
        // it is already powered.
        super.onPlace(world, x, y, z);
        if (world.isBlockIndirectlyGettingPowered(x, y, z))
        {
            onBlockAdded(world, x, y, z, 1);
            world.setBlockDefault(x, y, z);
        }
    }

    /**
     * Spawns a PrimedTnt at the block's center (0.5 offsets) and plays a sound, only on the server
     * and only when bit 0 of meta is set: meta 0 or 2 does nothing, meta 1 or 3 primes. The entity
     * argument may be null.
     */
    private static void spawnFallingBlock(World world, int x, int y, int z, int meta, LivingEntity entity1)
    {
        if (!world.isClientSide && (meta & 1) == 1)
        {
            PrimedTnt entityfallingblock = new PrimedTnt(world, (float)x + 0.5F, (float)y + 0.5F, (float)z + 0.5F, entity1);
            world.addEntity(entityfallingblock);
            world.playSound(entityfallingblock, StringTable5.stringTable[679], 1.0F, 1.0F);
        }
    }

    @Override
    public final void onBlockAdded(World world, int x, int y, int z, int meta)
    {
        // Delegates with a null entity, so the caller's meta decides whether anything spawns.
        spawnFallingBlock(world, x, y, z, meta, (LivingEntity)null);
    }

    @Override
    public final void onEntityCollided(World world, int x, int y, int z, Entity entity1)
    {
        if (entity1 instanceof EntityArrow)
        {
            EntityArrow arrow = (EntityArrow)entity1;
            // Only burning arrows prime the block; the arrow's angler is passed on only if it is a
            // LivingEntity, otherwise null.
            if (!world.isClientSide && arrow.isBurning())
            {
                spawnFallingBlock(world, x, y, z, 1, arrow.angler instanceof LivingEntity?(LivingEntity)arrow.angler:null);
                world.setBlockDefault(x, y, z);
            }

        }
    }

    @Override
    public final void registerBlockIcons(LayerResolver iconregister)
    {
        blockIcon = iconregister.resolveByName((new StringBuilder()).append(getTexturePrefix()).append(ApiStrings.strings[750]).toString());
        sideIcon = iconregister.resolveByName((new StringBuilder()).append(getTexturePrefix()).append(LiteralStrings.literals[897]).toString());
        topIcon = iconregister.resolveByName((new StringBuilder()).append(getTexturePrefix()).append(FallbackStrings.stringTable[28]).toString());
    }

    @Override
    public final FloatStatsProvider getIcon(int side, int meta)
    {
        // Side 0 gives topIcon, side 1 gives sideIcon, and every other side gives blockIcon; meta
        // is ignored.
        if (side == 0)
        {
            return topIcon;
        }
        if (side == 1)
        {
            return sideIcon;
        } else
        {
            return blockIcon;
        }
    }

    @Override
    public final boolean onBlockActivated(World world, int x, int y, int z, AbstractPlayer entityplayer, int meta, float hitX, float hitY, float hitZ)
    {
        // The null check must come before the item comparison. With flint and steel in hand, the
        // block primes, is removed, and the item takes 1 damage. Returning true consumes the
        // click.
        if (entityplayer.inventory.getHeldItem() != null && entityplayer.inventory.getHeldItem().item == SymbolRegistry.flintAndSteel)
        {
            spawnFallingBlock(world, x, y, z, 1, entityplayer);
            world.setBlockDefault(x, y, z);
            entityplayer.inventory.getHeldItem().damageItem(1, entityplayer);
            return true;
        } else
        {
            return super.onBlockActivated(world, x, y, z, entityplayer, meta, hitX, hitY, hitZ);
        }
    }

    @Override
    public final void harvestBlock(World world, int x, int y, int z, Explosion explosion)
    {
        if (!world.isClientSide)
        {
            PrimedTnt entitytntprimed = new PrimedTnt(world, (float)x + 0.5F, (float)y + 0.5F, (float)z + 0.5F, explosion.getExploder());
            // Picks a fuse in [fuse/8, fuse/8 + fuse/4 - 1]. For example, a fuse of 80 becomes
            // nextInt(20) + 10, which gives 10 to 29. Random.nextInt throws if fuse/4 is zero, so
            // the starting fuse must be at least 4.
            entitytntprimed.fuse = world.rand.nextInt(entitytntprimed.fuse / 4) + entitytntprimed.fuse / 8;
            world.addEntity(entitytntprimed);
        }
    }

    private FloatStatsProvider topIcon;
    private RenderManager worldAccess;
    private IteratorCopier iteratorCopier;
    private ValueCallable valueCallable;
    private FloatStatsProvider sideIcon;
}
