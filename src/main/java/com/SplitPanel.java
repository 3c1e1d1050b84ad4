/*
 * Wraps a SplitPane holding the components of two ListSnapshot models and acts as a ListSnapshot
 * itself, exposing the SplitPane as its component and the left model's handler as its handler. The
 * constructor builds the pane and registers it with the host's picker. Later calls swap, reorient
 * or replace sides, keeping the model fields and the pane's children in step and telling the
 * enclosing FontHost about orientation and swap changes.
 */
package com;

import com.split.SplitPane;

import java.awt.Component;

public final class SplitPanel<T extends LabelModel> implements ListSnapshot<T> {
    protected final SplitPane divider;
    protected int orientation;
    protected ListSnapshot leftModel;
    protected ListSnapshot rightModel;
    private static final String[] PROPERTY_KEYS;

    // Decodes the packed property key table.
    static {
        String[] decoded = new String[2];
        java.util.Arrays.fill(decoded, "");
        int index = 0;
        String packed = "";
        int packedLength = packed.length();
        char partLength = '\u0012';
        int pos = -1;
        while (true) {
            pos++;
            char[] chars = packed.substring(pos, Math.min(pos + partLength, packed.length())).toCharArray();
            for (int k = 0; k < chars.length; k++) {
                int key;
                switch (k % 7) {
                    case 0:
                        key = 96;
                        break;
                    case 1:
                        key = 1;
                        break;
                    case 2:
                        key = 70;
                        break;
                    case 3:
                        key = 16;
                        break;
                    case 4:
                        key = 67;
                        break;
                    case 5:
                        key = 103;
                        break;
                    default:
                        key = 54;
                        break;
                }
                // Segments are read with length prefixes, and each character is XORed with a
                // constant combined with a key picked by its position modulo 7.
                chars[k] = (char) (chars[k] ^ (28 ^ key));
            }
            decoded[index++] = new String(chars).intern();
            if ((pos += partLength) >= packedLength) {
                break;
            }
            partLength = packed.charAt(pos);
        }
        PROPERTY_KEYS = decoded;
    }

    public SplitPanel( final FontHost<T> host, final int n, final ListSnapshot leftModel, final ListSnapshot rightModel ) {
        this.orientation = n;
        this.leftModel = leftModel;
        this.rightModel = rightModel;
        // The divider must exist before registerPicker, which hands it to the host's picker.
        this.divider = this.createDivider( n, leftModel, rightModel );
        this.registerPicker( host );
    }

    protected SplitPane createDivider( final int n, final ListSnapshot list, final ListSnapshot list2 ) {
        final SplitPane splitPane = new SplitPane( n, list.getComponent(), list2.getComponent() );
        // Stores this wrapper on the pane under the first key so code holding only the SplitPane
        // can get back to it.
        splitPane.putClientProperty( PROPERTY_KEYS[ 0 ], this );
        splitPane.setContinuousLayout( true );
        splitPane.setExpandable( true );
        splitPane.setDividerSize( 8 );
        // Weight 0.5 shares extra space equally between the two sides when the pane resizes.
        splitPane.setResizeWeight( 0.5 );
        splitPane.addPropertyChangeListener( PROPERTY_KEYS[ 1 ], new DeferredPropertyListener( this ) );
        return splitPane;
    }

    protected void registerPicker( final FontHost<T> host ) {
        final PickerHolder picker = host.getPicker();
        if ( picker != null ) {
            picker.register( this.divider );
        }
    }

    @Override
    public Component getComponent() {
        return this.getDivider();
    }

    @Override
    public ActionHandler<T> getHandler() {
        return this.getLeftModel().getHandler();
    }

    public FontHost getHost() {
        // Looked up from the divider through InputModifiers.findAncestor; setOrientation and
        // swapPanes call notify methods on the result directly.
        return InputModifiers.findAncestor( (Component) this.divider, FontHost.class );
    }

    public SplitPane getDivider() {
        return this.divider;
    }

    public int getOrientation() {
        return this.orientation;
    }

    public void setOrientation( final int orientation ) {
        this.orientation = orientation;
        this.divider.setOrientation( orientation );
        this.getHost().notifyOrientation( this );
    }

    public void toggleOrientation() {
        // Any orientation other than HORIZONTAL_SPLIT switches to horizontal.
        this.setOrientation( ( this.orientation == SplitPane.HORIZONTAL_SPLIT ) ? SplitPane.VERTICAL_SPLIT : SplitPane.HORIZONTAL_SPLIT );
    }

    public void swapPanes() {
        final ListSnapshot rightModel = this.rightModel;
        final ListSnapshot leftModel = this.leftModel;
        final double dividerPosition = this.getDividerPosition();
        // Both sides are emptied before re-adding so neither component is held in two slots at
        // once during the swap.
        this.divider.setLeftComponent( null );
        this.divider.setRightComponent( null );
        this.leftModel = rightModel;
        this.rightModel = leftModel;
        this.divider.setLeftComponent( rightModel.getComponent() );
        this.divider.setRightComponent( leftModel.getComponent() );
        this.divider.revalidate();
        this.divider.repaint();
        // Mirrors the divider so each pane keeps its size: a proportion of 0.3 becomes 0.7.
        this.setDividerPosition( 1.0 - dividerPosition );
        this.getHost().notifySwapped( this );
    }

    public double getDividerPosition() {
        return this.divider.getDividerProportion();
    }

    public void setDividerPosition( final double n ) {
        // Clamps to the 0..1 range, so 1.2 becomes 1.0 and -0.1 becomes 0.0.
        this.divider.setDividerLocation( Math.max( 0.0, Math.min( n, 1.0 ) ) );
    }

    public ListSnapshot getLeftModel() {
        return this.leftModel;
    }

    /**
     * Unlike swapPanes, this does not notify the host.
     */
    public void setLeftModel( final ListSnapshot leftModel ) {
        this.leftModel = leftModel;
        this.divider.setLeftComponent( leftModel.getComponent() );
    }

    public ListSnapshot getRightModel() {
        return this.rightModel;
    }

    public void setRightModel( final ListSnapshot rightModel ) {
        this.rightModel = rightModel;
        this.divider.setRightComponent( rightModel.getComponent() );
    }

    public void replaceModel( final ListSnapshot list, final ListSnapshot list2 ) {
        // Matches by identity. If the same model fills both sides, both are replaced; a model
        // found on neither side changes nothing.
        if ( this.leftModel == list ) {
            this.leftModel = list2;
            this.divider.setLeftComponent( list2.getComponent() );
        }
        if ( this.rightModel == list ) {
            this.rightModel = list2;
            this.divider.setRightComponent( list2.getComponent() );
        }
    }
}
