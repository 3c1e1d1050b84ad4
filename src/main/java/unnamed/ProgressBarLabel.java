/*
 * Draws status bars from its ItemRecord's DataSource underneath the label text, then lets JLabel
 * paint. Nothing extra is drawn unless the model, its content and its name are all non-null. Three
 * flags pick the bars: one tick per record along the bottom edge, a progress fill anchored to the
 * right, and a level fill anchored to the right.
 */
package unnamed;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.ArrayList;

import javax.swing.JLabel;

public class ProgressBarLabel extends JLabel {
	private static final long serialVersionUID = -3969858674688830220L;
	boolean showPosition = false;
	boolean showProgress = false;

	ItemRecord model;
	boolean showLevel;

	public void paint(Graphics g_load) {
		int guards[] = ItemRecord.getCache();
		float pct = 0;
		Graphics2D g2d = (Graphics2D) g_load;

		if (model != null) {
			DataSource source = model.getContent();
			if (source != null) {
				if ((model.getName() != null)) {
					if (showPosition) {
						ArrayList l_streams = source.getRecords();
						int level = l_streams.size();
						int idx = 0;

						int i = l_streams.size() - 1;
						int startX = 0;
						int width = 3;
						startX = getWidth();
						int min = 0;
						int h_line = 3;

						// Walks the records from last to first, placing each 3-pixel tick further
						// left: idx 0 starts at width-2 and idx 1 at width-5.
						while (i > -1 && i <= l_streams.size() - 1) {
							PeerStatus data = (PeerStatus) l_streams.get(i);

							int pos = 0;
							pos = getWidth() - idx * width - 2;
							g2d.setColor(new Color(100, 200, 100, 150));

							// A negative limit turns this record's tick reddish instead of green.
							if (data.getLimit() < 0) {
								g2d.setColor((new Color(250, 120, 100, 150)));
							}
							g2d.fillRect(pos, getHeight() - h_line, width,
									h_line);

							if (pos < min && guards != null) {
								break;
							}
							idx += 1;
							i -= 1;

							if (guards == null) {
								break;
							}
						}

						if (guards != null) {
							super.paint(g_load);
							return;
						}
					}

					if (showProgress) {
						g2d.setColor(new Color(255, 140, 120, 120));
						int max = source.getRecords().size();
						int x = source.getCurrentIndex();
						// Fraction of records already passed; for example, index 5 of 20 gives
						// 0.25, and on a 205-pixel label that gives (int)(0.25*200)+2 = 52 pixels
						// filled from the right edge.
						pct = (float) x / max;
						int strip = 3;
						int width = (int) (pct * ((float) getWidth() - 5)) + 2;
						int pos = strip;

						if (pct > 0) {
							g2d.fillRect(getWidth() - width, pos, width,
									getHeight() - (2 * strip));
							if (guards != null)
								;
							else {
								g2d.setColor(new Color(100, 200, 100, 255));
								g2d.fillRect(getWidth() - width, pos, width,
										getHeight() - (2 * strip));
							}
						} else {
							g2d.setColor(new Color(100, 200, 100, 255));
							g2d.fillRect(getWidth() - width, pos, width,
									getHeight() - (2 * strip));
						}
						if (guards != null) {
							super.paint(g_load);
							return;
						}
					}

					if (showLevel) {
						g2d.setColor(new Color(140, 200, 255, 150));
						int strip = 3;
						// 500 level units span the label; on a 250-pixel label, level 100 gives
						// (int)(0.5*100+2) = 52 pixels.
						float modifier = getWidth() / 500f;
						float level = source.getLevel();
						int width = (int) (modifier * level + 2);
						g2d.fillRect(getWidth() - width, strip, width,
								getHeight() - (2 * strip));
					}
				}
			}
		}
		// The label's own painting runs after the bars, so its text is drawn over them.
		super.paint(g_load);
	}

	public boolean getShowLevel() {
		return showLevel;
	}

	public void setShowLevel(boolean showLevel) {
		this.showLevel = showLevel;
	}

	public boolean getShowProgress() {
		return showProgress;
	}

	public void setShowProgress(boolean showProgress) {
		this.showProgress = showProgress;
	}

	public boolean getShowPosition() {
		return showPosition;
	}

	public void setShowPosition(boolean showPosition) {
		this.showPosition = showPosition;
	}

	public ItemRecord getModel() {
		return model;
	}

	public void setModel(ItemRecord model) {
		this.model = model;
	}
}
