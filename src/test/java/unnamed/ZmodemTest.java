package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.Random;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

/** ZMODEM against lrzsz's rz and sz (Debian's lrzsz; .ci/run installs it). */
@Timeout(60)
class ZmodemTest {

    private static Path file(Path dir) throws Exception {
        byte[] data = new byte[20000];
        new Random(7).nextBytes(data);
        return Files.write(dir.resolve("data.bin"), data);
    }

    @Test
    void theSenderHandsTwoFilesToRz(@TempDir Path dir) throws Exception {
        Path sent = file(dir);
        Path second = Files.write(dir.resolve("second.txt"), "second file\n".getBytes());
        Path into = Files.createDirectory(dir.resolve("rz"));
        Process rz = new ProcessBuilder("rz", "-b", "-y").directory(into.toFile()).redirectError(ProcessBuilder.Redirect.DISCARD).start();
        Map<String, Resource> files = new java.util.LinkedHashMap<>();
        files.put("data.bin", new FileResource(sent.toFile()));
        files.put("second.txt", new FileResource(second.toFile()));
        new ZmodemSender(new StreamTransfer(), files, rz.getInputStream(), rz.getOutputStream()).runProtocol();
        rz.getOutputStream().close();
        assertEquals(0, rz.waitFor());
        assertArrayEquals(Files.readAllBytes(sent), Files.readAllBytes(into.resolve("data.bin")));
        assertArrayEquals(Files.readAllBytes(second), Files.readAllBytes(into.resolve("second.txt")));
    }

    @Test
    void theReceiverTakesAFileFromSz(@TempDir Path dir) throws Exception {
        Path sent = file(dir);
        File into = Files.createDirectory(dir.resolve("received")).toFile();
        Process sz = new ProcessBuilder("sz", "-b", sent.toString()).redirectError(ProcessBuilder.Redirect.DISCARD).start();
        new FileReceiver(new StreamTransfer(), new FileResource(into), sz.getInputStream(), sz.getOutputStream()).receive();
        assertEquals(0, sz.waitFor());
        assertArrayEquals(Files.readAllBytes(sent), Files.readAllBytes(into.toPath().resolve("data.bin")));
    }

    @Test
    void theReceiverDropsADataSubpacketWhoseCrcFailsAndWritesTheOthersOnce(@TempDir Path dir) throws Exception {
        java.io.ByteArrayOutputStream stream = new java.io.ByteArrayOutputStream();
        PacketWriter sender = new PacketWriter(stream);
        sender.write(new CrcFrame(Encoding.BIN, FrameType.ZFILE, new byte[4]));
        sender.write(new MessageFactory().createSimpleMessage("data.bin", 6));
        sender.write(new CrcFrame(Encoding.BIN, FrameType.ZDATA, 0));
        sender.write(new DataFrame(FrameType.ZCRCG, "abc".getBytes()));
        byte[] corrupted = new DataFrame(FrameType.ZCRCE, "xyz".getBytes()).encode().getOutput().toArray();
        corrupted[0] = 'w';
        sender.write(corrupted);
        sender.write(new CrcFrame(Encoding.BIN, FrameType.ZDATA, 3));
        sender.write(new DataFrame(FrameType.ZCRCE, "def".getBytes()));
        sender.write(new CrcFrame(Encoding.BIN, FrameType.ZEOF, 6));
        sender.write(new CrcFrame(Encoding.BIN, FrameType.ZFIN));
        File into = Files.createDirectory(dir.resolve("received")).toFile();
        new FileReceiver(new StreamTransfer(), new FileResource(into), new java.io.ByteArrayInputStream(stream.toByteArray()),
                new java.io.ByteArrayOutputStream()).receive();
        assertEquals("abcdef", Files.readString(into.toPath().resolve("data.bin")));
    }

    @Test
    void aHexFrameBufferIsEmptyOnlyOnceItsBytesAreRead() {
        HexBuffer buffer = HexBuffer.allocateHeap(2);
        buffer.append((byte) 0x5a);
        buffer.flush();
        assertFalse(buffer.isEmpty());
        assertEquals(0x5a, buffer.readByte());
        assertTrue(buffer.isEmpty());
    }
}
