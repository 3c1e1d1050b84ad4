package com.taltetia;

import com.ActionButton;
import com.BorderedUi;
import com.CellPainter;
import com.InputModifiers;
import com.MouseUtils;
import com.Refreshable3;
import com.ShapeProvider;
import com.Startable;
import com.UiDefaults;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.Paint;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.event.MouseWheelListener;
import java.beans.PropertyChangeListener;

import javax.swing.ComboBoxEditor;
import javax.swing.ComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.ListCellRenderer;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicComboBoxUI;
import javax.swing.plaf.basic.ComboPopup;

/**
 * a combo box ui replacing BasicComboBoxUI, with an optional padded
 * background and a custom arrow button whose icon depends on the
 * visibility of the popup.
 */
public class RoundedComboBoxUI extends BasicComboBoxUI implements ShapeProvider, Refreshable3 {
    
    /**
     * ui default renderer
     */
    protected static ListCellRenderer defaultRenderer; 
       
    /**
     * the arrow button icon
     */
    protected ImageIcon arrowIcon = ComboBoxDefaults.arrowIcon;
    
    /**
     * the arrow button popup icon (visible when the popup is shown)
     */
    protected ImageIcon popupArrowIcon = ComboBoxDefaults.popupArrowIcon;
    
    /**
     * the arrow button icon size
     */
    protected int arrowSize = ComboBoxDefaults.arrowSize;
    
    /**
     * is padding enabled
     */
    protected boolean padded = ComboBoxDefaults.padded;
    
    /**
     * is highlighting enabled
     */
    protected boolean highlightEnabled = ComboBoxDefaults.highlightEnabled;
    
    /**
     * the background color used while the popup is visible
     */
    protected Color popupBackground = ComboBoxDefaults.popupBackground;
    
    /**
     * the corner radius of the padded background
     */
    protected int cornerRadius = ComboBoxDefaults.cornerRadius;
    
    /**
     * the border width when padding is enabled
     */
    protected int borderWidth = ComboBoxDefaults.borderWidth;
    
    /**
     * selects the background color of the padded combo box while it is interactive
     */
    protected boolean gradient = ComboBoxDefaults.gradient;

    /**
     * the highlight color
     */
    protected Color highlightColor = ComboBoxDefaults.highlightColor;

    /**
     * the shadow color
     */
    protected Color shadowColor = ComboBoxDefaults.shadowColor;

    /**
     * is the divider visible
     */
    protected boolean dividerVisible = ComboBoxDefaults.dividerVisible;

    /**
     * is the arrow hover enabled
     */
    protected boolean arrowHover = ComboBoxDefaults.arrowHover;

    /**
     * if the size of the first item is used for the minimum size
     */
    protected boolean useFirstItemSize = false;

    /**
     * the custom arrow button
     */
    protected ActionButton customArrowButton = null;

    /**
     * the mouse wheel listener
     */
    protected MouseWheelListener mouseWheelHandler = null;

    /**
     * the cell renderer listener
     */
    protected Startable rendererListener = null;

    /**
     * the combo box property handler
     */
    protected PropertyChangeListener comboPropertyHandler = null;

    /**
     * the popup property handler 
     */
    protected PropertyChangeListener popupPropertyHandler = null;

    /**
     * factory method for UI delegates.
     * @param c the component to create the UI delegate for
     * @return the created ui delegate
     */
    public static ComponentUI createUI(JComponent c) {
        return new RoundedComboBoxUI();
    }

    /**
     * installs the custom UI for the given component.
     * @param c the component to install the custom UI on
     */
    @Override
    public void installUI(JComponent c) {
        super.installUI(c);
        MouseUtils.install(this.comboBox);
        this.comboBox.setFocusable(true);
        LookAndFeel.installProperty(this.comboBox, lookupKeys[4], Boolean.FALSE);
        // trigger size update
        refresh();
        // make sure the renderer is our own one
        if (!(this.comboBox.getRenderer() instanceof ComboListCellRenderer)) {
            this.comboBox.setRenderer(new ComboListCellRenderer());
        }
        // let the user change the value by scrolling with the mouse wheel
        this.comboBox.addMouseWheelListener(mouseWheelHandler = new WheelSelectionListener(this));
        rendererListener = new LayoutRefreshListener(this);
        addRendererListener(this.comboBox.getRenderer());
        this.comboBox.addPropertyChangeListener(lookupKeys[0], comboPropertyHandler = new ValueChangeListener(this));
        this.comboBox.addPropertyChangeListener(lookupKeys[5], popupPropertyHandler = new EnabledSyncListener(this));
    }

