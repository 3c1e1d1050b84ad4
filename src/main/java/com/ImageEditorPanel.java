/*
 * Builds an image editing panel that pairs a file tree limited to image files with a scrollable
 * ImageCanvas, a toolbar of edit, view and zoom controls, and an info panel whose label text,
 * color, icon and backdrop come from PreferenceStore. Images reach the canvas through loadFile or
 * the setImage overloads, and both first pass through confirmDiscard so unsaved canvas changes can
 * be saved or reverted. Both then fire a ChangeEvent to the registered listeners. Most button and
 * checkbox behavior lives in helper listener objects that are given this panel and reach its
 * private state through the static accessors near the end. A class-wide string table, filled in
 * the static initializer, supplies the preference keys, layout constraints, message keys, icon
 * resource paths and file-name suffixes used throughout.
 */
package com;

import com.dradador.CustomOptionPane;
import com.selection.SelectionMode;
import com.split.SplitPane;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import support.GuardException;

/**
 * Swing panel whose constructor wires every control and whose listeners are separate objects
 * holding a reference back to it.
 */
public class ImageEditorPanel extends BasePanel2 {
    public static final ImageIcon openIcon;
    public static final ImageIcon saveIcon;
    public static final ImageIcon revertIcon;
    public static final ImageIcon rotateIcon;
    public static final ImageIcon zoomInIcon;
    public static final ImageIcon zoomOutIcon;
    public static final ImageIcon cropIcon;
    public static final ImageIcon undoIcon;
    public static final ImageIcon redoIcon;
    public static final ImageIcon deleteIcon;
    public static final ImageIcon gridIcon;
    public static final ImageIcon rulerIcon;
    public static final ImageIcon flipIcon;
    public static final ImageIcon brightnessIcon;
    public static final ImageIcon contrastIcon;
    public static final ImageIcon grayscaleIcon;
    public static final ImageIcon fitIcon;
    public static final ImageIcon resetIcon;
    public static final ImageIcon previewIcon;
    public static final ImageIcon infoIcon;
    public static final ImageIcon sharpenIcon;
    public static final ImageIcon helpIcon;
    public static final ImageIcon closeIcon;
    public static final ImageIcon exportIcon;
    /**
     * Listeners notified by fireStateChanged in insertion order; duplicates are kept, so a
     * listener added twice is called twice.
     */
    private final List<ChangeListener> listeners = new ArrayList(1);
    /**
     * Absolute path of the file shown, or null when the image came through setImage or nothing is
     * loaded; loadFile compares against it to skip reloading the same file.
     */
    private String imagePath = null;
    private final FileTree tree;
    private ImageCanvas canvas;
    private BaseToolBar toolBar;
    private ActionButton saveButton;
    private ActionButton discardButton;
    private ChangeListener changeListener;
    private Notifiable adjuster;
    private ColorPanel colorPanel;
    private ColorSwatch2 colorChooser;
    private BasePanel2 contentPanel;
    private BaseLabel infoLabel;
    /**
     * Starts true and is cleared by the first successful loadFile; helpers read and write it
     * through isPristine and setPristine.
     */
    private boolean pristine = true;
    /**
     * Guards registerTypes so the three annotation registrations happen once per class load rather
     * than once per panel.
     */
    private static boolean registered;

