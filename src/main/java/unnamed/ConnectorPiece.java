package unnamed;

import java.util.List;
import java.util.Random;

/**
 * Village road: a gravel strip three wide laid on the ground, with buildings along both sides and
 * a further road, or else a lamp post, at its far end.
 */
public class ConnectorPiece extends AbstractTerrainLayer
{
    public ConnectorPiece()
    {
    }

    public ConnectorPiece(ServerListWidget start, int depth, Random random, BlockBox box, int orientation)
    {
        super(start, depth);
        this.orientation = orientation;
        this.boundingBox = box;
    }

    /**
     * Returns the longest road box, from 8 up to 24 long, that overlaps no piece in list, or null.
     */
    public static BlockBox findPlacement(List list, Random random, int x, int y, int z, int orientation)
    {
        for(int length = 8 + random.nextInt(17); length >= 8; length -= 4)
        {
            BlockBox box = BlockBox.fromFace(x, y, z, 0, 0, 0, 3, 3, length, orientation);
            if(StructurePiece.findIntersecting(list, box) == null)
            {
                return box;
            }
        }
        return null;
    }

    @Override
    public final void addChildren(StructurePiece structurePiece, List list, Random random)
    {
        ServerListWidget start = (ServerListWidget)structurePiece;
        BlockBox bounds = this.boundingBox;
        boolean alongZ = this.orientation == 0 || this.orientation == 2;
        // Walk the road and try a building on each side, moving past whatever was placed.
        for(int side = 0; side < 2; ++side)
        {
            int at = alongZ ? bounds.minZ : bounds.minX;
            int end = alongZ ? bounds.maxZ : bounds.maxX;
            while(at <= end - 2)
            {
                StructurePiece building;
                if(alongZ)
                {
                    building = side == 0
                            ? VillagePieces.addBuilding(start, list, random, bounds.minX - 1, bounds.minY, at, 1, this.componentType)
                            : VillagePieces.addBuilding(start, list, random, bounds.maxX + 1, bounds.minY, at, 3, this.componentType);
                }
                else
                {
                    building = side == 0
                            ? VillagePieces.addBuilding(start, list, random, at, bounds.minY, bounds.minZ - 1, 2, this.componentType)
                            : VillagePieces.addBuilding(start, list, random, at, bounds.minY, bounds.maxZ + 1, 0, this.componentType);
                }
                if(building == null)
                {
                    at += 2;
                }
                else
                {
                    at = (alongZ ? building.boundingBox.maxZ : building.boundingBox.maxX) + 2;
                }
            }
        }
        StructurePiece next;
        int x;
        int z;
        switch(this.orientation)
        {
            case 0:
                x = bounds.minX;
                z = bounds.maxZ + 1;
                break;
            case 1:
                x = bounds.minX - 1;
                z = bounds.minZ;
                break;
            case 2:
                x = bounds.minX;
                z = bounds.minZ - 1;
                break;
            default:
                x = bounds.maxX + 1;
                z = bounds.minZ;
                break;
        }
        next = VillagePieces.addPiece(start, list, random, x, bounds.minY, z, this.orientation, this.componentType);
        if(next == null)
        {
            VillagePieces.addLamp(start, list, random, x, bounds.minY, z, this.orientation, this.componentType);
        }
    }

    @Override
    public final boolean generate(World world, Random random, BlockBox box)
    {
        Block road = this.translateBlock(Blocks.gravel);
        for(int x = Math.max(this.boundingBox.minX, box.minX); x <= Math.min(this.boundingBox.maxX, box.maxX); ++x)
        {
            for(int z = Math.max(this.boundingBox.minZ, box.minZ); z <= Math.min(this.boundingBox.maxZ, box.maxZ); ++z)
            {
                // The road replaces the top block of each column it covers.
                int y = world.getHeightValue(x, z) - 1;
                if(y > 0)
                {
                    world.setBlock(x, y, z, road, 0, 2);
                }
            }
        }
        return true;
    }
}
