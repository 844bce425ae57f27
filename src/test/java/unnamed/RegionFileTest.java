package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.util.Random;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Chunks are saved into region files (RegionFile) and found again after the file is reopened.
 */
public class RegionFileTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static byte[] noise(int size, long seed) {
        byte[] data = new byte[size];
        new Random(seed).nextBytes(data);
        return data;
    }

    private static void save(RegionFile region, int x, int z, byte[] data) throws Exception {
        DataOutputStream out = region.getOutputStream(x, z);
        out.write(data);
        out.close();
    }

    private static byte[] load(RegionFile region, int x, int z, int size) throws Exception {
        DataInputStream in = region.getInputStream(x, z);
        byte[] data = new byte[size];
        in.readFully(data);
        return data;
    }

    @Test
    public void chunksGrowingPastASectorAreFoundAfterReopening() throws Exception {
        File file = folder.newFile("r.0.0.mca");
        RegionFile region = new RegionFile(file);
        save(region, 3, 5, noise(100, 1));
        save(region, 4, 5, noise(100, 2));
        // Rewritten larger than one sector, so it moves to new sectors past its neighbour.
        save(region, 3, 5, noise(9000, 3));
        // A small chunk takes the sector the first one left free: 2 table sectors + 5 used.
        save(region, 6, 5, noise(100, 4));
        region.close();

        region = new RegionFile(file);
        assertArrayEquals(noise(9000, 3), load(region, 3, 5, 9000));
        assertArrayEquals(noise(100, 2), load(region, 4, 5, 100));
        assertArrayEquals(noise(100, 4), load(region, 6, 5, 100));
        assertNull(region.getInputStream(7, 5));
        assertNull(region.getInputStream(32, 0));
        assertEquals(7, file.length() / 4096);
        region.close();
    }

    @Test
    public void aFileNotEndingOnASectorKeepsItsChunksWhenReopened() throws Exception {
        File file = folder.newFile("r.0.0.mca");
        RegionFile region = new RegionFile(file);
        save(region, 3, 5, noise(100, 1));
        region.close();
        java.io.RandomAccessFile raf = new java.io.RandomAccessFile(file, "rw");
        raf.setLength(raf.length() + 1000);
        raf.close();

        region = new RegionFile(file);
        assertArrayEquals(noise(100, 1), load(region, 3, 5, 100));
        assertEquals(0, file.length() % 4096);
        region.close();
    }
}
