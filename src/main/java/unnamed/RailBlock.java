/*
 * Rail block that reacts only to neighbour changes from power-providing blocks, counts passable
 * horizontal cells around a CellPath, and then calls setPowered with false. Its icon switches to a
 * second texture, registered under a suffixed name, once the second argument reaches 6.
 */
package unnamed;

public final class RailBlock extends RailBaseBlock
{
    private ArrowPainter renderer;
    private CellState cellState;
    private NeighborLinks neighborLinks;
    private FloatStatsProvider poweredState;
    private BlockShape shape;
    private TextureMap textureMap;
    private TickTimer tickTimer;

    public RailBlock()
    {
            super(false);
    }

    @Override
    public final void updateWireState(World world, int x, int y, int z, int sourceX, int sourceY, Block neighbor)
    {
            // Only a change from a block that gives power triggers the connection count.
            if(neighbor.canProvidePower())
            {
                            // CellPath wraps this block at the given position, and the four
                            // isPassable checks use its x, y and z fields, so the count ranges
                            // from 0 to 4.
                            CellPath cell = new CellPath(this, world, x, y, z);
                            int count = 0;

                            if(cell.isPassable(cell.x, cell.y, cell.z - 1))
                                count++;
                            if(cell.isPassable(cell.x, cell.y, cell.z + 1))
                                    count++;
                            if(cell.isPassable(cell.x - 1, cell.y, cell.z))
                                    count++;
                            if(cell.isPassable(cell.x + 1, cell.y, cell.z))
                                    count++;
                            // exactly three connected neighbours reset the block
                            if(count == 3)
                                    setPowered(world, x, y, z, false);
            }
    }

    @Override
    public final void registerBlockIcons(LayerResolver ii)
    {
            super.registerBlockIcons(ii);
            // The extra texture is resolved after the base icons, and its name is the base icon
            // name plus a table suffix.
            poweredState = ii.resolveByName(getIconName() + StringTable2.strings[737]);
    }

    @Override
    public final FloatStatsProvider getIcon(int x, int y)
    {
            // For example, a y of 6 or more returns the extra icon, and 0 to 5 returns the base
            // blockIcon.
            if(y >= 6)
                    return poweredState;
            return this.blockIcon;
    }
}
