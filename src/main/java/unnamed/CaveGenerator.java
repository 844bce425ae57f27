/*
 * Carves branching tunnels and rooms into one chunk's block array. generateAt uses the generator's
 * random field to decide how many cave groups start in the chunk at chunkX/chunkZ and where they
 * start. For each group it calls carveCave for an optional room and then one or more tunnels.
 * carveCave walks a path with its own seeded Random and recurses into two side tunnels at a branch
 * point. It clears only the parts of each step's ellipsoid that fall inside the chunk at
 * caveChunkX/caveChunkZ.
 */
package unnamed;

import java.util.Random;

public final class CaveGenerator extends MapGenerator2 {
    private void carveCave(long seed, int caveChunkX, int caveChunkZ, Block[] chunkBlocks, double xOffset, double yOffset, double zOffset, float tunnelThickness, float tunnelYaw, float tunnelPitch, int currentStep, int totalSteps, double yScale) {
        // x and z are the centre of the chunk being filled, for example caveChunkX 2 gives 2*16+8
        // = 40.
        double x = (caveChunkX << 4) + 8;
        double z = (caveChunkZ << 4) + 8;
        float deltaYaw = 0.0F;
        float deltaPitch = 0.0F;
        Random random = new Random(seed);

        // A non-positive length is taken from radius, for example radius 8 gives maxSteps 112 and
        // a length from 85 to 112.
        if (totalSteps <= 0) {
            int maxSteps = this.radius * 16 - 16;
            totalSteps = maxSteps - random.nextInt(maxSteps / 4);
        }

        boolean isRoom = false;

        // A currentStep of -1 marks a room: it starts halfway along its length and stops after its
        // first carved step.
        if (currentStep == -1) {
            currentStep = totalSteps / 2;
            isRoom = true;
        }

        // The branch step lies in [totalSteps/4, 3*totalSteps/4), for example 25 to 74 for 100
        // steps.
        int branchPoint = random.nextInt(totalSteps / 2) + totalSteps / 4;

        // One path in six keeps its pitch longer (0.92 decay instead of 0.7), so it climbs or
        // dives more steeply.
        for (boolean extraVerticalScale = random.nextInt(6) == 0; currentStep < totalSteps; ++currentStep) {
            // The radius follows a sine over the path: 1.5 at both ends and 1.5 + tunnelThickness
            // at the midpoint. The vertical radius is scaled by yScale.
            double baseWidth = 1.5D + MathHelper.fastSinRaw((float) currentStep * (float)Math.PI / (float) totalSteps) * tunnelThickness;
            double scaledBaseWidth = baseWidth * yScale;
            float mixY = MathHelper.cos(tunnelPitch);
            float angleY = MathHelper.fastSinRaw(tunnelPitch);
            // Each step moves the centre one unit along the direction given by yaw and pitch.
            xOffset += MathHelper.cos(tunnelYaw) * mixY;
            yOffset += angleY;
            zOffset += MathHelper.fastSinRaw(tunnelYaw) * mixY;

            if (extraVerticalScale) {
                tunnelPitch *= 0.92F;
            } else {
                tunnelPitch *= 0.7F;
            }

            tunnelPitch += deltaPitch * 0.1F;
            tunnelYaw += deltaYaw * 0.1F;
            deltaPitch *= 0.9F;
            deltaYaw *= 0.75F;
            // The angle deltas are damped each step and then nudged randomly, so the path bends
            // smoothly rather than jittering.
            deltaPitch += (random.nextFloat() - random.nextFloat()) * random.nextFloat() * 2.0F;
            deltaYaw += (random.nextFloat() - random.nextFloat()) * random.nextFloat() * 4.0F;

            // Split into two tunnels branching off to either side
            if (!isRoom && currentStep == branchPoint && tunnelThickness > 1.0F) {
                // Both branches start at this step with thickness 0.5 to 1.0 and yScale 1. The
                // parent returns, so only the branches carve the rest of the path.
                this.carveCave(random.nextLong(), caveChunkX, caveChunkZ, chunkBlocks, xOffset, yOffset, zOffset, random.nextFloat() * 0.5F + 0.5F, tunnelYaw - ((float)Math.PI / 2F), tunnelPitch / 3.0F, currentStep, totalSteps, 1.0D);
                this.carveCave(random.nextLong(), caveChunkX, caveChunkZ, chunkBlocks, xOffset, yOffset, zOffset, random.nextFloat() * 0.5F + 0.5F, tunnelYaw + ((float)Math.PI / 2F), tunnelPitch / 3.0F, currentStep, totalSteps, 1.0D);
                return;
            }

            // Rooms carve on every step they reach, while tunnels skip about one step in four.
            if (isRoom || random.nextInt(4) != 0) {
                double rangeX = xOffset - x;
                double rangeZ = zOffset - z;
                double rangeSteps = totalSteps - currentStep;
                double threshold = tunnelThickness + 2.0F + 16.0F;

                // This stops when the path can no longer reach the chunk, for example distance 40,
                // 10 steps left and thickness 2 gives 1600-100 > 400.
                if (rangeX * rangeX + rangeZ * rangeZ - rangeSteps * rangeSteps > threshold * threshold) {
                    return;
                }

                // If this step is too far from the chunk, the walk continues without carving.
                if (xOffset < x - 16.0D - baseWidth * 2.0D || zOffset < z - 16.0D - baseWidth * 2.0D || xOffset > x + 16.0D + baseWidth * 2.0D || zOffset > z + 16.0D + baseWidth * 2.0D) {
                    continue;
                }

                // The bounds are turned into chunk-local coordinates with a one-block margin and
                // then clamped to x/z 0..16 and y 1..120.
                int carveWest = MathHelper.floorToInt(xOffset - baseWidth) - (caveChunkX << 4) - 1;
                int carveEast = MathHelper.floorToInt(xOffset + baseWidth) - (caveChunkX << 4) + 1;
                int carveBottom = MathHelper.floorToInt(yOffset - scaledBaseWidth) - 1;
                int carveTop = MathHelper.floorToInt(yOffset + scaledBaseWidth) + 1;
                int carveNorth = MathHelper.floorToInt(zOffset - baseWidth) - (caveChunkZ << 4) - 1;
                int carveSouth = MathHelper.floorToInt(zOffset + baseWidth) - (caveChunkZ << 4) + 1;

                if (carveWest < 0) {
                    carveWest = 0;
                }

                if (carveEast > 16) {
                    carveEast = 16;
                }

                if (carveBottom <= 0) {
                    carveBottom = 1;
                }

                if (carveTop > 120) {
                    carveTop = 120;
                }

                if (carveNorth < 0) {
                    carveNorth = 0;
                }

                if (carveSouth > 16) {
                    carveSouth = 16;
                }

                boolean hasFluid = false;
                int carveX;

                // The box plus one layer above and below is scanned for either fluid, and any
                // fluid cancels carving for this step.
                for (carveX = carveWest; !hasFluid && carveX < carveEast; ++carveX) {
                    for (int carveZ = carveNorth; !hasFluid && carveZ < carveSouth; ++carveZ) {
                        for (int carveY = carveTop + 1; !hasFluid && carveY >= carveBottom - 1; --carveY) {
                            // The array index is x*2048 + z*128 + y, for example x 3, z 5, y 10
                            // gives 6794.
                            int index = (carveX << 4 | carveZ) << 7 | carveY;

                            if (carveY >= 0 && carveY < 128) {
                                if (chunkBlocks[index] == Blocks.fluidOne || chunkBlocks[index] == Blocks.fluidTwo) {
                                    hasFluid = true;
                                }

                                // In interior columns, the scan jumps to carveBottom after the top
                                // check, so only the top and bottom layers are tested there.
                                if (carveY != carveBottom - 1 && carveX != carveWest && carveX != carveEast - 1 && carveZ != carveNorth && carveZ != carveSouth - 1) {
                                    carveY = carveBottom;
                                }
                            }
                        }
                    }
                }

                if (!hasFluid) {
                    for (carveX = carveWest; carveX < carveEast; ++carveX) {
                        double relX = ((double) carveX + (double) (caveChunkX << 4) + 0.5D - xOffset) / baseWidth;

                        for (int carveZ = carveNorth; carveZ < carveSouth; ++carveZ) {
                            double relZ = ((double) carveZ + (double) (caveChunkZ << 4) + 0.5D - zOffset) / baseWidth;
                            int blockIndex = (carveX << 4 | carveZ) << 7 | carveTop;

                            for (int carveY = carveTop - 1; carveY >= carveBottom; --carveY) {
                                double relY = ((double) carveY + 0.5D - yOffset) / scaledBaseWidth;

                                // Only points inside the unit ellipsoid are cleared, and the relY
                                // > -0.7 cut leaves a flat floor. Only the three solid kinds are
                                // set to null.
                                if (relY > -0.7D && relX * relX + relY * relY + relZ * relZ < 1.0D) {
                                    if (chunkBlocks[blockIndex] == Blocks.solidOne || chunkBlocks[blockIndex] == Blocks.solidTwo || chunkBlocks[blockIndex] == Blocks.solidThree) {
                                        chunkBlocks[blockIndex] = null;
                                    }
                                }

                                --blockIndex;
                            }
                        }
                    }

                    if (isRoom) {
                        break;
                    }
                }
            }
        }
    }

