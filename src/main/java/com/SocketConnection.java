package com;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

/** A proxy through which the SSH connection reaches its server. */
public interface SocketConnection extends com.jcraft.jsch.Proxy {
    void connect(com.jcraft.jsch.SocketFactory factory, String host, int port, int timeout) throws Exception;

    InputStream getInputStream();

    OutputStream getOutputStream();

    Socket getSocket();

    void close();
}
