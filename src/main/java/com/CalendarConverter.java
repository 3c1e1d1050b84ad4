/*
 * Turns Calendar and XMLGregorianCalendar values into JSON and back. write either emits quoted ISO
 * 8601 text or hands the Date to the serializer. For ISO text it fills a fixed-width character
 * template and then appends a 'Z' or an hour:minute offset. writeField uses the field's key either
 * as a marker for seconds since the epoch or as a SimpleDateFormat pattern in the serializer's
 * time zone. On reading, convert lets DateCodec parse the value, wraps a Date in a Calendar, and
 * toXmlCalendar converts that with a DatatypeFactory created on first use and kept in the
 * instance.
 */
package com;

import java.io.IOException;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

public class CalendarConverter extends AbstractConverter implements ObjectWriter, TypedReader, FieldWriter {
    /**
     * Filled once by the static block; entries serve as date templates, the offset-minute format,
     * an exception message and the epoch-seconds field key.
     */
    private static final String[] strings;
    /**
     * Shared converter, created at the end of the static block so the string table is already
     * filled when it exists.
     */
    public static final CalendarConverter INSTANCE;
    private DatatypeFactory datatypeFactory;

    // Decodes the obfuscated string table: two packed parts with different keys.
    static {
        String[] decoded = new String[6];
        java.util.Arrays.fill(decoded, "");
        int count = 0;
        String packed = "";
        int packedLength = packed.length();
        char chunkLength = '\u0013';
        int pos = -1;
        int key = 126;
        boolean secondPart = false;
        while (true) {
            pos++;
            // pos starts at -1 and is advanced before each slice, so the first chunk begins at
            // index 0 and every later chunk starts just after the character holding its length.
            char[] chars = packed.substring(pos, Math.min(pos + chunkLength, packed.length())).toCharArray();
            for (int j = 0; chars.length > j; ++j) {
                int mask;
                switch (j % 7) {
                case 0:
                    mask = 56;
                    break;
                case 1:
                    mask = 77;
                    break;
                case 2:
                    mask = 99;
                    break;
                case 3:
                    mask = 55;
                    break;
                case 4:
                    mask = 28;
                    break;
                case 5:
                    mask = 34;
                    break;
                default:
                    mask = 124;
                }

                // Each character is XORed with the part's key combined with one of seven masks
                // chosen by its position modulo 7.
                chars[j] = (char)(chars[j] ^ (key ^ mask));
            }

            decoded[count++] = (new String(chars)).intern();
            // pos now points just past the chunk; if that index is still inside the packed text,
            // the character there gives the next chunk's length.
            if ((pos += chunkLength) < packedLength) {
                chunkLength = packed.charAt(pos);
                continue;
            }

            if (secondPart) {
                break;
            }

            // The second part restarts scanning with its own first-chunk length and key, and
            // secondPart makes the loop stop once it is consumed.
            packed = "";
            packedLength = packed.length();
            chunkLength = '\u0017';
            pos = -1;
            key = 15;
            secondPart = true;
        }

        strings = decoded;
        INSTANCE = new CalendarConverter();
    }

    @Override
    public int getPriority() {
        return JsonLexer.LITERAL_INT;
    }

    public CalendarConverter() {
    }

