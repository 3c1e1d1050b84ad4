package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RefreshListener5 implements ActionListener
{   final FileBrowserPanel updater;
    RefreshListener5(FileBrowserPanel updater)
    {   this.updater = updater;
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
        AppContext.getInstance().getSettings().setTimestamp(System.currentTimeMillis());
        AppContext.getInstance().saveSettings();
        updater.refresh();
    }
}
