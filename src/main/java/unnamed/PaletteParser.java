package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import com.ArgbColor;
import com.ColorPalette;

/**
 * Reads a colour scheme from a resource of the client's own: a properties file whose keys {@code text},
 * {@code fill}, {@code border}, {@code highlight} and {@code shadow} and {@code color0} to {@code color15}
 * (the terminal palette) give colours in hexadecimal RGB.
 */
class PaletteParser {
	static ColorScheme2 loadFromBytes(String path) throws IOException {
		Properties values = new Properties();
		try (InputStream in = Helpers.openStream(path)) {
			if (in == null) {
				throw new java.io.FileNotFoundException(path);
			}
			values.load(in);
		}
		ColorScheme2 scheme = new ColorScheme2();
		scheme.setText(color(values, "text"));
		scheme.setFill(color(values, "fill"));
		scheme.setBorder(color(values, "border"));
		scheme.setHighlight(color(values, "highlight"));
		scheme.setShadow(color(values, "shadow"));
		ArgbColor[] palette = new ArgbColor[16];
		for (int i = 0; i < palette.length; i++) {
			palette[i] = color(values, "color" + i);
		}
		scheme.setStyle(new ColorPalette(palette));
		return scheme;
	}

	private static ArgbColor color(Properties values, String key) throws IOException {
		String value = values.getProperty(key);
		if (value == null) {
			throw new IOException(key);
		}
		return new ArgbColor(Integer.parseInt(value.trim(), 16));
	}
}