    public ImageEditorPanel() {
        registerTypes();
        setLayout(new BorderLayout());
        // Snapshot of the shared handler array; when one is installed, the GuardException counter
        // is bumped once at the end of construction.
        GuardException[] handlerArray = getHandlerArray();
        this.tree = new FileTree();
        // The tree allows a single selection and shows only files accepted by the images filter;
        // selection, mouse clicks and drops each get their own handler bound to this panel.
        this.tree.setSelectionMode(SelectionMode.single);
        this.tree.setDisplayMode(1);
        this.tree.setFileFilter(FileFilters.IMAGES);
        this.tree.addTreeSelectionListener(new TreeSelectionHandler2(this));
        this.tree.addMouseListener(new SelectionClickListener(this));
        this.tree.setTransferHandler(new FileTransferHandler2(this));
        // The tree sits in a DebugInfo wrapper, 200 wide with no border, which becomes the left
        // side of the main split.
        DebugInfo debugInfo = new DebugInfo(this.tree, false);
        debugInfo.setPreferredWidth(200);
        debugInfo.setBorderWidth(0);
        SplitPane horizontalSplit = new SplitPane(SplitPane.HORIZONTAL_SPLIT);
        // The sidebar must be built before the info panel: buildSidebar creates the canvas, and
        // buildInfoPanel calls getCanvas to attach a change handler, which would be null in the
        // other order.
        horizontalSplit.setLeftComponent(buildSidebar());
        horizontalSplit.setRightComponent(buildInfoPanel());
        horizontalSplit.setOneTouchExpandable(true);
        horizontalSplit.setContinuousLayout(true);
        horizontalSplit.setResizeWeight(1.0);
        SplitPane mainSplit = new SplitPane(SplitPane.HORIZONTAL_SPLIT);
        mainSplit.setLeftComponent(debugInfo);
        mainSplit.setRightComponent(horizontalSplit);
        mainSplit.setOneTouchExpandable(true);
        mainSplit.setContinuousLayout(true);
        mainSplit.setResizeWeight(0.0);
        this.add(mainSplit);
        // Restores the stored divider position for the main split, defaulting to 230 when nothing
        // is stored.
        Integer dividerLocation = PreferenceStore.get(strings[75], strings[46], (Integer)null);
        mainSplit.setDividerLocation(dividerLocation != null ? dividerLocation : 230);
        // The divider listener is attached only after the initial position is set, so restoring
        // the position does not reach DividerListener.
        mainSplit.addPropertyChangeListener(strings[38], new DividerListener(this, mainSplit));
        Integer dividerTopBottom = PreferenceStore.get(strings[75], strings[47], (Integer)null);
        if (dividerTopBottom != null) {
            horizontalSplit.setDividerLocation(dividerTopBottom);
        }

        // The inner split's listener is likewise attached after its optional restored position.
        horizontalSplit.addPropertyChangeListener(strings[66], new TabHost(this, horizontalSplit));
        Messages.localize(this);
        if (handlerArray != null) {
            int counter = GuardException.getCounter();
            counter++;
            GuardException.setCounter(counter);
        }
    }

