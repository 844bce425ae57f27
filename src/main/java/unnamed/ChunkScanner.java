/*
 * Applies one value to two block settings from the armor settings, then walks every chunk the
 * provider reports within a square around the player. In each column it schedules a light update
 * at the lowest block whose map color is EMPTY. The settings step and the scan are independent:
 * either argument may be null, and only its own part is skipped. Afterwards it logs a summary line
 * with the update count.
 */
package unnamed;

public final class ChunkScanner {

    private ChunkSet chunkSet;
    private ChunkCursor cursor;
    private NetherStarItem filter;
    private LongPairPacket pair;

    public static void scanNearbyChunks(ArmorSettings settings, World world) {
        if (settings != null) {
            // Both blocks get the same value: 3 normally, or 1 when fastMode is set.
            int primaryFlags = 3;
            if (settings.fastMode) {
                primaryFlags = 1;
            }

            FieldAccessor3.setIntField(Blocks.primaryBlock, primaryFlags);
            FieldAccessor3.setIntField(Blocks.secondaryBlock, primaryFlags);
        }

        if (world != null) {
            World worldRef = world;
            ChunkManager chunkManager;
            LivingEntity player;
            // The scan needs both a chunk provider and a player; without either, nothing is
            // scanned or logged.
            if ((chunkManager = world.chunkProvider) != null
                    && (player = Config2.getDisplayWidth().player) != null) {
                // The cast and the division both truncate toward zero. So posX = -5.0 gives
                // chunk 0, not -1.
                int playerChunkX = (int) player.posX / 16;
                int playerChunkZ = (int) player.posZ / 16;
                // Range is in chunks and the upper bounds are exclusive: with the player in chunk
                // 0, cx and cz run from -512 to 511, which is 1024 per axis.
                int range = 512;
                int minChunkX = playerChunkX - range;
                int maxChunkX = playerChunkX + range;
                int minChunkZ = playerChunkZ - range;
                int maxChunkZ = playerChunkZ + range;
                int totalUpdated = 0;

                for (int cx = minChunkX; cx < maxChunkX; ++cx) {
                    for (int cz = minChunkZ; cz < maxChunkZ; ++cz) {
                        if (chunkManager.containsPoint(cx, cz)) {
                            Chunk chunk = chunkManager.getChunkAt(cx, cz);
                            // A chunk the provider reports but returns as null or as an
                            // EmptyLevelSource is skipped and adds nothing to the count.
                            if (chunk == null || chunk instanceof EmptyLevelSource) {
                                continue;
                            }

                            // Shifting by 4 turns a chunk index into its first block coordinate,
                            // so chunk -1 covers x from -16 to -1.
                            int startX = cx << 4;
                            int startZ = cz << 4;
                            int endX = startX + 16;
                            int endZ = startZ + 16;

                            for (int x = startX; x < endX; ++x) {
                                for (int z = startZ; z < endZ; ++z) {
                                    int topY = world.getTopY(x, z);

                                    // Only the lowest matching block in each column is updated
                                    for (int y = 0; y < topY; ++y) {
                                        Block block = world.getBlockState(x, y, z);
                                        if (block.mapColor == Block2.EMPTY) {
                                            // Each update gets the column and the span from the
                                            // found y up to topY; a column whose topY is 0 or less
                                            // is never visited.
                                            world.scheduleLightUpdate(x, z, y, topY);
                                            ++totalUpdated;
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // Nothing is logged when no column matched, and the label text depends on the
                // verbose setting.
                if (totalUpdated > 0) {
                    String label = LiteralStrings.literals[246];
                    if (Config2.isVerbose()) {
                        label = StringTable2.literals[52];
                    }

                    Config2.logInfo(LiteralStrings.literals[247] + label + LiteralStrings.literals[248] + totalUpdated + LiteralStrings.literals[249]);
                }

            }
        }
    }

}
