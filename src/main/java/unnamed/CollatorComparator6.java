/*
 * Orders records by name with a Chinese-locale collator, so sorting follows that locale's rules
 * instead of raw character codes.
 */
package unnamed;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

class CollatorComparator6 implements Comparator<ItemRecord2> {
	final Comparator collator = Collator.getInstance(Locale.CHINA);

	public int compare(ItemRecord2 first, ItemRecord2 second) {
		return collator.compare(first.getName(), second.getName());
	}
}
