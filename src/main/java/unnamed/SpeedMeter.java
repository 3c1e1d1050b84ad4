/*
 * Keeps running byte totals and estimates transfer rates averaged over a fixed ring of ByteCounter
 * buckets. recordBytesIn and recordBytesOut add to both the totals and the current bucket;
 * rollBucket sums all buckets, divides by their count to get the rates, discards the oldest bucket
 * and starts a fresh current one. The constructor creates the buckets and starts a
 * PeriodicWatchdog thread that is given this meter; stop interrupts that thread. The on* hooks
 * have empty bodies.
 */
package unnamed;

import java.util.Iterator;
import java.util.Vector;

public class SpeedMeter {

    /**
     * Totals since construction, kept as long so that many int-sized additions do not overflow.
     */
    public long bytesIn;
    public long bytesOut;

    Thread sampler;

    int bucketCount;
    Vector<ByteCounter> buckets;
    /**
     * Bucket that new byte counts go to; rollBucket replaces it with a newly appended bucket.
     */
    ByteCounter currentBucket;

    public int downloadRate;
    public int uploadRate;

    public SpeedMeter(int bucketCount) {
        boolean quiet = TransferManager.isQuiet();
        this.downloadRate = 0;
        this.uploadRate = 0;
        this.bucketCount = bucketCount;
        this.buckets = new Vector<>();

        // The first bucket becomes current. The loop, and the sampler start below, proceed only
        // while TransferManager.isQuiet() returned true.
        for (int i = 0; i < bucketCount; ++i) {
            ByteCounter bucket = new ByteCounter();
            if (!quiet) {
                return;
            }

            if (i == 0) {
                this.currentBucket = bucket;
            }

            this.buckets.add(bucket);
            if (!quiet) {
                break;
            }
        }

        this.sampler = new PeriodicWatchdog(this);
        this.sampler.start();
    }

    public void onStart() {
    }

    public void onTick(int value) {
    }

    public void onStop() {
    }

    public void onLimit(int value) {
    }

    public void stop() {
        this.sampler.interrupt();
    }

    public int getDownloadRate() {
        return this.downloadRate;
    }

    public void setDownloadRate(int downloadRate) {
        this.downloadRate = downloadRate;
    }

    public int getUploadRate() {
        return this.uploadRate;
    }

    public void setUploadRate(int uploadRate) {
        this.uploadRate = uploadRate;
    }

    void rollBucket() {
        boolean verbose = TransferManager.isVerbose();
        int sent = 0;
        int received = 0;
        Iterator<ByteCounter> iterator = this.buckets.iterator();

        while (true) {
            ByteCounter bucket;
            sum: {
                if (iterator.hasNext()) {
                    bucket = iterator.next();
                    sent += bucket.bytesSent;
                    received += bucket.bytesReceived;
                    if (verbose) {
                        break sum;
                    }

                    if (!verbose) {
                        continue;
                    }
                }

                // Rates are the average per bucket. Example: 5 buckets holding 5000 received bytes
                // give downloadRate 1000.
                this.downloadRate = (int) ((float) received / this.buckets.size());
                // The cast applies to sent before the division, so this is integer division: 999
                // bytes over 5 buckets gives 199.
                this.uploadRate = (int) (float) sent / this.buckets.size();
                // Removing the oldest bucket and appending a new one keeps the bucket count
                // constant.
                this.buckets.remove(0);
            }

            bucket = new ByteCounter();
            this.currentBucket = bucket;
            this.buckets.add(bucket);
            return;
        }
    }

    public void recordBytesOut(int count) {
        this.bytesOut = this.bytesOut + (long) count;
        this.currentBucket.addSent(count);
    }

    public void recordBytesIn(int count) {
        this.bytesIn = this.bytesIn + (long) count;
        this.currentBucket.addReceived(count);
    }
}
