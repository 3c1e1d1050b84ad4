/*
 * Ties a CellLabel socket, an EventSink transport and an Animator pump together as a DataSink.
 * Writes, resizes and close work go to one single-thread scheduled executor, so they run in
 * submission order off the caller's thread, while readLoop blocks its caller to drive the pump.
 * The constructor registers this object with the transport and builds the pump through createPump.
 * close queues shutdown work and then dispatches a closed notice; release drops every reference
 * afterwards.
 */
package com;

import java.awt.Dimension;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.BiConsumer;

import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.AppContext;
import unnamed.Config4;

public class ProxyConnection implements DataSink {

	private static Logger log;
	private Connection2 pump;
	private EventSink transport; 
	/**
	 * One worker thread keeps queued writes in order; once close shuts it down, runAsync skips
	 * later commands.
	 */
	private ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
	private CellLabel socket;
	private LineEditor sink;
	CharSource3 settings;
	private static final String[] strings;

	// Decodes the length-prefixed log message table at class load
	static {
		// Unpacks chunks whose lengths are stored after each chunk, XORing chars with a seven-step
		// key; the entries feed the log calls below.
		String[] decoded = new String[3];
		java.util.Arrays.fill(decoded, "");
		int count = 0;
		String packed = "";
		int packedLength = packed.length();
		int chunkLength = 35;
		int pos = -1;
		while(true) {
			pos++;
			char[] chars = packed.substring(pos, Math.min(pos + chunkLength, packed.length())).toCharArray();
			for(int i = 0; i < chars.length; i++) {
				int mask;
				switch(i % 7) {
				case 0:
					mask = 25;
					break;
				case 1:
					mask = 44;
					break;
				case 2:
					mask = 106;
					break;
				case 3:
					mask = 46;
					break;
				case 4:
					mask = 15;
					break;
				case 5:
					mask = 120;
					break;
				default:
					mask = 111;
					break;
				}
				chars[i] = (char)(chars[i] ^ (89 ^ mask));
			}
			decoded[count++] = new String(chars).intern();
			if((pos += chunkLength) < packedLength) {
				chunkLength = packed.charAt(pos);
			}
			else {
				break;
			}
		}
		strings = decoded;
		log = LoggerFactory.getLogger(ProxyConnection.class);
	}

	public ProxyConnection(EventSink transport, CellLabel socket, CharSource3 settings, LineEditor sink, ActionTarget c) {
		this.socket = socket;
		this.settings = settings;
		this.transport = transport;
		this.transport.handleError(this);
		// The cast requires socket to be an AbstractTerminalSession, or construction fails with
		// ClassCastException.
		this.pump = createPump((AbstractTerminalSession)socket, this, transport, c);
		this.sink = sink;
	}

	/**
	 * Subclasses may override to supply another pump; it runs from the constructor after settings
	 * is set but before sink is assigned.
	 */
	protected Animator createPump(AbstractTerminalSession socket, DataSink sink, EventSink buffer, ActionTarget c) {
		return new Animator(socket, settings, sink, buffer, c);
	}

	/**
	 * Writes directly on the calling thread, bypassing the executor; IOException is rethrown
	 * unchecked.
	 */
	public void writeBytes2(byte[] buf) {
		try {
			this.socket.write(buf);
		}
		catch(IOException e) {
			throw new RuntimeException(e);
		}
	}

	public void flush() throws IOException {
		this.socket.flush();
	}

	private void runAsync(Runnable command) {
		try {
			// After shutdown the command is dropped silently; a RejectedExecutionException from a
			// shutdown that races this check still propagates.
			if(this.executor.isShutdown() == false)
				this.executor.execute(command);
		}
		catch(RuntimeException re){
			throw (RuntimeException)passThrough(re);
		}
	}

	public void readLoop() {
		try {
			// Calls pump.connect repeatedly while the thread is not interrupted, returning as soon
			// as the pump reports it is not connected.
			while(Thread.currentThread().isInterrupted() == false) {
				if(pump.isConnected() == false)
					return;

				pump.connect();
			}
		}
		catch(InterruptedIOException e) {
			// Interrupted I/O counts as a normal stop and is only logged.
			log.info(strings[1]);
		}
		catch(Exception e) {
			e.printStackTrace();
			// If the socket has already disconnected, the transport is told the stream ended
			// instead of an error being logged.
			if(socket.isConnected() == false) {
				transport.finishStream();
				return;
			}
			log.error(strings[0], e);
		}
	}

	public byte[] readBytes(int sz, int offs) {
		return transport.readBytes(sz, offs);
	}

	public void postResize(@NotNull Size nts, @NotNull Clip img) {
		// The resize runs on the executor, and the pump's delayed steps are scheduled on that same
		// executor after the given milliseconds.
		runAsync(() -> resize(pump, transport, socket, nts, img,
				(l, runnable) -> executor.schedule(runnable, l, TimeUnit.MILLISECONDS)));
	}

	public static void resize(@NotNull Connection2 pump, @NotNull EventSink transport, @NotNull CellLabel socket,
			@NotNull Size spec, @NotNull Clip img, @NotNull BiConsumer<Long, Runnable> c) {
		Animator pump2 = (Animator)pump;
		// The transport receives the new size and the pump's prepared resize step before the
		// socket is resized; the second Dimension is 0x0.
		transport.handleAsync(spec, img, pump2.prepareResize(c));
		socket.setSize(new Dimension(spec.getWidth(), spec.getHeight()), new Dimension());
	}

	@Override
	public void writeBytes(byte[] buf) {
		this.writeBytes(buf, false);
	}

	@Override
	public void writeBytes(byte[] buf, boolean line) {
		runAsync(() -> {
			try {
				// With line set, the bytes are also parsed into key events for the line editor
				// before being sent.
				if(line) {
					KeyEvent2.fromBytes(buf).forEach(sink::handleKey);
				}
				this.socket.writeBytes(buf);
			}
			catch(IOException e) {
				// Wrapping lets the Runnable throw; under execute it reaches the worker thread's
				// uncaught-exception handler.
				throw new RuntimeException(e);
			}
		});
	}

	@Override
	public void writeText(String text) {
		this.writeText(text, false);
	}

	@Override
	public void writeText(String text, boolean line) {
		runAsync(() -> {
			try {
				if(line) {
					KeyEvent2.fromText(text).forEach(sink::handleKey);
				}
				this.socket.writeString(text);
			}
			catch(IOException e) {
				throw new RuntimeException(e);
			}
		});
	}

	public void close() {
		// Runs after every write queued before it; the finally shuts the executor down even if
		// closing the socket or stopping the pump fails.
		runAsync(() -> {
			try {
				socket.close();
				((Animator) pump).stop();
			} catch(Exception e) {
				log.error(strings[2], e);
			} finally {
				executor.shutdown();
			}
		});
		// Dispatched at once, so listeners can hear of the close before the queued task has run.
		notifyClosed();
	}

	public Animator getPump() {
		return (Animator)pump;
	}

	public void release() {
		// After this every field is null, so call it only once the connection is no longer used.
		pump = null;
		transport = null;
		socket = null;
		sink = null;
		executor = null;
		settings = null;
	}

	public void notifyClosed() {
		AppContext.DISPATCHER.dispatch(new ConnectionClosedTask(this), Config4.CLOSED);
	}

	private static Exception passThrough(Exception e)
	{
		return e;
	}
}
