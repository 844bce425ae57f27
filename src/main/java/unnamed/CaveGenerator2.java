package unnamed;

import java.util.Random;

public final class CaveGenerator2 extends MapGenerator2 {

    private DisplayListCache world4;

    /**
     * Walks one tunnel segment by segment, carving an ellipsoid per segment into this chunk's
     * blocks. A startSegment of -1 makes a single room instead.
     */
    private void carveCave(long seed, int chunkX, int chunkZ, Block[] blocks, double x, double y, double z, float scale, float yaw, float pitch, int startSegment, int endSegment, double verticalScale) {
        final double centerX = (chunkX << 4) + 8;
        final double centerZ = (chunkZ << 4) + 8;
        float yawVelocity = 0.0F;
        float pitchVelocity = 0.0F;
        boolean restarted = false;
        final Random random = new Random(seed);
        // A non-positive endSegment gets a default length from radius; with radius 8 this is 112
        // minus nextInt(28), so 85 to 112.
        endSegment = endSegment <= 0
                ? this.radius * 16 - 16 - random.nextInt((this.radius * 16 - 16) / 4)
                : endSegment;
        // Starting halfway marks a one-shot room: it never branches, always carves, and returns
        // after its first carve.
        if (startSegment == -1) {
            startSegment = endSegment / 2;
            restarted = true;
        }
        // The split point lies in [endSegment/4, 3*endSegment/4); for endSegment 100 that is 25 to
        // 74.
        final int branchPoint = random.nextInt(endSegment / 2) + endSegment / 4;
        // One tunnel in six damps pitch by 0.92 instead of 0.7, so it keeps climbing or falling
        // longer.
        boolean verticalCave = random.nextInt(6) == 0;
        while (startSegment < endSegment) {
            // The radius is 1.5 plus scale times fastSinRaw of the path fraction times pi, so it
            // swells toward mid-path; verticalScale 0.5 flattens rooms.
            double horizontalRadius = 1.5D
                    + MathHelper.fastSinRaw(startSegment * 3.1415927F / endSegment) * scale;
            double verticalRadius = horizontalRadius * verticalScale;
            final float horizontalStep = MathHelper.cos(pitch);
            final float verticalStep = MathHelper.fastSinRaw(pitch);
            x += (MathHelper.cos(yaw) * horizontalStep);
            y += verticalStep;
            z += (MathHelper.fastSinRaw(yaw) * horizontalStep);
            pitch = (verticalCave ? pitch * 0.92F : pitch * 0.7F) + pitchVelocity * 0.1F;
            yaw += yawVelocity * 0.1F;
            // Both turn rates decay, then get a random kick; (a-b)*c lies in (-1, 1), scaled by 2
            // for pitch and 4 for yaw.
            final float pitchVelocityDecay = pitchVelocity * 0.9F;
            final float yawVelocityDecay = yawVelocity * 0.75F;
            pitchVelocity = pitchVelocityDecay
                    + (random.nextFloat() - random.nextFloat()) * random.nextFloat() * 2.0F;
            yawVelocity = yawVelocityDecay
                    + (random.nextFloat() - random.nextFloat()) * random.nextFloat() * 4.0F;

            // A tunnel wider than 1 splits once at branchPoint into two thinner tunnels turned by
            // plus and minus 90 degrees, then stops itself.
            if (!restarted && startSegment == branchPoint && scale > 1.0F && endSegment > 0) {
                carveCave(random.nextLong(), chunkX, chunkZ, blocks, x, y, z,
                        random.nextFloat() * 0.5F + 0.5F, yaw - 1.5707964F, pitch / 3.0F, startSegment, endSegment, 1.0D);
                final long nextLong = random.nextLong();
                float nextScale = random.nextFloat() * 0.5F + 0.5F;
                verticalScale = 1.0D;
                pitch /= 3.0F;
                yaw += 1.5707964F;
                scale = nextScale;
                seed = nextLong;
                // the second branch carries on from the same segment with a fresh random state
                carveCave(seed, chunkX, chunkZ, blocks, x, y, z, scale, yaw, pitch, startSegment, endSegment, verticalScale);
                return;
            } else {
                // Normal tunnels skip carving on about one segment in four but still advance along
                // their path.
                if (restarted || random.nextInt(4) != 0) {
                    final double dx = x - centerX;
                    final double dz = z - centerZ;
                    final double remaining = endSegment - startSegment;
                    final double maxDist = scale + 2.0F + 16.0F;
                    // Stops if even the segments left cannot bring the tunnel back near this
                    // chunk; with scale 2, dx 100, dz 0 and 50 left, 10000-2500 exceeds 20*20.
                    if (dx * dx + dz * dz - remaining * remaining > maxDist * maxDist) {
                        return;
                    }

                    // Carves only when the segment centre is within 16 plus twice the radius of
                    // the chunk centre on both axes.
                    if (x >= centerX - 16.0D - horizontalRadius * 2.0D
                            && z >= centerZ - 16.0D - horizontalRadius * 2.0D && x <= centerX + 16.0D
                            + horizontalRadius * 2.0D && z <= centerZ + 16.0D + horizontalRadius * 2.0D) {
                        // Converts the bounding box to chunk-local block coordinates with a
                        // one-block margin, then clamps it to the chunk.
                        int minX = MathHelper.floorToInt(x - horizontalRadius) - (chunkX << 4) - 1;
                        int maxX = MathHelper.floorToInt(x + horizontalRadius) - (chunkX << 4) + 1;
                        int minY = MathHelper.floorToInt(y - verticalRadius) - 1;
                        int maxY = MathHelper.floorToInt(y + verticalRadius) + 1;
                        int minZ = MathHelper.floorToInt(z - horizontalRadius) - (chunkZ << 4) - 1;
                        int maxZ = MathHelper.floorToInt(z + horizontalRadius) - (chunkZ << 4) + 1;

                        if (minX < 0) {
                            minX = 0;
                        }

                        if (maxX > 16) {
                            maxX = 16;
                        }

                        // Keeping minY at least 1 means the liquid scan at minY-1 never goes below
                        // 0 and layer 0 is never carved.
                        if (minY <= 0) {
                            minY = 1;
                        }

                        if (maxY > 248) {
                            maxY = 248;
                        }

                        if (minZ < 0) {
                            minZ = 0;
                        }

                        if (maxZ > 16) {
                            maxZ = 16;
                        }

                        // The first pass aborts the whole segment if the box or its one-block
                        // shell holds water, so caves do not breach into it.
                        boolean hitLiquid = false;
                        int bx = minX;
                        int bz;
                        int by;

                        while (!hitLiquid && bx < maxX) {
                            bz = minZ;
                            while (!hitLiquid && bz < maxZ) {
                                by = maxY + 1;
                                while (!hitLiquid && by >= minY - 1) {
                                    // Index is (bx*16 + bz)*256 + by; for bx 2, bz 3, by 64 that
                                    // is 35*256 + 64 = 9024.
                                    int index = ((bx << 4) + bz << 8) + by;
                                    if (by >= 0 && by < 256) {
                                        final Block block;
                                        if ((block = blocks[index]) == Blocks.water
                                                || block == Blocks.flowingWater) {
                                            hitLiquid = true;
                                        }
                                        // Interior columns jump straight to minY-1, so only their
                                        // top and bottom cells are checked, while edge columns are
                                        // scanned in full.
                                        if (by != minY - 1 && bx != minX && bx != maxX - 1 && bz != minZ
                                                && bz != maxZ - 1) {
                                            by = minY;
                                        }
                                    }
                                    by--;
                                }
                                bz++;
                            }
                            bx++;
                        }

                        if (!hitLiquid) {
                            bx = minX;
                            while (bx < maxX) {
                                // dxn is the column's offset from the centre in radius units; the
                                // column is skipped once dxn²+dzn² reaches 1.
                                final double dxn = (bx + (chunkX << 4) + 0.5D - x) / horizontalRadius;
                                bz = minZ;
                                while (bz < maxZ) {
                                    open:
                                    {
                                        final double dzn = (bz + (chunkZ << 4) + 0.5D - z) / horizontalRadius;
                                        by = ((bx << 4) + bz << 8) + maxY;
                                        boolean foundTop = false;
                                        if (dxn * dxn + dzn * dzn >= 1.0D) {
                                            break open;
                                        }
                                        double dyn;
                                        for (int ty = maxY - 1; ty >= minY; ty--) {
                                            // Requiring dyn above -0.7 cuts the ellipsoid's lowest
                                            // part off, giving caves a flat floor.
                                            if ((dyn = (ty + 0.5D - y) / verticalRadius) > -0.7D && dxn * dxn
                                                    + dyn * dyn + dzn * dzn < 1.0D) {
                                                final Block block;
                                                // foundTop remembers a grass block passed above, so
                                                // dirt exposed under it can be replaced by the
                                                // biome's top block.
                                                if ((block = blocks[by]) == Blocks.grass) {
                                                    foundTop = true;
                                                }
                                                if (block == Blocks.stone || block == Blocks.dirt
                                                        || block == Blocks.grass) {
                                                    // Carved cells below height 10 become lava instead
                                                    // of air.
                                                    if (ty < 10) {
                                                        blocks[by] = Blocks.lava;
                                                    } else {
                                                        blocks[by] = null;
                                                        if (foundTop && blocks[by - 1] == Blocks.dirt) {
                                                            blocks[by - 1] = this.world.getBiome(bx + (chunkX << 4),
                                                                    bz + (chunkZ << 4)).topBlock;
                                                        }
                                                    }
                                                }
                                            }
                                            by--;
                                        }
                                    }
                                    bz++;
                                }
                                bx++;
                            }
                            // A room carves one segment only and then returns.
                            if (restarted) {
                                return;
                            }
                        }
                    }
                }
                startSegment++;
            }
        }
    }

