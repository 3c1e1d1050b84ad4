/*
 * Wraps a running Process as a character channel. The constructor takes the process's stdout as a
 * raw stream and as a reader decoded with the given charset, and takes its stdin as the output
 * stream. Reads go through the reader. Writes go to the output stream and are flushed at once, and
 * text is encoded with the same charset before it is written. close destroys the process first,
 * then closes both streams and swallows their IO errors. Subclasses supply only the name.
 */
package com;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class AbstractProcessChannel implements CharSource2 {
    private final Process process;
    @Nullable
    private final List<String> arguments;
    protected final InputStream input;
    protected final OutputStream output;
    protected final InputStreamReader reader;
    protected final Charset charset;

    public AbstractProcessChannel(@NotNull Process process, @NotNull Charset charset) {
        this(process, charset, null);
    }

    public AbstractProcessChannel(@NotNull Process process, @NotNull Charset charset, @Nullable List<String> arguments) {
        output = process.getOutputStream();
        this.charset = charset;
        input = process.getInputStream();
        // The reader and the raw input stream sit on one process stdout; read and isReady both go
        // through the reader.
        reader = new InputStreamReader(input, charset);
        this.process = process;
        this.arguments = arguments;
    }

    public @NotNull Process getProcess() {
        return process;
    }

    @Override
    public abstract String getName();

    public @Nullable List<String> getArguments() {
        // Returns a read-only view, or null when the channel was built with the two-argument
        // constructor.
        return arguments != null ? Collections.unmodifiableList(arguments) : null;
    }

    @Override
    public int read(char[] buffer, int offset, int length) throws IOException {
        return reader.read(buffer, offset, length);
    }

    @Override
    public void write(byte[] bytes) throws IOException {
        output.write(bytes);
        // Flushing after every write pushes the bytes to the child process at once instead of
        // leaving them buffered.
        output.flush();
    }

    @Override
    public boolean isAlive() {
        return process.isAlive();
    }

    @Override
    public void writeString(String text) throws IOException {
        this.write(text.getBytes(charset));
    }

    @Override
    public void close() {
        process.destroy();

        try {
            output.close();
        } catch (IOException ignored) {
        }

        try {
            input.close();
        } catch (IOException ignored) {
        }

    }

    @Override
    public int waitFor() throws InterruptedException {
        return process.waitFor();
    }

    @Override
    public boolean isReady() throws IOException {
        // True only when the reader can return characters without blocking; false does not by
        // itself mean the process has ended.
        return reader.ready();
    }
}
