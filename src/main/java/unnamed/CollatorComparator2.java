/*
 * Orders DocumentRecords by title with a Chinese-locale Collator, so titles follow that locale's
 * collation rules rather than raw char codes.
 */
package unnamed;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

class CollatorComparator2 implements Comparator<DocumentRecord> {
    final Comparator<Object> collator = Collator.getInstance(Locale.CHINA);

    @Override
    public int compare(DocumentRecord first, DocumentRecord second) {
        return collator.compare(first.getTitle(), second.getTitle());
    }

}
