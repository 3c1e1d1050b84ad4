/*
 * Static front for two kinds of popups and the layout settings they share. showNotice wraps text
 * or a component in an ActionController, registers its window with the ScreenWindowRegistry of its
 * screen device, and records it in dialogWindows. showDialog wraps content in a LayoutChild on the
 * GlassLayer of an owner component and gives each layer one ComponentListLayout. Every setter
 * except setAutoLayout stores its value and then calls refreshAll, which revalidates the dialog
 * layers and lays out the notice windows again; dismissAll closes both kinds. All of this state is
 * static and held in unsynchronized maps.
 */
package com;

import java.awt.Component;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Insets;
import java.awt.Window;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import javax.swing.Icon;
import javax.swing.SwingConstants;

/**
 * Shows notices ({@code ActionController}), grouped per screen device, and dialogs
 * ({@code LayoutChild}) placed on the glass layer of an owner component, and keeps
 * the layout settings they share.
 */
public final class Dialogs implements SwingConstants
{
    /**
     * -1 means unset, and getDepth then picks a default for the platform.
     */
    protected static int depth;
    protected static LayoutMode layout;
    protected static Insets margin;
    protected static int gap;
    protected static boolean enabled;
    protected static int spacing;
    protected static boolean autoLayout;
    /**
     * Holds one layout per glass layer. The weak keys drop the entry for a layer that is no longer
     * referenced elsewhere, without any explicit removal.
     */
    protected static final Map<GlassLayer, ComponentListLayout> containerStates;
    /**
     * Maps each shown dialog to its layer; refreshAll revalidates these layers and dismissAll
     * walks these dialogs.
     */
    protected static final Map<LayoutChild, GlassLayer> notificationContainers;
    /**
     * Strong map sized for a single screen; getDeviceState adds one entry per device on first use,
     * and this class never removes them.
     */
    protected static final Map<GraphicsDevice, ScreenWindowRegistry> deviceStates;
    /**
     * Maps each shown notice to the window of the component it was shown for; dismissAll walks its
     * keys.
     */
    protected static final Map<ActionController, Window> dialogWindows;
    /**
     * Message for the RuntimeException that showDialog throws when it gets a null component.
     */
    private static final String nullComponentMessage;
    
    static {
        // Each character is XORed with 32 XOR a key chosen by its index modulo 7, and the result
        // is interned.
        final char[] chars = "".toCharArray();
        for (int i = 0; i < chars.length; ++i) {
            final int key;
            switch (i % 7) {
                case 0:
                    key = 66;
                    break;
                case 1:
                    key = 65;
                    break;
                case 2:
                    key = 78;
                    break;
                case 3:
                    key = 1;
                    break;
                case 4:
                    key = 18;
                    break;
                case 5:
                    key = 72;
                    break;
                default:
                    key = 81;
                    break;
            }
            chars[i] ^= (char)(32 ^ key);
        }
        nullComponentMessage = new String(chars).intern();
        Dialogs.depth = -1;
        Dialogs.layout = LayoutMode.stack;
        Dialogs.margin = new Insets(0, 0, 0, 0);
        Dialogs.gap = 10;
        Dialogs.enabled = true;
        Dialogs.spacing = 4;
        Dialogs.autoLayout = true;
        containerStates = new WeakHashMap<GlassLayer, ComponentListLayout>();
        notificationContainers = new WeakHashMap<LayoutChild, GlassLayer>();
        deviceStates = new HashMap<GraphicsDevice, ScreenWindowRegistry>(1);
        dialogWindows = new WeakHashMap<ActionController, Window>();
    }
    
    /**
     * Returns the configured depth, or a system dependent default while it is unset (-1).
     */
    public static int getDepth() {
        try {
            if (Dialogs.depth != -1) {
                return Dialogs.depth;
            }
        }
        catch (RuntimeException ex) {
            throw wrapError(ex);
        }
        try {
            // Example: with depth still -1, this yields 4 on Windows and 2 elsewhere; after
            // setDepth(3), the first branch returns 3.
            return SystemUtils.isWindows() ? 4 : 2;
        }
        catch (RuntimeException ex2) {
            throw wrapError(ex2);
        }
    }
    
    public static void setDepth(final int depth) {
        Dialogs.depth = depth;
        refreshAll();
    }
    
    public static LayoutMode getLayout() {
        return Dialogs.layout;
    }
    
    public static void setLayout(final LayoutMode mode) {
        Dialogs.layout = mode;
        refreshAll();
    }
    
    public static Insets getMargin() {
        return Dialogs.margin;
    }
    
