/*
 * Draws a lightning bolt entity as stacked translucent boxes, eight segments of 16 units each. A
 * seeded Random first builds the bolt's sideways path, and each of four layers then re-seeds with
 * the same value. Each layer draws a trunk and two short branches, so every layer has the same
 * shape and the bolt looks the same on every frame for a given seed.
 */
package unnamed;

import java.util.Random;

import org.lwjgl.opengl.GL11;

public final class LightningBoltRenderer extends FontRendererBase {
    private CommandHandler3 texture;
    private PathNode2 colors;
    private Direction2 target;
    private SmokeParticle5 buffer;
    private CompositeNode config;

    @Override
    public final void drawQuad(Entity entity, double camOx, double camOy, double camOz, float worldTicks, float partialTicks) {
        double x = camOx;
        double y = camOy;
        double z = camOz;
        TimedSpawnEntity bolt = (TimedSpawnEntity)entity;
        Tessellator tessellator = Tessellator.instance;
        GL11.glDisable((int)3553);
        GL11.glDisable((int)2896);
        GL11.glEnable((int)3042);
        GL11.glBlendFunc((int)770, (int)1);
        double[] offsetsX = new double[8];
        double[] offsetsZ = new double[8];
        double offsetX = 0.0;
        double offsetZ = 0.0;
        // main bolt offsets, built from the top segment down
        Random random = new Random(bolt.seed);
        // Walking from index 7 down, each slot stores the offset summed before its own step, so
        // offsetsX[7] is 0 and offsetX ends as the sum of all eight steps of -5 to 5.
        for (int i = 7; i >= 0; --i) {
            offsetsX[i] = offsetX;
            offsetsZ[i] = offsetZ;
            offsetX += (double)(random.nextInt(11) - 5);
            offsetZ += (double)(random.nextInt(11) - 5);
        }
        for (int layer = 0; layer < 4; ++layer) {
            // Re-seeding per layer repeats the same trunk and branches; only the base radius
            // grows, 0.1, 0.3, 0.5 and 0.7 across the layers.
            Random branchRandom = new Random(bolt.seed);
            for (int branch = 0; branch < 3; ++branch) {
                int topSegment = 7;
                int bottomSegment = 0;
                // Branch 0 is the trunk over segments 7 to 0, branch 1 covers 6 to 4 and branch 2
                // covers 5 to 3, each taking the next values from the shared stream.
                if (branch > 0) {
                    topSegment = 7 - branch;
                }
                if (branch > 0) {
                    bottomSegment = topSegment - 2;
                }
                // The trunk draws the same numbers as the loop above, so dx starts at -offsetX and
                // climbs back to exactly 0 after the eighth step, and the lowest segment ends
                // directly over the entity's x and z.
                double dx = offsetsX[topSegment] - offsetX;
                double dz = offsetsZ[topSegment] - offsetZ;
                for (int segment = topSegment; segment >= bottomSegment; --segment) {
                    double prevDx = dx;
                    double prevDz = dz;
                    if (branch == 0) {
                        dx += (double)(branchRandom.nextInt(11) - 5);
                        dz += (double)(branchRandom.nextInt(11) - 5);
                    } else {
                        // Branch steps range from -15 to 15, three times the trunk's spread, so
                        // branches flare further sideways.
                        dx += (double)(branchRandom.nextInt(31) - 15);
                        dz += (double)(branchRandom.nextInt(31) - 15);
                    }
                    tessellator.startDrawing(5);
                    tessellator.setColorRGBA(0.45f, 0.45f, 0.5f, 0.3f);
                    // Only the trunk tapers: the top of segment 7 is 1.7 times the base radius,
                    // and the bottom of segment 0 is 0.9 times.
                    double radiusUpper = 0.1 + (double)layer * 0.2;
                    if (branch == 0) {
                        radiusUpper *= (double)segment * 0.1 + 1.0;
                    }
                    double radiusLower = 0.1 + (double)layer * 0.2;
                    if (branch == 0) {
                        radiusLower *= (double)(segment - 1) * 0.1 + 1.0;
                    }
                    // Corners 0 to 3 walk the square's four corners and corner 4 repeats corner 0,
                    // closing the loop; each corner emits a lower and an upper vertex, so the
                    // pairs form the four side walls of a tapered box.
                    for (int corner = 0; corner < 5; ++corner) {
                        double upperX = x + 0.5 - radiusUpper;
                        double upperZ = z + 0.5 - radiusUpper;
                        if (corner == 1 || corner == 2) {
                            upperX += radiusUpper * 2.0;
                        }
                        if (corner == 2 || corner == 3) {
                            upperZ += radiusUpper * 2.0;
                        }
                        double lowerX = x + 0.5 - radiusLower;
                        double lowerZ = z + 0.5 - radiusLower;
                        if (corner == 1 || corner == 2) {
                            lowerX += radiusLower * 2.0;
                        }
                        if (corner == 2 || corner == 3) {
                            lowerZ += radiusLower * 2.0;
                        }
                        // The lower end uses the offset after this step at height segment*16,
                        // while the upper end uses the offset before it at (segment+1)*16,
                        // matching the lower end of the segment drawn just before, so the pieces
                        // join.
                        tessellator.addVertex(lowerX + dx, y + (double)(segment << 4), lowerZ + dz);
                        tessellator.addVertex(upperX + prevDx, y + (double)(segment + 1 << 4), upperZ + prevDz);
                    }
                    tessellator.draw();
                }
            }
        }
        GL11.glDisable((int)3042);
        GL11.glEnable((int)2896);
        GL11.glEnable((int)3553);
    }

    @Override
    public final ResourceLocation getTextureFor(Entity entity) {
        return null;
    }
}
