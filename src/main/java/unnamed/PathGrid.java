package unnamed;

/**
 * Tells whether a creature of a kind may spawn at a position: water creatures in liquid two blocks
 * deep under a non-solid block, all others on a solid top that is not bedrock, with room for them.
 */
public final class PathGrid {
   public static boolean isValidSpawn(ElementKind kind, World world, int x, int y, int z) {
      if (kind == ElementKind.WATER_CREATURE) {
         return world.getBlockState(x, y, z).mapColor.isTransparent() && world.getBlockState(x, y - 1, z).mapColor.isTransparent() && !world.getBlockState(x, y + 1, z).isNormalCube();
      } else if (!World.hasSolidTopSurface(world, x, y - 1, z)) {
         return false;
      } else {
         Block below = world.getBlockState(x, y - 1, z);
         return below != Blocks.bedrock && !world.getBlockState(x, y, z).isNormalCube() && !world.getBlockState(x, y, z).mapColor.isTransparent() && !world.getBlockState(x, y + 1, z).isNormalCube();
      }
   }
}
