/*
 * Rebuilds the settings item list from its value. The list is cleared first, then each line that
 * passes the filter becomes a ListItem whose parent wraps a PathEntry built from that line. The
 * seen set ensures a repeated line is added only once.
 */
package unnamed;

import java.util.HashSet;

public class RefreshAction3 extends Action2 {

	private static final String key;

	// decodes the obfuscated label
	static {
		char[] chars = "".toCharArray();
		for (int j = 0; j < chars.length; j++) {
			int mask;
			switch (j % 7) {
				case 0:
					mask = 80;
					break;
				case 1:
					mask = 96;
					break;
				case 2:
					mask = 79;
					break;
				case 3:
					mask = 99;
					break;
				case 4:
					mask = 103;
					break;
				case 5:
					mask = 35;
					break;
				default:
					mask = 4;
					break;
			}
			chars[j] = (char) (chars[j] ^ (107 ^ mask));
		}
		key = new String(chars).intern();
	}

	public RefreshAction3(){
		setLabel(key);
	}
	@Override
	public void execute() {
		 String T = Action2.getToken();
		// The list is cleared before the null check, so a null value leaves it empty rather than
		// unchanged.
		settings.getItems().clear();
		if(value == null)
		{
			return;
		}
		String[] lines =  Helpers.splitLines(value);
		HashSet<String> seen = new HashSet<String>();
		for(int i = 0; i < lines.length;i++){
			String line = lines[i].trim().trim();
			if(!line.contains(""))
			{
				// Duplicates are compared after trimming, so "a" and " a " produce a single item.
				if(seen.contains(line)){
					continue;
				}
				
				ListItem item = new ListItem("", line );
				settings.getItems().add(item);
				seen.add(line);
				
			
				item.setParent((Helpers.wrap(new PathEntry(line, line, "",null))));
			}
			// The loop continues past the first line only while the shared token is non-null.
			if(T == null){break;}
		}
	
	}



}
