package com;

import java.awt.Insets;

/**
 * A painter of a root pane's frame, which takes room around the root pane's content.
 */
public interface TrackPainter {

	/** The room the painted frame takes on each side. */
	Insets getAdjustment();
}
