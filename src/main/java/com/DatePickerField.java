/*
 * Text field that holds a single Date, with a calendar button that opens a popup. The text is
 * always rebuilt from the stored date through dateFormat, and typed text becomes a date only when
 * it is committed and parsed. The popup and its calendar are created on the first showPopup call
 * and reused after that. Every change, whether from code, the text or the calendar, goes through
 * setDateInternal, which updates the text, updates the calendar when the change came from
 * elsewhere, and notifies listeners. The size getters and setters all delegate to
 * ComponentSizeCache.
 */
package com;

import com.briletix.PopupDialog;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.SwingConstants;

/**
 * Text field holding a date, with a button that opens a calendar popup.
 */
public class DatePickerField extends DatePickerBase {
    /**
     * Assigned once in the static initializer, so the buttons of all instances share one icon.
     */
    public static final ImageIcon calendarIcon;

    /** Listeners for value-change events */
    protected List<DateListener> listeners = new ArrayList<DateListener>(1);

    /** Whether listeners are notified even when the date did not change. Defaults to true. */
    protected boolean fireAlways = true;

    /** The format for displaying the date in the text field. */
    protected SimpleDateFormat dateFormat = new SimpleDateFormat(strings[0]);

    /**
     * A null date is shown as empty text, and emptying the text commits null.
     */
    protected Date date = null;


    /**
     * Registration works in either order: setPickerHolder registers an existing calendar, and
     * showPopup registers a newly created one when a holder is already set.
     */
    protected PickerHolder<DateModel> pickerHolder = null;


    /** The calendar button. */
    protected ActionButton button;

    /** The popup holding the calendar. */
    protected PopupDialog popupWindow;

    /** The calendar shown in the popup. */
    protected DateModel calendar;

    /** Listens for the calendar to change date. */
    protected DateListener calendarListener;

    /**
     * Static, so one value is shared by every field; it is read through getFlags in showPopup,
     * positionPopup and fireDateChanged.
     */
    private static int[] flags = null;

    public DatePickerField() {
        this(null);
    }

    public DatePickerField(boolean wrappable) {
        this(null, wrappable);
    }

    /**
     * @param date Sets the current date. May be null.
     */
    public DatePickerField(Date date) {
        // Compact mode defaults to PickerDefaults.compact and is passed to setCompact at the end
        // of the constructor.
        this(date, PickerDefaults.compact);
    }


    public DatePickerField(final Date date, boolean wrappable) {
        super();

        // Stored before updateText runs later in the constructor, so the first text shown already
        // reflects this date.
        this.date = date;

        setOpaque(false);
        setFieldStyle(PickerDefaults.fieldStyle);

        setMinHeight(PickerDefaults.minHeight);
        setBackground(PickerDefaults.background);
        setFieldStyle(PickerDefaults.fieldStyle);
        withFixedWidth(PickerDefaults.fixedWidth);
        // The button must exist before setButtonGap and setEnabled are called, because the
        // overrides of both dereference it.
        button = new ActionButton(calendarIcon);
        // A button that cannot take focus leaves focus in the text field when clicked, and
        // showPopup needs that focus.
        button.setFocusable(false);
        button.setHorizontalAlignment(SwingConstants.CENTER);
        button.setBorderPainted(false);
        button.setPaintBackground(false);
        button.setCursor(Cursor.getDefaultCursor());
        button.addActionListener(new ActionDelegate5(this));

        installButton(button);

        addActionListener(new ActionForwarder(this));

        // Input listeners
        addMouseListener(new RightClickHandler(this));
        addFocusListener(new FocusLossHandler(this));
        addKeyListener(new KeyReleaseHandler2(this));
        addAncestorListener(new AncestorHandler(this));
        addComponentListener(new ComponentHideAdapter(this));

        // No calendar exists yet, so this only formats the text and sets no calendar state.
        updateText();

        // setCompact is overridden to recompute the margin, so the initial margin matches the
        // chosen mode.
        setCompact(wrappable);
        setButtonGap(PickerDefaults.buttonGap);
        setButtonPosition(PickerDefaults.buttonPosition);
    }

    public ActionButton getButton() {
        return button;
    }

    @Override
    public void setButtonGap(int nPixels) {
        super.setButtonGap(nPixels);
        // Uses the same pixel count as the icon-text gap inside the button.
        button.setIconTextGap(nPixels);
    }

    @Override
    public void setCompact(boolean newValue) {
        super.setCompact(newValue);
        // The margin switches between PickerDefaults.compactMargin and PickerDefaults.margin
        // whenever the mode changes.
        updateMargin();
    }

    /**
     * @return   the holder this field is registered in, or null if it's not in a holder
     */
    public PickerHolder<DateModel> getPickerHolder() {
        return pickerHolder;
    }

