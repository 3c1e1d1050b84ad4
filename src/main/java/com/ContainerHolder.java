package com;

import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JTabbedPane;

/**
 * The tabs of a {@link Controller}'s terminals: a tabbed pane whose tabs hold terminal widgets
 * ({@link Document2}), each under its header ({@link PopupPanel}). Its listener hears a change of
 * the selected tab ({@link TargetChangeListener}) and a tab removed ({@link ContainerRemovalListener}).
 */
class ContainerHolder implements TabContainer<Document2> {
    final JTabbedPane panel = new JTabbedPane();

    @Override
    public int getTabCount() {
        return panel.getTabCount();
    }

    @Override
    public void addTab(String title, Document2 document) {
        panel.addTab(title, document);
    }

    @Override
    public String getTitleAt(int index) {
        return panel.getTitleAt(index);
    }

    @Override
    public int getSelectedIndex() {
        return panel.getSelectedIndex();
    }

    @Override
    public void setSelectedIndex(int index) {
        panel.setSelectedIndex(index);
    }

    /** Puts the component as the tab's header. */
    @Override
    public void setComponentAt(int index, Component header) {
        panel.setTabComponentAt(index, header);
    }

    @Override
    public int indexOfComponent(Component component) {
        return panel.indexOfComponent(component);
    }

    @Override
    public int indexOfTabComponent(Component header) {
        return panel.indexOfTabComponent(header);
    }

    @Override
    public void removeAll() {
        panel.removeAll();
    }

    @Override
    public void removeComponent(Document2 document) {
        panel.remove(document);
    }

    @Override
    public void setTitleAt(int index, String title) {
        panel.setTitleAt(index, title);
        panel.revalidate();
    }

    /** Selects the terminal's tab. */
    @Override
    public void addComponent(Document2 document) {
        panel.setSelectedComponent(document);
    }

    @Override
    public JComponent getHeader() {
        return panel;
    }

    @Override
    public Document2 getComponentAt(int index) {
        return (Document2) panel.getComponentAt(index);
    }

    @Override
    public void setListener(Callback4 listener) {
        panel.addChangeListener(new TargetChangeListener(this, listener));
        panel.addContainerListener(new ContainerRemovalListener(this, listener));
    }
}