    @Override
    public final void generateAt(World world, int chunkX, int chunkZ, int sourceX, int sourceZ, Block[] blocks) {
        // Nested nextInt calls bias the count toward small values, at most 14; then six chunks in
        // seven get none.
        int caveCount = random.nextInt(random.nextInt(random.nextInt(15) + 1) + 1);

        if (random.nextInt(7) != 0) {
            caveCount = 0;
        }

        for (int caveIndex = 0; caveIndex < caveCount; caveIndex++) {
            // Start points lie in chunk chunkX/chunkZ, while carving targets the sourceX/sourceZ
            // chunk that owns blocks.
            double x = (chunkX << 4) + random.nextInt(16);
            // Height is nextInt of a random bound from 8 to 127, skewing starts toward low
            // heights.
            double y = random.nextInt(random.nextInt(120) + 8);
            double z = (chunkZ << 4) + random.nextInt(16);
            int branches = 1;

            // One start in four first carves a flat room of scale 1 to 7 and gets 0 to 3 extra
            // tunnels.
            if (random.nextInt(4) == 0) {
                this.carveCave(random.nextLong(), sourceX, sourceZ, blocks, x, y, z, 1.0F + random.nextFloat() * 6.0F, 0.0F, 0.0F, -1, -1, 0.5D);
                branches += random.nextInt(4);
            }

            for (int branch = 0; branch < branches; branch++) {
                float yaw = random.nextFloat() * 3.1415927F * 2.0F;
                // Pitch starts in [-0.125, 0.125), so tunnels begin nearly level.
                float pitch = (random.nextFloat() - 0.5F) * 2.0F / 8.0F;
                float scale = random.nextFloat() * 2.0F + random.nextFloat();

                // One tunnel in ten is widened by a factor from 1 up to 4.
                if (random.nextInt(10) == 0) {
                    scale *= random.nextFloat() * random.nextFloat() * 3.0F + 1.0F;
                }

                // Passing 0 and 0 starts at segment 0 with the default length.
                this.carveCave(random.nextLong(), sourceX, sourceZ, blocks, x, y, z, scale, yaw, pitch, 0, 0, 1.0D);
            }
        }
    }
}
