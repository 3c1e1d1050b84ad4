/*
 * Takes the first line of its value, sends that line over the owner's session connection and then
 * hands it to the owner's file system. A null value does nothing.
 */
package unnamed;

import com.Connection3;

class FileAction extends Action2 {

	final SessionController owner;
	
	FileAction(SessionController owner){
		this.owner = owner;
		setLabel(key);
		
	}
	
	@Override
	public void execute() {
		if(value == null){
			return;
		}
		String[] lines = Helpers.splitLines(value);
		 // Only the first line is kept, and value itself is overwritten with it, so a second
		 // execute sees just that line.
		 value  =lines[0];
		 // The cast requires the session's connection to be a Connection3; any other type throws
		 // ClassCastException.
		 Connection3 con = (Connection3)owner.session.getConnection();
		 con.send( value);
		owner.fileSystem.apply(value);
	}

	private static final String key;

	// decodes the obfuscated label
	static {
		char[] chars = "".toCharArray();
		for (int j = 0; j < chars.length; j++) {
			int mask;
			switch (j % 7) {
				case 0:
					mask = 96;
					break;
				case 1:
					mask = 75;
					break;
				case 2:
					mask = 18;
					break;
				case 3:
					mask = 114;
					break;
				case 4:
					mask = 72;
					break;
				case 5:
					mask = 121;
					break;
				default:
					mask = 41;
					break;
			}
			chars[j] = (char) (chars[j] ^ (100 ^ mask));
		}
		key = new String(chars).intern();
	}
}
