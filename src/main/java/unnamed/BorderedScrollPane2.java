/*
 * Scroll pane that paints its content normally, then draws a one-pixel, light grey, partly
 * transparent outline over its bounds.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.JScrollPane;

class BorderedScrollPane2 extends JScrollPane
{

	private static final long serialVersionUID = 6110022637459199926L;

	BorderedScrollPane2 ( Component c )
	{
		super(c);
	}
	
	public void paint(Graphics g) {
      super.paint(g);

      g.setColor(new Color(200,200,200,120));
      // Width-1 and height-1 keep the right and bottom edges inside the component, because
      // drawRect covers one pixel beyond the given size.
      g.drawRect(0, 0, this.getWidth()-1, this.getHeight()-1);
    } 	
}
