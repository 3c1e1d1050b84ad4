/*
 * Camera variant that sets projection to 1, so Camera.updateView leaves the position as the
 * unscaled unit direction, skipping scale and screen offsets. It stores a FilterMode reference and
 * returns a fixed label from toString, computed once when the class loads.
 */
package com;

public class OrthographicCamera extends Camera {
    final FilterMode scene;
    private static final String label;

    public OrthographicCamera(FilterMode scene) {
        this.scene = scene;
        // Overrides the 0 that Camera's field initialiser set during the implicit super() call.
        this.projection = 1;
    }

    @Override
    public String toString() {
        return label;
    }

    static {
        // Derives label with the same per-character scheme as Camera: XOR with mask 15 and one of
        // seven salts chosen by index modulo seven, then interned.
        char[] encoded = "".toCharArray();
        int length = encoded.length;
        char[] decoded = encoded;
        int mask = 15;
        int index = 0;

        char value;
        int salt;
        for (; length > index; ++index) {
            value = decoded[index];
            switch (index % 7) {
                case 0:
                    salt = 45;
                    break;
                case 1:
                    salt = 109;
                    break;
                case 2:
                    salt = 125;
                    break;
                case 3:
                    salt = 73;
                    break;
                case 4:
                    salt = 52;
                    break;
                case 5:
                    salt = 126;
                    break;
                default:
                    salt = 22;
            }

            decoded[index] = ( char )(value ^ mask ^ salt);
        }

        String result = (new String(decoded)).intern();
        label = result;
    }
}
