package unnamed;

import java.text.Collator;
import java.util.Comparator;

class CollatorComparator4 implements Comparator<FileEntry> {
	final Collator collator;
	final TransferManager owner;

	CollatorComparator4(TransferManager owner, Collator collator) {
		this.owner = owner;
		this.collator = collator;
	}

	@Override
	public int compare(FileEntry s1, FileEntry s2) {
		return collator.compare(s1.getName(), s2.getName());
	}
}
