/*
 * Samples every live thread's CPU time through ThreadMXBean and logs how many milliseconds each
 * used since the previous run, then a closing line. lastCpuTimes, keyed by thread id, carries
 * readings from one run to the next, so the first run reports each thread's whole CPU time.
 * Flags5.getLastResult() is read once per run, and checks on it cut the loops short when it is 0.
 */
package unnamed;

import java.lang.management.ManagementFactory;
import java.lang.management.ThreadMXBean;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

class ThreadCpuSampler implements Runnable {
    final AppContext owner;
    /**
     * Holds the last CPU time seen per thread id; entries are added or updated, but nothing here
     * removes them.
     */
    HashMap<Long, Long> lastCpuTimes;

    @Override
    public void run() {
        int i = Flags5.getLastResult();
        Set<Thread> threads = Thread.getAllStackTraces().keySet();
        Iterator<Thread> iterator = threads.iterator();
        ThreadMXBean threadBean = ManagementFactory.getThreadMXBean();
        ArrayList<Thread> threadList = new ArrayList<Thread>();
        HashMap<Long, Thread> threadsById = new HashMap<Long, Thread>();
        while (iterator.hasNext()) {
            Thread thread = iterator.next();
            threadList.add(thread);
            if (i == 0)
                break;
            threadsById.put(thread.getId(), thread);
        }
        HashMap<Long, Long> deltas = new HashMap<Long, Long>();
        boolean measured = true;
        for (Thread thread : threadList) {
            long l = 0;
            // A thread not seen before counts from 0, so its delta is its whole CPU time so far.
            boolean known = lastCpuTimes.containsKey(thread.getId());
            if (i == 0) {
                measured = false;
                break;
            }
            if (known)
                l = lastCpuTimes.get(thread.getId());
            // getThreadCpuTime returns -1 for a thread that has ended or when CPU time measurement
            // is off, and that value is stored as it is.
            long cpuTime = threadBean.getThreadCpuTime(thread.getId());
            deltas.put(thread.getId(), cpuTime - l);
            lastCpuTimes.put(thread.getId(), cpuTime);
        }
        if (measured) {
            // The order comes from ThreadCpuComparator applied over the deltas map.
            Collections.sort(threadList, new ThreadCpuComparator(this, deltas));
        }
        int latest = 1;
        for (Thread thread : threadList) {
            long nanos = deltas.get(thread.getId());
            // Integer division floors to whole milliseconds: 2,500,000 ns gives 2 ms, while
            // 999,999 ns gives 0 and is not logged.
            long ms = nanos / 1000 / 1000;
            if (i == 0) {
                return;
            }
            if (ms > 0) {
                Logger2.log("" + ms + strings[1] + thread.getName());
            }

            latest++;
        }
        Logger2.log(strings[0]);
    }

    ThreadCpuSampler(AppContext context) {
        owner = context;
        lastCpuTimes = new HashMap<Long, Long>();
    }

    private final static String[] strings;

    // decodes the obfuscated string table
    static {
        String[] decoded = new String[2];
        java.util.Arrays.fill(decoded, "");
        decode("", 50, 84, decoded, 0);
        strings = decoded;
    }

    private static int decode(String source, int firstLength, int key, String[] target, int start) {
        int count = start;
        int chunkLength = firstLength;
        int offset = -1;
        while (true) {
            offset++;
            char[] chars = source.substring(offset, Math.min(offset + chunkLength, source.length())).toCharArray();
            for (int j = 0; j < chars.length; j++) {
                chars[j] = (char) (chars[j] ^ (key ^ mask(j)));
            }
            target[count++] = new String(chars).intern();
            offset += chunkLength;
            if (offset >= source.length()) {
                return count;
            }
            chunkLength = source.charAt(offset);
        }
    }

    private static int mask(int index) {
        switch (index % 7) {
            case 0:
                return 49;
            case 1:
                return 68;
            case 2:
                return 68;
            case 3:
                return 126;
            case 4:
                return 101;
            case 5:
                return 88;
            default:
                return 101;
        }
    }

}
