package com;

import java.awt.Component;

/**
 * Panel holding two sub-panels, each showing a single component
 */
public class SplitPanel2 extends BasePanel2 {

    private final BasePanel2 leftPanel;
    private final BasePanel2 rightPanel;

    private static final String[] strings;

    static {
        final String[] decoded = new String[2];
        java.util.Arrays.fill(decoded, "");
        int count = 0;
        final String packed = "";
        final int packedLength = packed.length();
        char chunkLength = '\u0006';
        int offset = -1;
        while (true) {
            offset++;
            final char[] chars = packed.substring( offset, Math.min(offset + chunkLength, packed.length())).toCharArray();
            for (int k = 0; k < chars.length; k++) {
                final int mask;
                switch (k % 7) {
                    case 0:
                        mask = 95;
                        break;
                    case 1:
                        mask = 22;
                        break;
                    case 2:
                        mask = 26;
                        break;
                    case 3:
                        mask = 92;
                        break;
                    case 4:
                        mask = 61;
                        break;
                    case 5:
                        mask = 1;
                        break;
                    default:
                        mask = 88;
                        break;
                }
                chars[k] = (char) (chars[k] ^ (83 ^ mask));
            }
            decoded[count++] = new String( chars ).intern();
            if ((offset += chunkLength) < packedLength) {
                chunkLength = packed.charAt( offset );
            } else {
                break;
            }
        }
        strings = decoded;
    }

    public SplitPanel2() {
        super( true );
        setEdgeWidth( 0 );
        setOpaque( true );

        leftPanel = new BasePanel2( true );
        leftPanel.setMargin( false, false, true, false );
        leftPanel.setEdgeWidth( 0 );
        leftPanel.setCornerRadius( 0 );
        add( leftPanel, strings[1] );

        rightPanel = new BasePanel2();
        rightPanel.setEdgeWidth( 0 );
        add( rightPanel, strings[0] );
    }

    public BasePanel2 getLeftPanel() {
        return leftPanel;
    }

    public BasePanel2 getRightPanel() {
        return rightPanel;
    }

    public Component getLeftContent() {
        return leftPanel.getComponentCount() > 0 ? leftPanel.getComponent( 0 ) : null;
    }

    public void setLeftContent( Component component ) {
        leftPanel.removeAll();
        leftPanel.add( component );
        leftPanel.revalidate();
        leftPanel.repaint();
    }

    public Component getRightContent() {
        return rightPanel.getComponentCount() > 0 ? rightPanel.getComponent( 0 ) : null;
    }

    public void setRightContent( Component component ) {
        rightPanel.removeAll();
        rightPanel.add( component );
        rightPanel.revalidate();
        rightPanel.repaint();
    }
}
