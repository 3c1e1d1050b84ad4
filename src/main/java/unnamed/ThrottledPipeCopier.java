/*
 * Copies an input stream into a piped output stream on its own thread, at no more than a set
 * number of bytes per second. It sleeps after each chunk for whatever time the write did not use.
 * Both streams are closed when it finishes, whatever the outcome.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.PipedOutputStream;

class ThrottledPipeCopier
implements Runnable {
    final InputStream input;
    final int bytesPerSecond;
    final PipedOutputStream output;

    ThrottledPipeCopier(InputStream input, int bytesPerSecond, PipedOutputStream output) {
        this.input = input;
        this.bytesPerSecond = bytesPerSecond;
        this.output = output;
    }

    @Override
    public void run() {
        // When ServerConfig reports it is uninitialized, only the first chunk is written before
        // the loop stops.
        boolean stopAfterFirstChunk = ServerConfig.isUninitialized();
        try {
            byte[] buffer = new byte[65536];
            int n = 0;
            // The loop ends when read returns -1 at end of stream, or 0.
            while ((n = this.input.read(buffer)) > 0) {
                // time the chunk should take at the configured rate
                long expectedMillis = this.bytesPerSecond > 0 ? 1000L * n / this.bytesPerSecond : 0L;
                // Only the write and flush are timed, so time spent blocked in read is not counted
                // against the rate.
                long start = System.currentTimeMillis();
                this.output.write(buffer, 0, n);
                this.output.flush();
                long elapsed = System.currentTimeMillis() - start;
                if (stopAfterFirstChunk) break;
                try {
                    // At 32768 bytes per second, a full 65536-byte chunk should take 2000 ms. If
                    // the write took 300 ms, the thread sleeps 1700 ms. A rate of zero or less
                    // never sleeps.
                    if (this.bytesPerSecond > 0 && elapsed < expectedMillis) {
                        Thread.sleep(expectedMillis - elapsed);
                    }
                }
                catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        catch (IOException e) {
            // the streams are closed below
        }
        finally {
            // Each close has its own try, so a failure closing the input does not stop the output
            // from being closed.
            try {
                if (this.input != null) {
                    this.input.close();
                }
            }
            catch (IOException e3) {
                e3.printStackTrace();
            }
            try {
                if (this.output != null) {
                    this.output.close();
                }
            }
            catch (IOException e4) {
                e4.printStackTrace();
            }
        }
    }
}
