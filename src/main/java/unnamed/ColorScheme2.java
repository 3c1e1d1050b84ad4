package unnamed;

import com.ArgbColor;
import com.ColorPalette;

/** A colour scheme: its text, fill, border, highlight and shadow colours and its terminal palette ({@link ColorScheme}). */
public class ColorScheme2 {
	private ArgbColor text;
	private ArgbColor fill;
	private ArgbColor border;
	private ArgbColor highlight;
	private ArgbColor shadow;
	private ColorPalette style;

	public ArgbColor getText() {
		return text;
	}

	public void setText(ArgbColor text) {
		this.text = text;
	}

	/** The fill as the colour of a panel's background. */
	public java.awt.Color getBackgroundColor() {
		return com.ColorConverter2.toAwtColor(fill);
	}

	public ArgbColor getFill() {
		return fill;
	}

	public void setFill(ArgbColor fill) {
		this.fill = fill;
	}

	public java.awt.Color getBorderColor() {
		return com.ColorConverter2.toAwtColor(border);
	}

	public void setBorder(ArgbColor border) {
		this.border = border;
	}

	/** The highlight as the colour that marks a panel. */
	public java.awt.Color getAccent() {
		return com.ColorConverter2.toAwtColor(highlight);
	}

	public void setHighlight(ArgbColor highlight) {
		this.highlight = highlight;
	}

	public void setShadow(ArgbColor shadow) {
		this.shadow = shadow;
	}

	public void setStyle(ColorPalette style) {
		this.style = style;
	}
}
