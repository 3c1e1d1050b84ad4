/*
 * Runs a read-back check over a set of serial settings: for each combination of parity, stop-bit
 * and data-bit values taken from one of two groups of static tables, it reconfigures the inherited
 * connection at 19200, writes the 256 byte values in order and expects to read the same block
 * back. Which group is used depends on the extended argument and on ServerLink.isQuiet(). An
 * ApplicationException in one combination is logged and the next combination runs. Any other
 * throwable disconnects and is rethrown. All text comes from the messages table built once when
 * the class loads.
 */
package unnamed;

public class StreamVerifier extends ServerLink
{

    /**
     * Asks for the extended tables; runVerification only uses them when isQuiet() also returns
     * true, otherwise the default group runs.
     */
    static void runDefault()
        throws Exception
    { runVerification(true); }

    static void runVerification(boolean extended)
        throws Exception
    {
        // Besides choosing the table group, a false value makes the outer loop return before the
        // first combination is tried.
        boolean fulltest = ServerLink.isQuiet();
        try
        {
            reset(messages[0]);
            connect();
            // The four arrays are read by index: parities by i, stopBits by j, and dataBits and
            // dataMasks together by k, so dataMasks[k] always belongs to dataBits[k]. The run
            // count is the product of the three lengths; the default group gives 3 * 1 * 1 = 3
            // combinations.
            int parities[];
            int stopBits[];
            int dataBits[];
            int dataMasks[];
            // the extended lists are only taken when the quiet flag is set as well
            if(extended && fulltest)
            {
                // thresholds and limits have zero length, so with this group the innermost loop
                // runs no iteration.
                parities = writeIndices;
                stopBits = readIndices;
                dataBits = thresholds;
                dataMasks = limits;
            } else
            {
                parities = primaryIndices;
                stopBits = secondaryIndices;
                dataBits = blockSizes;
                dataMasks = masks;
            }
            System.out.println();
            int epoch = 0;
            for(int i = 0; i < parities.length; i++)
            {
                if(!fulltest)
                    return;
                for(int j = 0; j < stopBits.length; j++)
                {
                    for(int k = 0; k < dataBits.length; k++)
                    {
                        // Set again at the start of every combination, so each pass begins with
                        // the same receive settings whatever the previous pass did.
                        connection.setReceiveTimeout(10000);
                        connection.setReceiveThreshold(256);
                        try
                        {
                            String dataLabel = "";
                            // Each switch turns a setting value into its label for the header
                            // line; a value with no case keeps the label it was initialised with.
                            switch(dataBits[k])
                            {
                            case 5: // '\005'
                                dataLabel = "";
                                break;

                            case 6: // '\006'
                                dataLabel = "";
                                break;

                            case 7: // '\007'
                                dataLabel = "";
                                break;

                            case 8: // '\b'
                                dataLabel = "";
                                break;
                            }
                            String stopLabel = "";
                            switch(stopBits[j])
                            {
                            case 1: // '\001'
                                stopLabel = "";
                                break;

                            case 2: // '\002'
                                stopLabel = "";
                                break;

                            case 3: // '\003'
                                stopLabel = messages[5];
                                break;
                            }
                            String parityLabel = "";
                            switch(parities[i])
                            {
                            case 0: // '\0'
                                parityLabel = "";
                                break;

                            case 1: // '\001'
                                parityLabel = "";
                                break;

                            case 2: // '\002'
                                parityLabel = "";
                                break;

                            case 3: // '\003'
                                parityLabel = "";
                                break;

                            case 4: // '\004'
                                parityLabel = "";
                                break;
                            }
                            // epoch numbers the combinations from 1 upward across all three loops;
                            // it appears in the header passed to reset.
                            epoch++;
                            reset((new StringBuilder(String.valueOf(messages[6]))).append(epoch).append(messages[8]).append(dataLabel).append(messages[9]).append(stopLabel).append(messages[1]).append(parityLabel).toString());
                            // Argument order is speed, data bits, stop bits, parity; the code then
                            // waits 100 ms before taking the streams and writing.
                            connection.setSerialParams(19200, dataBits[k], stopBits[j], parities[i]);
                            sleepMillis(100);
                            // sent holds the values 0 to 255 in order; the byte cast wraps values
                            // above 127, so index 200 is stored as -56.
                            byte sent[] = new byte[256];
                            byte received[] = new byte[256];
                            for(int idx = 0; idx < 256; idx++)
                                sent[idx] = (byte)idx;

                            // The streams are fetched again for every combination and stored in
                            // the inherited fields.
                            outStream = connection.getOutputStream();
                            inStream = connection.getInputStream();
                            System.currentTimeMillis();
                            outStream.write(sent);
                            int count = 0;
                            int n;
                            // Reads append at offset count and ask only for the bytes still
                            // missing. The loop stops when a read returns 0 or less, which leaves
                            // count unchanged, or when count reaches 256. Example: reads of 100
                            // and then 156 give count 100 and then 256, and the loop ends.
                            while((n = inStream.read(received, count, 256 - count)) > 0 && (count += n) < 256)
                                ;
                            if(count != sent.length)
                                fail(messages[2], new Object[] {
                                    Integer.valueOf(sent.length), Integer.valueOf(count)
                                });
                            // Positions up to dataMasks[k] must match exactly. With the default
                            // mask 255 that covers all 256 positions, so the masked branch is
                            // never reached. With a mask of 127 and a width of 7, position 200
                            // would be compared with -56 & 127 = 72.
                            for(int pos = 0; pos < 256; pos++)
                            {
                                if(pos <= dataMasks[k])
                                {
                                    if(received[pos] != sent[pos])
                                        fail(messages[4], new Object[] {
                                            Byte.valueOf(sent[pos]), Byte.valueOf(received[pos])
                                        });
                                } else
                                // positions above the mask value are only checked, masked, for data widths of 7 and up
                                if(dataBits[k] >= 7)
                                {
                                    int expected = sent[pos] & dataMasks[k];
                                    if(received[pos] != expected)
                                        fail(messages[7], new Object[] {
                                            Integer.valueOf(expected), Byte.valueOf(received[pos])
                                        });
                                }
                            }

                            if(count < 256)
                                fail(messages[3], new Object[] {
                                    Integer.valueOf(count)
                                });
                            newline();
                        }
                        catch(ApplicationException ex)
                        {
                            // The failure text is prefixed with messages[10] and the loop goes on
                            // with the next combination, so one bad setting does not stop the
                            // others.
                            log((new StringBuilder(String.valueOf(messages[10]))).append(ex.getMessage()).toString(), new Object[0]);
                        }
                    }

                }

            }

        }
        catch(Throwable throwable)
        {
            // Disconnects before rethrowing; normal completion disconnects after the try instead.
            disconnect();
            throw throwable;
        }
        disconnect();
    }

