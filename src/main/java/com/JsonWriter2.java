package com;

import java.io.IOException;
import java.io.Writer;
import java.util.Base64;

/**
 * The character output of the JSON writer: JSON literals, quoted and escaped strings, names and
 * numbers, kept in a buffer until {@link #toString()} or, with a target writer, {@link #flush()}.
 * Its feature mask holds the writer's {@link SerializerFeature}s.
 */
public class JsonWriter2 extends Writer {
    public int features = SerializerFeature.QuoteFieldNames.mask;
    /** Whether values may be written straight through, with no filter in the way. */
    public boolean directWrite = true;
    private final Writer target;
    private char[] buf = new char[256];
    private int count;

    public JsonWriter2() {
        this(null);
    }

    public JsonWriter2(Writer target) {
        this.target = target;
    }

    public void configure(SerializerFeature feature, boolean state) {
        features = state ? features | feature.mask : features & ~feature.mask;
    }

    public boolean isEnabled(SerializerFeature feature) {
        return (features & feature.mask) != 0;
    }

    private void ensure(int more) {
        if (count + more > buf.length) {
            char[] bigger = new char[Math.max(buf.length * 2, count + more)];
            System.arraycopy(buf, 0, bigger, 0, count);
            buf = bigger;
        }
    }

    @Override
    public void write(int c) throws IOException {
        append((char) c);
    }

    public void write(char c) {
        append(c);
    }

    @Override
    public void write(char[] chars, int offset, int length) {
        ensure(length);
        System.arraycopy(chars, offset, buf, count, length);
        count += length;
    }

    @Override
    public void write(String text) {
        write(text, 0, text.length());
    }

    @Override
    public void write(String text, int offset, int length) {
        ensure(length);
        text.getChars(offset, offset + length, buf, count);
        count += length;
    }

    @Override
    public JsonWriter2 append(CharSequence text) {
        write(String.valueOf(text));
        return this;
    }

    @Override
    public JsonWriter2 append(char c) {
        ensure(1);
        buf[count++] = c;
        return this;
    }

    public void writeNull() {
        write("null");
    }

    /** Writes null, or the empty value that the feature asks for when it is set. */
    public void writeNull(SerializerFeature feature) {
        if (!isEnabled(feature)) {
            writeNull();
        } else if (feature == SerializerFeature.WriteNullStringAsEmpty) {
            quote("");
        } else if (feature == SerializerFeature.WriteNullNumberAsZero) {
            append('0');
        } else if (feature == SerializerFeature.WriteNullBooleanAsFalse) {
            write("false");
        } else if (feature == SerializerFeature.WriteNullListAsEmpty) {
            write("[]");
        } else {
            writeNull();
        }
    }

    public void writeBoolean(boolean value) {
        write(value ? "true" : "false");
    }

    public void writeInt(int value) {
        write(Integer.toString(value));
    }

    public void writeLong(long value) {
        write(Long.toString(value));
    }

    /** A float; NaN and infinities are null. With the class check and WriteClassName, an F follows. */
    public void writeFloat(float value, boolean checkWriteClassName) {
        if (Float.isNaN(value) || Float.isInfinite(value)) {
            writeNull();
            return;
        }
        write(Float.toString(value));
        if (checkWriteClassName && isEnabled(SerializerFeature.WriteClassName)) {
            append('F');
        }
    }

    public void writeDouble(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            writeNull();
        } else {
            write(Double.toString(value));
        }
    }

    /** Bytes as a Base64 string. */
    public void writeBytes(byte[] bytes) {
        quote(Base64.getEncoder().encodeToString(bytes));
    }

    public void writeChars(char[] chars) throws IOException {
        quote(new String(chars));
    }

    /** A quoted string with JSON escapes; BrowserSecure also escapes the characters of HTML tags. */
    public void writeString(String text) throws IOException {
        quote(text);
    }

    void quote(String text) {
        char quote = isEnabled(SerializerFeature.UseSingleQuotes) ? '\'' : '"';
        boolean browserSecure = isEnabled(SerializerFeature.BrowserSecure);
        ensure(text.length() + 2);
        append(quote);
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '\b':
                    write("\\b");
                    break;
                case '\f':
                    write("\\f");
                    break;
                case '\n':
                    write("\\n");
                    break;
                case '\r':
                    write("\\r");
                    break;
                case '\t':
                    write("\\t");
                    break;
                case '\\':
                    write("\\\\");
                    break;
                default:
                    if (c == quote || c == '/' && browserSecure) {
                        append('\\').append(c);
                    } else if (c < 0x20 || c == '\u2028' || c == '\u2029'
                            || browserSecure && (c == '<' || c == '>' || c == '(' || c == ')')) {
                        write(String.format("\\u%04x", (int) c));
                    } else {
                        append(c);
                    }
            }
        }
        append(quote);
    }

    /** A property name and its colon; the name is quoted unless QuoteFieldNames is off. */
    public void writeName(String name) {
        if (isEnabled(SerializerFeature.QuoteFieldNames) || isEnabled(SerializerFeature.UseSingleQuotes)) {
            quote(name);
        } else {
            write(name);
        }
        append(':');
    }

    public void writeFieldValue(char separator, String name, int value) {
        append(separator);
        writeName(name);
        writeInt(value);
    }

    public void writeFieldValue(char separator, String name, long value) {
        append(separator);
        writeName(name);
        writeLong(value);
    }

    public void writeFieldValue(char separator, String name, double value) {
        append(separator);
        writeName(name);
        writeDouble(value);
    }

    public int size() {
        return count;
    }

    @Override
    public String toString() {
        return new String(buf, 0, count);
    }

    /** Hands what is buffered to the target writer, if there is one. */
    @Override
    public void flush() throws IOException {
        if (target != null) {
            target.write(buf, 0, count);
            target.flush();
            count = 0;
        }
    }

    @Override
    public void close() throws IOException {
        flush();
        if (target != null) {
            target.close();
        }
    }
}
