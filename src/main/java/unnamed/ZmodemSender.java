package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.Map;

/**
 * ZModem send protocol implementation.
 */
public class ZmodemSender {

    /**
     * Mapping between filenames and file contents.
     */
    private Map<String, Resource> files;

    /**
     * Iterator for obtaining each filename, one at a time.
     */
    private Iterator<String> keyIterator;

    /**
     * File currently being transferred.
     */
    private Resource currentFile;

    /**
     * Name of file currently being transferred.
     */
    private String currentName;

    /**
     * The current byte position of the amount of data transferred for the current file.
     */
    private int offset = 0;

    /**
     * Flag for indicating the end of a file.
     */
    private boolean eof = false;

    /**
     * Stream of the current file's contents.
     */
    private InputStream fileStream;

    /**
     * Primary input stream.
     */
    private InputStream input;

    /**
     * Primary output stream.
     */
    private OutputStream output;

    /**
     * Transfer that is checked before and while sending.
     */
    StreamTransfer transfer;

    private static final String[] messages;

    static {
        // Decode the message table, which is stored in two packed blocks.
        String[] decoded = new String[7];
        java.util.Arrays.fill(decoded, "");
        int count = 0;
        String packed = "";
        int packedLength = packed.length();
        int chunkLength = 6;
        int position = -1;
        int key = 13;
        boolean secondBlock = false;
        while (true) {
            position++;
            char[] chars = packed.substring(position, Math.min(position + chunkLength, packed.length())).toCharArray();
            for (int n = 0; n < chars.length; n++) {
                int mask;
                switch (n % 7) {
                    case 0:
                        mask = 50;
                        break;
                    case 1:
                        mask = 84;
                        break;
                    case 2:
                        mask = 108;
                        break;
                    case 3:
                        mask = 84;
                        break;
                    case 4:
                        mask = 97;
                        break;
                    case 5:
                        mask = 116;
                        break;
                    default:
                        mask = 95;
                        break;
                }
                chars[n] = (char) (chars[n] ^ (key ^ mask));
            }
            decoded[count++] = new String(chars).intern();
            if ((position += chunkLength) < packedLength) {
                chunkLength = packed.charAt(position);
                continue;
            }
            if (secondBlock) {
                break;
            }
            packed = "";
            packedLength = packed.length();
            chunkLength = 15;
            position = -1;
            key = 85;
            secondBlock = true;
        }
        messages = decoded;
    }

    public ZmodemSender(StreamTransfer transfer, Map<String, Resource> files, InputStream input, OutputStream output) throws IOException {
        this.transfer = transfer;

        // Load files.
        this.files = files;
        keyIterator = this.files.keySet().iterator();
        offset = 0;

        // Set input/output streams.
        this.input = input;
        this.output = output;
    }

    /**
     * Grabs the next file name and opens the associated stream.
     *
     * @return True if there is another file to send,
     * False otherwise.
     */
    public boolean nextFile() throws IOException {
        // Check if there are more files to send.
        if (!keyIterator.hasNext()) {
            return false;
        }

        // Grab the next descriptor.
        currentName = keyIterator.next();
        currentFile = files.get(currentName);
        fileStream = currentFile.openInput();
        offset = 0;
        eof = false;

        // Success!
        return true;
    }

    /**
     * Seeks to the byte position in the current file, if necessary.
     *
     * @param position The byte position to seek to in the current file.
     */
    private void seekTo(int position) throws IOException {
        // Nothing to do if the offset already equals the requested position.
        if (position == offset) {
            return;
        }

        // Close, reopen, seek.
        fileStream.close();
        fileStream = currentFile.openInput();
        fileStream.skip(position);

        // At this point the offset equals the position.
        offset = position;
    }

    /**
     * Tries to read the maximum byte threshold for each message.
     *
     * @return The read data from the file.
     */
    private byte[] readChunk() throws IOException {
        // Read up to one full buffer.
        byte[] buffer = new byte[8192];
        int count = fileStream.read(buffer);

        // End of stream reads as no data.
        if (count < 0) {
            count = 0;
        }

        // Determine if we are done reading.
        if (count < buffer.length) {
            eof = true;
        }

        // Update offset and return.
        offset += count;
        if (count != buffer.length) {
            return ByteConverter.resize(buffer, count);
        }

        return buffer;
    }

