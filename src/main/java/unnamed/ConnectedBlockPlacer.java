package unnamed;

/**
 * Places a two-block door: the lower half turned to the facing, the upper half marked by bit 8.
 */
public final class ConnectedBlockPlacer {
   public static void updateShape(World world, int x, int y, int z, int facing, Block door) {
      world.setBlock(x, y, z, door, facing, 2);
      world.setBlock(x, y + 1, z, door, 8, 2);
      world.notifyNeighborsAround(x, y, z, door);
      world.notifyNeighborsAround(x, y + 1, z, door);
   }
}