    /**
     * Builds the editing area: a toolbar, the canvas scroll pane and a bottom GradientPanel of
     * view toggles and zoom controls, each placed under a constraint from the string table. It
     * also assigns the toolBar, canvas, saveButton, discardButton, changeListener and adjuster
     * fields that other methods depend on.
     */
    private Component buildSidebar() {
        BasePanel2 sidebar = new BasePanel2();
        this.toolBar = new BaseToolBar(SwingConstants.HORIZONTAL);
        this.toolBar.setToolBarStyle(ToolBarStyle.attached);
        this.toolBar.setFloatable(false);
        sidebar.add(this.toolBar, strings[60]);
        ActionButton openButton = new ActionButton(openIcon);
        openButton.setToolTipKey(strings[48]);
        openButton.bindShortcut(this, KeyBindings.OPEN);
        openButton.setRolloverStyle(true);
        openButton.addActionListener(new OpenFileAction(this));
        this.toolBar.add(openButton);
        this.toolBar.addSeparator();
        this.saveButton = new ActionButton(saveIcon);
        this.saveButton.setToolTipKey(strings[58]);
        this.saveButton.bindShortcut(this, KeyBindings.SAVE);
        this.saveButton.setRolloverStyle(true);
        // Save stays disabled until loadFile or setImage puts an image on the canvas.
        this.saveButton.setEnabled(false);
        this.saveButton.addActionListener(new ListRequest(this));
        this.toolBar.add(this.saveButton);
        this.discardButton = new ActionButton(revertIcon);
        this.discardButton.setToolTipKey(strings[6]);
        this.discardButton.bindShortcut(this, KeyBindings.DISCARD);
        this.discardButton.setRolloverStyle(true);
        this.discardButton.addActionListener(new SaveActionListener(this));
        this.toolBar.add(this.discardButton);
        this.toolBar.addSeparator();
        ActionButton rotateButton = new ActionButton(rotateIcon);
        rotateButton.setToolTipKey(strings[40]);
        rotateButton.bindShortcut(this, KeyBindings.ROTATE);
        rotateButton.setRolloverStyle(true);
        rotateButton.addActionListener(new ActionForwarder2(this));
        this.toolBar.add(rotateButton);
        ActionButton zoomInButton = new ActionButton(zoomInIcon);
        zoomInButton.setToolTipKey(strings[73]);
        // Zoom-in gets two shortcuts; only the alternate binding is marked global.
        zoomInButton.bindShortcut(this, KeyBindings.ZOOM_IN_ALTERNATE).setGlobal(true);
        zoomInButton.bindShortcut(this, KeyBindings.ZOOM_IN);
        zoomInButton.setRolloverStyle(true);
        zoomInButton.addActionListener(new ActionHandler2(this));
        this.toolBar.add(zoomInButton);
        // The canvas is created here, after the leading buttons but before any checkbox or the
        // zoom slider reads or configures it.
        this.canvas = new ImageCanvas();
        this.canvas.setTransferHandler(new FileDropHandler2(this));
        sidebar.add(this.canvas.getScrollPane(), strings[76]);
        ActionButton zoomOutButton = new ActionButton(zoomOutIcon);
        zoomOutButton.setToolTipKey(strings[32]);
        zoomOutButton.bindShortcut(this, KeyBindings.ZOOM_OUT);
        zoomOutButton.setRolloverStyle(true);
        zoomOutButton.addActionListener(new ErrorReportAction(this));
        // Zoom-out, crop, undo, redo and delete go to the trailing end of the toolbar, with a
        // separator after crop.
        this.toolBar.addTrailing(zoomOutButton);
        ActionButton cropButton = new ActionButton(cropIcon);
        cropButton.setToolTipKey(strings[0]);
        cropButton.bindShortcut(this, KeyBindings.CROP);
        cropButton.setRolloverStyle(true);
        cropButton.addActionListener(new CropAction(this));
        this.toolBar.addTrailing(cropButton);
        this.toolBar.addTrailingSeparator();
        ActionButton undoButton = new ActionButton(undoIcon);
        undoButton.setToolTipKey(strings[25]);
        undoButton.setRolloverStyle(true);
        undoButton.addActionListener(new ResetListener(this));
        this.toolBar.addTrailing(undoButton);
        ActionButton redoButton = new ActionButton(redoIcon);
        redoButton.setToolTipKey(strings[63]);
        redoButton.setRolloverStyle(true);
        redoButton.addActionListener(new ActionDispatchListener(this));
        this.toolBar.addTrailing(redoButton);
        ActionButton deleteButton = new ActionButton(deleteIcon);
        deleteButton.setToolTipKey(strings[16]);
        deleteButton.setRolloverStyle(true);
        deleteButton.addActionListener(new StateToggleAction(this));
        this.toolBar.addTrailing(deleteButton);
        GradientPanel panel = new GradientPanel();
        sidebar.add(panel, strings[43]);
        // Each view toggle follows one pattern. It reads a boolean preference (default true,
        // except grayscale, which defaults to false), selects the checkbox to match, pushes the
        // same value into the canvas so the first paint agrees with the checkbox, and then
        // attaches a listener for later clicks.
        boolean showGrid = PreferenceStore.get(strings[75], strings[20], true);
        CheckBox gridBox = new CheckBox(gridIcon);
        gridBox.setToolTipKey(strings[68]);
        gridBox.setRolloverStyle(true);
        gridBox.setSelected(showGrid);
        this.canvas.setShowGrid(showGrid);
        gridBox.addActionListener(new SelectionToggleListener2(this, gridBox));
        boolean showRulers = PreferenceStore.get(strings[75], strings[34], true);
        CheckBox rulersBox = new CheckBox(rulerIcon);
        rulersBox.setToolTipKey(strings[37]);
        rulersBox.setRolloverStyle(true);
        rulersBox.setSelected(showRulers);
        this.canvas.setShowRulers(showRulers);
        rulersBox.addActionListener(new ConnectionAcceptor(this, rulersBox));
        boolean showBrightness = PreferenceStore.get(strings[75], strings[64], true);
        CheckBox brightnessBox = new CheckBox(brightnessIcon);
        brightnessBox.setToolTipKey(strings[77]);
        brightnessBox.setRolloverStyle(true);
        brightnessBox.setSelected(showBrightness);
        this.canvas.setShowBrightness(showBrightness);
        // Brightness and contrast share the generic CheckBoxActionListener, which is given the
        // preference keys and the canvas setter as a method reference; the other toggles use
        // dedicated listener classes.
        brightnessBox.addActionListener(new CheckBoxActionListener(this, brightnessBox, strings[75], strings[64], ImageCanvas::setShowBrightness));
        boolean showFlip = PreferenceStore.get(strings[75], strings[50], true);
        CheckBox flipBox = new CheckBox(flipIcon);
        flipBox.setToolTipKey(strings[13]);
        flipBox.setRolloverStyle(true);
        flipBox.setSelected(showFlip);
        this.canvas.setShowFlip(showFlip);
        flipBox.addActionListener(new SelectionListener(this, flipBox));
        boolean showContrast = PreferenceStore.get(strings[75], strings[23], true);
        CheckBox contrastBox = new CheckBox(contrastIcon);
        contrastBox.setToolTipKey(strings[81]);
        contrastBox.setRolloverStyle(true);
        contrastBox.setSelected(showContrast);
        this.canvas.setShowContrast(showContrast);
        contrastBox.addActionListener(new CheckBoxActionListener(this, contrastBox, strings[75], strings[23], ImageCanvas::setShowContrast));
        boolean showGrayscale = PreferenceStore.get(strings[75], strings[21], false);
        CheckBox grayscaleBox = new CheckBox(grayscaleIcon);
        grayscaleBox.setToolTipKey(strings[69]);
        grayscaleBox.setRolloverStyle(true);
        grayscaleBox.setSelected(showGrayscale);
        this.canvas.setShowGrayscale(showGrayscale);
        grayscaleBox.addActionListener(new SelectionListener3(this, grayscaleBox));
        // The zoom slider spans 1 to 32 and starts at the canvas's current zoom, with labels,
        // ticks and value label hidden.
        ValueSlider slider = new ValueSlider(1, 32, this.canvas.getZoom());
        slider.setPreferredWidth(170);
        slider.setValueLabelVisible(false);
        slider.setPaintTicks(false);
        slider.setPaintLabels(false);
        // Zoom is linked both ways. Slider changes go to ForwardingPainter and canvas zoom changes
        // go to ModelSyncer, and both are given the slider. Both objects are kept in fields so
        // helpers can reach them through getChangeListener and adjusterOf.
        this.changeListener = new ForwardingPainter(this, slider);
        slider.addChangeListener(this.changeListener);
        this.adjuster = new ModelSyncer(this, slider);
        this.canvas.setZoomListener(this.adjuster);
        ActionButton fitButton = new ActionButton(fitIcon);
        fitButton.setRolloverStyle(true);
        // The fit and reset buttons both receive the slider, so their actions can act on the same
        // zoom control.
        fitButton.addActionListener(new ValueSetAction(this, slider));
        ActionButton resetButton = new ActionButton(resetIcon);
        resetButton.setRolloverStyle(true);
        resetButton.addActionListener(new ZoomResetAction(this, slider));
        panel.add(gridBox);
        panel.add(rulersBox);
        panel.addGap();
        panel.add(brightnessBox);
        panel.add(flipBox);
        panel.addGap();
        panel.add(contrastBox);
        panel.add(grayscaleBox);
        panel.addTrailing(fitButton);
        panel.addTrailing(slider);
        panel.addTrailing(resetButton);
        return sidebar;
    }