    public static void setMargin(final int margin) {
        // Uses the same value for all four sides. Like the other setMargin forms, it reaches
        // refreshAll through setMargin(Insets).
        setMargin(margin, margin, margin, margin);
    }
    
    public static void setMargin(final int top, final int left, final int bottom, final int right) {
        setMargin(new Insets(top, left, bottom, right));
    }
    
    public static void setMargin(final Insets margin) {
        // Keeps the caller's Insets object itself, so changing that object later changes the
        // margin without a refresh.
        Dialogs.margin = margin;
        refreshAll();
    }
    
    public static int getGap() {
        return Dialogs.gap;
    }
    
    public static void setGap(final int gap) {
        Dialogs.gap = gap;
        refreshAll();
    }
    
    public static boolean isEnabled() {
        return Dialogs.enabled;
    }
    
    public static void setEnabled(final boolean enabled) {
        Dialogs.enabled = enabled;
        refreshAll();
    }
    
    public static int getSpacing() {
        return Dialogs.spacing;
    }
    
    /**
     * Sets the spacing; the layout is only refreshed while {@link #isEnabled()} is true.
     */
    public static void setSpacing(final int value) {
        try {
            Dialogs.spacing = value;
            if (Dialogs.enabled) {
                refreshAll();
            }
        }
        catch (RuntimeException ex) {
            throw wrapError(ex);
        }
    }
    
    public static boolean isAutoLayout() {
        return Dialogs.autoLayout;
    }
    
    public static void setAutoLayout(final boolean autoLayout) {
        // The only setter that stores its value without calling refreshAll.
        Dialogs.autoLayout = autoLayout;
    }
    
    /**
     * Revalidates every glass layer holding a dialog once, then lays out the notice windows of every device.
     */
    public static void refreshAll() {
        // The flag is read once, so both loops see the same value. A nonzero flag stops the first
        // loop before any layer is revalidated, and lets the second loop lay out only one device.
        final int n = ActionController.getRefreshFlag();
        // Several dialogs can share one layer, and this list makes each layer revalidate only
        // once. Example: three dialogs on two layers give two revalidate calls.
        final List<GlassLayer> list = new ArrayList<GlassLayer>();
        final Iterator<Map.Entry<LayoutChild, GlassLayer>> iterator = Dialogs.notificationContainers.entrySet().iterator();
        while (iterator.hasNext()) {
            final GlassLayer component = iterator.next().getValue();
            try {
                final boolean b = list.contains(component);
                if (n != 0) {
                    return;
                }
                if (!b) {
                    list.add(component);
                    component.revalidate();
                }
            }
            catch (RuntimeException ex) {
                throw wrapError(ex);
            }
        }
        // The notice windows of each screen are laid out after the dialog layers.
        final Iterator<Map.Entry<GraphicsDevice, ScreenWindowRegistry>> iterator2 = Dialogs.deviceStates.entrySet().iterator();
        while (iterator2.hasNext()) {
            iterator2.next().getValue().layoutWindows();
            if (n != 0) {
                break;
            }
        }
    }
    
    /**
     * Dismisses all shown dialogs, then all shown notices.
     */
    public static void dismissAll() {
        // The same flag as in refreshAll: a nonzero value returns after the first dialog is
        // dismissed, or, when there are no dialogs, stops after the first notice.
        final int n = ActionController.getRefreshFlag();
        final Iterator<Map.Entry<LayoutChild, GlassLayer>> iterator = Dialogs.notificationContainers.entrySet().iterator();
        while (iterator.hasNext()) {
            final Map.Entry<LayoutChild, GlassLayer> entry = iterator.next();
            try {
                entry.getKey().dismiss();
                if (n != 0) {
                    return;
                }
            }
            catch (RuntimeException ex) {
                throw wrapError(ex);
            }
        }
        final Iterator<Map.Entry<ActionController, Window>> iterator2 = Dialogs.dialogWindows.entrySet().iterator();
        while (iterator2.hasNext()) {
            iterator2.next().getKey().dismiss();
            if (n != 0) {
                break;
            }
        }
    }
    
    public static ActionController showNotice(final String text) {
        // The text overloads wrap the text in a BaseLabel. Overloads without an icon use the
        // information icon, and those without a component pass null, which sends the notice to the
        // default screen device.
        return showNotice(null, new BaseLabel(text), MessageType.information.getIcon());
    }
    
    public static ActionController showNotice(final String text, final Icon icon) {
        return showNotice(null, new BaseLabel(text), icon);
    }
    
