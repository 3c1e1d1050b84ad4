package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Class for XModem communication.
 *
 */
public class Archiver {

    private final InputStream input;
    private final OutputStream output;
    private final byte[] smallBuffer;
    private final byte[] largeBuffer;
    private static final String[] MESSAGES;

    // Decodes the message table; the strings are packed in two parts with different keys.
    static {
        String[] decoded = new String[6];
        java.util.Arrays.fill(decoded, "");
        int count = 0;
        String packed = "";
        int packedLength = "".length();
        char partLength = '.';
        int offset = -1;
        int key = 78;
        boolean secondPart = false;
        while (true) {
            offset++;
            char[] chars = packed.substring(offset, Math.min(offset + partLength, packed.length())).toCharArray();
            for (int k = 0; k < chars.length; k++) {
                int mask;
                switch (k % 7) {
                    case 0:
                        mask = 107;
                        break;
                    case 1:
                        mask = 60;
                        break;
                    case 2:
                        mask = 19;
                        break;
                    case 3:
                        mask = 2;
                        break;
                    case 4:
                        mask = 23;
                        break;
                    case 5:
                        mask = 31;
                        break;
                    default:
                        mask = 89;
                        break;
                }
                chars[k] = (char) (chars[k] ^ (key ^ mask));
            }
            decoded[count++] = new String(chars).intern();
            if ((offset += partLength) < packedLength) {
                partLength = packed.charAt(offset);
                continue;
            }
            if (secondPart) {
                break;
            }
            secondPart = true;
            packed = "";
            packedLength = "".length();
            partLength = '\u0018';
            offset = -1;
            key = 45;
        }
        MESSAGES = decoded;
    }

    /**
     * Creates an endpoint over the given streams.
     *
     * @param input input
     * @param output output
     */
    public Archiver(InputStream input, OutputStream output) {
        this.input = input;
        this.output = output;
        this.smallBuffer = new byte[128];
        this.largeBuffer = new byte[1024];
    }

    /**
     * Wait for start.
     *
     * @return true if the receiver asked for CRC mode, false on NAK
     * @throws IOException on I/O failure
     */
    public boolean awaitStart() throws IOException {
		int b;
		do{
			b = this.readByte();
			if (b == 21) {
				return false;
			}
		} while (b != 67);

		return true;
    }

    /**
     * Send from beginning.
     *
     * @param path file to send
     * @param largeBlocks use 1024-byte blocks
     * @throws IOException on I/O failure
     */
    public void sendFile(Path path, boolean largeBlocks) throws IOException {
        DataInputStream stream = new DataInputStream(Files.newInputStream(path));

        try {
        Checksum checksum;
select: {
        if (this.awaitStart()) {
            checksum = new Crc16Checksum();
            break select;
            }
            checksum = new ByteSumChecksum();
    }

            byte[] buffer;
            if (largeBlocks) {
            buffer = new byte[1024];
        } else {
            buffer = new byte[128];
        }

        this.sendBlocks(stream, 1, checksum, buffer);
        this.sendEndOfTransfer();
        } catch (Throwable error) {
            try {
                stream.close();
            } catch (Throwable closeError) {
                error.addSuppressed(closeError);
            }

            throw error;
        }

        stream.close();
    }

    /**
     * Send blocks.
     *
     * @param stream file to send
     * @param number from block
     * @param check checksum
     * @param buffer buffer
     * @throws IOException on I/O failure
     */
    public void sendBlocks(DataInputStream stream, int number, Checksum check, byte[] buffer) throws IOException {
        int n = 0;
        while ((n = stream.read(buffer)) != -1) {
           sendBlock(number++, buffer, n, check);
        }
    }

    /**
     * EOT.
     *
     * @throws IOException on I/O failure or when the receiver cancels
     */
    public void sendEndOfTransfer() throws IOException {
        for (int attempt = 0; attempt < 10; ++attempt) {
            writeByte((byte) 4);
            byte val = readByte();
            if (val == 6) {
                return;
            }
            if (val == 24) {
                throw new IOException(MESSAGES[3]);
            }
        }
    }

    /**
     * Sending a block.
     *
     * @param blockNumber block number
     * @param buffer block data
     * @param length number of valid bytes in the buffer
     * @param checksum checksum in use
     * @throws IOException on I/O failure, cancel or too many retries
     */
    public void sendBlock(int blockNumber, byte[] buffer, int length, Checksum checksum) throws IOException {
        // mark the end of the data in a short block
        if (length < buffer.length) {
            java.util.Arrays.fill(buffer, length, buffer.length, (byte) 26);
        }

        int attempts = 0;
        send:
        while (attempts < 10) {
            if (buffer.length == 1024) {
                this.output.write(2);
            } else {
                this.output.write(1);
            }

            this.output.write(blockNumber);
            this.output.write(~blockNumber);
            this.output.write(buffer);
            this.writeChecksum(buffer, checksum);
            this.output.flush();

            byte response;
            do {
                response = readByte();
                if (response == 6) {
                    return;
                }
                if (response == 21) {
                    attempts++;
                    continue send;
                }
            } while (response != 24);

            throw new IOException(MESSAGES[5]);
        }

        throw new IOException(MESSAGES[1]);
    }

    /**
     * Write checksum.
     *
     * @param buffer buffer
     * @param check sum for checking
     * @throws IOException on I/O failure
     */
    private void writeChecksum(byte[] buffer, Checksum check) throws IOException {
    byte[] digest = new byte[check.getDigestLength()];
        long hash = check.computeHash(buffer);

        for (int i = 0; i < check.getDigestLength(); ++i) {
            digest[check.getDigestLength() - i - 1] = (byte)((int)(hash >> 8 * i & 255L));
        }

        this.output.write(digest);
    }

