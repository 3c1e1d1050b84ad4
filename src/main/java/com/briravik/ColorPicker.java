/*
 * A Swing panel that shows a 256 by 256 shade square for one hue and lets the user pick a colour
 * on it. A ShadePaint fills an off-screen ARGB buffer, which is re-rendered whenever the hue or
 * the inverted flag changes. The current colour and the marker point are kept in step. setColor
 * moves the marker from the colour's saturation and brightness, while setHue keeps the marker and
 * reads the new colour from the paint under it. Changes are reported to registered
 * ChangeListeners, and the buffer, marker, paint and canvas are reachable by package classes
 * through static accessors.
 */
package com.briravik;

import com.TableLayout;
import com.CollectionUtils;
import com.BasePanel2;
import com.ImageFactory;

import support.GuardException;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class ColorPicker extends BasePanel2 {
	public static final ImageIcon cursorIcon;
	private List<ChangeListener> listeners;
	private boolean updating;
	private boolean inverted;
	private Color hue;
	private Color color;
	private ShadePaint paint;
	private BufferedImage buffer;

	private Point marker;
	private JComponent canvas;
	private static final String[] strings;
	
	static {
		// Builds the three-entry strings table before the cursor icon is loaded, because that load
		// needs entry 2. Each chunk's length is given by the character that follows the previous
		// chunk.
		String decoded[] = new String[3];
		java.util.Arrays.fill(decoded, "");
		String encoded = "";
		char chunk = '\003';
		int pos = -1;
		int index = 0;
		int length = encoded.length();

		outer: while (true) {
			pos++;
			char[] chars = encoded.substring(pos, Math.min(pos + chunk, encoded.length())).toCharArray();
			int len;
			char[] chars2;
			int i;
			// Each character is XORed with a key picked by its position modulo 7 within the chunk.
			for (chars2 = chars.clone(), len = chars2.length, i = 0; len > i; i++) { // decode each chunk
				char c = chars[i];
				int inc;
				switch (i % 7) {
				case 0:
					inc = 27;
					break;
				case 1:
					inc = 41;
					break;
				case 2:
					inc = 7;
					break;
				case 3:
					inc = 54;
					break;
				case 4:
					inc = 70;
					break;
				case 5:
					inc = 87;
					break;
				default:
					inc = 59;
					break;
				}
				c ^= (109 ^ inc);
				chars[i] = c;
			}
			String intern = new String(chars).intern();
			decoded[index++] = intern;
			// Moves past the chunk just read; once the end of the input is passed, the table is
			// published and the loop stops.
			if ((pos += chunk) < length)
				chunk = encoded.charAt(pos);
			else {
				strings = decoded;
				break outer;
			}
		}
		cursorIcon = new ImageIcon(ColorPicker.class.getResource(ColorPicker.strings[2]));
	}
	
	public ColorPicker() {
		boolean ccp = ColorChooserPanel.canNotify();
		
		listeners = new ArrayList<ChangeListener>(1);
		updating = false;
		inverted = false;
		
		hue = Color.RED;
		color = Color.WHITE;
		paint = new ShadePaint(0, 0, 256, 256, hue);
		// The buffer has the same size as the paint, so renderGradient fills it completely.
		buffer = ImageFactory.create(256, 256, BufferedImage.TYPE_INT_ARGB_PRE);
		// The border below is a 1px grey line plus a 1px white line, so marker coordinates are
		// shifted by 2 to land inside the square.
		marker = new Point(2, 2);	// offset 2px past the canvas border
		renderGradient();

		setLayout(new TableLayout(new double[][] {
				{ TableLayout.PREFERRED, }, 
				{ 3, TableLayout.PREFERRED, 3, }}));
		canvas = new CanvasPanel(this);
		canvas.setBorder(BorderFactory.createCompoundBorder(
			BorderFactory.createLineBorder(Color.GRAY, 1),
			BorderFactory.createLineBorder(Color.WHITE, 1)));
		// 260 is the 256px square plus 2px of border on each side.
		canvas.setPreferredSize(new Dimension(260, 260));

		PickerMouseHandler handler = new PickerMouseHandler(this);
		canvas.addMouseListener(handler);
		canvas.addMouseMotionListener(handler);
		add(canvas,strings[0]);
		
		if (GuardException.getState() == 0) {
			ColorChooserPanel.setSuppressed(!ccp);
		}
	}


	public JComponent getCanvas() {
		return canvas;
	}
	
	private void renderGradient() {
		Graphics2D g = buffer.createGraphics();
		g.setPaint(paint);
		g.fillRect(0, 0, 256, 256);
		g.dispose();
	}
	
	
	
	/**
	 * creates a custom cursor from the cursor icon
	 */
	private Cursor createCursor() {
		Toolkit kit = Toolkit.getDefaultToolkit();
		// The platform may return a size other than 14 by 14; the icon is still drawn at the
		// top-left corner.
		Dimension d = kit.getBestCursorSize(14, 14);
		BufferedImage image = ImageFactory.create(d.width, d.height, BufferedImage.TYPE_INT_ARGB_PRE);
		Graphics2D g = image.createGraphics();
		g.drawImage(cursorIcon.getImage(), 0, 0, cursorIcon.getImageObserver());
		g.dispose();
		return kit.createCustomCursor(image, new Point(7, 7), strings[1]);
	}
	
	
	public Color getHue() {
		return hue;
	}

	public void setHue(Color hue) {
		// While updating is set, setColor leaves the marker where it is, so the colour under the
		// current marker follows the new hue instead.
		updating = true;
		this.hue = hue;
		paint = new ShadePaint(1, 1, 256, 256, hue);
		paint.setGamma(inverted);
		renderGradient();
		setColor(paint.colorAt(marker.x, marker.y));
		updating = false;
	}

	public Color getColor() {
		return color;
	}

	public void setColor(Color color) {
		this.color = color;
		if (!updating)
			updateMarker();
		
		fireStateChanged();
		canvas.repaint();
	}

	public boolean isInverted() {
		return inverted;
	}

	public void setInverted(boolean inverted) {
		this.inverted = inverted;
		paint.setGamma(inverted);
		renderGradient();
		canvas.repaint();
		// Listeners are notified even though the colour itself is unchanged.
		fireStateChanged();
	}


	private void updateMarker() {
		ColorComponents comp = new ColorComponents(color);
		// For example, saturation 0.5 and brightness 0.25 give x = 2 + 128 = 130 and y = 2 +
		// round(256 - 64) = 194, so full brightness maps to the top.
		marker.x = 2 + Math.round(256f * comp.getSaturation());
		marker.y = 2 + Math.round(256f - 256f * comp.getBrightness());
	}



	public void addChangeListener(ChangeListener listener) {
		listeners.add(listener);
	}

	public void removeChangeListener(ChangeListener listener) {
		listeners.remove(listener);
	}

	private void fireStateChanged() {
		boolean ccp = ColorChooserPanel.canNotify();
		ChangeEvent event = new ChangeEvent(this);
		Iterator<?> it = CollectionUtils.copyOf((Collection) listeners).iterator();
		while (it.hasNext()) {
			((ChangeListener) it.next()).stateChanged(event);
			if (!ccp)
				break;
		}
	}



	
	/**
	 * Static accessors with a picker argument let other classes in the package read and change
	 * this picker's private state.
	 */
	static BufferedImage getBuffer(ColorPicker x) {
		return x.buffer;
	}

	
	static Point getMarker(ColorPicker x) {
		return x.marker;
	}

	
	static boolean setUpdating(ColorPicker x, boolean b) {
		return x.updating = b;
	}

	
	static JComponent getCanvas(ColorPicker x) {
		return x.canvas;
	}

	
	static Point setMarker(ColorPicker x, Point p) {
		return x.marker = p;
	}

	
	static ShadePaint getPaint(ColorPicker x) {
		return x.paint;
	}

	
	static Cursor createCursor(ColorPicker x) {
		return x.createCursor();
	}
}
