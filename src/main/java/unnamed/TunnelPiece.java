/*
 * Defines a 5 by 5 by 5 structure piece. createPiece returns one only for a valid box that no
 * listed piece intersects, and the constructor picks the floor block from the random source.
 * addChildren attaches one neighbour, and generate fills the cube, sets that floor block and opens
 * one face. Orientation 2 or 3 sends both the child and the opening to one side, any other value
 * to the other.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class TunnelPiece extends GeneratedPiece
{
    public TunnelPiece()
    {
    }

    public TunnelPiece(int type, Random random, BlockBox box, int orientation)
    {
        super(type);
        this.orientation = orientation;
        this.floorBlock = this.pickFloorBlock(random);
        this.boundingBox = box;
    }

    /**
     * Returns null when the 5 by 5 by 5 box reaches below y 11 or overlaps a piece in pieces.
     */
    public static TunnelPiece createPiece(List pieces, Random random, int x, int y, int z, int orientation, int type)
    {
        // The size 5, 5, 5 matches the local range 0..4 on each axis that generate fills.
        BlockBox box = BlockBox.fromFace(x, y, z, -1, -1, 0, 5, 5, 5, orientation);
        return isValidBox(box) && StructurePiece.findIntersecting(pieces, box) == null ? new TunnelPiece(type, random, box, orientation) : null;
    }

    @Override
	public final void addChildren(StructurePiece start, List pieces, Random random)
    {
        if(orientation == 2 || orientation == 3)
            addChildLeft((StructureWorldAccess)start, pieces, random, 1, 1);
        else
            addChildRight((StructureWorldAccess)start, pieces, random, 1, 1);
    }

    @Override
	public final boolean generate(World world, Random random, BlockBox box)
    {
        // When this check reports true, nothing is placed and false is returned.
        if(isTouchingSolid(world, box))
            return false;
        fillWithPlacer(world, box, 0, 0, 0, 4, 4, 4, true, random, StructureSpawner.getInstance());
        placeFloorBlock(world, box, floorBlock, 1, 1, 0);
        // the open side depends on the facing
        if(orientation == 2 || orientation == 3)
            fillHollowBox(world, box, 4, 1, 1, 4, 3, 3, Blocks.air, Blocks.air, false);
        else
            fillHollowBox(world, box, 0, 1, 1, 0, 3, 3, Blocks.air, Blocks.air, false);
        return true;
    }
}
