package com;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JSlider;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

/** Components bound to settings: each takes its setting, writes it back, and follows it. */
class SettingsBindingTest {

    private final String group = "test" + System.nanoTime();

    @Test
    void boundComponentsTakeWriteAndFollowTheirSettings() {
        ComponentPluginRegistry.install();
        JCheckBox box = new JCheckBox();
        ComponentPluginRegistry.installPlugin(new ComponentBinding2(box, group, "flag", true, true, true));
        assertTrue(box.isSelected());
        box.setSelected(false);
        assertFalse(PreferenceStore.get(group, "flag", true));
        PreferenceStore.put(group, "flag", true);
        assertTrue(box.isSelected());

        JSlider slider = new JSlider(0, 100, 10);
        ComponentPluginRegistry.installPlugin(new ComponentBinding2(slider, group, "level", 42, true, true));
        assertEquals(42, slider.getValue());
        slider.setValue(7);
        assertEquals(7, PreferenceStore.get(group, "level", 0));

        // a text field writes its text when Enter is pressed
        JTextField field = new JTextField();
        ComponentPluginRegistry.installPlugin(new ComponentBinding2(field, group, "name", "first", true, false));
        assertEquals("first", field.getText());
        field.setText("second");
        field.postActionEvent();
        assertEquals("second", PreferenceStore.get(group, "name", ""));
        // bound without listening, it does not follow the setting
        PreferenceStore.put(group, "name", "third");
        assertEquals("second", field.getText());
    }

    @Test
    void aComponentBoundAgainFollowsItsSettingThroughItsNewBindingAlone() {
        ComponentPluginRegistry.install();
        JCheckBox box = new JCheckBox();
        ComponentPluginRegistry.installPlugin(new ComponentBinding2(box, group, "again", false, true, true));
        ComponentPluginRegistry.installPlugin(new ComponentBinding2(box, group, "again", false, true, true));
        PreferenceStore.put(group, "again", true);
        assertTrue(box.isSelected());
    }

    @Test
    void combosTabsAndWindowBoundsKeepTheirSettings() {
        ComponentPluginRegistry.install();
        javax.swing.JComboBox<String> combo = new javax.swing.JComboBox<>(new String[] {"a", "b", "c"});
        ComponentPluginRegistry.installPlugin(new ComponentBinding2(combo, group, "choice", 2, true, true));
        assertEquals(2, combo.getSelectedIndex());
        combo.setSelectedIndex(0);
        assertEquals(0, PreferenceStore.get(group, "choice", -1));
        PreferenceStore.put(group, "choice", 1);
        assertEquals(1, combo.getSelectedIndex());

        javax.swing.JTabbedPane tabs = new javax.swing.JTabbedPane();
        for (String title : new String[] {"one", "two", "three"}) {
            tabs.addTab(title, new javax.swing.JPanel());
        }
        ComponentPluginRegistry.installPlugin(new ComponentBinding2(tabs, group, "tab", 1, true, true));
        assertEquals(1, tabs.getSelectedIndex());
        tabs.setSelectedIndex(2);
        assertEquals(2, PreferenceStore.get(group, "tab", -1));

        // a window takes its kept bounds
        javax.swing.JFrame frame = new javax.swing.JFrame();
        try {
            java.awt.Rectangle kept = new java.awt.Rectangle(40, 50, 300, 200);
            ComponentPluginRegistry.installPlugin(new ComponentBinding2(frame.getRootPane(), group, "bounds", kept, true, true));
            assertEquals(kept, frame.getBounds());
        } finally {
            frame.dispose();
        }
    }

    @Test
    void aListsSelectedItemsAreKeptAsACommaListAndTakenByTheNextListBoundToTheSetting() {
        ProviderRegistry.registerAll();
        ItemSelectionModel first = new ItemSelectionModel();
        ComponentPluginRegistry.installPlugin(new ComponentBinding2(first, group, "items", "", true, true));
        first.setItems(java.util.List.of("a", "b", "c"));
        first.setSelectedIndices(new int[] {0, 2});
        assertEquals("a,c", PreferenceStore.get(group, "items", ""));

        ItemSelectionModel next = new ItemSelectionModel();
        ComponentPluginRegistry.installPlugin(new ComponentBinding2(next, group, "items", "", true, true));
        assertEquals(java.util.List.of("a", "c"), next.getItems());
    }

