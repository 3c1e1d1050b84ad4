package com;

import java.util.Date;

/** Takes the day picked in the calendar into the date field and closes the calendar. */
class CalendarBridge implements DateListener {
	final DatePickerField field;

	CalendarBridge(DatePickerField field) {
		this.field = field;
	}

	@Override
	public void dateChanged(Date date) {
		field.commitCalendarDate(true);
		field.hidePopup();
	}
}
