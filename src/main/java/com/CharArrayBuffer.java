package com;

import java.io.IOException;

/**
 * Buffers some characters, to be returned by subsequent calls to read.
 *
 */
public class CharArrayBuffer implements CharSource3
{
	protected char[] buffer;
	protected int position;
	protected int remaining;

	int marker = 0;

	@Override
	public int getMarker()
	{
		return marker;
	}

	@Override
	public void setMarker(int marker)
	{
		this.marker = marker;
	}

	/**
	 * Constructs the buffer with an initial buffer.
	 *
	 * @param buffer
	 *        The initial buffer.  This is referenced and used by this class, so must not be used externally without some form of synchronization.
	 * @param position
	 *        The position in the buffer.
	 * @param remaining
	 *        The number of characters remaining in the buffer.
	 */
	public CharArrayBuffer(char[] buffer, int position, int remaining)
	{
		this.buffer = buffer;
		this.position = position;
		this.remaining = remaining;
	}

	/**
	 * Constructs the buffer with an initial buffer.
	 * @param buffer
	 *        The initial buffer to use.
	 */
	public CharArrayBuffer(char[] buffer)
	{
		this(buffer, 0, buffer.length);
	}

	@Override
	public char read() throws IOException
	{
		if (remaining == 0)
		{
			throw new EndOfInputException();
		}
		remaining--;
		return buffer[position++];
	}

	@Override
	public void unread(char c) throws EndOfInputException
	{

		// No room before the data: move it to the end of the buffer.
		if (position == 0)
		{
			char[] tmp = buffer;
			if ((buffer.length - remaining) == 0)
			{
				// Allocate a new buffer, increase capacity by 1.
				tmp = new char[buffer.length + 1];
			}
			// Add to end of the buffer.
			position = tmp.length - remaining;
			// Copy the existing data.
			System.arraycopy(buffer, 0, tmp, position, remaining);
			buffer = tmp;
		}

		remaining++;
		buffer[--position] = c;
	}

	@Override
	public String readString(int length) throws IOException
	{
		String str = CharDecoder.decode(length, buffer, position, remaining, this);
		position += str.length();
		remaining -= str.length();
		return str;
	}

	/**
	 * Returns the characters to the buffer so they can be read again.
	 * @param characters
	 *        The characters.
	 * @param count
	 *        The number of characters to unread.
	 */
	@Override
	public void unreadAll(char[] characters, int count) throws EndOfInputException
	{
		for (int i = count - 1; i >= 0; i--)
		{
			unread(characters[i]);
		}
	}

	/**
	 * True if the end of the buffer has been reached.
	 * @return False if there are any characters left in the buffer.
	 */
	@Override
	public boolean isEmpty()
	{
		return remaining == 0;
	}


}
