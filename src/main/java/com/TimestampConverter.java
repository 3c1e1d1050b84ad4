package com;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Date;

class TimestampConverter implements Mapper2<Object, Object>
{
    private static final String[] literals;
    
    @Override
    public Object apply(final Object o) {
        final int[] flags = TypeCache.getFlags();
        if (o == null) {
            return null;
        }
        if (o instanceof Calendar) {
            return new Timestamp(((Calendar)o).getTimeInMillis());
        }
        if (o instanceof Timestamp) {
            return (Timestamp)o;
        }
        if (o instanceof Date) {
            return new Timestamp(((Date)o).getTime());
        }
        long longValue = 0L;
        numeric: {
            if (o instanceof BigDecimal) {
                longValue = JsonUtils.longValueOf((BigDecimal)o);
                if (flags == null) {
                    break numeric;
                }
            }
            if (o instanceof Number) {
                longValue = ((Number)o).longValue();
            }
        }
        parsed: {
            if (o instanceof String) {
                String substring = (String)o;
                if (substring.length() == 0 || TimestampConverter.literals[1].equals(substring) || TimestampConverter.literals[3].equals(substring)) {
                    return null;
                }
                suffix: {
                    if (substring.endsWith(TimestampConverter.literals[0])) {
                        substring = substring.substring(0, substring.length() - 10);
                        if (flags == null) {
                            break suffix;
                        }
                    }
                    if (substring.endsWith(TimestampConverter.literals[2])) {
                        substring = substring.substring(0, substring.length() - 7);
                    }
                }
                // Fixed layout "yyyy-MM-dd HH:mm:ss.nnnnnnnnn"
                if (substring.length() == 29 && substring.charAt(4) == '-' && substring.charAt(7) == '-' && substring.charAt(10) == ' ' && substring.charAt(13) == ':' && substring.charAt(16) == ':' && substring.charAt(19) == '.') {
                    final int year = JsonUtils.parseFourDigits(substring.charAt(0), substring.charAt(1), substring.charAt(2), substring.charAt(3));
                    final int month = JsonUtils.parseTwoDigits(substring.charAt(5), substring.charAt(6));
                    final int day = JsonUtils.parseTwoDigits(substring.charAt(8), substring.charAt(9));
                    final int hour = JsonUtils.parseTwoDigits(substring.charAt(11), substring.charAt(12));
                    final int minute = JsonUtils.parseTwoDigits(substring.charAt(14), substring.charAt(15));
                    final int second = JsonUtils.parseTwoDigits(substring.charAt(17), substring.charAt(18));
                    final int nanos = JsonUtils.parseNineDigits(substring.charAt(20), substring.charAt(21), substring.charAt(22), substring.charAt(23), substring.charAt(24), substring.charAt(25), substring.charAt(26), substring.charAt(27), substring.charAt(28));
                    return new Timestamp(year - 1900, month - 1, day, hour, minute, second, nanos);
                }
                if (JsonUtils.isNumeric(substring)) {
                    longValue = Long.parseLong(substring);
                    if (flags == null) {
                        break parsed;
                    }
                }
                final DateParser dateParser = new DateParser(substring);
                if (dateParser.tryParse(false)) {
                    longValue = dateParser.getCalendar().getTime().getTime();
                    if (flags == null) {
                        break parsed;
                    }
                }
                throw new TableException(TimestampConverter.literals[4] + substring);
            }
        }
        return new Timestamp(longValue);
    }
    
    // Decodes two packed string tables, the first with key 4 and the second with key 85
    static {
        final String[] decoded = new String[5];
        java.util.Arrays.fill(decoded, "");
        int count = 0;
        String s = "";
        int length = s.length();
        char c = '\n';
        int i = -1;
        int key = 4;
        while (true) {
            ++i;
            final char[] charArray = s.substring(i, Math.min(i + c, s.length())).toCharArray();
            for (int n = 0; n < charArray.length; ++n) {
                final int mask;
                switch (n % 7) {
                    case 0: {
                        mask = 90;
                        break;
                    }
                    case 1: {
                        mask = 86;
                        break;
                    }
                    case 2: {
                        mask = 17;
                        break;
                    }
                    case 3: {
                        mask = 106;
                        break;
                    }
                    case 4: {
                        mask = 122;
                        break;
                    }
                    case 5: {
                        mask = 85;
                        break;
                    }
                    default: {
                        mask = 45;
                        break;
                    }
                }
                charArray[n] = (char)(charArray[n] ^ (key ^ mask));
            }
            decoded[count++] = new String(charArray).intern();
            if ((i += c) < length) {
                c = s.charAt(i);
                continue;
            }
            if (key == 85) {
                break;
            }
            s = "";
            length = s.length();
            c = '\u0004';
            i = -1;
            key = 85;
        }
        literals = decoded;
    }
}
