package com;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeParseException;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * Reads an ISO-8601 date, with or without a time (T or a space between them), fractions of a second
 * and a zone offset; a date without an offset is in the default time zone.
 */
public class DateParser {
    private final String text;
    private Calendar calendar;

    public DateParser(String text) {
        this.text = text.trim();
    }

    /** Whether the text is such a date; strict also refuses a date without a time. */
    public boolean tryParse(boolean strict) {
        String iso = text.length() > 10 && text.charAt(10) == ' ' ? text.substring(0, 10) + 'T' + text.substring(11) : text;
        try {
            calendar = GregorianCalendar.from(OffsetDateTime.parse(iso).toZonedDateTime());
            return true;
        } catch (DateTimeParseException e) {
            // try the forms without an offset
        }
        try {
            calendar = GregorianCalendar.from(LocalDateTime.parse(iso).atZone(ZoneId.systemDefault()));
            return true;
        } catch (DateTimeParseException e) {
            // try a plain date
        }
        if (strict) {
            return false;
        }
        try {
            calendar = GregorianCalendar.from(LocalDate.parse(iso).atStartOfDay(ZoneId.systemDefault()));
            calendar.setTimeZone(TimeZone.getDefault());
            return true;
        } catch (DateTimeParseException e) {
            return false;
        }
    }

    public Calendar getCalendar() {
        return calendar;
    }
}
