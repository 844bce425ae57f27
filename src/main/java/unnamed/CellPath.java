/*
 * Keeps a grid cell's shape value, stored in the world's block metadata, consistent with the
 * neighbouring cells it links to. The constructor reads the stored shape and turns it into
 * neighbour positions in steps. update asks each of the four horizontal neighbours, through
 * tryStep, whether it would take a link to this cell, then picks a shape, rebuilds steps and
 * stores the value. It then has each linked neighbour add this cell through refresh and expand.
 * Neighbours are searched at the same level and one level up or down, and links match on x and z
 * only.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class CellPath
{

    public CellPath(RailBaseBlock pathRules, World gameWorld, int i, int j, int k)
    {
        rules = pathRules;
        steps = new ArrayList();
        world = gameWorld;
        x = i;
        y = j;
        z = k;
        Block block = gameWorld.getBlockState(i, j, k);
        int l = gameWorld.getBlockMetadata(i, j, k);
        // The block is read through RailBaseBlock; a sticky block never takes the corner shapes 6 to
        // 9, and its metadata carries an extra bit.
        if(((RailBaseBlock) (Object) block).sticky)
        {
            aggressive = true;
            // bit 8 is a flag, not part of the shape
            l &= -9;
        } else
        {
            aggressive = false;
        }
        // A value outside 0 to 9 leaves steps empty, so the cell links to nothing until update
        // rewrites it.
        setDirection(l);
    }

    /**
     * Resolves a step to the cell there, trying the same height first, then one above, then one
     * below, so a level neighbour wins when several are passable; returns null when none is. Each
     * result is a fresh CellPath that rereads its own metadata.
     */
    private CellPath moveFrom(BlockPos4 step)
    {
        if(RailBaseBlock.isPassable(world, step.posX, step.posY, step.posZ))
        {
            return new CellPath(rules, world, step.posX, step.posY, step.posZ);
        }
        if(RailBaseBlock.isPassable(world, step.posX, step.posY + 1, step.posZ))
        {
            return new CellPath(rules, world, step.posX, step.posY + 1, step.posZ);
        }
        if(RailBaseBlock.isPassable(world, step.posX, step.posY - 1, step.posZ))
        {
            return new CellPath(rules, world, step.posX, step.posY - 1, step.posZ);
        } else
        {
            return null;
        }
    }

    /**
     * Checks the same three heights as moveFrom, without building a cell.
     */
    public final boolean isPassable(int i, int j, int k)
    {
        return RailBaseBlock.isPassable(world, i, j, k) || RailBaseBlock.isPassable(world, i, j + 1, k) || RailBaseBlock.isPassable(world, i, j - 1, k);
    }

    /**
     * Called on a neighbour that has accepted a link from other: records other's position and
     * recomputes this cell's shape from its steps, but only stores the value and does not rebuild
     * steps from it. Example: with one step at (x, z+1) and other at (x+1, z), flag1 and flag3
     * hold, so i goes 0, then 1, then 6 when not aggressive.
     */
    private void expand(CellPath other)
    {
        steps.add(new BlockPos4(other.x, other.y, other.z));
        boolean flag = hasStepAt(x, z - 1);
        boolean flag1 = hasStepAt(x, z + 1);
        boolean flag2 = hasStepAt(x - 1, z);
        boolean flag3 = hasStepAt(x + 1, z);
        int i = -1;
        if(flag || flag1)
        {
            i = 0;
        }
        // An x-axis link overrides a z-axis one when both exist.
        if(flag2 || flag3)
        {
            i = 1;
        }
        if(!aggressive)
        {
            if(flag1 && flag3 && !flag && !flag2)
            {
                i = 6;
            }
            if(flag1 && flag2 && !flag && !flag3)
            {
                i = 7;
            }
            if(flag && flag2 && !flag1 && !flag3)
            {
                i = 8;
            }
            if(flag && flag3 && !flag1 && !flag2)
            {
                i = 9;
            }
        }
        // A straight shape becomes a slope when the block one above an end is passable; when both
        // ends qualify, the later check wins, giving 5 or 3.
        if(i == 0)
        {
            if(RailBaseBlock.isPassable(world, x, y + 1, z - 1))
            {
                i = 4;
            }
            if(RailBaseBlock.isPassable(world, x, y + 1, z + 1))
            {
                i = 5;
            }
        }
        if(i == 1)
        {
            if(RailBaseBlock.isPassable(world, x + 1, y + 1, z))
            {
                i = 2;
            }
            if(RailBaseBlock.isPassable(world, x - 1, y + 1, z))
            {
                i = 3;
            }
        }
        // A cell with no links falls back to shape 0.
        if(i < 0)
        {
            i = 0;
        }
        int j = i;
        // Keeps bit 8 from the stored metadata so that only the shape bits change.
        if(aggressive)
        {
            j = i | world.getBlockMetadata(x, y, z) & 8;
        }
        world.setBlockWithFlags(x, y, z, j, 3);
    }

    // Rebuilds the two connected neighbour steps for the given shape value
    private void setDirection(int i)
    {
        steps.clear();
        if(i == 0)
        {
            steps.add(new BlockPos4(x, y, z - 1));
            steps.add(new BlockPos4(x, y, z + 1));
            return;
        }
        if(i == 1)
        {
            steps.add(new BlockPos4(x - 1, y, z));
            steps.add(new BlockPos4(x + 1, y, z));
            return;
        }
        if(i == 2)
        {
            steps.add(new BlockPos4(x - 1, y, z));
            steps.add(new BlockPos4(x + 1, y + 1, z));
            return;
        }
        if(i == 3)
        {
            steps.add(new BlockPos4(x - 1, y + 1, z));
            steps.add(new BlockPos4(x + 1, y, z));
            return;
        }
        if(i == 4)
        {
            steps.add(new BlockPos4(x, y + 1, z - 1));
            steps.add(new BlockPos4(x, y, z + 1));
            return;
        }
        if(i == 5)
        {
            steps.add(new BlockPos4(x, y, z - 1));
            steps.add(new BlockPos4(x, y + 1, z + 1));
            return;
        }
        if(i == 6)
        {
            steps.add(new BlockPos4(x + 1, y, z));
            steps.add(new BlockPos4(x, y, z + 1));
            return;
        }
        if(i == 7)
        {
            steps.add(new BlockPos4(x - 1, y, z));
            steps.add(new BlockPos4(x, y, z + 1));
            return;
        }
        if(i == 8)
        {
            steps.add(new BlockPos4(x - 1, y, z));
            steps.add(new BlockPos4(x, y, z - 1));
            return;
        }
        if(i == 9)
        {
            steps.add(new BlockPos4(x + 1, y, z));
            steps.add(new BlockPos4(x, y, z - 1));
            return;
        } else
        {
            return;
        }
    }

    /**
     * Drops each step that has no passable cell at any of the three heights, or whose cell does
     * not link back here, and moves the rest to the height where the neighbour was actually found.
     * The i-- after a removal makes the loop revisit the index that now holds the next element.
     */
    private void refresh()
    {
        for(int i = 0; i < steps.size(); i++)
        {
            CellPath next;
            if((next = moveFrom((BlockPos4)steps.get(i))) == null || !next.containsCell(this))
            {
                steps.remove(i--);
            } else
            {
                steps.set(i, new BlockPos4(next.x, next.y, next.z));
            }
        }
    }

    /**
     * True when a passable neighbour exists near (i, j, k) and, once refresh has cleaned its
     * links, it would accept this cell; refresh only changes that temporary cell's list, not the
     * world.
     */
    private boolean tryStep(int i, int j, int k)
    {
        CellPath next;
        if((next = moveFrom(new BlockPos4(i, j, k))) == null)
        {
            return false;
        } else
        {
            next.refresh();
            return next.isAllowed(this);
        }
    }

    /**
     * Matches on x and z only, so a link to a neighbour one level up or down still counts.
     */
    private boolean containsCell(CellPath other)
    {
        for(int i = 0; i < steps.size(); i++)
        {
            BlockPos4 step;
            if((step = (BlockPos4)steps.get(i)).posX == other.x && step.posZ == other.z)
            {
                return true;
            }
        }

        return false;
    }

    /**
     * Refuses only when this cell already has exactly two links and neither is other; with zero or
     * one link, or with a link to other, it accepts.
     */
    private boolean isAllowed(CellPath other)
    {
        if(!containsCell(other) && steps.size() == 2)
        {
            return false;
        } else
        {
            return true;
        }
    }

    /**
     * flag decides which corner wins when three or four neighbours accept, and flag1 forces the
     * store and the neighbour pass even when the value is unchanged.
     */
    public final void update(boolean flag, boolean flag1)
    {
        boolean flag2 = tryStep(x, y, z - 1);
        boolean flag3 = tryStep(x, y, z + 1);
        boolean flag4 = tryStep(x - 1, y, z);
        boolean flag5 = tryStep(x + 1, y, z);
        // The first pass settles only the clear cases: links on one axis alone, or exactly two
        // perpendicular links forming a corner.
        int i = -1;
        if((flag2 || flag3) && !flag4 && !flag5)
        {
            i = 0;
        }
        if((flag4 || flag5) && !flag2 && !flag3)
        {
            i = 1;
        }
        if(!aggressive)
        {
            if(flag3 && flag5 && !flag2 && !flag4)
            {
                i = 6;
            }
            if(flag3 && flag4 && !flag2 && !flag5)
            {
                i = 7;
            }
            if(flag2 && flag4 && !flag3 && !flag5)
            {
                i = 8;
            }
            if(flag2 && flag5 && !flag3 && !flag4)
            {
                i = 9;
            }
        }
        // Reached with three or four accepting neighbours, or none. The x axis overrides the z
        // axis, then corners are tested in an order set by flag: with all four accepting, true
        // ends on 8 and false on 6; with z-1, z+1 and x+1 accepting, true gives 9 and false gives
        // 6.
        if(i == -1)
        {
            if(flag2 || flag3)
            {
                i = 0;
            }
            if(flag4 || flag5)
            {
                i = 1;
            }
            if(!aggressive)
            {
                if(flag)
                {
                    if(flag3 && flag5)
                    {
                        i = 6;
                    }
                    if(flag4 && flag3)
                    {
                        i = 7;
                    }
                    if(flag5 && flag2)
                    {
                        i = 9;
                    }
                    if(flag2 && flag4)
                    {
                        i = 8;
                    }
                } else
                {
                    if(flag2 && flag4)
                    {
                        i = 8;
                    }
                    if(flag5 && flag2)
                    {
                        i = 9;
                    }
                    if(flag4 && flag3)
                    {
                        i = 7;
                    }
                    if(flag3 && flag5)
                    {
                        i = 6;
                    }
                }
            }
        }
        if(i == 0)
        {
            if(RailBaseBlock.isPassable(world, x, y + 1, z - 1))
            {
                i = 4;
            }
            if(RailBaseBlock.isPassable(world, x, y + 1, z + 1))
            {
                i = 5;
            }
        }
        if(i == 1)
        {
            if(RailBaseBlock.isPassable(world, x + 1, y + 1, z))
            {
                i = 2;
            }
            if(RailBaseBlock.isPassable(world, x - 1, y + 1, z))
            {
                i = 3;
            }
        }
        if(i < 0)
        {
            i = 0;
        }
        // steps is rebuilt before the neighbour pass below, which walks the new links.
        setDirection(i);
        int j = i;
        if(aggressive)
        {
            j = i | world.getBlockMetadata(x, y, z) & 8;
        }
        // A changed value, or flag1, is needed to write the world and touch neighbours, so an
        // unchanged cell causes no world write and no neighbour changes.
        if(flag1 || world.getBlockMetadata(x, y, z) != j)
        {
            world.setBlockWithFlags(x, y, z, j, 3);
            for(int k = 0; k < steps.size(); k++)
            {
                CellPath next;
                // Each linked neighbour that still has room, or already links here, adds this cell
                // and stores its own recomputed shape through expand.
                if((next = moveFrom((BlockPos4)steps.get(k))) != null)
                {
                    next.refresh();
                    if(next.isAllowed(this))
                    {
                        next.expand(this);
                    }
                }
            }

        }
    }

    private boolean hasStepAt(int i, int j)
    {
        for(int k = 0; k < steps.size(); k++)
        {
            BlockPos4 step;
            if((step = (BlockPos4)steps.get(k)).posX == i && step.posZ == j)
            {
                return true;
            }
        }

        return false;
    }

    /**
     * Position of this cell; containsCell and hasStepAt compare steps against x and z only.
     */
    public int x;
    public int y;
    public int z;
    private RailBaseBlock rules;
    /**
     * BlockPos4 positions of linked neighbours; setDirection fills at most two, refresh may drop
     * some, and expand appends one.
     */
    private List steps;
    /**
     * Taken from the block's sticky flag at construction and consulted by both expand and update.
     */
    private boolean aggressive;
    private World world;
    private PathListener listener;
    private SettingsScreen3 settings;
    private ScanContext context;
    private Anchor2 anchor;
    private Marker2 marker;
    private PathState pathState;
}
