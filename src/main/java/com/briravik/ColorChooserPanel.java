package com.briravik;

import com.ActionButton;
import com.BaseLabel;
import com.TextInputField;
import com.BasePanel2;
import com.CollectionUtils;
import com.ColorUtils;
import com.FileChooser;
import com.FillerPanel;
import com.HorizontalLayout;
import com.KeyBindings;
import com.MouseUtils;
import com.TableLayout;
import com.ToggleButtonBase;
import com.TwoToneButton;
import com.UiDefaults;
import support.GuardException;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class ColorChooserPanel extends BasePanel2 implements FileChooser {

    private static boolean suppressed;
    private final List<ChangeListener> changeListeners = new ArrayList<>(1);
    private final List<ColorActionListener> colorListeners = new ArrayList<>(1);
    private final ColorPicker palette;
    private final HueSlider brightnessSlider;
    private final TwoToneButton colorBar;
    private final TextInputField hueField;
    private final TextInputField saturationField;
    private final TextInputField brightnessField;
    private final TextInputField redField;
    private final TextInputField greenField;
    private final TextInputField blueField;
    private final TextInputField hexField;
    private BasePanel2 alphaPanel;
    private boolean alphaVisible;
    private Boolean selected;
    private Color swatchColor;
    private Color color;
    private int activeField;
    private boolean updating;
    private static final String[] strings;

    static {
        // Decodes the string table; the second section uses another key
        String[] decoded = new String[39];
        java.util.Arrays.fill(decoded, "");
        int index = 0;
        String encoded = "";
        int encodedLength = "".length();
        char chunkLength = '\u0003';
        int position = -1;
        setSuppressed(false);
        outer:
        while (true) {
            int key = 68;
            position++;
            String chunk = encoded.substring(position, Math.min(position + chunkLength, encoded.length()));
            int section = -1;
            while (true) {
                char[] chars = chunk.toCharArray();
                for (int j = 0; j < chars.length; j++) {
                    int mask;
                    switch (j % 7) {
                        case 0:
                            mask = 126;
                            break;
                        case 1:
                            mask = 37;
                            break;
                        case 2:
                            mask = 37;
                            break;
                        case 3:
                            mask = 14;
                            break;
                        case 4:
                            mask = 21;
                            break;
                        case 5:
                            mask = 57;
                            break;
                        default:
                            mask = 91;
                            break;
                    }
                    chars[j] = (char) (chars[j] ^ (key ^ mask));
                }
                String value = new String(chars).intern();
                switch (section) {
                    case 0:
                        decoded[index++] = value;
                        if ((position += chunkLength) < encodedLength) {
                            chunkLength = encoded.charAt(position);
                            break;
                        }
                        break outer;
                    default:
                        decoded[index++] = value;
                        if ((position += chunkLength) < encodedLength) {
                            chunkLength = encoded.charAt(position);
                            continue outer;
                        }
                        encoded = "";
                        encodedLength = "".length();
                        chunkLength = '\u0007';
                        position = -1;
                        break;
                }
                key = 111;
                position++;
                chunk = encoded.substring(position, Math.min(position + chunkLength, encoded.length()));
                section = 0;
            }
        }
        strings = decoded;
    }

    public ColorChooserPanel() {
        this(false);
    }

    public ColorChooserPanel(boolean enableAlpha) {
        this.selected = false;
        this.swatchColor = Color.WHITE;
        this.color = Color.WHITE;
        this.activeField = -2;
        this.updating = false;
        boolean wasSuppressed = isSuppressed();
        this.alphaVisible = enableAlpha;
        this.setOpaque(false);
        this.setDecorated(false);
        this.setPadding(2, 5, 2, 5);
        this.setLayout(new TableLayout(new double[][]{{TableLayout.FILL, 4.0D, TableLayout.PREFERRED, 4.0D, TableLayout.PREFERRED}, {TableLayout.PREFERRED, TableLayout.PREFERRED}}));
        this.palette = new ColorPicker();
        this.palette.setOpaque(false);
        this.palette.setInverted(this.isSelected());
        PanelChangeListener changeListener = new PanelChangeListener(this);
        this.palette.addChangeListener(changeListener);
        ColorPicker palette = this.palette;
        String[] names = strings;
        this.add(palette, names[33]);
        this.brightnessSlider = new HueSlider();
        this.brightnessSlider.setOpaque(false);
        this.brightnessSlider.setGamma(this.isSelected());
        this.brightnessSlider.addChangeListener(new SliderSyncListener(this));
        this.add(this.brightnessSlider, names[2]);
        JPanel colorPanel = new JPanel();
        colorPanel.setLayout(new TableLayout(new double[][]{{TableLayout.PREFERRED, 4.0D, TableLayout.FILL}, {3.0D, TableLayout.FILL, 5.0D, TableLayout.PREFERRED, 4.0D, TableLayout.PREFERRED, 1.0D, TableLayout.PREFERRED, 1.0D, TableLayout.PREFERRED, 1.0D, TableLayout.PREFERRED, 3.0D}}));
        colorPanel.setOpaque(false);
        this.add(colorPanel, names[21]);
        this.colorBar = new TwoToneButton();
        this.colorBar.addListener(new PanelColorListener(this));
        this.updateColorBar(this.color);
        this.colorBar.setBottomColor(this.swatchColor);
        colorPanel.add(this.colorBar, names[10]);
        colorPanel.add(new FillerPanel(0), names[28]);
        JPanel legend = new JPanel();
        legend.setLayout(new TableLayout(new double[][]{{TableLayout.FILL, 5.0D, TableLayout.PREFERRED, 4.0D, TableLayout.PREFERRED}, {TableLayout.PREFERRED, 0.0D, TableLayout.PREFERRED, 0.0D, TableLayout.PREFERRED, 1.0D, TableLayout.PREFERRED, 1.0D, TableLayout.PREFERRED, 0.0D, TableLayout.PREFERRED, 0.0D, TableLayout.PREFERRED}}));
        legend.setOpaque(false);
        colorPanel.add(legend, names[14]);
        BaseLabel hue = new BaseLabel(names[30]);
        hue.setBold(true);
        legend.add(hue, names[13]);
        this.hueField = new TextInputField();
        legend.add(this.hueField, names[32]);
        BaseLabel hueUnit = new BaseLabel("");
        hueUnit.setBold(true);
        legend.add(hueUnit, names[34]);
        BaseLabel saturation = new BaseLabel(names[15]);
        saturation.setBold(true);
        legend.add(saturation, names[12]);
        this.saturationField = new TextInputField();
        legend.add(this.saturationField, names[38]);
        BaseLabel saturationUnit = new BaseLabel("");
        saturationUnit.setBold(true);
        legend.add(saturationUnit, names[0]);
        BaseLabel brightness = new BaseLabel(names[20]);
        brightness.setBold(true);
        legend.add(brightness, names[7]);
        this.brightnessField = new TextInputField();
        legend.add(this.brightnessField, names[8]);
        BaseLabel brightnessUnit = new BaseLabel("");
        brightnessUnit.setBold(true);
        boolean suppressedFlag = wasSuppressed;
        legend.add(brightnessUnit, names[4]);
        HsbFieldListener hsbListener = new HsbFieldListener(this, changeListener);
        this.hueField.addCaretListener(hsbListener);
        this.saturationField.addCaretListener(hsbListener);
        this.brightnessField.addCaretListener(hsbListener);
        legend.add(new FillerPanel(0), names[37]);
        BaseLabel red = new BaseLabel(names[17]);
        red.setBold(true);
        legend.add(red, names[27]);
        this.redField = new TextInputField();
        this.redField.setColumns(3);
        legend.add(this.redField, names[23]);
        BaseLabel green = new BaseLabel(names[5]);
        green.setBold(true);
        legend.add(green, names[1]);
        this.greenField = new TextInputField();
        this.greenField.setColumns(3);
        legend.add(this.greenField, names[9]);
        BaseLabel blue = new BaseLabel(names[36]);
        blue.setBold(true);
        legend.add(blue, names[16]);
        this.blueField = new TextInputField();
        this.blueField.setColumns(3);
        legend.add(this.blueField, names[19]);
        RgbFieldListener rgbListener = new RgbFieldListener(this, changeListener);
        this.redField.addCaretListener(rgbListener);
        this.greenField.addCaretListener(rgbListener);
        this.blueField.addCaretListener(rgbListener);
        colorPanel.add(new FillerPanel(0), names[35]);
        BaseLabel hex = new BaseLabel("");
        hex.setBold(true);
        colorPanel.add(hex, names[29]);
        this.hexField = new TextInputField();
        this.updateHexField(this.color);
        HexFieldListener hexListener = new HexFieldListener(this, changeListener);

        try {
            this.hexField.addCaretListener(hexListener);
            colorPanel.add(this.hexField, names[22]);
            if (enableAlpha) {
                this.add(this.getAlphaPanel(), names[25]);
            }
        } catch (GuardException e) {
            throw rethrow(e);
        }

        this.setSelectedColor(this.swatchColor);
        this.setColor(this.color);
        if (suppressedFlag) {
            int count = GuardException.getCount();
            ++count;
            GuardException.setCount(count);
        }

    }

    private BasePanel2 getAlphaPanel() {
        try {
            if (this.alphaPanel == null) {
                this.alphaPanel = this.createAlphaPanel();
            }
        } catch (GuardException e) {
            throw rethrow(e);
        }

        return this.alphaPanel;
    }

    private BasePanel2 createAlphaPanel() {
        BasePanel2 panel = new BasePanel2(new HorizontalLayout(2, 0));
        panel.setOpaque(false);
        panel.setPadding(5, 0, 3, 0);
        ToggleButtonBase showAlpha = new ToggleButtonBase();
        String[] names = strings;
        showAlpha.setLabelKey(names[3], new Object[0]);
        showAlpha.setSelected(this.isSelected());
        showAlpha.setMargins(0, 5, 0, 5);
        showAlpha.addActionListener(new CheckBoxActionListener(this, showAlpha));
        panel.add(showAlpha);
        ActionButton reset = new ActionButton();

        try {
            reset.setFormattedText(names[24], new Object[0]);
            reset.bindShortcut(this, KeyBindings.COMMIT_EDIT);
            if (UiDefaults.dragging) {
                reset.setTint(UiDefaults.greenTint);
            }
        } catch (GuardException e) {
            throw rethrow(e);
        }

        reset.addActionListener(new ResetActionListener(this));
        this.palette.getCanvas().addMouseListener(new PaletteMouseListener(this, reset));
        String[] constraints = strings;
        panel.add(reset, constraints[11]);
        ActionButton apply = new ActionButton();

        try {
            apply.setFormattedText(constraints[26], new Object[0]);
            apply.bindShortcut(this, KeyBindings.applyKey);
            if (UiDefaults.dragging) {
                apply.setTint(UiDefaults.blueTint);
            }
        } catch (GuardException e) {
            throw rethrow(e);
        }

        apply.addActionListener(new ApplyActionListener(this));
        constraints = strings;
        panel.add(apply, constraints[6]);
        ActionButton refresh = new ActionButton();

        try {
            refresh.setFormattedText(constraints[31], new Object[0]);
            refresh.bindShortcut(this, KeyBindings.CANCEL_EDIT);
            if (UiDefaults.dragging) {
                refresh.setTint(UiDefaults.redTint);
            }
        } catch (GuardException e) {
            throw rethrow(e);
        }

        refresh.addActionListener(new RefreshActionListener(this));
        panel.add(refresh, strings[6]);
        MouseUtils.prepareComponents(new java.awt.Component[] {reset, apply, refresh});
        return panel;
    }

    public boolean isAlphaVisible() {
        return this.alphaVisible;
    }

    public void setAlphaVisible(boolean enableAlpha) {
        boolean notify = canNotify();

        try {
            if (this.alphaVisible == enableAlpha) {
                return;
            }
            this.alphaVisible = enableAlpha;
            if (enableAlpha) {
                this.add(this.getAlphaPanel(), strings[18]);
            }
            // Removed again when notifications are suppressed
            if (!enableAlpha || !notify) {
                this.remove(this.getAlphaPanel());
            }
        } catch (GuardException e) {
            throw rethrow(e);
        }

        this.revalidate();
    }

    public boolean isSelected() {
        return this.selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        this.palette.setInverted(selected);
        this.brightnessSlider.setGamma(selected);
    }

    private void updateComponents(Color color, Palettes source) {
        try {
            this.updating = true;
            if (!source.equals(Palettes.palette)) {
                this.updatePalette(color);
            }

            if (!source.equals(Palettes.doubleField)) {
                this.updateColorBar(color);
            }

            if (!source.equals(Palettes.hsbField)) {
                this.updateHsbFields(color);
            }

            if (!source.equals(Palettes.rgbField)) {
                this.updateRgbFields(color);
            }

            if (!source.equals(Palettes.hexField)) {
                this.updateHexField(color);
            }
        } catch (GuardException e) {
            throw rethrow(e);
        }

        this.updating = false;
        this.fireStateChanged();
    }

    private void updatePalette(Color color) {
        this.brightnessSlider.setColor(color);
        this.palette.setHue(color);
        this.palette.setColor(color);
    }

    private void updateColorBar(Color color) {
        this.colorBar.setTopColor(color);
    }

    private void updateHexField(Color color) {
        this.hexField.setText(ColorUtils.toHex(color).substring(1));
    }

    private void updateRgbFields(Color color) {
        this.redField.setText("" + color.getRed());
        this.greenField.setText("" + color.getGreen());
        this.blueField.setText("" + color.getBlue());
    }

    private void updateHsbFields(Color color) {
        float[] hsb = Color.RGBtoHSB(color.getRed(), color.getGreen(), color.getBlue(), (float[]) null);
        this.hueField.setText("" + this.brightnessSlider.getHue());
        this.saturationField.setText("" + Math.round(100.0F * hsb[1]));
        this.brightnessField.setText("" + Math.round(100.0F * hsb[2]));
    }

    public Color getColor() {
        return this.color;
    }

    public void setColor(Color color) {
        this.color = color;
        this.setSelectedColor(color);
        this.updateComponents(color, Palettes.outer);
    }

    public Color getSelectedColor() {
        return this.swatchColor;
    }

    public void setSelectedColor(Color color) {
        this.swatchColor = color;
        this.colorBar.setBottomColor(color);
    }

    public void resetActiveField() {
        this.setActiveField(-2);
    }

    public void setActiveField(int field) {
        this.activeField = field;
    }

    public int getActiveField() {
        return this.activeField;
    }

    public void addChangeListener(ChangeListener listener) {
        this.changeListeners.add(listener);
    }

    public void removeChangeListener(ChangeListener listener) {
        this.changeListeners.remove(listener);
    }

    private void fireStateChanged() {
        boolean notify = isSuppressed();
        ChangeEvent event = new ChangeEvent(this);
        boolean done = notify;
        Iterator iterator = CollectionUtils.copyOf(this.changeListeners).iterator();

        while (iterator.hasNext()) {
            ChangeListener listener = (ChangeListener) iterator.next();
            listener.stateChanged(event);
            if (done) {
                break;
            }
        }

    }

    public void addColorListener(ColorActionListener listener) {
        this.colorListeners.add(listener);
    }

    public void removeColorListener(ColorActionListener listener) {
        this.colorListeners.remove(listener);
    }

    private void fireCommitted(ActionEvent event) {
        boolean notify = isSuppressed();
        Iterator iterator = CollectionUtils.copyOf(this.colorListeners).iterator();

        boolean notifying = notify;
        while (iterator.hasNext()) {
            ColorActionListener listener = (ColorActionListener) iterator.next();
            listener.onSelect(event);
            if (notifying) {
                break;
            }
        }

    }

    private void firePreview(ActionEvent event) {
        boolean notify = canNotify();
        Iterator iterator = CollectionUtils.copyOf(this.colorListeners).iterator();

        boolean done = notify;
        while (iterator.hasNext()) {
            ColorActionListener listener = (ColorActionListener) iterator.next();
            listener.onAccept(event);
            if (!done) {
                break;
            }
        }

    }

    private void fireReset(ActionEvent event) {
        boolean notify = isSuppressed();
        Iterator iterator = CollectionUtils.copyOf(this.colorListeners).iterator();

        boolean notifying = notify;
        while (iterator.hasNext()) {
            ColorActionListener listener = (ColorActionListener) iterator.next();
            listener.onReset(event);
            if (notifying) {
                break;
            }
        }

    }

    static Color assignColor(ColorChooserPanel panel, Color newColor) {
        return panel.color = newColor;
    }

    static ColorPicker getPalette(ColorChooserPanel panel) {
        return panel.palette;
    }

    static Color getColorOf(ColorChooserPanel panel) {
        return panel.color;
    }

    static void updateFromSource(ColorChooserPanel panel, Color sourceColor, Palettes source) {
        panel.updateComponents(sourceColor, source);
    }

    static HueSlider getBrightnessSlider(ColorChooserPanel panel) {
        return panel.brightnessSlider;
    }

    static TwoToneButton getColorBar(ColorChooserPanel panel) {
        return panel.colorBar;
    }

    static boolean isUpdating(ColorChooserPanel panel) {
        return panel.updating;
    }

    static TextInputField getHueField(ColorChooserPanel panel) {
        return panel.hueField;
    }

    static TextInputField getSaturationField(ColorChooserPanel panel) {
        return panel.saturationField;
    }

    static TextInputField getBrightnessField(ColorChooserPanel panel) {
        return panel.brightnessField;
    }

    static TextInputField getRedField(ColorChooserPanel panel) {
        return panel.redField;
    }

    static TextInputField getGreenField(ColorChooserPanel panel) {
        return panel.greenField;
    }

    static TextInputField getBlueField(ColorChooserPanel panel) {
        return panel.blueField;
    }

    static TextInputField getHexField(ColorChooserPanel panel) {
        return panel.hexField;
    }

    static int setActiveFieldValue(ColorChooserPanel panel, int value) {
        return panel.activeField = value;
    }

    static void dispatchCommitted(ColorChooserPanel panel, ActionEvent event) {
        panel.fireCommitted(event);
    }

    static void dispatchPreview(ColorChooserPanel panel, ActionEvent event) {
        panel.firePreview(event);
    }

    static void dispatchReset(ColorChooserPanel panel, ActionEvent event) {
        panel.fireReset(event);
    }

    public static void setSuppressed(boolean suppressed) {
        ColorChooserPanel.suppressed = suppressed;
    }

    public static boolean isSuppressed() {
        return suppressed;
    }

    public static boolean canNotify() {
        boolean notify = isSuppressed();

        try {
            return !notify ? true : false;
        } catch (GuardException e) {
            throw rethrow(e);
        }
    }

    private static GuardException rethrow(GuardException e) {
        return e;
    }
}
