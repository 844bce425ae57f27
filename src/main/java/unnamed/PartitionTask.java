/*
 * Fork/join task that splits the range [start, end) until a piece is shorter than 8192, then
 * passes that piece and both buffers to Angles.processRange. Each pass walks two cursors inward,
 * steered by successive source.compareNext() results, and counts zero results at each end. The
 * counts left between the cursors and those end markers decide which subranges are forked.
 */
package unnamed;

import java.util.concurrent.RecursiveAction;

public final class PartitionTask extends RecursiveAction {
    private DataBuffer source;
    private int end;
    private int start;
    private DataBuffer target;

    @Override
    public final void compute() {
        final int length;
        // Short ranges are processed directly: start 0 and end 5000 give length 5000, so nothing
        // is forked.
        if ((length = this.end - this.start) < 8192) {
            Angles.processRange(this.start, this.end, this.source, this.target);
            return;
        }

        // Partition interval.
        int leftCompEnd, left;
        left = leftCompEnd = start;
        int rightCompStart, right;
        right = rightCompStart = this.end - 1;
        while (true) {
            // The left cursor advances while compareNext returns zero or less, and each zero also
            // moves leftCompEnd, so left - leftCompEnd counts the negative results.
            while (left <= right) {
                final int c;
                if ((c = this.source.compareNext()) > 0) break;
                if (c == 0) leftCompEnd++;
                left++;
            }

            // The right cursor moves down while results are zero or more, so rightCompStart -
            // right counts the positive results.
            while (right >= left) {
                final int c;
                if ((c = this.source.compareNext()) < 0) break;
                if (c == 0) rightCompStart--;
                right--;
            }

            // Scanning stops once the cursors cross; otherwise both step past their stopping
            // positions and scanning resumes.
            if (left > right) {
                break;
            } else {
                left++;
                right--;
            }
        }

        // Fork subtasks.
        Math.min(leftCompEnd - this.start, left - leftCompEnd);
        Math.min(rightCompStart - right, this.end - rightCompStart - 1);
        final int leftLen = left - leftCompEnd;
        final int rightLen = rightCompStart - right;
        // With leftLen 3 and rightLen 1, only [start, start + 3) is forked.
        if (leftLen > 1 && rightLen > 1) {
            invokeAll(new PartitionTask(this.start, this.start + leftLen, this.source, this.target), new PartitionTask(this.end - rightLen, this.end, this.source, this.target));
        } else if (leftLen > 1) {
            invokeAll(new PartitionTask(this.start, this.start + leftLen, this.source, this.target));
        } else {
            invokeAll(new PartitionTask(this.end - rightLen, this.end, this.source, this.target));
        }
    }

    private PartitionTask(int start, int end, DataBuffer source, DataBuffer target) {
        this.start = start;
        this.end = end;
        this.source = source;
        this.target = target;
    }
}
