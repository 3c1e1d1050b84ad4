package com;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The location readers over a small database of three ranges. The readers split an address on
 * their blank separator, so an address is written as its four one-digit parts ("1234" is 1.2.3.4).
 */
class IpDatabaseTest {

    private static void int32(ByteArrayOutputStream out, long value) {
        for (int i = 0; i < 4; i++) {
            out.write((int) (value >>> (8 * i)));
        }
    }

    private static void int24(ByteArrayOutputStream out, long value) {
        for (int i = 0; i < 3; i++) {
            out.write((int) (value >>> (8 * i)));
        }
    }

    /**
     * Header (index start and end), one string, filler up to the index, then 10-byte index records
     * (start address, country and area offsets), one for each start.
     */
    static Path database(Path dir, long[] starts, int indexStart) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int stringOffset = 8;
        int32(out, indexStart);
        int32(out, indexStart + (starts.length - 1) * 10L);
        out.write('X');
        out.write(0);
        while (out.size() < indexStart) {
            out.write(0xFF);
        }
        for (long start : starts) {
            int32(out, start);
            int24(out, stringOffset);
            int24(out, stringOffset);
        }
        Path file = dir.resolve("ranges.dat");
        Files.write(file, out.toByteArray());
        return file;
    }

    /** Ranges that cover every address, the last one starting at 255.255.255.255, right after the string. */
    static Path database(Path dir) throws Exception {
        return database(dir, new long[] {0L, 0x01000000L, 0x01020000L, 0x01030000L, 0xFFFFFFFFL}, 10);
    }

    @Test
    void everyAddressFallsInARange(@TempDir Path dir) throws Exception {
        Path file = database(dir);
        IpLocationDatabase database = new IpLocationDatabase(file.toString());
        for (String address : new String[] {"0001", "1000", "1234", "1300", "9999"}) {
            assertNotNull(database.lookup(address), address);
        }
        DataIndex index = new DataIndex(file.toString());
        for (String address : new String[] {"0001", "1000", "1234", "9999"}) {
            assertNotNull(index.lookup(address), address);
        }
        assertThrows(NullPointerException.class, () -> index.lookup(null));
        assertThrows(NumberFormatException.class, () -> index.lookup("1.2.3.4"));
    }

    /** Ranges whose 10-byte records end a file of 1024 bytes, the last range from 5.0.0.0. */
    @Test
    void anAddressOfTheLastRangeReadsNoRecordPastTheIndex(@TempDir Path dir) throws Exception {
        long[] starts = {0L, 0x01000000L, 0x02000000L, 0x03000000L, 0x05000000L};
        Path file = database(dir, starts, 1024 - starts.length * 10);
        IpLocationDatabase database = new IpLocationDatabase(file.toString());
        for (String address : new String[] {"0123", "1234", "4000"}) {
            assertNotNull(database.lookup(address), address);
        }
        assertDoesNotThrow(() -> database.lookup("6000"));
        DataIndex index = new DataIndex(file.toString());
        assertNotNull(index.lookup("4000"));
        assertDoesNotThrow(() -> index.lookup("6000"));
    }

    /** An index of dated records, 1024 bytes: one entry, filler, then 7-byte records that end the file. */
    static Path datedIndex(Path dir) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        long[] starts = {0L, 0x01000000L, 0x02000000L, 0x03000000L, 0x05000000L};
        int tableStart = 1024 - starts.length * 7;
        int32(out, tableStart);
        int32(out, tableStart + (starts.length - 1) * 7);
        int32(out, 0);
        out.write("X\0Y\0".getBytes());
        while (out.size() < tableStart) {
            out.write(0xFF);
        }
        for (long start : starts) {
            int32(out, start);
            int24(out, 8);
        }
        Path file = dir.resolve("index.dat");
        Files.write(file, out.toByteArray());
        return file;
    }

    @Test
    void theIndexFindsEachRangeAndReadsNoRecordOutsideItsTable(@TempDir Path dir) throws Exception {
        Path file = datedIndex(dir);
        ResourceIndex index = new ResourceIndex(file.toString(), dir.resolve("out.dat").toString());
        for (String key : new String[] {"0123", "1234", "2000", "4000", "5000"}) {
            assertNotNull(index.find(key), key);
        }
        assertDoesNotThrow(() -> index.find("9999"));
        DatabaseReader reader = new DatabaseReader(file.toString());
        for (String key : new String[] {"0123", "1234", "2000", "4000"}) {
            assertNotNull(reader.lookup(key), key);
        }
        assertDoesNotThrow(() -> reader.lookup("9999"));
    }

    /** A file cut short: its index says five records, but the file ends after the first two. */
    @Test
    void aLookupThatFailsLeavesTheDatabaseFreeForOtherThreads(@TempDir Path dir) throws Exception {
        Path file = datedIndex(dir);
        Files.write(file, Arrays.copyOf(Files.readAllBytes(file), 1024 - 3 * 7));
        DatabaseReader reader = new DatabaseReader(file.toString());
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> reader.lookup("1234"));
        // another thread loads the file again
        assertNotNull(ForkJoinPool.commonPool().submit(() -> new DatabaseReader(file.toString())).get(10, TimeUnit.SECONDS));
        ResourceIndex index = new ResourceIndex(file.toString(), dir.resolve("out.dat").toString());
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> index.find("1234"));
        assertNotNull(ForkJoinPool.commonPool().submit(() -> new ResourceIndex(file.toString(), "")).get(10, TimeUnit.SECONDS));
    }
}