    /**
     * Receiving...!
     *
     * @param path file to write
     * @param useCrc use CRC instead of the byte sum
     * @throws IOException on I/O failure
     */
    public void receiveFile(Path path, boolean useCrc) throws IOException {
        DataOutputStream stream = new DataOutputStream(Files.newOutputStream(path));
        try {
        int available = this.input.available();

        if (available > 0) {
            this.input.skip((long) available);
        }

        int header = this.requestStart(useCrc);
        Checksum checksum;
        if (useCrc) {
            checksum = new Crc16Checksum();
        } else {
            checksum = new ByteSumChecksum();
        }

        this.receiveBlocks(checksum, 1, header, stream);
        } catch (Throwable throwable) {
            try {stream.close();}
            catch (Throwable throwable1) {throwable.addSuppressed(throwable1);}
            throw throwable;
        }
        stream.close();
    }

    /**
     * Receiving blocks until the end of transfer.
     *
     * @param checksum checksum in use
     * @param blockNumber first block number
     * @param header header byte of the first block
     * @param stream target
     * @throws IOException on I/O failure, cancel or too many retries
     */
    public void receiveBlocks(Checksum checksum, int blockNumber, int header, DataOutputStream stream) throws IOException {
        boolean received = false;
        int failures = 0;

        while (true) {
            if (header == 4) {
                this.writeByte((byte)6);
                return;
            }

            boolean smallBlock = header == 1;

            try {
                stream.write(this.readBlock(blockNumber, smallBlock, checksum));
                ++blockNumber;
                failures = 0;
                received = true;
                this.writeByte((byte)6);
            } catch (WrappedException e) {
                ++failures;
                if (failures == 10) {
                    this.sendCancel();
                    throw new IOException(MESSAGES[0]);
                }

                this.writeByte((byte)21);
                received = false;
            } catch (DuplicateBlockException e) {
                this.writeByte((byte)6);
            } catch (SequenceException e) {
                this.sendCancel();
                throw new IOException(MESSAGES[4], e);
            }

            header = this.readResponse(received);
        }
    }

    /**
     * Write one byte.
     *
     * @param value one byte
     * @throws IOException on I/O failure
     */
    public void writeByte(byte value) throws IOException {
        this.output.write(value);
        this.output.flush();
    }

    /**
     * Request starting...
     *
     * @param useCrc ask for CRC mode
     * @return header byte of the first block
     * @throws IOException on I/O failure
     */
    public int requestStart(boolean useCrc) throws IOException {
        byte request;
        if (!useCrc) {
        request = 21;
        } else {
        request = 67;
        }

        this.writeByte(request);

        while (true) {
            byte response = this.readByte();
            if (response == 1 || response == 2) {
                return response;
            }
        }
    }

    /**
     * Get the response.
     *
     * @param received whether the last block was received
     * @return header byte of the next block or EOT
     * @throws IOException on I/O failure
     */
    public int readResponse(boolean received) throws IOException {
        while (true) {
            byte response = this.readByte();
            if (response == 1 || response == 2 || response == 4) {
                return response;
            }
        }
    }

    /**
     * Delay.
     */
    private void pause() {
        try {
        Thread.sleep(10L);
        } catch (InterruptedException e) {
            try {
            this.sendCancel();
            } catch (IOException ex) {
                
            }
			throw new RuntimeException(MESSAGES[2], e);
        }


    }

    /**
     * Send cancel request.
     *
     * @throws IOException on I/O failure
     */
    public void sendCancel() throws IOException {
        this.writeByte((byte)24);
        this.writeByte((byte)24);
    }

    /**
     * Read a block!
     *
     * @param blockNumber expected block number
     * @param smallBlock true for a 128-byte block, false for 1024 bytes
     * @param checksum checksum in use
     * @return block read
     * @throws IOException on I/O failure
     * @throws DuplicateBlockException the previous block was sent again
     * @throws SequenceException the block number is out of order
     * @throws WrappedException the complement or the checksum did not match
     */
    public byte[] readBlock(int blockNumber, boolean smallBlock, Checksum checksum) throws IOException, DuplicateBlockException, SequenceException, WrappedException {
        byte[] buffer;
        if (smallBlock) {
            buffer = this.smallBuffer;
            } else {
            buffer = this.largeBuffer;
    }

            byte number = this.readByte();

            if (number == (byte) (blockNumber - 1)) {
                throw new DuplicateBlockException(this);
            }

            if (number != (byte) blockNumber) {
                throw new SequenceException(this);
            }

            byte complement = this.readByte();

            if (complement != (byte) ~blockNumber) {
                throw new WrappedException(this);
            }

            for (int i = 0; i < buffer.length; ++i) {
                buffer[i] = this.readByte();
            }

            while (this.input.available() < checksum.getDigestLength()) {
                pause();
            }

            if (checksum.computeHash(buffer) != this.readChecksum(checksum)) {
                throw new WrappedException(this);
            }

        return buffer;
    }

    /**
     * Read the checksum sent after a block.
     *
     * @param check checksum in use
     * @return long checksum
     * @throws IOException on I/O failure
     */
    private long readChecksum(Checksum check) throws IOException {
        long value = 0;
        for (int i = 0; i < check.getDigestLength(); ++i) {
            value <<= 8;
            value += this.input.read();
        }

        return value;
    }

    /**
     * Read one byte!
     *
     * @return byte
     */
    private byte readByte() throws IOException {
        while (true) {
        if (this.input.available() > 0) {
                return (byte) this.input.read();
            }

            this.pause();
        }
		
    }
}
