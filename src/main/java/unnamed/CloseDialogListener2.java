package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CloseDialogListener2 implements ActionListener {
    final EntryPanelModel model;
    final FileBrowserPanel3 window;
    final NodeDetailPanel dialog;


    CloseDialogListener2(NodeDetailPanel dialog, EntryPanelModel model, FileBrowserPanel3 window) {
        this.dialog = dialog;
        this.model = model;
        this.window = window;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        model.setCurrentNode(dialog.previousNode);
        PopupWindow menu = window.getViewer();
        menu.setDismissed(true);
        menu.openEditor(dialog.selectedFolder, dialog.selectedNode);
        dialog.setVisible(false);
    }

}
