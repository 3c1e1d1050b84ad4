/*
 * Vertical hue selector: a HueBar sits between fixed margins, arrow images are painted at the
 * current position, and HueMouseListener receives mouse input. The hue field stores the position
 * from the top in degrees (0..360), and getHue and setColor invert it, so the public hue is 360
 * minus the stored value. Changes made through setColor never notify listeners, while setGamma
 * always does. getColor samples the FadePaint at the pixel that matches the stored position.
 */
package com.briravik;

import com.BasePanel2;
import com.CollectionUtils;
import com.TableLayout;

import java.awt.Color;
import java.awt.Graphics;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class HueSlider extends BasePanel2 {
	//	Listeners
	private final List<ChangeListener> listeners = new ArrayList<ChangeListener>(1);

	//	Components
	private final FadePaint fadePaint;
	private final HueBar sliderArea;

	//	Variables
	private int hue = 0;
	private boolean gamma = false;

	//	Strings
	private static final String[] strings;

	static {
		String[] s = new String[3];
		java.util.Arrays.fill(s, "");
		int index = 0;
		String v = "";
		int n = v.length();
		char len = 3;
		int pos = -1;
		while(true) {
			char[] buffer = v.substring(++pos, Math.min(pos + len, v.length())).toCharArray();
			for(int j = 0; j < buffer.length; j++) {
				int key;
				switch(j % 7) {
					case 0: key = 5;break;
					case 1: key = 9;break;
					case 2: key = 99;break;
					case 3: key = 4;break;
					case 4: key = 113;break;
					case 5: key = 63;break;
					default: key = 62;break;
				}
				buffer[j] ^= 123 ^ key;
			}
			s[index++] = new String(buffer).intern();
			if((pos += len) >= n)
				break;
			len = v.charAt(pos);
		}
		strings = s;
	}

	//	Images
	public static final ImageIcon leftArrow = new ImageIcon(HueSlider.class.getResource(strings[1]));
	public static final ImageIcon rightArrow = new ImageIcon(HueSlider.class.getResource(strings[2]));

	//	Constructors
	public HueSlider() {
		// The gradient starts 2 pixels down and spans 256 pixels; getColor maps positions into
		// this range.
		this.fadePaint = new FadePaint(2, 256);
		// Ten-pixel columns on each side and three-pixel rows above and below the preferred-size
		// bar leave room for the arrow images.
		this.setLayout(new TableLayout(new double[][] {
				{10, TableLayout.PREFERRED, 10}, {3, TableLayout.PREFERRED, 3}}));
		this.sliderArea = new HueBar(this);
		this.add(this.sliderArea, strings[0]);
		HueMouseListener ml = new HueMouseListener(this);
		this.addMouseListener(ml);
		this.addMouseMotionListener(ml);
	}

	//	Methods	
	private void setHue(int h, boolean fire) {
		// The equality test uses the raw argument before clamping, so a call with 400 while the
		// value is 360 passes, clamps back to 360, and still repaints and fires.
		if(this.hue == h)
			return;

		// Clamp
		if(h < 0)
			h = 0;
		else if(h > 360)
			h = 360;

		// Adjust hue
		this.hue = h;

		// Repaint
		this.repaint();

		// Fire change event
		if(fire)
			this.fireStateChanged();
	}

	public int getHue() {
		// A stored value of 90 reports 270; the top position, 0, reports 360 rather than 0.
		return 360 - this.hue;
	}

	public void setColor(Color c) {
		// RGBtoHSB returns a hue in [0, 1); scaled to degrees and rounded, pure green gives 120,
		// stored as 240, and no change event is fired.
		float hue = 360 * Color.RGBtoHSB(c.getRed(), c.getGreen(), c.getBlue(), null)[0];
		setHue(360 - Math.round(hue), false);
	}

	public Color getColor() {
		// The height is converted to float before multiplying; with a bar 260 high, a stored 180
		// gives round(256 × 180 / 360) = 128, which FadePaint turns into 1 − 126/256 ≈ 0.51.
		return fadePaint.colorAt(Math.round((float) (sliderArea.getHeight() - 4) * hue / 360f));
	}

	/**
	 * Both arrows sit at y = 1 + value/360 × (bar height − 5): the left one at x = 1 and the right
	 * one 1 pixel from the right edge.
	 */
	public void paint(Graphics g) {
		super.paint(g);

		// Left arrow		
		g.drawImage(leftArrow.getImage(), 1, (1 + Math.round(this.hue / 360f * (sliderArea.getHeight() - 5))), leftArrow.getImageObserver());

		// Right arrow
		g.drawImage(rightArrow.getImage(),
				(this.getWidth() - rightArrow.getIconWidth() - 1),
				(1 + Math.round(this.hue / 360f * (sliderArea.getHeight() - 5))),
				rightArrow.getImageObserver());
	}

	public boolean isGamma() {
		return this.gamma;
	}

	/**
	 * Unlike setColor, this always repaints and fires, even when the flag is unchanged.
	 */
	public void setGamma(boolean gamma) {
		this.gamma = gamma;
		this.fadePaint.setGamma(gamma);

		// Repaint
		this.repaint();

		// Fire change event
		this.fireStateChanged();
	}

	//	Listeners
	public void addChangeListener(ChangeListener l) {
		listeners.add(l);
	}

	public void removeChangeListener(ChangeListener l) {
		listeners.remove(l);
	}

	private void fireStateChanged() {
		boolean enabled = ColorChooserPanel.isSuppressed();
		ChangeEvent ev = new ChangeEvent(this);
		for(ChangeListener l : CollectionUtils.copyOf(listeners)) {
			l.stateChanged(ev);
			if(enabled)
				break;
		}
	}

	/**
	 * Package accessors give the helper classes access to this slider's private state.
	 */
	static FadePaint fadePaintOf(HueSlider slider) {
		return slider.fadePaint;
	}

	static HueBar sliderAreaOf(HueSlider slider) {
		return slider.sliderArea;
	}

	static void setHueOf(HueSlider slider, int h, boolean fire) {
		slider.setHue(h, fire);
	}
}
