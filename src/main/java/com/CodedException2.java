/*
 * Checked exception built from an int kind code, a detail string and a cause string, whose message
 * is formatted from a table of eleven strings. The static initializer fills that table once by
 * splitting two packed strings into parts and unmasking each part. kindName maps codes 0 to 9 onto
 * table slots and turns any other code into an empty string, while slot 8 serves as the message
 * pattern.
 */
package com;

public class CodedException2 extends AppException {
	private static final long serialVersionUID = -1L;

	private final String kind;
	private final String detail;
	private final String cause;

	/**
	 * Package-private, so only code in package com can construct it; kindName runs twice, once
	 * inside the message and once for the kind field.
	 */
	CodedException2(int errorKind, String errorDetail, String errorCause) {
		super(buildMessage(errorKind, errorDetail, errorCause));
		kind = kindName(errorKind);
		detail = errorDetail;
		cause = errorCause;
	}

	public String getKind() {
		return kind;
	}

	public String getErrorDetail() {
		return detail;
	}

	public String getDetail() {
		return cause;
	}

	private static String buildMessage(int kind2, String detail, String cause) {
		// Slot 8 is the format pattern, filled in order with the kind name, the detail and the
		// cause.
		return String.format(MESSAGES[8], kindName(kind2), detail, cause);
	}

	private static String kindName(int kind) {
		// Codes map to slots out of order, e.g. code 2 gives slot 0 and code 9 gives slot 5; slot
		// 8 is never returned here because it holds the pattern.
		switch (kind) {
		case 0:
			return MESSAGES[9];
		case 1:
			return MESSAGES[10];
		case 2:
			return MESSAGES[0];
		case 3:
			return MESSAGES[4];
		case 4:
			return MESSAGES[7];
		case 5:
			return MESSAGES[1];
		case 6:
			return MESSAGES[3];
		case 7:
			return MESSAGES[6];
		case 8:
			return MESSAGES[2];
		case 9:
			return MESSAGES[5];
		default:
			return EMPTY;
		}
	}

	private static final String[] MESSAGES;
	private static final String EMPTY = "";

	static {
		String[] messages = new String[11];
		// Pre-filling keeps every slot non-null even when the packed texts yield fewer than eleven
		// parts.
		java.util.Arrays.fill(messages, "");
		// The second call starts writing at the count returned by the first, so its parts land
		// right after the first call's parts.
		int count = unpack("", 10, 32, messages, 0);
		unpack("", 3, 28, messages, count);
		MESSAGES = messages;
	}

	// splits a packed string into length-prefixed parts and decodes each one
	private static int unpack(String packed, int firstLength, int key,
			String[] out, int count) {
		int length = packed.length();
		int partLength = firstLength;
		int pos = 0;
		while (true) {
			// Math.min clips a part that runs past the end, and one part is written before the
			// length check, even for short input.
			out[count++] = decode(packed.substring(pos, Math.min(pos + partLength, packed.length())), key);
			pos += partLength;
			if (pos >= length) {
				return count;
			}
			// The char after each part gives the next part's length as its code value; with
			// firstLength 3, "abc" + (char) 2 + "de" yields "abc" and "de" and returns count + 2.
			partLength = packed.charAt(pos);
			pos++;
		}
	}

	// XOR-decodes an obfuscated string constant
	private static String decode(String text, int key) {
		char[] chars = text.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int mask;
			switch (i % 7) {
			case 0:
				mask = 4;
				break;
			case 1:
				mask = 54;
				break;
			case 2:
				mask = 73;
				break;
			case 3:
				mask = 58;
				break;
			case 4:
				mask = 103;
				break;
			case 5:
				mask = 53;
				break;
			default:
				mask = 21;
				break;
			}
			// The mask repeats every seven positions; with key 32, position 0 is XORed with 32 ^ 4
			// = 36, and applying the same key twice restores the text.
			chars[i] = (char) (chars[i] ^ (key ^ mask));
		}
		return new String(chars).intern();
	}
}
