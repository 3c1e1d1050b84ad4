package com;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

public class ResourceIndex {
	private byte[] data;
	private long tableStart;
	private long tableEnd;
	private long entryCount;
	private static ReentrantLock lock;
	public static boolean loaded;
	private File sourceFile;
	private File outputFile;
	private static final String[] texts;

	public ResourceIndex(String resourceFile, String destination) throws Exception {
		this.sourceFile = new File(resourceFile);
		this.outputFile = new File(destination);
		loadIndex();
	}

	private void loadIndex() throws Exception {
		ByteArrayOutputStream os = null;
		FileInputStream fp = null;
		lock.lock();
		try {
			os = new ByteArrayOutputStream();
			byte[] block = new byte[1024];
			fp = new FileInputStream(this.sourceFile);
			int count;
			while ((count = fp.read(block)) != -1) {
				try {
					os.write(java.util.Arrays.copyOf(block, count));

				} catch (IOException io) {
					throw io;
				}
			}
			this.data = os.toByteArray();
			this.tableStart = readInt32(0);
			this.tableEnd = readInt32(4);
			this.entryCount = ((this.tableEnd - this.tableStart) / 7) + 1;
			fp.close();
			os.close();
		} finally {
			try {
				try {
					if (os != null) {
						os.close();
					}
					try {
						if (fp != null) {
							fp.close();
						}
					} catch (IOException io) {
						throw io;
					}
				} catch (IOException io2) {
					throw io2;
				}
			} catch (IOException io3) {
				io3.printStackTrace();
			}
			lock.unlock();
		}
	}

	private long readInt32(int offset) {
		return (this.data[offset] & 255) | ((this.data[offset + 1] & 255) << 8) | ((this.data[offset + 2] & 255) << 16) | ((this.data[offset + 3] & 255L) << 24);
	}

	private long readInt24(int offset) {
		return (this.data[offset] & 255) | ((this.data[offset + 1] & 255) << 8) | ((this.data[offset + 2] & 255) << 16);
	}

	private long findEntryOffset(long key) {
		long lo = 1;
		long hi = this.entryCount - 1;
		while (lo <= hi) {
			try {
				long mid = (lo + hi) >>> 1;
				long prevOffset = readInt32((int) (this.tableStart + ((mid - 1) * 7)));
				long currOffset = readInt32((int) (this.tableStart + (mid * 7)));
				if (prevOffset <= key && key < currOffset) {
					return readInt24((int) (this.tableStart + ((mid - 1) * 7) + 4));
				}
				if (key == currOffset) {
					return readInt24((int) (this.tableStart + (mid * 7) + 4));
				}
				if (key > prevOffset) {
					lo = mid + 1;
				} else if (key < prevOffset) {
					hi = mid - 1;
				}
			} catch (NullPointerException np) {
				throw np;
			}
		}
		return -1;
	}

	public AppStarter find(String startDate) {
		long key = parseKey(startDate);
		lock.lock();
		try {
			long offset = findEntryOffset(key);
			if (offset == -1) {
				return null;
			}
			return readEntry((int) offset);
		} finally {
			lock.unlock();
		}
	}

	private AppStarter readEntry(int offset) {
		AppStarter appStarter = new AppStarter();
		try {
			byte flag = this.data[offset + 4];
			if (flag == 1) {
				long dateOffset = readInt24(offset + 5);
				byte dateFlag = this.data[(int) dateOffset];
				if (dateFlag == 2) {
					appStarter.source = readCString((int) readInt24(((int) dateOffset) + 1)).label;
					dateOffset += 4;
				} else {
					LabelEntry2 label = readCString((int) dateOffset);
					appStarter.source = label.label;
					dateOffset += label.index;
				}
				appStarter.label = readString((int) dateOffset);
			} else if (flag == 2) {
				appStarter.source = readCString((int) readInt24(offset + 5)).label;
				appStarter.label = readString(offset + 8);
			} else {
				LabelEntry2 label2 = readCString(offset + 4);
				appStarter.source = label2.label;
				appStarter.label = readString((offset + 4) + label2.index);
			}
			return appStarter;
		} catch (Exception e) {
			return null;
		}
	}