    public void setPickerHolder(PickerHolder<DateModel> pickerHolder) {
        this.pickerHolder = pickerHolder;

        // Before the first popup there is no calendar, so nothing is registered yet and showPopup
        // registers it later.
        if (pickerHolder != null && calendar != null)
            pickerHolder.register(calendar);
    }

    protected void updateMargin() {
        setMargin(isCompact() ? PickerDefaults.compactMargin : PickerDefaults.margin);
    }

    protected void showPopup() {

        int[] currentFlags = getFlags();
        // If focus can neither be requested nor is already held, the popup is not shown at all.
        if (!requestFocusInWindow() && !isFocusOwner()) {
            return;
        }

        // Pull the latest value from the text field before showing the calendar; listeners that hear
        // only changes are told now, as a later commit would not see this one as a change.
        commitTextValue(!fireAlways);

        // Only the first call, or a call after the popup or calendar was lost, builds them. Later
        // calls just reposition and show the existing popup.
        if (popupWindow == null || calendar == null) {
            final Window owner = InputModifiers.windowOf((Component) this);

            // Starts at the date just committed from the text, so the calendar opens on the
            // current value.
            calendar = new DateModel(date);
            calendar.setDecorated(false);
            calendar.setGridGap(UiDefaults.gridGap);
            calendar.setMode(0);

            if (pickerHolder != null) {
                pickerHolder.register(calendar);
            }

            popupWindow = new PopupDialog(owner);
            popupWindow.setLayout(new BorderLayout());
            popupWindow.setAutoHide(true);
            popupWindow.setResizeEnabled(false);
            popupWindow.add(calendar);
            configurePopup(popupWindow);
            // Packing must come before positionPopup, because positioning reads the popup's width
            // and height.
            popupWindow.pack();

            positionPopup();

            // Added only in this creation branch, so reopening the popup does not stack more
            // listeners on the owner window.
            owner.addPropertyChangeListener(strings[2], new FocusHandler(this));

            // Set the calendar date when the user picks a value
            calendarListener = new CalendarBridge(this);
            // Attached after the calendar's initial date is set, so that setup does not feed back
            // into the field.
            calendar.addListener(calendarListener);

            if (currentFlags != null) {
                positionPopup();
            }
        }
        else {
            positionPopup();
        }
        MouseUtils.attachPopup(this, popupWindow);
        popupWindow.setVisible(true);
        // Moves focus into the calendar once it is visible.
        calendar.transferFocus();
    }

    /**
     * Called before pack, so anything a subclass adds here counts toward the packed size and
     * position.
     */
    protected void configurePopup(PopupDialog popupWindow) {
        // Hook for subclasses to customise the popup
    }

    public SimpleDateFormat getDateFormat() {
        return dateFormat;
    }

    public void setDateFormat(SimpleDateFormat dateFormat) {
        // Only the display changes. The stored date is reformatted at once with the new pattern.
        this.dateFormat = dateFormat;
        updateText();
    }

    protected void hidePopup() {
        if (popupWindow != null) {
            popupWindow.setVisible(false);
        }
    }

    protected void positionPopup() {
        int[] paramVector = getFlags();

        final Point screenLocation = getLocationOnScreen();
        final Rectangle maximumWindowBounds = popupWindow.getGraphicsConfiguration().getBounds();

        // In compact mode the popup is moved inward by getCompactOffset from the aligned edge.
        int offset = isCompact() ? getCompactOffset() : 0; // Distance from the left/right edge that the dialog should be shown
        boolean leftToRight = getComponentOrientation().isLeftToRight();
        int width = getWidth();
        int height = getHeight();

        int x, y;
        chooseX: {
            if (leftToRight) {
                // Left-to-right fields align the popup with their left edge when it fits on
                // screen. Example: field at x=100, popup width 200, screen 0..1024, offset 0:
                // 100+200=300 fits, so x=100. If the field is at x=900 with width 150, 1100
                // overflows, so x=900+150-200=850.
                if ((screenLocation.x + offset + popupWindow.getWidth()) <= (maximumWindowBounds.x + maximumWindowBounds.width)) {
                    x = screenLocation.x + offset; // Align with the left edge of the text field
                    if (paramVector == null) break chooseX;
                }
                x = screenLocation.x + width - offset - popupWindow.getWidth(); // Align with the right edge of the text field
                if (paramVector == null) break chooseX;
            }

            // Right-to-left fields prefer right-edge alignment as long as the popup's left edge
            // stays at or right of the screen's left bound, and otherwise fall back to the left
            // edge.
            if ((screenLocation.x + width - offset - popupWindow.getWidth()) >= maximumWindowBounds.x) {
                x = screenLocation.x + width - offset - popupWindow.getWidth(); // Align with the right edge of the text field
                if (paramVector != null) x = screenLocation.x + offset;
            }
            else {
                x = screenLocation.x + offset; // Align with the left edge of the text field
            }
        }


        // Show the dialog below this component if it fits on screen, otherwise above it.
        if (screenLocation.y + height + popupWindow.getHeight() <= maximumWindowBounds.y + maximumWindowBounds.height) {
            // Places the popup below with a one-pixel gap unless compact. Example: y=500, height
            // 25, popup 180, screen height 768: 705 fits, so y=526. If it did not fit,
            // y=500-180-1=319, above the field.
            y = screenLocation.y + height + (isCompact() ? 0 : 1);
            if (paramVector != null) y = screenLocation.y - popupWindow.getHeight() - (isCompact() ? 0 : 1);
        }
        else {
            y = screenLocation.y - popupWindow.getHeight() - (isCompact() ? 0 : 1);

        }
        popupWindow.setLocation(x, y);
    }

