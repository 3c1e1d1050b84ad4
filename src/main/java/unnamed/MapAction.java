/*
 * Reads a value of lines and splits each one into fields, taking a name and numeric keys. Each
 * name is recorded in two Integer-keyed maps, which are then passed to settings. Lines whose
 * numeric field is missing or unparsable are skipped. The maps live as long as the instance, so
 * repeated executes accumulate entries, and a repeated key replaces the earlier name.
 */
package unnamed;

import java.util.HashMap;

public class MapAction extends Action2 {

	
	
	/**
	 * Maps the parsed number to the line's first field. Created once per instance and never
	 * cleared by execute.
	 */
	HashMap<Integer, String> forwardMap;
	HashMap<Integer, String> reverseMap;
	public MapAction(){
		setLabel(key);
		
		forwardMap = new HashMap<Integer, String>();
		reverseMap = new HashMap<Integer, String>();
	}
	
	@Override
	public void execute() {
		String T = Action2.getToken();
		// Any exception other than the per-line skips is rethrown by the inner catch and dropped
		// here, for example when settings is unset. execute then returns quietly, keeping whatever
		// was already mapped.
		try{
		String[] lines = Helpers.splitLines(value);
		for(int i = 0; i < lines.length;i++){
			// a line without a numeric key (a header, a blank line) maps nothing, and the next lines are read
			try{
			String[] lineParts = lines[i].trim().split("");
			String name = lineParts[0];
			int majorKey = Integer.parseInt(lineParts[2]);
			int minorKey = Integer.parseInt(lineParts[2]);
			forwardMap.put(majorKey, name);
			reverseMap.put(minorKey, name);
			// settings is updated after each mapped line rather than once at the end, so a failure
			// partway leaves it holding the lines mapped so far.
			settings.setForwardMap(forwardMap);
			settings.setReverseMap(reverseMap);
			if(T == null){
				return;
			}}catch(NumberFormatException | IndexOutOfBoundsException E){continue;}catch(Exception  E){throw unwrap(E);}
			
		}
		}catch(Exception E){}
		
	}
	
	public HashMap<Integer, String> getForwardMap() {
		return forwardMap;
	}

	public void setForwardMap(HashMap<Integer, String> forwardMap) {
		this.forwardMap = forwardMap;
	}

	public HashMap<Integer, String> getReverseMap() {
		return reverseMap;
	}

	public void setReverseMap(HashMap<Integer, String> reverseMap) {
		this.reverseMap = reverseMap;
	}

	private static final String key;

	// decodes the obfuscated label
	static {
		char[] chars = "".toCharArray();
		for (int j = 0; j < chars.length; j++) {
			int mask;
			switch (j % 7) {
				case 0:
					mask = 120;
					break;
				case 1:
					mask = 97;
					break;
				case 2:
					mask = 78;
					break;
				case 3:
					mask = 19;
					break;
				case 4:
					mask = 105;
					break;
				case 5:
					mask = 25;
					break;
				default:
					mask = 81;
					break;
			}
			chars[j] = (char) (chars[j] ^ (125 ^ mask));
		}
		key = new String(chars).intern();
	}

	/**
	 * Returns the exception unchanged. The inner catch throws it so it bypasses the per-line skip
	 * and reaches the outer catch.
	 */
	private static java.lang.Exception unwrap(Exception e){return e;}
	 
}
