/*
 * Holds a hit counter and two long values, tied to the RingBuffer passed at construction.
 */
package com;

class RingBufferEntry
{
	int hits;
	long created;
	long lastUsed;
	final RingBuffer owner;

	RingBufferEntry(RingBuffer owner) {
		this.owner = owner;
	}
}