    @Override
    public final void generateAt(World world, int chunkX, int chunkZ, int caveChunkX, int caveChunkZ, Block[] chunkBlocks) {
        // Nested bounds skew the count toward small values, and four in five chunks get none at
        // all.
        int caveGroups = this.random.nextInt(this.random.nextInt(this.random.nextInt(10) + 1) + 1);

        if (this.random.nextInt(5) != 0) {
            caveGroups = 0;
        }

        for (int caveIndex = 0; caveIndex < caveGroups; ++caveIndex) {
            // The start is a random block in the source chunk at a height from 0 to 127.
            double xOffset = (chunkX << 4) + this.random.nextInt(16);
            double yOffset = this.random.nextInt(128);
            double zOffset = (chunkZ << 4) + this.random.nextInt(16);
            int caveCount = 1;

            //1/4 chance for large cave
            if (this.random.nextInt(4) == 0) {
                // A room uses -1 for both steps and a thickness from 1 to 7, and adds 0 to 3 extra
                // tunnels.
                this.carveCave(this.random.nextLong(), caveChunkX, caveChunkZ, chunkBlocks, xOffset, yOffset, zOffset, 1.0F + this.random.nextFloat() * 6.0F, 0.0F, 0.0F, -1, -1, 0.5D);
                caveCount += this.random.nextInt(4);
            }

            for (int caveSize = 0; caveSize < caveCount; ++caveSize) {
                float tunnelYaw = this.random.nextFloat() * (float)Math.PI * 2.0F;
                // The pitch lies in [-0.125, 0.125) and the thickness in [0, 3), which is doubled
                // when passed on.
                float tunnelPitch = (this.random.nextFloat() - 0.5F) * 2.0F / 8.0F;
                float tunnelThickness = this.random.nextFloat() * 2.0F + this.random.nextFloat();
                // Passing 0 for totalSteps makes carveCave take the tunnel length from radius.
                this.carveCave(this.random.nextLong(), caveChunkX, caveChunkZ, chunkBlocks, xOffset, yOffset, zOffset, tunnelThickness * 2.0F, tunnelYaw, tunnelPitch, 0, 0, 0.5D);
            }
        }
    }
}