    /**
     * Default group: parities 0, 1 and 2, stop value 1, and data width 8 paired with mask 255.
     */
    private static final int primaryIndices[] = {
        0, 1, 2
    };
    private static final int secondaryIndices[] = {
        1
    };
    private static final int blockSizes[] = {
        8
    };
    private static final int masks[] = {
        255
    };
    /**
     * Extended group: parities 0 to 4 and stop values 1, 3 and 2.
     */
    private static final int writeIndices[] = {
        0, 1, 2, 3, 4
    };
    private static final int readIndices[] = {
        1, 3, 2
    };
    private static final int thresholds[] = new int[0];
    private static final int limits[] = new int[0];
    private static final String messages[];

    // the strings are stored XOR-encoded in two blocks and decoded once at class load
    static
    {
        // Fills eleven slots from two character blocks. In each block the first chunk length is a
        // constant, and each later length is the character that follows the previous chunk. Every
        // character is XORed with key ^ mix, where mix cycles through seven constants by its
        // position in the chunk. When the first block runs out, the second block starts with its
        // own length and key.
        String decoded[] = new String[11];
        java.util.Arrays.fill(decoded, "");
        int count = 0;
        String data = "";
        int dataLength = data.length();
        int chunkLength = 18;
        int key = 15;
        boolean lastBlock = false;
        int pos = -1;
        while(true)
        {
            // pos starts at -1, so the first chunk starts at 0. After a chunk, pos points at the
            // length character, and this increment skips it: an 18-character first chunk covers 0
            // to 17, its length character is at 18, and the next chunk starts at 19.
            pos++;
            char chars[] = data.substring(pos, Math.min(pos + chunkLength, data.length())).toCharArray();
            for(int idx = 0; idx < chars.length; idx++)
            {
                int mix;
                switch(idx % 7)
                {
                case 0:
                    mix = 79;
                    break;

                case 1:
                    mix = 69;
                    break;

                case 2:
                    mix = 124;
                    break;

                case 3:
                    mix = 86;
                    break;

                case 4:
                    mix = 96;
                    break;

                case 5:
                    mix = 53;
                    break;

                default:
                    mix = 44;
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
            chunkLength = 10;
            key = 70;
            pos = -1;
            lastBlock = true;
        }
        messages = decoded;
    }
}
