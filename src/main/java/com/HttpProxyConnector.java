package com;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

public class HttpProxyConnector implements SocketConnection {
    private static int defaultPort;
    private String proxyHost;
    private int proxyPort;
    private InputStream input;
    private OutputStream output;
    private Socket socket;
    private String username;
    private String password;
    private static final String[] messageStrings;

    static {
        String[] decoded = new String[8];
        java.util.Arrays.fill(decoded, "");
        int count = 0;
        String encoded = "";
        int encodedLength = "".length();
        char chunkLength = '\u000b';
        int offset = -1;
        int seed = 57;
        boolean secondPart = false;
        while (true) {
            offset++;
            char[] chars = encoded.substring(offset, Math.min(offset + chunkLength, encoded.length())).toCharArray();
            for (int index = 0; index < chars.length; index++) {
                chars[index] = (char) (chars[index] ^ (seed ^ ((index % 7) == 0 ? 102 : ((index % 7) == 1 ? 51 : ((index % 7) == 2 ? 91 : ((index % 7) == 3 ? 9 : ((index % 7) == 4 ? 125 : ((index % 7) == 5 ? 56 : 44))))))));
            }
            decoded[count++] = new String(chars).intern();
            if ((offset += chunkLength) < encodedLength) {
                chunkLength = encoded.charAt(offset);
                continue;
            }
            if (secondPart) {
                messageStrings = decoded;
                defaultPort = 80;
                break;
            }
            encoded = "";
            encodedLength = "".length();
            chunkLength = '\u0002';
            offset = -1;
            seed = 117;
            secondPart = true;
        }
    }

    public HttpProxyConnector(String string) {
        int port = HttpProxyConnector.defaultPort;
        String string2 = string;
        if (string.indexOf(':') != -1)
            try {
                string2 = string.substring(0, string.indexOf(':'));
                port = Integer.parseInt(string.substring(string.indexOf(':') + 1));
            } catch (Exception exception) {}
        proxyHost = string2;

        proxyPort = port;

    }

    public HttpProxyConnector(String string, int port) {
        proxyHost = string;
        proxyPort = port;
    }

    public void setCredentials(String string, String passwd) {
        username = string;
        password = passwd;
    }

    @Override
    public void connect(com.jcraft.jsch.SocketFactory socketFactory, String string, int port, int timeout)
            throws AppException {
        String guard = Connection5.getGuard();
        int lastChar = 0;
        try {
            if (socketFactory == null) {
                socket = ArrayUtil.openSocket(proxyHost, proxyPort, timeout);
                input = socket.getInputStream();
                output = socket.getOutputStream();
            }
            if (socketFactory != null || guard != null) {
                socket = socketFactory.createSocket(proxyHost, proxyPort);
                input = socketFactory.getInputStream(socket);
                output = socketFactory.getOutputStream(socket);
            }
            if (timeout > 0) {

                socket.setSoTimeout(timeout);
            }
            socket.setTcpNoDelay(true);
            output.write(ArrayUtil.toBytes(HttpProxyConnector.messageStrings[1] + string + "" + port
                    + HttpProxyConnector.messageStrings[3]));
            if (username != null && password != null) {
                byte[] streamData = ArrayUtil.toBytes(username + "" + password);
                byte[] encoded = ArrayUtil.encode(streamData, 0, streamData.length, true);
                output.write(ArrayUtil.toBytes(HttpProxyConnector.messageStrings[7]));
                output.write(encoded);
                output.write(ArrayUtil.toBytes(HttpProxyConnector.messageStrings[6]));
            }
            output.write(ArrayUtil.toBytes(HttpProxyConnector.messageStrings[4]));
            output.flush();
            int c = 0;
            StringBuilder statusLine = new StringBuilder();
            // Reads the status line up to CR LF.
            while (true) {
                if (c >= 0) {
                    c = input.read();
                    lastChar = c;
                    if (guard != null)
                        break;
                    if (lastChar != '\r') {
                        statusLine.append((char) c);
                        continue;
                    }
                    c = input.read();
                    if (c != '\n')
                        continue;
                }
                lastChar = c;
                break;
            }

            if (lastChar < 0)
                throw new IOException();
            String string2 = statusLine.toString();
            String reason = HttpProxyConnector.messageStrings[2];
            int statusCode = -1;

            try {
                c = string2.indexOf(' ');
                int ch2 = string2.indexOf(' ', c + 1);
                statusCode = Integer.parseInt(string2.substring(c + 1, ch2));
                reason = string2.substring(ch2 + 1);
            } catch (Exception exception) {
            }
            if (statusCode != 200)
                throw new IOException(
                        HttpProxyConnector.messageStrings[5] + reason);
            // Skips the response header lines until an empty line.
            while (true) {
                int lineLength = 0;
                int last = 0;
                boolean lineRead;
                while (true) {
                    if (c < 0) {
                        lineRead = false;
                        break;
                    }
                    c = input.read();
                    last = c;
                    if (guard != null) {
                        lineRead = true;
                        break;
                    }
                    if (last != '\r') {
                        lineLength++;
                        continue;
                    }
                    c = input.read();
                    if (c != '\n')
                        continue;
                    lineRead = false;
                    break;
                }
                while (true) {
                    if (!lineRead) {
                        last = c;
                        lineRead = true;
                        continue;
                    }
                    if (last < 0)
                        throw new IOException();
                    if (lineLength != 0)
                        break;
                    if (guard == null)
                        return;
                    lineRead = false;
                }
            }
        } catch (RuntimeException tuple) {
            throw tuple;
        } catch (Exception exception) {
            try {
                if (socket != null)
                    socket.close();
            } catch (Exception exception2) {

            }
            throw new AppException(HttpProxyConnector.messageStrings[0] + exception.toString(), exception);
        }

    }

    @Override
    public InputStream getInputStream() {
        return input;
    }

    @Override
    public OutputStream getOutputStream() {
        return output;
    }

    @Override
    public Socket getSocket() {
        return socket;
    }

    @Override
    public void close() {
        try {
            if (input != null)
                input.close();
            if (output != null)
                output.close();
            if (socket != null)
                socket.close();
        } catch (Exception exception) {
        }

        input = null;
        output = null;
        socket = null;
    }

    public static int getDefaultPort() {
        return HttpProxyConnector.defaultPort;
    }
}
