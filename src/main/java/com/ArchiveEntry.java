package com;

import java.nio.charset.StandardCharsets;

final class ArchiveEntry implements Cloneable
{
    boolean encrypted;
    private boolean hasDataDescriptor;
    long crc;
    int method;
    int platform;
    byte[] extraField;
    byte[] name;
    byte[] comment;
    int status;
    boolean dirty;
    long timestamp;
    private static final String messagePrefix;
    
    ArchiveEntry() {
        this.encrypted = false;
        this.hasDataDescriptor = false;
        this.platform = 255;
        this.dirty = false;
        this.timestamp = 0L;
    }
    
    void setTimestamp(final long timestamp) {
        this.timestamp = timestamp;
    }
    
    long getTimestamp() {
        return this.timestamp;
    }
    
    void setPlatform(final int platform) {
        final boolean debug = ZlibCodec2.isDebug();
        if ((0 > platform || platform > 13) && platform != 255) {
            throw new IllegalArgumentException(ArchiveEntry.messagePrefix + platform);
        }
        this.platform = platform;
        if (debug) {
            throw new IllegalArgumentException(ArchiveEntry.messagePrefix + platform);
        }
    }
    
    int getPlatform() {
        return this.platform;
    }
    
    void setComment(final String s) {
        this.comment = s.getBytes(StandardCharsets.ISO_8859_1);
    }
    
    String getComment() {
        return (this.comment == null) ? "" : new String(this.comment, StandardCharsets.ISO_8859_1);
    }
    
    void setName(final String s) {
        this.name = s.getBytes(StandardCharsets.ISO_8859_1);
    }
    
    String getName() {
        return (this.name == null) ? "" : new String(this.name, StandardCharsets.ISO_8859_1);
    }
    
    void setCrc(final long crc) {
        this.crc = crc;
    }
    
    long getCrc() {
        return this.crc;
    }
    
    void writeTo(final DeflateState out) {
        int flags = 0;
        if (this.encrypted) {
            ++flags;
        }
        if (this.hasDataDescriptor) {
            flags += 2;
        }
        if (this.extraField != null) {
            flags += 4;
        }
        if (this.name != null) {
            flags += 8;
        }
        if (this.comment != null) {
            flags += 16;
        }
        // Extra flags depend on the stream's compression level.
        int extraFlags = 0;
        if (out.level == 1) {
            extraFlags |= 0x4;
        }
        else if (out.level == 9) {
            extraFlags |= 0x2;
        }
        out.putShort(-29921);
        out.putByte((byte)8);
        out.putByte((byte)flags);
        out.putByte((byte)this.timestamp);
        out.putByte((byte)(this.timestamp >> 8));
        out.putByte((byte)(this.timestamp >> 16));
        out.putByte((byte)(this.timestamp >> 24));
        out.putByte((byte)extraFlags);
        out.putByte((byte)this.platform);
        if (this.extraField != null) {
            out.putByte((byte)this.extraField.length);
            out.putByte((byte)(this.extraField.length >> 8));
            out.putBytes(this.extraField, 0, this.extraField.length);
        }
        if (this.name != null) {
            out.putBytes(this.name, 0, this.name.length);
            out.putByte((byte)0);
        }
        if (this.comment != null) {
            out.putBytes(this.comment, 0, this.comment.length);
            out.putByte((byte)0);
        }
    }
    
    @Override
    public Object clone() throws CloneNotSupportedException {
        final ArchiveEntry archiveEntry = (ArchiveEntry)super.clone();
        if (archiveEntry.extraField != null) {
            final byte[] extraField = new byte[archiveEntry.extraField.length];
            System.arraycopy(archiveEntry.extraField, 0, extraField, 0, extraField.length);
            archiveEntry.extraField = extraField;
        }
        if (archiveEntry.comment != null) {
            final byte[] comment = new byte[archiveEntry.comment.length];
            System.arraycopy(archiveEntry.comment, 0, comment, 0, comment.length);
            archiveEntry.comment = comment;
        }
        if (archiveEntry.name != null) {
            final byte[] name = new byte[archiveEntry.name.length];
            System.arraycopy(archiveEntry.name, 0, name, 0, name.length);
            archiveEntry.name = name;
        }
        return archiveEntry;
    }
    
    static {
        // Decodes the encoded string constant.
        final char[] charArray = "".toCharArray();
        for (int length = charArray.length, i = 0; i < length; ++i) {
            charArray[i] ^= (char)('\u000e' ^ "lz+QEZK".charAt(i % 7));
        }
        messagePrefix = new String(charArray).intern();
    }
}
