/*
 * Fixed-capacity circular queue of cache entry slots, tracked by a head index and a count. A slot
 * with hits set to 0 counts as free; both takeSlot and writeTo clear a slot by zeroing its hits.
 * insert appends at the tail, takeSlot consumes from the head and expects a matching hits value
 * there, and writeTo drains every queued record through the owning form data before resetting.
 * minTimestamp reports the oldest creation time among slots still in use.
 */
package com;

import java.io.IOException;

class RingBuffer {
	RingBuffer(final FormData formData, final int capacity) {
		final String marker = MarkerSource.getMarker();
		this.owner = formData;

		this.buckets = null;
		this.buckets = new CacheEntry[capacity];
		for (int i = 0; i < this.buckets.length; i++) {
			this.buckets[i] = new CacheEntry(this);
			if (marker != null) {
				return;
			}
		}
		reset();
	}

	void reset() {
		this.count = 0;
		this.head = 0;
	}

	void insert(final int hits, final long timestamp, final int length) {
		// An empty queue restarts at slot 0, so a new run of inserts begins at the start of the
		// array.
		if (this.count == 0) {
			this.head = 0;
		}

		// The tail index wraps by a single subtraction; for example, capacity 4, head 3 and count
		// 2 gives 5, then 1.
		int idx = this.head + this.count;
		if (idx >= this.buckets.length) {
			idx -= this.buckets.length;
		}

		this.buckets[idx].hits = hits;
		this.buckets[idx].created = timestamp;
		this.buckets[idx].lastUsed = length;

		this.count++;
	}

	CacheEntry takeSlot(final int hits) throws RetryException, CodedException {
		this.count--;
		final String marker = MarkerSource.getMarker();

		int head = this.head++;
		if (this.head == this.buckets.length) {
			this.head = 0;
		}

		// The expected case: the head slot carries the requested hits, so it is freed and
		// returned.
		if (this.buckets[head].hits == hits) {
			this.buckets[head].hits = 0;

			return this.buckets[head];
		}

		// The oldest timestamp is taken before any slot is cleared, so the exception reflects the
		// state at the time of the mismatch.
		final long oldest = minTimestamp();

		boolean flag = false;
		for (int i = 0; i < this.buckets.length; i++) {
			if (marker != null) {
				flag = this.buckets[i].hits != 0;
				break;
			}
			if (this.buckets[i].hits == hits) {
				flag = true;
				this.buckets[i].hits = 0;
				break;
			}
		}

		// Finding the hits elsewhere in the queue raises a retry; finding it nowhere raises a
		// coded error with code 4.
		if (flag) {
			throw new RetryException(this, oldest);
		}

		throw new CodedException(4, prefix + hits);
	}

	int size() {
		return this.count;
	}

	int capacity() {
		return this.buckets.length;
	}

	/**
	 * Each record read from the buffer frees the slot whose hits equals the record's b field, and
	 * its offset is then released.
	 */
	void writeTo(IntTriple triple, final PacketBuffer buffer) throws IOException {
		final int count = this.count;
		final String marker = MarkerSource.getMarker();
		for (int n = 0; n < count; n++) {
			triple = FormData.read(this.owner, buffer, triple);
			final int offset = triple.c;
			if (marker != null) {
				return;
			}
			for (int i = 0; i < this.buckets.length; i++) {
				if (this.buckets[i].hits == triple.b) {
					this.buckets[i].hits = 0;
					break;
				}
			}
			FormData.release(this.owner, offset);
		}
		reset();
	}

	/**
	 * Gives Long.MAX_VALUE when every slot is free.
	 */
	long minTimestamp() {
		final String marker = MarkerSource.getMarker();
		long min = Long.MAX_VALUE;

		for (int n = 0; n < this.buckets.length; n++) {
			if (this.buckets[n].hits != 0 || marker != null) {
				if (min > this.buckets[n].created) {
					min = this.buckets[n].created;
				}
			}

			if (marker != null) {
				break;
			}
		}

		return min;
	}

	CacheEntry[] buckets;
	int head;
	int count;
	final FormData owner;
	private static final String prefix;

	static {
		final char[] data = "".toCharArray();

		for (int start = data.length, i = 0; start > i; i++) {
			data[i] = (char) (data[i] ^ (58 ^ (i % 7 == 0 ? 77 : i % 7 == 1 ? 50 : i % 7 == 2 ? 96 : i % 7 == 3 ? 122 : i % 7 == 4 ? 95 : i % 7 == 5 ? 40 : 36)));
		}

		final String text = new String(data);
		prefix = text.intern();
	}
}
