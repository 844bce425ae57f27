/*
 * Turns a map's state into byte packets for one owner. The first call returns a type 2 header
 * carrying the scale. Every fifth call after that builds a type 1 list of patches. Any other call,
 * or a patch list equal to the last one sent, instead returns one type 0 column of colours, or
 * null.
 */
package unnamed;

import java.util.Iterator;

public final class ChunkSyncEncoder {
    /**
     * Per column, the first row still to send; limits holds the last row. Both start at 0 and 127,
     * and -1 marks a column as already sent.
     */
    public int[] counts;
    private int cursor;
    public int level;
    public AbstractPlayer owner;
    public int[] limits;
    private byte[] lastEncoded;
    private boolean sent;
    private MapState mapState;
    private int remaining;

    public ChunkSyncEncoder(MapState mapState, AbstractPlayer owner) {
        this.mapState = mapState;
        counts = new int[128];
        limits = new int[128];
        this.owner = owner;

        for(int i = 0; i < counts.length; ++i) {
            counts[i] = 0;
            limits[i] = 127;
        }

    }

    public final byte[] encodeUpdate(ItemStack2 stack) {
        if(!sent) {
            // Type 2: sent once, carries the map scale
            byte[] header = new byte[]{2, mapState.scale};
            sent = true;
            return header;
        } else {
            Iterator iterator;
            byte[] packet;
            // The first call after the header finds remaining at 0, so it sends patches at once;
            // reset to 4, the counter then runs 3, 2, 1, 0 and goes negative again on the fifth
            // call.
            if(--remaining < 0) {
                remaining = 4;
                // Type 1: three bytes per patch
                packet = new byte[mapState.patches.size() * 3 + 1];
                packet[0] = 1;
                iterator = mapState.patches.values().iterator();

                for(int index = 0; iterator.hasNext(); ++index) {
                    ByteQuad patch = (ByteQuad)iterator.next();
                    // packedB goes in the high nibble and the low 4 bits of packedA in the low
                    // nibble, so packedB 3 with packedA 5 gives 0x35.
                    packet[index * 3 + 1] = (byte)(patch.packedB << 4 | patch.packedA & 15);
                    packet[index * 3 + 2] = patch.packedC;
                    packet[index * 3 + 3] = patch.packedD;
                }

                boolean hasCapabilities = stack.isOnItemFrame();
                boolean unchanged;
                // On an item frame the comparison is skipped, so the patch packet is always
                // returned. An identical packet falls through to the column step.
                if(!hasCapabilities && lastEncoded != null && lastEncoded.length == packet.length) {
                    int i = 0;

                    while(true) {
                        if(i >= packet.length) {
                            unchanged = true;
                            break;
                        }

                        if(packet[i] != lastEncoded[i]) {
                            unchanged = false;
                            break;
                        }

                        ++i;
                    }
                } else {
                    unchanged = false;
                }

                boolean shouldSend = !unchanged;
                if(shouldSend) {
                    lastEncoded = packet;
                    return packet;
                }
            }

            // Type 0: one pending column range of map colours
            for(int attempt = 0; attempt <= 0; ++attempt) {
                // Because 11 is odd, it shares no factor with 128, so 128 steps visit every column
                // once: cursor 0, 1, 12 give columns 0, 11, 4.
                int column = cursor++ * 11 % 128;
                if(counts[column] >= 0) {
                    // The row range is inclusive, so the initial 0..127 gives 128 colour bytes.
                    int length = limits[column] - counts[column] + 1;
                    int start = counts[column];
                    packet = new byte[3 + length];
                    packet[0] = 0;
                    packet[1] = (byte)column;
                    packet[2] = (byte)start;

                    for(int offset = 0; offset < packet.length - 3; ++offset) {
                        // The colours are stored row by row, 128 wide: row (offset + start)
                        // shifted left by 7, plus the column.
                        packet[offset + 3] = mapState.colors[(offset + start << 7) + column];
                    }

                    limits[column] = -1;
                    counts[column] = -1;
                    return packet;
                }
            }

            return null;
        }
    }
}
