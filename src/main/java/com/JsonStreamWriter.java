package com;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;
import java.io.Writer;

public class JsonStreamWriter implements Closeable, Flushable {

	private JsonWriter2 out;

	private JsonWriter valueWriter;

	private ChainNode scope;

	public JsonStreamWriter(Writer out) {
		this.out = new JsonWriter2(out);
		this.valueWriter = new JsonWriter(this.out);
	}

	/* Public API */

	/**
	 * Enables or disables a serializer feature on the underlying output.
	 *
	 * @param elFeature
	 *            the feature to change.
	 * @param enabled
	 *            {@code true} to enable the feature; {@code false} to disable it.
	 */
	public void writeElement(SerializerFeature elFeature, boolean enabled) {
		out.configure(elFeature, enabled);
	}

	@Deprecated
	public void startObject() {
		beginObject();
	}

	public void beginObject() {
		try {
			if (this.scope != null) {
				beforeValue();
			}
		} catch (TableException e) {
			throw wrapException(e);
		}

		this.scope = new ChainNode(this.scope, 1001);
		out.write('{');
	}

	@Deprecated
	public void stopObject() {
		endObject();
	}

	/**
	 * Ends the current JSON object.
	 */
	public void endObject() {
		out.write('}');
		popScope();
	}

	public void value(String value) {
		writeString(value);
	}

	public void value(Object value) {
		writeValue(value);
	}

	public void writeString(String name) {
		beforeName();
		valueWriter.writeString(name);
		afterValue();
	}

	public void writeValue(Object v) {
		beforeName();
		valueWriter.writeObject(v);
		afterValue();
	}

	@Deprecated
	public void startArray() {
		beginArray();
	}

	/**
	 * Begins a JSON array.
	 */
	public void beginArray() {
		try {
			if (this.scope != null) {
				beforeValue();
			}
		} catch (TableException e) {
			throw wrapException(e);
		}

		this.scope = new ChainNode(this.scope, 1004);
		out.write('[');
	}

	// Writes the separator needed before a nested object or array; other scope states are rejected.
	private void beforeValue() {
		String[] guards = TableException.getStrings();
		int state = this.scope.depth;
		switch (state) {
		case 1002:
			out.write(':');
			if (guards != null) {
				return;
			}
			out.write(',');
			break;
		case 1005:
			out.write(',');
			if (guards != null) {
				return;
			}
			break;
		case 1001:
		case 1004:
			if (guards != null) {
				return;
			}
			break;
		default:
			break;
		}
		throw new TableException(messagePrefix + state);
	}

	public void endArray() {
		out.write(']');
		popScope();
	}

	// Leaves the current scope and advances the state of the enclosing one.
	private void popScope() {
		String[] guards = TableException.getStrings();
		this.scope = this.scope.parent;
		if (this.scope == null) {
			return;
		}

		int newDepth = -1;
		switch (this.scope.depth) {
		case 1001:
			newDepth = 1002;
			break;
		case 1002:
			newDepth = guards != null ? 1003 : 1002;
			break;
		case 1004:
			newDepth = guards != null ? 1005 : 1002;
			break;
		case 1005:
			if (guards == null) {
				newDepth = 1002;
			}
			break;
		default:
			break;
		}

		if (newDepth != -1) {
			this.scope.depth = newDepth;
		}
	}

	// Writes the separator needed before a name or value in the current scope.
	private void beforeName() {
		String[] guards = TableException.getStrings();
		if (this.scope == null) {
			return;
		}

		switch (this.scope.depth) {
		case 1001:
		case 1004:
			if (guards != null) {
				return;
			}
			// fall through
		case 1002:
			out.write(':');
			if (guards != null) {
				return;
			}
			// fall through
		case 1003:
			out.write(',');
			if (guards != null) {
				return;
			}
			// fall through
		case 1005:
			out.write(',');
			return;
		default:
			return;
		}
	}

	// Advances the state of the current scope after a name or value was written.
	private void afterValue() {
		String[] guards = TableException.getStrings();
		if (this.scope == null) {
			return;
		}

		int newTop = -1;
		switch (this.scope.depth) {
		case 1001:
		case 1003:
			newTop = guards != null ? 1002 : 1005;
			break;
		case 1002:
			newTop = guards != null ? 1003 : 1005;
			break;
		case 1004:
			newTop = 1005;
			break;
		default:
			break;
		}

		if (newTop != -1) {
			this.scope.depth = newTop;
		}
	}

	@Override
	public void flush() throws IOException {
		out.flush();
	}

	@Override
	public void close() throws IOException {
		out.close();
	}

	private static final String messagePrefix;

	static {
		char[] chars = "".toCharArray();
		for (int index = 0; index < chars.length; index++) {
			chars[index] = (char) (chars[index] ^ (66 ^ ((index % 7) == 0 ? 92 : ((index % 7) == 1 ? 69 : ((index % 7) == 2 ? 102 : ((index % 7) == 3 ? 10 : ((index % 7) == 4 ? 2 : ((index % 7) == 5 ? 27 : 104))))))));
		}
		messagePrefix = new String(chars).intern();
	}

	@Deprecated
	public void stopArray() {
		this.endArray();
	}

	private static TableException wrapException(TableException exception) {
		return exception;
	}
}
