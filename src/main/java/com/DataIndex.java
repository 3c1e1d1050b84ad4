/*
 * Loads a binary range table into memory and maps an IPv4-style address of four numeric parts to
 * an AppStarter holding country and area strings. The first eight bytes hold, little-endian, the
 * offsets of the first and last 10-byte index records. Each record holds a 4-byte range start and
 * two 3-byte offsets of zero-terminated strings. lookup turns the address into an unsigned 32-bit
 * value and binary-searches the records. It does so under a static lock that load also takes, so a
 * reload scheduled when watchEnabled is set cannot run in the middle of a search.
 */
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

public class DataIndex {
    private byte[] data;
    /**
     * Byte offset of the first index record, read from header bytes 0 to 3.
     */
    private long dataStart;
    /**
     * Byte offset of the last index record, read from header bytes 4 to 7.
     */
    private long tableEnd;
    /**
     * Record count, counting both ends: (tableEnd - dataStart) / 10 + 1.
     */
    private long entryCount;
    /**
     * Static, so loads and lookups on every DataIndex instance share one lock.
     */
    private static ReentrantLock lock;
    /**
     * File timestamp at the most recent load, shared by all instances and exposed through
     * getLastModified and setLastModified.
     */
    private static Long lastModified;
    /**
     * Must be set before construction, because only the constructor starts the reload schedule.
     */
    public static boolean watchEnabled;
    private File file;
    /**
     * Filled by the static initializer; by use, index 0 is the address split pattern, 1 the
     * default file, 2 the charset, 3 the null message and 4 the sample address.
     */
    private static final String[] strings;

    static {
        // Decodes the packed string table
        String[] decoded = new String[5];
        java.util.Arrays.fill(decoded, "");
        int count = 0;
        String packed = "";
        int packedLength = packed.length();
        int chunkLength = 2;
        int pos = -1;
        int key = 86;
        boolean secondPart = false;
        // Each chunk's length is the character that follows it, and each chunk is decoded with the
        // current key; when the first packed text runs out, a second pass starts with chunk length
        // 6 and key 125, then the loop stops.
        while (true) {
            pos++;
            decoded[count++] = decode(packed.substring(pos, Math.min(pos + chunkLength, packed.length())), key);
            pos += chunkLength;
            if (pos < packedLength) {
                chunkLength = packed.charAt(pos);
                continue;
            }
            if (secondPart) {
                break;
            }
            packed = "";
            packedLength = packed.length();
            chunkLength = 6;
            pos = -1;
            key = 125;
            secondPart = true;
        }
        strings = decoded;
        lock = new ReentrantLock();
        lastModified = 0L;
        watchEnabled = false;
    }

    /**
     * XORs each character with the key combined with a mask that cycles every seven positions,
     * then interns the result.
     */
    private static String decode(String chunk, int key) {
        char[] chars = chunk.toCharArray();
        for (int j = 0; j < chars.length; j++) {
            int mask;
            switch (j % 7) {
                case 0:
                    mask = 78;
                    break;
                case 1:
                    mask = 69;
                    break;
                case 2:
                    mask = 24;
                    break;
                case 3:
                    mask = 8;
                    break;
                case 4:
                    mask = 93;
                    break;
                case 5:
                    mask = 79;
                    break;
                default:
                    mask = 16;
                    break;
            }
            chars[j] = (char) (chars[j] ^ (key ^ mask));
        }
        return new String(chars).intern();
    }

    /**
     * The file is read immediately, so read and parse errors propagate out of the constructor.
     */
    public DataIndex(String dataFile) throws Exception {
        this.file = new File(dataFile);
        this.load();
        if (watchEnabled) {
            this.scheduleReload();
        }

    }

