package com;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.FlowLayout;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import org.junit.jupiter.api.Test;

/** The date picker field: typed dates, and days picked in its calendar. */
class DatePickerTest {
    private static final SimpleDateFormat DAY = new SimpleDateFormat("yyyy-MM-dd");

    private static CheckBox dayBox(Container container, String day, boolean inMonth) {
        for (Component c : container.getComponents()) {
            if (c instanceof CheckBox && ((CheckBox) c).getText().equals(day)
                    && (((CheckBox) c).getActionListeners().length > 0) == inMonth) {
                return (CheckBox) c;
            }
            if (c instanceof Container) {
                CheckBox found = dayBox((Container) c, day, inMonth);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    void aDayPickedInTheCalendarBecomesTheFieldsDate() throws Exception {
        DatePickerField[] field = new DatePickerField[1];
        List<Date> heard = new ArrayList<>();
        JFrame[] frames = new JFrame[1];
        SwingUtilities.invokeAndWait(() -> {
            JFrame frame = frames[0] = new JFrame();
            frame.setLayout(new FlowLayout());
            field[0] = new DatePickerField(DAY.parse("2024-02-10", new java.text.ParsePosition(0)));
            field[0].setDateFormat(DAY);
            field[0].addListener(heard::add);
            frame.add(field[0]);
            frame.pack();
            frame.setVisible(true);
        });
        try {
            // the calendar opens only for a field that can have the focus: wait for the window to take it
            boolean[] focused = new boolean[1];
            for (int i = 0; i < 200 && !focused[0]; i++) {
                SwingUtilities.invokeAndWait(() -> {
                    if (!(focused[0] = field[0].isFocusOwner())) {
                        field[0].requestFocusInWindow();
                    }
                });
                if (!focused[0]) {
                    Thread.sleep(50);
                }
            }
            assertTrue(focused[0], "the field never took the focus");
            SwingUtilities.invokeAndWait(() -> field[0].getButton().doClick());
            SwingUtilities.invokeAndWait(() -> {
                assertTrue(field[0].popupWindow.isShowing());
                // the calendar shows the date's month; the month after it is one click away
                dayBox(field[0].calendar, "15", true).doClick();
            });
            SwingUtilities.invokeAndWait(() -> {
                assertEquals("2024-02-15", field[0].getText());
                assertEquals("2024-02-15", DAY.format(field[0].getDate()));
                assertFalse(field[0].popupWindow.isVisible());
                field[0].calendar.navigate(1);
                dayBox(field[0].calendar, "1", true).doClick();
                assertEquals("2024-03-01", field[0].getText());
                // a year back, a greyed day of the month before is picked too, and shown in its month
                field[0].calendar.adjust(-1);
                dayBox(field[0].calendar, "28", false).doClick();
                assertEquals("2023-02-28", field[0].getText());
                assertTrue(dayBox(field[0].calendar, "28", true).isSelected());
            });
            // the dates heard, each once in a row (a focus change may tell the same date again)
            List<String> days = new ArrayList<>();
            for (Date d : heard) {
                if (days.isEmpty() || !days.get(days.size() - 1).equals(DAY.format(d))) {
                    days.add(DAY.format(d));
                }
            }
            assertEquals(List.of("2024-02-15", "2024-03-01", "2023-02-28"), days);
        } finally {
            SwingUtilities.invokeAndWait(frames[0]::dispose);
        }
    }

    @Test
    void aDateTypedBeforeTheCalendarOpensIsToldToListenersOfChangesOnly() throws Exception {
        DatePickerField[] field = new DatePickerField[1];
        List<Date> heard = new ArrayList<>();
        JFrame[] frame = new JFrame[1];
        SwingUtilities.invokeAndWait(() -> {
            frame[0] = new JFrame();
            field[0] = new DatePickerField(DAY.parse("2024-02-10", new java.text.ParsePosition(0)));
            field[0].setDateFormat(DAY);
            field[0].setFireAlways(false);
            field[0].addListener(heard::add);
            frame[0].add(field[0]);
            frame[0].pack();
            frame[0].setVisible(true);
        });
        try {
            // the calendar opens only for a field that has the focus, which the window gives its only field
            EventThreadWait.until(10_000, field[0]::isFocusOwner);
            SwingUtilities.invokeAndWait(() -> {
                field[0].setText("2024-02-12");
                field[0].getButton().doClick();
                field[0].hidePopup();
                field[0].postActionEvent();
                assertEquals(List.of("2024-02-12"), heard.stream().map(DAY::format).toList());
            });
        } finally {
            SwingUtilities.invokeAndWait(frame[0]::dispose);
        }
    }

    @Test
    void aTypedDateIsTakenOnEnterAndBadTextGivesTheOldDateBack() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            DatePickerField field = new DatePickerField();
            field.setDateFormat(DAY);
            List<Date> heard = new ArrayList<>();
            field.addListener(heard::add);
            field.setText("2024-02-29");
            field.postActionEvent();
            assertEquals("2024-02-29", DAY.format(field.getDate()));
            field.setText("not a date");
            field.postActionEvent();
            assertEquals("2024-02-29", field.getText());
            field.setText(" ");
            field.postActionEvent();
            assertNull(field.getDate());
            assertEquals("", field.getText());
            assertEquals(3, heard.size());
        });
    }

    @Test
    void aTableCellEditsItsDateInADateField() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            DatePickerField field = new DatePickerField();
            field.setDateFormat(DAY);
            ComponentCellEditor editor = new ComponentCellEditor(field);
            javax.swing.JTable table = new javax.swing.JTable(1, 1);
            Date day = DAY.parse("2023-06-01", new java.text.ParsePosition(0));
            assertTrue(editor.getTableCellEditorComponent(table, day, false, 0, 0) == field);
            assertEquals("2023-06-01", field.getText());
            field.setText("2023-07-04");
            // the typed text is the value the editor hands back
            assertEquals("2023-07-04", DAY.format((Date) editor.getCellEditorValue()));
        });
    }
}
