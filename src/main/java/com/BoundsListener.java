/*
 * Callback that receives a rectangle as its position plus width and height.
 */
package com;

public interface BoundsListener {
	public void setRect(int x, int y, int width, int height);

}
