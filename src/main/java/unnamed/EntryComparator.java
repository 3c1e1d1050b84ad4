/*
 * Orders Settings entries by the column named in sortKey, matching it against key constants in
 * ResultTableModel. Paths and titles are compared by a collator for Locale.CHINA, width and the
 * tag and item counts by an integer comparator, and height, timestamp and deadline by a long
 * comparator. sortKey starts equal to initialKey and is not final, so a later change to it
 * re-targets every following compare.
 */
package unnamed;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

class EntryComparator implements Comparator<Settings>
{

    EntryComparator(ColumnTable table, String sort)
    {
        this.table = table;
        collator = Collator.getInstance(Locale.CHINA);
        longComparator = new LongComparator();
        intComparator = new IntegerComparator();
        initialKey = sort;
        sortKey = initialKey;
    }

    @Override
    public int compare(Settings a, Settings b)
    {
        String probe = SessionPanel3.getToken();
        if (sortKey.equals(ResultTableModel.pathKey))
            return collator.compare(a.getPath(), b.getPath());
        if (sortKey.equals(ResultTableModel.widthKey))
            return intComparator.compare(Integer.valueOf(a.getWidth()), Integer.valueOf(b.getWidth()));
        if (sortKey.equals(ResultTableModel.titleKey))
        {
            String titleA = a.getTitle();
            String titleB = b.getTitle();
            boolean checkA = true;
            // A null title is treated as an empty string.
            if (titleA == null)
            {
                titleA = "";
                checkA = probe != null;
            }
            // A title that starts with the prefix key has every occurrence of keys[0] removed
            // before collation. Only the stripped text decides the order.
            if (checkA && titleA.startsWith(keys[1]))
                titleA = "" + titleA.replace(keys[0], "");
            if (titleB == null)
            {
                titleB = "";
                if (probe == null)
                    return collator.compare(titleA, titleB);
            }
            if (titleB.startsWith(keys[0]))
                titleB = "" + titleB.replace(keys[0], "");
            return collator.compare(titleA, titleB);
        }
        if (sortKey.equals(ResultTableModel.heightKey))
        {
            long he = a.getHeight();
            long heB = b.getHeight();
            // a missing height sorts as 255^4
            if (he == 0L)
            {
                // A zero height is replaced by 255^4. For example, heights 0 and 100 become
                // 4228250625 and 100, so in ascending order the entry without a height comes after
                // the one with height 100.
                he = 4228250625L;
            }
            if (heB == 0L)
            {
                heB = 4228250625L;
            }
            return longComparator.compare(Long.valueOf(he), Long.valueOf(heB));
        }
        if (sortKey.equals(ResultTableModel.tagsKey))
            return intComparator.compare(Integer.valueOf(a.getTags().size()), Integer.valueOf(b.getTags().size()));
        if (sortKey.equals(ResultTableModel.itemsKey))
            return intComparator.compare(Integer.valueOf(a.getItems().size()), Integer.valueOf(b.getItems().size()));
        if (sortKey.equals(ResultTableModel.timestampKey))
        {
            long tsA = a.getTimestamp();
            long tsB = b.getTimestamp();
            return longComparator.compare(Long.valueOf(tsA), Long.valueOf(tsB));
        }
        if (sortKey.equals(ResultTableModel.deadlineKey))
        {
            long dlA = a.getDeadline();
            long dlB = b.getDeadline();
            return longComparator.compare(Long.valueOf(dlA), Long.valueOf(dlB));
        } else
        {
            // Any key not matched above returns 1, whatever the two entries hold.
            return 1;
        }
    }

    final ColumnTable table;
    /**
     * Declared as a raw Comparator, so compare accepts the String pairs passed above without
     * generic checks.
     */
    final Comparator collator;
    final LongComparator longComparator;
    final IntegerComparator intComparator;
    String sortKey;
    final String initialKey;
    private static final String[] keys;

    static 
    {
        // decodes the obfuscated key table
        String[] X = new String[2];
        // Fills X with two strings. Each chunk's length is read from the delimiter char, and each
        // char is XORed with K ^ mask, the mask cycling through seven values.
        java.util.Arrays.fill(X, "");
        int Y = 0;
        String ENCODED = "";
        int LEN = ENCODED.length();
        char DELIM = '\002';
        int OFFSET = -1;
    EncodedLoop:
        while (true)
        {
            OFFSET++;
            char[] chunkArray = ENCODED.substring(OFFSET, Math.min(OFFSET + DELIM, ENCODED.length())).toCharArray();
            int K = 104;
            for (int I = 0; chunkArray.length > I; I++)
            {
                int mask;
                switch (I % 7)
                {
                case 0:
                    mask = 31;
                    break;
                case 1:
                    mask = 49;
                    break;
                case 2:
                    mask = 64;
                    break;
                case 3:
                    mask = 121;
                    break;
                case 4:
                    mask = 21;
                    break;
                case 5:
                    mask = 123;
                    break;
                default:
                    mask = 61;
                    break;
                }
                chunkArray[I] = (char) (chunkArray[I] ^ (K ^ mask));
            }
            String chunk = new String(chunkArray).intern();
            X[Y++] = chunk;
            if ((OFFSET += DELIM) < LEN)
            {
                DELIM = ENCODED.charAt(OFFSET);
                continue EncodedLoop;
            }

            keys = X;
            break;
        }
    }
}
