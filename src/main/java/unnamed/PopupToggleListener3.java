package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import com.ActionButton;

class PopupToggleListener3 implements ActionListener
{    final PopupVisibilityTracker state;
    final ItemDetailPanel menu;
    final ActionButton anchor;

    PopupToggleListener3(ItemDetailPanel menu, PopupVisibilityTracker state, ActionButton anchor)
    {    this.menu = menu;
        this.state = state;
        this.anchor = anchor;
    }

    @Override
    public void actionPerformed(ActionEvent ev)
    {    var wantsPersist = DataSource.isFlagSet();
        if (!state.isPopupVisible())
        {    menu.buildPopupMenu();
            menu.popupMenu.show(anchor, 2, anchor.getHeight());
            if (wantsPersist)
                return;
        }

        menu.popupMenu.setVisible(false);
    }
}
