package com;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Writes a script to a temporary file, runs it and collects its output.
 */
public class TempFileExecutor {

    private static boolean bypass;

    private static final String[] strings;

    // Decodes the packed string constants; the second segment uses another key
    static {
        var masks = new char[]{18, 3, 103, 118, 85, 4, 96};
        var decoded = new String[5];
        java.util.Arrays.fill(decoded, "");
        var count = 0;
        var source = "";
        var sourceLength = "".length();
        int chunkLength = '\u0004';
        setBypass(false);
        var key = 21;
        var lastPart = false;
        var pos = -1;

        while (true) {
            pos++;
            var chars = source.substring(pos, Math.min(pos + chunkLength, source.length())).toCharArray();
            for (var i = 0; i < chars.length; i++) {
                chars[i] = (char) (chars[i] ^ (key ^ masks[i % masks.length]));
            }
            decoded[count++] = new String(chars).intern();

            pos += chunkLength;
            if (pos < sourceLength) {
                chunkLength = source.charAt(pos);
                continue;
            }
            if (lastPart) {
                break;
            }
            source = "";
            sourceLength = "".length();
            chunkLength = '\u0005';
            pos = -1;
            key = 1;
            lastPart = true;
        }

        strings = decoded;
    }

    public static void setBypass(boolean b) {
        bypass = b;
    }

    public static boolean isBypass() {
        return bypass;
    }

    public static boolean isActive() {
        return !isBypass();
    }

    private File tempFile = null;

    public TempFileExecutor() {
        try {
            tempFile = File.createTempFile(strings[4], strings[0]);
            tempFile.deleteOnExit();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @NotNull
    String execute(@NotNull List<char[]> script) {
        try {
            writeToFile(script);
            return runProcess(List.of(strings[3], tempFile.getAbsolutePath()));
        } catch (IOException e) {
            return strings[2] + concat(script);
        }
    }

    @NotNull
    private static String concat(@NotNull List<char[]> buffer) {
        var sb = new StringBuilder();
        for (var b : buffer) {
            sb.append(b);
            if (isBypass()) {
                break;
            }
        }
        return sb.toString();
    }

    private void writeToFile(@NotNull List<char[]> buffer) throws IOException {

        try (var writer = new OutputStreamWriter(new FileOutputStream(tempFile, false))) {

            for (var chars : buffer) {
                writer.write(chars);
                if (isBypass()) {
                    break;
                }
            }
        }
    }

    @NotNull
    private String runProcess(@NotNull List<String> cmd) throws IOException {

        ProcessBuilder pb = new ProcessBuilder(cmd);
        final Process p = pb.start();
        final InputStreamReader isr = new InputStreamReader(p.getInputStream());
        final BufferedReader reader = new BufferedReader(isr);

        final StringBuilder sb = new StringBuilder();
        String status = null;
        String line;
        int counter = 0;

        while ((line = reader.readLine()) != null) {
            if (isBypass()) {
                return line;
            }
            if (line.startsWith("") || line.startsWith("")) {
                // pad to the width of the last header
                if (status != null) {
                    sb.append(" ".repeat(status.length()));
                }
            } else {
                status = String.format(strings[1], counter++);
                sb.append(status);
            }
            sb.append(line);
            sb.append("\n");
            if (isBypass()) {
                break;
            }
        }
        reader.close();
        return sb.toString();
    }
}
