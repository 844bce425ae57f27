/*
 * Converts every region file of a save, covering the overworld and the nether and end folders when
 * they exist, rebuilding each chunk's level data through ChunkCodec with a per-dimension biome
 * source. Progress is reported to a TextSink as a 0–100 value that runs continuously across all
 * three dimensions. conversionFailed is shared between loadSource and convertRegions: any
 * IOException makes loadSource return false before the save is marked converted. getSourceNames
 * and isPlaying both use the frame count value 19133 to mark a save as already converted.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class RegionConverter extends SaveFormatFolder {
    private DualBytePacket world;
    private static Logger logger = LogManager.getLogger();
    private TreeGenerator treeGenerator;
    /**
     * This flag is reset at the start of each loadSource call and set by convertRegions whenever a
     * region file throws an IOException.
     */
    private boolean conversionFailed;

    @Override
    public final boolean loadSource(String source, TextSink sink) {
        // Progress starts again at 0 for each conversion run.
        sink.write(0);
        this.conversionFailed = false;
        ArrayList overworld = new ArrayList();
        ArrayList nether = new ArrayList();
        ArrayList end = new ArrayList();
        File saveDir = new File(saveDirectory, source);
        File netherDir = new File(saveDir, LiteralStrings.literals[123]);
        File endDir = new File(saveDir, LiteralStrings.literals[124]);
        logger.info(LiteralStrings.literals[125]);
        this.collectRegionFiles(saveDir, overworld);
        if (netherDir.exists()) {
            this.collectRegionFiles(netherDir, nether);
        }
        if (endDir.exists()) {
            this.collectRegionFiles(endDir, end);
        }
        // The total is the shared progress denominator. Each later dimension starts at the count
        // of files already handled, so the nether begins at the overworld's size.
        int total = overworld.size() + nether.size() + end.size();
        logger.info(LiteralStrings.literals[126] + total);
        ImageListener handle = this.getSource(source);
        BiomeArea biomeSource;
        // A flat (formatOne) world converts with a fixed plains biome; otherwise biomes come from the
        // world's seed.
        if ((handle.getWorldType()) == TextFormat.formatOne) {
            biomeSource = new ConstantSpawnRule(Biome.biome1, 0.5f);
        } else {
            biomeSource = new BiomeArea(handle.getSeed(), handle.getWorldType());
        }
        // Output goes into the same region directory that collectRegionFiles scanned, under a file
        // name with a different suffix.
        this.convertRegions(new File(saveDir, SettingsHolder.literals[699]), overworld,
                (BiomeArea) biomeSource, 0, total, sink);
        this.convertRegions(new File(netherDir, SettingsHolder.literals[699]), nether,
                new ConstantSpawnRule(Biome.biome8, 0.0f), overworld.size(), total,
                sink);
        this.convertRegions(new File(endDir, SettingsHolder.literals[699]), end,
                new ConstantSpawnRule(Biome.biome9, 0.0f),
                overworld.size() + nether.size(), total, sink);
        // When a conversion fails, the frame count stays unset, so the save is still listed as
        // convertible and can be run again.
        if (this.conversionFailed) {
            return false;
        }
        // 19133 is the version getSourceNames marks as not convertible and isPlaying rejects, so a
        // converted world is not offered again.
        handle.setFrameCount(19133);
        if (handle.getWorldType() == TextFormat.formatEight) {
            handle.setFormat(TextFormat.formatZero);
        }
        // A failed rename only logs the same warning used for a missing folder or file; it never
        // makes the conversion report failure.
        File worldDir = new File(saveDirectory, source);
        if (!worldDir.exists()) {
            logger.warn(LiteralStrings.literals[127]);
        } else {
            File file2 = new File(worldDir, LocalizedStrings.strings[608]);
            if (!file2.exists()) {
                logger.warn(LiteralStrings.literals[127]);
            } else if (!file2.renameTo(new File(worldDir, LiteralStrings.literals[128]))) {
                logger.warn(LiteralStrings.literals[127]);
            }
        }
        // The handle, now holding the new frame count and possibly a changed format, is passed to
        // a fresh WorldSaveHandler.
        ImageCache sourceCache = this.createSource(source, false);
        sourceCache.setListener(handle);
        return true;
    }

    @Override
    public final List getSourceNames() throws ConfigException {
        // This throws ConfigException when the save directory is null, missing or not a directory.
        if (saveDirectory != null && saveDirectory.exists() && saveDirectory.isDirectory()) {
            ArrayList levels = new ArrayList();
            File[] saveFiles = saveDirectory.listFiles();
            File[] count = saveFiles;
            int sourceFile = saveFiles.length;
            for (int i = 0; i < sourceFile; ++i) {
                File file = count[i];
                if (!file.isDirectory()) continue;
                String name = file.getName();
                ImageListener source;
                // A folder whose source cannot be read is skipped, and so is one whose frame count
                // is neither 19132 nor 19133.
                if ((source = this.getSource(name)) == null || source.getFrameCount() != 19132 && source.getFrameCount() != 19133)
                    continue;
                boolean canConvert = source.getFrameCount() != 19133;
                String fName = source.getLabel();
                // A null or empty label falls back to the folder name.
                if (fName == null || MathHelper.isEmpty(fName)) {
                    fName = name;
                }
                levels.add(
                        new FileEntry(name, fName, source.getDuration(), 0l, source.getMode(),
                                canConvert, source.isHardcore(), ImageListener.isHasAlpha(source)));
            }
            return levels;
        }
        throw new ConfigException(LiteralStrings.literals[122]);
    }

    @Override
    public final boolean isPlaying(String levelName) {
        ImageListener source;
        // This returns true for any readable source not marked 19133, not only for those marked
        // 19132.
        if ((source = this.getSource(levelName)) != null && source.getFrameCount() != 19133) {
            return true;
        }
        return false;
    }

    private void convertRegions(File destDir, Iterable sourceFiles, BiomeArea biomeSource, int startProgress,
                                int totalFiles, TextSink sink) {
        for (File file : (Iterable<File>) sourceFiles) {
            RegionFile sourceRegion = null;
            RegionFile destRegion = null;
            try {
                String name = file.getName();
                sourceRegion = new RegionFile(file);
                // The destination name strips a suffix of the length of literals[129] from the
                // source name and then appends literals[701].
                destRegion = new RegionFile(
                        new File(destDir, name.substring(0, name.length() - LiteralStrings.literals[129].length()) +
                                SettingsHolder.literals[701]));
                for (int x = 0; x < 32; ++x) {
                    for (int z = 0; z < 32; ++z) {
                        // Chunks missing from the source, or already present in the destination,
                        // are skipped, so a rerun after a failure does not redo chunks that were
                        // already written.
                        if (!sourceRegion.hasChunk(x, z) || destRegion.hasChunk(x, z)) continue;
                        DataInputStream in = sourceRegion.getInputStream(x, z);
                        if (in == null) {
                            logger.warn(LiteralStrings.literals[130]);
                            continue;
                        }
                        NbtCompound tags = CompressedTagIO.readTag(in, StreamLimiter.ZERO);
                        in.close();

                        FrameData data = ChunkCodec.read(tags.getCompound(LiteralStrings.literals[131]));

                        NbtCompound outTags = new NbtCompound();
                        NbtCompound level = new NbtCompound();
                        outTags.setTag(LiteralStrings.literals[131], level);
                        // The converted level is written under the same key inside a fresh root
                        // compound, with biomes taken from biomeSource.
                        ChunkCodec.write(data, level, biomeSource);

                        DataOutputStream out = destRegion.getOutputStream(x, z);
                        CompressedTagIO.writeTag(outTags, (DataOutput) out);
                        out.close();
                    }

                    // Each file counts as 1024 units and each x column of 32 chunks adds 32.
                    // currentProgress is the file's start point and does not depend on x. With
                    // file 1 of 4: start = 25.0, and x=0 gives 100*1056/4096 ≈ 25.8, which rounds
                    // to 26 and is written.
                    double currentProgress = 100.0d * (startProgress << 10) / (totalFiles << 10);
                    double newProgress = 100.0d * ((startProgress << 10) + ((x + 1) << 5)) / (totalFiles << 10);
                    int intCurrentProgress = (int) Math.round(currentProgress);
                    int intNewProgress = (int) Math.round(newProgress);
                    if (intNewProgress > intCurrentProgress) {
                        sink.write(intNewProgress);
                    }
                }
                sourceRegion.close();
                destRegion.close();
            } catch (IOException e) {
                e.printStackTrace();
                this.conversionFailed = true;
                closeRegion(sourceRegion);
                closeRegion(destRegion);
            }
            // This runs whether the file succeeded or not; finishing the second of four files
            // reports 50.
            ++startProgress;
            double totalProgress = 100.0d * startProgress / (double) totalFiles;
            sink.write((int) Math.round(totalProgress));
        }
    }

    @Override
    public final ImageCache createSource(String source, boolean output) {
        return new WorldSaveHandler(saveDirectory, source, output);
    }

    @Override
    public final void cleanup() {
        RegionFileCache.closeAll();
    }

    public RegionConverter(File paramFile) {
        super(paramFile);
    }

    /**
     * Exceptions are swallowed here so that a failing close of one region still lets the caller
     * close the other.
     */
    private static void closeRegion(RegionFile region) {
        if (region == null) {
            return;
        }
        try {
            region.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void collectRegionFiles(File dir, Collection files) {
        File regionDir = new File(dir, SettingsHolder.literals[699]);
        File[] regionFiles = regionDir.listFiles(new ExtensionFilter(this));
        // listFiles returns null when the region directory is absent, so such a dimension adds no
        // files.
        if (regionFiles != null) {
            Collections.addAll(files, regionFiles);
        }
    }
}
