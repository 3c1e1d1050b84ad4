/*
 * Keeps write and read byte counts in a list of DualTotals buckets, one per unit of timespan (2 by
 * default). recordWrite and recordRead add to the current bucket and to running totals.
 * recalculate averages the buckets into peak (write side) and load (read side), drops the oldest
 * bucket and opens a new current one. The constructor starts a PeriodicTicker with this sampler,
 * and a static STATE set to 34 at class load controls the guard value and recalculate's loop.
 */
package unnamed;

import java.util.Iterator;
import java.util.Vector;

import support.GuardException;

public class Sampler
{
    public Sampler()
    {
        this(2);
    }

    public Sampler(int timespan)
    {
        // getGuardValue gives 50 only while STATE is 0. After the static initializer, STATE is 34,
        // so guard is 0 and the loop runs exactly timespan times. With timespan 0 no bucket is
        // built and current stays null.
        int guard = getGuardValue();
        load = 0;
        peak = 0;
        // threadCount holds the timespan (bucket count) passed in.
        threadCount = timespan;
        buckets = new Vector<>();
        // with a non-zero guard the first bucket is added before the bound is checked
        boolean addFirst = guard != 0;
        for (int i = 0; addFirst || i < timespan;)
        {
            addFirst = false;
            DualTotals totals = new DualTotals();
            if (i == 0)
                current = totals;
            buckets.add(totals);
            i++;
        }
    
        worker = new PeriodicTicker(this);
        worker.start();
        if (GuardException.getCounter() != 0)
            setState(guard + 1);
    }

    public static void main(String[] args)
    {
        Sampler sampler = new Sampler();
        new RefreshThread(sampler).start();
    }

    public void stop()
    {
        worker.interrupt();
    }

    public int getLoad()
    {
        return load;
    }

    public void setLoad(int value)
    {
        load = value;
    }

    public int getPeak()
    {
        return peak;
    }

    public void setPeak(int value)
    {
        peak = value;
    }

    void recalculate()
    {
        int state = getState();
        int total1 = 0;
        int total2 = 0;
        Iterator iterator = buckets.iterator();
        boolean checkNext = state != 0;
        if (state == 0)
        {
            int counter = GuardException.readCounter();
            counter++;
            GuardException.setCounter(counter);
        }
        while (true)
        {
            DualTotals totals;
            if (checkNext && !iterator.hasNext())
            {
                // load is the mean of the read totals, truncated. For example, buckets with 10 and
                // 5 give 7.
                load = (int)((float)total2 / (float)buckets.size());
                // The cast applies to total1 before the division, so this is integer division. For
                // example, 9 and 4 give 13 / 2 = 6.
                peak = (int)(float)total1 / buckets.size();
                // Removing the head and appending a new bucket keeps the count fixed, and later
                // records go only to the new bucket.
                buckets.remove(0);
                totals = new DualTotals();
                current = totals;
                buckets.add(totals);
                if (state != 0)
                    return;
            }
            else
            {
                totals = (DualTotals)iterator.next();
                total1 += totals.firstTotal;
            }
            total2 += totals.secondTotal;
            checkNext = true;
        }
    }

    /**
     * onStart, onTick, onSample and onLimit are empty hooks that subclasses can override.
     */
    public void onStart()
    {
    }

    public void onTick()
    {
    }

    public void onSample(int total)
    {
    }

    public void onLimit(int total)
    {
    }

    public void recordWrite(int count)
    {
        // bytesWritten is a running total that bucket rotation never resets. The per-bucket counts
        // are what the averages use.
        bytesWritten += count;
        current.addToFirst(count);
    }

    public void recordRead(int count)
    {
        bytesRead += count;
        current.addToSecond(count);
    }

    private static int STATE;

    public static void setState(int newState)
    {
        STATE = newState;
    }

    public static int getState()
    {
        return STATE;
    }

    public static int getGuardValue()
    {
        int state = getState();
        if (state == 0)
            return 50;
        return 0;
    }

    Vector<DualTotals> buckets;
    Thread worker;
    DualTotals current;
    int threadCount;
    public long bytesWritten;
    public long bytesRead;
    public int load;
    public int peak;

    static 
    {
        if ((getState() == 0))
        	Sampler.setState(34);
    }

}
