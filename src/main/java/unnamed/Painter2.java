/*
 * Holds one static paint method that takes a Graphics2D and draws nothing on it.
 */
package unnamed;

import java.awt.Graphics2D;

public class Painter2 {
    public static void paint(Graphics2D g2) {
    }
}