    protected Date parseDate() {
        try {
            final String text = getText();
            // Blank text clears the date rather than keeping the old one.
            if (text == null || text.trim().equals("")) {
                return null;
            }

            // Other values may throw parse exceptions
            return dateFormat.parse(text);
        }
        catch (Throwable t) {
            // Any failure, including a ParseException, keeps the current date, so updateText in
            // setDateInternal then replaces the bad text with the last valid value.
            return date;
        }
    }

    protected String formatDate() {
        return date != null ? dateFormat.format(date) : "";
    }

    //-----------------------------------------------------------------------
    // Date


    public Date getDate() {
        return date;
    }

    public void setDate(Date newDate) {
        // Changes from code always use forceUpdate, so listeners hear them, and the calendar is
        // updated if it exists.
        setDateInternal(newDate, CalendarMode.other, true);
    }

    public void commitText(boolean forceUpdate) {
        commitTextValue(forceUpdate);
    }

    protected void commitTextValue(boolean forceUpdate) {
        Date newDate = parseDate();

        // Marked as coming from the field, so setDateInternal still pushes the new date into the
        // calendar.
        setDateInternal(newDate, CalendarMode.field, forceUpdate);
    }

    /**
     * Updates the date value from the calendar, then updates the text field.
     */
    protected void commitCalendarDate(boolean forceUpdate) {
        // Requires the calendar to exist. The calendar source keeps setDateInternal from writing
        // the same date back into the calendar.
        setDateInternal(calendar.getDate(), CalendarMode.calendar, forceUpdate);
    }

    protected void setDateInternal(Date newDate, CalendarMode setFrom, boolean forceUpdate) {
        // Computed before date is overwritten. The text is then reformatted even when nothing
        // changed, so typed text is normalised to dateFormat.
        boolean hasChanged = !BoundsUtil.isEqual(date, newDate);
        date = newDate;

        // Update the text field value
        updateText();

        // Sync the calendar and notify listeners if the date changed or fireAlways is set
        if (hasChanged || fireAlways) {
            // The calendar is updated only when the change came from elsewhere and the popup has
            // already been built.
            if (setFrom != CalendarMode.calendar && calendar != null) {
                updateCalendar(newDate);
            }
            // forceUpdate alone decides whether listeners run. showPopup passes !fireAlways, so
            // with fireAlways on they are not notified at that point.
            if (forceUpdate)
                fireDateChanged(newDate);
        }

    }

    /** Updates the text field value based on the internal date */
   protected void updateText() {
        setText(formatDate());
        // Caret at 0 keeps the start of the date visible in a narrow field.
        setCaretPosition(0);
    }

    protected void updateCalendar(Date newDate) {
        // Detaching calendarListener while setting the date keeps the calendar's change
        // notification from reaching this field as a user pick.
        calendar.removeListener(calendarListener);
        calendar.setDate(newDate);
        calendar.addListener(calendarListener);
    }

    @Override
    public void setEnabled(final boolean newValue) {
        super.setEnabled(newValue);
        // The calendar button follows the field's enabled state, so a disabled field cannot open
        // the popup.
        button.setEnabled(newValue);

    }

    public boolean isFireAlways() {
        return fireAlways;
    }

    public void setFireAlways(boolean fireAlways) {
        // When true, listeners and calendar updates run even when the new date equals the old one.
        this.fireAlways = fireAlways;
    }

    //-----------------------------------------------------------------------
    // Events

    public void addListener(DateListener listener) {
        // The list allows duplicates, so a listener added twice is called twice per change, and
        // each remove call drops one occurrence.
        listeners.add(listener);
    }