    /**
     * uninstalls the custom UI for the given component.
     * this method uninstalls the listeners and sets several variables to <code>null</code>
     * @param c the component to uninstall the custom UI
     */
    @Override
    public void uninstallUI(JComponent c) {
        comboBox.removePropertyChangeListener(lookupKeys[9], popupPropertyHandler);
        comboBox.removePropertyChangeListener(lookupKeys[8], comboPropertyHandler);
        removeRendererListener(comboBox.getRenderer());
        rendererListener = null;
        c.removeMouseWheelListener(mouseWheelHandler);
        mouseWheelHandler = null;
        customArrowButton = null;
        super.uninstallUI(c);
    }

    /**
     * adjust the border insets
     */
    @Override
    public void refresh() {
        if (MouseUtils.hasCustomBorder(comboBox)) return;
        Insets margin = new Insets(0, 0, 0, 0);
        if (padded) {
            margin.top += borderWidth + 1;
            margin.left += borderWidth + 1;
            margin.bottom += borderWidth + 1;
            margin.right += borderWidth + 1;
        }
        comboBox.setBorder(CellPainter.createBorder(margin));
    }

    /**
     * add a listener to the renderer if this is <code>ComboListCellRenderer</code>
     */
    protected void addRendererListener(Object renderer) {
        if (renderer == null) return;
        if (!(renderer instanceof ComboListCellRenderer)) return;
        ((ComboListCellRenderer)renderer).addListener(rendererListener);
    }
    /**
     * remove the renderer listener if this is <code>ComboListCellRenderer</code>
     */
    protected void removeRendererListener(Object renderer) {
        if (renderer == null) return;
        if (!(renderer instanceof ComboListCellRenderer)) return;
        ((ComboListCellRenderer)renderer).removeListener(rendererListener);
    }

    /**
     * create the arrow button and current value pane
     */
    @Override
    protected void installComponents() {
        // create and add arrow button
        comboBox.setLayout(createLayoutManager());
        arrowButton = createArrowButton();
        comboBox.add(arrowButton, lookupKeys[11]);
        if (arrowButton != null) {
            configureArrowButton();
        }
        // add the editor if it is editable
        if (comboBox.isEditable()) {
            addEditor();
        }
        // add the current value pane
        comboBox.add(currentValuePane, lookupKeys[7]);
    }

    /**
     * creates the editor with a transparent editor component
     */
    @Override
    protected ComboBoxEditor createEditor() {
        ComboBoxEditor edit;
        edit = super.createEditor();
        Component editor = edit.getEditorComponent();
        editor.addFocusListener(new FocusRepaintListener(this));
        if (editor instanceof JComponent) {
            ((JComponent)editor).setOpaque(false);
        }

        if (editor instanceof JTextField) {
            JTextField edit2 = (JTextField)editor;
            BorderedUi ct = new BorderedUi();
            ct.setBorderPainted(false);
            edit2.setUI(ct);
            edit2.setMargin(new Insets(0, 1, 0, 1));
        }
        return edit;
    }

    /**
     * creates the combo box arrow button
     */
    @Override
    protected JButton createArrowButton() {
        customArrowButton = new ActionButton();
        customArrowButton.setBorderless(true);
        customArrowButton.setPaintBackground(false);
        customArrowButton.setStyleEnabled(false);
        customArrowButton.setName(lookupKeys[6]);
        customArrowButton.setIcon(arrowIcon);
        customArrowButton.setIconSize(arrowSize);
        return customArrowButton;
    }


    /**
     * overrides the original function to always disable focusing on the arrow button
     */
    @Override
    public void configureArrowButton() {
        super.configureArrowButton();
        if (arrowButton != null) {
            arrowButton.setFocusable(false);
        }
    }

