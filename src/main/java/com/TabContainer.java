/*
 * Tab-container contract over components of type T: adding, finding, titling, selecting and
 * removing tabs by index or by component, plus a header component and a Callback4 listener.
 */
package com;

import java.awt.Component;

import javax.swing.JComponent;

public interface TabContainer<T extends Component>
{
    int getTabCount();

    void addTab(String s, T component);

    String getTitleAt(int i);

    int getSelectedIndex();

    void setSelectedIndex(int x);

    void setComponentAt(int i, Component component);

    int indexOfComponent(Component c);

    int indexOfTabComponent(Component tabComponent);

    void removeAll();

    void removeComponent(T component);

    void setTitleAt(int i, String key);

    void addComponent(T component);

    JComponent getHeader();

    T getComponentAt(int i);

    void setListener(Callback4 listener);
}