    public static ActionController showNotice(final Component component, final String text) {
        return showNotice(component, new BaseLabel(text), MessageType.information.getIcon());
    }
    
    public static ActionController showNotice(final Component component, final String text, final Icon icon) {
        return showNotice(component, new BaseLabel(text), icon);
    }
    
    public static ActionController showNotice(final Component content) {
        return showNotice(null, content, MessageType.information.getIcon());
    }
    
    public static ActionController showNotice(final Component content, final Icon icon) {
        return showNotice(null, content, icon);
    }
    
    public static ActionController showNotice(final Component component, final Component content) {
        return showNotice(component, content, MessageType.information.getIcon());
    }
    
    public static ActionController showNotice(final Component component, final Component content, final Icon icon) {
        // Builds the notice, then leaves registration and display to showNotice(Component,
        // ActionController).
        final ActionController popup = new ActionController();
        popup.setIcon(icon);
        popup.setContent(content);
        return showNotice(component, popup);
    }
    
    public static ActionController showNotice(final String text, final FileFormats... formats) {
        return showNotice(null, new BaseLabel(text), MessageType.information.getIcon(), formats);
    }
    
    public static ActionController showNotice(final String text, final Icon icon, final FileFormats... formats) {
        return showNotice(null, new BaseLabel(text), icon, formats);
    }
    
    public static ActionController showNotice(final Component component, final String text, final FileFormats... formats) {
        return showNotice(component, new BaseLabel(text), MessageType.information.getIcon(), formats);
    }
    
    public static ActionController showNotice(final Component component, final String text, final Icon icon, final FileFormats... formats) {
        return showNotice(component, new BaseLabel(text), icon, formats);
    }
    
    public static ActionController showNotice(final Component content, final FileFormats... formats) {
        return showNotice(null, content, MessageType.information.getIcon(), formats);
    }
    
    public static ActionController showNotice(final Component content, final Icon icon, final FileFormats... formats) {
        return showNotice(null, content, icon, formats);
    }
    
    public static ActionController showNotice(final Component component, final Component content, final FileFormats... formats) {
        return showNotice(component, content, MessageType.information.getIcon(), formats);
    }
    
    public static ActionController showNotice(final Component component, final Component content, final Icon icon, final FileFormats... formats) {
        // Works like the three-argument form, but also passes the formats to the notice.
        final ActionController popup = new ActionController();
        popup.setIcon(icon);
        popup.setContent(content);
        popup.setFormats(formats);
        return showNotice(component, popup);
    }
    
    public static ActionController showNotice(final ActionController popup) {
        return showNotice(null, popup);
    }
    
    /**
     * Shows the notice and registers its window with the screen device of the given component
     * (or the default screen device when the component is null or not showing).
     */
    public static ActionController showNotice(final Component container, final ActionController popup) {
        // The device registry is looked up, and created if needed, before the notice is shown, so
        // it exists when addWindow runs.
        final ScreenWindowRegistry dw = getDeviceState(container);
        // Records the notice with the window that InputModifiers.windowOf finds for container.
        Dialogs.dialogWindows.put(popup, InputModifiers.windowOf(container));
        // The listener gets both the notice and its device registry.
        popup.addListener(new RemoveFromListTask(popup, dw));
        popup.show(container, 0, 0);
        // addWindow runs after show and takes the window the notice reports at that point.
        dw.addWindow(popup.getWindow());
        return popup;
    }
    
    private static ScreenWindowRegistry getDeviceState(Component component) {
        try {
            Window window;
            // A component that is not showing counts as null, so the notice goes to the default
            // screen device.
            if (component != null && component.isShowing()) {
                window = InputModifiers.windowOf(component);
            }
            else {
                window = null;
            }
            Window w = window;
            GraphicsDevice device;
            if (w != null) {
                device = w.getGraphicsConfiguration().getDevice();
            }
            else {
                device = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice();
            }
            final GraphicsDevice gd = device;
            // Creates the registry the first time a device is seen; later calls for the same
            // device get that same instance back.
            if (!Dialogs.deviceStates.containsKey(gd)) {
                Dialogs.deviceStates.put(gd, new ScreenWindowRegistry(gd));
            }
            return Dialogs.deviceStates.get(gd);
        }
        catch (RuntimeException ex) {
            throw wrapError(ex);
        }
    }
    
    public static LayoutChild showDialog(final String text) {
        // Overloads without a component use MouseUtils.defaultOwner() as the owner, and those
        // without an icon use the information icon.
        return showDialog(MouseUtils.defaultOwner(), new BaseLabel(text), MessageType.information.getIcon());
    }
    
