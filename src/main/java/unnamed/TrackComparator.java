/*
 * Orders Row objects by the column named in currentKey, a mutable field that starts as the key
 * passed to the constructor. Name and title sort by getName and label by getLabel, both compared
 * by a Collator for the China locale. Count, size and score go through the integer, long and float
 * comparisons of the helper comparators. Description compares each row's config description, with
 * a missing config or description treated as an empty string. A key that matches none of these
 * makes every comparison return 1.
 */
package unnamed;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

class TrackComparator
  implements Comparator<Row>
{
  public int compare(Row o1, Row o2)
  {
    // Both the name and the title keys sort on getName.
    if ((this.currentKey.equals(EntryTableModel.KEY_NAME)) || 
      (this.currentKey.equals(EntryTableModel.KEY_TITLE)))
    {
      return this.collator.compare(o1.getName(), o2.getName());
    }if (this.currentKey.equals(EntryTableModel.KEY_LABEL))
    {
      return this.collator.compare(o1.getLabel(), 
        o2.getLabel());
    }if (this.currentKey.equals(EntryTableModel.KEY_COUNT))
    {
      Integer x = Integer.valueOf(o1.getCount());
      Integer y = Integer.valueOf(o2.getCount());

      return this.integerComparator.compare(x, y);
    }if (this.currentKey.equals(EntryTableModel.KEY_SIZE))
    {
      Long x = Long.valueOf(o1.getSize());
      Long y = Long.valueOf(o2.getSize());
      return this.longComparator.compare(x, y);
    }if (this.currentKey.equals(EntryTableModel.KEY_SCORE))
    {
      int floatRank = this.integerComparator.compareFloats(o1.getScore(), 
        o2.getScore());
      return floatRank;
    }if (this.currentKey.equals(EntryTableModel.KEY_DESCRIPTION)) {
      // The empty default lets rows without a config or description still be compared by the
      // collator.
      String desc1 = "";
      ConfigEntry3 cfg = o1.getConfig();
      if ((cfg != null) && (cfg.getDescription() != null)) {
        desc1 = cfg.getDescription();
      }

      String desc2 = "";
      cfg = o2.getConfig();
      if ((cfg != null) && (cfg.getDescription() != null)) {
        desc2 = cfg.getDescription();
      }
      return this.collator.compare(desc1, desc2);
    }
    return 1;
  }

  TrackComparator(SortableTable sortableTable, String defaultComparator)
  {
    this.owner = sortableTable;
    this.initialKey = defaultComparator;
    // Collator compares text by the rules of the locale rather than by raw char values.
    this.collator = Collator.getInstance(Locale.CHINA);
    this.longComparator = new LongComparator();
    this.integerComparator = new IntegerComparator();

    this.currentKey = this.initialKey;
  }

  String currentKey;
  final SortableTable owner;
  final String initialKey;
  final Comparator collator;
  final LongComparator longComparator;
  final IntegerComparator integerComparator;
}
