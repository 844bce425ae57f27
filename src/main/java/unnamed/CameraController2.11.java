package unnamed;

import java.util.Random;
import org.lwjgl.opengl.GL11;

public class CameraController2 implements Reloadable
{
    public LightmapSettings fogColorSource = new LightmapSettings();
    public static int activeRenderPass;

    public boolean anaglyphActive;

    public float cameraRoll2;
    private Random random;
    private float[] offsetX;
    private float fallSpeed;
    private float[] offsetZ;
    public Display2 renderContext;

    private static ResourceLocation snowType;
    private static ResourceLocation rainType = new ResourceLocation(ElementStrings.strings[387]);

    public int rainTicks;

    // Renders rain and snow over the area around the camera.
    private void renderPrecipitation(float partialTicks)
    {
        Launcher launcher;
        TimedScheduleModule schedule = (launcher = Launcher.getInstance()).bus.schedule;
        boolean snowEnabled = schedule.flagSetting.isEnabled();
        ChunkProvider2 worldInfo;
        Object handler;

        // A registered handler replaces the built-in precipitation rendering entirely.
        if (DepthFlags.dispatcher.isActive() && (handler = DepthFlags.lookupHandler(worldInfo = this.renderContext.currentWorld.worldInfo, DepthFlags.dispatcher)) != null)
        {
            DepthFlags.invoke(handler, DepthFlags.method, Float.valueOf(partialTicks), this.renderContext.currentWorld, this.renderContext);
            return;
        }

        float rainStrength;
        // Nothing is drawn while the world has no rain and no schedule is active.
        if (!((rainStrength = this.renderContext.currentWorld.getRainFactor(partialTicks)) > 0.0F) && !schedule.active)
        {
            return;
        }
        else
        {
            setupLightmapMatrix();

            StyleNode modeNode;
            if (schedule.active && schedule.enabledSetting.isEnabled() && !((String) (modeNode = schedule.modeSetting).content).equalsIgnoreCase(FallbackStrings.stringTable[278]))
            {
                // The schedule override draws at full strength regardless of the world's rain
                // factor.
                rainStrength = 1.0F;
            }

            if (offsetZ == null)
            {
                // Both tables are built together once, so checking offsetZ alone is enough.
                offsetZ = new float[1024];
                offsetX = new float[1024];
                int row;

                for (row = 0; row < 32; ++row)
                {
                    for (int column = 0; column < 32; ++column)
                    {
                        float dx = (float)(column - 16);
                        float dz = (float)(row - 16);
                        float length = MathHelper.sqrtOfFloat(dx * dx + dz * dz);
                        // The pair (-dz, dx)/length is perpendicular to the direction from the
                        // centre, so each quad faces the middle column. For column 20, row 16:
                        // dx=4, dz=0, so offsetZ=0 and offsetX=1, and the quad spans along z.
                        offsetZ[row << 5 | column] = -dz / length;
                        offsetX[row << 5 | column] = dx / length;
                    }
                }
            }

            if (ConfigFlags.skipLightmap())
            {
                return;
            }
            else
            {
                FlockLeader viewEntity = this.renderContext.currentOp;
                ServerWorld world = this.renderContext.currentWorld;
                int entityX = MathHelper.floorToInt(viewEntity.posX);
                int entityY = MathHelper.floorToInt(viewEntity.posY);
                int entityZ = MathHelper.floorToInt(viewEntity.posZ);
                Tessellator tessellator = Tessellator.instance;
                // Culling is off so each quad is visible from both sides; 2884 is GL_CULL_FACE.
                GL11.glDisable(2884);
                GL11.glNormal3f(0.0F, 1.0F, 0.0F);
                GL11.glEnable(3042);
                // Colour blends by source alpha; the destination alpha channel takes the source
                // value unchanged.
                GlStateManager.blendFuncSeparate(770, 771, 1, 0);
                GL11.glAlphaFunc(516, 0.1F);
                // Interpolated camera position between the previous and current tick, used as the
                // drawing origin.
                double renderX = viewEntity.prevX + (viewEntity.posX - viewEntity.prevX) * (double)partialTicks;
                double renderY = viewEntity.prevY + (viewEntity.posY - viewEntity.prevY) * (double)partialTicks;
                double renderZ = viewEntity.prevZ + (viewEntity.posZ - viewEntity.prevZ) * (double)partialTicks;
                int entityFloorY = MathHelper.floorToInt(renderY);
                int range = 5;

                if (ConfigFlags.isFancyGraphics())
                {
                    range = 10;
                }

                // -1: nothing started yet, 0: drawing rain, 1: drawing snow
                int drawMode = -1;
                float ticks = (float)rainTicks + partialTicks;

                if (ConfigFlags.isFancyGraphics())
                {
                    range = 10;
                }

                GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
                Biome biome;

                for (int z = entityZ - range; z <= entityZ + range; ++z)
                {
                    for (int x = entityX - range; x <= entityX + range; ++x)
                    {
                        // Table index for this column, (dz+16)*32 + (dx+16). It stays within
                        // 0..1023 only while range is at most 15; range 10 gives rows and columns
                        // 6..26.
                        int index = (z - entityZ + 16 << 5) + x - entityX + 16;
                        float sideX = offsetZ[index] * 0.5F;
                        float sideZ = offsetX[index] * 0.5F;

                        // Columns whose chunk is neither loaded nor populated are skipped.
                        if (!(biome = world.getChunk(x, z)).isLoaded() && !biome.populated)
                        {
                            continue;
                        }

                        int height = world.getHeightValue(x, z);
                        int minY = entityY - range;
                        int maxY = entityY + range;

                        // Columns below ground start at the height value. When the schedule is
                        // active and snowEnabled is set, they start at 0 instead.
                        if (minY < height)
                        {
                            minY = schedule.active && snowEnabled ? 0 : height;
                        }

                        if (maxY < height)
                        {
                            maxY = height;
                        }

                        int lightY = height;

                        // Light is sampled at whichever is higher, the column height or the
                        // camera's floor Y.
                        if (height < entityFloorY)
                        {
                            lightY = entityFloorY;
                        }

                        if (schedule.active && schedule.enabledSetting.isEnabled() && ((String) (modeNode = schedule.modeSetting).content).equals(TextStrings.strings[431]))
                        {
                            return;
                        }

                        // A column clipped to zero height is skipped unless the schedule overrides
                        // it.
                        if (minY != maxY || schedule.active && schedule.enabledSetting.isEnabled())
                        {
                            // The seed depends only on x and z, so each column draws the same
                            // random values every frame and its speed and drift do not flicker.
                            // Because ^ binds looser than +, this is (x terms) ^ (z terms). Int
                            // overflow wraps but stays deterministic.
                            random.setSeed((long)(x * x * 3121 + x * 45238971 ^ z * z * 418711 + z * 13761));
                            float noise = biome.getNoise(x, minY, z);
                            boolean rain;

                            if (schedule.enabledSetting.isEnabled())
                            {
                                if (schedule.active && !((String) (modeNode = schedule.modeSetting).content).equals(TextStrings.strings[431]))
                                {
                                    rain = ((String) (modeNode = schedule.modeSetting).content).equals(TextStrings.strings[432]);
                                }
                                else
                                {
                                    BiomeArea biomeArea = world.worldInfo.biomeArea;
                                    rain = BiomeArea.identity(noise) >= 0.15F;
                                }
                            }
                            else
                            {
                                BiomeArea biomeArea = world.worldInfo.biomeArea;
                                rain = BiomeArea.identity(noise) >= 0.15F;
                            }

                            boolean isRain = rain;

                            if (rain)
                            {
                                // Batches are grouped by texture. The open batch is flushed and
                                // the other texture bound only when the type changes; the last
                                // batch is flushed after the loops.
                                if (drawMode != 0)
                                {
                                    if (drawMode >= 0)
                                    {
                                        tessellator.draw();
                                    }

                                    drawMode = 0;
                                    this.renderContext.handler.bindTexture(rainType);
                                    tessellator.startDrawing(7);
                                }

                                // (hash & 31) gives each column a phase of 0..31 out of 32.
                                // Multiplying by 3..4 varies the scroll speed per column.
                                float textureOffset = ((float)(rainTicks + x * x * 3121 + x * 45238971 + z * z * 418711 + z * 13761 & 31) + partialTicks) / 32.0F * (3.0F + random.nextFloat());
                                double deltaX = (double)((float)x + 0.5F) - viewEntity.posX;
                                double deltaZ = (double)((float)z + 0.5F) - viewEntity.posZ;
                                float distance = MathHelper.sqrtToFloat(deltaX * deltaX + deltaZ * deltaZ) / (float)range;
                                tessellator.setBrightness(world.getLightValue(x, lightY, z, 0));
                                // Alpha fades with distance: distance 0 gives 1.0*rainStrength and
                                // distance 1 gives 0.5*rainStrength. At a corner, distance is
                                // about 1.41, so alpha drops to about 0.
                                tessellator.setColor(1.0F, 1.0F, 1.0F, ((1.0F - distance * distance) * 0.5F + 0.5F) * rainStrength);
                                // Vertices are given in world coordinates and shifted relative to
                                // the camera here.
                                tessellator.setTranslation(-renderX, -renderY, -renderZ);
                                tessellator.addVertexUV((double)((float)x - sideX) + 0.5D, (double)minY, (double)((float)z - sideZ) + 0.5D, 0.0D, (double)((float)minY / 4.0F + textureOffset));
                                tessellator.addVertexUV((double)((float)x + sideX) + 0.5D, (double)minY, (double)((float)z + sideZ) + 0.5D, 1.0D, (double)((float)minY / 4.0F + textureOffset));
                                tessellator.addVertexUV((double)((float)x + sideX) + 0.5D, (double)maxY, (double)((float)z + sideZ) + 0.5D, 1.0D, (double)((float)maxY / 4.0F + textureOffset));
                                tessellator.addVertexUV((double)((float)x - sideX) + 0.5D, (double)maxY, (double)((float)z - sideZ) + 0.5D, 0.0D, (double)((float)maxY / 4.0F + textureOffset));
                                // Reset so later users of the shared tessellator are not offset.
                                tessellator.setTranslation(0.0D, 0.0D, 0.0D);
                            }
                            else
                            {
                                BiomeArea biomeArea = world.worldInfo.biomeArea;

                                if (!(BiomeArea.identity(noise) < 0.15F))
                                {
                                    // Forced snow is drawn in a column that would otherwise rain
                                    // only when the mode matches this entry and the schedule is
                                    // both enabled and active.
                                    if (!((String) (modeNode = schedule.modeSetting).content).equals(TextStrings.strings[433]) || !schedule.enabledSetting.isEnabled())
                                    {
                                        continue;
                                    }

                                    if (!schedule.active)
                                    {
                                        continue;
                                    }
                                }

                                if (drawMode != 1)
                                {
                                    if (drawMode >= 0)
                                    {
                                        tessellator.draw();
                                    }

                                    drawMode = 1;
                                    this.renderContext.handler.bindTexture(snowType);
                                    tessellator.startDrawing(7);
                                }

                                // Snow scrolls on a slower 512-tick loop. The drift terms grow
                                // with ticks, so flakes wander further over time.
                                float textureOffset = ((float)(rainTicks & 511) + partialTicks) / 512.0F;
                                float driftU = random.nextFloat() + ticks * 0.01F * (float)random.nextGaussian();
                                float driftV = random.nextFloat() + ticks * (float)random.nextGaussian() * 0.001F;
                                double deltaX = (double)((float)x + 0.5F) - viewEntity.posX;
                                double deltaZ = (double)((float)z + 0.5F) - viewEntity.posZ;
                                float distance = MathHelper.sqrtToFloat(deltaX * deltaX + deltaZ * deltaZ) / (float)range;
                                // Weighted 3:1 average of the world light value and a fixed value.
                                tessellator.setBrightness((world.getLightValue(x, lightY, z, 0) * 3 + 15728880) / 4);
                                // Snow fades less: 0.8 at the centre, 0.5 at distance 1, about 0.2
                                // at a corner.
                                tessellator.setColor(1.0F, 1.0F, 1.0F, ((1.0F - distance * distance) * 0.3F + 0.5F) * rainStrength);
                                tessellator.setTranslation(-renderX, -renderY, -renderZ);
                                tessellator.addVertexUV((double)((float)x - sideX) + 0.5D, (double)minY, (double)((float)z - sideZ) + 0.5D, driftU + 0.0F, (double)((float)minY / 4.0F + textureOffset + driftV));
                                tessellator.addVertexUV((double)((float)x + sideX) + 0.5D, (double)minY, (double)((float)z + sideZ) + 0.5D, driftU + 1.0F, (double)((float)minY / 4.0F + textureOffset + driftV));
                                tessellator.addVertexUV((double)((float)x + sideX) + 0.5D, (double)maxY, (double)((float)z + sideZ) + 0.5D, driftU + 1.0F, (double)((float)maxY / 4.0F + textureOffset + driftV));
                                tessellator.addVertexUV((double)((float)x - sideX) + 0.5D, (double)maxY, (double)((float)z - sideZ) + 0.5D, driftU + 0.0F, (double)((float)maxY / 4.0F + textureOffset + driftV));
                                tessellator.setTranslation(0.0D, 0.0D, 0.0D);
                            }
                        }
                    }
                }

                if (drawMode >= 0)
                {
                    tessellator.draw();
                }

                GL11.glEnable(2884);
                GL11.glDisable(3042);
                GL11.glAlphaFunc(516, 0.1F);
                restoreRenderState();
            }
        }
    }
}
