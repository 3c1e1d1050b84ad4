/*
 * Creates a server socket from a port, a pending-connection backlog and a local bind address.
 */
package com;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;

public interface ServerSocketFactory {

    ServerSocket createServerSocket(final int port, final int backlog, final InetAddress bindAddress) throws IOException;
}
