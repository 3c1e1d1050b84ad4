package com;

/** Marks the constructor of the canvas's mouse handler that the canvas calls. */
final class ImageCanvasAccess {

	private ImageCanvasAccess() {
	}
}
