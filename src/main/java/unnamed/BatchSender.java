/*
 * Collects integers without duplicates and hands them to the connection's sender in batches of the
 * size set in NetworkSettings.cacheSize. enqueue and flushBatches are synchronized on the same
 * instance, so a flush never sees a half-finished add.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;

public class BatchSender {
    NetConnection owner;
    int index = 0;
    ArrayList<Integer> pending;
    /**
     * Mirrors the pending list so a repeated value is found without scanning it.
     */
    HashSet seen;

    BatchSender(NetConnection connection) {
        this.owner = connection;
        this.pending = new ArrayList<>();
        this.seen = new HashSet<>();
    }

    /**
     * Only the first occurrence of a value is queued, and arrival order is kept.
     */
    synchronized void enqueue(int value) {
        if (!this.seen.contains(value)) {
            this.pending.add(Integer.valueOf(value));
            this.seen.add(value);
        }
    }

    /**
     * Each batch is passed to the sender twice in a row, and the pending list is left as it is
     * after the flush.
     */
    synchronized void flushBatches() {
        int offset = 0;
        int[] ports = NetConnection.getPorts();
        int batchSize = NetworkSettings.cacheSize;
        int total = this.pending.size();
        // batchCount is total divided by batchSize, rounded up: 25 values with size 10 give 3
        // batches. A size of zero makes this division throw ArithmeticException.
        int batchCount = total / batchSize;
        if (total % batchSize != 0) {
            ++batchCount;
        }
        if (batchCount == 0) {
            batchCount = 1;
        }
        int currentSize = batchSize;
        // A list that fits in one batch goes to the sender whole, without copying.
        if (total <= currentSize) {
            this.owner.sender.send(this.pending);
            this.owner.sender.send(this.pending);
            if (ports == null) {
                return;
            }
        }
        int batchIndex = 0;
        boolean check = ports == null;
        while (true) {
            if (check) {
                if (batchIndex >= batchCount) {
                    break;
                }
                check = false;
            } else {
                // Each batch is a fresh copy of currentSize values starting at offset.
                ArrayList<Integer> batch = this.copyRange(offset, currentSize, this.pending);
                this.owner.sender.send(batch);
                this.owner.sender.send(batch);
                offset += batchSize;
                // the last batch only takes what is left
                if (offset + currentSize > total) {
                    // With 25 values and size 10, the offset reaches 20 after the second batch,
                    // and 20 + 10 > 25, so the last batch takes 25 - 2 * 10 = 5 values.
                    currentSize = total - (batchCount - 1) * batchSize;
                }
                ++batchIndex;
                check = true;
            }
        }
    }

    /**
     * Copies count consecutive elements from start into a new list in their original order.
     * Indexes past the end of the list throw IndexOutOfBoundsException.
     */
    ArrayList<Integer> copyRange(int start, int count, ArrayList<Integer> list) {
        int[] ports = NetConnection.getPorts();
        ArrayList<Integer> objects = new ArrayList<Integer>();
        int i = 0;
        boolean check = ports == null;
        while (true) {
            if (check) {
                if (i < count) {
                    check = false;
                    continue;
                }
                if (ports == null) {
                    return objects;
                }
            }
            objects.add(list.get(start + i));
            ++i;
            check = true;
        }
    }
}
