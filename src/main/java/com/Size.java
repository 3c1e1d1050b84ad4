package com;

import java.util.Objects;

import support.GuardException;

public final class Size {
    private final int width;
    private final int height;
    private static GuardException[] guard;
    private static final String[] messages;

    static {
        // Decodes the message table.
        String[] strings = new String[4];
        java.util.Arrays.fill(strings, "");
        int count = 0;
        setGuard(new GuardException[1]);
        String data = "";
        int dataLength = data.length();
        int chunkLength = '\u0007';
        int key = 55;
        boolean lastPart = false;
        int pos = -1;
        while (true) {
            pos++;
            char[] chunk = data.substring(pos, Math.min(pos + chunkLength, data.length())).toCharArray();
            for (int j = 0; j < chunk.length; j++) {
                int mask;
                switch (j % 7) {
                    case 0:
                        mask = 36;
                        break;
                    case 1:
                        mask = 49;
                        break;
                    case 2:
                        mask = 78;
                        break;
                    case 3:
                        mask = 8;
                        break;
                    case 4:
                        mask = 50;
                        break;
                    case 5:
                        mask = 127;
                        break;
                    default:
                        mask = 29;
                        break;
                }
                chunk[j] = (char) (chunk[j] ^ (key ^ mask));
            }
            strings[count++] = new String(chunk).intern();
            pos += chunkLength;
            if (pos < dataLength) {
                chunkLength = data.charAt(pos);
                continue;
            }
            if (lastPart) {
                break;
            }
            data = "";
            dataLength = data.length();
            chunkLength = '\u0017';
            key = 16;
            lastPart = true;
            pos = -1;
        }
        messages = strings;
    }

    public Size(int width, int height) {
        super();
        GuardException[] guard = getGuard();
        if (width < 0) {
            throw new IllegalArgumentException(messages[2] + width);
        }
        if (height < 0) {
            throw new IllegalArgumentException(messages[3] + height);
        }

        this.width = width;
        this.height = height;
        if (guard == null) {
            GuardException.setCount(GuardException.getCount() + 1);
        }
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        var size = (Size) o;
        if (width != size.width) return false;
        if (height != size.height) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int hash = Objects.hash(width, height);
        if (GuardException.getMode() == 0) {
            setGuard(new GuardException[2]);
        }
        return hash;
    }

    public String toString() {
        return messages[1] + width + messages[0] + height;
    }

    public static void setGuard(GuardException[] guard) {
        Size.guard = guard;
    }

    public static GuardException[] getGuard() {
        return guard;
    }
}
