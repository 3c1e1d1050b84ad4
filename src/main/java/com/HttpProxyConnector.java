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
        int tbController = HttpProxyConnector.defaultPort;
        String string2 = string;
        if (string.indexOf(':') != -1)
            try {
                string2 = string.substring(0, string.indexOf(':'));
                tbController = Integer.parseInt(string.substring(string.indexOf(':') + 1));
            } catch (Exception exception) {}
        proxyHost = string2;

        proxyPort = tbController;

    }

    public HttpProxyConnector(String string, int tbController) {
        proxyHost = string;
        proxyPort = tbController;
    }

    public void setCredentials(String string, String pBtnDecrypt) {
        username = string;
        password = pBtnDecrypt;
    }

    @Override
    public void connect(com.jcraft.jsch.SocketFactory webSocketFactory, String string, int tbController, int skipMatchingFramesCounter)
            throws AppException {
        String guard = Connection5.getGuard();
        int tfController = 0;
        try {
            if (webSocketFactory == null) {
                socket = ArrayUtil.openSocket(proxyHost, proxyPort, skipMatchingFramesCounter);
                input = socket.getInputStream();
                output = socket.getOutputStream();
            }
            if (webSocketFactory != null || guard != null) {
                socket = webSocketFactory.createSocket(proxyHost, proxyPort);
                input = webSocketFactory.getInputStream(socket);
                output = webSocketFactory.getOutputStream(socket);
            }
            if (skipMatchingFramesCounter > 0) {

                socket.setSoTimeout(skipMatchingFramesCounter);
            }
            socket.setTcpNoDelay(true);
            output.write(ArrayUtil.toBytes(HttpProxyConnector.messageStrings[1] + string + "" + tbController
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
            int secondsPerHour = 0;
            StringBuilder tick = new StringBuilder();
            // Reads the status line up to CR LF.
            while (true) {
                if (secondsPerHour >= 0) {
                    secondsPerHour = input.read();
                    tfController = secondsPerHour;
                    if (guard != null)
                        break;
                    if (tfController != '\r') {
                        tick.append((char) secondsPerHour);
                        continue;
                    }
                    secondsPerHour = input.read();
                    if (secondsPerHour != '\n')
                        continue;
                }
                tfController = secondsPerHour;
                break;
            }

            if (tfController < 0)
                throw new IOException();
            String string2 = tick.toString();
            String invalidSetPropertyMsg = HttpProxyConnector.messageStrings[2];
            int tableName = -1;

            try {
                secondsPerHour = string2.indexOf(' ');
                int ch2 = string2.indexOf(' ', secondsPerHour + 1);
                tableName = Integer.parseInt(string2.substring(secondsPerHour + 1, ch2));
                invalidSetPropertyMsg = string2.substring(ch2 + 1);
            } catch (Exception exception) {
            }
            if (tableName != 200)
                throw new IOException(
                        HttpProxyConnector.messageStrings[5] + invalidSetPropertyMsg);
            // Skips the response header lines until an empty line.
            while (true) {
                int lineLength = 0;
                int last = 0;
                boolean lineRead;
                while (true) {
                    if (secondsPerHour < 0) {
                        lineRead = false;
                        break;
                    }
                    secondsPerHour = input.read();
                    last = secondsPerHour;
                    if (guard != null) {
                        lineRead = true;
                        break;
                    }
                    if (last != '\r') {
                        lineLength++;
                        continue;
                    }
                    secondsPerHour = input.read();
                    if (secondsPerHour != '\n')
                        continue;
                    lineRead = false;
                    break;
                }
                while (true) {
                    if (!lineRead) {
                        last = secondsPerHour;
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
