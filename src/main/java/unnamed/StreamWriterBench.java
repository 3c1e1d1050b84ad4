/*
 * Runs a timed write test on the inherited connection while ReadTask threads are running. It
 * shares the static volatile fields finished, progress, startTime and endTime with them. This code
 * only resets finished (before each start) and progress (at class load), and otherwise only reads
 * them: it requires that the first reader has not finished after 500 ms, that progress reaches
 * 100, that finished is still false, and that endTime - startTime stays within a limit derived
 * from the chunk size and delay. The connection is always disconnected in the finally block.
 */
package unnamed;

public class StreamWriterBench extends ServerLink
{

    /**
     * Clears finished and starts a ReadTask on a thread at priority 10, which is
     * Thread.MAX_PRIORITY. It then polls every 10 ms until finished is set, but keeps polling only
     * while isQuiet() holds; otherwise it returns after the first sleep.
     */
    static void startReader()
        throws Exception
    {
        Thread thread = new Thread(new ReadTask());
        finished = false;
        boolean quiet = ServerLink.isQuiet();
        thread.setPriority(10);
        thread.start();
        do
        {
            if(finished)
                break;
            Thread.sleep(10L);
            if(!quiet)
                break;
        } while(true);
    }

    static void runWriteTest()
        throws Exception
    {
        boolean verbose = ServerLink.isVerbose();
        try
        {
            reset(messages[3]);
            connect();
            outStream = connection.getOutputStream();
            inStream = connection.getInputStream();
            connection.setReceiveTimeout(100);
            connection.setReceiveThreshold(100);
            // If the first reader has already finished after 500 ms, messages[4] is reported; a
            // second reader is then started for the timed part.
            startReader();
            sleepMillis(500);
            if(finished)
                fail(messages[4], new Object[0]);
            startReader();
            int chunkSize = 10;
            int writeDelay = 50;
            int count = 0;
            boolean lastFinished;
            // Each pass writes chunkSize bytes from writeBuffer, waits 50 ms and samples finished.
            // The loop exits when verbose is set, when finished is false after a write, or after
            // 1000 passes in which it was true. lastFinished still true at the exit is a failure.
            while(true)
            {
                if(count < 1000)
                {
                    outStream.write(writeBuffer, 0, chunkSize);
                    sleepMillis(50);
                    lastFinished = finished;
                    if(verbose)
                        break;
                    if(lastFinished)
                    {
                        count++;
                        continue;
                    }
                }
                lastFinished = finished;
                break;
            }
            if(lastFinished)
                fail(messages[0], new Object[0]);
            if(progress < 100)
                fail((new StringBuilder(String.valueOf(messages[1]))).append(progress).toString(), new Object[0]);
            if(finished)
                fail(messages[7], new Object[0]);
            int elapsed = (int)(endTime - startTime);
            // With chunkSize 10 and writeDelay 50, the limit is (100 / 10 + 2) * 50 = 600 ms;
            // integer division drops any remainder of 100 / chunkSize.
            int limit = ((100 / chunkSize) + 2) * writeDelay;
            if(elapsed > limit)
                fail((new StringBuilder(String.valueOf(messages[2]))).append(limit).append(messages[6]).append(elapsed).append(messages[5]).toString(), new Object[0]);
            newline();
        }
        finally
        {
            disconnect();
        }
    }

    /**
     * Volatile so that values written by the reader threads are seen by the polling loops here.
     */
    static volatile boolean finished;
    static volatile int progress;
    static volatile long startTime;
    static volatile long endTime;
    static byte writeBuffer[];
    static byte readBuffer[];
    private static final String messages[];

    // the strings are stored XOR-encoded in two blocks and decoded once at class load
    static 
    {
        // Same two-block scheme as in StreamVerifier, filling eight slots with its own lengths,
        // keys and mix constants.
        String decoded[] = new String[8];
        java.util.Arrays.fill(decoded, "");
        int count = 0;
        String data = "";
        int dataLength = data.length();
        int chunkLength = 39;
        int key = 49;
        boolean lastBlock = false;
        int pos = -1;
        while(true)
        {
            pos++;
            char chars[] = data.substring(pos, Math.min(pos + chunkLength, data.length())).toCharArray();
            for(int idx = 0; idx < chars.length; idx++)
            {
                int mix;
                switch(idx % 7)
                {
                case 0:
                    mix = 85;
                    break;

                case 1:
                    mix = 39;
                    break;

                case 2:
                    mix = 39;
                    break;

                case 3:
                    mix = 100;
                    break;

                case 4:
                    mix = 11;
                    break;

                case 5:
                    mix = 126;
                    break;

                default:
                    mix = 42;
                    break;
                }
                chars[idx] = (char)(chars[idx] ^ (key ^ mix));
            }

            decoded[count++] = new String(chars).intern();
            if((pos += chunkLength) < dataLength)
            {
                chunkLength = data.charAt(pos);
                continue;
            }
            if(lastBlock)
                break;
            data = "";
            dataLength = data.length();
            chunkLength = 13;
            key = 80;
            pos = -1;
            lastBlock = true;
        }
        messages = decoded;
        progress = 0;
        // The write buffer is 1000 zero bytes, of which only the first chunkSize are sent per
        // pass; readBuffer has the same length.
        writeBuffer = new byte[1000];
        readBuffer = new byte[writeBuffer.length];
    }

}
