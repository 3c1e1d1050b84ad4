package com;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** The terminal's 256 colours: sixteen palette colours, a 6x6x6 cube and a grey ramp. */
class TerminalColorTest {

    @Test
    void indexesMapToThePaletteTheCubeAndTheGreys() {
        ColorValue basic = TerminalColorMapper.fromIndex(3);
        assertTrue(basic.isIndexed());
        assertEquals(3, basic.getIndex());
        assertEquals(new ArgbColor(0, 0, 0).getRgb(), TerminalColorMapper.fromIndex(16).toColor().getRgb());
        assertEquals(new ArgbColor(255, 135, 0).getRgb(), TerminalColorMapper.fromIndex(16 + 36 * 5 + 6 * 2).toColor().getRgb());
        assertEquals(new ArgbColor(8, 8, 8).getRgb(), TerminalColorMapper.fromIndex(232).toColor().getRgb());
        assertEquals(new ArgbColor(238, 238, 238).getRgb(), TerminalColorMapper.fromIndex(255).toColor().getRgb());
        assertNull(TerminalColorMapper.fromIndex(256));

        TerminalColorMapper mapper = ColorPalette.darkPalette;
        assertEquals(new ArgbColor(0x808000).getRgb(), mapper.resolveBackground(basic).getRgb());
        assertEquals(new ArgbColor(0x800000).getRgb(), mapper.resolveFromPalette(ColorValue.ofIndex(1)).getRgb());
        TerminalColorMapper plain = new TerminalColorMapper() {
            public ArgbColor foregroundAt(int index) { return mapper.foregroundAt(index); }
            protected ArgbColor backgroundAt(int index) { return mapper.foregroundAt(index); }
        };
        assertEquals(new ArgbColor(0x800000).getRgb(), plain.resolveFromPalette(ColorValue.ofIndex(1)).getRgb());
        ArgbColor own = new ArgbColor(1, 2, 3);
        assertEquals(own.getRgb(), mapper.resolveForeground(ColorValue.of(own)).getRgb());
        assertThrows(AssertionError.class, () -> mapper.resolveForeground(ColorValue.ofIndex(16)));
    }
}
