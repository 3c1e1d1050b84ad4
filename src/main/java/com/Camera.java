/*
 * Holds the viewing parameters for a 3D view (angles, distance, scale, field of view, screen
 * offsets and colour) and turns them, in updateView, into a unit view direction, a position, a
 * lighting colour and intensity, and the cosine of the field of view. Setters only store values,
 * so position, direction and cosFov stay stale until updateView runs again. The projection field
 * decides whether the position is scaled and shifted into screen space or left as the bare
 * direction.
 */
package com;

import java.awt.Color;

public class Camera implements Cloneable {
    /**
     * 0 by default; any value other than 1 makes updateView scale and offset the position, while 1
     * leaves it equal to the unit direction.
     */
    int projection = 0;
    /**
     * Null until the first updateView call, like direction.
     */
    Vector3Algebra position;
    Vector3Algebra direction;
    ColorVec4 lighting = new ColorVec4();
    /**
     * Packed RGB value handed to java.awt.Color; the default -1 gives white.
     */
    int color = -1;
    /**
     * Besides being stored, this value becomes the lighting intensity in updateView.
     */
    float distance;
    float azimuth;
    float elevation;
    float highlight = 0.5F;
    /**
     * Fractions of the view width and height added to the position; 0.5 places it at the centre.
     */
    float offsetX = 0.5F;
    float offsetY = 0.5F;
    float fov = (float) (Math.PI / 6.0D);
    /**
     * Cosine of fov, cached by updateView so it is not recomputed per use.
     */
    float cosFov;
    float scale = 100.0F;
    /**
     * Assigned once by the static block at the end of the class and returned by toString.
     */
    private static final String displayName;

    public Camera() {
        // The default azimuth 4.712389 is about 3π/2, so with elevation π/6 updateView yields a
        // direction near (0, -0.866, 0.5).
        this(4.712389F, ( float )(Math.PI / 6.0D), 1.0F);
    }

    public Camera(float azimuth, float elevation, float distance) {
        this.azimuth = azimuth;
        this.elevation = elevation;
        this.distance = distance;
    }

    public void setAzimuth(float azimuth) {
        this.azimuth = azimuth;
    }

    public float getAzimuth() {
        return this.azimuth;
    }

    public void setElevation(float elevation) {
        this.elevation = elevation;
    }

    public float getElevation() {
        return this.elevation;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public float getScale() {
        return this.scale;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public float getDistance() {
        return this.distance;
    }

    public void setFov(float fov) {
        this.fov = fov;
    }

    public float getFov() {
        return this.fov;
    }

    public void setHighlight(float highlight) {
        this.highlight = highlight;
    }

    public float getHighlight() {
        return this.highlight;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return this.color;
    }

    public void setOffsetX(float offset) {
        this.offsetX = offset;
    }

    public float getOffsetX() {
        return this.offsetX;
    }

    public void setOffsetY(float offset) {
        this.offsetY = offset;
    }

    public float getOffsetY() {
        return this.offsetY;
    }

    /**
     * Must run after any change to angles, scale, offsets, colour, distance or fov and before the
     * derived fields are read; width and height are used only for the screen offsets.
     */
    public void updateView(int width, int height) {
        // unit vector from azimuth and elevation
        float x = ( float )(Math.cos((double) this.azimuth) * Math.cos((double) this.elevation));
        float y = ( float )(Math.sin((double) this.azimuth) * Math.cos((double) this.elevation));
        float z = ( float )Math.sin((double) this.elevation);
        this.direction = new Vector3Algebra(x, y, z);
        // The spherical formula already gives unit length, so normalising only trims rounding
        // error.
        this.direction.normalize();

        // Direction was built from the unscaled values above. Example with the defaults at 800 by
        // 600: x = 0*100 + 400 = 400, y = -86.6 + 300 = 213.4, z = 50.
        if (this.projection != 1) {
            x *= this.scale;
            y *= this.scale;
            z *= this.scale;
            x += ( float ) width * this.offsetX;
            y += ( float ) height * this.offsetY;
        }

        this.position = new Vector3Algebra(x, y, z);
        // lighting is one shared object mutated in place, so clones made with clone() see these
        // changes too.
        this.lighting.setColor(new Color(this.color));
        this.lighting.setIntensity(this.distance);
        this.cosFov = ( float )Math.cos((double) this.fov);
    }

    @Override
    public Object clone() {
        try {
            return (Camera) super.clone();
        } catch (CloneNotSupportedException exception) {
            // Camera implements Cloneable, so this branch is not reached through this class.
            return null;
        }
    }

    @Override
    public String toString() {
        return displayName;
    }

    static {
        // Builds displayName by XOR-ing each character of the literal with the mask and a salt
        // that cycles every seven positions, then interning the result.
        char[] encoded = "".toCharArray();
        int length = encoded.length;
        char[] decoded = encoded;
        int mask = 127;
        int index = 0;

        char value;
        int salt;
        for (; length > index; ++index) {
            value = decoded[index];
            switch (index % 7) {
                case 0:
                    salt = 104;
                    break;
                case 1:
                    salt = 60;
                    break;
                case 2:
                    salt = 122;
                    break;
                case 3:
                    salt = 118;
                    break;
                case 4:
                    salt = 70;
                    break;
                case 5:
                    salt = 51;
                    break;
                default:
                    salt = 98;
            }

            decoded[index] = ( char )(value ^ mask ^ salt);
        }

        String result = (new String(decoded)).intern();
        displayName = result;
    }
}
