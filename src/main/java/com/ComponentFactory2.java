/*
 * Builds a Swing component for a LabelModel value, given an ActionHandler typed to that same
 * model.
 */
package com;

import javax.swing.JComponent;

public interface ComponentFactory2<T extends LabelModel> {
    JComponent create(ActionHandler<T> hintInterface, T hint);
}
