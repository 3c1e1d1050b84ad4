/*
 * Holds one binding's settings: a label, an enabled flag, an AWT component and a Swing component,
 * plus handler, options and strategy objects. Setters other than setLabel return the same instance
 * so calls can be chained. The label is filled lazily from a static key on first read. Both
 * components are held through weak references, so the binding does not keep them alive, and their
 * getters may return null once they are collected.
 */
package com;

import java.awt.Component;
import java.lang.ref.WeakReference;

import javax.swing.JComponent;

public class ComponentBinding {
    private String label;
    private boolean enabled;
    private WeakReference<Component> component;
    private WeakReference<JComponent> jComponent;
    private HotkeyData handler;
    private Alignment2 options;
    private KeyHandler strategy;
    static {
        // Decodes the obfuscated lookup key.
        char[] chars = "".toCharArray();
        // Each character is XORed with a fixed constant combined with one of seven keys picked by
        // its index modulo 7, so index 7 reuses the key of index 0.
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 7) {
                case 0:
                    key = 104;
                    break;
                case 1:
                    key = 116;
                    break;
                case 2:
                    key = 92;
                    break;
                case 3:
                    key = 108;
                    break;
                case 4:
                    key = 8;
                    break;
                case 5:
                    key = 101;
                    break;
                default:
                    key = 24;
                    break;
            }
            chars[i] = (char) (chars[i] ^ (95 ^ key));
        }
        lookupKey = new String(chars).intern();
    }
    /**
     * Assigned only in the static block above; Java permits that assignment before this
     * declaration because it writes the field and never reads it.
     */
    private static final String lookupKey;
    public ComponentBinding() {
        label = null;
        enabled = false;
        component = null;
        jComponent = null;
        handler = null;
        options = null;
        strategy = null;
    }
    public String getLabel() {
        // A null label, whether never set or cleared with setLabel(null), triggers loadLabel, so a
        // later call reloads it.
        if ((label == null)) {
            loadLabel();
        }
        return label;
    }
    public void setLabel(String label) {
        this.label = label;
    }
    /**
     * Replaces any label set earlier with the value ListCodec.decode derives from the static key.
     */
    public void loadLabel() {
        label = ListCodec.decode(lookupKey);
    }
    public boolean isEnabled() {
        return enabled;
    }
    public ComponentBinding setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }
    public Component getComponent() {
        // Null means either no component was ever set or the referenced component has been
        // garbage-collected.
        return (component != null ? component.get() : null);
    }
    public ComponentBinding setComponent(Component component) {
        // A new weak reference is made on each call; passing null stores a reference whose get
        // returns null.
        this.component = new WeakReference<Component>(component);
        return this;
    }
    public JComponent getJComponent() {
        return (jComponent != null ? jComponent.get() : null);
    }
    public ComponentBinding setJComponent(JComponent component) {
        this.jComponent = new WeakReference<JComponent>(component);
        return this;
    }
    public HotkeyData getHandler() {
        return handler;
    }
    public ComponentBinding setHandler(HotkeyData handler) {
        this.handler = handler;
        return this;
    }
    public Alignment2 getOptions() {
        return options;
    }
    public ComponentBinding setOptions(Alignment2 options) {
        this.options = options;
        return this;
    }
    public KeyHandler getStrategy() {
        return strategy;
    }

    public ComponentBinding setStrategy(KeyHandler strategy) {
        this.strategy = strategy;
        return this;
    }
}
