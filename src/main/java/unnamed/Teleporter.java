package unnamed;

/**
 * Puts an entity that came through a portal into this world: into the nearest portal within
 * SEARCH_RADIUS blocks of where it arrives, building a new portal there when none is found. The
 * End (dimension 1) has no portals: the entity is set on a small obsidian platform instead.
 */
public final class Teleporter
{
    /** How far, in blocks along x and z, an existing portal is looked for. */
    private static final int SEARCH_RADIUS = 16;

    private final ServerLevel world;

    public Teleporter(ServerLevel world)
    {
        this.world = world;
    }

    /**
     * x, y, z and yaw are where the entity stood and faced in the world it left; only the
     * position it has already been given in this world counts here.
     */
    public void placeInPortal(Entity entity, double x, double y, double z, float yaw)
    {
        int entityX = MathHelper.floorToInt(entity.posX);
        int entityZ = MathHelper.floorToInt(entity.posZ);

        if (this.world.provider.dimensionId == 1)
        {
            int floorY = MathHelper.floorToInt(entity.posY) - 1;
            this.buildPlatform(entityX, floorY, entityZ);
            entity.setLocationAndAngles((double)entityX + 0.5D, (double)(floorY + 1), (double)entityZ + 0.5D, entity.rotationYaw, 0.0F);
        }
        else
        {
            int[] portal = this.findPortal(entityX, entityZ);

            if (portal == null)
            {
                portal = this.buildPortal(entityX, entityZ);
            }

            entity.setLocationAndAngles((double)portal[0] + 0.5D, (double)portal[1], (double)portal[2] + 0.5D, entity.rotationYaw, entity.rotationPitch);
        }

        entity.motionX = 0.0D;
        entity.motionY = 0.0D;
        entity.motionZ = 0.0D;
    }

    /** The lowest block of the portal column nearest to the position, or null when none is near. */
    private int[] findPortal(int centerX, int centerZ)
    {
        int[] nearest = null;
        int nearestDistance = Integer.MAX_VALUE;

        for (int x = centerX - SEARCH_RADIUS; x <= centerX + SEARCH_RADIUS; ++x)
        {
            for (int z = centerZ - SEARCH_RADIUS; z <= centerZ + SEARCH_RADIUS; ++z)
            {
                for (int y = 1; y < this.world.getHeight(); ++y)
                {
                    if (this.world.getBlockState(x, y, z) == Blocks.portal && this.world.getBlockState(x, y - 1, z) != Blocks.portal)
                    {
                        int distance = (x - centerX) * (x - centerX) + (z - centerZ) * (z - centerZ);

                        if (distance < nearestDistance)
                        {
                            nearestDistance = distance;
                            nearest = new int[] {x, y, z};
                        }
                    }
                }
            }
        }

        return nearest;
    }

    /**
     * Builds a portal two blocks wide and three high along x, framed with obsidian, standing on
     * the first floor found going down from below the world's roof (or at height 64 when there is
     * none), and returns its lowest inner block.
     */
    private int[] buildPortal(int x, int z)
    {
        int baseY = 64;

        for (int y = 120; y > 1; --y)
        {
            if (this.world.getBlockState(x, y - 1, z).isOpaqueCube() && this.world.isAirBlock(x, y, z) && this.world.isAirBlock(x, y + 1, z) && this.world.isAirBlock(x, y + 2, z))
            {
                baseY = y;
                break;
            }
        }

        // The frame goes in first, so the portal blocks set afterwards stand inside a whole frame.
        for (int dx = -1; dx <= 2; ++dx)
        {
            for (int dy = -1; dy <= 3; ++dy)
            {
                boolean frame = dx == -1 || dx == 2 || dy == -1 || dy == 3;

                if (frame)
                {
                    this.world.setBlock(x + dx, baseY + dy, z, Blocks.obsidian, 0, 3);
                }
                else
                {
                    // Room to step out on both sides of the portal.
                    this.world.setBlock(x + dx, baseY + dy, z - 1, Blocks.AIR, 0, 3);
                    this.world.setBlock(x + dx, baseY + dy, z + 1, Blocks.AIR, 0, 3);
                }
            }
        }

        for (int dx = 0; dx <= 1; ++dx)
        {
            for (int dy = 0; dy <= 2; ++dy)
            {
                this.world.setBlock(x + dx, baseY + dy, z, Blocks.portal, 0, 2);
            }
        }

        return new int[] {x, baseY, z};
    }

    /** A 5 by 5 obsidian floor under the position with three blocks of air above it. */
    private void buildPlatform(int x, int floorY, int z)
    {
        for (int dx = -2; dx <= 2; ++dx)
        {
            for (int dz = -2; dz <= 2; ++dz)
            {
                this.world.setBlock(x + dx, floorY, z + dz, Blocks.obsidian, 0, 3);

                for (int dy = 1; dy <= 3; ++dy)
                {
                    this.world.setBlock(x + dx, floorY + dy, z + dz, Blocks.AIR, 0, 3);
                }
            }
        }
    }
}
