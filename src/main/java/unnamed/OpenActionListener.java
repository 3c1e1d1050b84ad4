package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
* Opens an item dialog for the panel's items
*/
class OpenActionListener implements ActionListener
{
final ItemListPanel2 frame;
OpenActionListener(ItemListPanel2 h)
	{
	frame=h;
	}

@Override
public void actionPerformed(ActionEvent e)
	{
	new ItemDialog(frame,null,frame.items,false);
	}

}
