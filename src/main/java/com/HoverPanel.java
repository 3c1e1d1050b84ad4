/*
 * Paints a non-opaque Swing component made of an optional icon, optionally set inside a ringed
 * circle, followed by an optional text label on a rounded background. paintComponent derives its
 * layout from the component height: the icon square is the height minus vertical padding, and the
 * label starts to the right of it. getPreferredSize adds up the same pieces (icon, gap, padded
 * text, outer padding). Setters only store values and do not repaint, so changes show on the next
 * paint.
 */
package com;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionListener;
import java.awt.geom.Area;
import java.awt.geom.Ellipse2D;

import javax.swing.ImageIcon;
import javax.swing.JComponent;

import support.GuardException;

public class HoverPanel extends JComponent
{
	protected ImageIcon icon;
	protected String text;
	protected ActionListener actionListener;
	/**
	 * Outer padding; paint uses top and bottom to size the icon square and left to place the icon
	 * and label.
	 */
	protected Insets padding = new Insets(4, 4, 4, 8);
	/**
	 * Space between the label text and the edge of its rounded background.
	 */
	protected Insets textPadding = new Insets(3, 6, 3, 6);
	/**
	 * When true and an icon is set, paint draws a 2px ring and a filled inner circle behind the
	 * icon.
	 */
	protected boolean circled = true;
	protected Color circleColor = new Color(89, 122, 222);
	protected Color innerColor = new Color(255, 255, 255, 220);
	protected Color disabledCircleColor = new Color(149, 151, 170);
	protected Color innerDisabledColor = new Color(255, 255, 255, 180);
	/**
	 * Label background while hovered; otherwise getBackground(), translucent black from
	 * initialize, is used.
	 */
	protected Color textBackground = new Color(0, 0, 0, 150);
	protected int iconGap = 5;
	/**
	 * Written only through setHovered and read when choosing the label background.
	 */
	private boolean hovered;
	private static GuardException[] sharedSlots; 

	static {
		if (getSharedSlots() == null)
			setSharedSlots(new GuardException[5]);
	}

	/**
	 * Icon and text stay null, so paint draws nothing beyond the super call until they are set.
	 */
	public HoverPanel()
	{
		initialize();
	}

	public HoverPanel(ImageIcon icon) {
		GuardException[] slots = getSharedSlots();
			this.icon = icon;
			initialize();
		if (GuardException.getState() == 0) {
			setSharedSlots(new GuardException[2]);
		}
	}

	public HoverPanel(ImageIcon icon, ActionListener actionListener) {
		GuardException[] slots = getSharedSlots();
		this.icon = icon;
		this.actionListener = actionListener;
		initialize();
		if (slots == null) {
			int exCount = GuardException.getSlotCount();
			exCount++;
			GuardException.setSlotCount(exCount);
		}
	}

	/**
	 * Shared by the constructors: makes the component transparent, sets default colours and font,
	 * changes the font size through FontSupport and registers one adapter as both mouse and motion
	 * listener.
	 */
	private void initialize()
	{
		setOpaque(false);
		setBackground(new Color(0, 0, 0, 200));
		setForeground(Color.WHITE);
		setFont(UiDefaults.labelFont);
		MouseUtils.install((Component) this);
		FontSupport.changeFontSize(this, 2);
		HoverRepaintAdapter adapter = new HoverRepaintAdapter(this);
		addMouseListener(adapter);
		addMouseMotionListener(adapter);
	}

	public ImageIcon getIcon()
	{
		return this.icon;
	}

	public void setIcon(ImageIcon icon)
	{
		this.icon = icon;
	}

	public String getText()
	{
		return this.text;
	}

	public void setText(String text)
	{
		this.text = text;
	}

	public ActionListener getActionListener()
	{
		return this.actionListener;
	}

	public void setActionListener(ActionListener actionListener)
	{
		this.actionListener = actionListener;
	}

	public Insets getPadding()
	{
		return this.padding;
	}

	public void setPadding(Insets padding)
	{
		this.padding = padding;
	}

	/**
	 * Same value on all four sides.
	 */
	public void setPadding(int size)
	{
		this.padding = new Insets(size, size, size, size);
	}

	public void setPadding(int top, int left, int bottom, int right)
	{
		this.padding = new Insets(top, left, bottom, right);
	}

	public boolean isCircled()
	{
		return this.circled;
	}

	public void setCircled(boolean circled)
	{
		this.circled = circled;
	}

	public Color getCircleColor()
	{
		return this.circleColor;
	}

	public void setCircleColor(Color color)
	{
		this.circleColor = color;
	}

	public Color getInnerColor()
	{
		return this.innerColor;
	}

	public void setInnerColor(Color color)
	{
		this.innerColor = color;
	}

	public Color getDisabledCircleColor()
	{
		return this.disabledCircleColor;
	}

	public void setDisabledCircleColor(Color color)
	{
		this.disabledCircleColor = color;
	}

	public Color getInnerDisabledColor()
	{
		return this.innerDisabledColor;
	}

