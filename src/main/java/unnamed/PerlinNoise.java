/*
 * Builds a shuffled 256-entry lookup table and random per-axis offsets from a Random, then adds
 * gradient noise samples for a regular grid into a caller's array. fillNoise splits each
 * coordinate into a lattice cell and a fraction, and hashes the cell corners through the table. It
 * takes gradient dot products with grad and blends them with lerp along smoothed fractions. With
 * sizeY equal to 1 it samples one x/z plane; otherwise it samples a 3D block.
 */
package unnamed;

import java.util.Random;

public final class PerlinNoise extends AbstractPacket {
    /**
     * These are the components of 16 gradient vectors picked by a hash's low four bits. Entries 0
     * to 11 are the twelve cube-edge directions, such as (1,1,0), and entries 12 to 15 repeat four
     * of them.
     */
    private static double[] gradX = new double[]{1.0D, -1.0D, 1.0D, -1.0D, 1.0D, -1.0D, 1.0D, -1.0D, 0.0D, 0.0D, 0.0D, 0.0D, 1.0D, 0.0D, -1.0D, 0.0D};
    private static double[] gradY = new double[]{1.0D, 1.0D, -1.0D, -1.0D, 0.0D, 0.0D, 0.0D, 0.0D, 1.0D, -1.0D, 1.0D, -1.0D, 1.0D, -1.0D, 1.0D, -1.0D};
    private static double[] gradZ = new double[]{0.0D, 0.0D, 0.0D, 0.0D, 1.0D, 1.0D, -1.0D, -1.0D, 1.0D, 1.0D, -1.0D, -1.0D, 0.0D, 1.0D, 0.0D, -1.0D};
    private Vec3Pool helper;
    /**
     * Holds 512 entries: a shuffle of 0..255 followed by a copy of it, so chained lookups stay in
     * range. The largest index read is 255 + 255 + 1 = 511.
     */
    private int[] permutation;
    private AppenderBase scratch;
    private PendingState pendingState;
    private FlaggedComponent owner;
    /**
     * A shift in [0, 256) is added to every sample coordinate on its axis, so different seeds read
     * different regions.
     */
    private double offsetX;
    private double offsetY;
    private double offsetZ;
    /**
     * Holds the same values as gradX and gradZ, so grad2X[i] * x + grad2Y[i] * z equals grad(i, x,
     * 0, z).
     */
    private static double[] grad2X = new double[]{1.0D, -1.0D, 1.0D, -1.0D, 1.0D, -1.0D, 1.0D, -1.0D, 0.0D, 0.0D, 0.0D, 0.0D, 1.0D, 0.0D, -1.0D, 0.0D};
    private static double[] grad2Y = new double[]{0.0D, 0.0D, 0.0D, 0.0D, 1.0D, 1.0D, -1.0D, -1.0D, 1.0D, 1.0D, -1.0D, -1.0D, 0.0D, 1.0D, 0.0D, -1.0D};

    /**
     * With t = 0.25, from 2 and to 6, the result is 3.
     */
    private static double lerp(double t, double from, double to) {
        return from + t * (to - from);
    }

    /**
     * Returns the dot product of (x, y, z) with the chosen gradient; hash 5 picks (-1, 0, 1),
     * giving z - x.
     */
    private static double grad(int hash, double x, double y, double z) {
        int index = hash & 15;
        return gradX[index] * x + gradY[index] * y + gradZ[index] * z;
    }

    public PerlinNoise(Random random) {
        this.permutation = new int[512];
        this.offsetX = random.nextDouble() * 256.0D;
        this.offsetY = random.nextDouble() * 256.0D;
        this.offsetZ = random.nextDouble() * 256.0D;

        int i;
        int swapIndex;
        int swapped;
        for (i = 0; i < 256; this.permutation[i] = i++)
            ;

        for (i = 0; i < 256; ++i) {
            // The swap index is drawn from i..255, so slot i is final once its step ends, which
            // makes the mirror copy below exact.
            swapIndex = random.nextInt(256 - i) + i;
            swapped = this.permutation[i];
            this.permutation[i] = this.permutation[swapIndex];
            this.permutation[swapIndex] = swapped;
            this.permutation[i + 256] = this.permutation[i];
        }

    }

