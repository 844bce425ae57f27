package unnamed;

/**
 * Tells whether a creature of a kind may spawn at a position: water creatures in liquid, all
 * others on a solid top with two free blocks of room.
 */
public final class PathGrid {
   public static boolean isValidSpawn(ElementKind kind, World world, int x, int y, int z) {
      Block at = world.getBlockState(x, y, z);
      boolean roomAbove = !world.getBlockState(x, y + 1, z).isNormalCube();
      if (kind == ElementKind.WATER_CREATURE) {
         return at.mapColor.isTransparent() && roomAbove;
      }

      return World.hasSolidTopSurface(world, x, y - 1, z) && !at.isNormalCube() && !at.mapColor.isTransparent() && roomAbove;
   }
}
