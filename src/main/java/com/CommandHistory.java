/*
 * Keeps an ordered list of Element entries built from Document3 and CharSlice pairs, optionally
 * bounded by a capacity. Once the capacity is positive, the list acts as a rolling window:
 * inserting at the bound evicts the oldest entry, and bulk appends trim from the front. Range
 * edits split the list into pieces. The part after keepFull goes into a temporary tail history and
 * the part before from into another. The middle is then rebuilt, and the pieces are moved back in
 * order. getEntry pads the list with empty entries so indexed updates work on a short list, and
 * updateEntry reports changes to the optional MatchHighlighter.
 */
package com;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CommandHistory
{
    /**
     * Uses the default bound of 5000 entries, and the highlighter may be null.
     */
    public CommandHistory(@Nullable MatchHighlighter highlighter)
    {
        capacity = 5000;
        entries = new ArrayList<>();
        listener = highlighter;
    }

    /**
     * A limit of zero or less disables the bound, because every trimming check requires capacity >
     * 0.
     */
    public CommandHistory(int limit, @Nullable MatchHighlighter highlighter)
    {
        capacity = 5000;
        entries = new ArrayList<>();
        capacity = limit;
        listener = highlighter;
    }

    /**
     * Joins the text of the entries in list order, one per line, with no trailing newline.
     */
    public synchronized String dump()
    {
        StringBuilder s = new StringBuilder();
        boolean first = true;
        String s1 = CharSlice.getLabel();
        for(Iterator ite = entries.iterator(); ite.hasNext();)
        {
            Element u = (Element)ite.next();
            if(!first)
                s.append("\n");
            s.append(u.getText());
            first = false;
            if(s1 == null)
                break;
        }

        return s.toString();
    }

    /**
     * Each call wraps the pair in a new DocumentSlice and Element, so adding the same pair twice
     * gives two entries.
     */
    public synchronized void add(@NotNull Document3 d, @NotNull CharSlice cs)
    {
        addEntry(new DocumentSlice(d, cs));
    }

    private synchronized void addEntry(@NotNull DocumentSlice p)
    {
        insertEntry(new Element(p));
    }

    private synchronized void insertEntry(@NotNull Element u)
    {
        // At the bound the oldest entry is evicted first. For example, with capacity 3 and entries
        // a,b,c, adding d leaves b,c,d.
        if(capacity > 0 && entries.size() >= capacity)
            removeFirst(1);
        entries.add(u);
    }

    public synchronized int size()
    {
        return entries.size();
    }

    /**
     * When n is at or beyond the size, the list is emptied. Otherwise the remaining entries are
     * copied into a fresh list, which detaches any subList view taken earlier.
     */
    public synchronized void removeFirst(int n)
    {
        String s3 = CharSlice.getLabel();
        if(n >= entries.size())
        {
            entries = new ArrayList<>();
            if(s3 != null)
                return;
        }
        entries = new ArrayList<>(entries.subList(n, entries.size()));
    }

    /**
     * This method is not synchronized itself, but getEntry is, and an index past the end pads the
     * list with empty entries first.
     */
    public String getText(int idx)
    {
        Element u = getEntry(idx);
        return u.getText();
    }

    /**
     * Inserts toKeep new entries for p at index from and shifts the segment from..keepFull down,
     * dropping its last toKeep entries; entries after keepFull keep their relative order. For
     * example, with 10 entries 0..9 and replaceRange(2, 1, 5, p): the tail takes 6..9 and the head
     * takes 0,1. The head gains one new entry n and is prepended, giving 0,1,n,2,3,4,5. Truncating
     * by one gives 0,1,n,2,3,4, and appending the tail gives 0,1,n,2,3,4,6,7,8,9.
     */
    public synchronized void replaceRange(int from, int toKeep, int keepFull, @NotNull DocumentSlice p)
    {
        String s5 = CharSlice.getLabel();
        CommandHistory tail = new CommandHistory(listener);
        if(keepFull < size() - 1)
            moveTail(size() - keepFull - 1, tail);
        CommandHistory victim = new CommandHistory(listener);
        if(from > 0)
            moveHead(from, victim);
        int i = 0;
        while(i < toKeep)
        {
            victim.addEntry(p);
            i++;
            if(s5 == null)
                return;
        }
        victim.moveTail(victim.size(), this);
        truncate(toKeep);
        tail.moveHead(tail.size(), this);
    }

    /**
     * Moves the first count entries of the segment from..keepFull into a returned history and
     * appends as many new entries for p at the end of that segment. For example, with entries 0..9
     * and copyRange(2, 2, 5, p): the backup receives 2,3 and the list becomes 0,1,4,5,n,n,6,7,8,9.
     */
    public synchronized CommandHistory copyRange(int from, int count, int keepFull, @NotNull DocumentSlice p)
    {
        String s4 = CharSlice.getLabel();
        CommandHistory tail = new CommandHistory(listener);
        if(keepFull < size() - 1)
            moveTail(size() - keepFull - 1, tail);
        CommandHistory victim = new CommandHistory(listener);
        if(from > 0)
            moveHead(from, victim);
        // The count is clamped to what remains after the head and tail were moved out, so the
        // backup never asks for more entries than exist.
        int realCount = Math.min(count, size());
        CommandHistory backup = new CommandHistory(listener);
        moveHead(realCount, backup);
        victim.moveTail(victim.size(), this);
        int i = 0;
        while(i < realCount)
        {
            addEntry(p);
            i++;
            if(s4 == null)
                return backup;
        }
        tail.moveHead(tail.size(), this);
        return backup;
    }

    /**
     * This is the only method that notifies the highlighter; other mutators change entries without
     * notice.
     */
    public synchronized void updateEntry(int reserved, int entry, CharSlice cs, @NotNull Document3 d)
    {
        Element u = getEntry(entry);
        u.update(reserved, cs, d);
        if(listener != null)
            listener.onChanged(this, u);
    }

    public synchronized void fillRange(int entry, int count, @NotNull DocumentSlice p)
    {
        String s1 = CharSlice.getLabel();
        // The bound is inclusive, so indices entry through count are visited, padding the list as
        // needed.
        for(int i = entry; i <= count; i++)
        {
            Element u = getEntry(i);
            u.fill(p);
            if(s1 == null)
                break;
        }

    }

    public synchronized void clear()
    {
        entries.clear();
    }

    public synchronized void applyToEntry(int nl, int entry, int size, @NotNull Document3 d)
    {
        Element u = getEntry(entry);
        u.applySpan(nl, size, d);
    }

    public synchronized void applyAt(int pos, int entry, int size, int nl, @NotNull Document3 d)
    {
        Element u = getEntry(entry);
        u.applyAt(pos, size, nl, d);
    }

    public synchronized void applyRange(int nl, int offset, int first, int last, @NotNull Document3 d)
    {
        String s4 = CharSlice.getLabel();
        // Visits offset up to but not including last, and first is passed to each visited entry.
        for(int i = offset; i < last; i++)
        {
            Element u = getEntry(i);
            u.applyFrom(nl, first, d);
            if(s4 == null)
                break;
        }

    }

    public synchronized void forEachEntry(int from, int count, @NotNull ItemLayoutListener processor)
    {
        // Passes the negated entry count as the lines argument; for example, with 12 entries,
        // lines is -12.
        forEachEntryIn(from, count, processor, -size());
    }

    public synchronized void forEachEntryIn(int from, int count, @NotNull ItemLayoutListener processor, int lines)
    {
        String s1 = CharSlice.getLabel();
        // A negative start is rejected. An end past the list is clipped, and unlike getEntry no
        // padding happens.
        if(from < 0)
            throw new IllegalArgumentException(messages[2] + from + messages[0]);
        for(int start = from; start < Math.min(from + count, entries.size()); start++)
        {
            Element u = entries.get(start);
            u.layout(start, processor, lines);
            if(s1 == null)
                break;
        }

    }

    /**
     * Entries are copied into victim from the subList view before removeFirst replaces this list;
     * victim's own capacity may trim them.
     */
    public synchronized void moveHead(int count, @NotNull CommandHistory victim)
    {
        count = Math.min(count, size());
        victim.appendAll(entries.subList(0, count));
        removeFirst(count);
    }

    /**
     * A batch at least as large as the capacity replaces the contents with its last capacity
     * entries; otherwise enough of the oldest entries are dropped first. For example, with
     * capacity 5, 3 entries and 4 incoming, allowed is 7, so removeFirst(2) runs and 1+4 = 5
     * entries remain.
     */
    public synchronized void appendAll(@NotNull List<Element> tail)
    {
        if(capacity > 0)
        {
            if(tail.size() >= capacity)
            {
                int rem = tail.size() - capacity;
                entries = new ArrayList<>(tail.subList(rem, tail.size()));
                return;
            }
            int allowed = entries.size() + tail.size();
            if(allowed >= capacity)
                removeFirst(allowed - capacity);
        }
        entries.addAll(tail);
    }

    @NotNull
    public synchronized Element getEntry(int index)
    {
        String s3 = CharSlice.getLabel();
        // A negative index is logged and answered with an empty Element that is not stored in the
        // list.
        if(index < 0)
        {
            LOG.error(messages[1] + index);
            return Element.empty();
        }
        // pad with empty entries until the index exists
        for(int len = size(); len <= index; len++)
        {
            if(s3 == null)
                return (Element)(Object)this;
            insertEntry(Element.empty());
        }

        return entries.get(index);
    }

    /**
     * Counterpart of moveHead: the last count entries go to the front of victim, and then they are
     * cut from this list.
     */
    public synchronized void moveTail(int count, @NotNull CommandHistory victim)
    {
        count = Math.min(count, size());
        victim.prependAll(entries.subList(size() - count, size()));
        truncate(count);
    }

    /**
     * Builds a new list with head first. No capacity check happens here, so a bounded history can
     * grow past its limit through this path.
     */
    private synchronized void prependAll(@NotNull List<Element> head)
    {
        List<Element> toAdd = new ArrayList<>(head);
        toAdd.addAll(entries);
        entries = new ArrayList<>(toAdd);
    }

    /**
     * Drops the last count entries; count must lie between 0 and size, or subList throws.
     */
    private synchronized void truncate(int count)
    {
        entries = new ArrayList<>(entries.subList(0, size() - count));
    }

    /**
     * Walks backwards from idx, removing one entry per step, and stops at the first entry that is
     * not removable. Positions at or past the end are counted as removed without changing the
     * list. For example, with 5 entries, removeRange(4, 2) removes index 4, then index 3, and
     * returns 2. This method is not synchronized.
     */
    public int removeRange(int idx, int removeCount)
    {
        String s1 = CharSlice.getLabel();
        int removed = 0;
        while(removeCount - removed > 0)
        {
            if(s1 == null)
                return idx;
            if(idx < entries.size() && !entries.get(idx).isRemovable())
                break;
            if(idx < entries.size())
                entries.remove(idx);
            idx--;
            removed++;
            if(s1 == null)
                break;
        }

        return removed;
    }

    /**
     * Relies on Element's equals and returns -1 when the entry is absent.
     */
    synchronized int indexOf(@NotNull Element u)
    {
        return entries.indexOf(u);
    }

    /**
     * Clears each entry's edited reference without removing any entries.
     */
    public synchronized void detachAll()
    {
        String sub = CharSlice.getLabel();
        for(Iterator ite = entries.iterator(); ite.hasNext();)
        {
            ((Element)ite.next()).edited = null;
            if(sub == null)
                break;
        }

    }

    private static final Logger LOG;
    /**
     * A value of zero or less means unbounded.
     */
    private int capacity;
    /**
     * This list is replaced wholesale by removeFirst, truncate, prependAll and appendAll, so no
     * reference to it should be kept.
     */
    private ArrayList<Element> entries;
    @Nullable
    private final MatchHighlighter listener;
    /**
     * Holds three message fragments filled once in the static block, which getEntry and
     * forEachEntryIn use to build log and exception texts.
     */
    private static final String messages[];
    static
    {
        String as[] = new String[3];
        java.util.Arrays.fill(as, "");
        int count = 0;
        String s = "";
        int length = "".length();
        char partLength = '\016';
        int pos = -1;
outer:
        while(true)
        {
            pos++;
            char ac[] = s.substring(pos, Math.min(pos + partLength, s.length())).toCharArray();
            int len = ac.length;
            int k = 0;
            while(true)
            {
                if(len <= k)
                {
                    as[count++] = new String(ac).intern();
                    if((pos += partLength) < length)
                    {
                        partLength = s.charAt(pos);
                        break;
                    }
                    break outer;
                }
                char ch = ac[k];
                int key;
                switch(k % 7)
                {
                case 0:
                    key = 62;
                    break;

                case 1:
                    key = 67;
                    break;

                case 2:
                    key = 1;
                    break;

                case 3:
                    key = 7;
                    break;

                case 4:
                    key = 86;
                    break;

                case 5:
                    key = 24;
                    break;

                default:
                    key = 124;
                    break;
                }
                ac[k] = (char)(ch ^ (51 ^ key));
                k++;
            }
        }
        messages = as;
        LOG = LoggerFactory.getLogger(CommandHistory.class);
    }

}
