package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.text.SimpleDateFormat;

import javax.swing.BorderFactory;
import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.table.DefaultTableCellRenderer;

import support.GuardException;

public class FileCellRenderer extends DefaultTableCellRenderer  {
	Border emptyBorder = BorderFactory.createEmptyBorder(0, 8, 2, 4);
	SimpleDateFormat dateFormat;

	ProgressBarLabel renderer;

	public FileCellRenderer() {
		this.dateFormat = new SimpleDateFormat(FileCellRenderer.labels[1]);
		this.renderer = new ProgressBarLabel();
	}

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		ProgressBarLabel c = this.renderer;
		String[] flags = TextPanel.getStrings();

		ModelTable t = (ModelTable) table;
		int col_model = table.convertColumnIndexToModel(column);
		c.setHorizontalAlignment(LEFT);
		ItemRecord n = null;
		c.setShowProgress(false);
		c.setShowLevel(false);
		if (value.getClass().equals(ItemRecord.class)) {
			n = (ItemRecord) value;
			String str = "";
			DataSource tx = n.getContent();

			columns: {
				if (col_model == 0) {
					str = n.getCount()+1+"";
					if (flags == null) break columns;
				}
				if (col_model == 1) {
					str = n.getName();
					if(n.getTagCount() > 1)
						str += ""+n.getTagCount();
					if(n.getLabel() != null)
						str += ""+n.getLabel();
					if(n.getName() != null)
						break columns;
					str = "";
					if (flags == null) break columns;
				}
				if (col_model == 4) {
					String ext = n.getName();
					format: if(ext != null) {
						LabelFormatter model = n.getModel();
						if(model == null)
							break format;
						if (ext.startsWith(FileCellRenderer.labels[3]) ||
							ext.startsWith(FileCellRenderer.labels[6]) ||
							ext.startsWith(FileCellRenderer.labels[5])) {
							str = FileCellRenderer.labels[7];
							if (flags == null) break format;
						}
						if (ext.startsWith(FileCellRenderer.labels[2])) {
							str = FileCellRenderer.labels[0];
							if (flags == null) break format;
						}
						str = model.format();
					}
					if (flags == null) break columns;
				}

				if (col_model == 2) {
					c.setHorizontalAlignment(RIGHT);
					if (n.getName() != null && tx != null) {
						int a = (int) tx.getLevel();
						if (a > 0) {
							str = a+"";
							if (flags != null)
								str = FileCellRenderer.labels[4];
						} else
							str = FileCellRenderer.labels[4];
					}
					c.setShowLevel(true);
					if (flags == null) break columns;
				}

				if (col_model == 3 && tx != null) {
					int al = tx.getRecords().size();
					float prg = 100.0f * tx.getCurrentIndex() / al;
					if (al > 0)
						str = ""+StringUtils2.formatNumber(prg)+"";
					c.setHorizontalAlignment(RIGHT);
					c.setShowProgress(true);
				}
			}

			c.setText(str);
		}
		c.setBorder(this.emptyBorder);

		c.setModel(n);
		history: {
			if (column == 1) {
				c.setShowPosition(true);
				if (flags == null) break history;
			}
			c.setShowPosition(false);
		}
		colors: {
			if (isSelected){
				c.setBackground(SwingUiSetup.gridColor);
				c.setForeground(SwingUiSetup.foregroundColor);

				c.setOpaque(true);
				if (flags == null) break colors;
			}
			int check = row % 2;
			c.setForeground(new Color(50, 50, 50));
			if(check == 0) {
				c.setOpaque(false);
				if (flags == null) break colors;
			}
			c.setOpaque(true);
			c.setBackground(new Color(100, 100, 100, 10));
		}

		if(GuardException.getState() != 0)
			TextPanel.setStrings(new String[5]);
		return c;
	}

	private static final String[] labels;
	static {
		String[] decoded = new String[8];
		java.util.Arrays.fill(decoded, "");
		int count = 0;
		String packed = "";
		int packedLength = "".length();
		char chunkLength = '\u0003';
		int offset = -1;
		int key = 11;
		boolean secondPart = false;
		// length-prefixed chunks, each xor-masked; a second block follows the first
		while (true) {
			offset++;
			char[] chars = packed.substring(offset, Math.min(offset + chunkLength, packed.length())).toCharArray();
			for (int pos = 0; pos < chars.length; pos++) {
				int mask;
				switch (pos % 7) {
					case 0:
						mask = 50;
						break;
					case 1:
						mask = 102;
						break;
					case 2:
						mask = 16;
						break;
					case 3:
						mask = 4;
						break;
					case 4:
						mask = 47;
						break;
					case 5:
						mask = 103;
						break;
					default:
						mask = 56;
						break;
				}
				chars[pos] = (char) (chars[pos] ^ (key ^ mask));
			}
			decoded[count++] = new String(chars).intern();
			if ((offset += chunkLength) < packedLength) {
				chunkLength = packed.charAt(offset);
				continue;
			}
			if (secondPart)
				break;
			packed = "";
			packedLength = "".length();
			chunkLength = '\u0004';
			offset = -1;
			key = 22;
			secondPart = true;
		}
		labels = decoded;
	}

}