    private void scheduleReload() {
        // Every watching instance gets its own single-thread scheduler, which first runs after 1 s
        // and then every 5 s.
        ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);
        scheduler.scheduleAtFixedRate(new FileWatcher(this), 1000L, 5000L, TimeUnit.MILLISECONDS);
    }

    private void load() throws Exception {
        // The timestamp is recorded before the read, outside the lock.
        lastModified = this.file.lastModified();
        GuardException[] guards = AppStarter.getGuards();
        ByteArrayOutputStream baos = null;
        FileInputStream fis = null;
        lock.lock();

        try {
            baos = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];

            int read;
            fis = new FileInputStream(this.file);
            // Copies the whole file into memory in blocks of up to 1024 bytes.
            while ((read = fis.read(buf)) != -1) {
                baos.write(buf, 0, read);
                if (guards != null) {
                    return;
                }
            }

            this.data = baos.toByteArray();
            this.dataStart = this.readInt32(0);
            this.tableEnd = this.readInt32(4);
            // Example: dataStart 100 and tableEnd 1090 give 990 / 10 + 1 = 100 records.
            this.entryCount = (this.tableEnd - this.dataStart) / 10L + 1L;
            fis.close();
            baos.close();
        } finally {
            try {
                if (baos != null) {
                    baos.close();
                }

                if (fis != null) {
                    fis.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            lock.unlock();
        }

    }

    /**
     * Little-endian unsigned 32-bit read: bytes 01 00 00 80 give 2147483649; masking each shifted
     * byte stops sign extension from leaking into the high bits.
     */
    private long readInt32(int pos) {
        return this.data[pos] & 0xff | this.data[pos + 1] << 8 & 0xff00L | this.data[pos + 2] << 16 & 0xff0000L | this.data[pos + 3] << 24 & 0xff000000L;
    }

    /**
     * Little-endian unsigned 24-bit read, used for the string offsets inside a record.
     */
    private long readUInt24(int pos) {
        return (long)(this.data[pos] & 255 | this.data[pos + 1] << 8 & '\uff00' | this.data[pos + 2] << 16 & 16711680);
    }

    /**
     * Searches k from 1 to entryCount - 1; k matches when record k-1 starts at or below ip and
     * record k starts above it, and the strings are taken from record k-1. Example: with starts 0,
     * 100 and 200, ip 150 fails at k = 1 and matches at k = 2. An ip at or above the last start
     * finds nothing and returns null.
     */
    private AppStarter find(long ip) {
        GuardException[] guards = AppStarter.getGuards();
        long i = 1L;
        long j = this.entryCount - 1L;

        while (i <= j) {
            // i + j is evaluated before the unsigned shift, giving the midpoint.
            long k = i + j >>> 1;
            long m = this.readInt32((int)(this.dataStart + (k - 1L) * 10L));
            long n = this.readInt32((int)(this.dataStart + k * 10L));
            if (m <= ip && ip < n) {
                return this.makeEntry((int)this.readUInt24((int)(this.dataStart + (k - 1L) * 10L + 4L)), (int)this.readUInt24((int)(this.dataStart + (k - 1L) * 10L + 7L)));
            }

            if (ip > m) {
                i = k + 1L;
            } else if (ip < m) {
                j = k - 1L;
            }

            if (guards != null) {
                break;
            }
        }

        return null;
    }

    /**
     * A null or malformed address throws in ipToLong, before the lock is taken.
     */
    public AppStarter lookup(String ip) {
        long ipLong = ipToLong(ip);
        lock.lock();

        try {
            return this.find(ipLong);
        } finally {
            lock.unlock();
        }
    }

    /**
     * A failure while reading either string, e.g. an offset past the data, yields null instead of
     * a partly filled entry.
     */
    private AppStarter makeEntry(int countryOffset, int areaOffset) {
        AppStarter entry = new AppStarter();

        try {
            entry.country = this.readString(countryOffset);
            entry.area = this.readString(areaOffset);
        } catch (Exception e) {
            return null;
        }

        return entry;
    }

    /**
     * Copies bytes up to the zero terminator into a 128-byte buffer and decodes them with the
     * charset strings[2]; a string of 128 or more bytes throws, which makeEntry turns into null.
     */
    private String readString(int offset) {
        GuardException[] guards = AppStarter.getGuards();
        byte[] buf = new byte[128];
        int i = 0;
        buf[i] = this.data[offset++];

        while(buf[i] != 0) {
            ++i;
            buf[i] = this.data[offset++];
            if (guards != null) {
                break;
            }
        }

        try {
            return new String(buf, 0, i, strings[2]);
        } catch (UnsupportedEncodingException e) {
            return new String("");
        }
    }

    /**
     * Splits on strings[0] and packs four parts, each masked to 8 bits, into an unsigned value:
     * parts 1, 2, 3, 4 give 16909060. Fewer than four parts throws ArrayIndexOutOfBoundsException,
     * and non-numeric parts throw NumberFormatException.
     */
    private static long ipToLong(String ip) {
        if (ip == null) {
            throw new NullPointerException(strings[3]);
        } else {
            String[] arr = ip.split(strings[0]);
            return (Long.parseLong(arr[0]) & 255L) << 24 & 4278190080L | (Long.parseLong(arr[1]) & 255L) << 16 & 16711680L | (Long.parseLong(arr[2]) & 255L) << 8 & 65280L | Long.parseLong(arr[3]) & 255L;
        }
    }

    /**
     * Looks up the address strings[4] in the file strings[1] and prints the result, which may be
     * null.
     */
    public static void main(String[] args) {
        try {
            DataIndex index = new DataIndex(strings[1]);
            System.out.println(index.lookup(strings[4]));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Package-level access for the reload task: the file, the shared timestamp, and reload, which
     * reruns load under the lock.
     */
    static File getFile(DataIndex index) {
        return index.file;
    }

    static Long getLastModified() {
        return lastModified;
    }

    static Long setLastModified(Long value) {
        lastModified = value;
        return value;
    }

    static void reload(DataIndex index) throws Exception {
        index.load();
    }
}
