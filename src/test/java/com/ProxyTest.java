package com;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.DataInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.CompletableFuture;

import org.junit.jupiter.api.Test;

/** SSH transport pieces: the SOCKS4 proxy against a proxy on this machine, the log adapters, SFTP attributes. */
class ProxyTest {

    /** Reads one SOCKS4 request (up to the NUL after the user), answers with the given code, then echoes one byte plus one. */
    private static CompletableFuture<byte[]> proxy(ServerSocket server, int answer) {
        return CompletableFuture.supplyAsync(() -> {
            try (Socket client = server.accept()) {
                DataInputStream in = new DataInputStream(client.getInputStream());
                java.io.ByteArrayOutputStream request = new java.io.ByteArrayOutputStream();
                byte[] head = new byte[8];
                in.readFully(head);
                request.write(head);
                for (int b = in.read(); b != 0; b = in.read()) {
                    request.write(b);
                }
                request.write(0);
                OutputStream out = client.getOutputStream();
                out.write(new byte[] {0, (byte) answer, 0, 0, 0, 0, 0, 0});
                out.flush();
                if (answer == 90) {
                    out.write(in.read() + 1);
                    out.flush();
                }
                return request.toByteArray();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
    }

    @Test
    void socks4AsksForTheTargetAndThenCarriesTheData() throws Exception {
        try (ServerSocket server = new ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress())) {
            CompletableFuture<byte[]> request = proxy(server, 90);
            SocksConnection proxy = new SocksConnection("127.0.0.1", server.getLocalPort());
            proxy.setCredentials("bob", null);
            proxy.connect(null, "127.0.0.1", 2222, 5000);
            OutputStream out = proxy.getOutputStream();
            InputStream in = proxy.getInputStream();
            out.write(41);
            out.flush();
            assertEquals(42, in.read());
            proxy.close();
            assertArrayEquals(new byte[] {4, 1, 0x08, (byte) 0xAE, 127, 0, 0, 1, 'b', 'o', 'b', 0}, request.get());
        }
    }

    @Test
    void aRefusedRequestFails() throws Exception {
        try (ServerSocket server = new ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress())) {
            CompletableFuture<byte[]> request = proxy(server, 91);
            SocksConnection proxy = new SocksConnection("127.0.0.1", server.getLocalPort());
            assertThrows(AppException.class, () -> proxy.connect(null, "127.0.0.1", 22, 5000));
            request.get();
        }
    }

    @Test
    void theLogAdaptersWriteAtTheMatchingLevel() {
        java.util.List<java.util.logging.LogRecord> records = new java.util.ArrayList<>();
        java.util.logging.Logger log = java.util.logging.Logger.getLogger(AppContext.class.getName());
        java.util.logging.Handler handler = new java.util.logging.Handler() {
            @Override
            public void publish(java.util.logging.LogRecord record) {
                records.add(record);
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        };
        log.addHandler(handler);
        try {
            // the JDK's own log, and SLF4J (bound to the JDK's log for the test)
            for (Logger2 adapter : new Logger2[] {new JavaLogAdapter(), new Slf4jLogger()}) {
                records.clear();
                AppContext.setLogger(adapter);
                org.junit.jupiter.api.Assertions.assertFalse(AppContext.getLogger().isEnabled(0));
                AppContext.getLogger().log(2, "careful");
                AppContext.getLogger().log(3, "broken", new IllegalStateException());
                assertEquals(java.util.logging.Level.WARNING, records.get(0).getLevel());
                assertEquals("careful", records.get(0).getMessage());
                assertEquals(java.util.logging.Level.SEVERE, records.get(1).getLevel());
                assertEquals(IllegalStateException.class, records.get(1).getThrown().getClass());
                assertEquals(2, records.size());
            }
        } finally {
            log.removeHandler(handler);
            AppContext.setLogger(null);
        }
    }

    @Test
    void sftpAttributesReadFromTheWire() {
        byte[] wire = java.nio.ByteBuffer.allocate(48)
                .putInt(0x1 | 0x2 | 0x4 | 0x8 | 0x80000000).putLong(1234).putInt(1000).putInt(100).putInt(040755)
                .putInt(11).putInt(22).putInt(1).putInt(1).put((byte) 'k').putInt(1).put((byte) 'v').array();
        FileHeader header = FileHeader.read(new PacketBuffer(wire));
        assertEquals(1234, header.getSize());
        assertEquals(1000, header.getOwnerId());
        assertEquals(22, header.getModifiedTime());
        org.junit.jupiter.api.Assertions.assertTrue(header.isDirectory());
        assertEquals("drwxr-xr-x", header.getPermissionText());

        FileHeader file = FileHeader.read(new PacketBuffer(java.nio.ByteBuffer.allocate(8).putInt(0x4).putInt(0100640).array()));
        org.junit.jupiter.api.Assertions.assertTrue(file.isFile());
        assertEquals("-rw-r-----", file.getPermissionText());
        assertEquals(0, file.getSize());
    }
}