	private String readString(int offset) {
		byte flag = this.data[offset];
		if (flag == 1 || flag == 2) {
			long pointer = readInt24(offset + 1);
			if (pointer == 0) {
				return "";
			}
			return readCString((int) pointer).label;
		}
		return readCString(offset).label;
	}

	private LabelEntry2 readCString(int offset) {
		int len = 0;
		byte[] buffer = new byte[256];
		int pos = offset;
		int len2 = len + 1;
		buffer[len] = this.data[pos];
		int pos2 = pos + 1;
		while (buffer[len2 - 1] != 0) {
			buffer[len2] = this.data[pos2];
			pos2++;
			len2++;
		}
		int pos3 = len2 - 1;
		try {
			return new LabelEntry2(this, new String(buffer, 0, pos3, texts[0]), len2);
		} catch (UnsupportedEncodingException e) {
			return new LabelEntry2(this, "", 0);
		}
	}

	private static long parseKey(String startDate) {
		if (startDate == null) {
			throw new NullPointerException(texts[4]);
		}
		String[] p = startDate.split(texts[1]);
		return ((((((Long.parseLong(p[0]) & 255) << 8) | (Long.parseLong(p[1]) & 255)) << 8) | (Long.parseLong(p[2]) & 255)) << 8) | (Long.parseLong(p[3]) & 255);
	}

