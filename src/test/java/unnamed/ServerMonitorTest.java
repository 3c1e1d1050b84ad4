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

    @Test
    void aGaugeShowsItsValueAsABarUnderItsText() {
        LabeledFieldPanel gauge = new LabeledFieldPanel("");
        gauge.updateValue(stats().getSent() / (float) stats().getTotal(), "35%");
        ProgressLabel3 bar = gauge.getContent();
        bar.setSize(200, 16);
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(200, 16, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics g = image.getGraphics();
        g.setColor(java.awt.Color.WHITE);
        g.fillRect(0, 0, 200, 16);
        bar.paint(g);
        assertEquals("35%", bar.getText());
        // tinted green up to 35% of its width, plain after
        java.awt.Color inside = new java.awt.Color(image.getRGB(60, 14));
        assertEquals(true, inside.getGreen() > inside.getRed() + 10);
        assertEquals(java.awt.Color.WHITE.getRGB(), image.getRGB(120, 14));
    }

    /** Names by their keys; the blank separator splits a line into its characters, so "a 1" maps 1 to "a". */
    @Test
    void aLineWithoutAKeyIsPassedOverAndTheNextLinesAreMapped() {
        MapAction action = new MapAction();
        action.setSettings(new DataSource());
        action.setValue("name id\na 1\nb 2");
        action.execute();
        assertEquals(java.util.Map.of(1, "a", 2, "b"), action.getForwardMap());
    }

    private static TransferStats stats() {
        return new TransferStats("               total        used        free      shared  buff/cache   available\n"
                + "Mem:         1000000      300000      500000       10000      200000      650000\n"
                + "Swap:         400000      100000      300000\n");
    }
}
