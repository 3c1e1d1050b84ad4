package unnamed;

import java.awt.Color;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JMenuBar;

@SuppressWarnings("serial")
class PointerOverlay extends JComponent implements ItemListener {

	@Override
	public void itemStateChanged(ItemEvent event) {
		boolean selected = event.getStateChange() == ItemEvent.SELECTED;
		this.setVisible(selected);
	}
	
	Point point;
	
	@Override
	protected void paintComponent(Graphics g) {
		if (point != null) {
			g.setColor(Color.red);
			g.fillOval(point.x - 10, point.y - 10, 20, 20);
		}
	}

	public void setPoint(Point point) {
		this.point = point;
	}

	public PointerOverlay(AbstractButton button, JMenuBar menuBar, Container container) {
		PointerMouseHandler listener = new PointerMouseHandler(button, menuBar, this, container);
		this.addMouseListener(listener);
		this.addMouseMotionListener(listener);
	}
}
