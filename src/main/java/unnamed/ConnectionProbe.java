/*
 * Runs a timed check of the server link on its own thread. It waits on the shared ServerLink,
 * sends command 7, reads the reply, and checks both the byte count and how long the session has
 * been running. Any error from the exchange is recorded once in Session3, and the session's reader
 * and writer threads are interrupted.
 */
package unnamed;

class ConnectionProbe implements Runnable {

    private static final String[] MESSAGES;

    // Decodes the message table.
    static {
        String[] decoded = new String[2];
        java.util.Arrays.fill(decoded, "");
        int count = 0;
        String packed = "";
        int packedLength = "".length();
        char partLength = ',';
        int offset = -1;
        while (true) {
            offset++;
            char[] chars = packed.substring(offset, Math.min(offset + partLength, packed.length())).toCharArray();
            for (int k = 0; k < chars.length; k++) {
                int mask;
                switch (k % 7) {
                    case 0:
                        mask = 66;
                        break;
                    case 1:
                        mask = 71;
                        break;
                    case 2:
                        mask = 54;
                        break;
                    case 3:
                        mask = 60;
                        break;
                    case 4:
                        mask = 55;
                        break;
                    case 5:
                        mask = 40;
                        break;
                    default:
                        mask = 115;
                        break;
                }
                chars[k] = (char) (chars[k] ^ (115 ^ mask));
            }
            decoded[count++] = new String(chars).intern();
            if ((offset += partLength) < packedLength) {
                partLength = packed.charAt(offset);
                continue;
            }
            break;
        }
        MESSAGES = decoded;
    }

    @Override
    public void run() {
        try {
                ServerLink.await(2);
                ServerLink.connection.sendCommand(7);
                ServerLink.connection.flush();
                // The buffer is one byte larger than the expected seven, so a longer reply can
                // show up as a count of 8 and fail the check below.
                byte[] reply = new byte[8];
                int read = ServerLink.inStream.read(reply);
                // Elapsed time is taken after the reply is read and is measured against the
                // session's start time.
                long elapsed = System.currentTimeMillis() - Session3.getStartTime();

                if (read != 7) {
                ServerLink.fail(MESSAGES[0], read);
            }

            // A reply arriving within the first 10000 ms of the session is reported, together with
            // the elapsed milliseconds.
            if (elapsed < 10000L) {
                    ServerLink.fail(MESSAGES[1], elapsed);
            }
        } catch (InterruptedException e) {
        } catch (Exception e) {
                // Only the first failure is kept, so an error already stored by another thread is
                // not overwritten.
                if (Session3.getFailure() == null) {
                    Session3.setFailure(e);
            }

                Session3.getReaderThread().interrupt();
                Session3.getWriterThread().interrupt();
        }
    }
}