    /**
     * Adds noise / amplitude at each point, so the array must be cleared first or already hold
     * earlier layers. It needs at least sizeX * sizeY * sizeZ entries. An amplitude of 0 makes the
     * added values infinite or NaN.
     */
    public final void fillNoise(double[] noiseArray, double x, double y, double z, int sizeX, int sizeY, int sizeZ, double scaleX, double scaleY, double scaleZ, double amplitude) {
        // Here y, scaleY and offsetY are never read; the result equals the 3D formula with y cell
        // 0 and y fraction 0. Entries are written at ix * sizeZ + iz.
        if (sizeY == 1) {
            // two-dimensional noise in the x/z plane
            int index = 0;
            double invAmplitude = 1.0D / amplitude;

            for (int ix = 0; ix < sizeX; ++ix) {
                double px = x + (double) ix * scaleX + this.offsetX;
                int cellX = (int) px;
                // The cast truncates toward zero, so a negative coordinate needs one step down: px
                // = -1.3 gives cellX -2 and a fraction of 0.7.
                if (px < (double) cellX) {
                    --cellX;
                }

                // Masking wraps the cell into the table, so the pattern repeats every 256 units.
                int permX = cellX & 255;
                px -= cellX;
                // Computes 6t^5 - 15t^4 + 10t^3, which maps 0.5 to 0.5 and has zero slope at 0 and
                // 1, so cells join smoothly.
                double fadeX = px * px * px * (px * (px * 6.0D - 15.0D) + 10.0D);

                for (int iz = 0; iz < sizeZ; ++iz) {
                    double pz = z + (double) iz * scaleZ + this.offsetZ;
                    int cellZ = (int) pz;
                    if (pz < (double) cellZ) {
                        --cellZ;
                    }

                    int permZ = cellZ & 255;
                    pz -= cellZ;
                    double fadeZ = pz * pz * pz * (pz * (pz * 6.0D - 15.0D) + 10.0D);
                    int a = this.permutation[permX];
                    int aa = this.permutation[a] + permZ;
                    int b = this.permutation[permX + 1];
                    int ba = this.permutation[b] + permZ;
                    int gradIndex = this.permutation[aa] & 15;
                    double value = lerp(fadeZ,
                            lerp(fadeX, grad2X[gradIndex] * px + grad2Y[gradIndex] * pz, grad(this.permutation[ba], px - 1.0D, 0.0D, pz)),
                            lerp(fadeX, grad(this.permutation[aa + 1], px, 0.0D, pz - 1.0D), grad(this.permutation[ba + 1], px - 1.0D, 0.0D, pz - 1.0D)));
                    noiseArray[index++] += value * invAmplitude;
                }
            }
            return;
        }

        int index = 0;
        double invAmplitude = 1.0D / amplitude;
        // The iy == 0 test forces fresh corner blends for each column because px and pz change
        // there.
        int lastPermY = -1;
        double lerpY0Z0 = 0.0D;
        double lerpY1Z0 = 0.0D;
        double lerpY0Z1 = 0.0D;
        double lerpY1Z1 = 0.0D;

        for (int ix = 0; ix < sizeX; ++ix) {
            double px = x + (double) ix * scaleX + this.offsetX;
            int cellX = (int) px;
            if (px < (double) cellX) {
                --cellX;
            }

            int permX = cellX & 255;
            px -= cellX;
            double fadeX = px * px * px * (px * (px * 6.0D - 15.0D) + 10.0D);

            for (int iz = 0; iz < sizeZ; ++iz) {
                double pz = z + (double) iz * scaleZ + this.offsetZ;
                int cellZ = (int) pz;
                if (pz < (double) cellZ) {
                    --cellZ;
                }

                int permZ = cellZ & 255;
                pz -= cellZ;
                double fadeZ = pz * pz * pz * (pz * (pz * 6.0D - 15.0D) + 10.0D);

                for (int iy = 0; iy < sizeY; ++iy) {
                    double py = y + (double) iy * scaleY + this.offsetY;
                    int cellY = (int) py;
                    if (py < (double) cellY) {
                        --cellY;
                    }

                    int permY = cellY & 255;
                    py -= cellY;
                    double fadeY = py * py * py * (py * (py * 6.0D - 15.0D) + 10.0D);
                    // the corner gradients only change when the y cell changes
                    if (iy == 0 || permY != lastPermY) {
                        lastPermY = permY;
                        int a = this.permutation[permX] + permY;
                        int aa = this.permutation[a] + permZ;
                        int ab = this.permutation[a + 1] + permZ;
                        int b = this.permutation[permX + 1] + permY;
                        int ba = this.permutation[b] + permZ;
                        int bb = this.permutation[b + 1] + permZ;
                        lerpY0Z0 = lerp(fadeX, grad(this.permutation[aa], px, py, pz), grad(this.permutation[ba], px - 1.0D, py, pz));
                        lerpY1Z0 = lerp(fadeX, grad(this.permutation[ab], px, py - 1.0D, pz), grad(this.permutation[bb], px - 1.0D, py - 1.0D, pz));
                        lerpY0Z1 = lerp(fadeX, grad(this.permutation[aa + 1], px, py, pz - 1.0D), grad(this.permutation[ba + 1], px - 1.0D, py, pz - 1.0D));
                        lerpY1Z1 = lerp(fadeX, grad(this.permutation[ab + 1], px, py - 1.0D, pz - 1.0D), grad(this.permutation[bb + 1], px - 1.0D, py - 1.0D, pz - 1.0D));
                    }

                    // Blends along y, then along z; entries land at (ix * sizeZ + iz) * sizeY +
                    // iy, so y varies fastest.
                    double value = lerp(fadeZ, lerp(fadeY, lerpY0Z0, lerpY1Z0), lerp(fadeY, lerpY0Z1, lerpY1Z1));
                    noiseArray[index++] += value * invAmplitude;
                }
            }
        }

    }

    public PerlinNoise() {
        this(new Random());
    }
}
