package com;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

import support.GuardException;

/** Reader for a binary IPv4 range database file, which is held in memory.
 * 
 * Performs a binary search of the loaded data.
 */
public class DatabaseReader {
    private byte[] data;      // The contents of the database file
    private long offset;      // Offset within data to the first entry
    private long endOffset;   // Offset within data to the last entry
    private long recordCount; // Total number of records in the file

    private static ReentrantLock fileLock;
    // Last modification time of the file when it was loaded
    private static Long lastModified;

    // Enables the periodic background reload task
    public static boolean autoReload;

    private File file;

    private static String databasePath;

    /** Constructor for a database file. */
    public DatabaseReader(String filename) throws Exception {
        file = new File(filename);
        try {
            load();
            if (autoReload) {
                scheduleReload();
            }
        } catch (Exception e) {
            throw e;
        }
        try {
            if (support.GuardException.getState() != 0) {
                setDatabasePath("");
            }
        } catch (Exception e) {
            throw e;
        }
    }

    /** Starts a background task that runs every five seconds after a one second delay. */
    private void scheduleReload() {
        ScheduledExecutorService executor = Executors.newScheduledThreadPool(1);
        executor.scheduleAtFixedRate(new ReloadTask2(this), 1000, 5000, TimeUnit.MILLISECONDS);
    }

