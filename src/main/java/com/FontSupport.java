package com;

import java.awt.Component;
import java.awt.Font;

/** Sets a component's font style, size or family, keeping the rest of its font; each answers the component. */
public final class FontSupport {
	private FontSupport() {
	}

	public static <T extends Component> T plain(T component) {
		return plain(component, true);
	}

	/** Makes the font neither bold nor italic where asked. */
	public static <T extends Component> T plain(T component, boolean apply) {
		return apply ? fontStyle(component, Font.PLAIN) : component;
	}

	public static boolean isPlain(Component component) {
		return component.getFont().isPlain();
	}

	public static <T extends Component> T bold(T component) {
		return bold(component, true);
	}

	public static <T extends Component> T bold(T component, boolean apply) {
		return fontStyle(component, apply, isItalic(component));
	}

	public static boolean isBold(Component component) {
		return component.getFont().isBold();
	}

	public static <T extends Component> T italic(T component) {
		return italic(component, true);
	}

	public static <T extends Component> T italic(T component, boolean apply) {
		return fontStyle(component, isBold(component), apply);
	}

	public static boolean isItalic(Component component) {
		return component.getFont().isItalic();
	}

	public static <T extends Component> T fontStyle(T component, boolean bold, boolean italic) {
		return fontStyle(component, (bold ? Font.BOLD : Font.PLAIN) | (italic ? Font.ITALIC : Font.PLAIN));
	}

	public static <T extends Component> T fontStyle(T component, int style) {
		component.setFont(component.getFont().deriveFont(style));
		return component;
	}

	public static <T extends Component> T fontSize(T component, int size) {
		component.setFont(component.getFont().deriveFont((float) size));
		return component;
	}

	public static <T extends Component> T changeFontSize(T component, int change) {
		return fontSize(component, getFontSize(component) + change);
	}

	public static int getFontSize(Component component) {
		return component.getFont().getSize();
	}

	public static <T extends Component> T fontSizeAndStyle(T component, int size, boolean bold, boolean italic) {
		return fontSize(fontStyle(component, bold, italic), size);
	}

	public static <T extends Component> T fontSizeAndStyle(T component, int size, int style) {
		component.setFont(component.getFont().deriveFont(style, (float) size));
		return component;
	}

	/** The font of the family named, in the font's style and size. */
	public static <T extends Component> T fontName(T component, String name) {
		Font font = component.getFont();
		component.setFont(new Font(name, font.getStyle(), font.getSize()));
		return component;
	}

	public static String getFontName(Component component) {
		return component.getFont().getName();
	}
}
