package com;

import java.io.IOException;

import org.jetbrains.annotations.Nullable;

/**
 * A char read buffer that is refilled from a source whenever it is empty.
 * Before the source is read, an optional runnable is called.
 *
 */
public class RefillingCharBuffer extends CharArrayBuffer
{
	private final CharSource2 source;
	@Nullable
	private final Runnable refill;

	/**
	 * Creates a refreshing buffer, using the refill implementation for the chars.
	 *
	 * @param source
	 *        The character source you want to refill.
	 * @param refill
	 *        Action run before a read from the source that has to wait.
	 */
	public RefillingCharBuffer(CharSource2 source, @Nullable Runnable refill)
	{
		super(new char[1024], 0, 0);
		this.source = source;
		this.refill = refill;
	}

	/**
	 * Creates a refreshing buffer, using the refill implementation for the chars.
	 *
	 * @param source
	 *        The character source you want to refill.
	 */
	public RefillingCharBuffer(CharSource2 source)
	{
		super(new char[1024], 0, 0);
		this.source = source;
		this.refill = null;
	}

	private void fillBuffer() throws IOException
	{
		source.setBlocking(false);
		position = 0;

		if (!source.isReady())
		{
			if (refill != null)
			{
				refill.run();
			}
		}

		remaining = source.read(buffer, position, buffer.length);
		if (remaining <= 0)
		{
			remaining = 0;
			throw new EndOfInputException();
		}
	}

	@Override
	public char read() throws IOException
	{
		if (remaining == 0)
		{
			fillBuffer();
		}
		return super.read();
	}

	@Override
	public String readString(int length) throws IOException
	{
		if (remaining == 0)
		{
			fillBuffer();
		}
		return super.readString(length);
	}

	@Override
	public String toString()
	{
		return CharDecoder.decode(new String(buffer, position, remaining));
	}

}
