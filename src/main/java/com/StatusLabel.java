/*
 * Declares an event listener receiving ActionEvent callbacks through two separate methods.
 */
package com;

import java.awt.event.ActionEvent;
import java.util.EventListener;

public interface StatusLabel extends EventListener {

    void onConfirm(ActionEvent e);

    void onDismiss(ActionEvent e);

}
