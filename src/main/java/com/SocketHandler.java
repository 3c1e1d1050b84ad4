/*
 * Runs one socket's handling on a separate thread by passing it to the server; exceptions from
 * handle are caught and discarded.
 */
package com;

import java.net.Socket;

class SocketHandler implements Runnable {

    final Socket socket;
    final LibraryFolder2 server;

    SocketHandler(LibraryFolder2 server, Socket socket) {
        this.server = server;
        this.socket = socket;
    }

    @Override
    public void run() {
        try {
            server.handle(socket);
        } catch (Exception ex) {
        }
    }
}
