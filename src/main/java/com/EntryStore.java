/*
 * Holds JSch identities in a Vector and keeps at most one entry per public key blob and encryption
 * state. add parses raw bytes through CipherWrapper and passes the result to addEntry, which
 * rejects a known blob unless the new entry is unencrypted and the stored one is encrypted.
 * getIdentities first prunes duplicates and then copies the list. Removal by blob clears each
 * removed entry. Every public mutator is synchronized, and removeDuplicates runs only under that
 * lock.
 */
package com;

import java.util.Vector;

class EntryStore implements DataChannel2 {
	/**
	 * Stored identities in insertion order, read and changed only inside synchronized methods.
	 */
	private Vector<ByteCodec> entries = new Vector<ByteCodec>();
	/**
	 * JSch instance handed to CipherWrapper whenever add parses bytes.
	 */
	private com.jcraft.jsch.JSch context;
	/**
	 * Filled once by the static block; index 0 is returned as the name and index 1 is the first
	 * argument when parsing bytes.
	 */
	private static final String[] strings;

	static {
		String temp = "";
		String[] tokens = new String[2];
		java.util.Arrays.fill(tokens, "");
		int index = 0;
		int length = temp.length();
		int chunk = 25;
		int i = -1;
		while (true) {
			i++;
			char[] chars = temp.substring(i, Math.min(i + chunk, temp.length())).toCharArray();
			for (int j = 0; chars.length > j; j++)
				chars[j] = (char) ((int) chars[j] ^ 27 ^ (j % 7 == 0 ? 112 : j % 7 == 1 ? 122 : j % 7 == 2 ? 72 : j % 7 == 3 ? 28 : j % 7 == 4 ? 121 : j % 7 == 5 ? 122 : 20));
			tokens[index++] = new String(chars).intern();
			i += chunk;
			if (length > i)
				chunk = temp.charAt(i);
			else
				break;
		}
		strings = tokens;
	}

	EntryStore(com.jcraft.jsch.JSch context) {
		this.context = context;
	}

	@Override
	public String getName() {
		return strings[0];
	}

	@Override
	public int getStatus() {
		return 2;
	}

	@Override
	public synchronized Vector<com.jcraft.jsch.Identity> getIdentities() {
		boolean block = Connection5.getState() != null;
		// Prune same-blob, same-encryption entries before copying, so callers never see both.
		removeDuplicates();
		// A new Vector is returned, so adding to or removing from it leaves the stored list
		// unchanged.
		Vector<com.jcraft.jsch.Identity> s = new Vector<com.jcraft.jsch.Identity>();
		{
			for (int index = 0; index < entries.size(); ) {
				if (block)
					return s;
				ByteCodec entry = entries.elementAt(index);
				s.addElement(entry);
				index++;
			}
		}
		return s;
	}

	/**
	 * Skips an entry already held by equals. An entry without a blob is appended without any blob
	 * check. An entry with a blob is appended only if no stored entry has the same blob, or if
	 * every match was encrypted while the new one is not. Example: with encrypted key K stored,
	 * adding unencrypted K removes the old one and appends the new.
	 */
	public synchronized void addEntry(ByteCodec entry) {
		boolean flagged = Connection5.getState() != null;
		if (!entries.contains(entry)) {
			byte[] bytes = entry.getPublicKeyBlob();
			if (bytes != null) {
				for (int i = 0; i < entries.size(); ) {
					byte[] iterBytes = entries.elementAt(i).getPublicKeyBlob();
					if (flagged)
						return;
					if (iterBytes != null)
						if (ArrayUtil.matches(bytes, iterBytes)) {
							// The unencrypted copy wins: the stored encrypted one is removed and
							// cleared, and the new entry is appended after the loop.
							if (!entry.isEncrypted() && entries.elementAt(i).isEncrypted()) {
								remove(iterBytes);
								if (flagged)
									return;
							} else
								return;
						}
					i++;
					if (flagged)
						break;
				}
			} else {
				entries.addElement(entry);
				return;
			}
			entries.addElement(entry);
		}
	}

	@Override
	public synchronized boolean add(byte[] bytes) {
		try {
			ByteCodec entry = CipherWrapper.createFromBytes(strings[1], bytes, null, context);
			addEntry(entry);
			return true;
		} catch (com.jcraft.jsch.JSchException e) {
			return false;
		}
	}

	/**
	 * Removes by equality and clears the entry; if it was not held, removal falls back to matching
	 * its public key blob.
	 */
	synchronized void removeEntry(ByteCodec entry) {
		boolean flagged = Connection5.getState() != null;
		if (entries.contains(entry)) {
			entries.removeElement(entry);
			entry.clear();
			if (!flagged)
				return;
		}
		remove(entry.getPublicKeyBlob());
	}

	@Override
	public synchronized boolean remove(byte[] bytes) {
		boolean flagged = Connection5.getState() != null;
		if (bytes == null)
			return false;
		for (int i = 0; i < entries.size(); ) {
			ByteCodec entry = entries.elementAt(i);
			byte[] entryBytes = entry.getPublicKeyBlob();
			if (entryBytes != null && (ArrayUtil.matches(bytes, entryBytes) || flagged)) {
				entries.removeElement(entry);
				entry.clear();
				return true;
			}
			i++;
			if (flagged)
				break;
		}
		return false;
	}

	@Override
	public synchronized void removeAll() {
		boolean flagged = Connection5.getState() != null;
		for (int i = 0; i < entries.size(); ) {
			entries.elementAt(i).clear();
			i++;
			if (flagged)
				return;
			if (flagged)
				break;
		}
		entries.removeAllElements();
	}

	/**
	 * For each entry, collects its blob when a later entry has the same blob and the same
	 * encryption state. It then calls remove for each collected blob, which drops the earliest
	 * match. Example: with A, B, C where A and C share a blob and are both unencrypted, A's blob
	 * is collected, remove deletes A, and C stays.
	 */
	private void removeDuplicates() {
		boolean flagged = Connection5.getState() != null;
		Vector<byte[]> duplicates = new Vector<byte[]>();
		int size = entries.size();
		if (size == 0)
			return;
		{
			for (int j = 0; size > j; ) {
				ByteCodec entry1 = entries.elementAt(j);
				byte[] bytes1 = entry1.getPublicKeyBlob();
				if (flagged)
					break;
				while (true) {
					// Entries without a blob are never treated as duplicates.
					if (bytes1 == null)
						if (!flagged)
							break;
					for (int k = j + 1; size > k; ) {
						ByteCodec entry2 = entries.elementAt(k);
						byte[] bytes2 = entry2.getPublicKeyBlob();
						if (flagged)
							break;
						if (bytes2 != null && ArrayUtil.matches(bytes1, bytes2) && entry1.isEncrypted() == entry2.isEncrypted()) {
							duplicates.addElement(bytes1);
							// One later match is enough to collect this blob.
							if (!flagged)
								break;
						}
						k++;
						if (flagged)
							break;
					}
					break;
				}
				j++;
				if (flagged)
					break;
			}
		}
		for (int i = 0; duplicates.size() > i; ) {
			remove(duplicates.elementAt(i));
			i++;
			if (flagged)
				break;
		}
	}
}
