/*
 * Turns its text value into a list of ValueSummary objects stored in settings.summaries. When the
 * value contains both of two keywords, it is read line by line into one summary. Otherwise it is
 * split into parts, and each part holding another keyword is parsed by a ConfigParser. Parsers
 * that share a count are then merged into one summary per count. The keyword table is filled by
 * the static block when the class loads, before any instance exists.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class ListParseAction extends Action2 {

	public ListParseAction(){
		setLabel(keywords[3]);
	}
	@Override
	public void execute() {
		String T = Action2.getToken();
		ArrayList<ValueSummary> summaries = new ArrayList<ValueSummary>();
		
		// value must be non-null here, since it is used without a guard. Because of the return at
		// the end of this block, the split form below never runs for such a value while the token
		// is non-null.
		if(value.contains(keywords[7]) && value.contains(keywords[4])){
			ValueSummary vs = new ValueSummary();
			summaries.add(vs);
			String[] lines = Helpers.splitLines(value);
			int n = 0;
			for(int i = 0; i < lines.length; i ++){
				String line = lines[i].trim();
				if(T == null){return;}
				if(line.equals("")){continue;}
				// Takes the trimmed text after the separator, or null. For an average line, a null
				// or non-numeric result makes Float.parseFloat throw, which ends execute.
				String value = extractValue(line);
			
				if(line.startsWith(keywords[0])){
					vs.average = Float.parseFloat(value);
				}
				else if(line.startsWith(keywords[2])){
					vs.name = value;
				}
				else if(line.startsWith(keywords[5])   ){
					// Each line starting with keywords[5] increments n, so count ends as the
					// number of such lines; three matching lines give count 3.
					n++;
					vs.count = n;
				}
				else if(line.startsWith(keywords[1]) ){	
					// Both this branch and the name branch above write name, so whichever such
					// line comes last wins.
					vs.name =  value;
				}	
			}
			if(T !=null){
			// settings must already be set, or this assignment throws NullPointerException.
			settings.summaries = summaries;
			return;
			}
		}
		
		String[] parts = value.split(keywords[8]);
		ArrayList<ConfigParser> parsers = new ArrayList<ConfigParser>();
		for (int i = 0; i < parts.length; i++) {
			String part = parts[i];
			if(T == null){return;}
			if(part.toLowerCase().contains(keywords[6])){
				ConfigParser cp = new ConfigParser(this);
				
				cp.parseLine(part);
				parsers.add(cp);
			}
		}
		
		// Groups parsers by their count field. The first parser with a given count creates the
		// summary and fixes its place in the list, and later ones overwrite its fields. For counts
		// 1, 2, 1 there are two summaries, the first holding the third parser's fields.
		HashMap<Integer, ValueSummary> indexedSummaries = new HashMap<Integer,ValueSummary>();
		
		for (Iterator iterator = parsers.iterator(); iterator
				.hasNext();) {
			ConfigParser cp = (ConfigParser) iterator.next();
			if(T == null ){return;}
			if(!indexedSummaries.containsKey(cp.count)){
				ValueSummary v = new ValueSummary();
				indexedSummaries.put(cp.count,v);
				summaries.add(v);
			}
			ValueSummary vs = indexedSummaries.get(cp.count);
			
			// Fields map across under different names: scale to average, label to text, limit to
			// count and description to unit.
			vs.average = cp.scale;
			vs.text = cp.label;
			vs.count = cp.limit;
			vs.name = cp.name;
			vs.unit = cp.description;
			
			
			
		}
		settings.summaries = summaries;
		
	}
	
	/**
	 * Returns the trimmed rest of the line, starting one character past the separator's first
	 * occurrence. Returns null when the separator is absent.
	 */
	String extractValue(String line){
		String value = null;
		int i = line.indexOf("");
		if(i > -1){
			value =  line.substring(i + 1);
			value = value.trim();
		}
		return value;
	}
	private static final String[] keywords;

	// decodes the obfuscated keyword table: two blobs of length-prefixed chunks, each with its own key
	static {
		String[] decoded = new String[9];
		java.util.Arrays.fill(decoded, "");
		int count = 0;
		String blob = "";
		int chunkLength = 8;
		int key = 118;
		boolean secondBlob = false;
		int pos = 0;
		while (true) {
			char[] chars = blob.substring(pos, Math.min(pos + chunkLength, blob.length())).toCharArray();
			for (int j = 0; j < chars.length; j++) {
				int mask;
				switch (j % 7) {
					case 0:
						mask = 84;
						break;
					case 1:
						mask = 127;
						break;
					case 2:
						mask = 64;
						break;
					case 3:
						mask = 119;
						break;
					case 4:
						mask = 74;
						break;
					case 5:
						mask = 125;
						break;
					default:
						mask = 102;
						break;
				}
				chars[j] = (char) (chars[j] ^ (key ^ mask));
			}
			decoded[count++] = new String(chars).intern();
			pos += chunkLength;
			if (pos < blob.length()) {
				chunkLength = blob.charAt(pos);
				pos++;
			} else if (!secondBlob) {
				blob = "";
				chunkLength = 8;
				key = 61;
				secondBlob = true;
				pos = 0;
			} else {
				break;
			}
		}
		keywords = decoded;
	}

}
