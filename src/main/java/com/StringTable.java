/*
 * Exposes eleven strings as public static fields, set once when the class initializes. The static
 * initializer decodes them into an eleven-slot array. It then copies each slot into the field
 * whose name spells that slot's index, so readers see the values only after class initialization
 * finishes.
 */
package com;

public class StringTable {
    public static String constantEight;
    public static String constantNine;
    public static String constantOne;
    public static String constantSix;
    public static String constantTen;
    public static String constantThree;
    public static String constantTwo;
    public static String constantZero;
    public static String constantFive;
    public static String constantFour;
    public static String constantSeven;

    static {
        // Decodes two packed blocks of length-prefixed strings, each with its own key
        String[] cipherSuiteStrings = new String[11];
        java.util.Arrays.fill(cipherSuiteStrings, "");
        int cipherSuiteStringsIdx = 0;
        String cipherSuite_String = "";
        int cipherSuite_Length = "".length();

        // Each block starts with a segment of 8 characters; later lengths come from the character
        // that follows each segment.
        int len = 8;
        int indexNum = -1;
        // Block key: every character is XORed with this key combined with one of seven
        // per-position constants.
        int key = 45;
        boolean secondBlock = false;

        while (true) {
            // Steps past the length character, or from -1 to 0 at the start of a block, so the
            // substring begins at the segment's first character.
            indexNum++;
            char[] charArr = cipherSuite_String.substring(indexNum, Math.min(indexNum + len, cipherSuite_String.length())).toCharArray();
            int arrLen = charArr.length;
            for (int i5 = 0; i5 < arrLen; i5++) {
                char c = charArr[i5];
                switch (i5 % 7) {
                    case 0:
                        charArr[i5] = (char) (c ^ (key ^ 61));
                        break;
                    case 1:
                        charArr[i5] = (char) (c ^ (key ^ 89));
                        break;
                    case 2:
                        charArr[i5] = (char) (c ^ (key ^ 17));
                        break;
                    case 3:
                        charArr[i5] = (char) (c ^ (key ^ 90));
                        break;
                    case 4:
                        charArr[i5] = (char) (c ^ (key ^ 104));
                        break;
                    case 5:
                        charArr[i5] = (char) (c ^ (key ^ 44));
                        break;
                    default:
                        charArr[i5] = (char) (c ^ (key ^ 66));
                        break;
                }
            }
            // The slot index is not reset between blocks, so strings from the second block fill
            // the slots after those of the first.
            cipherSuiteStrings[cipherSuiteStringsIdx++] = new String(charArr).intern();
            indexNum += len;
            if (indexNum < cipherSuite_Length) {
                len = cipherSuite_String.charAt(indexNum);
                continue;
            }
            // Reaching the end of the first block reloads the state for the second block: new
            // text, a first length of 8, start index -1 and key 41.
            if (secondBlock) {
                break;
            }
            cipherSuite_String = "";
            cipherSuite_Length = "".length();
            len = 8;
            indexNum = -1;
            key = 41;
            secondBlock = true;
        }

        // Each field takes the slot named by its suffix; for example, constantSix reads slot 6.
        constantSix = cipherSuiteStrings[6];
        constantZero = cipherSuiteStrings[0];
        constantNine = cipherSuiteStrings[9];
        constantFour = cipherSuiteStrings[4];
        constantEight = cipherSuiteStrings[8];
        constantSeven = cipherSuiteStrings[7];
        constantTwo = cipherSuiteStrings[2];
        constantThree = cipherSuiteStrings[3];
        constantFive = cipherSuiteStrings[5];
        constantOne = cipherSuiteStrings[1];
        constantTen = cipherSuiteStrings[10];
    }
}
