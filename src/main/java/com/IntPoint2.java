package com;

import java.util.Objects;

import support.GuardException;

public final class IntPoint2 {
    public int x;
    public int y;
    private static boolean flag;
    private static final String[] labels;

    public IntPoint2() {
        this(0, 0);
    }

    public IntPoint2(int x, int y) {
        this.setLocation(x, y);
    }

    public IntPoint2(IntPoint2 other) {
        this.copyFrom(other);
    }

    public void setLocation(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public void copyFrom(IntPoint2 other) {
        this.x = other.x;
        this.y = other.y;
    }

    @Override
    public boolean equals(Object o) {
        try {
            if (this == o) {
                return true;
            }
        } catch (GuardException gx) {
            throw rethrow(gx);
        }

        try {
            if (!(o instanceof IntPoint2)) {
                return false;
            }
        } catch (GuardException gx) {
            throw rethrow(gx);
        }

        IntPoint2 other = (IntPoint2)o;

        try {
            if (this.x != other.x) {
                return false;
            }

            if (this.y != other.y) {
                return false;
            }
        } catch (GuardException gx) {
            try {
                throw rethrow(gx);
            } catch (GuardException gx2) {
                throw rethrow(gx2);
            }
        }

        try {
            return true;
        } catch (GuardException gx) {
            throw rethrow(gx);
        }
    }

    @Override
    public int hashCode() {
        boolean unflagged = isUnflagged();

        try {
            int hash = Objects.hash(new Object[]{this.x, this.y});

            try {
                if (GuardException.getCount() != 0) {
                    setFlag(!unflagged);
                }
            } catch (GuardException gx) {
                throw rethrow(gx);
            }

            return hash;
        } catch (GuardException gx) {
            try {
                throw rethrow(gx);
            } catch (GuardException gx2) {
                throw rethrow(gx2);
            }
        }
    }

    @Override
    public String toString() {
        boolean unflagged = isUnflagged();
        String text = this.getClass().getName() + labels[0] + this.x + labels[1] + this.y + "";

        if (unflagged) {
            int count = GuardException.getCount();
            count++;
            GuardException.setCount(count);
        }

        return text;
    }

    public static void setFlag(boolean value) {
        flag = value;
    }

    public static boolean getFlag() {
        return flag;
    }

    public static boolean isUnflagged() {
        boolean current = getFlag();

        try {
            if (!current) {
                return true;
            }
        } catch (GuardException gx) {
            throw rethrow(gx);
        }

        return false;
    }

    private static GuardException rethrow(GuardException ex) {
        return ex;
    }

    // Decodes the label table.
    static {
        String[] decoded = new String[2];
        java.util.Arrays.fill(decoded, "");
        int count = 0;
        String data = "";
        int dataLength = "".length();
        setFlag(true);
        char chunkLength = '\u0003';
        int pos = -1;

        outer:
        while (true) {
            ++pos;
            char[] chars = data.substring(pos, Math.min(pos + chunkLength, data.length())).toCharArray();
            int charCount = chars.length;
            int key = 104;
            int index = 0;

            while (true) {
                if (charCount <= index) {
                    String value = (new String(chars)).intern();
                    decoded[count++] = value;
                    if ((pos += chunkLength) < dataLength) {
                        chunkLength = data.charAt(pos);
                        break;
                    }

                    labels = decoded;
                    break outer;
                }

                int mask;
                switch (index % 7) {
                    case 0:
                        mask = 68;
                        break;
                    case 1:
                        mask = 69;
                        break;
                    case 2:
                        mask = 80;
                        break;
                    case 3:
                        mask = 19;
                        break;
                    case 4:
                        mask = 25;
                        break;
                    case 5:
                        mask = 16;
                        break;
                    default:
                        mask = 26;
                }

                chars[index] = (char)(chars[index] ^ (key ^ mask));
                ++index;
            }
        }
    }
}
