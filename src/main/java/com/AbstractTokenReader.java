package com;

import java.io.IOException;

import unnamed.RecordingInputStream;

/**
 * Abstract reader that takes characters from a source and hands them to a sink.
 */
public abstract class AbstractTokenReader implements Connection2 {
    /**
     * The source characters are read from.
     */
    protected final CharSource3 reader;
    protected final EventSink context;
    private boolean done = false;

    /**
     * Creates a new abstract tokenizer.
     * @param in the underlying reader
     * @param owner0 the sink that receives the characters
     */
    public AbstractTokenReader(CharSource3 in, EventSink owner0) {
        this.reader = in;
        this.context = owner0;
    }
    /** {@inheritDoc} */
    @Override
    public boolean isConnected() {
        return !done;
    }

    /**
     * Clears the finished state.
     */
    @Override
    public void disconnect() {
        done = false;
    }

    /**
     * @return terminal session that is the current active node.
     */
    public abstract AbstractTerminalSession currentNode();

    /**
     * @return false if reading should end.
     */
    public abstract boolean matchesNext();

    /**
     * Processes the given char.
     * @param c char to handle
     * @param sw the sink that receives the char.
     * @throws IOException if the char cannot be handled.
     */
    protected abstract void handleChar(char c, EventSink sw) throws IOException;

    /**
     * Reads the next char or control value from the source; marks the reader as finished
     * when reading ends.
     * @throws IOException if reading fails.
     */
    @Override
    public void connect() throws IOException {
        final int n = Flags4.getFlags();

        try {
            if (reader.getMarker() == 0) {
                char ch = reader.read();

                processChar(ch, this.context);
                if (0 != n) return;
            }

            if (reader.getMarker() != 10) {
                if (reader.getMarker() != 20) {
                    return;
                }
            }

            boolean matchesNext = false;

            if (state == 0) {
                final RecordingInputStream buffer = currentNode().getBuffer();

                if (buffer.matchesMarker()) {
                    matchesNext = matchesNext();
                    reader.setMarker(0);
                    buffer.setSuspended(false);
                }
            }

            state = reader.getMarker();

            if (!matchesNext) {
                throw new EndOfInputException();
            }
        } catch (EndOfInputException e) {
            done = true;
        }
    }

    /**
     * Handles the given char.
     * @param c char read from the source.
     * @param awt sink that receives the char
     */
    protected abstract void processChar(char c, EventSink awt) throws IOException;

    /** Control value seen on the previous call to {@link #connect()}. */
    int state = 0;
}
