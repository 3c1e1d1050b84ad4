package com;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

/** Makes the sockets, and their streams, through which a proxy connection is opened. */
public interface ProxyFactory extends com.jcraft.jsch.SocketFactory {
    Socket createSocket(String host, int port) throws IOException;

    InputStream getInputStream(Socket socket) throws IOException;

    OutputStream getOutputStream(Socket socket) throws IOException;
}
