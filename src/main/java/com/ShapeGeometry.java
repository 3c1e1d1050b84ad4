/*
 * Holds a shape together with its edge coordinates, width and height.
 */
package com;

import java.awt.Shape;

class ShapeGeometry
{
	
	
	float top;
	float left;
	
	float bottom;
	float right;
	
	float width;
	float height;
	
	Shape shape;
	
	
}
