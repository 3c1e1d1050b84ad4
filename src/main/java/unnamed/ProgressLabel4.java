/*
 * Label that paints a horizontal bar behind its text, with the bar's width set by progress as a
 * fraction of the label's width; setProgress updates both the bar and a percentage text.
 */
package unnamed;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

public class ProgressLabel4 extends JLabel {

	private static final long serialVersionUID = 2934359097934158161L;
    float progress;
	public ProgressLabel4() {
		super();
		this.setHorizontalAlignment(SwingConstants.LEFT);
		this.setForeground(new Color(70, 70, 70) );
		this.setBorder(new EmptyBorder(0, 3, 0, 0));
	}

	Color trackColor = new Color(250, 250, 250, 200);
	Color borderColor = new Color(200, 200, 200, 200);
	Color fillColor = new Color(50, 200, 80, 150);

	@Override
	public void paint(Graphics g) {
		Graphics2D g2 = (Graphics2D) g;
		
		float f = progress;
		
		int x = 0, y = 0, w = 0, h = 0, b=0;
		b=ProgressLabel3.getOffset();
		
		// With h and w still zero, this is width times fraction: 200 pixels at 0.25 gives 50.
		w =(int)  ( (float)  (getWidth() - h) * f ) + w;
		// keep a visible bar for any noticeable progress
		if (f>0.006F)
		{
			if (w<1)
		w=1;
		}
		y=x;

		g2.setColor(fillColor);
		
		if (f>0) {
			g2.fillRect(x, y, w, this.getHeight() - 2*y  );
			
			// When ProgressLabel3.getOffset() returns zero, the track color is painted over the
			// same fill rectangle.
			if (b==0) {
				g2.setColor(trackColor);
				g2.fillRect( x, y, w, this.getHeight() - 2*y  );
			}
		}
		else {
			
			g2.setColor(trackColor);
			g2.fillRect( x, y, w, this.getHeight() - 2*y  );
		}
			
		
		// The label text is painted last so it sits on top of the bar.
		super.paint(g2);

	}

	public float getProgress() {
		return progress;
	}

	public void setProgress(float progress) {
		this.progress = progress;
		this.setText( StringUtils2.formatNumber(  progress*100f )  + "%"   );
		repaint();
	}

}
