/*
 * Runnable that shows an error dialog with the save thread panel's stored error message over that
 * panel's dialog parent. The dialog title is built once, when the class loads, in the static
 * initializer.
 */
package unnamed;

import javax.swing.JOptionPane;

class ErrorDialogTask implements Runnable
{
	final SettingsSaveThread owner;
	ErrorDialogTask(SettingsSaveThread reference)
	{
		this.owner = reference;
	}
	public void run()
	{
		JOptionPane.showMessageDialog(owner.panel.dialogParent, owner.panel.errorMessage, ErrorDialogTask.dialogTitle, JOptionPane.ERROR_MESSAGE);
	}

	private static final String dialogTitle;

	// decodes the XOR-encoded dialog title
	static
	{

		char[] items = "".toCharArray();
		int key = 55;
		for(int j=0; j<items.length; j++)
		{
			int mask;
			switch(j % 7)
			{
			case 0:
				mask = 26;
			break;
			case 1:
				mask = 63;
			break;
			case 2:
				mask = 3;
			break;
			case 3:
				mask = 24;
			break;
			case 4:
				mask = 101;
			break;
			case 5:
				mask = 15;
			break;
			default:
				mask = 1;
			break;
			}
			// Each character is XORed with the fixed key and with a mask picked by its position
			// modulo 7, so the seven masks repeat along the text.
			items[j] ^= key ^ mask;
		}

		String title = new String(items).intern();


		dialogTitle = title;
	}
}