    /**
     * creates the combo box popup
     */
    @Override
    protected ComboPopup createPopup() {
        return new CustomComboPopup(this, comboBox);
    }

    /**
     * evaluates a boolean client property of the combo box
     */
    public boolean isFlagSet() {
        if (comboBox != null) {
            Object flag = comboBox.getClientProperty(lookupKeys[2]);
            return flag != null? ((Boolean)flag).booleanValue(): false;
        }
        return false;
    }

    /**
     * returns the shape of the combobox background
     */
    @Override
    public Shape getShape() {
        return padded? CellPainter.createShape(comboBox, borderWidth, cornerRadius): InputModifiers.bounds(comboBox);
    }
    
    /**
     * set the number of columns of the editor
     */
    public void setEditorColumns(int count) {
        if (editor instanceof JTextField) {
            ((JTextField)editor).setColumns(count);
        }
    }
    
    /**
     * test if the size of the first item is used for the minimum width
     * @return <code>true</code> if the size of the first item is used,
     *  <code>false</code> if all items are used
     * @see #getDisplaySize()
     */
    public boolean getUseFirstItemSize() {
        return useFirstItemSize;
    }
    
    /**
     * set if the size of the first item is used for the minimum width
     * (<code>false</code> by default)
     * @param state <code>true</code> if the size of the first item is used,
     *  <code>false</code> if all items are used.
     * @see #getDisplaySize()
     */
    public void setUseFirstItemSize(boolean state) {
        useFirstItemSize = state;
        isMinimumSizeDirty = true;
        comboBox.revalidate();
    }
    
    /**
     * get the arrow button icon (visible if the popup is hidden)
     * @see #getPopupArrowIcon()
     */
    public ImageIcon getArrowIcon() {
        return arrowIcon;
    }
    
    /**
     * set the arrow button icon (visible if the popup is hidden)
     */
    public void setArrowIcon(ImageIcon i) {
        arrowIcon = i;
        // update the arrow icon if the popup is hidden
        if (customArrowButton != null) {
            if (!isPopupVisible(comboBox)) {
                customArrowButton.setIcon(i);
            }
        }
    }
    
    /**
     * get the arrow button icon (visible when the popup is shown)
     * @see #getArrowIcon()
     */
    public ImageIcon getPopupArrowIcon() {
        return popupArrowIcon;
    }
    
    /**
     * set the arrow button icon (visible when the popup is shown)
     */
    public void setPopupArrowIcon(ImageIcon i) {
        popupArrowIcon = i;
        // update the arrow icon if the popup is visible
        if (customArrowButton != null) {
            if (isPopupVisible(comboBox)) {
                customArrowButton.setIcon(i);
            }
        }
    }
    
    /**
     * get the arrow button size
     * @see #setArrowSize(int)
     */
    public int getArrowSize() {
        return arrowSize;
    }

    /**
     * set the arrow button size
     */
    public void setArrowSize(int i) {
        arrowSize = i;
        if (customArrowButton != null) {
            customArrowButton.setIconSize(i);
        }
    }
    
    /**
     * get the <code>padded</code> property
     */
    public boolean getPadded() {
        return padded;
    }
    
    /**
     * set the <code>padded</code> property
     * @see #getPadded()
     */
    public void setPadded(boolean state) {
        padded = state;
        refresh();
    }
    
    /**
     * get the <code>highlightEnabled</code> property
     * @see #setHighlightEnabled(boolean)
     */
    public boolean getHighlightEnabled() {
        return highlightEnabled;
    }
    
    /**
     * set the <code>highlightEnabled</code> property of this ui
     * @see #getHighlightEnabled()
     */
    public void setHighlightEnabled(boolean state) {
        highlightEnabled = state;
    }
    
    /**
     * get the background color used while the popup is displayed
     */
    public Color getPopupBackground() {
        return popupBackground;
    }
    
    /**
     * set the background color used while the popup is displayed
     */
    public void setPopupBackground(Color c) {
        popupBackground = c;
    }
    
    /**
     * get the <code>gradient</code> property
     */
    public boolean getGradient() {
        return gradient;
    }
    
