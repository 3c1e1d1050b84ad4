package com.briravik;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import java.awt.Color;

/**
 * A JavaBean that represents the hue, saturation and brightness
 * of a <code>Color</code> instance
 *
 */
@XStreamAlias("HSBColor")
public class ColorComponents {

    @XStreamAsAttribute
    private float hue;
    @XStreamAsAttribute
    private float saturation;
    @XStreamAsAttribute
    private float brightness;
    private static final String[] labels;

    static {
        // Decodes the string table
        String[] decoded = new String[3];
        java.util.Arrays.fill(decoded, "");
        int index = 0;
        String encoded = "";
        int encodedLength = "".length();
        char chunkLength = '\u0003';
        int position = -1;
        while (true) {
            position++;
            char[] chars = encoded.substring(position, Math.min(position + chunkLength, encoded.length())).toCharArray();
            for (int j = 0; j < chars.length; j++) {
                int mask;
                switch (j % 7) {
                    case 0:
                        mask = 125;
                        break;
                    case 1:
                        mask = 49;
                        break;
                    case 2:
                        mask = 85;
                        break;
                    case 3:
                        mask = 54;
                        break;
                    case 4:
                        mask = 51;
                        break;
                    case 5:
                        mask = 26;
                        break;
                    default:
                        mask = 111;
                        break;
                }
                chars[j] = (char) (chars[j] ^ (19 ^ mask));
            }
            decoded[index++] = new String(chars).intern();
            if ((position += chunkLength) < encodedLength) {
                chunkLength = encoded.charAt(position);
            } else {
                break;
            }
        }
        labels = decoded;
    }

    /**
     * Class constructor.
     */
    public ColorComponents() {
    }

    /**
     * Class constructor.
     *
     * @param hue        The hue component
     * @param saturation The saturation component
     * @param brightness The brightness component
     */
    public ColorComponents(float hue, float saturation, float brightness) {
        this.hue = hue;
        this.saturation = saturation;
        this.brightness = brightness;
    }

    /**
     * Class constructor.
     *
     * @param color The <code>Color</code> instance
     */
    public ColorComponents(Color color) {
        this(color.getRed(), color.getGreen(), color.getBlue());
    }

    /**
     * Class constructor.
     *
     * @param red   Red component
     * @param green Green component
     * @param blue  Blue component
     */
    public ColorComponents(int red, int green, int blue) {
        float[] hsb = Color.RGBtoHSB(red, green, blue, null);
        this.hue = hsb[0];
        this.saturation = hsb[1];
        this.brightness = hsb[2];
    }

    /**
     * Get brightness component
     *
     * @return The brightness value
     */
    public float getBrightness() {
        return this.brightness;
    }

    /**
     * Set brightness component
     *
     * @param brightness The brightness reference
     */
    public void setBrightness(float brightness) {
        this.brightness = brightness;
    }

    /**
     * Get hue component
     *
     * @return The hue value
     */
    public float getHue() {
        return this.hue;
    }

    /**
     * Set hue component
     *
     * @param hue The hue reference
     */
    public void setHue(float hue) {
        this.hue = hue;
    }

    /**
     * Get saturation component
     *
     * @return The saturation value
     */
    public float getSaturation() {
        return this.saturation;
    }

    /**
     * Set saturation component
     *
     * @param saturation The saturation reference
     */
    public void setSaturation(float saturation) {
        this.saturation = saturation;
    }

    /**
     * Get a <code>Color</code> instance from the components
     *
     * @return The color built from hue, saturation and brightness
     */
    public Color toColor() {
        return new Color(Color.HSBtoRGB(this.hue, this.saturation, this.brightness));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(this.getClass().getCanonicalName());
        builder.append(labels[2]).append(this.getHue());
        builder.append(labels[0]).append(this.getSaturation());
        builder.append(labels[1]).append(this.getBrightness());
        builder.append("");
        return builder.toString();
    }
}
