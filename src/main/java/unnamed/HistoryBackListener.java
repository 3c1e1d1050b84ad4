/*
 * Goes back one step in a FileBrowserPanel2's history. When the list holds at least two entries,
 * the listener sets the panel's current path to the entry before the last, moves the path field's
 * caret to the end of its text, and submits an OpenTarget task for that path to
 * AppContext.taskQueue.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class HistoryBackListener implements ActionListener
{

    @Override
    public void actionPerformed(ActionEvent event)
    {
        // With fewer than two entries the click does nothing. The history list itself is not
        // shortened here.
        if (panel.history.size() > 1)
        {
            // the entry before the last one is the previous location
            String path = panel.history.get(panel.history.size() - 2);
            panel.currentPath = path;
            panel.pathField.setCaretPosition(panel.pathField.getDocument().getLength());
            AppContext.taskQueue.submit(new OpenTarget(this, path));
        }
    }

    HistoryBackListener(FileBrowserPanel2 panel)
    {
        this.panel = panel;
    }

    final FileBrowserPanel2 panel;
}
