package com;

import com.thoughtworks.xstream.converters.basic.AbstractSingleValueConverter;

import java.awt.Color;

/**
 * 讲颜色控件值转换成XML
 * 
 */

public class ColorConverter extends AbstractSingleValueConverter
{

    public boolean canConvert(final Class type)
    {
        return type.equals(Color.class);
    }

    public Object fromString(String str)
    {

        return parseColor(str);
    }

    public String toString(Object value)
    {

        return formatColor((Color) value);
    }

    public static Color parseColor(String str)
    {
        return colorByName.containsKey(str) ? colorByName.get(str) : (str.contains("") ? ColorUtils
                .parseHex(str) : ColorUtils.parseColor(str));
    }

    public static String formatColor(Color color)
    {
        return colorByName.containsValue(color) ? colorByName.getByValue(color) : color.getRed()
                + "" + color.getGreen() + "" + color.getBlue()
                + (color.getAlpha() < 255 ? "" + color.getAlpha() : "");
    }

    private static BiMap<String, Color> colorByName;

    static
    {
        String[] constants = new String[14];
        java.util.Arrays.fill(constants, "");

        int i = 0;
        String source = "";
        int qq = "".length();
        int ww = '\u0005';
        int j = -1;
        int k;
        decode:
        do
        {
            k = 100;
            j++;
            String l = source.substring(j, Math.min(j + ww, source.length()));
            int stage = -1;
            do
            {
                char[] arr = l.toCharArray();

                for (int i3 = 0; i3 < arr.length; i3++)
                {
                    char ch = arr[i3];
                    switch ((i3) % 7)
                    {
                    case 0:
                        ch ^= k ^ '\173';
                        break;
                    case 1:
                        ch ^= k ^ '\024';
                        break;
                    case 2:
                        ch ^= k ^ ';';
                        break;
                    case 3:
                        ch ^= k ^ '|';
                        break;
                    case 4:
                        ch ^= k ^ 'T';
                        break;
                    case 5:
                        ch ^= k ^ '\n';
                        break;
                    default:
                        ch ^= k ^ '@';
                        break;
                    }
                    arr[i3] = ch;
                }

                String str = new String(arr).intern();
                switch (stage)
                {
                case 0:
                    constants[i++] = str;
                    if ((j += ww) < qq)
                    {
                        ww = source.charAt(j);
                        break;
                    }
                    String[] consts = constants;
                    colorByName = new BiMap<>();

                    colorByName.put(consts[13], null);

                    colorByName.put(consts[1], Color.BLACK);
                    colorByName.put(consts[10], Color.WHITE);
                    colorByName.put(consts[9], Color.RED);
                    colorByName.put(consts[0], Color.GREEN);
                    colorByName.put(consts[4], Color.BLUE);
                    colorByName.put(consts[3], Color.LIGHT_GRAY);
                    colorByName.put(consts[2], Color.GRAY);
                    colorByName.put(consts[8], Color.DARK_GRAY);
                    colorByName.put(consts[5], Color.PINK);
                    colorByName.put(consts[7], Color.ORANGE);
                    colorByName.put(consts[6], Color.YELLOW);
                    colorByName.put(consts[11], Color.MAGENTA);
                    colorByName.put(consts[12], Color.CYAN);
                    break decode;
                default:
                    constants[i++] = str;
                    if ((j += ww) < qq)
                    {
                        ww = source.charAt(j);
                        continue decode;
                    }
                    source = "";
                    qq = "".length();
                    ww = '\u0004';
                    j = -1;
                    break;
                }
                k = 6;
                j++;
                l = source.substring(j, Math.min(j + ww, source.length()));
                stage = 0;
            }
            while (true);
        }
        while (true);
    }

}
