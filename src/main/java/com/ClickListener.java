package com;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ClickListener implements ActionListener {

    final ActionButton model;

    ClickListener(ActionButton jPushButton1JSHashMap) {
        model = jPushButton1JSHashMap;
    }

    @Override
    public void actionPerformed(final ActionEvent userEvt) {
        ComponentSnapshot.capture(model);
    }
}
