package com;

/**
 * The attributes of a remote file as SFTP sends them: size, owner and group ids, permission bits
 * (with the file type) and access and modification times, each present when its flag is set.
 */
public class FileHeader {
    static final int SIZE = 0x1;
    static final int UID_GID = 0x2;
    static final int PERMISSIONS = 0x4;
    static final int TIMES = 0x8;
    static final int EXTENDED = 0x80000000;

    private static final int TYPE_MASK = 0170000;
    private static final int DIRECTORY = 0040000;
    private static final int REGULAR = 0100000;
    private static final int LINK = 0120000;

    private int flags;
    private long size;
    private int ownerId;
    private int groupId;
    private int permissions;
    private int accessTime;
    private int modifiedTime;

    /** Reads the attributes from an SFTP packet, skipping extended pairs. */
    static FileHeader read(PacketBuffer buffer) {
        FileHeader header = new FileHeader();
        header.flags = buffer.readInt();
        if ((header.flags & SIZE) != 0) {
            header.size = buffer.readLong();
        }
        if ((header.flags & UID_GID) != 0) {
            header.ownerId = buffer.readInt();
            header.groupId = buffer.readInt();
        }
        if ((header.flags & PERMISSIONS) != 0) {
            header.permissions = buffer.readInt();
        }
        if ((header.flags & TIMES) != 0) {
            header.accessTime = buffer.readInt();
            header.modifiedTime = buffer.readInt();
        }
        if ((header.flags & EXTENDED) != 0) {
            for (int count = buffer.readInt(); count > 0; count--) {
                buffer.readLargeBytes();
                buffer.readLargeBytes();
            }
        }
        return header;
    }

    public boolean isDirectory() {
        return (flags & PERMISSIONS) != 0 && (permissions & TYPE_MASK) == DIRECTORY;
    }

    public boolean isFile() {
        return (flags & PERMISSIONS) != 0 && (permissions & TYPE_MASK) == REGULAR;
    }

    public boolean isLink() {
        return (flags & PERMISSIONS) != 0 && (permissions & TYPE_MASK) == LINK;
    }

    public long getSize() {
        return size;
    }

    public int getOwnerId() {
        return ownerId;
    }

    public int getGroupId() {
        return groupId;
    }

    public int getPermissions() {
        return permissions;
    }

    /** Seconds since 1970. */
    public int getModifiedTime() {
        return modifiedTime;
    }

    public int getAccessTime() {
        return accessTime;
    }

    /** The permissions as `ls -l` shows them, such as {@code drwxr-xr-x}. */
    public String getPermissionText() {
        StringBuilder text = new StringBuilder(isDirectory() ? "d" : isLink() ? "l" : "-");
        String letters = "rwxrwxrwx";
        for (int i = 0; i < 9; i++) {
            text.append((permissions & (0400 >> i)) != 0 ? letters.charAt(i) : '-');
        }
        return text.toString();
    }
}
