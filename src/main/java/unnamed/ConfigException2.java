/*
 * A checked exception whose public message field keeps the text given by the caller. The
 * two-argument form builds the exception's own message from a static prefix plus the number, so
 * getMessage() and message can differ. The prefix is filled once when the class loads.
 */
package unnamed;

public class ConfigException2 extends Exception {

    /**
     * Always the caller's text, even when the superclass message is built from prefix and number.
     */
    public String message;

    private static final String prefix;

    ConfigException2(String m) {
        super(m);

        message = m;
    }

    ConfigException2(String m, int i) {
        super(prefix+i);

        message = m;
    }

    static {
        char[] chars;
        int value_i = 106;

        String value = "";

        chars = value.toCharArray();
        // Uses the same seven-step XOR scheme with masks value_i^c, where c is picked by index
        // modulo 7.
        for (int i=0,j=chars.length;i<j;++i) {
            switch(i%7) {
            case 0:
                chars[i] = (char)(chars[i]^(value_i^15)); break;
            case 1:
                chars[i] = (char)(chars[i]^(value_i^91)); break;
            case 2:
                chars[i] = (char)(chars[i]^(value_i^91)); break;
            case 3:
                chars[i] = (char)(chars[i]^(value_i^87)); break;
            case 4:
                chars[i] = (char)(chars[i]^(value_i^40)); break;
            case 5:
                chars[i] = (char)(chars[i]^(value_i^26)); break;
            default:
                chars[i] = (char)(chars[i]^(value_i^61)); break;
            }
        }
        prefix = new String(chars).intern();
    }

}