    public static LayoutChild showDialog(final String text, final Icon icon) {
        return showDialog(MouseUtils.defaultOwner(), new BaseLabel(text), icon);
    }
    
    public static LayoutChild showDialog(final Component component, final String text) {
        return showDialog(component, new BaseLabel(text), MessageType.information.getIcon());
    }
    
    public static LayoutChild showDialog(final Component component, final String text, final Icon icon) {
        return showDialog(component, new BaseLabel(text), icon);
    }
    
    public static LayoutChild showDialog(final Component content) {
        return showDialog(MouseUtils.defaultOwner(), content, MessageType.information.getIcon());
    }
    
    public static LayoutChild showDialog(final Component content, final Icon icon) {
        return showDialog(MouseUtils.defaultOwner(), content, icon);
    }
    
    public static LayoutChild showDialog(final Component component, final Component content) {
        return showDialog(component, content, MessageType.information.getIcon());
    }
    
    public static LayoutChild showDialog(final Component component, final Component content, final Icon icon) {
        final LayoutChild ld = new LayoutChild();
        ld.setIcon(icon);
        ld.setContent(content);
        return showDialog(component, ld);
    }
    
    public static LayoutChild showDialog(final String text, final FileFormats... formats) {
        return showDialog(MouseUtils.defaultOwner(), new BaseLabel(text), MessageType.information.getIcon(), formats);
    }
    
    public static LayoutChild showDialog(final String text, final Icon icon, final FileFormats... formats) {
        return showDialog(MouseUtils.defaultOwner(), new BaseLabel(text), icon, formats);
    }
    
    public static LayoutChild showDialog(final Component component, final String text, final FileFormats... formats) {
        return showDialog(component, new BaseLabel(text), MessageType.information.getIcon(), formats);
    }
    
    public static LayoutChild showDialog(final Component component, final String text, final Icon icon, final FileFormats... formats) {
        return showDialog(component, new BaseLabel(text), icon, formats);
    }
    
    public static LayoutChild showDialog(final Component content, final FileFormats... formats) {
        return showDialog(MouseUtils.defaultOwner(), content, MessageType.information.getIcon(), formats);
    }
    
    public static LayoutChild showDialog(final Component content, final Icon icon, final FileFormats... formats) {
        return showDialog(MouseUtils.defaultOwner(), content, icon, formats);
    }
    
    public static LayoutChild showDialog(final Component component, final Component content, final FileFormats... formats) {
        return showDialog(component, content, MessageType.information.getIcon(), formats);
    }
    
    public static LayoutChild showDialog(final Component component, final Component content, final Icon icon, final FileFormats... formats) {
        // Builds the dialog with its formats attached, then hands it to showDialog(Component,
        // LayoutChild).
        final LayoutChild ld = new LayoutChild();
        ld.setIcon(icon);
        ld.setContent(content);
        ld.setFormats(formats);
        return showDialog(component, ld);
    }
    
    public static LayoutChild showDialog(final LayoutChild d) {
        return showDialog(MouseUtils.defaultOwner(), d);
    }
    
    /**
     * Shows the dialog on the glass layer of the given component, creating the layer's layout on first use.
     *
     * @throws RuntimeException if the component is null
     */
    public static LayoutChild showDialog(final Component component, final LayoutChild dialogBound) {
        try {
            // A null owner is rejected before any map is changed, because placing a dialog needs
            // the owner's glass layer.
            if (component == null) {
                throw new RuntimeException(Dialogs.nullComponentMessage);
            }
        }
        catch (RuntimeException ex) {
            throw wrapError(ex);
        }
        // Several owners can share one glass layer; the check below adds a ComponentListLayout to
        // a layer only the first time that layer is seen.
        final GlassLayer layer = LayerManager.getGlassLayer(component);
        if (!Dialogs.containerStates.containsKey(layer)) {
            final ComponentListLayout componentListLayout2 = new ComponentListLayout();
            layer.addLayer(componentListLayout2);
            Dialogs.containerStates.put(layer, componentListLayout2);
        }
        // Recorded before show, so refreshAll and dismissAll can reach the dialog as soon as it is
        // visible.
        Dialogs.notificationContainers.put(dialogBound, layer);
        // The listener is attached before show, so it is in place for the first event the dialog
        // fires.
        dialogBound.addListener(new RemoveListenerTask(dialogBound));
        dialogBound.show(component);
        return dialogBound;
    }
    
    private static RuntimeException wrapError(final RuntimeException ex) {
        // Returns the exception unchanged, so each catch that throws the result rethrows the
        // original exception.
        return ex;
    }
}
