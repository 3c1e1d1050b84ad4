package com;

/** How the caret is drawn: shown, hidden, or as an outline while its view lacks the focus. */
enum ChunkPlan {
	SHOWING, HIDDEN, NO_FOCUS
}
