package unnamed;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.event.MouseListener;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import support.GuardException;

import net.miginfocom.swing.MigLayout;

public class ItemPanel3 extends JPanel {

	private static final long serialVersionUID = 5988393667496498616L;

	
	JLabel minLabel;
	JLabel maxLabel;
	JLabel nameLabel;
	JLabel valueLabel;
	ProgressLabel4 bar;
	JLabel detailLabel;
	
	boolean selected;
	
	int index;
	
	Color activeColor;
	
	Color baseColor;
	
	boolean active = false;
	
	Row stats;
	
	public static int LEVEL_LOW = 100;
	public static int LEVEL_HIGH = 101;
	
	int level = LEVEL_HIGH;
	
	Color highColor = new Color(90, 150, 210);
	Color lowColor = new Color(200, 100, 80);
	
	String title;
	
	DataSource source;
	
	Object lock = new Object();
	
	private static GuardException[] errors;
	
	private static final String[] TEXTS;
	// Decodes the string table.
	static {
		String[] strings = new String[17];
		java.util.Arrays.fill(strings, "");
		int index = 0;
		String table = "";
		int size = "".length();
		char key = '\u0002';
		setErrors(null);
		int index0 = -1;
		stage1: while (true) {
			int seed = 55;
			index0++;
			String chunk = table.substring(index0, Math.min(index0 + key, table.length()));
			int state = -1;
			while (true) {
				char[] chars = chunk.toCharArray();
				int len = chars.length;
				int i = 0;
				while (true) {
					if (len <= i) {
						String s2 = new String(chars).intern();
						switch (state) {
						case 0:
							strings[index++] = s2;
							if ((index0 += key) < size) {
								key = table.charAt(index0);
								break;
							}
							break stage1;
						default:
							strings[index++] = s2;
							if ((index0 += key) < size) {
								key = table.charAt(index0);
								continue stage1;
							}
							table = "";
							size = "".length();
							key = '\u0002';
							index0 = -1;
							break;
						}
						seed = 24;
						index0++;
						chunk = table.substring(index0, Math.min(index0 + key, table.length()));
						state = 0;
						break;
					}
					int rand;
					switch (i % 7) {
					case 0:
						rand = 13;
						break;
					
					case 1:
						rand = 37;
						break;
					
					case 2:
						rand = 19;
						break;
					
					case 3:
						rand = 30;
						break;
					
					case 4:
						rand = 87;
						break;
					
					case 5:
						rand = 101;
						break;
					
					default:
						rand = 48;
						break;
					}
					chars[i] = (char) (chars[i] ^ (seed ^ rand));
					i++;
				}
			}
		}
		TEXTS = strings;
	}
	

	ItemPanel3(boolean selected, int offset) {
		
		this.selected = selected;
		
		index = 0;
		
		
		String layout = TEXTS[13];
		String col = TEXTS[11];
		
		String row = TEXTS[7];
		
		MigLayout migLayout = new MigLayout(layout, col, row);
		setLayout(migLayout);
		
		this.minLabel = createLabel();
		this.maxLabel = createLabel();
		this.nameLabel = createLabel();
		this.valueLabel = createLabel();
		
		{
			String text = TEXTS[2];
			Font font2 = nameLabel.getFont();
			Helpers.textWidth(text, font2);
			
			// a throwaway label measures the column width
			JLabel probe = createLabel();
			probe.setText(TEXTS[6]);
			int amount = probe.getPreferredSize().width;
			String c = TEXTS[5] + amount + TEXTS[14];
			this.add(nameLabel, c + amount);
		}
		
		Cursor mst = new Cursor(Cursor.HAND_CURSOR);
		
		if (selected) {
			
			this.detailLabel = createLabel();
			
			this.minLabel.setText(TEXTS[3]);
			this.maxLabel.setText(TEXTS[10]);
			
			this.detailLabel.setText(TEXTS[4]);
			this.detailLabel.setCursor(new Cursor(Cursor.HAND_CURSOR));
			
			this.detailLabel.addMouseListener(new MouseReleaseHandler(this));
			
			this.nameLabel.setText(TEXTS[8]);
			this.nameLabel.setCursor(new Cursor(Cursor.HAND_CURSOR));
			
			this.nameLabel.addMouseListener(new FlagHolder(this));
			
			this.valueLabel.setText(TEXTS[0]);
			
			this.detailLabel.setOpaque(false);
			 
			{
				String text = TEXTS[12];
				Font font2 = this.nameLabel.getFont();
				int width = Helpers.textWidth(text, font2);
				
				String c = TEXTS[1] + width + TEXTS[15];
				this.add(this.detailLabel, c + width);
			}
		}
		else {
			
			this.bar = new ProgressLabel4();
			this.bar.setOpaque(false);
			
			{
				String text = TEXTS[9];
				Font font0 = this.bar.getFont();
				int k = Helpers.textWidth(text, font0);
				
				String c = TEXTS[1] + k + TEXTS[15];
				this.add(this.bar, c + k);
			}
			
			nameLabel.setCursor(mst);
			bar.setCursor(mst);
			valueLabel.setCursor(mst);
		}
		
		this.add(valueLabel, TEXTS[16]);
		
		this.activeColor = new Color(255, 228, 195);
		
		if (selected) {
			this.baseColor = highColor;
		}
		else {
		
			int x = offset % 2;
			
			if (x == 0) {
				this.baseColor = new Color(230, 245, 250);
			}
			else {
				this.baseColor = new Color(245, 253, 255);
			}
			
		}

		this.setBackground(baseColor);
		
		{
			MouseListener listener = new HoverListener(this, selected);
			this.addMouseListener(listener);
		}

		this.nameLabel.setOpaque(false);
		
		this.refresh();
	}

