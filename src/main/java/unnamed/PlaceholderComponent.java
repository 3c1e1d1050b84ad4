/*
 * An empty JComponent with a package-private no-argument constructor and no painting or state of
 * its own.
 */
package unnamed;

import javax.swing.JComponent;

public class PlaceholderComponent extends JComponent {

    private static final long serialVersionUID = 8519257522449658955L;

    PlaceholderComponent() {

    }

}