    @Test
    void aTreeKeepsItsExpandedAndSelectedNodesForTheNextTreeOfTheSameNodes() {
        // as the program's registry (ProviderRegistry) and look and feel listener do
        ComponentPluginRegistry.install();
        ComponentPluginRegistry.registerPlugin(com.support.TreeComponent.class, TreeSelectionBinding.class);
        XStreamFacade.registerAnnotations(com.support.TableSupport.class);
        com.support.TreeComponent<com.support.TreeNode2> first = tree();
        ComponentPluginRegistry.installPlugin(new ComponentBinding2(first, group, "tree", new com.support.TableSupport(), true, true));
        first.expandRow(1);
        first.setSelectionRow(2);

        com.support.TreeComponent<com.support.TreeNode2> next = tree();
        ComponentPluginRegistry.installPlugin(new ComponentBinding2(next, group, "tree", new com.support.TableSupport(), true, true));
        assertTrue(next.isExpanded(1));
        assertEquals("[root, a, a1]", String.valueOf(next.getSelectionPath()));
    }

    @Test
    void aGradientSetInItsComponentIsKeptAndTakenByTheNextComponentBoundToTheSetting() {
        // as the program's registry (ProviderRegistry) and look and feel listener do
        ComponentPluginRegistry.install();
        ComponentPluginRegistry.registerPlugin(ModelSource.class, ChangeListenerBinding.class);
        XStreamFacade.registerAnnotations(Gradient.class);
        ModelSource first = new ModelSource();
        ComponentPluginRegistry.installPlugin(new ComponentBinding2(first, group, "gradient", new Gradient(), true, true));
        Gradient gradient = new Gradient();
        gradient.addStop(0.25f, java.awt.Color.RED);
        gradient.addStop(0.75f, java.awt.Color.BLUE);
        first.setGradient(gradient);

        ModelSource next = new ModelSource();
        ComponentPluginRegistry.installPlugin(new ComponentBinding2(next, group, "gradient", new Gradient(), true, true));
        assertArrayEquals(gradient.getPositions(), next.getGradient().getPositions());
        assertArrayEquals(gradient.getColors(), next.getGradient().getColors());
    }

    @Test
    void aToggleSwitchedByAClickKeepsItsStateAndFollowsItsSetting() {
        ComponentPluginRegistry.install();
        ComponentPluginRegistry.registerPlugin(LayoutConfig.class, ToggleSelectedBinding.class);
        LayoutConfig toggle = new LayoutConfig();
        toggle.setSize(40, 20);
        ComponentPluginRegistry.installPlugin(new ComponentBinding2(toggle, group, "toggle", true, true, true));
        assertTrue(toggle.isSelected());

        toggle.dispatchEvent(new java.awt.event.MouseEvent(toggle, java.awt.event.MouseEvent.MOUSE_RELEASED, 0,
                java.awt.event.InputEvent.BUTTON1_DOWN_MASK, 10, 10, 1, false, java.awt.event.MouseEvent.BUTTON1));
        assertFalse(toggle.isSelected());
        assertFalse(PreferenceStore.get(group, "toggle", true));
        PreferenceStore.put(group, "toggle", true);
        assertTrue(toggle.isSelected());
    }

    @Test
    void aBindingWhoseComponentOnceFailedToTakeOrGiveItsSettingStillFollowsAndWritesIt() {
        JLabel label = new JLabel();
        PreferenceStore.put(group, "number", "none");
        NumberLabelBinding binding = new NumberLabelBinding(new ComponentBinding2(label, group, "number", "0", true, true));
        PreferenceStore.put(group, "number", "5");
        assertEquals("5", label.getText());
        label.setText("7");
        binding.syncNow();
        assertEquals("7", PreferenceStore.get(group, "number", ""));

        label.setText("none");
        assertThrows(NumberFormatException.class, binding::syncNow);
        PreferenceStore.put(group, "number", "6");
        assertEquals("6", label.getText());
    }

    /** Shows its setting, a number, in a label; a text that is no number cannot be taken or given. */
    static class NumberLabelBinding extends ComponentBinding3<JLabel, String> {
        NumberLabelBinding(ComponentBinding2 binding) {
            super(binding);
        }

        @Override
        protected void pushToComponent(JLabel label) {
            label.setText(Integer.toString(Integer.parseInt(loadValue())));
        }

        @Override
        protected void pullFromComponent(JLabel label) {
            storeValue(Integer.toString(Integer.parseInt(label.getText())));
        }

        @Override
        protected void attachListener(JLabel label) {
        }

        @Override
        protected void detachListener(JLabel label) {
        }
    }

    private static com.support.TreeComponent<com.support.TreeNode2> tree() {
        com.support.TreeNode2 root = new com.support.TreeNode2("root");
        com.support.TreeNode2 a = new com.support.TreeNode2("a");
        a.add(new com.support.TreeNode2("a1"));
        root.add(a);
        root.add(new com.support.TreeNode2("b"));
        return new com.support.TreeComponent<>(root);
    }
}
