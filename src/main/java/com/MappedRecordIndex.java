/*
 * Looks up a record for a four-part address in a memory-mapped, little-endian index file. The file
 * header gives the offsets of the first and last entries of a table of 7-byte entries. lookup
 * packs the address into a 32-bit number, binary-searches the table for the entry whose range
 * holds it, then decodes the record at that entry's 3-byte offset into a LabelPair of two strings.
 * One static lock covers remapping and lookups. Static accessors expose the file, the last seen
 * modification time and reload for the optional scheduled refresh task.
 */
package com;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

import support.GuardException;

public class MappedRecordIndex
{
	/**
	 * Its position is a cursor shared by every read helper, which is why lookups and remaps run
	 * under the lock.
	 */
	private MappedByteBuffer buffer;
	/**
	 * Static, so all instances share it: the file's modification time at the last remap.
	 */
	private static Long lastModified = 0L;
	public static boolean autoRefresh;
	private static ReentrantLock lock;
	private File file;
	/**
	 * First and last index entry offsets, read from the header; recordCount is derived from them.
	 */
	private long startOffset;
	private long endOffset;
	private long recordCount;

	public MappedRecordIndex(String filePath) throws Exception
	{
		file = new File(filePath);
		int state = LabelPair.getCounter();

		reopen();
		int counter = state;

		if (autoRefresh)
			scheduleRefresh();

		if (GuardException.getCounter() == 0)
		{
			counter++;
			LabelPair.setCounter(counter);
		}
	}

