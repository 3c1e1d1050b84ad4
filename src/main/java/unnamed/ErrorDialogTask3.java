/*
 * Runnable that passes the current input value and its message to the view's handler. If that call
 * throws, it prints the stack trace and shows a message dialog over the view with errorPrefix
 * followed by the exception's text; on success no dialog appears.
 */
package unnamed;

import javax.swing.JOptionPane;

class ErrorDialogTask3 implements Runnable {
		final String message;
		final InputDialogListener owner;
		ErrorDialogTask3(InputDialogListener owner, String message) {
			this.owner = owner;
			this.message= message;
		}
		
		/**
		 * Built once at class load by XORing each character with a value from a seven-step key
		 * cycle, then interned.
		 */
		private static final String errorPrefix;
		static {
		    char[] partBuf_0 = "".toCharArray();
		    int partBufLen_0 = partBuf_0.length;
		    for (int i = 0; i < partBufLen_0; i++) {
		        int key;
		        switch (i % 7) {
		        case 0:
		            key = 0x7C;
		            break;
		        case 1:
		            key = 0x79;
		            break;
		        case 2:
		            key = 0x7B;
		            break;
		        case 3:
		            key = 0x60;
		            break;
		        case 4:
		            key = 0x73;
		            break;
		        case 5:
		            key = 0x6F;
		            break;
		        default:
		            key = 0x0F;
		            break;
		        }
		        int xor = 121 ^ key;
		        partBuf_0[i] = (char) (partBuf_0[i] ^ xor);
		    }
		    errorPrefix = new String(partBuf_0).intern();
		}

		@Override
		public void run() {
			String text = null; 
			owner.host.view.prepare();
			String sig = StringUtils2.separatorFor( owner.host.input.getValue() );
			String msg = owner.host.input.getValue() + sig + message;
			try {
				owner.host.view.getHandler().process(owner.host.view.getParent(), owner.host.input.getValue(), message, true, true);
			} catch (Exception e) {
				e.printStackTrace();
				text = errorPrefix + e;
			}

			// text is set only in the catch block, so null means process returned normally.
			if (text!=null) {
				  JOptionPane.showMessageDialog(  owner.host.view, text);

			}
    		
		}
	}
