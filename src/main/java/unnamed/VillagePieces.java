package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.Random;

/**
 * Grows a village from its start: roads lead out from the well, houses are set along both sides
 * of each road, and a road that cannot go on ends in a lamp post.
 */
public final class VillagePieces
{
    /**
     * Adds a road at the given face and queues it on the start; returns null when the village is
     * already too deep or too wide there, or when no road fits.
     */
    public static StructurePiece addPiece(ServerListWidget start, List list, Random random, int x, int y, int z, int orientation, int depth)
    {
        if(depth > 40 || Math.abs(x - start.boundingBox.minX) > 112 || Math.abs(z - start.boundingBox.minZ) > 112)
        {
            return null;
        }
        BlockBox box = ConnectorPiece.findPlacement(list, random, x, y, z, orientation);
        if(box == null)
        {
            return null;
        }
        ConnectorPiece road = new ConnectorPiece(start, depth + 1, random, box, orientation);
        list.add(road);
        start.pendingEntries.add(road);
        return road;
    }

    /**
     * Adds a building of a weighted type that still has houses left, facing the given face, and
     * queues it on the start; returns null when none fits.
     */
    public static StructurePiece addBuilding(ServerListWidget start, List list, Random random, int x, int y, int z, int orientation, int depth)
    {
        if(depth > 50 || Math.abs(x - start.boundingBox.minX) > 112 || Math.abs(z - start.boundingBox.minZ) > 112)
        {
            return null;
        }
        int total = 0;
        for(Iterator i = start.visibleEntries.iterator(); i.hasNext();)
        {
            total += ((ClassInfo)i.next()).weight;
        }
        if(total <= 0)
        {
            return null;
        }
        // A few draws, so that a type that does not fit here leaves room for another one.
        for(int attempt = 0; attempt < 4; ++attempt)
        {
            int roll = random.nextInt(total);
            for(Iterator i = start.visibleEntries.iterator(); i.hasNext();)
            {
                ClassInfo info = (ClassInfo)i.next();
                roll -= info.weight;
                if(roll >= 0)
                {
                    continue;
                }
                // The same type twice in a row is skipped while others are still there.
                if(info == start.aggressive && start.visibleEntries.size() > 1)
                {
                    break;
                }
                StructurePiece piece = createBuilding(info.pieceClass, start, list, random, x, y, z, orientation, depth + 1);
                if(piece == null)
                {
                    break;
                }
                start.aggressive = info;
                if(--info.slotIndex <= 0)
                {
                    start.visibleEntries.remove(info);
                }
                list.add(piece);
                start.entries.add(piece);
                return piece;
            }
        }
        return null;
    }

    /**
     * Ends a road with a lamp post at the given face, when one fits there.
     */
    public static StructurePiece addLamp(ServerListWidget start, List list, Random random, int x, int y, int z, int orientation, int depth)
    {
        BlockBox box = StructurePiece2.createPiece(list, x, y, z, orientation);
        if(box == null)
        {
            return null;
        }
        StructurePiece2 lamp = new StructurePiece2(start, depth, random, box, orientation);
        list.add(lamp);
        return lamp;
    }

    private static StructurePiece createBuilding(Class type, ServerListWidget start, List list, Random random, int x, int y, int z, int orientation, int depth)
    {
        if(type == StructureRoomPiece3.class)
        {
            return StructureRoomPiece3.createPiece(start, list, random, x, y, z, orientation, depth);
        }
        if(type == StructureRoomPiece2.class)
        {
            return StructureRoomPiece2.create(start, list, random, x, y, z, orientation, depth);
        }
        if(type == GeneratedRoomPiece.class)
        {
            return GeneratedRoomPiece.createRoom(start, list, random, x, y, z, orientation, depth);
        }
        if(type == HutPiece.class)
        {
            return HutPiece.createPiece(start, list, random, x, y, z, orientation, depth);
        }
        if(type == FirstPieceType.class)
        {
            return FirstPieceType.createPiece(start, list, random, x, y, z, orientation, depth);
        }
        if(type == SecondPieceType.class)
        {
            return SecondPieceType.createPiece(start, list, random, x, y, z, orientation, depth);
        }
        if(type == OtherPieceType.class)
        {
            return OtherPieceType.createPiece(start, list, random, x, y, z, orientation, depth);
        }
        if(type == ModelCache.class)
        {
            return ModelCache.createPiece(start, list, random, x, y, z, orientation, depth);
        }
        if(type == Component2.class)
        {
            return Component2.createPiece(start, list, random, x, y, z, orientation, depth);
        }
        return null;
    }

    /**
     * Builds a plain house of width x height x depth in the piece's own coordinates: a floor,
     * walls with a window on each side, a flat roof and a door in the middle of the front (z=0),
     * which faces the road. The piece is first set down on the ground it covers.
     */
    public static boolean buildHouse(AbstractTerrainLayer piece, World world, BlockBox box, int width, int height, int depth, Block wall, Block roof, int villagers)
    {
        if(piece.maxLevel < 0)
        {
            piece.maxLevel = piece.averageHeight(world, box);
            if(piece.maxLevel < 0)
            {
                return true;
            }
            piece.boundingBox.move(0, piece.maxLevel - piece.boundingBox.minY, 0);
        }
        piece.fillHollowBox(world, box, 0, 0, 0, width - 1, 0, depth - 1, Blocks.floorBlock, Blocks.floorBlock, false);
        piece.fillHollowBox(world, box, 0, 1, 0, width - 1, height - 2, depth - 1, wall, Blocks.airBlock, false);
        piece.fillHollowBox(world, box, 0, height - 1, 0, width - 1, height - 1, depth - 1, roof, roof, false);
        piece.placeBlockAt(world, Blocks.glassPane, 0, 0, 2, depth / 2, box);
        piece.placeBlockAt(world, Blocks.glassPane, 0, width - 1, 2, depth / 2, box);
        piece.placeBlockAt(world, Blocks.glassPane, 0, width / 2, 2, depth - 1, box);
        piece.placeBlockAt(world, Blocks.torch, 0, width / 2, 2, depth - 2, box);
        int door = width / 2;
        piece.placeBlockAt(world, Blocks.airBlock, 0, door, 1, 0, box);
        piece.placeBlockAt(world, Blocks.airBlock, 0, door, 2, 0, box);
        piece.placeFloorBlock(world, box, door, 1, 0, piece.rotateDirection(Blocks.doorBlock, 1));
        for(int z = 0; z < depth; ++z)
        {
            for(int x = 0; x < width; ++x)
            {
                piece.fillUpward(world, x, height, z, box);
                piece.fillDownward(world, Blocks.floorBlock, 0, x, -1, z, box);
            }
        }
        piece.placeQuads(world, box, 1, 1, 1, villagers);
        return true;
    }
}
