/*
 * Answers settings prompts through a LineInput. isValid and isPresent read a line for the key into
 * the primary or secondary value and always return true, and getName and getValue return those
 * values. isEnabled accepts an empty reply or strings[1]. collectValues prints the titles and
 * message, then reads one reply per key. promptStrings hands off to InputDialog instead.
 */
package com;

import java.awt.Component;

class TextValueHolder implements SettingsSource, FileDialogProvider {
    private LineInput store;
    private String secondaryValue;
    private String primaryValue;
    /**
     * Two strings from the static block: strings[0] is appended to the key in isEnabled, and
     * strings[1] is the other reply it accepts.
     */
    private static final String[] strings;

    public TextValueHolder(LineInput store) {
        this.store = store;
    }

    @Override
    public String getName() {
        return primaryValue;
    }

    @Override
    public String getValue() {
        return secondaryValue;
    }

    public void setSecondaryValue(String value) {
        this.secondaryValue = value;
    }

    @Override
    public boolean isValid(String key) {
        // Concatenating with an empty literal turns a null key into the text "null" instead of
        // passing null.
        primaryValue = store.readLine(key + "");
        return true;
    }

    @Override
    public boolean isPresent(String key) {
        secondaryValue = store.readLine(key + "");
        return true;
    }

    /**
     * Does nothing; no state is cleared.
     */
    public void reset() {
    }

    @Override
    public boolean isEnabled(String key) {
        // Only the reply is lowercased, so its case does not matter, while strings[1] is compared
        // exactly as stored.
        String result = store.readLine(key + strings[0], "").toLowerCase();
        return result.equals("") || result.equals(strings[1]);
    }

    @Override
    public void setValue(String value) {
        store.printLine(value);
    }

    @Override
    public String[] promptStrings(
            Component parent, String title1, String title2, String message, String[] names, boolean[] defaults
    ) {
        return InputDialog.promptStrings(parent, title1, title2, message, names, defaults);
    }

    public String[] collectValues(String primary, String secondary, String message, String[] keys, boolean[] required) {
        int length = keys.length;
        // A non-zero mode makes the loop stop before reading anything, and the result then holds
        // only nulls.
        int interactive = AbstractTerminalSession.getMode();
        // The result always has keys.length entries; any key that is not read stays null.
        String[] resultValues = new String[length];

        // Null or empty titles are skipped, but the message is always printed.
        if (primary != null && primary.length() > 0) {
            store.printLine(primary);
        }

        if (secondary != null && secondary.length() > 0) {
            store.printLine(secondary);
        }

        store.printLine(message);
        for (int i = 0; i < length; i++) {
            String key = keys[i];

            if (interactive != 0) break;

            // required must be at least as long as keys; a required key uses the two-argument
            // readLine with null.
            resultValues[i] = required[i] ? store.readLine(key, null) : store.readLine(key);
            if (interactive != 0) break;
        }
        return resultValues;
    }

    static {
        String encoded = "";
        int encodedLength = encoded.length();
        char chunkLength = 7;
        int stringIndex = 0;
        String[] decoded = new String[2];
        java.util.Arrays.fill(decoded, "");
        int position = -1;
        // Splits the literal into chunks, 7 chars first and then lengths read from the literal,
        // and XORs each char with 115 combined with a seven-value cycling key.
        while (true) {
            char[] chars = encoded.substring(++position, Math.min(position + chunkLength, encoded.length())).toCharArray();
            for (int i = 0; i < chars.length; i++) {
                int key = switch (i % 7) {
                    case 0 -> 32;
                    case 1 -> 43;
                    case 2 -> 77;
                    case 3 -> 54;
                    case 4 -> 52;
                    case 5 -> 55;
                    default -> 12;
                };
                chars[i] = (char) (chars[i] ^ (115 ^ key));
            }

            decoded[stringIndex++] = new String(chars).intern();
            if ((position += chunkLength) < encodedLength) {
                chunkLength = encoded.charAt(position);
            } else {
                break;
            }
        }
        strings = decoded;
    }
}
