/*
 * Wood block whose activation opens the workbench screen on the server; getIcon picks one of three
 * sprites by side.
 */
package unnamed;

public final class CraftingTableBlock extends Block
{
    private ProjectileCommand atlas;

    private SoundProfile soundProfile;

    private FloatStatsProvider normalSprite;

    private RenderLayer renderLayer;

    private FloatStatsProvider hoverSprite;

    public CraftingTableBlock()
    {
        super(Block2.wood);
        this.parent = Opcode.intOpcode;
    }

    @Override
    public final void registerBlockIcons(LayerResolver resolver)
    {
        // Each sprite name is the icon name plus a suffix from a string table; getIcon returns
        // these fields, so they stay null until this runs.
        this.blockIcon = resolver.resolveByName(this.getIconName() + Strings5.strings[750]);
        this.normalSprite = resolver.resolveByName(this.getIconName() + Strings2.strings[897]);
        this.hoverSprite = resolver.resolveByName(this.getIconName() + Strings6.strings[76]);
    }

    @Override
    public final boolean onBlockActivated(World world, int x, int y, int z, AbstractPlayer player, int side, float hitX, float hitY, float hitZ)
    {
        // Both branches return true, so the click counts as handled on the client while only the
        // server calls displayWorkbench.
        if(world.isClientSide)
        {
            return true;
        }
        else
        {
            player.displayWorkbench(x, y, z);
            return true;
        }
    }

    // side 1 uses its own sprite, side 0 borrows the fallback block's, sides 2 and 4 use the second sprite
    @Override
    public final FloatStatsProvider getIcon(int side, int meta)
    {
        if(side == 1)
        {
            return this.normalSprite;
        }
        else
        {
            // Sides 3 and 5, and any other side value, fall through to blockIcon.
            return side == 0 ? Blocks.fallbackBlock.getIcon(side, 0) : (side != 2 && side != 4 ? this.blockIcon : this.hoverSprite);
        }
    }
}
