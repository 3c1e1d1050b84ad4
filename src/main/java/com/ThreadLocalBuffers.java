/*
 * Hands out per-thread reusable char and byte arrays and a per-thread decoder, so repeated
 * requests on one thread avoid new allocations. Cached arrays are held through soft references, so
 * the collector may reclaim them, and a new one is allocated on the next request. A returned array
 * may be longer than requested and is handed out again by later calls on the same thread, so a
 * caller must be done with it before asking again.
 */
package com;

import java.lang.ref.SoftReference;
import java.nio.charset.CharsetDecoder;

public class ThreadLocalBuffers {
	private static final ThreadLocal<SoftReference<char[]>> charBufferCache = new ThreadLocal<>();
	static private final ThreadLocal<CharsetDecoder> decoderCache = new ThreadLocal<>();

	public static CharsetDecoder getDecoder(){
		// The decoder is created once per thread and reused after that.
		CharsetDecoder decoder = decoderCache.get();
		if(decoder==null){
			decoder = new FallbackDecoder();
			decoderCache.set(decoder);
		}

		return decoder;
	}

	static public void clearCharBuffers(){
		charBufferCache.set(null);
	}

	public static char[] getCharBuffer(int size){
		SoftReference<char[]> ref = charBufferCache.get();
		if(ref==null){
			return allocCharBuffer(size);
		}

		char[] buffer = ref.get();
		if(buffer==null){
			return allocCharBuffer(size);
		}

		if(buffer.length < size){
			buffer = allocCharBuffer(size);
		}

		return buffer;
	}

	private static char[] allocCharBuffer(int size){
		// Requests above 128 KiB get a plain array that is not cached, so the smaller cached
		// buffer stays in place.
		if(size > 128*1024){
			return new char[size];
		}

		char[] buffer = new char[nextPowerOfTwo(10, 17, size)];
		charBufferCache.set(new SoftReference<>(buffer));

		return buffer;
	}

	private static int nextPowerOfTwo(int min, int max, int size){
		assert size <= (1 << max);
		// Sizes round up to a power of two, at least 1024. For example, 1000 gives 1024 and 3000
		// gives 4096. Because larger requests bypass this, cached arrays are at most 131072 long.
		if((size >>> min) <= 0) return 1 << min;
		return 1 << (32 - Integer.numberOfLeadingZeros(size - 1));
	}

	static private final ThreadLocal<SoftReference<byte[]>> byteBufferCache = new ThreadLocal<>();

	static public void clearByteBuffers(){
		byteBufferCache.set(null);
	}

	/**
	 * Works like getCharBuffer, with its own cache and the same size rules.
	 */
	public static byte[] getByteBuffer(int size){
		SoftReference<byte[]> ref = byteBufferCache.get();
		if(ref==null){
			return allocByteBuffer(size);
		}

		byte[] buffer = ref.get();
		if(buffer==null){
			return allocByteBuffer(size);
		}

		if(buffer.length < size){
			buffer = allocByteBuffer(size);
		}

		return buffer;
	}

	private static byte[] allocByteBuffer(int size){
		if(size > 128*1024){
			return new byte[size];
		}

		byte[] buffer = new byte[nextPowerOfTwo(10, 17, size)];
		byteBufferCache.set(new SoftReference<>(buffer));

		return buffer;
	}
}
