package com;

/** Where the date picker's date came from: set by code, typed in the field, or picked in the calendar. */
public enum CalendarMode {
	other, field, calendar
}
