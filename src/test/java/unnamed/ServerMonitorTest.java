package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/** The server monitor's readings of remote command output. */
class ServerMonitorTest {

    @Test
    void memoryIsReadFromTheOutputOfFree() {
        TransferStats stats = new TransferStats("               total        used        free      shared  buff/cache   available\n"
                + "Mem:         1000000      300000      500000       10000      200000      650000\n"
                + "Swap:         400000      100000      300000\n");
        assertEquals(1000000, stats.getTotal());
        // in use: all but what is available
        assertEquals(350000, stats.getSent());
        assertEquals(400000, stats.getStartOffset());
        assertEquals(100000, stats.getEndOffset());
    }
}