    @Override
    public void write(JsonWriter serializer, Object object, Object fieldName, Type fieldType, int features) throws IOException {
        // When computeFlags returns zero, each labeled block below leaves after its first matching
        // case, so one template and one offset form are written.
        int flags = ValueFilterRegistry.computeFlags();
        JsonWriter2 out = serializer.out;
        Calendar calendar;
        // A null value becomes JSON null and nothing else is written.
        if (object == null) {
            out.writeNull();
        } else {
            if (object instanceof XMLGregorianCalendar) {
                calendar = ((XMLGregorianCalendar)object).toGregorianCalendar();
                if (flags != 0) {
                    calendar = (Calendar)object;
                }
            } else {
                calendar = (Calendar)object;
            }

            if (out.isEnabled(SerializerFeature.UseISO8601DateFormat)) {
                // Single quote when UseSingleQuotes is on, else double; the same character closes
                // the text.
                int quoteChar = out.isEnabled(SerializerFeature.UseSingleQuotes) ? '\'' : '"';
                out.append((char)quoteChar);
                int year = calendar.get(Calendar.YEAR);
                // Calendar.MONTH counts from 0, so one is added to write the first month as 1.
                int month = calendar.get(Calendar.MONTH) + 1;
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                int hour = calendar.get(Calendar.HOUR_OF_DAY);
                int minute = calendar.get(Calendar.MINUTE);
                int second = calendar.get(Calendar.SECOND);
                int millis = calendar.get(Calendar.MILLISECOND);
                char[] buf;
                // Picks a template by precision. With milliseconds, strings[4] receives every
                // field including millis at position 23. At exact midnight, strings[2] receives
                // only year, month and day. Otherwise strings[0] receives the date and the time to
                // the second. For example 00:00:00.000 takes the date-only template, while
                // 00:00:00.250 takes the millisecond one.
                dateTime: {
                    if (millis != 0) {
                        // toCharArray gives a fresh copy, so writing digits never alters the
                        // shared template string.
                        buf = strings[4].toCharArray();
                        Defaults2.getChars(millis, 23, buf);
                        Defaults2.getChars(second, 19, buf);
                        Defaults2.getChars(minute, 16, buf);
                        Defaults2.getChars(hour, 13, buf);
                        Defaults2.getChars(day, 10, buf);
                        Defaults2.getChars(month, 7, buf);
                        Defaults2.getChars(year, 4, buf);
                        if (flags == 0) {
                            break dateTime;
                        }
                    }

                    if (second == 0 && minute == 0 && hour == 0) {
                        buf = strings[2].toCharArray();
                        Defaults2.getChars(day, 10, buf);
                        Defaults2.getChars(month, 7, buf);
                        Defaults2.getChars(year, 4, buf);
                        if (flags == 0) {
                            break dateTime;
                        }
                    }

                    buf = strings[0].toCharArray();
                    Defaults2.getChars(second, 19, buf);
                    Defaults2.getChars(minute, 16, buf);
                    Defaults2.getChars(hour, 13, buf);
                    Defaults2.getChars(day, 10, buf);
                    Defaults2.getChars(month, 7, buf);
                    Defaults2.getChars(year, 4, buf);
                }

                out.write(buf);
                // Offset in hours at the calendar's own instant, so daylight saving counts; 3.6E06
                // is milliseconds per hour. A zone giving 19800000 ms yields 5.5.
                float timeZoneHour = calendar.getTimeZone().getOffset(calendar.getTimeInMillis()) / 3.6E06F;
                // The cast truncates toward zero: 5.5 becomes 5 and -3.5 becomes -3, leaving the
                // fraction for the minutes.
                int timeZoneInt = (int)timeZoneHour;
                offset: {
                    // A whole-hour offset of zero writes 'Z' (code 90) instead of a numeric
                    // offset.
                    if (timeZoneInt == 0) {
                        out.write(90);
                        if (flags == 0) {
                            break offset;
                        }
                    }

                    // Writes the sign and hour: '+' (43) or '-' (45), with a leading '0' (48) for
                    // one-digit hours, so 5 becomes +05 while -11 stays -11.
                    sign: {
                        if (timeZoneInt > 9) {
                            out.write(43);
                            out.writeInt(timeZoneInt);
                            if (flags == 0) {
                                break sign;
                            }
                        }

                        if (timeZoneInt > 0) {
                            out.write(43);
                            out.write(48);
                            out.writeInt(timeZoneInt);
                            if (flags == 0) {
                                break sign;
                            }
                        }

                        if (timeZoneInt < -9) {
                            out.write(45);
                            out.writeInt(-timeZoneInt);
                            if (flags == 0) {
                                break sign;
                            }
                        }

                        if (timeZoneInt < 0) {
                            out.write(45);
                            out.write(48);
                            out.writeInt(-timeZoneInt);
                        }
                    }

                    // Colon (58), then minutes from the fractional hour: 60 times |5.5 - 5| gives
                    // 30, and -3.5 also gives 30 through the absolute value, formatted with
                    // strings[1].
                    out.write(58);
                    out.append(String.format(strings[1], (int)(60.0F * Math.abs(timeZoneHour - (float)timeZoneInt))));
                }

                out.append((char)quoteChar);
                if (flags == 0) {
                    return;
                }
            }

            // Reached when the ISO feature is off; the serializer writes the Date in its own way.
            serializer.write(calendar.getTime());
        }

    }

