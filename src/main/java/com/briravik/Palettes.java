package com.briravik;

/** The parts of the colour chooser that a colour can come from; each of the others is then set to it. */
enum Palettes {
	outer, palette, doubleField, hsbField, rgbField, hexField
}
