package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Saved data (player, level, chunk NBT) is gzip-compressed by CompressedTagIO and read back whole. */
public class NbtRoundTripTest {

    private static NbtCompound sample() {
        NbtCompound root = new NbtCompound();
        root.put("health", 20);
        root.put("seed", -1234567890123L);
        root.put("name", "Steve");
        root.put("heights", new int[]{64, 65, -1});
        NbtCompound inner = new NbtCompound();
        inner.put("blocks", new byte[]{1, 2, 3});
        NbtList list = new NbtList();
        list.add(inner);
        list.add(new NbtCompound());
        root.put("sections", list);
        return root;
    }

    @Test
    public void aCompressedTagReadsBackEqual() {
        NbtCompound saved = sample();
        NbtCompound read = CompressedTagIO.fromCompressedBytes(CompressedTagIO.toCompressedBytes(saved), StreamLimiter.ZERO);
        assertEquals(saved, read);
        assertEquals(-1234567890123L, read.getLong("seed"));
        assertArrayEquals(new int[]{64, 65, -1}, read.getIntArray("heights"));
    }

    @Test(expected = RuntimeException.class)
    public void readingPastTheLimitFails() {
        CompressedTagIO.fromCompressedBytes(CompressedTagIO.toCompressedBytes(sample()), new StreamLimiter(16L));
    }
}