	public void writeIndex() throws Exception {
		long pos = this.tableStart;
		List<AppStarter> entries = new ArrayList<>();
		Set<String> sources = new HashSet<>();
		Set<String> labels = new HashSet<>();
		long i = 0;
		int maxstringpool = 10485760;
		while (true) {
			if (i < this.entryCount) {
				try {
					long packedKey = readInt32((int) (pos + (i * 7)));
					AppStarter entry = readEntry((int) readInt24((int) (pos + (i * 7) + 4)));
					entry.key = formatKey(packedKey);
					entries.add(entry);
					sources.add(entry.source);
					labels.add(entry.label);
					i++;
				} catch (Exception e) {
					throw e;
				}
			} else {
				break;
			}
		}
		byte[] bfr = new byte[maxstringpool];
		int bfrpos = 8;
		Map<String, Integer> hip = new HashMap<>();
		Map<String, Integer> hdp = new HashMap<>();
		for (String source : sources) {
			try {
				String trim = source.trim();
				hip.put(trim, Integer.valueOf(bfrpos));
				System.arraycopy(trim.getBytes(texts[5]), 0, bfr, bfrpos, trim.getBytes(texts[5]).length);
				bfrpos += trim.getBytes(texts[5]).length;
				bfrpos++;
			} catch (Exception e2) {
				System.out.println(bfrpos);
				System.exit(0);
			}
		}
		for (String label : labels) {
			try {
				String trim2 = label.trim();
				hdp.put(trim2, Integer.valueOf(bfrpos));
				System.arraycopy(trim2.getBytes(texts[5]), 0, bfr, bfrpos, trim2.getBytes(texts[5]).length);
				bfrpos += trim2.getBytes(texts[5]).length;
				bfrpos++;
			} catch (Exception e3) {
				System.out.println(bfrpos);
				System.exit(0);
			}
		}
		int poolstart = bfrpos;
		int offset = bfrpos;
		for (AppStarter entry2 : entries) {
			int startpos = offset;
			int time1 = hip.get(entry2.source.trim()).intValue();
			int time2 = hdp.get(entry2.label.trim()).intValue();
			long key = parseKey(entry2.key);
			bfr[offset] = (byte) (key & 255);
			int offset2 = offset + 1;
			bfr[offset2] = (byte) ((key >> 8) & 255);
			int offset3 = offset2 + 1;
			bfr[offset3] = (byte) ((key >> 16) & 255);
			int offset4 = offset3 + 1;
			bfr[offset4] = (byte) ((key >> 24) & 255);
			int offset5 = offset4 + 1;
			bfr[offset5] = (byte) (time1 & 255);
			int offset6 = offset5 + 1;
			bfr[offset6] = (byte) ((time1 >> 8) & 255);
			offset = offset6 + 1;
			bfr[offset] = (byte) ((time1 >> 16) & 255);
			int time22 = time2 & (~0);
			int offset7 = offset + 1;
			bfr[offset7] = (byte) (time22 & 255);
			int offset8 = offset7 + 1;
			bfr[offset8] = (byte) ((time22 >> 8) & 255);
			offset = offset8 + 1;
			bfr[offset] = (byte) ((time22 >> 16) & 255);
			offset++;
			System.out.println(entry2.key + "" + startpos + "" + time1 + "" + time22);
		}
		int tableEnd = offset - 10;
		PrintStream printStream = System.out;
		printStream.println(texts[3] + poolstart);
		System.out.println(texts[6] + tableEnd);
		System.out.println(texts[7] + (offset - 1));
		bfr[0] = (byte) (poolstart & 255);
		int poolstart2 = poolstart >> 8;
		bfr[1] = (byte) (poolstart2 & 255);
		int poolstart3 = poolstart2 >> 8;
		bfr[2] = (byte) (poolstart3 & 255);
		int poolstart4 = poolstart3 >> 8;
		bfr[3] = (byte) (poolstart4 & 255);
		int tableEnd2 = tableEnd & (~0);
		bfr[4] = (byte) (tableEnd2 & 255);
		int tableEnd3 = tableEnd2 >> 8;
		bfr[5] = (byte) (tableEnd3 & 255);
		int tableEnd4 = tableEnd3 >> 8;
		bfr[6] = (byte) (tableEnd4 & 255);
		int tableEnd5 = tableEnd4 >> 8;
		bfr[7] = (byte) (tableEnd5 & 255);
		try {
			FileOutputStream fp = new FileOutputStream(this.outputFile);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			out.write(bfr, 0, offset - 1);
			out.writeTo(fp);
			out.close();
			fp.close();
		} catch (Exception e4) {
			e4.printStackTrace();
		}
	}

	public static void main(String[] args) throws Exception {
		new ResourceIndex(ResourceIndex.class.getResource(texts[8]).getPath(), texts[2]).writeIndex();
	}

	public static String formatKey(long key) {
		String str = "";
		return str + String.valueOf((key >> 24) & 255).concat("") + String.valueOf((key >> 16) & 255).concat("") + String.valueOf((key >> 8) & 255).concat("") + String.valueOf(key & 255);
	}

	static {
		String[] decoded = new String[9];
		java.util.Arrays.fill(decoded, "");
		int count = 0;
		String packed = "";
		int packedLength = packed.length();
		char chunkLength = '\u0003';
		int key = 18;
		boolean secondPart = false;
		int pos = -1;
		while (true) {
			pos++;
			char[] charArray = packed.substring(pos, Math.min(pos + chunkLength, packed.length())).toCharArray();
			for (int i = 0; i < charArray.length; i++) {
				charArray[i] = (char) (charArray[i] ^ (key ^ new int[]{51, 103, 98, 44, 126, 121, 66}[i % 7]));
			}
			decoded[count++] = new String(charArray).intern();
			if ((pos += chunkLength) < packedLength) {
				chunkLength = packed.charAt(pos);
				continue;
			}
			if (secondPart) {
				break;
			}
			// the remaining strings come from a second block with its own key
			packed = "";
			packedLength = packed.length();
			chunkLength = '\u0007';
			pos = -1;
			key = 46;
			secondPart = true;
		}
		texts = decoded;
		lock = new ReentrantLock();
		loaded = false;
	}
}
