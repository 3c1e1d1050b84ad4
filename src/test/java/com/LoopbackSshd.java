package com;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

/**
 * OpenSSH's server on this machine's loopback for the tests, with a host key and a user key ("id",
 * no passphrase, authorized) made in the given folder; the processes that the tests start stop with it.
 */
public final class LoopbackSshd {
    public final Path dir;
    public final int port;
    final List<Process> processes = new ArrayList<>();

    public LoopbackSshd(Path dir, String... extraKeys) throws Exception {
        this.dir = dir;
        run("ssh-keygen", "-q", "-t", "ed25519", "-N", "", "-f", dir.resolve("host").toString());
        run("ssh-keygen", "-q", "-t", "rsa", "-b", "2048", "-m", "PEM", "-N", "", "-f", dir.resolve("id").toString());
        StringBuilder keys = new StringBuilder(Files.readString(dir.resolve("id.pub")));
        for (String key : extraKeys) {
            keys.append(Files.readString(dir.resolve(key + ".pub")));
        }
        Files.writeString(dir.resolve("authorized_keys"), keys);
        port = freePort();
        Files.writeString(dir.resolve("sshd_config"), String.join("\n",
                "Port " + port, "ListenAddress 127.0.0.1", "HostKey " + dir.resolve("host"),
                "AuthorizedKeysFile " + dir.resolve("authorized_keys"), "PidFile " + dir.resolve("sshd.pid"),
                "StrictModes no", "UsePAM no", "PasswordAuthentication no", "KbdInteractiveAuthentication no",
                "PermitRootLogin prohibit-password", "AllowTcpForwarding yes", "Subsystem sftp internal-sftp", ""));
        Files.createDirectories(Path.of("/run/sshd"));
        start(dir.resolve("sshd.log"), "/usr/sbin/sshd", "-D", "-e", "-f", dir.resolve("sshd_config").toString());
        waitForPort(port);
    }

    public static void run(String... command) throws Exception {
        assertEquals(0, new ProcessBuilder(command).inheritIO().start().waitFor());
    }

    public Process start(Path log, String... command) throws Exception {
        Process process = new ProcessBuilder(command).redirectErrorStream(true).redirectOutput(log.toFile()).start();
        processes.add(process);
        return process;
    }

    public static int freePort() throws Exception {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    public static void waitForPort(int port) throws Exception {
        for (int i = 0; i < 100; i++) {
            try (Socket socket = new Socket("127.0.0.1", port)) {
                return;
            } catch (java.io.IOException e) {
                Thread.sleep(100);
            }
        }
        throw new AssertionError("nothing listens on " + port);
    }

    public void stop() {
        processes.forEach(Process::destroy);
    }
}
