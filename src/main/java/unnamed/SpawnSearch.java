package unnamed;

import java.util.Random;

/**
 * Picks a random block for a creature to walk to: ten tries within the given horizontal and
 * vertical reach, keeping the one the creature weighs best. A creature with a home keeps to it
 * while it is near it.
 */
public final class SpawnSearch {
    private static Vec3 direction = Vec3.of(0.0D, 0.0D, 0.0D);

    public static Vec3 findSpawn(PathfindingCreature creature, int xz, int y) {
        return findBlock(creature, xz, y, null);
    }

    /**
     * As findSpawn, but only blocks on the side of the creature that faces the given point.
     */
    public static Vec3 findSpawn(PathfindingCreature creature, int xz, int y, Vec3 towards) {
        direction.x = towards.x - creature.posX;
        direction.y = towards.y - creature.posY;
        direction.z = towards.z - creature.posZ;
        return findBlock(creature, xz, y, direction);
    }

    /**
     * As findSpawn, but only blocks on the side of the creature that faces away from the point.
     */
    public static Vec3 findSpawnAwayFrom(PathfindingCreature creature, int xz, int y, Vec3 from) {
        direction.x = creature.posX - from.x;
        direction.y = creature.posY - from.y;
        direction.z = creature.posZ - from.z;
        return findBlock(creature, xz, y, direction);
    }

    public static Vec3 findSpawnPoint(PathfindingCreature creature, int xz, int y, Vec3 towards) {
        return findSpawn(creature, xz, y, towards);
    }

    private static Vec3 findBlock(PathfindingCreature creature, int xz, int y, Vec3 side) {
        Random random = creature.rand;
        boolean found = false;
        int bestX = 0;
        int bestY = 0;
        int bestZ = 0;
        float bestWeight = -99999.0F;
        boolean nearHome;
        if (creature.hasMaxPathDistance()) {
            double distance = (double)(creature.pathPosition.distanceSqr(MathHelper.floorDouble(creature.posX), MathHelper.floorDouble(creature.posY), MathHelper.floorDouble(creature.posZ)) + 4.0F);
            double reach = (double)(creature.attackRange + (float)xz);
            nearHome = distance < reach * reach;
        } else {
            nearHome = false;
        }
        for (int i = 0; i < 10; ++i) {
            int dx = random.nextInt(2 * xz + 1) - xz;
            int dy = random.nextInt(2 * y + 1) - y;
            int dz = random.nextInt(2 * xz + 1) - xz;
            if (side == null || (double)dx * side.x + (double)dz * side.z >= 0.0D) {
                dx += MathHelper.floorDouble(creature.posX);
                dy += MathHelper.floorDouble(creature.posY);
                dz += MathHelper.floorDouble(creature.posZ);
                if (!nearHome || creature.isPathable(dx, dy, dz)) {
                    float weight = creature.getBlockPathWeight(dx, dy, dz);
                    if (weight > bestWeight) {
                        bestWeight = weight;
                        bestX = dx;
                        bestY = dy;
                        bestZ = dz;
                        found = true;
                    }
                }
            }
        }
        return found ? Vec3.of((double)bestX, (double)bestY, (double)bestZ) : null;
    }
}
