package com;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

import com.jcraft.jsch.ChannelExec;
import com.jcraft.jsch.ChannelShell;
import com.jcraft.jsch.ChannelSftp;
import com.jcraft.jsch.JSch;
import com.jcraft.jsch.Proxy;
import com.jcraft.jsch.SSHAgentConnector;
import com.jcraft.jsch.Session;

/**
 * The SSH transport (the served JSch with the program's own SOCKS4 proxy, log adapter and agent
 * socket) against OpenSSH's server on this machine, with keys made for the run. Needs
 * openssh-server and openssh-client (.ci/run installs them).
 */
class SshTransportTest {
    @TempDir
    static Path dir;
    private static LoopbackSshd server;
    private static int port;

    private static void run(String... command) throws Exception {
        LoopbackSshd.run(command);
    }

    private static Process start(Path log, String... command) throws Exception {
        return server.start(log, command);
    }

    private static int freePort() throws Exception {
        return LoopbackSshd.freePort();
    }

    private static void waitForPort(int port) throws Exception {
        LoopbackSshd.waitForPort(port);
    }

    @BeforeAll
    static void startServer() throws Exception {
        run("ssh-keygen", "-q", "-t", "rsa", "-b", "2048", "-m", "PEM", "-N", "secret", "-f", dir.resolve("locked").toString());
        server = new LoopbackSshd(dir, "locked");
        port = server.port;
    }

    @AfterAll
    static void stop() {
        server.stop();
    }

    private static Session connect(JSch jsch, Proxy proxy) throws Exception {
        Session session = jsch.getSession(System.getProperty("user.name"), "127.0.0.1", port);
        session.setConfig("StrictHostKeyChecking", "no");
        if (proxy != null) {
            session.setProxy(proxy);
        }
        session.connect(10000);
        return session;
    }

    private static JSch withKey() throws Exception {
        JSch jsch = new JSch();
        jsch.addIdentity(dir.resolve("id").toString());
        return jsch;
    }

    private static String exec(Session session, String command) throws Exception {
        ChannelExec channel = (ChannelExec) session.openChannel("exec");
        channel.setCommand(command);
        InputStream in = channel.getInputStream();
        channel.connect(10000);
        String out = new String(in.readAllBytes());
        channel.disconnect();
        return out;
    }

