package com;

public class MethodMatchResult {

    private final StringBuilder buffer;

    private final int rangeStart;
    private final int rangeLength;

    private int count;

    private final static String marker;

    protected boolean mismatch;

    protected MethodMatchResult(int rangeStart, int rangeLength) {

        this.rangeStart = rangeStart;
        this.rangeLength = rangeLength;

        this.buffer = new StringBuilder();

        this.count = 0;

        this.mismatch = rangeLength == 0;
    }

    protected void appendIfInRange(String value, int position) {

        if (position >= rangeStart && position < (rangeStart + rangeLength)) {
            if (!value.equals(marker + count)) {
                mismatch = true;
            }
            buffer.append(',');
            buffer.append(value);

            count++;
        }
    }

    protected String build() {
        return buffer.length() != 0 ? buffer.substring(1) : "";
    }

    private static String decode(String text) {
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int mask;
            switch (i % 7) {
                case 0:
                    mask = 11;
                    break;
                case 1:
                    mask = 7;
                    break;
                case 2:
                    mask = 25;
                    break;
                case 3:
                    mask = 30;
                    break;
                case 4:
                    mask = 32;
                    break;
                case 5:
                    mask = 102;
                    break;
                default:
                    mask = 122;
                    break;
            }
            chars[i] = (char) (chars[i] ^ (19 ^ mask));
        }
        return new String(chars).intern();
    }

    static {
        marker = decode("");
    }
    
}
