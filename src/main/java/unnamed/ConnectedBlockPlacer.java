package unnamed;

/**
 * Places a two-block door. The hinge goes to the side where another door already stands, or else
 * to the side with more solid blocks beside the doorway.
 */
public final class ConnectedBlockPlacer {
   public static void updateShape(World world, int x, int y, int z, int facing, Block door) {
      int stepX = 0;
      int stepZ = 0;
      if (facing == 0) {
         stepZ = 1;
      }

      if (facing == 1) {
         stepX = -1;
      }

      if (facing == 2) {
         stepZ = -1;
      }

      if (facing == 3) {
         stepX = 1;
      }

      int solidLeft = (world.getBlockState(x - stepX, y, z - stepZ).isNormalCube() ? 1 : 0) + (world.getBlockState(x - stepX, y + 1, z - stepZ).isNormalCube() ? 1 : 0);
      int solidRight = (world.getBlockState(x + stepX, y, z + stepZ).isNormalCube() ? 1 : 0) + (world.getBlockState(x + stepX, y + 1, z + stepZ).isNormalCube() ? 1 : 0);
      boolean doorLeft = world.getBlockState(x - stepX, y, z - stepZ) == door || world.getBlockState(x - stepX, y + 1, z - stepZ) == door;
      boolean doorRight = world.getBlockState(x + stepX, y, z + stepZ) == door || world.getBlockState(x + stepX, y + 1, z + stepZ) == door;
      boolean hingeRight = false;
      if (doorLeft && !doorRight) {
         hingeRight = true;
      } else if (solidRight > solidLeft) {
         hingeRight = true;
      }

      world.setBlock(x, y, z, door, facing, 2);
      world.setBlock(x, y + 1, z, door, 8 | (hingeRight ? 1 : 0), 2);
      world.notifyNeighborsAround(x, y, z, door);
      world.notifyNeighborsAround(x, y + 1, z, door);
   }
}
