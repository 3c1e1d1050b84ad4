package com;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Vector;

import com.jcraft.jsch.AgentConnector;
import com.jcraft.jsch.Buffer;
import com.jcraft.jsch.Identity;

/**
 * The SSH agent protocol over an agent's connection: it lists the keys the agent holds (each a
 * {@link SignedBlob}), has the agent sign with one of them, and adds and removes keys. A failed
 * exchange counts as a refusal.
 */
class FrameModule implements Signer {

	private static final int SUCCESS = 6;
	private static final int REQUEST_IDENTITIES = 11;
	private static final int IDENTITIES_ANSWER = 12;
	private static final int SIGN_REQUEST = 13;
	private static final int SIGN_RESPONSE = 14;
	private static final int ADD_IDENTITY = 17;
	private static final int REMOVE_IDENTITY = 18;
	private static final int REMOVE_ALL_IDENTITIES = 19;

	private final AgentConnector connector;

	FrameModule(AgentConnector connector) {
		this.connector = connector;
	}

	AgentConnector getConnector() {
		return connector;
	}

	Vector<Identity> getEntries() {
		Vector<Identity> identities = new Vector<Identity>();
		Buffer reply = query(REQUEST_IDENTITIES);
		try {
			if (reply != null && reply.getByte() == IDENTITIES_ANSWER) {
				for (int count = reply.getInt(); count > 0; count--) {
					byte[] blob = reply.getString();
					identities.add(new SignedBlob(this, blob, new String(reply.getString(), StandardCharsets.UTF_8)));
				}
			}
		} catch (RuntimeException e) {
			identities.clear();
		}
		return identities;
	}

	/** Gives the agent a key, as the protocol encodes it after the request's type. */
	boolean acceptBytes(byte[] identity) {
		return succeeded(query(ADD_IDENTITY, identity, null));
	}

	/** Takes the key of this public blob from the agent. */
	boolean sendBytes(byte[] blob) {
		return succeeded(query(REMOVE_IDENTITY, null, blob));
	}

	/** Takes every key from the agent. */
	void close() {
		query(REMOVE_ALL_IDENTITIES);
	}

	@Override
	public byte[] sign(byte[] blob, byte[] data, String algorithm) {
		int flags = "rsa-sha2-256".equals(algorithm) ? 2 : "rsa-sha2-512".equals(algorithm) ? 4 : 0;
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			DataOutputStream out = new DataOutputStream(bytes);
			writeString(out, blob);
			writeString(out, data);
			out.writeInt(flags);
			Buffer reply = query(SIGN_REQUEST, bytes.toByteArray(), null);
			return reply != null && reply.getByte() == SIGN_RESPONSE ? reply.getString() : null;
		} catch (IOException | RuntimeException e) {
			return null;
		}
	}

	private static boolean succeeded(Buffer reply) {
		return reply != null && reply.getByte() == SUCCESS;
	}

	private Buffer query(int type) {
		return query(type, null, null);
	}

	/** Sends a request of the type with the raw payload or one string, and gives the reply from its type on. */
	private Buffer query(int type, byte[] payload, byte[] string) {
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			DataOutputStream out = new DataOutputStream(bytes);
			out.writeByte(type);
			if (payload != null) {
				out.write(payload);
			}
			if (string != null) {
				writeString(out, string);
			}
			byte[] request = bytes.toByteArray();
			Buffer buffer = new Buffer(Math.max(1024, request.length + 4));
			buffer.putInt(request.length);
			buffer.putByte(request);
			connector.query(buffer);
			return buffer;
		} catch (Exception e) {
			return null;
		}
	}

	private static void writeString(DataOutputStream out, byte[] value) throws IOException {
		out.writeInt(value.length);
		out.write(value);
	}
}
