/*
 * Fills eighteen public static strings once, when the class loads, from two embedded character
 * tables. Each table is read in chunks. Every character is XORed with a table key combined with a
 * mask picked by its position in the chunk. The first table uses key 8 and the second key 93. The
 * decoded chunks fill slots in order, and each field then takes the slot matching the number in
 * its name.
 */
package unnamed;

public class StringTable2 {
    public static String textTen;
    public static String textNine;
    public static String textThirteen;
    public static String textFive;
    public static String textFourteen;
    public static String textThree;
    public static String textZero;
    public static String textSeven;
    public static String textOne;
    public static String textFifteen;
    public static String textTwo;
    public static String textTwelve;
    public static String textEight;
    public static String textSix;
    public static String textFour;
    public static String textSeventeen;
    public static String textSixteen;
    public static String textEleven;

    static {
        // Slots start as empty strings, so any slot no chunk reaches stays empty rather than null.
        // More than eighteen chunks would throw ArrayIndexOutOfBoundsException.
        String[] decoded = new String[18];
        java.util.Arrays.fill(decoded, "");
        int idx = 0;
        String raw = "";
        int length = "".length();
        // The first chunk is 23 characters long. Each later length is read from the character just
        // after the previous chunk.
        int chunkLength = 23;
        int cursor = -1;
        outer:
        while (true) {
            int key = 8;
            cursor++;
            // Math.min clips the chunk at the end of the table, so a short tail does not throw.
            String chunk = raw.substring(cursor, Math.min(cursor + chunkLength, raw.length()));
            // A mode of -1 marks the first table and 0 the second. It only changes once the first
            // table runs out.
            int mode = -1;
            while (true) {
                char[] arr = chunk.toCharArray();
                int limit = arr.length;
                int p = 0;
                while (limit > p) {
                    char c = arr[p];
                    int mask;
                    // The mask cycles through seven values by position. At p = 2 with key 8, the
                    // character is XORed with 8 ^ 113 = 121.
                    switch (p % 7) {
                        case 0: { mask = 25; break; }
                        case 1: { mask = 40; break; }
                        case 2: { mask = 113; break; }
                        case 3: { mask = 70; break; }
                        case 4: { mask = 58; break; }
                        case 5: { mask = 76; break; }
                        default: { mask = 91; break; }
                    }
                    arr[p] = (char)(c ^ (key ^ mask));
                    p++;
                }
                // intern makes equal decoded strings share one instance.
                String decrypted = new String(arr).intern();
                switch (mode) {
                    case 0: {
                        decoded[idx++] = decrypted;
                        // If the second table has more data, the char at the new cursor becomes
                        // the next chunk length and the inner loop decodes it. Otherwise the slots
                        // are assigned to the fields and the block ends.
                        if ((cursor += chunkLength) < length) {
                            chunkLength = raw.charAt(cursor);
                            break;
                        }
                        String[] names = decoded;
                        textTen = names[10];
                        textNine = names[9];
                        textThirteen = names[13];
                        textFive = names[5];
                        textFourteen = names[14];
                        textThree = names[3];
                        textZero = names[0];
                        textSeven = names[7];
                        textOne = names[1];
                        textFifteen = names[15];
                        textTwo = names[2];
                        textTwelve = names[12];
                        textEight = names[8];
                        textSix = names[6];
                        textFour = names[4];
                        textSeventeen = names[17];
                        textSixteen = names[16];
                        textEleven = names[11];
                        break outer;
                    }
                    default: {
                        decoded[idx++] = decrypted;
                        if ((cursor += chunkLength) < length) {
                            chunkLength = raw.charAt(cursor);
                            continue outer;
                        }
                        // first table done, switch to the second one
                        raw = "";
                        length = "".length();
                        chunkLength = 23;
                        cursor = -1;
                        break;
                    }
                }
                // The second table is decoded with key 93 and mode 0, and the inner loop repeats
                // until it ends.
                key = 93;
                cursor++;
                chunk = raw.substring(cursor, Math.min(cursor + chunkLength, raw.length()));
                mode = 0;
            }
        }
    }
}
