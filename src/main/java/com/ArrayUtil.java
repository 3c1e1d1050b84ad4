package com;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

/** Byte helpers of the SSH code: texts to UTF-8 and back, Base64, comparison, wiping, and plain sockets. */
public final class ArrayUtil {

    private ArrayUtil() {
    }

    public static byte[] toBytes(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    public static String fromBytes(byte[] bytes) {
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public static String toText(byte[] bytes) {
        return fromBytes(bytes);
    }

    public static String toHexString(byte[] bytes) {
        return fromBytes(bytes);
    }

    /** Base64 of a part of the bytes, with or without its padding. */
    public static byte[] encode(byte[] bytes, int offset, int length, boolean padding) {
        Base64.Encoder encoder = padding ? Base64.getEncoder() : Base64.getEncoder().withoutPadding();
        return encoder.encode(Arrays.copyOfRange(bytes, offset, offset + length));
    }

    /** Whether the two arrays hold the same bytes; the time taken does not tell where they differ. */
    public static boolean matches(byte[] a, byte[] b) {
        return a != null && b != null && MessageDigest.isEqual(a, b);
    }

    public static void wipe(byte[] bytes) {
        if (bytes != null) {
            Arrays.fill(bytes, (byte) 0);
        }
    }

    /** A socket connected to the host, within the timeout in milliseconds (0 waits as long as it takes). */
    public static Socket openSocket(String host, int port, int timeout) throws AppException {
        Socket socket = new Socket();
        try {
            socket.connect(new InetSocketAddress(host, port), Math.max(timeout, 0));
            return socket;
        } catch (IOException e) {
            try {
                socket.close();
            } catch (IOException ignored) {
                // the connection failed already
            }
            throw new AppException(e.toString(), e);
        }
    }

	// an obfuscator guard that the tab pane UI reads: unset (null) on its normal path
	private static int[] state;

	public static int[] getState() {
		return state;
	}

	public static void setState(int[] value) {
		state = value;
	}
}
