package com;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Reads a date: a number of milliseconds, a text in the given format, an ISO-8601 text, or a
 * text of digits; null stays null.
 */
public class DateCodec extends AbstractConverter {
    public static final DateCodec INSTANCE = new DateCodec();

    @Override
    @SuppressWarnings("unchecked")
    public <T> T convert(DeserializerContext parser, Type type, Object fieldName, String format, int features) {
        Object value = parser.parse();
        if (value == null || value instanceof Date) {
            return (T) value;
        } else if (value instanceof Number) {
            return (T) new Date(((Number) value).longValue());
        }
        String text = value.toString();
        if (text.isEmpty()) {
            return null;
        }
        if (format != null) {
            SimpleDateFormat dateFormat = new SimpleDateFormat(format, parser.lexer.getLocale());
            dateFormat.setTimeZone(parser.lexer.getTimeZone());
            try {
                return (T) dateFormat.parse(text);
            } catch (ParseException e) {
                // try the other forms
            }
        }
        DateParser iso = new DateParser(text);
        if (iso.tryParse(false)) {
            Calendar calendar = iso.getCalendar();
            return (T) (type == Calendar.class ? calendar : calendar.getTime());
        }
        if (JsonUtils.isNumeric(text)) {
            return (T) new Date(Long.parseLong(text));
        }
        throw new TableException("can not read a date from " + text);
    }

    @Override
    public int getPriority() {
        return JsonLexer.LITERAL_INT;
    }
}
