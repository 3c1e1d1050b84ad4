/*
 * Orders FileNode objects by name using the given locale-aware Collator.
 */
package unnamed;

import java.text.Collator;
import java.util.Comparator;

class CollatorComparator implements Comparator<FileNode> {
	final Collator collator;
	final TransferManager owner;

    CollatorComparator(TransferManager owner,Collator collator) {
		this.owner = owner;
		this.collator = collator;
	}

	@Override
	public int compare(FileNode s1, FileNode s2) {
		// The collator's rules decide case and accent handling, so two different names can compare
		// equal.
		return collator.compare(s1.getName(),s2.getName());
	}
}