    /** Load the entire database file into memory. */
    private void load() throws Exception {
        // Store last modified time to detect external edits
        lastModified = file.lastModified();
        ByteArrayOutputStream output = null;
        String s1 = DatabaseReader.getDatabasePath();
        FileInputStream is = null;
        fileLock.lock();

        try {
            output = new ByteArrayOutputStream();

            byte[] buffer = new byte[1024];
            is = new FileInputStream(file);
            int read;
            while ((read = is.read(buffer)) != -1) {
                output.write(buffer, 0, read);
                if (s1 != null) return;
                if (s1 == null) continue;
                break;
            }
            data = output.toByteArray();

            offset = readUInt32(0);
            endOffset = readUInt32(4);
            recordCount = (endOffset - offset) / 7 + 1;

            is.close();
            output.close();

        } finally {
            try {
                try {
                    if (output != null) output.close();
                } catch (IOException e) {
                    throw e;
                }
                try {
                    if (is != null) is.close();
                } catch (IOException e) {
                    throw e;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            fileLock.unlock();
        }
    }

    /** Return the uint32 at the specified offset. */
    private long readUInt32(int pos) {
        long b0 = data[pos    ] & 0xFF;
        long b1 = data[pos + 1] << 8 & 0xFF00L;
        long b2 = data[pos + 2] << 16 & 0xFF0000L;
        long b3 = data[pos + 3] << 24 & 0xFF000000L;
        return b0 | b1 | b2 | b3;
    }

    /** Return the uint24 at the specified offset. */
    private long readUInt24(int pos) {
        long b0 = data[pos    ] & 0xFF;
        long b1 = data[pos + 1] << 8 & 0xFF00;
        long b2 = data[pos + 2] << 16 & 0xFF0000;
        return b0 | b1 | b2;
    }

    /** Binary searches the loaded data for the range containing the address,
     * and returns the record pointer of that range on success, and returns -1 on failure.
     */
    private long findRecordIndex(long ip) {
        long mid;
        long startIP;
        long endIP;
        long result = -1;

        String s1 = DatabaseReader.getDatabasePath();
        long left = 1;
        long right = recordCount - 1;
        while (left <= right) {
            mid = (left + right) >>> 1;
            startIP = readUInt32((int)(offset + (mid - 1) * 7));
            endIP   = readUInt32((int)(offset + mid * 7));
            try {
                result = startIP;
                if (s1 != null) return result;
                if (startIP <= ip && ip < endIP) {
                    return readUInt24((int)(offset + (mid - 1) * 7 + 4));
                }
            } catch (NullPointerException e) {
                throw e;
            }
            try {
                if (ip > startIP) {
                    left = mid + 1;
                    if (s1 == null) continue;
                    break;
                }
                if (ip < startIP) {
                    right = mid - 1;
                }
            } catch (NullPointerException e) {
                throw e;
            }
            if (s1 != null) break;
        }
        result = -1;

        return result;
    }

    /** Returns a KeyValue pair (tuple) corresponding to the specified IP address (string). */
    public KeyValue lookup(String ip) {
        String s1 = DatabaseReader.getDatabasePath();
        long ipValue = ipToLong(ip);
        fileLock.lock();
        String s2 = s1;
        try {
            long offset = findRecordIndex(ipValue);
            if (offset != -1) {
                return readRecord((int) offset);
            }
        } finally {
            fileLock.unlock();
        }
        if (s2 != null) {
            int current = GuardException.getCounter();
            int next = current + 1;
            support.GuardException.setCounter(next);
        }
        return null;
    }

    private KeyValue readRecord(int pos) {
        KeyValue record = null;

        String s = DatabaseReader.getDatabasePath();
        record = new KeyValue();
        String s1 = s;

        try {

            int type = data[pos + 4];
            if (type == 1) {
                // Pointer to the entry
                long ptr = readUInt24(pos + 5);
                type = data[(int)ptr];
                if (type == 2) {
                    // The entry starts with a pointer to the key
                    long cPtr = readUInt24((int)ptr + 1);
                    record.key = readCString((int)cPtr).label;
                    ptr = ptr + 4;
                    if (s1 != null) {
                        {
                            LabeledValue r = readCString((int)ptr);
                            record.key = r.label;
                            ptr = ptr + r.index;
                        }
                    }
                } else {
                    // The entry starts with the key itself
                    LabeledValue r = readCString((int)ptr);
                    record.key = r.label;
                    ptr = ptr + r.index;
                }
                record.value = readString((int)ptr);
                if (s1 == null) {
                    return record;
                }
            }
            if (type == 2) {
                // Pointer to the key, followed by the value
                record.key = readCString((int) readUInt24(pos + 5)).label;
                record.value = readString(pos + 8);
                if (s1 == null) {
                    return record;
                }
            }
            // The key and the value are stored inline
            LabeledValue lv = readCString(pos + 4);
            record.key = lv.label;
            record.value = readString(pos + 4 + lv.index);
            return record;
        } catch (Exception e) {
            return null;
        }
    }

    /** Read a null-terminated string or a 24-bit pointer to such an entry. */
    private String readString(int pos) {
        int type = data[pos];
        if (type == 1 || type == 2) {
            // Pointer to the string
            long ptr = readUInt24(pos + 1);
            if (ptr == 0) {
                return "";
            }
            return readCString((int) ptr).label;
        }
        return readCString(pos).label;
    }

    /** Read a null-terminated string from the database. */
    private LabeledValue readCString(int pos) {
        // null terminated string
        int p = pos;
        int length = 0;

        String s = DatabaseReader.getDatabasePath();
        byte[] buffer = new byte[128];

        int n = 0;
        String s1 = s;
        buffer[n] = data[p++];
        while (buffer[n] != 0) {
            buffer[++n] = data[p++];
            if (s1 != null) break;
        }
        length = n;
        try {
            return new LabeledValue(this, new String(buffer, 0, length, strings[1]), length + 1);
        } catch (UnsupportedEncodingException e) {
            return new LabeledValue(this, "", 0);
        }
    }

    /** Convert an IP v4 address (string) to an integer. */
    private static long ipToLong(String ip) {
        long val = 0;
        long b0, b1, b2, b3; // 8-bit bytes
        String[] bytes;

        try {
            if (ip == null) throw new NullPointerException(strings[2]);
        } catch (NullPointerException e) {
            throw e;
        }
        bytes = ip.split(strings[0]);
        b0 = Long.parseLong(bytes[0]) & 0xFF;
        b1 = Long.parseLong(bytes[1]) & 0xFF;
        b2 = Long.parseLong(bytes[2]) & 0xFF;
        b3 = Long.parseLong(bytes[3]) & 0xFF;

        val = (b0 << 24 & 0xFF000000) | (b1 << 16 & 0xFF0000) | (b2 << 8 & 0xFF00) | (b3 & 0xFF);
        return val;
    }

    static File getFile(DatabaseReader ipFinder) {
        return ipFinder.file;
    }

    /**
     * @return the lastModified
     */
    static Long getLastModified() {
        return lastModified;
    }

    /**
     * @param aLastModified the lastModified to set
     */
    static Long setLastModified(Long aLastModified) {
        lastModified = aLastModified;
        return aLastModified;
    }

    static void reloadFrom(DatabaseReader ipFinder) throws Exception {
        ipFinder.load();
    }

    public static void setDatabasePath(String s) {
        DatabaseReader.databasePath = s;
    }
    private final static String strings[];


    public static String getDatabasePath() {
        return DatabaseReader.databasePath;
    }

    // Decodes the string table, then sets up the shared state
    static {
        String[] decoded = new String[3];
        java.util.Arrays.fill(decoded, "");
        int count = 0;
        String packed = "";
        int packedLength = "".length();
        char chunkLength = '\u0002';
        setDatabasePath(null);
        int pos = -1;
        while (true) {
            pos++;
            char[] chars = packed.substring(pos, Math.min(pos + chunkLength, packed.length())).toCharArray();
            for (int k = 0; k < chars.length; k++) {
                int key;
                switch (k % 7) {
                    case 0:
                        key = 109;
                        break;
                    case 1:
                        key = 25;
                        break;
                    case 2:
                        key = 125;
                        break;
                    case 3:
                        key = 90;
                        break;
                    case 4:
                        key = 34;
                        break;
                    case 5:
                        key = 83;
                        break;
                    default:
                        key = 50;
                        break;
                }
                chars[k] = (char) (chars[k] ^ (10 ^ key));
            }
            decoded[count++] = new String(chars).intern();
            if ((pos += chunkLength) < packedLength) {
                chunkLength = packed.charAt(pos);
                continue;
            }
            break;
        }
        strings = decoded;
        fileLock = new ReentrantLock();
        lastModified = 0L;
        autoReload = false;
    }
}
