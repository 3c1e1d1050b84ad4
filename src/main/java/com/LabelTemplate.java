/*
 * Fills an ApplyListener from an XML value node: resolved text goes to setText and a value
 * resolved with labelFormat goes to setValueText, while a null result leaves that property
 * unchanged.
 */
package com;

public class LabelTemplate extends TextTemplate<ApplyListener> {

    @Override
    public void apply(ApplyListener applylistener, String s, XmlValueNode xmlvaluenode, Object... aobj) {
        String s1 = resolveText(xmlvaluenode, aobj);
        if(s1 != null) {
            applylistener.setText(s1);
        }
        String s2 = resolveValue(labelFormat, xmlvaluenode, aobj);
        if(s2 != null) {
            applylistener.setValueText(s2);
        }
    }

    private static final String labelFormat;

    static  {
        // labelFormat is built once at class load by XORing each char with 40 ^ key, the key
        // cycling through seven values by index, then interned.
        char[] chars = "".toCharArray();
        for (int j = 0; j < chars.length; j++) {
            int key;
            switch (j % 7) {
                case 0:
                    key = 11;
                    break;
                case 1:
                    key = 7;
                    break;
                case 2:
                    key = 109;
                    break;
                case 3:
                    key = 104;
                    break;
                case 4:
                    key = 9;
                    break;
                case 5:
                    key = 109;
                    break;
                default:
                    key = 48;
                    break;
            }
            chars[j] = (char) (chars[j] ^ (40 ^ key));
        }
        labelFormat = new String(chars).intern();
    }
}
