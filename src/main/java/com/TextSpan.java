/*
 * Holds a half-open range [start, end) of text in an owning element, with colour attributes and a
 * removed flag. Range and attributes are fixed at construction. Subclasses choose what removal
 * does through onRemove, which remove runs before setting the flag. mergeAttributes lets the
 * span's own colours win and fills gaps from the given attributes.
 */
package com;

import org.jetbrains.annotations.NotNull;

public abstract class TextSpan {
	private final Element owner;
	private final int start;
	private final int end;
	private final Document3 attributes;
	private boolean removed = false;

	TextSpan(@NotNull Element owner, int offset, int length, @NotNull Document3 attributes){
		// Negative offsets and lengths are rejected. A length of zero is accepted and gives an
		// empty span whose start equals its end.
		if(offset < 0){
			throw new IllegalArgumentException(messages[2] + offset);
		}
		if(length < 0){
			throw new IllegalArgumentException(messages[1] + length);
		}

		this.owner = owner;
		this.start = offset;
		this.end = offset + length;
		this.attributes = attributes;
	}

	@NotNull
	public Element getOwner(){
		return owner;
	}

	public int getStart(){
		return start;
	}

	public int getEnd(){
		return end;
	}

	public int getLength(){
		return end - start;
	}

	public boolean isRemoved(){
		return removed;
	}

	public final void remove(){
		// onRemove runs first, so if it throws, the removed flag stays false.
		onRemove();
		removed = true;
	}

	protected abstract void onRemove();

	/**
	 * Shared edges do not count as overlap: a span 2..5 against 5..8 fails the first test (5 <=
	 * 5), while against 4..8 both tests fail and it overlaps.
	 */
	public boolean overlaps(int start, int end){
		if(this.end <= start) return false;
		if(end <= this.start) return false;
		return true;
	}

	@NotNull
	public Document3 mergeAttributes(@NotNull Document3 source){
		// Each colour is chosen on its own. A span with a foreground but no background keeps its
		// foreground and takes the source's background.
		ColorValue fg = attributes.getForeground();
		if(fg == null){
			fg = source.getForeground();
		}

		ColorValue bg = attributes.getBackground();
		if(bg == null){
			bg = source.getBackground();
		}

		return new Document3(fg, bg);
	}

	@Override
	public String toString(){
		StringBuilder sb = new StringBuilder();
		return sb.append(messages[3]).append(start).append(messages[0]).append(end).append(messages[4]).append(removed).toString();
	}

	/**
	 * Five text fragments filled by the static block. The constructor uses entries 2 and 1 as
	 * error prefixes, and toString puts entries 3, 0 and 4 between start, end and the removed
	 * flag.
	 */
	private static final String[] messages;

	// decodes the message table from its encoded form
	static {
		String[] decoded = new String[5];
		java.util.Arrays.fill(decoded, "");
		int count = 0;
		String data = "";
		int dataLength = "".length();
		char chunkLength = '\f';
		int pos = -1;
		outer:
		while(true){
			int key = 23;
			pos++;
			String chunk = data.substring(pos, Math.min(pos + chunkLength, data.length()));
			int stage = -1;
			while(true){
				char[] chars = chunk.toCharArray();
				for(int index = 0; index < chars.length; index++){
					int salt;
					switch(index % 7){
						case 0: salt = 12; break;
						case 1: salt = 88; break;
						case 2: salt = 47; break;
						case 3: salt = 7; break;
						case 4: salt = 77; break;
						case 5: salt = 67; break;
						default: salt = 61; break;
					}
					chars[index] = (char) (chars[index] ^ (key ^ salt));
				}
				String value = new String(chars).intern();
				switch(stage){
					case 0:
						decoded[count++] = value;
						if((pos += chunkLength) < dataLength){
							chunkLength = data.charAt(pos);
							break;
						}
						messages = decoded;
						break outer;
					default:
						decoded[count++] = value;
						if((pos += chunkLength) < dataLength){
							chunkLength = data.charAt(pos);
							continue outer;
						}
						data = "";
						dataLength = "".length();
						chunkLength = '\f';
						pos = -1;
						break;
				}
				key = 72;
				pos++;
				chunk = data.substring(pos, Math.min(pos + chunkLength, data.length()));
				stage = 0;
			}
		}
	}
}
