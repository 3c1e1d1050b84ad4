/*
 * Callback that receives a new foreground or background color.
 */
package com;

import java.awt.Color;

public interface ColorListener {
	void applyForeground(Color c);

	void applyBackground(Color c);
}
