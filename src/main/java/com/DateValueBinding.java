/*
 * Binds a Long holding epoch milliseconds to a DatePickerField, converting to java.util.Date on
 * push and back to a long on pull.
 */
package com;

import java.util.Date;

public class DateValueBinding extends ComponentBinding3<DatePickerField, Long>
{

	public DateValueBinding(ComponentBinding2 model)
	{
		super(model);
	}
	private DateListener dateListener;

	protected void attachListener(DatePickerField dateField)
	{
		dateListener = new DateChangeListener(this);
		dateField.addListener(dateListener);
	}

	protected void detachListener(DatePickerField dateField)
	{
		dateField.removeListener(dateListener);
		dateListener = null;
	}

	protected void pushToComponent(DatePickerField dateField)
	{
		Long value = loadValue();

		// A null stored value clears the field instead of showing a date.
		dateField.setDate(value != null ? new Date(value) : null);
	}

	protected void pullFromComponent(DatePickerField dateField)
	{
		Date date = dateField.getDate();

		// An empty field stores null, not zero, so "no date" stays distinct from the epoch.
		storeValue(date != null ? date.getTime() : null);
	}
}
