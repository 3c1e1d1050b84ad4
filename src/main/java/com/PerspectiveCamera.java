/*
 * Camera variant that keeps projection at 0, so Camera.updateView scales the view direction and
 * shifts it by the screen offsets. It stores a FilterMode and returns a fixed label from toString,
 * built once when the class loads.
 */
package com;

public class PerspectiveCamera extends Camera {
    final FilterMode scene;
    private static final String label;

    /**
     * Takes Camera's default angles and distance through the implicit no-argument constructor.
     */
    public PerspectiveCamera(FilterMode scene) {
        this.scene = scene;
    }

    @Override
    public String toString() {
        return label;
    }

    static {
        // Computes label by XOR-ing each character with mask 63 and a salt picked by index modulo
        // seven, then interns it.
        char[] encoded = "".toCharArray();
        int length = encoded.length;
        char[] decoded = encoded;
        int mask = 63;
        int index = 0;

        char value;
        int salt;
        for (; length > index; ++index) {
            value = decoded[index];
            switch (index % 7) {
                case 0:
                    salt = 97;
                    break;
                case 1:
                    salt = 38;
                    break;
                case 2:
                    salt = 85;
                    break;
                case 3:
                    salt = 58;
                    break;
                case 4:
                    salt = 17;
                    break;
                case 5:
                    salt = 59;
                    break;
                default:
                    salt = 83;
            }

            decoded[index] = ( char )(value ^ mask ^ salt);
        }

        String result = (new String(decoded)).intern();
        label = result;
    }
}