    /**
     * Registers the XStream annotations for the three nine-patch types only on the first call in
     * this class load.
     */
    private static void registerTypes() {
        if (!registered) {
            registered = true;
            XStreamFacade.registerAnnotations(NinePatchInfo.class);
            XStreamFacade.registerAnnotations(NinePatchInterval.class);
            XStreamFacade.registerAnnotations(PatchRegion.class);
        }

    }

    /**
     * Shows an image file on the canvas unless it is already the file shown, is a directory, or
     * has a name ImageFactory rejects. Any Throwable is swallowed, so a failure leaves the panel
     * as it stood after whatever steps had already run.
     */
    public void loadFile(File file) {
        try {
            if (this.imagePath == null || !file.getAbsolutePath().equals(this.imagePath)) {
                if (!file.isDirectory() && ImageFactory.isImageFileName(file.getName())) {
                    // Toolkit.createImage may load pixels lazily; wrapping the image in an
                    // ImageIcon waits for loading before ImageFactory.fromIcon converts it.
                    Image image = Toolkit.getDefaultToolkit().createImage(file.getAbsolutePath());
                    if (image != null) {
                        // The discard prompt comes only after the file is known to be an image, so
                        // cancelling leaves the canvas, path and tree selection untouched.
                        if (!this.confirmDiscard()) {
                            return;
                        }

                        BufferedImage loaded = ImageFactory.fromIcon(new ImageIcon(image));
                        this.canvas.setImage(loaded);
                        // The path is recorded only after the canvas holds the new image, so a
                        // failure in the conversion keeps the old path.
                        this.imagePath = file.getAbsolutePath();
                        this.saveButton.setEnabled(true);
                        // Clearing pristine records that a file has been loaded at least once.
                        this.pristine = false;
                        this.tree.selectFile(file);
                        // Selects and scrolls the tree to the loaded file so the tree mirrors the
                        // canvas; Stream2 is given this panel.
                        this.tree.scrollToFile(file, true, false, new Stream2(this));
                        this.fireStateChanged();
                    }

                }
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Returns true when the caller may replace the canvas image. For example, suppose the canvas
     * is modified, the user chooses Yes and Save is enabled. Save is clicked, and true is returned
     * only if that click cleared the modified flag. Choosing No returns true without saving, so
     * the changes are dropped. An unmodified canvas returns true with no prompt.
     */
    public boolean confirmDiscard() {
        GuardException[] handlerArray = getHandlerArray();
        if (this.canvas.isModified()) {
            // A three-way prompt whose message and title come from message keys in the string
            // table.
            int choice = CustomOptionPane.showConfirmDialog(this, Messages.getText(strings[62]), Messages.getText(strings[9]), JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);
            if (choice == JOptionPane.YES_OPTION) {
                // With Save disabled, Yes falls back to the discard button. When a handler array
                // is installed, discard is also clicked after save.
                if (this.saveButton.isEnabled()) {
                    this.saveButton.doClick();
                    if (handlerArray != null) {
                        this.discardButton.doClick();
                    }
                } else {
                    this.discardButton.doClick();
                }

                // If saving or reverting still left the canvas modified, the caller must not
                // proceed.
                if (this.canvas.isModified()) {
                    return false;
                }
            } else if (choice == 2) {
                return false;
            }
        }

        return true;
    }

    /**
     * Builds the right-hand preview area on a TableLayout of three columns (fill, preferred, fill)
     * and four rows (preferred, fill, preferred, fill). It holds the centered info label and a
     * toolbar that edits the label's icon, text, text color and the panel backdrop.
     */
    private BasePanel2 buildInfoPanel() {
        double[] cp = new double[]{TableLayout.FILL, TableLayout.PREFERRED, TableLayout.FILL};
        double[] rp = new double[]{TableLayout.PREFERRED, TableLayout.FILL, TableLayout.PREFERRED, TableLayout.FILL};
        this.contentPanel = new BasePanel2(new TableLayout(new double[][]{cp, rp}), this.colorPanel);
        // Minimum size 230 by 400 for the preview content.
        this.contentPanel.setMinWidth(230);
        this.contentPanel.setMinHeight(400);
        this.infoLabel = new BaseLabel("", SwingConstants.CENTER);
        this.contentPanel.add(new LabelWrapper(this.infoLabel), strings[45]);
        // refreshInfo runs once now and again through ChangeHandler each time the canvas reports a
        // change.
        this.refreshInfo();
        this.getCanvas().addChangeHandler(new ChangeHandler(this));
        BaseToolBar pToolBar = new BaseToolBar(SwingConstants.HORIZONTAL);
        pToolBar.setToolBarStyle(ToolBarStyle.attached);
        pToolBar.setFloatable(false);
        this.contentPanel.add(pToolBar, strings[26]);
        // The icon preference is read under a different section key than the other preferences in
        // this class.
        boolean showIcon = PreferenceStore.get(strings[33], strings[78], false);
        this.infoLabel.setIcon(showIcon ? previewIcon : null);
        CheckBox infoIconCheckBox = new CheckBox(infoIcon);
        infoIconCheckBox.setToolTipKey(strings[24]);
        infoIconCheckBox.setRolloverStyle(true);
        infoIconCheckBox.setSelected(showIcon);
        infoIconCheckBox.addActionListener(new ToggleIconListener(this, infoIconCheckBox));
        pToolBar.add(infoIconCheckBox);
        // showInfo decides both whether the label shows the stored text and whether the text field
        // is editable.
        boolean showInfo = PreferenceStore.get(strings[75], strings[1], true);
        CheckBox infoCheckBox = new CheckBox(sharpenIcon);
        infoCheckBox.setToolTipKey(strings[65]);
        infoCheckBox.setCursor(Cursor.getDefaultCursor());
        infoCheckBox.setPaintBackground(false);
        infoCheckBox.setRolloverStyle(true);
        infoCheckBox.setShowText(false);
        infoCheckBox.setPaintFocus(false);
        infoCheckBox.setCompact(true);
        infoCheckBox.setInsetSize(0);
        infoCheckBox.setSelected(showInfo);
        String defaultText = Messages.getText(strings[29]);
        // The stored text falls back to a localized default. The label shows it passed through
        // wrapText, while the field shows it raw.
        String preference = PreferenceStore.get(strings[75], strings[70], defaultText);
        this.infoLabel.setText(showInfo ? this.wrapText(preference) : "");
        TextInputField infoArea = new TextInputField(8);
        infoArea.setText(preference);
        infoArea.setHorizontalAlignment(SwingConstants.CENTER);
        infoArea.setBorderVisible(false);
        infoArea.setEditable(showInfo);
        infoArea.setMaxLength(-1);
        // Caret changes in the field and the checkbox toggle are handled by separate listeners,
        // each given both the field and the checkbox.
        infoArea.addCaretListener(new CaretSyncListener(this, infoArea, infoCheckBox));
        infoCheckBox.addActionListener(new EditToggleListener(this, infoCheckBox, infoArea));
        infoArea.setLeadingComponent(infoCheckBox);
        pToolBar.addField(infoArea);
        ActionButton helpButton = new ActionButton(helpIcon);
        helpButton.setToolTipKey(strings[61]);
        this.infoLabel.setForeground(PreferenceStore.get(strings[75], strings[71], Color.WHITE));
        helpButton.setCursor(Cursor.getDefaultCursor());
        helpButton.setPaintBackground(false);
        helpButton.setRolloverStyle(true);
        helpButton.setShowText(false);
        helpButton.setPaintFocus(false);
        helpButton.setCompact(true);
        helpButton.setInsetSize(0);
        // Although it shows the help icon, this button's listener is TextColorAction, given the
        // same preference keys the label's foreground was read from just above.
        helpButton.addActionListener(new TextColorAction(this, strings[75], strings[71]));
        infoArea.setTrailingComponent(helpButton);
        this.colorPanel = new ColorPanel();
        // gradientShown selects colorPanel as the backdrop, otherwise the colorChooser swatch; the
        // two checkboxes start in opposite states so exactly one appears chosen.
        boolean gradientShown = PreferenceStore.get(strings[75], strings[2], true);
        CheckBox showGradiantBox = new CheckBox(closeIcon);
        showGradiantBox.setToolTipKey(strings[52]);
        showGradiantBox.setSelected(gradientShown);
        showGradiantBox.addActionListener(new RefreshActionListener(this));
        this.colorChooser = new ColorSwatch2(PreferenceStore.get(strings[75], strings[42], Color.WHITE));
        // The checkbox icon is a swatch of the stored color, defaulting to white.
        CheckBox colorChooserBox = new CheckBox(ImageFactory.createSwatchIcon(this.colorChooser.getColor()));
        colorChooserBox.setToolTipKey(strings[8]);
        colorChooserBox.setSelected(!gradientShown);
        colorChooserBox.addActionListener(new ColorChooserToggleListener(this, colorChooserBox, strings[75], strings[2]));
        this.contentPanel.setBackdrop(gradientShown ? this.colorPanel : this.colorChooser);
        // Both backdrop toggles are grouped in one LayerComponent at the toolbar's trailing end.
        pToolBar.addTrailingGroup(new LayerComponent(true, new JComponent[]{showGradiantBox, colorChooserBox}));
        BasePanel2 compositePanel = new BasePanel2(this.contentPanel);
        return compositePanel;
    }

    /**
     * Surrounds the text with two string-table entries after two replaceAll passes. It is used for
     * the label text here and by helpers through wrapTextOf.
     */
    private String wrapText(String input) {
        StringBuilder sb = new StringBuilder();
        sb.append(strings[14]);
        sb.append(input.replaceAll("", strings[57]).replaceAll(strings[39], strings[53]));
        sb.append(strings[55]);
        return sb.toString();
    }

    /**
     * Gives the info label a new DisplayState built from the canvas state, then revalidates
     * contentPanel so the layout is redone for the new state.
     */
    private void refreshInfo() {
        this.infoLabel.setDisplayState(new DisplayState(this.getCanvas().getState()));
        this.contentPanel.revalidate();
    }

    /**
     * Writes the canvas image into the given file's parent directory under the name from
     * makeOutputName, using the ImageIO format name from the string table. imagePath switches to
     * the output file. The modified flag is cleared only after the write returns, so a failing
     * write keeps the canvas modified and confirmDiscard then refuses to proceed.
     */
    private void saveFile(File file) throws IOException {
        String outputName = this.makeOutputName(file);
        File out = new File(file.getParent(), outputName);
        this.imagePath = out.getAbsolutePath();
        ImageIO.write(this.canvas.getImage(), strings[11], out);
        this.canvas.setModified(false);
        this.fireStateChanged();
    }

    /**
     * Builds the output name from two table suffixes, here A (strings[28]) and B (strings[51]).
     * With no handler array, a name ending in B gets A inserted before the final B unless A is
     * already there. For example, pic+B becomes pic+A+B, while pic+A+B is returned as is. A name
     * ending in A gets B appended. Any other name passes through the lastIndexOf trim and gets A
     * then B.
     */
    private String makeOutputName(File sourceFile) {
        GuardException[] handlerArray = getHandlerArray();
        String name = sourceFile.getName();
        if (name.endsWith(strings[51])) {
            // lastIndexOf ensures only the final occurrence of B is removed from the name.
            String out = name.substring(0, name.lastIndexOf(strings[51]));
            if (!out.endsWith(strings[28])) {
                name = out + strings[28] + strings[51];
            }
            // When a handler array is installed, this return is skipped and the adjusted name
            // continues into the later steps.
            if (handlerArray == null) {
                return name;
            }
        }

        if (name.endsWith(strings[28])) {
            name = name + strings[51];
            if (handlerArray == null) {
                return name;
            }
        }

        int idx;
        if ((idx = name.lastIndexOf("")) != -1) {
            name = name.substring(0, idx);
        }

        return name + strings[28] + strings[51];
    }

    public ImageCanvas getCanvas() {
        return this.canvas;
    }

    public String getImagePath() {
        return this.imagePath;
    }

    /**
     * Routes an icon through the Image overload, which converts to a BufferedImage before the
     * common path.
     */
    public void setImage(ImageIcon icon) {
        this.setImage(icon.getImage());
    }

    public void setImage(Image image) {
        this.setImage(ImageFactory.toBufferedImage(image));
    }

    /**
     * Accepts the image only if confirmDiscard agrees. imagePath becomes null because the image
     * has no backing file, so a later loadFile of any file proceeds. Unlike loadFile, it leaves
     * pristine and the tree selection alone.
     */
    public void setImage(BufferedImage image) {
        if (this.confirmDiscard()) {
            this.canvas.setImage(image);
            this.imagePath = null;
            this.saveButton.setEnabled(true);
            this.fireStateChanged();
        }
    }

    public BufferedImage getImage() {
        return this.canvas.getImage();
    }

    /**
     * Asks the tree to show the file, passing true as the second argument.
     */
    public void revealFile(File file) {
        this.tree.showFile(file, true);
    }

    /**
     * Returns the live list, not a copy, so changes through it affect who fireStateChanged
     * notifies.
     */
    public List<ChangeListener> getListeners() {
        return this.listeners;
    }

    public void addChangeListener(ChangeListener l) {
        this.listeners.add(l);
    }

    public void removeChangeListener(ChangeListener l) {
        this.listeners.remove(l);
    }

    /**
     * Builds one ChangeEvent with this panel as source and hands it to each listener from
     * CollectionUtils.copyOf of the list in turn. When a handler array is installed, the loop
     * stops after the first listener.
     */
    private void fireStateChanged() {
        ChangeEvent e = new ChangeEvent(this);
        GuardException[] handlerArray = getHandlerArray();
        Iterator iterator = CollectionUtils.copyOf(this.listeners).iterator();

        while(iterator.hasNext()) {
            ChangeListener l = (ChangeListener)iterator.next();
            l.stateChanged(e);
            if (handlerArray != null) {
                break;
            }
        }

    }

    static {
        // Decodes the string table used throughout the class
        String[] decoded = new String[82];
        // Every slot starts as the empty literal, so an entry that is never assigned reads as a
        // string rather than null.
        java.util.Arrays.fill(decoded, "");
        int count = 0;
        String data = "";
        int length = "".length();
        // The handler array is reset to null first, so getHandlerArray returns null unless
        // setHandlers is called later.
        setHandlers((GuardException[]) null);
        // Initial segment length; after each segment, the character that follows gives the next
        // segment's length.
        char chunkLength = '\u001c';
        int position = -1;
        decode:
        while (true) {
            int key = 65;
            position++;
            // Math.min keeps the final segment from running past the end of the data.
            String chunk = data.substring(position, Math.min(position + chunkLength, data.length()));
            int stage = -1;
            while (true) {
                char[] chars = chunk.toCharArray();
                for (int index = 0; index < chars.length; index++) {
                    int mask;
                    // Each character is XORed with the pass key combined with a mask that repeats
                    // every seven positions within the segment.
                    switch (index % 7) {
                        case 0:
                            mask = 102;
                            break;
                        case 1:
                            mask = 4;
                            break;
                        case 2:
                            mask = 64;
                            break;
                        case 3:
                            mask = 16;
                            break;
                        case 4:
                            mask = 19;
                            break;
                        case 5:
                            mask = 118;
                            break;
                        default:
                            mask = 104;
                            break;
                    }
                    chars[index] = (char) (chars[index] ^ (key ^ mask));
                }
                // Interned so equal entries share one String instance.
                String value = new String(chars).intern();
                // Stage -1 covers the first data pass with key 65. When that pass ends, data,
                // length, segment length and position are reset and the code falls below to start
                // a second pass with key 22. Stage 0 covers the second pass and leaves the outer
                // loop when it ends.
                switch (stage) {
                    case 0:
                        decoded[count++] = value;
                        if ((position += chunkLength) < length) {
                            chunkLength = data.charAt(position);
                            break;
                        }
                        break decode;
                    default:
                        decoded[count++] = value;
                        if ((position += chunkLength) < length) {
                            chunkLength = data.charAt(position);
                            continue decode;
                        }
                        data = "";
                        length = "".length();
                        chunkLength = '\u0013';
                        position = -1;
                        break;
                }
                key = 22;
                position++;
                chunk = data.substring(position, Math.min(position + chunkLength, data.length()));
                stage = 0;
            }
        }
        // The table must be assigned before any constructor runs. The icons then load as class
        // resources whose names are table entries.
        strings = decoded;
        openIcon = new ImageIcon(ImageEditorPanel.class.getResource(decoded[54]));
        saveIcon = new ImageIcon(ImageEditorPanel.class.getResource(decoded[12]));
        revertIcon = new ImageIcon(ImageEditorPanel.class.getResource(decoded[49]));
        rotateIcon = new ImageIcon(ImageEditorPanel.class.getResource(decoded[56]));
        zoomInIcon = new ImageIcon(ImageEditorPanel.class.getResource(decoded[30]));
        zoomOutIcon = new ImageIcon(ImageEditorPanel.class.getResource(decoded[44]));
        cropIcon = new ImageIcon(ImageEditorPanel.class.getResource(decoded[74]));
        undoIcon = new ImageIcon(ImageEditorPanel.class.getResource(decoded[5]));
        redoIcon = new ImageIcon(ImageEditorPanel.class.getResource(decoded[79]));
        deleteIcon = new ImageIcon(ImageEditorPanel.class.getResource(decoded[22]));
        gridIcon = new ImageIcon(ImageEditorPanel.class.getResource(decoded[67]));
        rulerIcon = new ImageIcon(ImageEditorPanel.class.getResource(decoded[3]));
        flipIcon = new ImageIcon(ImageEditorPanel.class.getResource(decoded[27]));
        brightnessIcon = new ImageIcon(ImageEditorPanel.class.getResource(decoded[17]));
        contrastIcon = new ImageIcon(ImageEditorPanel.class.getResource(decoded[4]));
        grayscaleIcon = new ImageIcon(ImageEditorPanel.class.getResource(decoded[7]));
        fitIcon = new ImageIcon(ImageEditorPanel.class.getResource(decoded[31]));
        resetIcon = new ImageIcon(ImageEditorPanel.class.getResource(decoded[18]));
        previewIcon = new ImageIcon(ImageEditorPanel.class.getResource(decoded[41]));
        infoIcon = new ImageIcon(ImageEditorPanel.class.getResource(decoded[80]));
        sharpenIcon = new ImageIcon(ImageEditorPanel.class.getResource(decoded[10]));
        helpIcon = new ImageIcon(ImageEditorPanel.class.getResource(decoded[59]));
        closeIcon = new ImageIcon(ImageEditorPanel.class.getResource(decoded[15]));
        exportIcon = new ImageIcon(ImageEditorPanel.class.getResource(decoded[19]));
        // Resets the registration guard so the first constructed panel performs registerTypes.
        registered = false;
    }

    /**
     * These static accessors let helper listener classes read and change the panel's private
     * state, with the panel passed explicitly.
     */
    static boolean isPristine(ImageEditorPanel panel) {
        return panel.pristine;
    }

    static FileTree getTree(ImageEditorPanel panel) {
        return panel.tree;
    }

    static String getImagePathOf(ImageEditorPanel panel) {
        return panel.imagePath;
    }

    /**
     * Any IOException from saveFile reaches the helper that asked for the save.
     */
    static void saveFileOf(ImageEditorPanel panel, File file) throws IOException {
        panel.saveFile(file);
    }

    static ActionButton getSaveButton(ImageEditorPanel panel) {
        return panel.saveButton;
    }

    static ImageCanvas canvasOf(ImageEditorPanel panel) {
        return panel.canvas;
    }

    static Notifiable adjusterOf(ImageEditorPanel panel) {
        return panel.adjuster;
    }

    static ChangeListener getChangeListener(ImageEditorPanel panel) {
        return panel.changeListener;
    }

    /**
     * Returns the value it stored so a caller can assign and test in one expression.
     */
    static boolean setPristine(ImageEditorPanel panel, boolean value) {
        panel.pristine = value;
        return value;
    }

    static void refreshInfoOf(ImageEditorPanel panel) {
        panel.refreshInfo();
    }

    static BaseLabel infoLabelOf(ImageEditorPanel panel) {
        return panel.infoLabel;
    }

    static String wrapTextOf(ImageEditorPanel panel, String text) {
        return panel.wrapText(text);
    }

    static BasePanel2 contentPanelOf(ImageEditorPanel panel) {
        return panel.contentPanel;
    }

    static ColorPanel colorPanelOf(ImageEditorPanel panel) {
        return panel.colorPanel;
    }

    static ColorSwatch2 colorChooserOf(ImageEditorPanel panel) {
        return panel.colorChooser;
    }

    /**
     * Filled once by the static initializer and shared by every instance.
     */
    private static final String[] strings;
    /**
     * Shared across all panels. When non-null, it changes control flow in the constructor,
     * confirmDiscard, makeOutputName and fireStateChanged.
     */
    private static GuardException[] handlers;

    /**
     * Replaces the shared handler array for every panel; passing null restores the default paths.
     */
    public static void setHandlers(GuardException[] guardExceptionArr) {
        handlers = guardExceptionArr;
    }

    public static GuardException[] getHandlerArray() {
        return handlers;
    }

    /**
     * Returns its argument unchanged without throwing; throwing it is left to the caller.
     */
    private static GuardException rethrow(GuardException exception) {
        return exception;
    }

}
