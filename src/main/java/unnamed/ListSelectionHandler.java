/*
 * Selection listener for the PathSettingsPanel page list. Once a selection settles on a non-null
 * value, it either enables recording, ticks the given check box and queues a DeferredCallTask for
 * that value on the event thread, or shows the license dialog.
 */
package unnamed;

import javax.swing.JCheckBox;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class ListSelectionHandler implements ListSelectionListener {
	final PathSettingsPanel owner;
	final JCheckBox checkBox;
	ListSelectionHandler(PathSettingsPanel owner, JCheckBox checkBox) {
		this.owner = owner;
		this.checkBox = checkBox;
	}
	
	private static final String prefix;
	static {
	    char[] partBuf_0 = "".toCharArray();
	    int partBufLen_0 = partBuf_0.length;
	    for (int i = 0; i < partBufLen_0; i++) {
	        int key;
	        switch (i % 7) {
	        case 0:
	            key = 0x66;
	            break;
	        case 1:
	            key = 0x51;
	            break;
	        case 2:
	            key = 0x13;
	            break;
	        case 3:
	            key = 0x14;
	            break;
	        case 4:
	            key = 0x26;
	            break;
	        case 5:
	            key = 0x42;
	            break;
	        default:
	            key = 0x22;
	            break;
	        }
	        int xor = 80 ^ key;
	        partBuf_0[i] = (char) (partBuf_0[i] ^ xor);
	    }
	    prefix = new String(partBuf_0).intern();
	}

	@Override
	public void valueChanged(ListSelectionEvent le) {
		String value = owner.pageList. getSelectedValue();
		// Skips cleared selections and the intermediate events sent while the user is still
		// dragging, so each finished selection acts once.
		if ( value !=null && !le.getValueIsAdjusting() ) {
			
			  // The prefix test runs first, so a matching value goes ahead without querying the
			  // license.
			  if (value.startsWith(prefix) || AppContext.getInstance().getLicense().isValid() )
			  {
				owner.recordEnabled = ( true );
				checkBox.setSelected( true  );
				SwingUtilities
   		    .invokeLater(new DeferredCallTask( this, value));
			  }
			  else
			  {
			  AppContext.getInstance().showLicenseDialog();
			  }
		}
	}
	}
