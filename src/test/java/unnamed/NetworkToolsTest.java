package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/** The network tools' own classes. */
class NetworkToolsTest {

    @Test
    void theSamplerAveragesReadsAndWritesOverItsSeconds() {
        Sampler sampler = new Sampler(2);
        sampler.stop();
        sampler.recordRead(100);
        sampler.recordWrite(40);
        sampler.recalculate();
        // two seconds kept: this one's bytes and an empty one
        assertEquals(50, sampler.getLoad());
        assertEquals(20, sampler.getPeak());
        sampler.recordRead(10);
        sampler.recalculate();
        // the oldest second is dropped each time
        assertEquals(5, sampler.getLoad());
        assertEquals(0, sampler.getPeak());
        assertEquals(110, sampler.bytesRead);
    }
}
