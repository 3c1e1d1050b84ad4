package unnamed;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;

public class TableChangeListener implements TableModelListener {

	final TableWindow owner;

	public TableChangeListener(TableWindow owner) {
		this.owner = owner;

	}

	public void tableChanged(TableModelEvent e) 
	{
		int row = e.getFirstRow();

		int flag = ItemSlotPanel.getModeFlag();

		int column = e.getColumn();

		if (column == 2) 
		{
			TableModel model = (TableModel) e.getSource();

			String columnName = model.getColumnName(column);

			Boolean data = (Boolean) model.getValueAt(row, column);

			if (data) 
			{
				Logger2.info(columnName + strings[1] + true);

				if (flag!=0)
				{
					return;
				}
			}

			Logger2.info(columnName + strings[0] + false);
		}
	}
	private static final String[] strings;

	static
	{

		String[] inputs = new String[2];
		java.util.Arrays.fill(inputs, "");

		int j = 0;
		String msg = "";
		int ki = -1;
		final int len = msg.length();
		char key = '\u0002';

		// each chunk is preceded by its length
		while (true) {
			ki++;

			char[] arr = msg.substring(ki, Math.min(ki + key, msg.length())).toCharArray();

			for (int k = 0; k < arr.length; k++)  {

				int i = arr[k];

				switch (k % 7) {
					case 0:
						i ^= 95;
						break;
					case 1:
						i ^= 33;
						break;
					case 2:
						i ^= 51;
						break;
					case 3:
						i ^= 62;
						break;
					case 4:
						i ^= 118;
						break;
					case 5:
						i ^= 93;
						break;
					default:
						i ^= 62;
						break;

				}

				i ^= 74;

				arr[k] = (char) i;
			}

			String r = new String(arr);
			inputs[j] = r.intern();

			j++;

			ki = ki + key;

			if (ki < len) {
				key = msg.charAt(ki);

				continue;
			}

			break;
		}
		strings = inputs;
	}
}
