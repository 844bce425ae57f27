/*
 * Builds one labelled section of a crash report. It collects named entries, where each value is
 * either a callable's result or the exception that callable threw, along with an optional copy of
 * the current stack frames. appendTo writes the label, the entries and then the frames into a
 * shared StringBuilder. The static helpers turn coordinates into block, chunk and region
 * descriptions for such entries.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

public final class DebugTrace {
    public StackTraceElement[] frames;
    private String label;
    private CrashReport report;
    private BodyPartEntity part;
    private List entries = new ArrayList();

    /**
     * Copies the current stack without its three top frames and a further skip frames, and returns
     * the count. It returns 0 if the VM reports an empty stack. A skip larger than the stack
     * length minus 3 gives a negative array size.
     */
    public final int captureFrames(int skip) {
        StackTraceElement[] stackTrace;
        if((stackTrace = Thread.currentThread().getStackTrace()).length <= 0) {
            return 0;
        } else {
            // Skips the getStackTrace, captureFrames and caller frames
            frames = new StackTraceElement[stackTrace.length - 3 - skip];
            System.arraycopy(stackTrace, 3 + skip, frames, 0, frames.length);
            return frames.length;
        }
    }

    /**
     * Keeps the first frames.length - count frames and drops that many from the outer end. count
     * must not exceed the current length.
     */
    public final void dropFrames(int count) {
        StackTraceElement[] trimmed = new StackTraceElement[frames.length - count];
        System.arraycopy(frames, 0, trimmed, 0, trimmed.length);
        frames = trimmed;
    }

    public DebugTrace(CrashReport report, String label) {
        frames = new StackTraceElement[0];
        this.label = label;
    }

    /**
     * Writes the header and label first, then each entry as name and value in insertion order. The
     * frames block is written only when at least one frame was captured.
     */
    public final void appendTo(StringBuilder builder) {
        builder.append(ErrorStrings.messages[583]).append(label).append(ErrorStrings.messages[584]);
        builder.append(ErrorStrings.messages[585]);
        Iterator iterator = entries.iterator();
        DescribedValue entry;

        while(iterator.hasNext()) {
            entry = (DescribedValue)iterator.next();
            builder.append(StringTable5.stringTable[553]);
            builder.append(entry.name);
            builder.append(StringTable2.strings[98]);
            builder.append(entry.context);
        }

        if(frames != null && frames.length > 0) {
            builder.append(ErrorStrings.messages[586]);
            StackTraceElement[] elements = frames;
            int length = frames.length;

            for(int i = 0; i < length; ++i) {
                StackTraceElement element = elements[i];
                builder.append(ErrorStrings.messages[587]);
                builder.append(element.toString());
            }
        }

    }

    /**
     * Formats the three doubles, then appends the block position of the integers from
     * MathHelper.floorToInt.
     */
    public static String formatVector(double x, double y, double z) {
        return String.format(ErrorStrings.messages[577], new Object[]{Double.valueOf(x), Double.valueOf(y), Double.valueOf(z), formatBlockPosition(MathHelper.floorToInt(x), MathHelper.floorToInt(y), MathHelper.floorToInt(z))});
    }

    /**
     * Adds three entries to trace: the block id, computed through a callable, then the data value
     * and then the x, y, z position.
     */
    public static void describeBlock(DebugTrace trace, int x, int y, int z, Block block, int data) {
        int blockId = Block.getIdOf(block);
        trace.runAndRecord(ErrorStrings.messages[588], new CrashDetailCallable(blockId, block));
        trace.addEntry(ErrorStrings.messages[589], new BinaryFormatter(data));
        trace.addEntry(ErrorStrings.messages[590], new IntTripleTask(x, y, z));
    }

    /**
     * A callable that throws is stored with its Throwable as the value, so one failing detail does
     * not stop the rest of the report.
     */
    public final void runAndRecord(String name, Callable callable) {
        try {
            this.addEntry(name, callable.call());
        } catch (Throwable e) {
            this.addEntry(name, e);
        }

    }

    public final void addDetail(String name, Callable callable) {
        this.runAndRecord(name, callable);
    }

    public final void addEntry(String name, Object value) {
        entries.add(new DescribedValue(name, value));
    }

    /**
     * Returns true only when frame 0 has the same native flag, class, file and method as element;
     * line numbers are not compared. A non-null next must also equal frame 1, and a null next
     * requires exactly one frame. On a match, frame 0 is replaced by element.
     */
    public final boolean matchAndUpdate(StackTraceElement element, StackTraceElement next) {
        if(frames.length != 0 && element != null) {
            StackTraceElement first;
            if((first = frames[0]).isNativeMethod() == element.isNativeMethod() && first.getClassName().equals(element.getClassName()) && first.getFileName().equals(element.getFileName()) && first.getMethodName().equals(element.getMethodName())) {
                if((next != null) != (frames.length > 1)) {
                    return false;
                } else if(next != null && !frames[1].equals(next)) {
                    return false;
                } else {
                    frames[0] = element;
                    return true;
                }
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Three sections, for block, chunk and region, are joined by the same separator. Each section
     * has its own try, so a format failure replaces only that section with a fallback message.
     */
    public static String formatBlockPosition(int x, int y, int z) {
        StringBuilder builder = new StringBuilder();

        try {
            builder.append(String.format(ErrorStrings.messages[578], new Object[]{Integer.valueOf(x), Integer.valueOf(y), Integer.valueOf(z)}));
        } catch (Throwable e) {
            builder.append(ErrorStrings.messages[579]);
        }

        builder.append(StringTable2.strings[291]);

        try {
            // Arithmetic shift and mask floor negative values: x 37 gives chunk 2 and local 5,
            // covering blocks 32..47, while z -5 gives chunk -1 and local 11.
            int chunkX = x >> 4;
            int chunkZ = z >> 4;
            int localX = x & 15;
            int sectionY = y >> 4;
            int localZ = z & 15;
            builder.append(String.format(ErrorStrings.messages[580], new Object[]{Integer.valueOf(localX), Integer.valueOf(sectionY), Integer.valueOf(localZ), Integer.valueOf(chunkX), Integer.valueOf(chunkZ), Integer.valueOf(chunkX << 4), Integer.valueOf(chunkZ << 4), Integer.valueOf((chunkX + 1 << 4) - 1), Integer.valueOf((chunkZ + 1 << 4) - 1)}));
        } catch (Throwable e) {
            builder.append(ErrorStrings.messages[581]);
        }

        builder.append(StringTable2.strings[291]);

        try {
            // A region spans 512 blocks, or 32 chunks: x 37 gives region 0, chunks 0..31 and
            // blocks 0..511, while z -5 gives region -1 and blocks -512..-1.
            int regionX = x >> 9;
            int regionZ = z >> 9;
            builder.append(String.format(ErrorStrings.messages[582], new Object[]{Integer.valueOf(regionX), Integer.valueOf(regionZ), Integer.valueOf(regionX << 5), Integer.valueOf(regionZ << 5), Integer.valueOf((regionX + 1 << 5) - 1), Integer.valueOf((regionZ + 1 << 5) - 1), Integer.valueOf(regionX << 9), Integer.valueOf(regionZ << 9), Integer.valueOf((regionX + 1 << 9) - 1), Integer.valueOf((regionZ + 1 << 9) - 1)}));
        } catch (Throwable e) {
            builder.append(ErrorStrings.messages[579]);
        }

        return builder.toString();
    }
}
