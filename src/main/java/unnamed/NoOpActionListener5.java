/*
 * Action listener whose actionPerformed does nothing; it only keeps a reference to its
 * OptionsDialog.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NoOpActionListener5 implements ActionListener
{
	
	final OptionsDialog owner;
	NoOpActionListener5(OptionsDialog optionsDialog)
	{
		this.owner = optionsDialog;
		
	}

    @Override
    public void actionPerformed(ActionEvent ae)
    {
    }
}
