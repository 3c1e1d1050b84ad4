package com;

import java.awt.BorderLayout;

/**
 * The terminals of one main-window tab: one shows alone, and from the second on they stand in
 * tabs of their own ({@link ContainerHolder}), each with a header that shows its title, renames it
 * on a double click and opens its terminal's actions on a right click ({@link PopupPanel}).
 * As the tabs come down to one, it shows alone again ({@link ControllerListener}); the selected
 * terminal takes the focus. It also holds the tab bar's obfuscator guard, which starts unset
 * (null), under which its readers take their normal path.
 */
public class Controller extends unnamed.BasePanel {
    private static final long serialVersionUID = 1L;
    private static int[] state;

    /** The terminals' tabs, from the second terminal on; null while one shows alone. */
    ContainerHolder tabs;
    /** The terminal that shows alone. */
    Document2 single;

    public Controller(Document2 first) {
        super(new BorderLayout());
        single = first;
        add(first);
    }

    static int[] getState() {
        return state;
    }

    static int[] flags() {
        return state;
    }

    /** Adds the terminal under the title, selected; the first two go into tabs. */
    public void addTerminal(String title, Document2 document) {
        if (tabs == null) {
            tabs = new ContainerHolder();
            remove(single);
            addTab("", single);
            single = null;
            tabs.setListener(new ControllerListener(this));
            add(tabs.panel);
        }
        addTab(title, document);
        tabs.setSelectedIndex(tabs.getTabCount() - 1);
        revalidate();
        repaint();
    }

    private void addTab(String title, Document2 document) {
        tabs.addTab(title, document);
        tabs.setComponentAt(tabs.getTabCount() - 1, new PopupPanel(this, tabs, document, null));
    }

    /** The terminal shown, or selected among the tabs; none while no tab is. */
    public Document2 getSelected() {
        if (tabs == null) {
            return single;
        }
        return tabs.getSelectedIndex() < 0 ? null : tabs.getComponentAt(tabs.getSelectedIndex());
    }

    static ContainerHolder getTracker(Controller controller) {
        return controller.tabs;
    }

    static ContainerHolder findController(Controller controller) {
        return controller.tabs;
    }

    static ContainerHolder getSelection(Controller controller) {
        return controller.tabs;
    }

    /** Shows the one terminal left alone, without tabs. */
    static void activate(Controller controller) {
        controller.single = controller.tabs.getComponentAt(0);
        // out of its tab while the tabs still stand, as the tabs hear of it
        controller.tabs.removeComponent(controller.single);
        controller.remove(controller.tabs.panel);
        controller.tabs = null;
        controller.add(controller.single);
        controller.revalidate();
        controller.repaint();
    }

    /** The selected terminal takes the focus. */
    static void deactivate(Controller controller) {
        if (controller.getSelected() != null) {
            controller.getSelected().getFocusComponent().requestFocusInWindow();
        }
    }
}
