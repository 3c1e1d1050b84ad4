package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
* Refreshes and repaints the panel's file list on change
*/
class RepaintChangeListener implements ChangeListener

	{
	final FileBrowserPanel panel;

	RepaintChangeListener(FileBrowserPanel d1)
		{
		panel = d1;
		}

	@Override
	public void stateChanged(ChangeEvent e)
		{
		panel.fileList.refresh();
		panel.fileList.repaint();
		}

	}
