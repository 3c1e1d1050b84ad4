/*
 * Sets settings.title from a line of its value that passes the start check. The line is cut at a
 * marker and trimmed.
 */
package unnamed;

public class TitleAction  extends Action2 {

	private static final String marker;

	// decodes the obfuscated label
	static {
		char[] chars = "".toCharArray();
		for (int j = 0; j < chars.length; j++) {
			int mask;
			switch (j % 7) {
				case 0:
					mask = 116;
					break;
				case 1:
					mask = 19;
					break;
				case 2:
					mask = 42;
					break;
				case 3:
					mask = 24;
					break;
				case 4:
					mask = 69;
					break;
				case 5:
					mask = 109;
					break;
				default:
					mask = 122;
					break;
			}
			chars[j] = (char) (chars[j] ^ (37 ^ mask));
		}
		marker = new String(chars).intern();
	}
	
	public TitleAction(){
		setLabel(marker);
	}
	@Override
	public void execute() {
		
		String[] lines = Helpers.splitLines(value);
		 String T = Action2.getToken();
		for(int i = 0; i < lines.length; i ++){
			// value must be non-null, since splitLines receives it without a guard.
			String line = lines[i].trim();
			if(line.startsWith("") == false){
				String title = line;
				
				// When the marker occurs, only the trimmed text before its first occurrence is
				// kept; otherwise the whole trimmed line becomes the title.
				int j = title.indexOf("");
				if(j > -1){
					title = title.substring(0, j).trim();
				}
				settings.title = title;
				// While the token is non-null, the first qualifying line sets the title and the
				// method returns. With a null token, only the first line is examined.
				if(T != null){
					return;
				}
			}
			if(T == null){break;}
		}

	}

}
