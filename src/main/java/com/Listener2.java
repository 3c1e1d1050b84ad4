package com;

/** Hears that the text of a key has changed. */
public interface Listener2 {

	void onEvent(String key, XmlValueNode value);
}
