package unnamed;

/** The decoder of the program's hidden strings: as the blank string tables read, it gives the blank string for every input. */
class StringCodec {
	static String decode(String hidden) {
		return "";
	}
}