    @Override
    public void writeField(JsonWriter serializer, Object object, MemberDescriptor fieldInfo) throws IOException {
        JsonWriter2 out = serializer.out;
        // The key chooses the output form: strings[5] means epoch seconds, and anything else is a
        // SimpleDateFormat pattern, whose constructor throws if the pattern is invalid.
        String format = fieldInfo.getKey();
        Calendar calendar = (Calendar)object;
        if (format.equals(strings[5])) {
            // Integer division drops the milliseconds, so 1500 ms is written as 1; the int cast
            // keeps only the low 32 bits.
            long seconds = calendar.getTimeInMillis() / 1000L;
            out.writeInt((int)seconds);
        } else {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
            if (simpleDateFormat == null) {
                simpleDateFormat = new SimpleDateFormat(JsonParser.DEFAULT_DATE_FORMAT, serializer.locale);
            }

            // Text follows the serializer's time zone, not the calendar's own zone.
            simpleDateFormat.setTimeZone(serializer.timeZone);
            String text = simpleDateFormat.format(calendar.getTime());
            out.writeString(text);
        }

    }

    @Override
    public <T> T convert(DeserializerContext parser, Type clazz, Object fieldName, String format, int features) {
        // DateCodec does the parsing; its result may already be a Calendar, or a Date, or null.
        Object value = DateCodec.INSTANCE.convert(parser, clazz, fieldName, format, features);
        if (value instanceof Calendar) {
            return (T) value;
        } else {
            Date date = (Date)value;
            if (date == null) {
                return null;
            } else {
                JsonLexer lexer = parser.lexer;
                // Built with the lexer's time zone and locale before the parsed instant is set
                // into it.
                Calendar calendar = Calendar.getInstance(lexer.getTimeZone(), lexer.getLocale());
                calendar.setTime(date);
                // Only an exact request for XMLGregorianCalendar converts, and the cast needs
                // Calendar.getInstance to have returned a GregorianCalendar.
                if (clazz == XMLGregorianCalendar.class) {
                    return (T) this.toXmlCalendar((GregorianCalendar)calendar);
                } else {
                    return (T) calendar;
                }
            }
        }
    }

    @Override
    public <T> T deserialize(DeserializerContext parser, Type clazz, Object fieldName) {
        // Plain deserialization is convert with no format and zero features.
        return this.convert(parser, clazz, fieldName, (String)null, 0);
    }

    public XMLGregorianCalendar toXmlCalendar(Calendar calendar) {
        // The factory is created only on first use; later calls reuse the field.
        if (this.datatypeFactory == null) {
            try {
                this.datatypeFactory = DatatypeFactory.newInstance();
            } catch (DatatypeConfigurationException e) {
                // A configuration failure surfaces as IllegalStateException with strings[3] as
                // message and the original cause attached.
                throw new IllegalStateException(strings[3], e);
            }
        }

        // Callers must pass a GregorianCalendar, or the cast throws ClassCastException.
        return this.datatypeFactory.newXMLGregorianCalendar((GregorianCalendar)calendar);
    }
}
