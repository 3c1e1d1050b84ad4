/*
 * Receives files into a directory over a ZMODEM-style exchange: receive() reads frames from the
 * input, answers with headers on the output and steps through a small state machine. A ZFILE
 * header followed by a name frame sets fileName. A ZDATA header calls seek to open fileOut at the
 * sender's position, data frames go to writeData, which advances offset, and ZEOF closes the file.
 * The constructor must succeed, because the target must be an existing directory, before receive
 * is called. The optional listener is told of each file's start, progress and end.
 */
package unnamed;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileReceiver {
    /**
     * Directory that every received file name is resolved against.
     */
    private Resource session;
    /**
     * Bytes of the current file written so far, including any part already on disk when a resume
     * was accepted; it is sent back in ZACK headers.
     */
    private int offset = 0;
    /**
     * Name of the incoming file after relativeName has run on it; null between ZEOF and the next
     * name frame.
     */
    private String fileName;
    /**
     * Stream of the open local file; seek opens it on ZDATA, and ZEOF closes and clears it.
     */
    private OutputStream fileOut = null;
    private InputStream input;
    private OutputStream out;
    StreamTransfer transfer;
    /** Told of each file: its start, what of it has come, its end ({@link Config2}); none by default. */
    ListenerCallbacks listener;
    /**
     * Count of files announced so far; the same number identifies a file in every listener call
     * about it.
     */
    private int entries;
    /**
     * Strings decoded once by the static block. receive writes index 1 to the peer, uses 2 and 4
     * as log prefixes and 3 as the I/O error prefix.
     */
    private static final String[] MESSAGES;

    static {
        // Decode the message table from its encrypted form
        String[] decoded = new String[5];
        java.util.Arrays.fill(decoded, "");
        int count = 0;
        String packed = "";
        int packedLength = packed.length();
        int chunkLength = 6;
        int position = -1;
        int key = 14;
        boolean secondTable = false;
        position++;
        String chunk = packed.substring(position, Math.min(position + chunkLength, packed.length()));
        while (true) {
            char[] toCharArray = chunk.toCharArray();
            for (int index = 0; index < toCharArray.length; index++) {
                int mask;
                switch (index % 7) {
                    case 0:
                        mask = 121;
                        break;
                    case 1:
                        mask = 43;
                        break;
                    case 2:
                        mask = 17;
                        break;
                    case 3:
                        mask = 19;
                        break;
                    case 4:
                        mask = 32;
                        break;
                    case 5:
                        mask = 23;
                        break;
                    default:
                        mask = 94;
                        break;
                }
                toCharArray[index] = (char) (toCharArray[index] ^ (key ^ mask));
            }
            decoded[count++] = new String(toCharArray).intern();
            position += chunkLength;
            if (position < packedLength) {
                // The next chunk length is read from the packed string itself; the position++
                // below then skips that length character.
                chunkLength = packed.charAt(position);
            } else if (secondTable) {
                break;
            } else {
                // first table done; continue with the second one
                packed = "";
                packedLength = packed.length();
                chunkLength = 13;
                position = -1;
                secondTable = true;
                key = 75;
            }
            position++;
            chunk = packed.substring(position, Math.min(position + chunkLength, packed.length()));
        }
        MESSAGES = decoded;
    }

    /**
     * Throws FileNotFoundException with the resource name unless the resource exists and is a
     * directory, so names are only ever resolved under a real directory.
     */
    public FileReceiver(StreamTransfer streamTransfer, Resource resource, InputStream inputStream, OutputStream outputStream) throws IOException {
        this.transfer = streamTransfer;
        if (!resource.exists() || !resource.isDirectory()) {
            throw new FileNotFoundException(resource.getName());
        }
        this.session = resource;
        this.input = inputStream;
        this.out = outputStream;
    }

    private Resource currentFile() {
        return this.session.resolve(this.fileName);
    }

    /**
     * Size on disk of the current file, or 0 when it is absent. It is sent as the ZRPOS resume
     * point, so a partly received file continues where it stopped.
     */
    private int getCurrentSize() {
        Resource currentFile = currentFile();
        if (currentFile.exists()) {
            return (int) currentFile.getSize();
        }
        return 0;
    }

    /**
     * Opens the current file at the position a ZDATA header asks for, honouring a nonzero position
     * only when the file on disk has exactly that length. For example, with 4096 bytes on disk, a
     * request for 4096 opens in append mode with offset 4096. A request for 2048 opens without
     * append and resets offset to 0. Any previous stream is closed first, so only one local file
     * is open at a time.
     */
    private void seek(int i) throws IOException {
        Resource currentFile = currentFile();
        int[] buffer = FrameBase.getBuffer();
        boolean append = false;
        if (i != 0) {
            if (currentFile.exists() && currentFile.getSize() == i) {
                append = true;
                if (buffer == null) {
                    i = 0;
                }
            } else {
                i = 0;
            }
        }
        if (this.fileOut != null) {
            this.fileOut.close();
        }
        this.fileOut = currentFile.openAppend(append);
        this.offset = i;
    }

    /**
     * The name is the payload up to its first zero byte, with each byte taken as one char; sizeOf
     * reads the rest. The counter is incremented before onEntryAdded, so the first file is entry
     * 1.
     */
    private void readFileName(DataFrame dataFrame) {
        StringBuilder stringBuilder = new StringBuilder(128);
        byte[] payload = dataFrame.getPayload();
        int[] buffer = FrameBase.getBuffer();
        int length = payload.length;
        int i = 0;
        while (i < length) {
            byte b = payload[i];
            if (buffer == null) {
                return;
            } else if (b == (byte) 0) {
                break;
            } else {
                stringBuilder.append((char) b);
                i++;
                if (buffer == null) {
                    break;
                }
            }
        }
        this.fileName = relativeName(stringBuilder.toString());
        if (listener != null) {
            listener.onEntryAdded(++entries, fileName, sizeOf(payload));
        }
    }

    /** The size that a ZFILE header gives after the name (its first number), 0 where it gives none. */
    private static long sizeOf(byte[] payload) {
        String[] parts = new String(payload, java.nio.charset.StandardCharsets.ISO_8859_1).split("\0");
        // For example, "a.txt\0 1234 5670 644\0" splits into "a.txt" and " 1234 5670 644", whose
        // first word gives 1234. A missing or non-numeric field yields 0 instead of throwing.
        String size = parts.length > 1 ? parts[1].trim().split(" ")[0] : "";
        return size.matches("\\d+") ? Long.parseLong(size) : 0;
    }

    /** How much of the file that comes in now has been written. */
    int getOffset() {
        return offset;
    }

    /**
     * Turns the sender's path into a relative one. Backslashes become slashes, empty, "." and ".."
     * parts are dropped rather than resolved, and a leading part ending in ":" is skipped. For
     * example, "C:\dir\..\x/./y.txt" gives "dir/x/y.txt" and "/etc/a" gives "etc/a", so the result
     * has no leading slash, drive prefix or ".." part.
     */
    private static String relativeName(String name) {
        StringBuilder result = new StringBuilder(name.length());
        for (String part : name.replace('\\', '/').split("/")) {
            if (part.isEmpty() || part.equals(".") || part.equals("..")
                    || (result.length() == 0 && part.endsWith(":"))) {
                continue;
            }
            if (result.length() > 0) {
                result.append('/');
            }
            result.append(part);
        }
        return result.toString();
    }

    /**
     * Needs fileOut opened by seek. It writes the whole payload, moves offset by its length, then
     * reports the entry number, the new offset and the chunk size.
     */
    private void writeData(DataFrame dataFrame) throws IOException {
        this.fileOut.write(dataFrame.getPayload());
        this.offset += dataFrame.getPayload().length;
        if (listener != null) {
            listener.onEntryUpdated(entries, offset, dataFrame.getPayload().length);
        }
    }

    public void receive() {
        try {
            ZmodemFrameReader reader = new ZmodemFrameReader(this.input);
            PacketWriter packetWriter = new PacketWriter(this.out);
            ReceiveState state = ReceiveState.NOTHING;
            int[] buffer = FrameBase.getBuffer();
            // ZRINIT flag bytes reused in every ZRINIT this receiver sends; the fourth byte
            // combines the ESCCTL and ESC8 escape options.
            byte[] rinitFlags = new byte[]{(byte) 0, (byte) 4, (byte) 0, CompressionType.combine(CompressionType.ESCCTL, CompressionType.ESC8)};
            try {
                // The decoded string at index 1 goes out raw before the opening hex ZRINIT header.
                packetWriter.write(MESSAGES[1].getBytes());
                CrcFrame initFrame = new CrcFrame(Encoding.HEX, FrameType.ZRINIT, rinitFlags);
                packetWriter.write(initFrame);
                Logger2.log(MESSAGES[4] + initFrame);
                boolean done = false;
                int errors = 0;
                FrameBase frame = null;
                // Runs until a terminating frame or repeated errors set done, or until
                // transfer.isRunning() returns true.
                while (!done && !this.transfer.isRunning()) {
                    try {
                        frame = reader.load();
                    } catch (Exception e) {
                        e.printStackTrace();
                        frame = null;
                        errors++;
                        // errors is never reset, so three failed loads over the whole session, not
                        // only in a row, end it with a cancel frame. A failed load leaves frame
                        // null, so none of the branches below run for it.
                        if (errors >= 3) {
                            packetWriter.write(new CancelFrame());
                            done = true;
                        }
                    }
                    // A cancel or end-of-transmission frame from the sender ends the loop without
                    // a reply.
                    if (frame instanceof CancelFrame) {
                        done = true;
                    }
                    if (frame instanceof EotFrame) {
                        done = true;
                    }
                    if (frame instanceof CrcFrame) {
                        CrcFrame header = (CrcFrame) frame;
                        try {
                            Logger2.log(MESSAGES[2] + header.getVersion() + " " + frame);
                            // ZRQINIT repeats ZRINIT, and ZFILE waits for the name frame. ZEOF
                            // closes the file and invites the next one, and ZDATA seeks to the
                            // position carried in the header. ZFIN is answered in kind and ends
                            // the loop, and any other type cancels.
                            switch (header.getVersion()) {
                                case ZRQINIT:
                                    // the sender asks again when it did not hear the opening ZRINIT
                                    packetWriter.write(new CrcFrame(Encoding.HEX, FrameType.ZRINIT, rinitFlags));
                                    if (buffer != null) {
                                        break;
                                    }
                                case ZFILE:
                                    state = ReceiveState.FILENAME;
                                    if (buffer != null) {
                                        break;
                                    }
                                // The ZRINIT reply after closing tells the sender to go on with
                                // its next file.
                                case ZEOF:
                                    packetWriter.write(new CrcFrame(Encoding.HEX, FrameType.ZRINIT, rinitFlags));
                                    state = ReceiveState.NOTHING;
                                    this.fileOut.flush();
                                    this.fileOut.close();
                                    if (listener != null) {
                                        listener.onEntryRemoved(entries);
                                    }
                                    this.fileName = null;
                                    this.fileOut = null;
                                    if (buffer != null) {
                                        break;
                                    }
                                case ZDATA:
                                    // The header value is the sender's start position, which seek
                                    // accepts only if it matches the length on disk.
                                    seek(header.getChecksumValue());
                                    state = ReceiveState.DATA;
                                    if (buffer != null) {
                                        break;
                                    }
                                case ZFIN:
                                    packetWriter.write(new CrcFrame(Encoding.HEX, FrameType.ZFIN));
                                    done = true;
                                    if (buffer != null) {
                                        break;
                                    }
                                default:
                                    done = true;
                                    packetWriter.write(new CancelFrame());
                                    break;
                            }
                        } catch (Exception e) {
                            throw e;
                        }
                    }
                    if (frame instanceof DataFrame) {
                        DataFrame dataFrame = (DataFrame) frame;
                        try {
                            // Outside a file, a data frame gets a fresh ZRINIT; after ZFILE it
                            // carries the name; after ZDATA it is file content.
                            switch (state) {
                                case NOTHING:
                                    packetWriter.write(new CrcFrame(Encoding.HEX, FrameType.ZRINIT, rinitFlags));
                                    if (buffer != null) {
                                        break;
                                    }
                                case FILENAME:
                                    readFileName(dataFrame);
                                    // ZRPOS tells the sender where to start: 0 for a new file, or
                                    // the existing length for a partial one, which is what seek
                                    // will accept.
                                    packetWriter.write(new CrcFrame(Encoding.HEX, FrameType.ZRPOS, getCurrentSize()));
                                    try {
                                        state = ReceiveState.NOTHING;
                                        if (buffer != null) {
                                            break;
                                        }
                                    } catch (Exception e) {
                                        throw e;
                                    }
                                case DATA:
                                    try {
                                        writeData(dataFrame);
                                        // The subpacket end decides the reply. ZCRCW ends the data
                                        // run and is acknowledged, ZCRCQ is acknowledged with the
                                        // running offset while data continues, ZCRCE ends the run
                                        // without a reply, and any other end type keeps streaming
                                        // silently.
                                        switch (dataFrame.getHeader()) {
                                            case ZCRCW:
                                                state = ReceiveState.NOTHING;
                                            case ZCRCQ:
                                                packetWriter.write(new CrcFrame(Encoding.HEX, FrameType.ZACK, this.offset));
                                                if (buffer != null) {
                                                    break;
                                                }
                                            case ZCRCE:
                                                state = ReceiveState.NOTHING;
                                                break;
                                            default:
                                                break;
                                        }
                                        break;
                                    } catch (Exception e) {
                                        throw e;
                                    }
                                default:
                                    break;
                            }
                        } catch (Exception e) {
                            throw e;
                        }
                        if (buffer == null) {
                            return;
                        }
                    }
                }
            } catch (IOException e) {
                // An I/O error on either stream ends the session and is printed after the prefix
                // at index 3.
                System.out.println(MESSAGES[3] + e.getMessage());
            }
        } catch (Exception e) {
            throw e;
        }
    }
}
