/*
 * On an action, takes the selected row's entry from the owner's model, after mapping the view
 * index to a model index, and puts the text of that entry's word into the view's input panel.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SelectedRowListener implements ActionListener
{
	final ContextListPanel owner;
	SelectedRowListener(ContextListPanel reference)
	{
		this.owner = reference;
	}
	public void actionPerformed(ActionEvent event)
	{
		int row = owner.table.getSelectedRow();
		int modelRow = owner.table.convertRowIndexToModel(row);
		String word = ((ContextEntry) owner.model.getEntries().get(modelRow)).getWord().getText();
		owner.info.getView().getInputPanel().setInput(word);
	}
}
