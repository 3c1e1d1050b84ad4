/*
 * An immutable event, whose source is a SerialPortExtended, that carries a row index and two
 * flags, leading and trailing. The constructor takes leading before trailing, the opposite of the
 * order of the fields.
 */
package unnamed;

import java.util.EventObject;

public class StateChangeEvent extends EventObject {
	private final int row;
	private final boolean trailing;
	private final boolean leading;

	public StateChangeEvent(SerialPortExtended source, int row, boolean leading, boolean trailing) {
		super(source);
		this.row = row;
		this.trailing = trailing;
		this.leading = leading;
	}

	public int getRow() {
		return row;
	}

	public boolean isTrailing() {
		return trailing;
	}

	public boolean isLeading() {
		return leading;
	}
}
