/*
 * Swing panel laid out by a PaddedLayout that holds one header plus any number of body components,
 * each added under one of three constraint strings from the static table. Every body component
 * also gets a SizePolicy stored in a map, which callers read back through getConstraint. The
 * margin and padding accessors only forward to the layout. The static block fills the key table
 * when the class loads, before any constructor can call add.
 */
package unnamed;

import com.PaddedLayout;
import java.awt.Component;
import java.awt.Insets;
import java.awt.Rectangle;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JPanel;
import javax.swing.SwingConstants;

import com.SizePolicy;
import com.ValueProvider;

public class ConstrainedPanel extends JPanel implements SwingConstants {

    private Component header;
    private Map<Component, SizePolicy> constraints;

    /**
     * Constraint strings handed to the layout: slot 0 for plain components, slot 1 for sized or
     * bounds-driven ones, slot 2 for the header.
     */
    private static final String[] layoutKeys;

    public ConstrainedPanel() {
        super(new PaddedLayout());
        init();
    }

    public ConstrainedPanel(Component header) {
        super(new PaddedLayout());
        init();
        setHeader(header);
    }

    public ConstrainedPanel(Component header, Component inner) {
        super(new PaddedLayout());
        init();
        setHeader(header);
        addComponent(inner);
    }

    public ConstrainedPanel(Component header, Component inner, int stretch, int alignment) {
        super(new PaddedLayout());
        init();
        setHeader(header);
        addComponentSized(inner, stretch, alignment);
    }

    public ConstrainedPanel(Component header, Component inner, ValueProvider<Rectangle> sizeProvider) {
        super(new PaddedLayout());
        init();
        setHeader(header);
        addComponentBounds(inner, sizeProvider);
    }

    /**
     * Every constructor runs this before setHeader or any add method, because the add methods
     * store into the constraints map.
     */
    private void init() {
        header = null;
        constraints = new HashMap<Component, SizePolicy>();
    }

    /**
     * Returns the layout's padding, not its margin; this method, setGap, setGaps and setMargin all
     * act on the layout padding.
     */
    public Insets getMargin() {
        return getPaddedLayout().getPadding();
    }

    public void setGap(int gap) {
        getPaddedLayout().setPadding(gap);
    }

    public void setGaps(int top, int left, int bottom, int right) {
        getPaddedLayout().setPadding(top, left, bottom, right);
    }

    public void setMargin(Insets gaps) {
        getPaddedLayout().setPadding(gaps);
    }

    /**
     * Returns the layout's margin; this method, setInset, setInsets and setPadding all act on the
     * layout margin.
     */
    public Insets getPadding() {
        return getPaddedLayout().getMargin();
    }

    public void setInset(int inset) {
        getPaddedLayout().setMargin(inset);
    }

    public void setInsets(int top, int left, int bottom, int right) {
        getPaddedLayout().setMargin(top, left, bottom, right);
    }

    public void setPadding(Insets pad) {
        getPaddedLayout().setMargin(pad);
    }

    /**
     * Casts the installed layout, so it works only while the PaddedLayout set by the constructors
     * stays in place; after setLayout with another manager, this and every margin or padding call
     * throws ClassCastException.
     */
    public PaddedLayout getPaddedLayout() {
        return (PaddedLayout) super.getLayout();
    }

    /**
     * Removes the previous header first, so at most one component sits under the header key; the
     * header is not entered in the constraints map, so getConstraint returns null for it.
     */
    public void setHeader(Component aHeader) {
        if (header != null) {
            remove(header);
        }
        header = aHeader;
        add(aHeader, layoutKeys[2]);
    }

    public Component getHeader() {
        return header;
    }

    /**
     * Records a default SizePolicy and inserts at child index 0, so the most recently added
     * component comes first in the container's order.
     */
    public void addComponent(Component component) {
        constraints.put(component, new SizePolicy());
        add(component, layoutKeys[0], 0);
    }

    /**
     * Stretch and alignment are kept in the component's SizePolicy; the component goes under the
     * second layout key, which addComponentBounds shares.
     */
    public void addComponentSized(Component component, int stretch, int alignment) {
        constraints.put(component, new SizePolicy(stretch, alignment));
        add(component, layoutKeys[1], 0);
    }

    public void addComponentBounds(Component component, ValueProvider<Rectangle> provider) {
        constraints.put(component, new SizePolicy(provider));
        add(component, layoutKeys[1], 0);
    }

    /**
     * Drops both the map entry and the child; for a component that was never added, both calls
     * leave the panel unchanged.
     */
    public void removeComponent(Component component) {
        constraints.remove(component);
        remove(component);
    }

    /**
     * Returns null for any component not added through the add methods, the header included.
     */
    public SizePolicy getConstraint(Component component) {
        return constraints.get(component);
    }

    // decodes the layout constraint keys
    static {
        String[] dstArray = new String[3];
        java.util.Arrays.fill(dstArray, "");
        int dstArrayIndex = 0;
        String str = "";
        int strLen = "".length();
        int offsLen = 7;
        int keysKeyMask = 11;
        int i = -1;

        // Each pass takes a chunk of the source string and XORs every char with the key mask
        // combined with a position mask that cycles every seven chars. It interns the result into
        // the next slot, then reads the next chunk's length from the char just past the chunk, and
        // stops once the index reaches the string's length.
        while (true) {
            i++;
            char[] chars = str.substring(i, Math.min(i + offsLen, str.length())).toCharArray();
            char[] dstArr = chars;
            int charsLen = chars.length;

            for (int idx = 0; charsLen > idx; ++idx) {
                char offsetMask;
                switch (idx % 7) {
                    case 0:
                        offsetMask = 21;
                        break;
                    case 1:
                        offsetMask = 18;
                        break;
                    case 2:
                        offsetMask = 48;
                        break;
                    case 3:
                        offsetMask = 53;
                        break;
                    case 4:
                        offsetMask = 70;
                        break;
                    case 5:
                        offsetMask = 82;
                        break;
                    default:
                        offsetMask = 95;
                }

                char charsKeyMask = (char) (keysKeyMask ^ offsetMask);
                dstArr[idx] = (char) (dstArr[idx] ^ charsKeyMask);
            }
            String decoded = new String(dstArr).intern();
            dstArray[dstArrayIndex++] = decoded;
            if ((i += offsLen) >= strLen) {
                break;
            }

            offsLen = str.charAt(i);
        }
        layoutKeys = dstArray;
    }
}
