package com;

/** Paints the two-tone button again when a text changes, as its captions are texts. */
class RepaintListener implements Listener2 {
	final TwoToneButton button;

	RepaintListener(TwoToneButton button) {
		this.button = button;
	}

	@Override
	public void onEvent(String key, XmlValueNode value) {
		button.repaint();
	}
}
