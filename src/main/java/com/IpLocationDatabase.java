package com;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

public class IpLocationDatabase {
	
	private static boolean debug;

    private byte[] data;
    private File file;
    private String filePath;
    private long indexStart; // 记录索引区的起始地址
    private long indexEnd;   // 记录索引区的结束地址
    private long recordCount;
    
    private static final String[] parameter;

    public IpLocationDatabase(String filePath) throws Exception {
        this.filePath = filePath;
        file = new File(this.filePath);
        load();
    }

    /**
     * 把文件的数据读入内存
     */
    private void load() throws Exception {
        ByteArrayOutputStream bos = null;
        FileInputStream in = null;
        boolean debugMode = isDebug();

        try {
            bos = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            in = new FileInputStream(file);

            int read;
            while ((read = in.read(buf)) != -1) {
                bos.write(buf, 0, read);
                if (debugMode) {
                    return;
                }
            }
              
            data = bos.toByteArray();
            // 读取数据区的开始索引和结束索引
            indexStart = readInt(0);
            indexEnd = readInt(4);
            recordCount = (indexEnd - indexStart) / 10 + 1; // 读取总索引记录数
            in.close();
            bos.close();
        } finally {
            try {
                if (bos != null) {
                    bos.close();
                }

                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    private static long parseIp(String ip) {
        if (ip == null) {
            throw new NullPointerException(parameter[2]);
        }
        String[] ipArr = ip.split(parameter[3]);

        long octet1 = Long.parseLong(ipArr[0]);
        long octet2 = Long.parseLong(ipArr[1]);
        long octet3 = Long.parseLong(ipArr[2]);
        long octet4 = Long.parseLong(ipArr[3]);

        long ip2long = ((octet1 & 255L) << 24) & 4278190080L | ((octet2 & 255L) << 16) & 16711680L | ((octet3 & 255L) << 8) & 65280L | octet4 & 255L;
        return ip2long;
    }

    private long readInt(int offset) {
        long part1 = data[offset] & 255;
        long part2 = ((long)data[offset + 1] << 8) & 65280L;
        long part3 = ((long)data[offset + 2] << 16) & 16711680L;
        long part4 = ((long)data[offset + 3] << 24) & 4278190080L;
        long offsetInt = part1 | part2 | part3 | part4;
        return offsetInt;
    }

    private long readMedium(int offset) {
        long part1 = data[offset] & 255;
        long part2 = ((long)data[offset + 1] << 8) & 65280L;
        long part3 = ((long)data[offset + 2] << 16) & 16711680L;
        long offsetInt = part1 | part2 | part3;
        return offsetInt;
    }

    public AppStarter lookup(String ip) {
        long ips = parseIp(ip);
        boolean debugMode = isDebug();

        // binary search over the 10-byte index records
        long low = 1L;
        long high = recordCount - 1L;
        while (low <= high) {
            long mid = low + high >>> 1;
            long rangeStart = readInt((int)(indexStart + (mid - 1L) * 10L));
            long rangeEnd = readInt((int)(indexStart + mid * 10L));
            if (ips >= rangeStart && ips < rangeEnd) {
                long countryOffset = readMedium((int)(indexStart + (mid - 1L) * 10L + 4L));
                long areaOffset = readMedium((int)(indexStart + (mid - 1L) * 10L + 4L + 3L));
                AppStarter au = new AppStarter();
                au.setIp(ip);
                au.setCountry(readRegion((int)countryOffset));
                au.setArea(readRegion((int)areaOffset));
                return au;
            }

            if (ips > rangeStart) {
                low = mid + 1L;
            } else if (ips < rangeStart) {
                high = mid - 1L;
            }

            if (debugMode) {
                break;
            }
        }

        return null;
    }

    private NamedEntry readRecord(int offset) {
        boolean debugMode = isDebug();
        byte[] buf = new byte[256];
        int len = 0;

        // read a zero-terminated string
        buf[len] = data[offset++];
        while (buf[len] != 0) {
            ++len;
            buf[len] = data[offset++];
            if (debugMode) {
                break;
            }
        }

        try {
            return new NamedEntry(this, new String(buf, 0, len, parameter[1]), len + 1);
        } catch (UnsupportedEncodingException e) {
            return new NamedEntry(this, "", 0);
        }
    }

    private String readRegion(int offset) {

        try {
            return readRecord(offset).name;
        } catch (Exception e) {
            return null;
        }
    }

    public static void main(String[] args) throws Exception {
    	String s = parameter[0];
        IpLocationDatabase obj = new IpLocationDatabase(parameter[4]);
        System.out.println(obj.lookup(s));
    }
    
    public static void setDebug(boolean debug){
    	IpLocationDatabase.debug = debug;
    }
    
    public static boolean isDebug(){
    	return IpLocationDatabase.debug;
    }
    
    public static boolean isActive(){
        return !isDebug();
    }

   
	static {
		String[] strings = new String[5];
		java.util.Arrays.fill(strings, "");
		int count = 0;
		String packed = "";
		int packedLength = packed.length();
		IpLocationDatabase.setDebug(false);
		char chunkLength = '\u000f';
		int pos = -1;
		outer:
		while (true) {
			int key = 32;
			pos++;
			String chunk = packed.substring(pos, Math.min(pos + chunkLength, packed.length()));
			int stage = -1;
			while (true) {
				char[] chars = chunk.toCharArray();
				for (int i = 0; i < chars.length; i++) {
					int salt;
					switch (i % 7) {
					case 0:
						salt = 108;
						break;
					case 1:
						salt = 50;
						break;
					case 2:
						salt = 102;
						break;
					case 3:
						salt = 64;
						break;
					case 4:
						salt = 26;
						break;
					case 5:
						salt = 64;
						break;
					default:
						salt = 25;
						break;
					}
					chars[i] = (char) (chars[i] ^ (key ^ salt));
				}
				String decoded = new String(chars).intern();
				switch (stage) {
				case 0:
					strings[count++] = decoded;
					if ((pos += chunkLength) < packedLength) {
						chunkLength = packed.charAt(pos);
						break;
					}
					parameter = strings;
					break outer;
				default:
					strings[count++] = decoded;
					if ((pos += chunkLength) < packedLength) {
						chunkLength = packed.charAt(pos);
						continue outer;
					}
					// switch to the second packed table
					packed = "";
					packedLength = "".length();
					chunkLength = '\u0002';
					pos = -1;
					break;
				}
				key = 112;
				pos++;
				chunk = packed.substring(pos, Math.min(pos + chunkLength, packed.length()));
				stage = 0;
			}
		}
	}
}
