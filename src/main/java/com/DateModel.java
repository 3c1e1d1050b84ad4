package com;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * The date picker's calendar: the month of its date as a grid of day boxes, under a title with
 * buttons to the year before, the month before and the month after. Picking a day makes it the
 * date and tells the listeners; a greyed day of the months around it is picked when it becomes
 * the date, and the calendar goes to its month.
 */
public class DateModel extends BasePanel2 {
	/** The day box last clicked. */
	CheckBox selectedBox;
	private final List<DateListener> listeners = new ArrayList<>(1);
	private final Calendar month = Calendar.getInstance();
	private final BaseLabel title = new BaseLabel("", SwingConstants.CENTER);
	private final GridLayout gridLayout = new GridLayout(0, 7);
	private final JPanel days = new JPanel(gridLayout);
	private Date date;
	private int mode;

	public DateModel(Date date) {
		super(new BorderLayout());
		this.date = date;
		JPanel header = new JPanel(new BorderLayout());
		header.setOpaque(false);
		JPanel back = new JPanel(new GridLayout(1, 2));
		back.setOpaque(false);
		ActionButton yearBack = new ActionButton("\u00ab");
		yearBack.addActionListener(new DecrementListener(this));
		ActionButton monthBack = new ActionButton("\u2039");
		monthBack.addActionListener(new ActionCallback(this));
		back.add(yearBack);
		back.add(monthBack);
		ActionButton monthOn = new ActionButton("\u203a");
		monthOn.addActionListener(new ActionForwarder5(this));
		header.add(back, BorderLayout.WEST);
		header.add(title, BorderLayout.CENTER);
		header.add(monthOn, BorderLayout.EAST);
		add(header, BorderLayout.NORTH);
		days.setOpaque(false);
		add(days, BorderLayout.CENTER);
		showMonthOf(date);
	}

	public void setGridGap(int gap) {
		gridLayout.setHgap(gap);
		gridLayout.setVgap(gap);
		days.revalidate();
	}

	/** 0: a click on a day picks it, even the day picked already; otherwise a day is picked as its box turns on. */
	public void setMode(int mode) {
		this.mode = mode;
		refresh();
	}

	public Date getDate() {
		return date;
	}

	/** Makes the day the date and shows its month; the listeners hear of it when it changed. */
	public void setDate(Date newDate) {
		boolean changed = !BoundsUtil.isEqual(date, newDate);
		date = newDate;
		showMonthOf(newDate);
		if (changed) {
			fireDateChanged();
		}
	}

	/** The day picked: it becomes the date and the listeners hear of it. */
	public void selectDate(Date picked) {
		date = picked;
		showMonthOf(picked);
		fireDateChanged();
	}

	/** Shows the month the given number of months on (back when negative). */
	public void navigate(int months) {
		month.add(Calendar.MONTH, months);
		refresh();
	}

	public void moveBy(int months) {
		navigate(months);
	}

	/** Shows the same month the given number of years on (back when negative). */
	public void adjust(int years) {
		month.add(Calendar.YEAR, years);
		refresh();
	}

	public void addListener(DateListener listener) {
		listeners.add(listener);
	}

	public void removeListener(DateListener listener) {
		listeners.remove(listener);
	}

	private void fireDateChanged() {
		for (DateListener listener : CollectionUtils.copyOf(listeners)) {
			listener.dateChanged(date);
		}
	}

	private void showMonthOf(Date day) {
		month.setTime(day != null ? day : new Date());
		// the days picked are at midnight, as typed dates are
		month.set(Calendar.HOUR_OF_DAY, 0);
		month.set(Calendar.MINUTE, 0);
		month.set(Calendar.SECOND, 0);
		month.set(Calendar.MILLISECOND, 0);
		refresh();
	}

	/** Lays out the shown month's day boxes again, from the first day of its first week. */
	public void refresh() {
		month.set(Calendar.DAY_OF_MONTH, 1);
		title.setText(new SimpleDateFormat("MMMM yyyy").format(month.getTime()));
		days.removeAll();
		String[] names = DateFormatSymbols.getInstance().getShortWeekdays();
		int first = month.getFirstDayOfWeek();
		for (int i = 0; i < 7; i++) {
			days.add(new JLabel(names[(first - 1 + i) % 7 + 1], SwingConstants.CENTER));
		}
		Calendar day = (Calendar) month.clone();
		day.add(Calendar.DAY_OF_MONTH, -((day.get(Calendar.DAY_OF_WEEK) - first + 7) % 7));
		ButtonGroup group = new ButtonGroup();
		for (int i = 0; i < 42; i++) {
			Date shown = day.getTime();
			CheckBox box = new CheckBox(Integer.toString(day.get(Calendar.DAY_OF_MONTH)), null);
			box.setMargin(new java.awt.Insets(1, 1, 1, 1));
			group.add(box);
			box.setSelected(date != null && StopWatch.isSameDay(date, shown));
			if (day.get(Calendar.MONTH) != month.get(Calendar.MONTH)) {
				box.setEnabled(isEnabled());
				box.setForeground(java.awt.Color.GRAY);
				box.addItemListener(new DateSelectionListener(this, shown));
			} else if (mode == 0) {
				box.addActionListener(new DateActionListener(this, shown));
			} else {
				box.addItemListener(new DateSelectListener(this, shown));
			}
			days.add(box);
			day.add(Calendar.DAY_OF_MONTH, 1);
		}
		days.revalidate();
		days.repaint();
	}
}