	public void setInnerDisabledColor(Color color)
	{
		this.innerDisabledColor = color;
	}

	public Color getTextBackground()
	{
		return this.textBackground;
	}

	public void setTextBackground(Color color)
	{
		this.textBackground = color;
	}

	@Override
	protected void paintComponent(Graphics graphics)
	{
		super.paintComponent(graphics);
		Graphics2D g2 = (Graphics2D)graphics;
		Object savedHints = AlphaPainter.saveHints(g2);
		// i is the full height and j the height left after vertical padding, e.g. height 32 with
		// padding 4 and 4 gives j = 24.
		int i = getHeight();
		int j = i - this.padding.top - this.padding.bottom;
		
	    	
	    if (this.icon != null) {
	    		if (isCircled()) {
	    			// ring of 2px around a filled inner circle
	    			Area ring = new Area(new Ellipse2D.Double(0, 0, i, i));
	    			// Unlike the icon, the circle ignores padding and spans the full height from
	    			// the top-left corner.
	    			Ellipse2D.Double inner = new Ellipse2D.Double(2, 2, i - 4, i - 4);
	    			// The inner disc lies wholly inside the outer one, so the XOR leaves only the
	    			// ring.
	    			ring.exclusiveOr(new Area(inner));
	    			g2.setColor(isEnabled() ? getCircleColor() : getDisabledCircleColor());
	    			g2.fill(ring);
	    			g2.setPaint(isEnabled() ? getInnerColor() : getInnerDisabledColor());
	    			g2.fill(inner);
	    		}
	    		// Centres the icon in the j-by-j square offset by padding.left and padding.top;
	    		// with left 4, j 24 and a 16px icon, x = 4 + 12 - 8 = 8.
	    		g2.drawImage(this.icon.getImage(), this.padding.left + j / 2 - this.icon.getIconWidth() / 2, this.padding.top + j / 2 - this.icon.getIconHeight() / 2, null);
	    	}
	    	if (this.text != null) {
	    		g2.setFont(getFont());
	    		FontMetrics metrics = g2.getFontMetrics();
	    		int k = metrics.stringWidth(this.text);
	    		int m = metrics.getHeight();
	    		int n = CellPainter.centerOffset(metrics, this.text).y;
	    		// The label starts after the j-wide icon square plus iconGap when there is an
	    		// icon.
	    		int i1 = this.padding.left + (this.icon != null ? j + this.iconGap : 0);
	    		// With equal top and bottom text padding (3 and 3 by default), this centres the
	    		// label box on the middle of the icon square.
	    		int i2 = this.padding.top + j / 2 - m / 2 - this.textPadding.top;
	    		Rectangle bounds = new Rectangle(i1, i2, this.textPadding.left + k + this.textPadding.right, this.textPadding.top + m + this.textPadding.bottom);
	    		g2.setPaint(this.hovered ? getTextBackground() : getBackground());
	    		g2.fillRoundRect(bounds.x, bounds.y, bounds.width, bounds.height, 6, 6);
	    		// Box height minus both text paddings, which equals the font height m.
	    		int i3 = bounds.height - this.textPadding.top - this.textPadding.bottom;
	    		
	    		g2.setPaint(getForeground());
	    		// The baseline is the box top plus top padding plus half the text height, shifted
	    		// by the offset from CellPainter.centerOffset.
	    		g2.drawString(this.text, bounds.x + this.textPadding.left, bounds.y + this.textPadding.top + i3 / 2 + n);
	    	}
	    AlphaPainter.restoreHints(g2, savedHints);
	}

	/**
	 * Widths add up while height takes the larger of icon and text. E.g. a 16x16 icon with text 40
	 * wide and 15 high gives width 16 + 5 + 6 + 40 + 6 + 4 + 8 = 85 and height max(16, 15) + 4 + 4
	 * = 24.
	 */
	@Override
	public Dimension getPreferredSize()
	{
		Dimension size = new Dimension();
		
	    	if (this.icon != null) {
			size.width += this.icon.getIconWidth();
			size.height = this.icon.getIconHeight();
	    	}

	    if ((this.icon != null) && (this.text != null)) {
			size.width += this.iconGap;
	    }
	    
	    if (this.text != null) {
			FontMetrics metrics = getFontMetrics(getFont());
			int i = metrics.stringWidth(this.text);
			int j = metrics.getHeight();
			size.width += this.textPadding.left + i + this.textPadding.right;
			size.height = Math.max(size.height, j);
	    }
	    
		size.width += this.padding.left + this.padding.right;
		size.height += this.padding.top + this.padding.bottom;
		return size;
	}

	/**
	 * Package-level static access to the private hover flag; returns the stored value and triggers
	 * no repaint.
	 */
	static boolean setHovered(HoverPanel panel, boolean hovered)
	{
		return panel.hovered = hovered;
	}

	private static GuardException unwrap(GuardException exception) {
		return exception;
	}

	public static void setSharedSlots(GuardException[] slots) {
		sharedSlots = slots;
	}

	public static GuardException[] getSharedSlots() {
		return sharedSlots;
	}
}