	private void scheduleRefresh() {
		ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);
		// First check after 1 second, then every 30 seconds.
		scheduler.scheduleAtFixedRate(new FileChangeWatcher(this), 1000, 30000, TimeUnit.MILLISECONDS);
	}

	/**
	 * Masking to 32 bits keeps values above 2^31 positive; bytes FF FF FF FF give 4294967295.
	 */
	public long readUnsignedInt(long offset) {
		// Offsets are cast to int, so all positions must lie below 2^31.
		buffer.position((int) offset);
		return buffer.getInt() & 0xFFFFFFFFL;
	}

	/**
	 * Reads 4 bytes and keeps the low 3, little-endian, so one byte past the field must exist;
	 * bytes 10 20 30 xx give 0x302010.
	 */
	public long readMedium(long offset) {
		buffer.position((int) offset);
		return buffer.getInt() & 0xFFFFFFL;
	}

	private void reopen() throws Exception {
		lastModified = file.lastModified();

		lock.lock();
		try
		{
			// Maps the file's current length, so bytes appended later are seen only after another
			// reopen.
			buffer = new RandomAccessFile(file, "").getChannel().map(FileChannel.MapMode.READ_ONLY, 0, file.length());
			buffer.order(ByteOrder.LITTLE_ENDIAN);

			startOffset = readUnsignedInt(0);
			endOffset = readUnsignedInt(4);
			// Entries are 7 bytes each, and endOffset points at the last one, hence the +1; start
			// 100 and end 170 give 11 entries.
			recordCount = (endOffset - startOffset) / 7 + 1;
		}
		finally
		{
			lock.unlock();

		}
	}

	/**
	 * Packs four parts big-endian into one 32-bit value, keeping the low 8 bits of each, so parts
	 * 1, 2, 3, 4 give 0x01020304. Fewer than four parts throw ArrayIndexOutOfBoundsException, and
	 * non-numeric parts throw NumberFormatException.
	 */
	private static long parseAddress(String address)
	{
		if (address == null) throw new NullPointerException(strings[0]);

		String[] octets = address.split(strings[2]);

		return ((Long.parseLong(octets[0]) & 0xFF) << 24 & 0xFF000000L) |
			((Long.parseLong(octets[1]) & 0xFF) << 16 & 0x00FF0000L) |
			((Long.parseLong(octets[2]) & 0xFF) << 8 & 0x0000FF00L) |
			((Long.parseLong(octets[3]) & 0xFF) & 0x000000FFL);
	}

	// Binary search over 7-byte index entries: a 4-byte start key followed by a 3-byte record offset
	private long findOffset(long target)
	{
		int state = LabelPair.getCounter();
		// Each step compares two neighbouring keys: entry mid-1's key and entry mid's key bound
		// the range that entry mid-1 covers.
		long low = 1, high = recordCount - 1;

		while (low <= high) {
			long mid = (low + high) >>> 1;
			long low2 = readUnsignedInt(startOffset + (mid - 1) * 7);
			long high2 = readUnsignedInt(startOffset + mid * 7);

			if (state == 0) return low2;

			if (low2 <= target && target < high2) {
				// A hit returns the 3-byte record offset that follows entry mid-1's 4-byte key.
				return readMedium(startOffset + (mid - 1) * 7 + 4);
			}

			if (target > low2) low = mid + 1;
			else if (target < low2) high = mid - 1;
		}
		// -1 means no entry range holds the target.
		return -1;
	}

	private LabelPair readRecord(long offset)
	{
		int cs = LabelPair.getCounter();
		try {
			// Skips the record's first 4 bytes and reads its mode byte.
			buffer.position((int) offset + 4);
			LabelPair record = new LabelPair();
			byte type = buffer.get();

			// Mode 1 redirects: the next 3 bytes give the real record position, whose own mode
			// byte may again be 2.
			if (type == 1) {
				long addr = readMedium((int) offset + 5);
				buffer.position((int) addr);
				type = buffer.get();

				if (type == 2) {
					record.first = readCString(readMedium(addr + 1));
					buffer.position((int) addr + 4);
					if (cs != 0)
						record.first = readCString(addr);
				}
				else
				{
					record.first = readCString(addr);
				}
				record.second = readString(buffer.position());
				if (cs == 0) return record;
			}
			// Mode 2 means the first string lies at the 3-byte pointer after the mode byte, and
			// the second string starts 4 bytes after the mode byte.
			if (type == 2) {
				record.first = readCString(readMedium((int) offset + 5));
				record.second = readString((int) offset + 8);
				if (cs == 0) return record;
			}
			record.first = readCString(buffer.position() - 1);
			record.second = readString(buffer.position());
			return record;
		} catch (Exception e) {
			return null;
		}
	}

	private String readString(int offset) {
		buffer.position(offset);
		byte mode = buffer.get();

		// Modes 1 and 2 hold a 3-byte pointer to the actual string
		if (mode == 1 || mode == 2) {
			long addr = readMedium(offset + 1);
			// A zero pointer stands for an empty string.
			return addr == 0 ? "" : readCString(addr);
		}
		return readCString(offset);
	}

	private String readCString(long offset)
	{

		try
		{
			int csx = LabelPair.getCounter();
			buffer.position((int) offset);
			// Copies bytes up to the zero terminator, which is left out, and decodes them with the
			// charset named in strings[1]; an immediate zero gives an empty string.
			byte[] bytes = new byte[128];
			int i = 0;

			for (bytes[i] = buffer.get(); bytes[i] != 0; )
			{
				bytes[++i] = buffer.get();
				if (csx != 0) return "";
			}
			return i != 0 ? new String(bytes, 0, i, strings[1]) : "";
		}
		catch (IOException e)
		{
			e.printStackTrace();
			return "";
		}
	}

	public LabelPair lookup(String address)
	{
		int locCs = LabelPair.getCounter();
		// Parsing, searching and decoding all hold the lock, so no remap or other lookup can move
		// the buffer position in between; exceptions from parseAddress still release it in
		// finally.
		lock.lock();
		try
		{
			long offset = findOffset(parseAddress(address));
			if (offset != -1) return readRecord(offset);
		}
		finally
		{
			lock.unlock();

		}
	
		if (locCs != 0)
		{
			int counter = GuardException.getCounter();
			++counter;
			GuardException.setCounter(counter);
		}

		// Also reached when no entry range holds the address.
		return null;
	}

	/**
	 * These package-level accessors let a refresh task compare the file's modification time and
	 * remap it.
	 */
	static File getFile(MappedRecordIndex index)
	{
		return index.file;
	}

	static Long getLastModified()
	{
		return lastModified;
	}

	static Long setLastModified(Long lastModifieds)
	{
		MappedRecordIndex.lastModified = lastModifieds;
		return lastModifieds;
	}

	static void reload(MappedRecordIndex index) throws Exception
	{
		index.reopen();;
	}



	/**
	 * strings[0] is the message for a null address, strings[1] the charset used to decode strings,
	 * and strings[2] the pattern used to split an address.
	 */
	private static final String[] strings;
	// Decodes the obfuscated string constants, stored as length-prefixed chunks
	static
	{
		String encoded = "";
		int encodedLength = encoded.length();
		char chunkLength = (char) 6;
		int position = -1;
		String[] decoded = new String[3];
		java.util.Arrays.fill(decoded, "");
		int count = 0;
		do
		{
			char[] chars = encoded.substring(++position, Math.min(position + chunkLength, encoded.length())).toCharArray();
			int len, i;
			for (len = chars.length, i = 0; i < len; ++i)
			{
				int key;
				switch (i % 7)
				{
					case 0:
						key = 82;
						break;
					case 1:
						key = 2;
						break;
					case 2:
						key = 99;
						break;
					case 3:
						key = 127;
						break;
					case 4:
						key = 3;
						break;
					case 5:
						key = 24;
						break;
					default:
						key = 61;
						break;
				}
				chars[i] ^= 46 ^ key;
			}
			decoded[count++] = new String(chars).intern();
			position += chunkLength;
			if (position < encodedLength) {
				chunkLength = encoded.charAt(position);
			} else {
				break;
			}
		} while (true);
		strings = decoded;
	}

	/**
	 * Auto-refresh is off unless it is set before an instance is constructed.
	 */
	static
	{
		lastModified = 0L;
		autoRefresh = false;
		lock = new ReentrantLock();
	}

}
