/*
 * Checks the timing of a blocking read on the shared ServerLink connection. After
 * ServerLink.await(2), it clears the receive threshold, sets a 1000 ms receive timeout, reads into
 * a one-byte buffer and measures how long the read took. A read count other than zero, or a time
 * outside 990 to 1100 ms, is reported through ServerLink.fail with a message from the decoded
 * table. An InterruptedException ends the task quietly; any other exception is recorded in
 * ConnectionTest, and then its read and write threads are interrupted.
 */
package unnamed;

class ReadSpeedTask implements Runnable {
    
    private static final String[] strings;

    @Override
    public void run() {
        try {
            ServerLink.await(2);

            ServerLink.connection.clearReceiveThreshold();

            // set up the connection to measure the read times, etc.
            ServerLink.connection.setReceiveTimeout(1000);

            // The start time is taken just before the read, so only the read itself is timed.
            long i = System.currentTimeMillis();

            byte[] buffer = new byte[1];
            int realRead = ServerLink.inStream.read(buffer);

            long delta = System.currentTimeMillis() - i;

            // Any count other than 0 is passed to fail together with the count.
            if(realRead != 0) {
                ServerLink.fail(strings[0],realRead);
            }

            // The accepted window surrounds the 1000 ms timeout: a delta of 985 fails as too short
            // with entry 2, 1150 fails as too long with entry 1, and 1000 passes both checks.
            if(delta < 990) {
                ServerLink.fail(strings[2],delta);
            }
            if(delta > 1100) {
                ServerLink.fail(strings[1],delta);
            }

        } catch (InterruptedException ignored) {
        } catch (Exception e) {
            // Only the first error is kept; later ones do not overwrite it.
            if(ConnectionTest.getError() == null) ConnectionTest.setError(e);
            // Both threads are interrupted so that the other halves of the test stop as well.
            ConnectionTest.getReadThread().interrupt();
            ConnectionTest.getWriteThread().interrupt();
        }
    }

    static {
        final String[] decodedStrings = new String[3];
        java.util.Arrays.fill(decodedStrings, "");
        int i = 0;
        String value = "";
        int length = "".length();

        int count = 55;

        int h = -1;
        // Same slice-and-length loop, here with masks 98^c and a first length of 55.
        do {
            h++;
            // decode the next 'count' characters
            char[] chars = value.substring(h, Math.min(h + count, value.length())).toCharArray();
            for (int idx=0,m=chars.length;idx<m;++idx) {
                switch(idx%7) {
                case 0:
                    chars[idx] = (char)(chars[idx]^(98^79)); break;
                case 1:
                    chars[idx] = (char)(chars[idx]^(98^81)); break;
                case 2:
                    chars[idx] = (char)(chars[idx]^(98^104)); break;
                case 3:
                    chars[idx] = (char)(chars[idx]^(98^33)); break;
                case 4:
                    chars[idx] = (char)(chars[idx]^(98^127)); break;
                case 5:
                    chars[idx] = (char)(chars[idx]^(98^108)); break;
                default:
                    chars[idx] = (char)(chars[idx]^(98^119)); break;
                }
            }
            decodedStrings[i++] = new String(chars).intern();
            h += count;

            // the character after a string gives the length of the next one
            if(h < length) count = value.charAt(h);

        } while (h < length);
        strings = decodedStrings;
    }
}