    /**
     * set the <code>gradient</code> property
     */
    public void setGradient(boolean state) {
        gradient = state;
    }
    
    /**
     * get the corner radius of the padded background
     */
    public int getCornerRadius() {
        return cornerRadius;
    }
    
    /**
     * set the corner radius of the padded background
     */
    public void setCornerRadius(int i) {
        cornerRadius = i;
    }
    
    /**
     * get the current combobox border width
     * (used if padding is enabled)
     * @see #getPadded()
     */
    public int getBorderWidth() {
        return borderWidth;
    }
    
    /**
     * set the size of the combobox border in pixels
     * @see #getBorderWidth()
     * @see #getPadded()
     */
    public void setBorderWidth(int w) {
        borderWidth = w;
        refresh();
    }

    /**
     * get the <code>dividerVisible</code> property
     */
    public boolean getDividerVisible() {
        return dividerVisible;
    }
    
    /**
     * set the <code>dividerVisible</code> property
     */
    public void setDividerVisible(boolean state) {
        dividerVisible = state;
    }
    
    /**
     * get the <code>arrowHover</code> property
     */
    public boolean getArrowHover() {
        return arrowHover;
    }
    
    /**
     * set the <code>arrowHover</code> property
     * @see #getArrowHover()
     */
    public void setArrowHover(boolean state) {
        arrowHover = state;
    }
    
    /**
     * @return the highlight paint
     * @see #getShadowPaint()
     */
    public Paint getHighlightPaint() {
        return highlightColor;
    }
    
    /**
     * @return the shadow paint
     * @see #getHighlightPaint()
     */
    public Paint getShadowPaint() {
        return shadowColor;
    }
    
    /**
     * paints the combo box
     */
    @Override
    public void paint(Graphics g, JComponent c) {
        hasFocus = comboBox.hasFocus();
        Rectangle cvpBounds = rectangleForCurrentValue();
        paintCurrentValueBackground(g, cvpBounds, hasFocus);
        if (!comboBox.isEditable()) {
            paintCurrentValue(g, cvpBounds, hasFocus);
        }
    }
    
    /**
     * paint the combo box background and divider line
     */
    @Override
    public void paintCurrentValueBackground(Graphics g, Rectangle bounds, boolean hasFocus) {
        Graphics2D g2d = (Graphics2D)g;
        if (padded) {
            Color bgColor = gradient && isInteractive()? UiDefaults.shadowColor: UiDefaults.clearColor;
            boolean selected = isPopupVisible(comboBox);
            Color fillColor = selected? popupBackground: comboBox.getBackground();
            CellPainter.paintBackground(g2d, comboBox, bgColor, borderWidth, cornerRadius,
                true, highlightEnabled && !selected,
                UiDefaults.selectionColor, UiDefaults.lightGrayColor, fillColor, 1.0f);
        } else {
            boolean selected = isPopupVisible(comboBox);
            // paint the unpadded combo box background (a gradient background)
            Rectangle bgRect = InputModifiers.bounds(comboBox);
            Color topColor = selected? UiDefaults.tabColor: UiDefaults.panelColor;
            g2d.setPaint(new GradientPaint(0f, (float)borderWidth, topColor,
                0f, comboBox.getHeight() - borderWidth,
                (selected? UiDefaults.separatorColor: UiDefaults.menuColor ) ) );
            g2d.fillRect(bgRect.x, bgRect.y, bgRect.width, bgRect.height);
        }
        // paint a vertical line to separate the text pane from the arrow button
        // when we have an editbox
        if (comboBox.isEditable()) {
            boolean isLeftToRight = comboBox.getComponentOrientation().isLeftToRight();
            Insets insets = comboBox.getInsets();
            // the x position of the separator, depends on the text orientation
            int explicitc_x = isLeftToRight?
                comboBox.getWidth() - insets.right - customArrowButton.getWidth() - 1:
                insets.left + customArrowButton.getWidth(
            );
            Color comboForeground = comboBox.isEnabled()?
                UiDefaults.focusColor: UiDefaults.lightGrayColor;
            g2d.setPaint(comboForeground);
            g2d.drawLine(
                explicitc_x, insets.top + 1,
                explicitc_x, comboBox.getHeight() - insets.bottom - 2
            );
        }
    }