	public void select(int key) {
		this.notifyChange(key, false);
	}

	void notifyChange(int key, boolean enabled) {
		AppContext.scheduler.execute(new SortTask(this, key, enabled));
	}

	JLabel createLabel() {
		final JLabel label = new JLabel();
		label.setBorder(BorderFactory.createEmptyBorder(2, 2, 1, 0));
		label.setOpaque(false);
		
		label.setHorizontalAlignment(SwingConstants.LEFT);
		
		try {
			if (this.selected) {
				label.setForeground(Color.white);
			}
			else {
				Color color = new Color(70, 70, 70, 255);
				label.setForeground(color);
			}
			
		} catch (GuardException e) {
			throw wrap(e);
		}
		
		Font font = SwingUiSetup.buttonFont;
		label.setFont(font);
		
		return label;
	}

	void refresh() {
		DataSource s = this.source;
		String title = this.title;
		Row stats = this.stats;
		update(s, stats, title);
	}

	public void update(DataSource s, Row stats, String title) {

		this.stats = stats;
		
		try {
			this.source = s;
			this.title = title;
			if (this.selected) {
				// selected rows only show the level colours
				this.detailLabel.setOpaque(true);
				this.nameLabel.setOpaque(true);
				
				try {
					if (this.level == LEVEL_LOW) {
						this.detailLabel.setBackground(this.highColor);
						this.nameLabel.setBackground(this.lowColor);
						return;
					}
					
					if (this.level != LEVEL_HIGH) {
						return;
					}
					
					this.detailLabel.setBackground(this.lowColor);
					this.nameLabel.setBackground(this.highColor);
					return;
				} catch (GuardException e) {
					throw wrap(e);
				}
			} 
				
			if (stats != null) {
				this.minLabel.setText(stats.getMin() + "");
				this.maxLabel.setText(Helpers.formatSize(stats.getSize()) + " ");
				this.bar.setProgress(stats.getPercent() / 100f);
				this.nameLabel.setText(stats.getCount() + " ");
				this.nameLabel.setText(Helpers.formatSize(stats.getSize()) + " ");
				this.valueLabel.setText(stats.getLabel());
			}
			else {
				this.minLabel.setText(" ");
				this.maxLabel.setText(" ");
				this.bar.setProgress(0f);
				this.bar.setText(" ");
				this.nameLabel.setText(" ");
				this.valueLabel.setText(" ");
			}
			
			if (!this.active) {
				this.setBackground(this.baseColor);
				return;
			}
			
			this.setBackground(this.activeColor);
			
		} catch (GuardException e) {
			throw wrap(e);
		}
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public int getIndex() {
		return level;
	}

	public void setIndex(int index) {
		this.level = index;
	}

	public static void setErrors(GuardException[] errors) {
		ItemPanel3.errors = errors;
	}

	private static GuardException wrap(GuardException e) {
		return e;
	}

	public static GuardException[] getErrors() {
		return errors;
	}

}
