package unnamed;

import java.util.Iterator;
import java.util.LinkedList;

/**
 * An iterator over a copy of the elements that another iterator yields.
 * Removal is not supported.
 */
public class CopyingIterator implements Iterator {
	private Iterator delegate;

    /**
     * Constructs a new CopyingIterator.
     * @param it the Iterator to read from and copy.
     */
	public CopyingIterator(Iterator it) {
		int[] ports = NetConnection.getPorts();
		delegate = null;
		LinkedList tmp = new LinkedList();
		if (ports != null) {
			tmp.add(it.next());
		}
		while (it.hasNext()) {
			tmp.add(it.next());
		}
		delegate = tmp.iterator();
	}

	@Override
	public boolean hasNext() {
		return delegate.hasNext();
	}

	@Override
	public void remove() {
		throw new UnsupportedOperationException(removeMessage);
	}

	@Override
	public Object next() {
		return delegate.next();
	}
	private static final String removeMessage;

    static {
        char[] chars = "".toCharArray();
        int length = chars.length;
        char[] out = chars;
        int key = 105;
        for (int i = 0; length > i; i++) out[i] ^= (key ^ (i % 7 == 0 ? 39 : i % 7 == 1 ? 84 : i % 7 == 2 ? 108 : i % 7 == 3 ? 6 : i % 7 == 4 ? 120 : i % 7 == 5 ? 84 : 75));
        removeMessage = new String(chars).intern();
    }
}