    /**
     * test if the combo box is interactive
     */
    protected boolean isInteractive() {
        return MouseUtils.isInteractive(comboBox);
    }
    

    /**
     * paints the currently selected value by using the renderer
     */
    @Override
    public void paintCurrentValue(Graphics g, Rectangle bounds, boolean hasFocus) {
        ListCellRenderer renderer = comboBox.getRenderer();
        Component c;
        if (hasFocus && !isPopupVisible(comboBox)) {
            c = renderer.getListCellRendererComponent(listBox,
                comboBox.getSelectedItem(), -1, true, false);
        } else {
            c = renderer.getListCellRendererComponent(listBox,
                comboBox.getSelectedItem(), -1, false, false);
            c.setBackground(UIManager.getColor(lookupKeys[1]));
        }
        c.setFont(comboBox.getFont());
        if (comboBox.isEnabled()) {
            c.setForeground(comboBox.getForeground());
            c.setBackground(comboBox.getBackground());
        } else {
            c.setForeground(UIManager.getColor(lookupKeys[3]));
            c.setBackground(UIManager.getColor(lookupKeys[10]));
        }
        boolean shouldValidate = false;
        if (c instanceof JPanel)  {
            shouldValidate = true;
        }
        int x = bounds.x,
            y = bounds.y,
            w = bounds.width,
            h = bounds.height;

        currentValuePane.paintComponent(g, c, comboBox, x, y, w, h, shouldValidate);
    }
    
    /**
     * creates the layout manager of the combo box
     */
    @Override
    protected LayoutManager createLayoutManager() {
        return new ComboBoxLayout(this);
    }

    /**
     * get the minimum size of the combo box
     *
     * @param c display reference (not used)
     * @return this combo box minimum size, cached until it is marked dirty
     */
    @Override
    public Dimension getMinimumSize(JComponent c) {
        if (!isMinimumSizeDirty) {
            return new Dimension(cachedMinimumSize);
        }
        Dimension size = getDisplaySize();
        Insets insets = getInsets();
        //calculate the width of the button.
        int buttonWidth = arrowButton.getPreferredSize().width;
        // Adjust the width and height based on the combo box's insets.
        size.height += insets.top + insets.bottom;
        size.width += insets.left + insets.right + 1 + buttonWidth;
        cachedMinimumSize.setSize(size.width, size.height);
        isMinimumSizeDirty = false;
        return new Dimension(size);
    }
    
     /**
      * <p>Return the size of the display area of the combo box using
      * the current renderer and font.</p>
      *
      * @return  the size of the display area            
      */
    @Override
     protected Dimension getDisplaySize() {
        Dimension size;
        Object prototypeValue;
        int i;
        Object value;
        Component cpn;
        Dimension cpnSize;
        
        size = new Dimension();
        
        ListCellRenderer renderer = comboBox.getRenderer();
        if ( renderer == null ) {
            renderer = new DefaultListCellRenderer();
        }
        
        if ((prototypeValue = comboBox.getPrototypeDisplayValue()) != null) {
            /* Calculate the cell size using the renderer */
            size = getSizeForComponent(renderer.getListCellRendererComponent(listBox, prototypeValue, -1, false, false));
        } else {
            ComboBoxModel model = comboBox.getModel();
            int modelSize = model.getSize();
            if (modelSize > 0) {
                if (useFirstItemSize) {
                    value = model.getElementAt(0);
                    cpn = renderer.getListCellRendererComponent(listBox, value, -1, false, false);
                    cpnSize = getSizeForComponent(cpn);
                    size.width = Math.max(size.width, cpnSize.width);
                    size.height = Math.max(size.height, cpnSize.height);
                } else {
                    for (i = 0; i < modelSize; i++) {
                        value = model.getElementAt(i);
                        cpn = renderer.getListCellRendererComponent(listBox, value, -1, false, false);
                        cpnSize = getSizeForComponent(cpn);
                        size.width = Math.max(size.width, cpnSize.width);
                        size.height = Math.max(size.height, cpnSize.height);
                    }
                }
            } else {
                size = getDefaultSize();
                if (comboBox.isEditable()) {
                    size.width = 100;
                }
            }
        }

        if (comboBox.isEditable()) {
            Dimension d = editor.getPreferredSize();
            size.width = Math.max(size.width, d.width);
            size.height = Math.max(size.height, d.height);
        }

        return size;
    }
    