    @Test
    void aCommandRunsAndAFolderIsListedWhileTheLogAdapterHearsTheSession() throws Exception {
        List<String> heard = new ArrayList<>();
        Logger log = Logger.getLogger(AppContext.class.getName());
        Handler handler = new Handler() {
            @Override
            public void publish(LogRecord record) {
                heard.add(record.getMessage());
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        };
        log.addHandler(handler);
        JSch.setLogger(new JavaLogAdapter());
        try {
            Session session = connect(withKey(), null);
            assertEquals("hello\n", exec(session, "echo hello"));
            ChannelSftp sftp = (ChannelSftp) session.openChannel("sftp");
            sftp.connect(10000);
            List<String> names = new ArrayList<>();
            for (Object entry : sftp.ls(dir.toString())) {
                names.add(((ChannelSftp.LsEntry) entry).getFilename());
            }
            assertTrue(names.contains("authorized_keys"));
            sftp.disconnect();
            session.disconnect();
        } finally {
            JSch.setLogger(null);
            log.removeHandler(handler);
        }
        assertTrue(heard.stream().anyMatch(message -> message.contains("127.0.0.1")));
    }

    @Test
    void theProgramsOwnChaCha20Poly1305CipherCarriesTheSession() throws Exception {
        JSch jsch = withKey();
        Session session = jsch.getSession(System.getProperty("user.name"), "127.0.0.1", port);
        session.setConfig("StrictHostKeyChecking", "no");
        session.setConfig("cipher.s2c", "chacha20-poly1305@openssh.com");
        session.setConfig("cipher.c2s", "chacha20-poly1305@openssh.com");
        session.setConfig("chacha20-poly1305@openssh.com", TransformCipher.ChaCha20Poly1305.class.getName());
        session.connect(10000);
        assertEquals("chacha20-poly1305@openssh.com", session.getCipherAlgorithmS2C());
        assertEquals("sealed\n", exec(session, "echo sealed"));
        session.disconnect();
    }

    @Test
    void theProgramsOwnZlibCompressesThePacketsBothWays() throws Exception {
        Session session = withKey().getSession(System.getProperty("user.name"), "127.0.0.1", port);
        session.setConfig("StrictHostKeyChecking", "no");
        session.setConfig("compression.s2c", "zlib@openssh.com");
        session.setConfig("compression.c2s", "zlib@openssh.com");
        session.setConfig("zlib@openssh.com", DebugFlags.class.getName());
        session.connect(10000);
        assertEquals("zlib@openssh.com", session.getCompressionAlgorithmC2S());
        StringBuilder expected = new StringBuilder();
        for (int i = 1; i <= 3000; i++) {
            expected.append(i).append('\n');
        }
        assertEquals(expected.toString(), exec(session, "seq 1 3000"));
        session.disconnect();
    }

    @Test
    void aKeyFileLockedByAPassphraseIsOpenedAndSignsForTheSession() throws Exception {
        JSch jsch = new JSch();
        CipherWrapper key = CipherWrapper.create(dir.resolve("locked").toString(), dir.resolve("locked.pub").toString(), jsch);
        assertTrue(key.isEncrypted());
        assertEquals("ssh-rsa", key.getAlgName());
        assertEquals(false, key.setPassphrase("wrong".getBytes()));
        jsch.addIdentity(key, "secret".getBytes());
        Session session = connect(jsch, null);
        assertEquals("unlocked\n", exec(session, "echo unlocked"));
        session.disconnect();
    }

    @Test
    void theProgramsOwnKeyStoreHoldsAKeyOnceAndSignsForTheSession() throws Exception {
        JSch jsch = new JSch();
        EntryStore store = new EntryStore(jsch);
        byte[] key = Files.readAllBytes(dir.resolve("id"));
        assertTrue(store.add(key));
        assertTrue(store.add(key));
        assertEquals(1, store.getIdentities().size());
        jsch.setIdentityRepository(store);
        Session session = connect(jsch, null);
        assertEquals("stored\n", exec(session, "echo stored"));
        session.disconnect();
        store.removeAll();
        assertTrue(store.getIdentities().isEmpty());
    }

    @Test
    void theSocks4ProxyOfADynamicForwardCarriesTheSession() throws Exception {
        int socksPort = freePort();
        start(dir.resolve("ssh-d.log"), "ssh", "-N", "-D", "127.0.0.1:" + socksPort, "-i", dir.resolve("id").toString(),
                "-o", "StrictHostKeyChecking=no", "-o", "UserKnownHostsFile=/dev/null", "-o", "BatchMode=yes",
                "-p", Integer.toString(port), System.getProperty("user.name") + "@127.0.0.1");
        waitForPort(socksPort);
        Session session = connect(withKey(), new SocksConnection("127.0.0.1", socksPort));
        assertEquals("through socks\n", exec(session, "echo through socks"));
        session.disconnect();
    }

    @Test
    void theAgentOnItsUnixSocketSignsForTheSession() throws Exception {
        Path socket = dir.resolve("agent.sock");
        start(dir.resolve("agent.log"), "ssh-agent", "-D", "-a", socket.toString());
        for (int i = 0; i < 100 && !Files.exists(socket); i++) {
            Thread.sleep(50);
        }
        ProcessBuilder add = new ProcessBuilder("ssh-add", dir.resolve("id").toString()).inheritIO();
        add.environment().put("SSH_AUTH_SOCK", socket.toString());
        assertEquals(0, add.start().waitFor());
        JSch jsch = new JSch();
        FrameSource agent = new FrameSource(new SSHAgentConnector(new UnixSocketFactory(), socket));
        assertEquals(2, agent.getStatus());
        jsch.setIdentityRepository(agent);
        Session session = connect(jsch, null);
        assertEquals("by the agent\n", exec(session, "echo by the agent"));
        session.disconnect();
        java.util.Vector<com.jcraft.jsch.Identity> keys = agent.getIdentities();
        assertEquals(1, keys.size());
        assertTrue(agent.remove(keys.get(0).getPublicKeyBlob()));
        assertEquals(0, agent.getIdentities().size());
    }

    /**
     * What the user answers at the terminal: the host key is taken on an empty answer, the locked
     * key's passphrase is "secret"; the prompts answered without echo are kept.
     */
    private static final class Answers implements LineInput {
        final List<String> hidden = new ArrayList<>();

        @Override
        public String readLine(String prompt) {
            hidden.add(prompt);
            return "secret";
        }

        @Override
        public String readLine(String prompt, String initial) {
            return "";
        }

        @Override
        public void printLine(String text) {
        }
    }

    /** A terminal's SSH shell (the shell channel's name is a hidden string, so it is given here). */
    private static AbstractTerminalSession<ChannelShell> shellSession() {
        return new AbstractTerminalSession<ChannelShell>("127.0.0.1", port, System.getProperty("user.name"), null, new unnamed.ProfileSettings()) {
            @Override
            protected ChannelShell createChannel(AppFrame session) throws com.jcraft.jsch.JSchException {
                return (ChannelShell) session.openChannel("shell");
            }

            @Override
            protected void configureChannel(ChannelShell channel) {
            }

            @Override
            protected void applySize(ChannelShell channel, int columns, int rows, int width, int height) {
                channel.setPtySize(columns, rows, width, height);
            }
        };
    }

    @Test
    @Timeout(60)
    void aTerminalsShellSignsInWithTheUsersLockedKeyAskingItsPassphraseAndItsConnectionRunsWhatIsTypedAtTheTerminalsSize() throws Exception {
        Path home = dir.resolve("home");
        Files.createDirectories(home.resolve(".ssh"));
        Files.copy(dir.resolve("locked"), home.resolve(".ssh/id_rsa"));
        String realHome = System.getProperty("user.home");
        Answers console = new Answers();
        System.setProperty("user.home", home.toString());
        try {
            for (int run = 0; run < 2; run++) {
                AbstractTerminalSession<ChannelShell> shell = shellSession();
                assertTrue(shell.connect(console, null, shell.getOptions(), null, 10000, "UTF-8"));
                // the terminal's connection: its read loop feeds the screen, a resize reaches the remote terminal
                Editor editor = new Editor(80, 24, 1000);
                TerminalModel model = new TerminalModel(null, editor, new StyleResolver());
                ProxyConnection connection = new ProxyConnection(model, shell, new RefillingCharBuffer(shell), null, null);
                Thread loop = new Thread(connection::readLoop);
                loop.start();
                connection.postResize(new Size(60, 20), Clip.User);
                connection.writeText("stty size; echo typed-$((6*7)); exit\n");
                loop.join(10000);
                assertFalse(loop.isAlive());
                StringBuilder screen = new StringBuilder();
                for (int i = 0; i < 20; i++) {
                    screen.append(editor.getLine(i).getText()).append('\n');
                }
                assertTrue(screen.toString().contains("\n20 60\ntyped-42"), screen.toString());
                assertEquals(0, shell.waitFor());
                connection.close();
            }
        } finally {
            System.setProperty("user.home", realHome);
        }
        assertTrue(console.hidden.get(0).contains("id_rsa"), console.hidden.toString());
    }

    @Test
    @Timeout(60)
    void aShellWhoseConnectionWasRefusedEndsWithoutAnExitStatus() throws Exception {
        AbstractTerminalSession<ChannelShell> shell = new AbstractTerminalSession<ChannelShell>("127.0.0.1", freePort(), "nobody", null, new unnamed.ProfileSettings()) {
            protected ChannelShell createChannel(AppFrame session) { return null; }
            protected void configureChannel(ChannelShell channel) { }
            protected void applySize(ChannelShell channel, int columns, int rows, int width, int height) { }
        };
        assertFalse(shell.connect(new Answers(), null, shell.getOptions(), null, 10000, "UTF-8"));
        assertEquals(-1, shell.waitFor());
    }

    @Test
    void aShellClosedBeforeItEverConnectedClosesQuietly() {
        shellSession().close();
    }

    @Test
    @Timeout(60)
    void aFileIsSentWithZmodemToRzInTheShellStraightThroughTheTerminalsConnection() throws Exception {
        Path home = dir.resolve("home2");
        Files.createDirectories(home.resolve(".ssh"));
        Files.copy(dir.resolve("id"), home.resolve(".ssh/id_rsa"));
        Path into = Files.createDirectories(dir.resolve("zmodem"));
        Path file = dir.resolve("payload.bin");
        byte[] data = new byte[20000];
        new java.util.Random(7).nextBytes(data);
        Files.write(file, data);
        String realHome = System.getProperty("user.home");
        System.setProperty("user.home", home.toString());
        try {
            AbstractTerminalSession<ChannelShell> shell = shellSession();
            assertTrue(shell.connect(new Answers(), null, shell.getOptions(), null, 10000, "ISO-8859-1"));
            ProxyConnection connection = new ProxyConnection(new TerminalModel(null, new Editor(80, 24, 0), new StyleResolver()),
                    shell, new RefillingCharBuffer(shell), null, null);
            shell.writeString("stty raw -echo; cd " + into + " && rz -b; exit\n");
            InputStream in = new InputStream() {
                @Override
                public int read() throws java.io.IOException {
                    byte[] one = new byte[1];
                    return read(one, 0, 1) <= 0 ? -1 : one[0] & 0xff;
                }

                @Override
                public int read(byte[] buffer, int offset, int length) throws java.io.IOException {
                    return shell.readBytes(buffer, offset, length);
                }
            };
            java.util.Map<String, unnamed.Resource> files = java.util.Map.of("payload.bin", new unnamed.FileResource(file.toFile()));
            new unnamed.ZmodemSender(new unnamed.StreamTransfer(), files, in, new ByteSinkStream(connection)).runProtocol();
            assertEquals(0, shell.waitFor());
            connection.close();
        } finally {
            System.setProperty("user.home", realHome);
        }
        org.junit.jupiter.api.Assertions.assertArrayEquals(data, Files.readAllBytes(into.resolve("payload.bin")));
    }
}