    /**
     * Reads the next data frame.
     *
     * @return The read data.
     */
    private DataFrame readPacket() throws IOException {
        // Read the next chunk of file data.
        byte[] data = readChunk();

        // The last frame of the file is marked ZCRCE and closes the file.
        FrameType mode = FrameType.ZCRCW;
        if (eof) {
            mode = FrameType.ZCRCE;
            fileStream.close();
        }

        // Return the full packet.
        return new DataFrame(mode, data);
    }

    /**
     * Performs the file transfer for the specified input/ouput streams and files.
     * The request is responded to using the output stream.
     */
    public void runProtocol() {
        // Declare the response message factory.
        MessageFactory messageFactory = new MessageFactory();
        FrameBase.getBuffer();

        // Create readers and writers.
        ZmodemFrameReader reader = new ZmodemFrameReader(input);
        PacketWriter writer = new PacketWriter(output);

        try {
            // Declare state variables. The error count is the number of packet errors.
            boolean done = false;
            int errors = 0;
            FrameBase request = null;

            // Send the first message, followed by the ZRQINIT header.
            writer.write(messages[3].getBytes());
            writer.write(new CrcFrame(Encoding.HEX, FrameType.ZRQINIT));

            // Process each request until done or the transfer says to stop.
            while (!done && !transfer.isRunning()) {
                // Read the next message, if any.
                try {
                    request = reader.load();
                } catch (ProtocolException ex) {
                    // Do not handle the previous frame again.
                    request = null;

                    // Increment error count. If greater than twenty errors, cancel.
                    if (++errors > 20) {
                        writer.write(new CancelFrame());
                        done = true;
                    }
                }

                // If the request is to cancel, quit the transmission.
                if (request instanceof CancelFrame) {
                    done = true;
                }

                // Otherwise, process the CRC request.
                if (request instanceof CrcFrame) {
                    // Cast the request.
                    CrcFrame crcData = (CrcFrame) request;

                    // Print the received action.
                    Logger2.info(messages[5] + request);

                    // Read type from request.
                    switch (crcData.getVersion()) {
                        case ZRINIT:
                            // the receiver answers the opening header with a second ZRINIT: a file under way goes on
                            if (currentFile != null && !eof) break;
                            // Check if there is another file.
                            boolean fileFound = nextFile();
                            if (fileFound) {
                                // Write the FILE command.
                                writer.write(new CrcFrame(Encoding.BIN, FrameType.ZFILE, new byte[]{0, 0, 0, CompressionType.toByte(new CompressionType[]{CompressionType.ZCBIN})}));
                                writer.write(messageFactory.createSimpleMessage(currentName, currentFile.getSize()));
                            } else {
                                // Send ZFIN when there are no more files.
                                writer.write(new CrcFrame(Encoding.BIN, FrameType.ZFIN));
                            }

                            break;

                        case ZRPOS:
                            if (!eof) {
                                // Seek to the offset for the CRC frame.
                                seekTo(crcData.getChecksumValue());
                                Logger2.info(messages[0] + crcData.getChecksumValue());

                                // Asynchronously send the packet data.
                                ThreadPools.executor.execute(new HandlerTask(this, writer));
                            }
                            break;

                        case ZACK:
                            Logger2.info(messages[4] + offset);
                            break;

                        // Finish the session.
                        case ZFIN:
                            done = true;
                            writer.write(new EotFrame());
                            break;

                        // Any other frame type cancels the session.
                        default:
                            done = true;
                            writer.write(new CancelFrame());
                    }
                }
            }
        } catch (IOException ex) {
            // Print error message.
            System.out.println(messages[1] + currentFile + messages[2] + ex.getMessage());
        }
    }

    /**
     * Sends packets until there is no more data remaining.
     *
     * @param writer Destination stream writer.
     */
    void sendData(PacketWriter writer) throws IOException {
        FrameBase.getBuffer();

        // Continue until EOF.
        while (!eof) {
            // Stop when the transfer says so.
            if (transfer.isRunning()) {
                return;
            }

            // Start writing data.
            Logger2.info(messages[6] + offset);
            writer.write(new CrcFrame(Encoding.BIN, FrameType.ZDATA, offset));
            writer.write(readPacket());

            // Check for end of file.
            if (eof) {
                // Write the frame, and stop: once the receiver has it, the next file may reset eof.
                writer.write(new CrcFrame(Encoding.HEX, FrameType.ZEOF, offset));
                return;
            }
        }

    }

}
