package com;

import org.jetbrains.annotations.NotNull;

public class TrackSelector {

    private final ChannelMode[] channels = new ChannelMode[4];

    private ChannelMode current;
    private ChannelMode next;

    private ChannelMode pending;

    public TrackSelector() {

        for (int i = 0; i < channels.length; i++) {
            channels[i] = new ChannelMode(i);
        }

        reset();
    }

    public void sendChar(@NotNull ChannelMode channel, char c) {
        channel.setTable(KeyStroke2.forChar(c));
    }

    public void sendEvent(int channel, KeyStroke2 key) {
        channel(channel).setTable(key);
    }

    @NotNull
    public ChannelMode takeCurrent() {
        ChannelMode result = current;

        if (pending != null) {
            result = pending;
            pending = null;
        }
        return result;
    }

    @NotNull
    public ChannelMode getNext() {
        return next;
    }

    @NotNull
    public ChannelMode channel(int index) {
        return channels[index % channels.length];
    }

    public char translate(char character) {
        return CharMapper.translate(character, takeCurrent(), getNext());
    }

    public void setPending(int index) {
        pending = channel(index);
    }

    public void reset() {
        for (int i = 0; i < channels.length; i++) {
            channels[i].setTable(KeyStroke2.forChar(i == 1 ? '0' : 'B'));
        }

        current = channels[0];
        next = channels[1];
        pending = null;
    }

    public void setCurrent(int index) {
        current = channel(index);
    }

    public void setNext(int index) {
        next = channel(index);
    }

    public int getPendingIndex() {
        return pending != null ? pending.getKind() : -1;
    }
}