    /**
     * <p>Return the default size of an empty display area of the combo box using
     * the current renderer and font.</p>
     *
     * @return  the size of an empty display area
     * @see     #getDisplaySize
     */
    @Override
    protected Dimension getDefaultSize() {
        // Calculate the cell size using the renderer
        ListCellRenderer r = getDefaultRenderer();
        Dimension d = getSizeForComponent(r.getListCellRendererComponent(listBox, " ", -1, false, false));
        return d;
    }
    
    /**
     * @return the bounds relative to the combo box of the current value (including padding)
     * @see BasicComboBoxUI#rectangleForCurrentValue()
     */
    @Override
    protected Rectangle rectangleForCurrentValue() {
        int width = comboBox.getWidth();
        int height = comboBox.getHeight();
        Insets insets = comboBox.getInsets();
        int buttonSize = height - (insets.top + insets.bottom);
        if (arrowButton != null) {
            buttonSize = arrowButton.getWidth();
        }
        if (comboBox.getComponentOrientation().isLeftToRight()) {
            return new Rectangle(insets.left, insets.top, width - (insets.left + insets.right + buttonSize ) - 1,
                height - (insets.top + insets.bottom));
        } else {
            return new Rectangle(insets.left + buttonSize + 1, insets.top,
                width - (insets.left + insets.right + buttonSize), height - (insets.top + insets.bottom));
        }
    }

    /**
     * get the default list cell renderer
     */
    protected static ListCellRenderer getDefaultRenderer() {
        if ( defaultRenderer == null ) {
            defaultRenderer = new ComboListCellRenderer();
        }
        return(defaultRenderer);
    }

    /**
     * <p>Return the size of the passed in Component using the combo box font.</p>
     *
     * @param c the size of this component will be calculated using the combo box font
     * @return the size of the passed in component
     * @see     #getDisplaySize
     */
    @Override
    protected Dimension getSizeForComponent(Component c) {
        currentValuePane.add(c);
        c.setFont(comboBox.getFont());
        Dimension d = c.getPreferredSize();
        currentValuePane.remove(c);

        return d;
    }

    /**
     * keys used for client properties, ui defaults and component names
     */
    private static final String[] lookupKeys;

    static {
        String[] keys = new String[12];
        java.util.Arrays.fill(keys, "");
        int count = 0;
        String data = "";
        int length = "".length();
        char segmentLength = '\b';
        int pos = -1;
        outer: while (true) {
            int seed = 73;
            String segment = data.substring(++pos, Math.min(pos + segmentLength, data.length()));
            int stage = -1;
            while (true) {
                char[] chars = segment.toCharArray();
                for (int index = 0; index < chars.length; index++) {
                    int mask;
                    switch (index % 7) {
                    case 0:
                        mask = 105;
                        break;
                    case 1:
                        mask = 111;
                        break;
                    case 2:
                        mask = 63;
                        break;
                    case 3:
                        mask = 98;
                        break;
                    case 4:
                        mask = 120;
                        break;
                    case 5:
                        mask = 72;
                        break;
                    default:
                        mask = 18;
                        break;
                    }
                    chars[index] = (char) (chars[index] ^ (seed ^ mask));
                }
                String key = new String(chars).intern();
                switch (stage) {
                case 0:
                    keys[count++] = key;
                    if ((pos += segmentLength) < length) {
                        segmentLength = data.charAt(pos);
                        break;
                    }
                    lookupKeys = keys;
                    break outer;
                default:
                    keys[count++] = key;
                    if ((pos += segmentLength) < length) {
                        segmentLength = data.charAt(pos);
                        continue outer;
                    }
                    data = "";
                    length = "".length();
                    segmentLength = '\u001b';
                    pos = -1;
                    break;
                }
                seed = 92;
                segment = data.substring(++pos, Math.min(pos + segmentLength, data.length()));
                stage = 0;
            }
        }
    }

}