    public void removeListener(DateListener listener) {
        listeners.remove(listener);
    }

    public void fireDateChanged(Date newDate) {
        int[] currentFlags = getFlags();
        // Iterates the collection returned by CollectionUtils.copyOf rather than listeners itself,
        // so a dateChanged call can add or remove listeners while the loop runs.
        Iterator iterator = CollectionUtils.copyOf((Collection) listeners).iterator();
        while (iterator.hasNext()) {
            ((DateListener) iterator.next()).dateChanged(newDate);
            if (currentFlags != null) {
                break;
            }
        }
    }

    //-----------------------------------------------------------------------
    // Size constraints

    @Override
    public int getFixedWidth() {
        // Each size getter and setter below stores or reads its constraint through
        // ComponentSizeCache for this field. The setters return a DatePickerField so calls can be
        // chained.
        return ComponentSizeCache.getFixedWidth(this);
    }

    @Override
    public DatePickerField setFixedWidth(int nPixels) {
        return ComponentSizeCache.setFixedWidth(this, nPixels);
    }

    @Override
    public int getFixedHeight() {
        return ComponentSizeCache.getFixedHeight(this);
    }

    @Override
    public DatePickerField setFixedHeight(int nPixels) {
        return ComponentSizeCache.setFixedHeight(this, nPixels);
    }

    @Override
    public int getMinWidth() {
        return ComponentSizeCache.getMinWidth(this);
    }

    @Override
    public DatePickerField setMinWidth(int nPixels) {
        return ComponentSizeCache.setMinWidth(this, nPixels);
    }

    @Override
    public int getMinHeight() {
        return ComponentSizeCache.getMinHeight(this);
    }

    @Override
    public DatePickerField setMinHeight(int nPixels) {
        return ComponentSizeCache.setMinHeight(this, nPixels);
    }

    @Override
    public int getMaxWidth() {
        return ComponentSizeCache.getMaxWidth(this);
    }

    @Override
    public DatePickerField setMaxWidth(int nPixels) {
        return ComponentSizeCache.setMaxWidth(this, nPixels);
    }

    @Override
    public int getMaxHeight() {
        return ComponentSizeCache.getMaxHeight(this);
    }

    @Override
    public DatePickerField setMaxHeight(int nPixels) {
        return ComponentSizeCache.setMaxHeight(this, nPixels);
    }

    @Override
    public Dimension getPreferredSize() {
        // The superclass preferred size is passed through the cached min, max and fixed
        // constraints before it is returned.
        return ComponentSizeCache.constrainSize(this, super.getPreferredSize());
    }

    @Override
    public DatePickerField setPreferredSize(int w, int h) {
        return ComponentSizeCache.setPreferredSize(this, w, h);
    }

    @Override
    public Component withFixedWidth(int nPixels) {
        // Routes through setFixedWidth, so the width set in the constructor is also kept in
        // ComponentSizeCache.
        return setFixedWidth(nPixels);
    }

    /**
     * Static, so a call here affects every DatePickerField at once.
     */
    public static void setFlags(int[] flags) {
        DatePickerField.flags = flags;
    }

    public static int[] getFlags() {
        return flags;
    }

    private final static String strings[];

    // Decodes the string table, then loads the calendar icon
    static {
        // Fills the string table used for the date format, the icon resource and the window
        // property name. It must be filled before instance fields are set up, and before
        // calendarIcon is loaded at the end of this block.
        String[] decoded = new String[3];
        java.util.Arrays.fill(decoded, "");
        int count = 0;
        String packed = "";
        int packedLength = "".length();
        // Resets the shared flags before any instance exists.
        setFlags(null);
        char chunkLength = '\n';
        int pos = -1;
        while (true) {
            pos++;
            char[] chars = packed.substring(pos, Math.min(pos + chunkLength, packed.length())).toCharArray();
            for (int k = 0; k < chars.length; k++) {
                int key;
                switch (k % 7) {
                    case 0:
                        key = 98;
                        break;
                    case 1:
                        key = 103;
                        break;
                    case 2:
                        key = 97;
                        break;
                    case 3:
                        key = 36;
                        break;
                    case 4:
                        key = 100;
                        break;
                    case 5:
                        key = 51;
                        break;
                    default:
                        key = 49;
                        break;
                }
                chars[k] = (char) (chars[k] ^ (122 ^ key));
            }
            decoded[count++] = new String(chars).intern();
            if ((pos += chunkLength) < packedLength) {
                chunkLength = packed.charAt(pos);
                continue;
            }
            break;
        }
        strings = decoded;
        // Loaded from a class-path resource once per class load and then shared by every
        // instance's button.
        calendarIcon = new ImageIcon(DatePickerField.class.getResource(strings[1]));
    }
}
