/*
 * Declares a broad sink contract that mixes writer-style calls (bytes, ints, strings, keys, arrays
 * and objects), cursor and buffer control, configuration setters and handler callbacks. Only the
 * three hooks at the end have bodies, and those bodies are empty.
 */
package com;

import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface EventSink {

    /**
     * handleAsync below takes the same two arguments plus a CompletableFuture.
     */
    void handle(@NotNull Size request, @NotNull Clip func);
    void setLabel(String label);
    void release();
    /**
     * The buffer may be null, so an implementation must accept a call with no buffer.
     */
    void handleError(@Nullable DataSink buffer);
    void writeString(String value);
    void clear();
    void setEnabled(boolean enabled);
    byte[] readBytes(int offset, int length);
    void setFlagged(boolean flagged);
    void setStrict(boolean strict);
    void setVerbose(boolean verbose);
    void setChecked(boolean checked);
    void setPriority(int priority);
    void commit();
    void begin();
    void accept(Handler handler);
    void writeVarInt(int value);
    void setMode(int mode);
    void writeTag(int tag);
    void pushDepth(int depth);
    void end();
    void writeShort(int value);
    void visit(Document3 visitor);
    void visitNode(MouseFormat node);
    void handleEvent(@NotNull LayoutManager3 event);
    void copyRange(int source, int count);
    void setAutoFlush(boolean autoFlush);
    void unwind();
    void writeByte(int value);
    void writeInt(int value);
    void setTimeout(int timeout);
    void writeUnsigned(int value);
    void writeName(String name);
    void setLimit(int limit);
    void mark();
    /**
     * May return null, as getFirst may, so callers need a null check before using the result.
     */
    @Nullable
    ArgbColor getLast();
    void reset();
    @Nullable
    ArgbColor getFirst();
    void seekTo(int position);
    void flushBuffer();
    void setQuiet(boolean quiet);
    void writeBool(boolean value);
    int getPosition();
    void skipBytes(int count);
    int getMode();
    void writeText(String text);
    int getCount();
    void finishStream();
    int getDepth();
    void writeKey(@NotNull String key);
    void discard();
    void setHeight(int height);
    void beginArray();
    void writeBytes(byte[] data);
    void endArray();
    int size();
    void encode(Encoder encoder, boolean flag);
    StyleResolver getContext();
    void writeRange(int source, int count);
    void clearBuffer();
    void close();
    void rewind();
    void skip();
    /**
     * This is the only method that declares a checked exception, and it is for encoding failures.
     */
    void writeChars(char[] data) throws UnsupportedEncodingException;
    void finishAll();
    void writeFlags(int flags);
    void setLevel(int level);
    void setOffset(int offset);
    void writeCharAt(int index, char value);
    void beginObject();
    void setCapacity(int capacity);
    void endObject();
    void writeCharacter(char value);
    void handleAsync(@NotNull Size request, @NotNull Clip func, @NotNull CompletableFuture<?> future);
    void setWidth(int width);

    /**
     * All three hooks do nothing by default, so an implementation overrides only the ones it
     * needs.
     */
    default void onStart(@NotNull Phase application) {
    }

    default void onEnd(@NotNull Phase application) {
    }

    default void onNames(@NotNull List<String> value) {
    }
}
